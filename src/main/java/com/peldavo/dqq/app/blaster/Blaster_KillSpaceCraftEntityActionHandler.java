/*
 * Handles a Blaster_EntityCraft: spawns five particle bursts across its rect, takes one life from
 * the board controller and then transforms the craft with type 0. The cast happens last, after the
 * bursts and the life change.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

class Blaster_KillSpaceCraftEntityActionHandler extends Blaster_EntityActionHandler {

  public Blaster_KillSpaceCraftEntityActionHandler(EntityFactory entityFactory, BoardController boardController) {
    super(entityFactory, boardController);
  }

  public void handleActionWithEntity(Entity _entity) {
    QRect rect = _entity.getEntityRect();
    // Bursts sit at the left edge (angle 180), at one third, at the bottom centre, at two thirds
    // (angle 90 for these three) and at the right edge (angle 0). For example, x 0 with width 30
    // gives x 0, 10, 15, 25 and 30.
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)rect.x, (int)(rect.y + rect.height / 2.0f), 180, 3, 3);
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width / 3.0f), (int)(rect.y + rect.height / 2.0f), 90, 3, 3);
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width / 2.0f), (int)(rect.y + rect.height), 90, 3, 3);
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width / 2.0f + rect.width / 3.0f), (int)(rect.y + rect.height / 2.0f), 90, 3, 3);
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(rect.x + rect.width), (int)(rect.y + rect.height / 2.0f), 0, 3, 3);
    // The life count drops by one before the transform runs.
    boardController.setGameLives(boardController.getGameLives() - 1);
    ((Blaster_EntityCraft)_entity).doTransformWithType(0);
  }
}
