/*
 * Maps integer entity types from the invaders game to entity objects and to debug names. create
 * first asks EntityFactory.cacheTake for a reusable instance of the requested type and constructs
 * a new one only when that returns null, so each case must handle both a freshly built and a
 * recycled entity. Per-type integer arguments arrive in _vars, with _varsCount saying how many are
 * valid. Values read from _vars are applied after the entity is obtained, except those that only a
 * constructor accepts. Each type from 3 through 31 has a case; any other type yields null from
 * create.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityFactoryCreate;

/**
 * Holds no fields, so one instance can serve every call.
 */
public class Invaders_EntityFactoryCreate implements EntityFactoryCreate
{
	/**
	 * Names only types 4, 21 and 24, the planet, star and galaxy cases of create; every other
	 * type, including the craft and enemy types create builds, falls through the switch.
	 */
	@Override
	public String stringWithEntityType(int _entityType)
	{
		String	s	= null; // XXX:possible returned null

		switch (_entityType)
		{
			case 4:
				s	= "ENTITY_TYPE_INVADERS_PLANET";
			break;

			case 21:
				s	= "ENTITY_TYPE_INVADERS_STAR";
			break;

			case 24:
				s	= "ENTITY_TYPE_INVADERS_GALAXY";
			break;
		}
		return s;
	}

