/*
 * Defines a small, fast shot, 6 by 6 at speed 28, with no explode effects of its own. The
 * constructor hands fixed values to the base bullet. Reinitialize restores position, heading,
 * speed, destroy-on-impact and the -3 hit value when the object is reused.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftBulletMini extends Invaders_EntityCraftBullet
{
	
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_LOCATION_X = 376;
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_LOCATION_Y = 1018;
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_WIDTH = 6;
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_HEIGHT = 6;

	/**
	 * Passed to setHealthImpactToEnemy in both the constructor and reinitialize; both places must
	 * use this constant to stay in step.
	 */
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_IMPACT_ENEMY_HEALTH = -3;

	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_SPEED = 28;
	
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_WIDTH = 6;
	public static final int INVADERS_ENTITY_CRAFTBULLETMINI_HEIGHT = 6;
	
	/**
	 * Constructs a mini bullet with the given factory and board controller.
	 */
	public Invaders_EntityCraftBulletMini( 
			EntityFactory _entityFactory, 
			BoardController _boardController )
	{
		// In the slot where the laser passes its frame count, this passes 1. The class has no
		// destroyEntityWithExplode override, so destruction follows the base behaviour unchanged.
		super(	_entityFactory, 
				_boardController, 
				22, 
				6, 
				QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETMINI_WIDTH, INVADERS_ENTITY_CRAFTBULLETMINI_HEIGHT), 90, 
				null, 
				INVADERS_ENTITY_CRAFTBULLETMINI_SPEED, 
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
				INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_WIDTH, 
				INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_HEIGHT, 
				INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_LOCATION_X, 
				INVADERS_ENTITY_CRAFTBULLETMINI_SPRITE_LOCATION_Y, 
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
		// Set after the base constructor and repeated in reinitialize.
		setDestroyWhenImpact(true);
		setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETMINI_IMPACT_ENEMY_HEALTH);
	}
	
	/**
	 * Resets this bullet's position, direction, speed and impact settings for reuse.
	 */
	public Entity reinitialize( EntityFactory _entityFactory, BoardController _boardController, int[] _vars )
	{
		// A null from the base is passed straight back. A non-null result has its flight state
		// reset, because a reused shot would otherwise keep its last position, heading and speed.
		Invaders_EntityCraftBulletMini r = (Invaders_EntityCraftBulletMini)super.reinitialize( _entityFactory, _boardController, _vars );
		if ( r != null )
		{
			r.setEntityXY( 0.0f, 0.0f );
			r.setEntityDirection( 90 );
			r.setEntitySpeed( INVADERS_ENTITY_CRAFTBULLETMINI_SPEED );
			r.setDestroyWhenImpact( true );
			r.setHealthImpactToEnemy( INVADERS_ENTITY_CRAFTBULLETMINI_IMPACT_ENEMY_HEALTH );
		}
		return r;
	}

}
