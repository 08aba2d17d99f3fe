/*
 * Sets an entity's speed straight to 2, the floor the single-step slow handler stops at. A frozen
 * entity gets frozen speed 2 instead. A speed below 2 is raised to 2.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

class Blaster_SlowBallMinEntityActionHandler extends Blaster_EntityActionHandler {

  public Blaster_SlowBallMinEntityActionHandler(EntityFactory entityFactory, BoardController boardController) {
    super(entityFactory, boardController);
  }

  public void handleActionWithEntity(Entity _entity) {
    if (_entity.isEntityFroozen()) {
      _entity.setEntityFroozenSpeed(2);
    } else {
      _entity.setEntitySpeed(2);
    }
  }
}
