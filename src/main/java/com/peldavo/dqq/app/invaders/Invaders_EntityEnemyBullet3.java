package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

/**
 * An enemy bullet designed to impact a Player.
 */

public class Invaders_EntityEnemyBullet3 extends Invaders_EntityEnemyBullet {

	public static final int INVADERS_ENTITY_ENEMYBULLET3_WIDTH = 8;
	public static final int INVADERS_ENTITY_ENEMYBULLET3_HEIGHT = INVADERS_ENTITY_ENEMYBULLET3_WIDTH;
	public static final int INVADERS_ENTITY_ENEMYBULLET3_CRAFT_IMPACT_POINTS = -50;
	public static final int INVADERS_ENTITY_ENEMYBULLET3_CRAFT_IMPACT_HEALTH = -35;
	/**
	 * Subtypes 0 to 7 are the eight 45-degree directions at speed 14 with color 2. Subtypes 8 to
	 * 15 sit between them at speed 12 with color 5.
	 */
	public static final int INVADERS_ENTITY_ENEMYBULLET3_TYPES = 16;

	/**
	 * @param _entityFactory - An EntityFactory object which can be used to create additional entities.
	 * @param _boardController - A BoardController which can be used to track the game activity.
	 * @param _subType - The type of pixel pattern this entity should illustrate. See setParams for all possible 16 types.
	 * @param _centerX - The x-axis of the center point of the enemy entity which generated this bullet entity.
	 * @param _centerY - The y-axis of the center point of the enemy entity which generated this bullet entity.
	 * @param _centerDim - The dimension (width or height, whichever is larger) of the enemy entity the generated this bullet entity.
	 */

	public Invaders_EntityEnemyBullet3(EntityFactory _entityFactory, BoardController _boardController, int _subType, int _centerX, int _centerY, int _centerDim) {
		// The rect, the speed of 1 and the other per-subtype values passed here are overwritten by
		// setParams right after. The speed becomes 14 or 12.
		super(_entityFactory, _boardController,
				31,
				3,
				QRect.take(0, 0, 1, 1), //Fill later.
				-1,
				null,
				1,
				_subType,
				5, //Max speed.
				false,
				false,
				0,
				0,
				-1,
				0,
				20, //Effect duration.
				1,
				-1111,
				-1111,
				2,
				true,
				1,
				1,
				0,
				0,
				true,
				0.99f,
				0,
				false,
				0,
				0.0f,
				-1111, //Unused.
				1,
				0,
				false,
				0,
				false,
				Invaders_EntityEnemyBullet3.INVADERS_ENTITY_ENEMYBULLET3_CRAFT_IMPACT_POINTS,
				-1111, //Unused.
				0,
				0,
				0,
				Invaders_EntityEnemyBullet3.INVADERS_ENTITY_ENEMYBULLET3_CRAFT_IMPACT_HEALTH);

		//Set additional variables.
		setParams(_subType, _centerX, _centerY, _centerDim);

	}

