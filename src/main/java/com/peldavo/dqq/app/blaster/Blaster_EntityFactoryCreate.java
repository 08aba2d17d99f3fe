/*
 * Maps Blaster entity type constants to entities. create() first asks EntityFactory.cacheTake for
 * an entity of that type, passing the raw _vars. Only when that returns null does it build a new
 * one, reading constructor arguments from _vars by position and using a fixed default for each
 * missing slot. stringWithEntityType() turns a type constant into its name.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityFactoryCreate;
import com.peldavo.dqq.util.QDirection;

/**
 * Holds no fields, so one instance can serve every call.
 */
public class Blaster_EntityFactoryCreate implements EntityFactoryCreate {

	/**
	 * Returns the constant's name for each of the 18 listed types and an empty string for any
	 * other value.
	 */
	public String stringWithEntityType(int _entityType) {
		switch (_entityType) {
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BRICK: return "ENTITY_TYPE_BLASTER_BRICK";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_ENEMY: return "ENTITY_TYPE_BLASTER_ENEMY";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_PARTICLE: return "ENTITY_TYPE_BLASTER_PARTICLE";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_WALL: return "ENTITY_TYPE_BLASTER_WALL";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CAPSULE: return "ENTITY_TYPE_BLASTER_CAPSULE";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BALL: return "ENTITY_TYPE_BLASTER_BALL";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_POWERBUMPER: return "ENTITY_TYPE_BLASTER_POWERBUMPER";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BOMB: return "ENTITY_TYPE_BLASTER_BOMB";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CRAFT: return "ENTITY_TYPE_BLASTER_CRAFT";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BULLET: return "ENTITY_TYPE_BLASTER_BULLET";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_LASER: return "ENTITY_TYPE_BLASTER_LASER";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_FREEZEWAVE: return "ENTITY_TYPE_BLASTER_FREEZEWAVE";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_LASERBEAM: return "ENTITY_TYPE_BLASTER_LASERBEAM";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BOMBEXPLOSION: return "ENTITY_TYPE_BLASTER_BOMBEXPLOSION";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CANNONBALL: return "ENTITY_TYPE_BLASTER_CANNONBALL";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_WALLHIGHLIGHT: return "ENTITY_TYPE_BLASTER_WALLHIGHLIGHT";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_POWERUP: return "ENTITY_TYPE_BLASTER_POWERUP";
			case Blaster_Defines.ENTITY_TYPE_BLASTER_POWERUPFADEAWAY: return "ENTITY_TYPE_BLASTER_POWERUPFADEAWAY";
		}
		return "";
	}

