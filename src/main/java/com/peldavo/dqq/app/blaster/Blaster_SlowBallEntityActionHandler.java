/*
 * Slows an entity by one step, down to a floor of 2. A frozen entity has only its frozen speed
 * lowered, and its normal speed is untouched. For example, 5 becomes 4, while 2 or less is left as
 * is.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

class Blaster_SlowBallEntityActionHandler extends Blaster_EntityActionHandler {

  public Blaster_SlowBallEntityActionHandler(EntityFactory entityFactory, BoardController boardController) {
    super(entityFactory, boardController);
  }

  public void handleActionWithEntity(Entity _entity) {
    if (_entity.isEntityFroozen()) {
      if (_entity.getEntityFroozenSpeed() > 2) {
        _entity.setEntityFroozenSpeed(_entity.getEntityFroozenSpeed() - 1);
      }
    } else if (_entity.getEntitySpeed() > 2) {
      _entity.setEntitySpeed(_entity.getEntitySpeed() - 1);
    }
  }
}
