package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

/**
 * An enemy bullet designed to impact a Player.
 */

public class Invaders_EntityEnemyBullet2 extends Invaders_EntityEnemyBullet {

	/**
	 * Number of subtypes setParams tells apart: 0 to 6 each have a case, and every other value
	 * takes the 315 direction.
	 */
	public static final int INVADERS_ENTITY_ENEMYBULLET2_BUFFER = 6;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_WIDTH = 12;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_HEIGHT = INVADERS_ENTITY_ENEMYBULLET2_WIDTH;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_TIME_TO_LIVE = 22;
	public static final float INVADERS_ENTITY_ENEMYBULLET2_ALPHA_MINIMUM = 0.15f;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_CRAFT_IMPACT_POINTS = -50;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_CRAFT_IMPACT_HEALTH = -30;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_TYPES = 8;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_SPEED = 12;
	public static final int INVADERS_ENTITY_ENEMYBULLET2_EXPAND_RATE = 1;

	/**
	 * Initializes a new Invaders_EntityEnemyBullet2 of the specified type.
	 * @param _entityFactory - An EntityFactory object which can be used to create additional entities.
	 * @param _boardController - A BoardController which can be used to track the game activity.
	 * @param _subType - The type of pixel pattern this entity should illustrate. See setParams for all possible 8 types.
	 * @param _centerX - The x-axis of the center point of the enemy entity which generated this bullet entity.
	 * @param _centerY - The y-axis of the center point of the enemy entity which generated this bullet entity.
	 * @param _centerDim - The dimension (width or height, whichever is larger) of the enemy entity the generated this bullet entity.
	 */

	public Invaders_EntityEnemyBullet2(EntityFactory _entityFactory, BoardController _boardController, int _subType, int _centerX, int _centerY, int _centerDim) {
		// The 1x1 rect at the origin is only a placeholder. setParams below replaces position,
		// size, direction and sprite, so it must run after this call.
		super(_entityFactory, _boardController,
				29,
				3,
				QRect.take(0, 0, 1, 1), //Fill later.
                -1,
				null,
				INVADERS_ENTITY_ENEMYBULLET2_SPEED,
				_subType,
				5, //Category.
				false,
				false,
				INVADERS_ENTITY_ENEMYBULLET2_BUFFER,
				INVADERS_ENTITY_ENEMYBULLET2_BUFFER,
				INVADERS_ENTITY_ENEMYBULLET2_TIME_TO_LIVE,
				0,
				20, //Effect duration.
				INVADERS_ENTITY_ENEMYBULLET2_EXPAND_RATE,
				-1111,
				-1111,
				-1111,
				true,
				1,
				1,
				0,
				0,
				true,
				0.99f,
				1,
				true,
				0,
				INVADERS_ENTITY_ENEMYBULLET2_ALPHA_MINIMUM,
				-1111,
				1,
				0,
				false,
				0,
				false,
				Invaders_EntityEnemyBullet2.INVADERS_ENTITY_ENEMYBULLET2_CRAFT_IMPACT_POINTS,
				-1111,
				0,
				0,
				0,
				INVADERS_ENTITY_ENEMYBULLET2_CRAFT_IMPACT_HEALTH);

		//Set additional variables.
		setParams(_subType, _centerX, _centerY, _centerDim);

	}

