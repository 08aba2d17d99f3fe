/*
 * Defines a laser shot that can be reset for reuse. The constructor hands the base bullet a fixed
 * set of size, speed and sprite values. Reinitialize puts position, heading, speed and the impact
 * settings back to those same values. destroyEntityWithExplode adds two particle rings and a
 * screen shake before passing on to the base destruction. The destroy-on-impact flag and the -8
 * hit value are set at construction and again on each non-null reinitialize, so a reused shot
 * carries them once more.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftBulletLaser extends Invaders_EntityCraftBullet
{
	
	/**
	 * The sprite-sheet origin, frame size, frame count and frame delay of the animated laser
	 * graphic; all six are passed to the base constructor.
	 */
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_LOCATION_X = 0;
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_LOCATION_Y = 934;
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_WIDTH = 24;
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_HEIGHT = 24;
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_FRAMES = 4;
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_FRAME_DELAY = 1;

	/**
	 * Passed to setHealthImpactToEnemy in both the constructor and reinitialize, so a change here
	 * reaches new and reused shots alike.
	 */
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_IMPACT_ENEMY_HEALTH = -8;

	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_SPEED = 14;

	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_WIDTH = 8;
	public static final int INVADERS_ENTITY_CRAFTBULLETLASER_HEIGHT = 18;
	
	/**
	 * Constructs a laser bullet with the given factory and board controller.
	 */
	public Invaders_EntityCraftBulletLaser(
			EntityFactory _entityFactory, 
			BoardController _boardController) 
	{
		super(	_entityFactory, 
				_boardController, 
				23, 
				6, 
				QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETLASER_WIDTH, INVADERS_ENTITY_CRAFTBULLETLASER_HEIGHT), 
				90, 
				null, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPEED, 
				-1111, 
				3, 
				false, 
				false, 
				16, 
				6, 
				-1, 
				0, 
				20, 
				1, 
				-1111,
				-1111, 
				-1111, 
				true, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_WIDTH, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_HEIGHT, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_LOCATION_X, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_LOCATION_Y, 
				true, 
				0.99f, 
				0, 
				false, 
				0, 
				0.99f, 
				0, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_FRAMES, 
				INVADERS_ENTITY_CRAFTBULLETLASER_SPRITE_FRAME_DELAY, 
				false, 
				0, 
				false, 
				0, 
				-1111,
				0, 
				0, 
				0, 
				0);
		// These two settings are applied after the base constructor has run and are repeated in
		// reinitialize; if one place changes, the other must match.
		setDestroyWhenImpact(true);
		setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETLASER_IMPACT_ENEMY_HEALTH);
	}

	/**
	 * Resets this bullet's position, direction, speed and impact settings for reuse.
	 */
	public Entity reinitialize( 
			EntityFactory _entityFactory, 
			BoardController _boardController, 
			int[] _vars) 
	{
		// The base call may return null, and then nothing is reset and null goes back to the
		// caller; otherwise the cast needs the base to return an instance of this class.
		Invaders_EntityCraftBulletLaser r = (Invaders_EntityCraftBulletLaser)super.reinitialize( 
				_entityFactory,
				_boardController, 
				_vars );
		if ( r != null )
		{
			// Position, heading 90 and speed go back to the constructor's values, because a reused
			// shot would otherwise keep those of its last flight.
			r.setEntityXY( 0.0f, 0.0f );
			r.setEntityDirection( 90 );
			r.setEntitySpeed( INVADERS_ENTITY_CRAFTBULLETLASER_SPEED );
			r.setDestroyWhenImpact( true );
			r.setHealthImpactToEnemy( INVADERS_ENTITY_CRAFTBULLETLASER_IMPACT_ENEMY_HEALTH );
		}
		return r;
	}

	/** 
	 * On an exploding destruction, generates two particle rings around this bullet and shakes the screen. 
	 */
	public void destroyEntityWithExplode( 
			boolean _explode, 
			boolean _explodeForced, 
			int _direction, 
			int _points )
	{
		if ( _explode )
		{
			// Both rings start at the point locationOfPlacementFromCenter gives for a 6 by 6
			// offset. The second call gets the heading plus 18, so with heading 90 the two calls
			// pass 90 and 108.
			QPoint particlePlacement = locationOfPlacementFromCenter( 6, 6 );
			Invaders_EntityParticle.generateParticleRingWithEntityFactory( 
					entityFactory,
					boardController, 
					(int)particlePlacement.x, 
					(int)particlePlacement.y, 
					0, 
					true, 
					11, 
					entityDirection, 
					24 );
			Invaders_EntityParticle.generateParticleRingWithEntityFactory( 
					entityFactory,
					boardController, 
					(int)particlePlacement.x, 
					(int)particlePlacement.y, 
					3, 
					false, 
					9, 
					entityDirection + 18, 
					36 );
			boardController.screenShakeWithSize( 6 );
			QPoint.release( particlePlacement );
		}
		// Runs whether or not _explode is set, so the effects above are added on top of the base
		// destruction.
		super.destroyEntityWithExplode( 
				_explode, 
				_explodeForced, 
				_direction, 
				_points );
	}
	
}
