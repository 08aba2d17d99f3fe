/*
 * Defines a rocket shot that starts slow and speeds up. Each move runs the base movement first and
 * then advances two counters. One raises the speed by 1 every second move, up to 15; the other
 * puts out a puff of exhaust opposite the heading every fifth move. Reinitialize resets both
 * counters, and they are written to and read back from the property map, so a restored rocket
 * carries on at the same point. An exploding destruction throws two particle rings and shakes the
 * screen before the base destruction runs.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

/** 
 * A rocket that speeds up as it travels and leaves an exhaust trail. 
 */
public class Invaders_EntityCraftBulletRocket extends Invaders_EntityCraftBullet
{
	
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_LOCATION_X = 96;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_LOCATION_Y = 930;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_WIDTH = 28;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_HEIGHT = 28;

	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_IMPACT_ENEMY_HEALTH = -10;

	/**
	 * The starting speed; move raises it toward SPEED_MAX, so going from 3 to 15 takes 12 raises,
	 * which is 24 moves.
	 */
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED = 3;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED_MAX = 15;
	/**
	 * Both delays are compared with a pre-incremented counter using >, so a delay of 1 acts every
	 * 2 moves and a delay of 4 every 5 moves.
	 */
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED_INCREASE_DELAY = 1;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_EXHAUST_DELAY = 4;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_WIDTH = 22;
	public static final int INVADERS_ENTITY_CRAFTBULLETROCKET_HEIGHT = 22;
	
	/**
	 * Moves since the last speed raise; set back to 0 once it passes the delay.
	 */
	protected int speedIncreaseCount; 
	/**
	 * @return the speedIncreaseCount
	 */
	public int getSpeedIncreaseCount() {
		return speedIncreaseCount;
	}
	/**
	 * @param speedIncreaseCount the speedIncreaseCount to set
	 */
	public void setSpeedIncreaseCount(int speedIncreaseCount) {
		this.speedIncreaseCount = speedIncreaseCount;
	}

	/**
	 * Moves since the last exhaust puff, counted the same way.
	 */
	protected int exhaustDelayCount;
	/**
	 * @return the exhaustDelayCount
	 */
	public int getExhaustDelayCount() {
		return exhaustDelayCount;
	}
	/**
	 * @param exhaustDelayCount the exhaustDelayCount to set
	 */
	public void setExhaustDelayCount(int exhaustDelayCount) {
		this.exhaustDelayCount = exhaustDelayCount;
	}

	/**
	 * Constructs a rocket bullet with the given factory and board controller.
	 */
	public Invaders_EntityCraftBulletRocket(
			EntityFactory _entityFactory, 
			BoardController _boardController)
	{
		super(	_entityFactory, 
				_boardController, 
				27, 
				6, 
				QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETROCKET_WIDTH, INVADERS_ENTITY_CRAFTBULLETROCKET_HEIGHT), 
				90, 
				null, 
				INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED, // increased over time in move()
				-1111, 
				3, 
				false, 
				false, 
				6,
				6, 
				-1, 
				0, 
				20, 
				1, 
				-1111,
				-1111, 
				-1111, 
				true, 
				INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_WIDTH, 
				INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_HEIGHT, 
				INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_LOCATION_X, 
				INVADERS_ENTITY_CRAFTBULLETROCKET_SPRITE_LOCATION_Y, 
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
		setDestroyWhenImpact(true);
		setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETROCKET_IMPACT_ENEMY_HEALTH);
	}
	
	/**
	 * Resets this rocket's position, direction, speed, impact settings and counters for reuse.
	 */
	public Entity reinitialize( 
			EntityFactory _entityFactory, 
			BoardController _boardController, 
			int[] _vars )
	{
		// Besides the flight state, both counters go back to 0, so a reused rocket speeds up and
		// puffs on the same schedule as a new one.
		Invaders_EntityCraftBulletRocket r = (Invaders_EntityCraftBulletRocket)super.reinitialize( 
				_entityFactory, 
				_boardController, 
				_vars );
		if ( r != null )
		{
			r.setEntityXY( 0.0f, 0.0f );
			r.setEntityDirection( 90 );
			r.setEntitySpeed( INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED );
			r.setDestroyWhenImpact( true );
			r.setHealthImpactToEnemy( INVADERS_ENTITY_CRAFTBULLETROCKET_IMPACT_ENEMY_HEALTH );
			r.setSpeedIncreaseCount( 0 );
			r.setExhaustDelayCount( 0 );
		}
		return r;
	}
	
	/**
	 * Adds the two counters as decimal strings alongside the base properties, under the keys
	 * deserializeWithProperties reads back.
	 */
	public void serializeWithProperties( Map<String, String> _properties )
	{
		super.serializeWithProperties( _properties );
		_properties.put( "speedIncreaseCount", String.valueOf( getSpeedIncreaseCount() ) );
		_properties.put( "exhaustDelayCount", String.valueOf( getExhaustDelayCount() ) );
	}
	
	/**
	 * A missing key leaves that counter as it is; a value that is not an integer makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public void deserializeWithProperties( Map<String, String> _properties )
	{
		super.deserializeWithProperties( _properties );
		String value;
		value = _properties.get( "speedIncreaseCount" );
		if ( value != null )
		{
			setSpeedIncreaseCount( Integer.parseInt( value ) );
		}
		value = _properties.get( "exhaustDelayCount" );
		if ( value != null )
		{
			setExhaustDelayCount( Integer.parseInt( value ) );
		}
	}

	public void move()
	{
		// The base movement runs before the counters advance, so a speed raised in this call is
		// not used until a later move.
		super.move();
		if ( ++speedIncreaseCount > INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED_INCREASE_DELAY ) {
			speedIncreaseCount = 0;
			// The check uses the speed from before the raise, so with steps of 1 the speed stops
			// at exactly 15.
			if ( entitySpeed < INVADERS_ENTITY_CRAFTBULLETROCKET_SPEED_MAX ) {
				setEntitySpeed( getEntitySpeed() + 1 );
			}
		}
		if ( ++exhaustDelayCount > INVADERS_ENTITY_CRAFTBULLETROCKET_EXHAUST_DELAY ) {
			exhaustDelayCount = 0;
			// The puff is placed at the rect's centre less 3 on each axis; for a 22 by 22 rect at
			// (100, 200) that is (108, 208).
			Invaders_EntityParticle.generateDirectionalExplosionWithEntityFactory( 
					entityFactory, 
					boardController, 
					(int)(entityRect.x + entityRect.width / 2.0f - 3.0f),
					(int)(entityRect.y + entityRect.height / 2.0f - 3.0f),
					QDirection.oppositeWithDirection( entityDirection ),
					0, 
					false );
		}
	}

	public void destroyEntityWithExplode( boolean _explode, boolean _explodeForced, int _direction, int _points )
	{
		if ( _explode )
		{
			// Follows the laser's two-ring pattern, but passes 5 instead of 0 as the first ring's
			// fifth argument and shakes the screen harder, 8 instead of 6.
			QPoint particlePlacement = locationOfPlacementFromCenter( 6, 6 );
			Invaders_EntityParticle.generateParticleRingWithEntityFactory( 
					entityFactory,
					boardController, 
					(int)particlePlacement.x, 
					(int)particlePlacement.y, 
					5,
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
			boardController.screenShakeWithSize( 8 );
		}
		super.destroyEntityWithExplode( _explode, _explodeForced, _direction, _points );
	}
	
}
