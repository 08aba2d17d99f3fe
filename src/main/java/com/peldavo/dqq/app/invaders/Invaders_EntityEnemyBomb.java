/*
 * Defines a slow bomb with one health point that explodes when it meets an enemy or another bomb
 * at high speed. Any shot from the craft destroys it at once. Its explosion draws two particle
 * bursts and plays its own sound. reinitialize restores the speed, sprite animation, points and
 * health for reuse.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityEnemyBomb extends Invaders_Entity
{
    public static final int INVADERS_ENTITY_ENEMYBOMB_HEIGHT = 30;
    public static final int INVADERS_ENTITY_ENEMYBOMB_WIDTH = 30;
    public static final int INVADERS_ENTITY_ENEMYBOMB_SPEED = 1;
    public static final int INVADERS_ENTITY_ENEMYBOMB_HEALTH = 1;
    public static final int INVADERS_ENTITY_ENEMYBOMB_POINTS = 1;
    public static final int INVADERS_ENTITY_ENEMYBOMB_CRAFT_IMPACT_POINTS = -25;
    public static final int INVADERS_ENTITY_ENEMYBOMB_CRAFT_IMPACT_HEALTH = -25;
    /**
     * Minimum `entitySpeed` for a collision to set the bomb off. The default speed is 1, so the
     * bomb must be sped up to at least 10 before this can trigger.
     */
    public static final int INVADERS_ENTITY_ENEMYBOMB_SPEED_IMPACT_EXPLODE_THRESHOLD = 10;

    public static final int INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_WIDTH = 30;
    public static final int INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_HEIGHT = 30;
    public static final int INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_LOCATION_X = 0;
    public static final int INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_LOCATION_Y = 994;

    public static final int INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_FRAMES = 5;
    public static final int INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_FRAME_DELAY = 3;

    /**
     * The entity type is 11, which impactWithEntity also checks for, so bombs can set each other
     * off. Health and max health are both 1, and there is no regeneration.
     */
    public Invaders_EntityEnemyBomb(EntityFactory _entityFactory, BoardController _boardController)
    {
        super(_entityFactory, _boardController,
            11,
            3,
            QRect.take(0, 0, INVADERS_ENTITY_ENEMYBOMB_WIDTH, INVADERS_ENTITY_ENEMYBOMB_HEIGHT),
            -1,
            null,
            INVADERS_ENTITY_ENEMYBOMB_SPEED,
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
            INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_WIDTH,
            INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_HEIGHT,
            INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_LOCATION_X,
            INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_LOCATION_Y,
            true,
            0.99F,
            0,
            false,
            0,
            0,
            -1111,
            INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_FRAMES,
            INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_FRAME_DELAY,
            false,
            INVADERS_ENTITY_ENEMYBOMB_POINTS,
            true,
            INVADERS_ENTITY_ENEMYBOMB_CRAFT_IMPACT_POINTS,
            INVADERS_ENTITY_ENEMYBOMB_HEALTH,
            INVADERS_ENTITY_ENEMYBOMB_HEALTH,
            0,
            0,
            INVADERS_ENTITY_ENEMYBOMB_CRAFT_IMPACT_HEALTH
        );
    }

    /**
     * Returns null when the base reinitialize does. Otherwise it resets speed, the 5-frame
     * animation, points and health on the returned instance. The rect and direction are left as
     * the base class sets them.
     */
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars)
    {
        Invaders_EntityEnemyBomb _entityBomb = (Invaders_EntityEnemyBomb) super.reinitialize(_entityFactory, _boardController, _vars);

        if (_entityBomb == null) return null;

        _entityBomb.setEntitySpeed(INVADERS_ENTITY_ENEMYBOMB_SPEED);
        _entityBomb.setSpriteImageFrames(INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_FRAMES);
        _entityBomb.setSpriteImageFrameIncDelay(INVADERS_ENTITY_ENEMYBOMB_SPRITE_IMAGE_FRAME_DELAY);
        _entityBomb.setSpriteImageFrameDoDecrement(false);
        _entityBomb.setPointsForNoHealth(INVADERS_ENTITY_ENEMYBOMB_POINTS);
        _entityBomb.setPointsForNoHealthDoShow(true);
        _entityBomb.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMYBOMB_CRAFT_IMPACT_POINTS);
        _entityBomb.setHealth(INVADERS_ENTITY_ENEMYBOMB_HEALTH);
        _entityBomb.setHealthMax(INVADERS_ENTITY_ENEMYBOMB_HEALTH);
        _entityBomb.setHealthRejuvenateAmount(0);
        _entityBomb.setHealthRejuvenateDelay(0);
        _entityBomb.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMYBOMB_CRAFT_IMPACT_HEALTH);

        return _entityBomb;
    }

    /**
     * Either detonates the bomb itself or passes the collision to the base class. The two never
     * both happen.
     */
    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact)
    {
        boolean _callSuper = true;

        // All four conditions must hold: speed at or above 10, the first contact of this impact,
        // neither entity already destroyed, and the other entity is an Invaders_EntityEnemy or
        // another type-11 entity. At speed 9, for example, the base handler runs instead.
        if (this.entitySpeed >= INVADERS_ENTITY_ENEMYBOMB_SPEED_IMPACT_EXPLODE_THRESHOLD &&
            _firstImpact &&
            !_entity.isEntityIsDestroyed() &&
            !this.isEntityIsDestroyed() &&
            (
                _entity instanceof Invaders_EntityEnemy ||
                _entity.getEntityType() == 11
            )
        )
        {
            // A forced explosion with no direction and zero points.
            this.destroyEntityWithExplode(true, true, -1, 0);
            _callSuper = false;
        }

        // When the bomb has detonated, the base collision handling is skipped, so that impact's
        // points and health effects are not applied.
        if (_callSuper)
        {
            super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
        }
    }

    /**
     * Draws two bursts at the centre: the first always forced, the second forced only when
     * `_forced` is true. It does not call the base method, so only these bursts and sound 120
     * happen.
     */
    public void generateExplosionWithForced(boolean _forced)
    {
        Invaders_EntityParticle.generateExplosionWithEntityFactory
        (
            this.entityFactory,
            this.boardController,
            (int) (this.entityRect.x + this.entityRect.width / 2), (int) (this.entityRect.y + this.entityRect.height / 2),
            0,
            3,
            0,
            true
        );

        // The second burst differs from the first only in its first numeric argument, 23 instead
        // of 0, and in passing `_forced` through.
        Invaders_EntityParticle.generateExplosionWithEntityFactory
        (
            this.entityFactory,
            this.boardController,
            (int) (this.entityRect.x + this.entityRect.width / 2), (int) (this.entityRect.y + this.entityRect.height / 2),
            23,
            3,
            0,
            _forced
        );

        // The explosion sound plays every time, whether or not the explosion is forced.
        this.boardController.playSoundWithId(120);
    }

    /**
     * After the base shot handling, health is set to zero, so any single craft bullet destroys the
     * bomb whatever its damage.
     */
    public void shotWithCraftBulletEntity(Invaders_Entity _bulletEntity, int _sideHit)
    {
        super.shotWithCraftBulletEntity(_bulletEntity, _sideHit);
        this.adjustHealthToZero();
    }
}
