/*
 * Defines a tall, single-frame enemy bullet that costs more points than the colored bullet when it
 * hits. Its values are fixed in the constructor and set again by reinitialize when the instance is
 * reused. Its explosion adds one particle burst before the base explosion.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityEnemyBullet1 extends Invaders_EntityEnemyBullet
{
    public static final int INVADERS_ENTITY_ENEMYBULLET1_HEIGHT = 30;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_WIDTH = 12;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_SPEED_DEFAULT = 8;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_CRAFT_IMPACT_POINTS = -50;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_CRAFT_IMPACT_HEALTH = -25;

    /**
     * One frame with no frame delay, so the sprite does not animate.
     */
    public static final int INVADERS_ENTITY_ENEMYBULLET1_SPRITE_FRAMES = 1;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_SPRITE_FRAMES_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_SPRITE_LOCATION_X = 566;
    /**
     * Shares the sprite row used by the bomb, so changing the bomb's row also moves this sprite.
     */
    public static final int INVADERS_ENTITY_ENEMYBULLET1_SPRITE_LOCATION_Y = Invaders_EntityEnemyBomb.INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_LOCATION_Y;
    public static final int INVADERS_ENTITY_ENEMYBULLET1_HEIGHT_MIN = 14;

    /**
     * Entity type 25. Its 12x30 rect also sets the sprite size. No points are given for destroying
     * it, and it shows none.
     */
    public Invaders_EntityEnemyBullet1(EntityFactory _entityFactory, BoardController _boardController)
    {
        super(_entityFactory, _boardController,
            25,
            3,
            QRect.take(0, 0, INVADERS_ENTITY_ENEMYBULLET1_WIDTH, INVADERS_ENTITY_ENEMYBULLET1_HEIGHT),
            270,
            null,
            INVADERS_ENTITY_ENEMYBULLET1_SPEED_DEFAULT,
            -1111,
            5,
            false,
            false,
            0,
            0,
            -1,
            0,
            20,
            1,
            -1111,
            -1111,
            -1111,
            true,
            INVADERS_ENTITY_ENEMYBULLET1_WIDTH,
            INVADERS_ENTITY_ENEMYBULLET1_HEIGHT,
            INVADERS_ENTITY_ENEMYBULLET1_SPRITE_LOCATION_X,
            INVADERS_ENTITY_ENEMYBULLET1_SPRITE_LOCATION_Y,
            true,
            0.99F,
            0,
            false,
            0,
            0,
            -1111,
            INVADERS_ENTITY_ENEMYBULLET1_SPRITE_FRAMES,
            INVADERS_ENTITY_ENEMYBULLET1_SPRITE_FRAMES_DELAY,
            false,
            0,
            false,
            INVADERS_ENTITY_ENEMYBULLET1_CRAFT_IMPACT_POINTS,
            -1111,
            0,
            0,
            0,
            INVADERS_ENTITY_ENEMYBULLET1_CRAFT_IMPACT_HEALTH
        );
    }

    /**
     * Returns null when the base reinitialize does. Otherwise it puts back the default rect,
     * direction 270, speed and impact penalties.
     */
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars)
    {
        Invaders_EntityEnemyBullet1 _entityBullet1 = (Invaders_EntityEnemyBullet1) super.reinitialize(_entityFactory, _boardController, _vars);
        if (_entityBullet1 == null) return null;

        _entityBullet1.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_ENEMYBULLET1_WIDTH, INVADERS_ENTITY_ENEMYBULLET1_HEIGHT));
        _entityBullet1.setEntityDirection(270);
        _entityBullet1.setEntitySpeed(INVADERS_ENTITY_ENEMYBULLET1_SPEED_DEFAULT);

        _entityBullet1.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMYBULLET1_CRAFT_IMPACT_POINTS);
        _entityBullet1.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMYBULLET1_CRAFT_IMPACT_HEALTH);

        return _entityBullet1;
    }

    /**
     * Draws a burst at the centre that is never forced, then runs the base explosion.
     */
    public void generateExplosionWithForced(boolean _forced)
    {
        Invaders_EntityParticle.generateExplosionWithEntityFactory
        (
            this.entityFactory,
            this.boardController,
            (int) (this.entityRect.x + this.entityRect.width / 2), (int) (this.entityRect.y + this.entityRect.height / 2),
            0,
            5,
            0,
            false
        );
        
        super.generateExplosionWithForced(_forced);
    }
}
