/*
 * Destroys the entity it is handed, cast to Invaders_Entity, with an explosion, passing along the
 * points that entity reports for having no health.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityFactory;

public class Invaders_KillEnemiesEntityActionHandler extends EntityActionHandler
{
    public Invaders_KillEnemiesEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController)
    {
        super(_entityFactory, _boardController);
    }

    public void handleActionWithEntity(Entity entity)
    {
        Invaders_Entity e = (Invaders_Entity)entity;
        e.destroyEntityWithExplode(true, false, -1, e.getPointsForNoHealth());
    }
}