	/**
	 * Returns the entity for _entityType, or null when no case matches. Each _vars index is read
	 * only after checking it against _varsCount, so _vars must hold at least _varsCount elements.
	 * With _varsCount of 0 nothing is read from _vars, though it is still passed on to cacheTake.
	 */
	@Override
	public Entity create(BoardController _boardController, EntityFactory _entityFactory, int _entityType,
			boolean _forced, int _varsCount, int[] _vars)
	{
		Entity	e	= null; 

		switch (_entityType)
		{
			// Cases 3 through 7 and most later ones share one shape: read up to two coordinates,
			// take an entity from the cache or construct one, then apply whichever coordinates
			// were supplied.
			case 3:
			{
				// -1 marks a coordinate that was not supplied, so a caller cannot place an entity
				// at exactly -1 through this method.
				int	xLoc	= -1;
				int	yLoc	= -1;

				// The layout for this and most positioned types is {x, y}; a count of 1 supplies
				// only x.
				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				// The cache is consulted before construction so that recycled entities are reused,
				// and position is applied afterwards so that it also reaches a cached instance.
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityCraft(_entityFactory, _boardController); 
				// Example: _varsCount 1 with _vars {120} sets x to 120 and leaves y at whatever
				// the new or recycled entity already holds.
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 4:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityPlanet(_entityFactory,_boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 5:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityEnemy0(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 6:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityCraftBullet(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 7:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityAsteroid(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 8:
			{
				// This is the only type whose direction and speed are also set from the vars.
				int	xLoc		= -1;
				int	yLoc		= -1;
				int	direction	= -1;
				int	speed		= -1;
				// Color defaults to 3 and reaches only the constructor. A particle taken from
				// the cache keeps the color it was built with.
				int	color	= 3;

				// Layout is {x, y, direction, speed, color}. Example: _varsCount 4 with _vars {10,
				// 20, 2, 5} sets position (10, 20), direction 2 and speed 5, and a newly built
				// particle gets color 3.
				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				if (_varsCount > 2) direction	= _vars[2];
				if (_varsCount > 3) speed	= _vars[3];
				if (_varsCount > 4) color	= _vars[4];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityParticle(_entityFactory, _boardController, color); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
				// Direction and speed follow the same rule as the coordinates: -1 leaves the
				// current value unchanged.
				if (direction != -1) e.setEntityDirection(direction);
				if (speed != -1) e.setEntitySpeed(speed);
			}
			break;

			case 9:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;
				// Color stays -1 when _varsCount is 0, and the constructor then receives that -1.
				int	color	= -1;

				// Unlike the other positioned types, the layout here is {color, x, y}.
				if (_varsCount > 0) color	= _vars[0];
				if (_varsCount > 1) xLoc	= _vars[1];
				if (_varsCount > 2) yLoc	= _vars[2];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				// Color goes only to the constructor. This method never sets it on a cached
				// bullet, though the cached bullet still gets its position.
				if (e == null) e	= new Invaders_EntityEnemyBullet0(_entityFactory, _boardController, color); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 10:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars); 
				if (e == null) e	= new Invaders_EntityEnemy1(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 11:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityEnemyBomb(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 12:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBulletWave(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 13:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityPowerup(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 14:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBulletCanon(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 15:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBomb(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 16:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBombSpin(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 17:
			{
				// No position is applied for this type. The only var, the subtype at index 0, is
				// read just when a new fragment must be built, so a recycled one keeps its earlier
				// subtype.
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null)
				{
					int	subType	= -1;

					if (_varsCount > 0) subType	= _vars[0];
					// subType is -1 when _varsCount is 0, and the constructor receives that -1.
					e	= new Invaders_EntityCraftBulletBombFrag(_entityFactory, _boardController, subType); 
				}
			}
			break;

			case 18:
			{
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				// _vars is never read here; the new or recycled pulsator is returned with nothing
				// set by this method.
				if (e == null) e	= new Invaders_EntityCraftPulsator(_entityFactory, _boardController); 
			}
			break;

			case 19:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBulletPulsator(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 20:
			{
				int	subType	= -1;
				int	xLoc	= -1;
				int	yLoc	= -1;

				// Layout is {subType, x, y}. Position is read up front and applied to both new and
				// recycled fragments, while subType at index 0 is read only inside the
				// construction branch.
				if (_varsCount > 1) xLoc	= _vars[1];
				if (_varsCount > 2) yLoc	= _vars[2];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null)
				{
					if (_varsCount > 0) subType	= _vars[0];
					// Example: _vars {2, 40, 60} with a count of 3 builds a fragment of subtype 2
					// at (40, 60), while a recycled fragment is only moved to (40, 60).
					e	= new Invaders_EntityCraftBulletPulsatorFrag(_entityFactory, _boardController, subType); 
				}
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 21:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				// Type 21 is one of the three types that stringWithEntityType names.
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityStar(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 22:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBulletMini(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 23:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBulletLaser(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 24:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityGalaxy(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 25:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityEnemyBullet1(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 26:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBombOnTop(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 27:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityCraftBulletRocket(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 28:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityEnemy2(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 29:
			{
				// All four vars {subType, centerX, centerY, centerDim} go only to the constructor. A
				// cached bullet is returned with nothing set here.
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null)
				{
					int	subType	= -1;
					int	centerX		= -1;
					int	centerY		= -1;
					int	centerDim	= -1;
					if (_varsCount > 0) subType	= _vars[0];
					if (_varsCount > 1) centerX	= _vars[1];
					if (_varsCount > 2) centerY	= _vars[2];
					if (_varsCount > 3) centerDim	= _vars[3];
					// Missing trailing vars reach the constructor as -1; for example, a count of 1
					// passes {subType, -1, -1, -1}.
					e	= new Invaders_EntityEnemyBullet2(_entityFactory, _boardController, subType, centerX, centerY, centerDim); 
				}
			}
			break;

			case 30:
			{
				int	xLoc	= -1;
				int	yLoc	= -1;

				if (_varsCount > 0) xLoc	= _vars[0];
				if (_varsCount > 1) yLoc	= _vars[1];
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null) e	= new Invaders_EntityEnemy3(_entityFactory, _boardController); 
				if (xLoc != -1) e.setEntityX(xLoc);
				if (yLoc != -1) e.setEntityY(yLoc);
			}
			break;

			case 31:
			{
				// Handled the same way as type 29, with {subType, centerX, centerY, centerDim}
				// passed to Invaders_EntityEnemyBullet3; a recycled instance gets none of the four
				// from this method.
				e	= EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
				if (e == null)
				{
					int	subType	= -1;
					int	centerX		= -1;
					int	centerY		= -1;
					int	centerDim	= -1;
					if (_varsCount > 0) subType	= _vars[0];
					if (_varsCount > 1) centerX	= _vars[1];
					if (_varsCount > 2) centerY	= _vars[2];
					if (_varsCount > 3) centerDim	= _vars[3];
					e	= new Invaders_EntityEnemyBullet3(_entityFactory, _boardController, subType, centerX, centerY, centerDim); 
				}
			}
			break;
		}
		// Null here means the type lay outside 3 through 31, so callers must check the result
		// before using it.
		return e;
	}
}
