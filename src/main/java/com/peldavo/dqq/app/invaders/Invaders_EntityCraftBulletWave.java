/*
 * Defines a craft bullet that is not removed when it hits, passes a fixed health change to
 * enemies, and fades while its sprite expands over a fixed lifetime. The constructor hands the
 * named constants to the parent constructor by position. reinitialize sets the same movement, fade
 * and impact values again on the entity the parent returns, so a reinitialized wave matches a
 * newly built one.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftBulletWave extends Invaders_EntityCraftBullet {
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_WIDTH = 20;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_HEIGHT = 12;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_WIDTH = 20;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_HEIGHT = 12;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_LOCATION_X = 406;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_LOCATION_Y = 610;
    /**
     * Speed, expand rate and alpha minimum appear both in the constructor's argument list and
     * again in reinitialize, so a change to one of them reaches both paths.
     */
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_SPEED = 20;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_IMPACT_ENEMY_HEALTH = -15;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_TIME_TO_LIVE = 24;
    public static final int INVADERS_ENTITY_CRAFTBULLETWAVE_EXPAND_RATE = 1;
    public static final float INVADERS_ENTITY_CRAFTBULLETWAVE_ALPHA_MINIMUM = (0.3f);

    public Invaders_EntityCraftBulletWave(EntityFactory _entityFactory, BoardController _boardController) {
        super(_entityFactory, _boardController, 12, 6, QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETWAVE_WIDTH, INVADERS_ENTITY_CRAFTBULLETWAVE_HEIGHT), 90, null, INVADERS_ENTITY_CRAFTBULLETWAVE_SPEED, -1111, 3, false, false, 0, 0, INVADERS_ENTITY_CRAFTBULLETWAVE_TIME_TO_LIVE, 0, 20, 1, -1111, -1111, -1111, true, INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_WIDTH, INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_HEIGHT, INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_LOCATION_X, INVADERS_ENTITY_CRAFTBULLETWAVE_SPRITE_LOCATION_Y, true, 0.99f, INVADERS_ENTITY_CRAFTBULLETWAVE_EXPAND_RATE, true, 0, INVADERS_ENTITY_CRAFTBULLETWAVE_ALPHA_MINIMUM, 0, 1, 0, false, 0, false, 0, -1111, 0, 0, 0, 0);
        // These two calls run after the parent constructor, so they replace whatever impact
        // settings it chose.
        this.setDestroyWhenImpact(false);
        this.setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETWAVE_IMPACT_ENEMY_HEALTH);
    }

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
        // The cast assumes the parent returns an object of this class; a null result skips every
        // reset and is returned as is.
        Invaders_EntityCraftBulletWave retEntity = (Invaders_EntityCraftBulletWave) super.reinitialize(_entityFactory, _boardController, _vars);

        if (retEntity != null) {
            // Position goes back to the origin and direction to 90, the same direction literal the
            // constructor passes.
            retEntity.setEntityXY(0, 0);
            retEntity.setEntityDirection(90);
            retEntity.setEntitySpeed(INVADERS_ENTITY_CRAFTBULLETWAVE_SPEED);
            retEntity.setSpriteImageExpandRate(INVADERS_ENTITY_CRAFTBULLETWAVE_EXPAND_RATE);
            // Fade is switched on with zero delay, so the sprite starts fading at once toward the
            // 0.3 alpha floor.
            retEntity.setSpriteImageDoFade(true);
            retEntity.setSpriteImageDoFadeDelay(0);
            retEntity.setSpriteImageAlphaMinimum(INVADERS_ENTITY_CRAFTBULLETWAVE_ALPHA_MINIMUM);
            retEntity.setDestroyWhenImpact(false);
            retEntity.setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETWAVE_IMPACT_ENEMY_HEALTH);
        }

        return retEntity;
    }
}
