/*
 * Spawns and defines small 6×6 particle entities for explosion and impact effects. The static
 * helpers pack position, direction, speed and color into a five-slot vars array, ask the
 * EntityFactory for an entity of type 8 with that array, and add any entity it returns to the
 * BoardController. In the multi-particle patterns, a null from the factory ends the pattern early.
 * Each particle, whether built by the constructor or set up again through reinitialize, ignores
 * collisions.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityParticle extends Invaders_Entity {
	public static final int INVADERS_ENTITY_PARTICLE_WIDTH = 6;
	public static final int INVADERS_ENTITY_PARTICLE_HEIGHT = INVADERS_ENTITY_PARTICLE_WIDTH;
	public static final int INVADERS_ENTITY_PARTICLE_SPRITE_WIDTH = INVADERS_ENTITY_PARTICLE_WIDTH;
	public static final int INVADERS_ENTITY_PARTICLE_SPRITE_HEIGHT = INVADERS_ENTITY_PARTICLE_HEIGHT;
	public static final int INVADERS_ENTITY_PARTICLE_SPRITE_X = 462;
	public static final int INVADERS_ENTITY_PARTICLE_SPRITE_Y = 610;
	public static final int INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT = 9;
	
	/**
	 * The order of vars (x, y, direction, speed, color) must match what the factory and
	 * reinitialize read; reinitialize takes color from slot 4. A null from the factory is dropped
	 * without any report to the caller.
	 */
	public static void generateParticleWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color, boolean _forced, int _speed) {
		int[] vars = {
				_x,
				_y,
				_direction,
				_speed,
				_color
		};
		Entity particle = _entityFactory.createWithEntityType(8, _forced, 5, vars);
		if (particle != null) {
			_boardController.addEntity(particle);
		}
	}
	
	/**
	 * Emits one particle per step from _angleStart up to, but not including, _angleStart + 360, so
	 * _angleIncrement must be positive or the loop never ends. Angles above 360 are folded back by
	 * subtracting 360: for start 300 and increment 90 the directions are 300, 30, 120 and 210, and
	 * the loop stops at 660.
	 */
	public static void generateParticleRingWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _color, boolean _forced, int _speed, int _angleStart, int _angleIncrement) {
		int angleMax = _angleStart + 360;
		int angle = _angleStart;
		while (angle < angleMax) {
			generateParticleWithEntityFactory(_entityFactory, _boardController, _x, _y, angle > 360 ? (angle - 360) : angle, _color, _forced, _speed);
			angle += _angleIncrement;
		}
	}
	
	public static void generateExplosionWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _rotation, int _color1, int _color2, boolean _forced) {
		generateExplosionWithEntityFactory(_entityFactory, _boardController, _x, _y, _rotation, _color1, _color2, _forced, INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT);
	}
	
	/**
	 * Does the same spawn as generateParticleWithEntityFactory but reports whether the factory
	 * supplied an entity, so callers can stop once it returns null. Note that the parameter order
	 * here is direction, speed, color.
	 */
	public static boolean generateExplosionWithEntityFactoryHelperWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _speed, int _color, boolean _forced) {
		int[] vars = {
				_x,
				_y,
				_direction,
				_speed,
				_color
		};
		Entity particle = _entityFactory.createWithEntityType(8, _forced, 5, vars);
		if (particle != null) {
			_boardController.addEntity(particle);
		}
		return particle != null;
	}
	
	/**
	 * Fires two bursts of four from one point: the axis set at full speed in _color1, then the
	 * diagonal set at _speed - 2 in _color2. With rotation 30 and the default speed 9, the first
	 * burst goes 120, 300, 30 and 210 at speed 9, and the second goes 255, 345, 165 and 75 at
	 * speed 7.
	 */
	public static void generateExplosionWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _rotation, int _color1, int _color2, boolean _forced, int _speed) {
		int[] directions = new int[4];
		directions[0] = (_rotation + 90) % 360;
		directions[1] = (_rotation + 270) % 360; 
		directions[2] = _rotation % 360;
		directions[3] = (_rotation + 180) % 360;
		int i = 0;
		boolean created = true;

		// Stops as soon as the factory can no longer supply a particle
		while ((i < 4) && created) {
			created = generateExplosionWithEntityFactoryHelperWithEntityFactory(_entityFactory, _boardController, _x, _y, directions[i], _speed, _color1, _forced);
			i++;
		}

		// created carries over from the first loop, so the diagonal set is skipped entirely when the
		// first set ran out.
		directions[0] = (_rotation + 225) % 360;
		directions[1] = (_rotation + 315) % 360;
		directions[2] = (_rotation + 135) % 360;
		directions[3] = (_rotation + 45) % 360;
		int j = 0;
		while ((j < 4) && created) {
			created = generateExplosionWithEntityFactoryHelperWithEntityFactory(_entityFactory, _boardController, _x, _y, directions[j], _speed - 2, _color2, _forced);
			j++;
		}
	}
	
	/**
	 * Uses INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT, which is 9.
	 */
	public static void generateDirectionalExplosionWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color, boolean _forced) {
		generateDirectionalExplosionWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color, _forced, INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT);
	}
	
	/**
	 * Spawns two particles 45 degrees either side of _direction: direction 20 gives 335 then 65,
	 * and direction 350 gives 305 then 35. A single add or subtract of 360 keeps the result in
	 * range only when _direction is within 0..359. The second particle is attempted only when the
	 * factory supplied the first.
	 */
	public static  void generateDirectionalExplosionWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color, boolean _forced, int _speed) {
		int d = _direction-45;
		if (d < 0) {
			d = 360+d;
		}
		boolean created = generateExplosionWithEntityFactoryHelperWithEntityFactory(_entityFactory, _boardController, _x, _y, d, _speed, _color, _forced);
		if (created) {
			d = _direction+45;
			if (d >= 360) {
				d -= 360;
			}
			generateExplosionWithEntityFactoryHelperWithEntityFactory(_entityFactory, _boardController, _x, _y, d, _speed, _color, _forced);
		}
	}	
			
	public static void generateDirectionalImpactWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color, boolean _forced) {
		generateDirectionalImpactWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color, _forced, INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT);
	}
	
	/**
	 * Computes the same two directions, with the same stop-on-null rule, as
	 * generateDirectionalExplosionWithEntityFactory.
	 */
	public static void generateDirectionalImpactWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color, boolean _forced, int _speed) {
		int d = _direction-45;
		if (d < 0) {
			d = 360+d;
		}
		boolean created = generateExplosionWithEntityFactoryHelperWithEntityFactory(_entityFactory, _boardController, _x, _y, d, _speed, _color, _forced);
		if (created) {
			d = _direction+45;
			if (d >= 360) {
				d -= 360;
			}
			generateExplosionWithEntityFactoryHelperWithEntityFactory(_entityFactory, _boardController, _x, _y, d, _speed, _color, _forced);
		}
	}	
			
	
	/**
	 * Fixes the hitbox and sprite at 6×6 and takes the board offset from the controller's
	 * configuration; the color is the only value the caller chooses.
	 */
	public Invaders_EntityParticle(
			EntityFactory _entityFactory,
			BoardController _boardController,
			int _color)
	{
		super(
				_entityFactory,
				_boardController,
				8,
				5,
				QRect.take(0, 0, INVADERS_ENTITY_PARTICLE_WIDTH, INVADERS_ENTITY_PARTICLE_HEIGHT),
				90,
				null,
				INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT,
				-1111,
				1,
				false,
				false,
				0,
				0,
				-1,
				0,
				_boardController.configBoardOffsetX,
				_boardController.configBoardOffsetY,
				-1111,
				-1111,
				_color,
				true,
				INVADERS_ENTITY_PARTICLE_SPRITE_WIDTH,
				INVADERS_ENTITY_PARTICLE_SPRITE_HEIGHT,
				INVADERS_ENTITY_PARTICLE_SPRITE_X,
				INVADERS_ENTITY_PARTICLE_SPRITE_Y,
				false,
				1.0f,
				0,
				false,
				0,
				1.0f, 
				-1111,
				1,
				0,
				false,
				0,
				false,
				0,
				-1111,
				0,
				0,
				0,
				0
		);
	}
	
	@Override
	public Entity reinitialize(
			EntityFactory _entityFactory,
			BoardController _boardController,
			int[] _vars)
	{
		// The superclass runs first and may return null, in which case nothing is set. Otherwise
		// the entity leaves with direction 90, the default speed, and the color from vars[4], or 3
		// when the array has fewer than five slots.
		Invaders_EntityParticle self = (Invaders_EntityParticle)super.reinitialize(_entityFactory, _boardController, _vars);
		if (self != null) {
			int color = _vars.length > 4 ? _vars[4] : 3;
			self.setEntityDirection(90);
			self.setEntitySpeed(INVADERS_ENTITY_PARTICLE_SPEED_DEFAULT);
			self.setEntityColor(color);
		}
		return self;
	}
	
	/**
	 * Left empty and without a super call, so collisions have no effect on a particle.
	 */
	@Override
	public void impactWithEntity(Entity _entity,
			int _sideHit,
			boolean _originator,
			boolean _firstImpact)
	{
	}
			
	
}
