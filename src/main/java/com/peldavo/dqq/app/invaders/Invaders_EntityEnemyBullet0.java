/*
 * Defines the small colored enemy bullet. Its color code picks both the subtype and the sprite
 * column. Colors 1 to 6 map to themselves, and any other value becomes 0. Each column is one
 * bullet width apart, starting at x = 320. reinitialize reads the color from the first var, and
 * the explosion tints its particles with that stored color.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityEnemyBullet0 extends Invaders_EntityEnemyBullet
{
    public static final int INVADERS_ENTITY_ENEMYBULLET0_HEIGHT = 14;
    public static final int INVADERS_ENTITY_ENEMYBULLET0_WIDTH = 8;
    public static final int INVADERS_ENTITY_ENEMYBULLET0_SPEED = 8;
    public static final int INVADERS_ENTITY_ENEMYBULLET0_CRAFT_IMPACT_POINTS = -5;
    public static final int INVADERS_ENTITY_ENEMYBULLET0_CRAFT_IMPACT_HEALTH = -5;

    /**
     * Column 0 of the sprite row. The color offsets are added to this.
     */
    public static final int INVADERS_ENTITY_ENEMYBULLET0_SPRITE_LOCATION_X = 320;
    public static final int INVADERS_ENTITY_ENEMYBULLET0_SPRITE_LOCATION_Y = 1010;

    /**
     * Passes the clamped color as the subtype and the raw `_color` as the entity color. The sprite
     * x is 320 + clamped color × 8, so color 3 gives 344, and 9 or -1 gives 320.
     */
    public Invaders_EntityEnemyBullet0(EntityFactory _entityFactory, BoardController _boardController, int _color)
    {
        super(_entityFactory, _boardController,
            9,
            3,
            QRect.take(0, 0, INVADERS_ENTITY_ENEMYBULLET0_WIDTH, INVADERS_ENTITY_ENEMYBULLET0_HEIGHT),
            270,
            null,
            INVADERS_ENTITY_ENEMYBULLET0_SPEED,
            (
                _color == 6 ? 6 :
                _color == 5 ? 5 :
                _color == 4 ? 4 :
                _color == 3 ? 3 :
                _color == 2 ? 2 :
                _color == 1 ? 1 :
                0
            ),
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
            _color,
            true,
            INVADERS_ENTITY_ENEMYBULLET0_WIDTH,
            INVADERS_ENTITY_ENEMYBULLET0_HEIGHT,
            INVADERS_ENTITY_ENEMYBULLET0_SPRITE_LOCATION_X + (_color == 6 ? 6 : _color == 5 ? 5 : _color == 4 ? 4 : _color == 3 ? 3 : _color == 2 ? 2 : _color == 1 ? 1 : 0) * INVADERS_ENTITY_ENEMYBULLET0_WIDTH,
            INVADERS_ENTITY_ENEMYBULLET0_SPRITE_LOCATION_Y,
            true,
            0.99F,
            0,
            false,
            0,
            0,
            -1111,
            1,
            0,
            false,
            0,
            false,
            INVADERS_ENTITY_ENEMYBULLET0_CRAFT_IMPACT_POINTS,
            -1111,
            0,
            0,
            0,
            INVADERS_ENTITY_ENEMYBULLET0_CRAFT_IMPACT_HEALTH
        );
    }

    /**
     * Returns null when the base reinitialize does. Otherwise it resets size, direction, speed,
     * color, sprite column and impact values on the returned instance.
     */
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars)
    {
        Invaders_EntityEnemyBullet0 _entityBullet0 = (Invaders_EntityEnemyBullet0) super.reinitialize(_entityFactory, _boardController, _vars);
        if (_entityBullet0 == null) return null;

        // -1 is the fallback for an empty `_vars`, and the clamp below turns it into color 0.
        int _color = -1;

        if (_vars.length > 0)
        {
            _color = _vars[0];
        }

        _entityBullet0.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_ENEMYBULLET0_WIDTH, INVADERS_ENTITY_ENEMYBULLET0_HEIGHT));
        _entityBullet0.setEntityDirection(270);
        _entityBullet0.setEntitySpeed(INVADERS_ENTITY_ENEMYBULLET0_SPEED);

        // Unlike the constructor, this stores the clamped color, so an out-of-range value is kept
        // as 0.
        _entityBullet0.setEntityColor
        (
            (
                _color == 6 ? 6 :
                _color == 5 ? 5 :
                _color == 4 ? 4 :
                _color == 3 ? 3 :
                _color == 2 ? 2 :
                _color == 1 ? 1 :
                0
            )
        );

        // Same column rule as the constructor. For example, `_vars[0]` = 6 gives 320 + 48 = 368.
        _entityBullet0.setSpriteImageLocationX
        (
            INVADERS_ENTITY_ENEMYBULLET0_SPRITE_LOCATION_X + (_color == 6 ? 6 : _color == 5 ? 5 : _color == 4 ? 4 : _color == 3 ? 3 : _color == 2 ? 2 : _color == 1 ? 1 : 0) * INVADERS_ENTITY_ENEMYBULLET0_WIDTH
        );

        _entityBullet0.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMYBULLET0_CRAFT_IMPACT_POINTS);
        _entityBullet0.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMYBULLET0_CRAFT_IMPACT_HEALTH);

        return _entityBullet0;
    }

    /**
     * Passes the stored color in two argument positions, so the burst uses the bullet's own color,
     * then runs the base explosion.
     */
    public void generateExplosionWithForced(boolean _forced)
    {
        Invaders_EntityParticle.generateExplosionWithEntityFactory
        (
            this.entityFactory,
            this.boardController,
            (int) (this.entityRect.x + this.entityRect.width / 2), (int) (this.entityRect.y + this.entityRect.height / 2),
            0,
            this.entityColor,
            this.entityColor,
            false
        );

        super.generateExplosionWithForced(_forced);
    }

    /**
     * Both getters return the stored sprite coordinates unchanged, including the per-color x
     * offset.
     */
    public int getSpriteImageLocationX()
    {
        return this.spriteImageLocationX;
    }

    public int getSpriteImageLocationY()
    {
        return this.spriteImageLocationY;
    }
}