	private void setParams(int _subType, int _centerX, int _centerY, int _centerDim) {

		int _x = _centerX;
        int _y = _centerY;
        int _width = INVADERS_ENTITY_ENEMYBULLET2_WIDTH;
        int _height = INVADERS_ENTITY_ENEMYBULLET2_HEIGHT;
        int _direction;
        int _spriteImageLocationX;
		int _spriteImageLocationY;
        // Half the spawning enemy's size, by integer division: 41 gives 20, and the -1 default
        // from reinitialize gives 0.
        int _radius = _centerDim / 2;
		final int _doubleWidth = _width * 2;
        final int _doubleHeight = _height * 2;
        final int _spriteWidth;
        final int _spriteHeight;

		//Set image.
        _spriteImageLocationX = 580;
		// Base of a 3x3 block of 12x12 cells. Each case shifts by zero, one or two cells, so the
		// column follows the horizontal sign of the direction and the row follows its vertical
		// sign.
		_spriteImageLocationY = 988;

        // Places the bullet just outside the enemy's edge on the side it travels toward. On the
        // negative side the bullet's own size is also subtracted, so its far edge meets the
        // enemy's edge. With center 100 and radius 20, case 0 gives x = 100 - 20 - 12 = 68,
        // spanning 68 to 80. Axis-aligned cases center on the axis with a shift of 6.
        switch (_subType) {
            case 0:
                _direction = 135;
				_spriteImageLocationY += _doubleHeight;
                _x = _x - _radius - _width;
                _y += _radius;
                break;
            case 1:
                _direction = 90;
				_spriteImageLocationY += _doubleHeight;
				_spriteImageLocationX += _width;
                _x -= _width / 2;
                _y += _radius;
                break;
            case 2:
                _direction = 45;
				_spriteImageLocationY += _doubleHeight;
				_spriteImageLocationX += _doubleWidth;
                _x += _radius;
                _y += _radius;
                break;
            case 3:
                _direction = 180;
				_spriteImageLocationY += _height;
                _x = _x - _radius - _width;
                _y -= _height / 2;
                break;
            case 4:
                _direction = 0;
				_spriteImageLocationX += _doubleWidth;
				_spriteImageLocationY += _height;
                _x += _radius;
                _y -= _height / 2;
                break;
            case 5:
                _direction = 225;
                _x = _x - _radius - _width;
                _y = _y - _radius - _height;
                break;
            case 6:
                _direction = 270;
				_spriteImageLocationX += _width;
                _x -= _width / 2;
                _y = _y - _radius - _height;
                break;
            // Subtype 7 and any other value take this branch, including -1 from reinitialize with
            // too few vars.
            default:
                _direction = 315;
				_spriteImageLocationX += _doubleWidth;
                _x += _radius;
                _y = _y - _radius - _height;
                break;
        }

        //The sprite keeps the full size; only the entity box is shrunk.
        _spriteWidth = _width;
        // These must be read before the subtraction below; moving them after it would shrink the
        // drawn cell as well.
        _spriteHeight = _height;
        _width -= 2;
        _height -= 2;
        // The top-left corner comes from placement computed with the full 12-pixel size; only the
        // width and height are reduced.
        setEntityRect(QRect.take(_x, _y, _width, _height));
        setEntityDirection(_direction);

        setSpriteImageLocationX(_spriteImageLocationX);
	    setSpriteImageLocationY(_spriteImageLocationY);
        setSpriteImageWidth(_spriteWidth);
        setSpriteImageHeight(_spriteHeight);


	}


	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {

		Invaders_EntityEnemyBullet2 _e;
		int _subType;
		int _centerX;
		int _centerY;
		int _centerDim;
		_e = (Invaders_EntityEnemyBullet2) super.reinitialize(_entityFactory, _boardController, _vars);
		if (_e != null) {
			// Missing entries default to -1. A -1 subtype falls to the 315 default, and a -1
			// dimension gives a radius of 0.
			if (_vars.length > 0) {
				_subType = _vars[0];
			} else {
				_subType = -1;
			}
			if (_vars.length > 1) {
				_centerX = _vars[1];
			} else {
				_centerX = -1;
			}
			if (_vars.length > 2) {
				_centerY = _vars[2];
			} else {
				_centerY = -1;
			}
			if (_vars.length > 3) {
				_centerDim = _vars[3];
			} else {
				_centerDim = -1;
			}
			// A reused instance gets the constructor's lifetime, points and health impact back
			// before it is placed again.
			_e.setEntityTimeToLive(Invaders_EntityEnemyBullet2.INVADERS_ENTITY_ENEMYBULLET2_TIME_TO_LIVE);
			_e.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMYBULLET2_CRAFT_IMPACT_POINTS);
			_e.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMYBULLET2_CRAFT_IMPACT_HEALTH);
			setParams(_subType, _centerX, _centerY, _centerDim);
		}
		return _e;
	}

	@Override
	public void generateExplosionWithForced(boolean _forced) {

		// Particles start at the rect's center, truncated to int: x 68 with width 10 gives 73.
		Invaders_EntityParticle.generateExplosionWithEntityFactory(
				entityFactory,
				boardController,
				(int) (entityRect.x + entityRect.width / 2.0f),
				(int) (entityRect.y + entityRect.height / 2.0f),
				0, //Any.
				2,
				2,
				false);

		super.generateExplosionWithForced(_forced);
	}

	//Accessors and Mutators BEGIN.

	@Override
	public int getSpriteImageLocationX() {
		return spriteImageLocationX;
	}

	@Override
	public int getSpriteImageLocationY() {
		return spriteImageLocationY;
	}

}
