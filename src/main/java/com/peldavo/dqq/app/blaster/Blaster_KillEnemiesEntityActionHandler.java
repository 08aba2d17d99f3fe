/*
 * Casts the entity to Blaster_Entity and destroys it with an explosion in direction 90. Any entity
 * that is not a Blaster_Entity throws ClassCastException on the cast.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

class Blaster_KillEnemiesEntityActionHandler extends Blaster_EntityActionHandler {

  public Blaster_KillEnemiesEntityActionHandler(EntityFactory entityFactory, BoardController boardController) {
    super(entityFactory, boardController);
  }

  public void handleActionWithEntity(Entity _entity) {
    ((Blaster_Entity)_entity).destroyEntityWithExplodeDirection(90);
  }
}