	/**
	 * _varsCount, not _vars.length, bounds every read, so it must not exceed the array length.
	 * When cacheTake supplies an entity, none of the defaults below are applied, and _vars is used
	 * only as the argument to cacheTake.
	 */
	public Entity create(BoardController _boardController, EntityFactory _entityFactory, int _entityType, boolean _forced, int _varsCount, int[] _vars) {
		Entity _entity = null;
		switch (_entityType) {
			// Brick layout is [brickType, brickColor, x, y] with defaults 0, 2, 0, 0; for example,
			// vars {3} with _varsCount 1 gives type 3 and color 2 at (0, 0).
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BRICK:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				// A new entity is built only when cacheTake returns null; every case below follows
				// the same pattern.
				if (_entity == null) {
					int _brickType = _varsCount > 0 ? _vars[0] : 0;
					int _brickColor = _varsCount > 1 ? _vars[1] : 2;
					int _x = _varsCount > 2 ? _vars[2] : 0;
					int _y = _varsCount > 3 ? _vars[3] : 0;
					_entity = new Blaster_EntityBrick(_entityFactory, _boardController, _brickType, _brickColor, _x, _y);
				}
				break;
			// Enemy layout is [enemyType, x, y, direction, speed]; a missing type or direction is
			// passed as -1111, and speed defaults to 1.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_ENEMY:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _enemyType = _varsCount > 0 ? _vars[0] : -1111;
					int _x = _varsCount > 1 ? _vars[1] : 0;
					int _y = _varsCount > 2 ? _vars[2] : 0;
					int _direction = _varsCount > 3 ? _vars[3] : -1111;
					int _speed = _varsCount > 4 ? _vars[4] : 1;
					_entity = new Blaster_EntityEnemy(_entityFactory, _boardController, _enemyType, _x, _y, _direction, _speed);
				}
				break;
			// Particle layout is [color, x, y], with color defaulting to 2.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_PARTICLE:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _particleBrickColor = _varsCount > 0 ? _vars[0] : 2;
					int _x = _varsCount > 1 ? _vars[1] : 0;
					int _y = _varsCount > 2 ? _vars[2] : 0;
					_entity = new Blaster_EntityParticle(_entityFactory, _boardController, _particleBrickColor, _x, _y);
				}
				break;
			// Wall takes only [wallType], defaulting to 1, and gets no position from _vars.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_WALL:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _wallType = _varsCount > 0 ? _vars[0] : 1;
					_entity = new Blaster_EntityWall(_entityFactory, _boardController, _wallType);
				}
				break;
			// Capsule layout is [type, x, y], with type defaulting to 21; the braces around this
			// case only scope its locals.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CAPSULE: {
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _type = _varsCount > 0 ? _vars[0] : 21;
					int _x = _varsCount > 1 ? _vars[1] : 0;
					int _y = _varsCount > 2 ? _vars[2] : 0;
					_entity = new Blaster_EntityCapsule(_entityFactory, _boardController, _type, _x, _y);
				}
			} break;
			// Ball layout is [x, y, direction, speed]. QDirection.getAngleRandom() is called only
			// when fewer than three vars are given, so two balls created from the same {x, y} can
			// get different directions. Speed defaults to 4.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BALL:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					int _direction = _varsCount > 2 ? _vars[2] : QDirection.getAngleRandom();
					int _speed = _varsCount > 3 ? _vars[3] : 4;
					_entity = new Blaster_EntityBall(_entityFactory, _boardController, _x, _y, _direction, _speed);
				}
				break;
			// PowerBumper layout is [color, x, y], with color defaulting to 2.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_POWERBUMPER:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _bumpColor = _varsCount > 0 ? _vars[0] : 2;
					int _x = _varsCount > 1 ? _vars[1] : 0;
					int _y = _varsCount > 2 ? _vars[2] : 0;
					_entity = new Blaster_EntityPowerBumper(_entityFactory, _boardController, _bumpColor, _x, _y);
				}
				break;
			// Bomb, craft, freeze wave, laser beam, bomb explosion, pulsator wave, craft
			// cannonball and enemy laser beam all take just [x, y], each defaulting to 0.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BOMB:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityBomb(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CRAFT:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityCraft(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BULLET:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					// Layout is [x, y, color, direction, speed]. The defaults fire at 90
					// with speed 7.
					int _color = _varsCount > 2 ? _vars[2] : 0;
					int _direction = _varsCount > 3 ? _vars[3] : 90;
					int _speed = _varsCount > 4 ? _vars[4] : 7;
					_entity = new Blaster_EntityBullet(_entityFactory, _boardController, _x, _y, _color, _direction, _speed);
				}
				break;
			// Laser layout is [x, y, speed], with speed defaulting to 5.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_LASER:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					int _speed = _varsCount > 2 ? _vars[2] : 5;
					_entity = new Blaster_EntityLaser(_entityFactory, _boardController, _x, _y, _speed);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_FREEZEWAVE:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityFreezeWave(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_LASERBEAM:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityLaserBeam(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BOMBEXPLOSION:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityBombExplosion(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CANNONBALL:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					// Layout is [x, y, speed].
					int _speed = _varsCount > 2 ? _vars[2] : 7;
					// Speed defaults to 7 when only x and y are given.
					_entity = new Blaster_EntityCannonBall(_entityFactory, _boardController, _x, _y, _speed);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_WALLHIGHLIGHT:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					// Side is true for a vars[0] of 1 or more, false for 0 or any negative value,
					// and true when absent. The layout is [side, position, color], and color
					// defaults to 2.
					boolean _isEastOrWest = _varsCount > 0 ? _vars[0] >= 1 : true;
					int _position = _varsCount > 1 ? _vars[1] : 0;
					int _color = _varsCount > 2 ? _vars[2] : 2;
					_entity = new Blaster_EntityWallHighlight(_entityFactory, _boardController, _isEastOrWest, _position, _color);
				}
				break;
			// Powerup and the fadeaway type below share the layout [powerupType, x, y], with type
			// defaulting to 0.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_POWERUP:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _powerupType = _varsCount > 0 ? _vars[0] : 0;
					int _x = _varsCount > 1 ? _vars[1] : 0;
					int _y = _varsCount > 2 ? _vars[2] : 0;
					_entity = new Blaster_EntityPowerup(_entityFactory, _boardController, _powerupType, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_POWERUPFADEAWAY:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _powerupType = _varsCount > 0 ? _vars[0] : 0;
					int _x = _varsCount > 1 ? _vars[1] : 0;
					int _y = _varsCount > 2 ? _vars[2] : 0;
					_entity = new Blaster_EntityPowerupFadeaway(_entityFactory, _boardController, _powerupType, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_PULSATORWAVE:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityPulsatorWave(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_CRAFTCANNONBALL:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityCraftCannonBall(_entityFactory, _boardController, _x, _y);
				}
				break;
			case Blaster_Defines.ENTITY_TYPE_BLASTER_BRICKBOMB:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					// Layout is [x, y, color], and the color defaults to 2.
					int _color = _varsCount > 2 ? _vars[2] : 2;
					_entity = new Blaster_EntityBrickBomb(_entityFactory, _boardController, _x, _y, _color);
				}
				break;
			// Matches the [x, y] order that Blaster_EntityEnemyLaserBeam.reinitialize reads from
			// its vars.
			case Blaster_Defines.ENTITY_TYPE_BLASTER_ENEMYLASERBEAM:
				_entity = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (_entity == null) {
					int _x = _varsCount > 0 ? _vars[0] : 0;
					int _y = _varsCount > 1 ? _vars[1] : 0;
					_entity = new Blaster_EntityEnemyLaserBeam(_entityFactory, _boardController, _x, _y);
				}
				break;
		}
		// Either the cached entity or the newly built one, or null when _entityType matched no
		// case.
		return _entity;
	}
}