	private void setParams(int _subType, int _centerX, int _centerY, int _centerDim) {

		int _x;
		int _y;
		int _width = INVADERS_ENTITY_ENEMYBULLET3_WIDTH;
		int _height = INVADERS_ENTITY_ENEMYBULLET3_HEIGHT;
		int _direction;
		// The -1 default from reinitialize gives a radius of 0 by integer division.
		int _radius = _centerDim / 2;
		int _speed;
		int _spriteImageLocationX;
		int _spriteImageLocationY;
		int _color;

		//Initialize.
		_x = _centerX;
		_y = _centerY;
		//Set image.
		_spriteImageLocationX = 382;
		// X never changes, and the row is chosen from the color. So every direction of one color
		// draws the same 8x8 cell.
		_spriteImageLocationY = 1008;

		// Same placement rule as the main directions: just outside the enemy on the side of
		// travel, subtracting the bullet's 8-pixel size on the negative side.
		switch (_subType) {
			case 0: //Direction 135, fast.
				_direction = 135;
				_speed = 14;
				_color = 2;
				_x = _x - _radius - _width;
				_y += _radius;
				break;
			case 1: //Direction 90, fast.
				_direction = 90;
				_speed = 14;
				_color = 2;
				_x -= _width / 2;
				_y += _radius;
				break;
			case 2: //Direction 45, fast.
				_direction = 45;
				_speed = 14;
				_color = 2;
				_x += _radius;
				_y += _radius;
				break;
			case 3: //Direction 180, fast.
				_direction = 180;
				_speed = 14;
				_color = 2;
				_x = _x - _radius - _width;
				_y -= _height / 2;
				break;
			case 4: //Direction 0, fast.
				_direction = 0;
				_speed = 14;
				_color = 2;
				_x += _radius;
				_y -= _height / 2;
				break;
			case 5: //Direction 225, fast.
				_direction = 225;
				_speed = 14;
				_color = 2;
				_x = _x - _radius - _width;
				_y = _y - _radius - _height;
				break;
			case 6: //Direction 270, fast.
			// default shares case 6 even though it is listed before case 7. Java matches cases by
			// value, so 7 to 15 still reach their own branches. Only unlisted values, such as -1
			// or 16, fly at 270.
			default:
				_direction = 270;
				_speed = 14;
				_color = 2;
				_x -= _width / 2;
				_y = _y - _radius - _height;
				break;
			case 7: //Direction 315, fast.
				_direction = 315;
				_speed = 14;
				_color = 2;
				_x += _radius;
				_y = _y - _radius - _height;
				break;

			// In-between directions shift by half the radius along the minor axis. With center 100
			// and radius 20, case 8 gives x = 100 - 20 - 8 = 72 and y = 100 + 10 = 110.
			case 8: //Direction 158, slower.
				_direction = 158;
				_speed = 12;
				_color = 5;
				_x = _x - _radius - _width;
				_y += _radius / 2;
				break;
			case 9: //Direction 113
				_direction = 113;
				_speed = 12;
				_color = 5;
				_x = _x - _radius - _width + (_radius / 2);
				_y += _radius;
				break;
			case 10: //Direction 23
				_direction = 23;
				_speed = 12;
				_color = 5;
				_x += _radius;
				_y += _radius / 2;
				break;
			case 11: //Direction 68
				_direction = 68;
				_speed = 12;
				_color = 5;
				_x = _x + _radius - (_radius / 2);
				_y += _radius;
				break;
			case 12: //Direction 248
				_direction = 248;
				_speed = 12;
				_color = 5;
				_x = _x - _radius - _width + (_radius / 2);
				_y = _y - _radius - _height;
				break;
			case 13: //Direction 203
				_direction = 203;
				_speed = 12;
				_color = 5;
				_x = _x - _radius - _width;
				_y = _y - _radius - _height + (_radius / 2);
				break;
			case 14: //Direction 293
				_direction = 293;
				_speed = 12;
				_color = 5;
				_x = _x + _radius - (_radius / 2);
				_y = _y - _radius - _height;
				break;
			case 15: //Direction 338
				_direction = 338;
				_speed = 12;
				_color = 5;
				_x += _radius;
				_y = _y - _radius - _height + (_radius / 2);
				break;
		}

		setEntityRect(QRect.take(_x, _y, _width, _height));
		setEntitySpeed(_speed);
		setEntityDirection(_direction);
		setEntityColor(_color);
		setSpriteImageWidth(_width);
		setSpriteImageHeight(_height);
		setSpriteImageLocationX(_spriteImageLocationX);
		// Color 5 uses the base row 1008; color 2 uses the row one bullet height below it, 1016.
		setSpriteImageLocationY(_color == 5 ? _spriteImageLocationY : _spriteImageLocationY + _height);

	}


	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {

		Invaders_EntityEnemyBullet3 _e;
		int _subType;
		int _centerX;
		int _centerY;
		int _centerDim;
		_e = (Invaders_EntityEnemyBullet3) super.reinitialize(_entityFactory, _boardController, _vars);
		if (_e != null) {
			// Missing entries default to -1, which leads setParams to direction 270 and a radius
			// of 0.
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
			_e.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMYBULLET3_CRAFT_IMPACT_POINTS);
			_e.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMYBULLET3_CRAFT_IMPACT_HEALTH);
			setParams(_subType, _centerX, _centerY, _centerDim);
		}
		return _e;

	}

	@Override
	public void generateExplosionWithForced(boolean _forced) {

		// The burst is centered on the rect and passes the bullet's color (2 or 5) in both color
		// slots, where Invaders_EntityEnemyBullet2 passes a fixed 2.
		Invaders_EntityParticle.generateExplosionWithEntityFactory(
				entityFactory,
				boardController,
				(int) (entityRect.x + entityRect.width / 2.0f),
				(int) (entityRect.y + entityRect.height / 2.0f),
				0, //Any.
				entityColor,
				entityColor,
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
