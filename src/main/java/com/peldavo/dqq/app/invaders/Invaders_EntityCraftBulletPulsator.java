/*
 * Defines a heavy shot that bursts when it hits something or is destroyed with explode set. While
 * it flies, move lays a particle trail before the base movement. On a first impact,
 * impactWithEntity calls destroyEntityWithExplode itself, since the destroy-on-impact flag is off.
 * The explode path flashes the screen yellow and asks the factory for four fragments, with vars[0]
 * choosing each one's sub-type. It aims them at the shot's heading and at the three quarter turns
 * from it, then adds a particle ring, a shake and a sound before the base destruction runs.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

/**
 * A bullet that bursts into four fragments when it explodes.
 */
public class Invaders_EntityCraftBulletPulsator extends Invaders_EntityCraftBullet
{
	
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_LOCATION_X = 641;
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_LOCATION_Y = 902;
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_WIDTH = 20;
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_HEIGHT = 20;

	/**
	 * The pulsator's own hit value; the fragments it spawns carry their own, smaller value.
	 */
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_IMPACT_ENEMY_HEALTH = -20;

	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPEED = 20;

	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_WIDTH = 20;
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATOR_HEIGHT = 20;
	
	/**
	 * Constructs a pulsator bullet with the given factory and board controller.
	 */
	public Invaders_EntityCraftBulletPulsator(
			EntityFactory _entityFactory, 
			BoardController _boardController) 
	{
		super(	_entityFactory, 
				_boardController, 
				19, 
				6, 
				QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETPULSATOR_WIDTH, INVADERS_ENTITY_CRAFTBULLETPULSATOR_HEIGHT), 
				90, 
				null, 
				INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPEED, 
				-1111, 
				3, 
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
				INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_WIDTH, 
				INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_HEIGHT, 
				INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_LOCATION_X, 
				INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPRITE_LOCATION_Y, 
				true, 
				0.99f, 
				0, 
				false, 
				0, 
				0.99f, 
				0, 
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
				0);
		// Destroy-on-impact stays off here and in reinitialize; on a hit, the shot is removed by
		// the explicit explode call in impactWithEntity instead.
		setDestroyWhenImpact(false);
		setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETPULSATOR_IMPACT_ENEMY_HEALTH);
	}
	
	/**
	 * Resets this bullet's position, direction, speed and impact settings for reuse.
	 */
	public Entity reinitialize( EntityFactory _entityFactory, BoardController _boardController, int[] _vars )
	{
		// A null from the base is returned unchanged. Otherwise position, heading, speed and
		// impact settings go back to the constructor's values, so a reused shot starts fresh.
		Invaders_EntityCraftBulletPulsator r = (Invaders_EntityCraftBulletPulsator)super.reinitialize( _entityFactory, _boardController, _vars );
		if ( r != null )
		{
			r.setEntityXY( 0.0f, 0.0f );
			r.setEntityDirection( 90 );
			r.setEntitySpeed( INVADERS_ENTITY_CRAFTBULLETPULSATOR_SPEED );
			r.setDestroyWhenImpact( false );
			r.setHealthImpactToEnemy( INVADERS_ENTITY_CRAFTBULLETPULSATOR_IMPACT_ENEMY_HEALTH );
		}
		return r;
	}
	
	/**
	 * Leaves a trail of particles behind this bullet as it moves.
	 */
	public void move()
	{
		// The trail is laid before super.move runs in each step.
		leaveTrailOfParticlesWithColor(
				2, 
				2, 
				9, 
				false );
		super.move();
	}
	
	/**
	 * Make this Invaders_EntityCraftBulletPulsator explode on impact with an Entity.
	 */
	public void impactWithEntity( Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact )
	{
		// Only the first impact bursts the shot, and only while neither side is already destroyed.
		// A shot that has already burst, or that hits a destroyed target, spawns no second set of
		// fragments.
		if ( _firstImpact )
		{
			if ( !_entity.isEntityIsDestroyed() && !isEntityIsDestroyed() )
			{
				// Explode is true and forced is false, with direction -1 and 0 points; the base
				// impact handling still runs afterwards.
				destroyEntityWithExplode( true, false, -1, 0 );
			}
		}
		super.impactWithEntity( _entity, _sideHit, _originator, _firstImpact );
	}
	
	/** 
	 * On an exploding destruction, flashes the screen, spawns four fragments, generates a particle ring, shakes the screen and plays a sound. 
	 */
	public void destroyEntityWithExplode( 
			boolean _explode, 
			boolean _explodeForced, 
			int _direction, 
			int _points )
	{
		if ( _explode )
		{
			boardController.screenFlashWithColor( QColorRGB.take( BoardController.colorYellowRGB ) );
			// One array is reused for all four requests. Java creates it zeroed, so the first
			// fragment gets sub-type 0 without an explicit store.
			int vars[] = new int[1];
			// vars[0] selects the fragment sub-type
			Entity frag;
			// Type 20 is the same number the fragment class passes to its base constructor. A null
			// result skips only that fragment; the others are still requested.
			frag = entityFactory.createWithEntityType( 
					20, 
					true, 
					1, 
					vars);
			if ( frag != null )
			{
				// Each fragment starts at this shot's top-left corner but keeps the width and
				// height its sub-type gave it.
				frag.setEntityRect( QRect.take( 
						entityRect.x, 
						entityRect.y, 
						frag.getEntityWidth(), 
						frag.getEntityHeight() ) );
				frag.setEntityDirection( entityDirection );
				// All four fragments get the same sprite rotation, heading minus 90; they differ
				// in direction and in the sprite their sub-type picks.
				frag.setSpriteImageRotation( entityDirection - 90 );
				boardController.addEntity( frag );
			}
			vars[0] = 1;
			frag = entityFactory.createWithEntityType( 
					20, 
					true,
					1, 
					vars);
			if ( frag != null )
			{
				frag.setEntityRect( QRect.take( 
						entityRect.x, 
						entityRect.y, 
						frag.getEntityWidth(), 
						frag.getEntityHeight() ) );
				// A quarter turn from the heading, wrapped back into range: with heading 300 this
				// gives 390, reduced to 30.
				int d = entityDirection + 90;
				if ( d > 360 )
				{
					d = d - 360;
				}
				frag.setEntityDirection( d );
				frag.setSpriteImageRotation( entityDirection - 90 );
				boardController.addEntity( frag );
			}
			vars[0] = 2;
			frag = entityFactory.createWithEntityType( 
					20, 
					true, 
					1, 
					vars);
			if ( frag != null )
			{
				frag.setEntityRect( QRect.take( 
						entityRect.x, 
						entityRect.y, 
						frag.getEntityWidth(), 
						frag.getEntityHeight() ) );
				// The opposite heading: with heading 90 this gives 270; with 300 it gives 480,
				// reduced to 120.
				int d = entityDirection + 180;
				if ( d > 360 )
				{
					d = d - 360;
				}
				frag.setEntityDirection( d );
				frag.setSpriteImageRotation( entityDirection - 90 );
				boardController.addEntity( frag );
			}
			vars[0] = 3;
			frag = entityFactory.createWithEntityType( 
					20, 
					true,
					1, 
					vars);
			if ( frag != null )
			{
				frag.setEntityRect( QRect.take( 
						entityRect.x, 
						entityRect.y, 
						frag.getEntityWidth(), 
						frag.getEntityHeight() ) );
				// A quarter turn the other way: with heading 90 this is 0; with heading 30 it
				// would be -60, raised to 300.
				int d = entityDirection - 90;
				if ( d < 0 )
				{
					d = d + 360;
				}
				frag.setEntityDirection( d );
				frag.setSpriteImageRotation( entityDirection - 90 );
				boardController.addEntity( frag );
			}
			// The ring is placed from the centre with a 6 by 6 offset, and the point is released
			// as soon as the ring call has read it.
			QPoint particlePlacement = locationOfPlacementFromCenter( 6, 6 );
			Invaders_EntityParticle.generateParticleRingWithEntityFactory( 
					entityFactory,
					boardController, 
					(int)particlePlacement.x, 
					(int)particlePlacement.y, 
					2, 
					true,
					7, 
					0, 
					12 );
			QPoint.release( particlePlacement );
			boardController.screenShakeWithSize( 8 );
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId( 117 );
		}
		// The base destruction runs after the burst effects, whether or not _explode was set.
		super.destroyEntityWithExplode( 
				_explode, 
				_explodeForced, 
				_direction, 
				_points );
	}
	
}
