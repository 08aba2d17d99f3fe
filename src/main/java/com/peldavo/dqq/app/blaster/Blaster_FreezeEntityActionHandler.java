/*
 * Marks the given entity as frozen. The slow-ball handlers then lower its frozen speed instead of
 * its normal speed.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

class Blaster_FreezeEntityActionHandler extends Blaster_EntityActionHandler {

  public Blaster_FreezeEntityActionHandler(EntityFactory entityFactory, BoardController boardController) {
    super(entityFactory, boardController);
  }

  public void handleActionWithEntity(Entity _entity) {
    _entity.setEntityFroozen(true);
  }
}
