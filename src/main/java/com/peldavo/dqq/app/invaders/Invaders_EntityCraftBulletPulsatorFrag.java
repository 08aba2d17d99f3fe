/*
 * Defines the pieces a pulsator burst throws out. A sub-type given to the constructor, or as
 * vars[0] to reinitialize, picks the hit rectangle (12 by 6 or 6 by 12), its inset inside a
 * 16-pixel frame and the sprite location. Any value other than 0, 1 or 2 takes the sub-type 3
 * branch of every choice. Fragments do not die on impact, carry the -5 hit value, and have an
 * expand rate of 2 with fading down to an alpha minimum of 0.3. Two getters return the sprite
 * location that was stored.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftBulletPulsatorFrag extends Invaders_EntityCraftBullet
{
	
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_IMPACT_ENEMY_HEALTH = -5;

	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_SPEED = 8;
	
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_TIME_TO_LIVE = 24;
	
	public static final int INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_EXPAND_RATE = 2;
	public static final float INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_ALPHA_MINIMUM = 0.3f;

	/**
	 * Sub-type 0 gives a 12 by 6 rect with angle 90, 1 gives 6 by 12 with 180, 2 gives 12 by 6
	 * with 270, and anything else 6 by 12 with 0. The insets are (16 - size) / 2: for sub-type 0,
	 * (16 - 12) / 2 = 2 across and (16 - 6) / 2 = 5 down.
	 */
	public Invaders_EntityCraftBulletPulsatorFrag( 
			EntityFactory _entityFactory, 
			BoardController _boardController, 
			int _subType )
	{
		// the sub-type selects the fragment's size, direction and sprite location
		super(	_entityFactory, 
				_boardController, 
				20, 
				6, 
				QRect.take(
						0, 
						0, 
						_subType == 0 ? 12 : _subType == 1 ? 6 : _subType == 2 ? 12 : 6, 
						_subType == 0 ? 6 : _subType == 1 ? 12 : _subType == 2 ? 6 : 12 ), 
				_subType == 0 ? 90 : _subType == 1 ? 180 : _subType == 2 ? 270 : 0, 
				null, 
				INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_SPEED, 
				_subType, 
				3, 
				false, 
				false, 
				( 16 - ( _subType == 0 ? 12 : _subType == 1 ? 6 : _subType == 2 ? 12 : 6 ) ) / 2, 
				( 16 - ( _subType == 0 ? 6 : _subType == 1 ? 12 : _subType == 2 ? 6 : 12 ) ) / 2, 
				INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_TIME_TO_LIVE, 
				0, 
				20, 
				1, 
				-1111,
				-1111, 
				-1111, 
				true, 
				16, 
				16, 
				_subType == 0 ? 422 : _subType == 1 ? 422 : _subType == 2 ? 438 : 438, 
				_subType == 0 ? 654 : _subType == 1 ? 638 : _subType == 2 ? 654 : 638, 
				true, 
				0.99f, 
				INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_EXPAND_RATE, 
				true, 
				0, 
				INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_ALPHA_MINIMUM, 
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
		// Set after the base constructor and again in reinitialize.
		setDestroyWhenImpact(false);
		setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_IMPACT_ENEMY_HEALTH);
	}
	
	/**
	 * Reinitialize this Invaders_EntityCraftBulletPulsatorFrag, taking the sub-type from the first entry of vars.
	 */
	public Entity reinitialize( 
			EntityFactory _entityFactory, 
			BoardController _boardController, 
			int[] _vars )
	{
		// An empty vars gives variant -1, which falls to the last branch of each choice: a 6 by 12
		// rect, insets 5 and 2, and the sprite at 438, 638.
		Invaders_EntityCraftBulletPulsatorFrag r = (Invaders_EntityCraftBulletPulsatorFrag)super.reinitialize( _entityFactory, _boardController, _vars );
		if ( r != null )
		{
			int variant;
			if ( _vars.length > 0 )
			{
				variant = _vars[0]; 
			}
			else 
			{
				variant = -1;
			}
			// The rect, insets and sprite location are set again because a reused fragment may
			// come back with another sub-type; the formulas match the constructor's.
			r.setEntityRect( QRect.take( 
					0, 
					0, 
					variant == 0 ? 12 : variant == 1 ? 6 : variant == 2 ? 12 : 6, 
					variant == 0 ? 6 : variant == 1 ? 12 : variant == 2 ? 6 : 12 ) );
			r.setEntityRectImageBufferWidth( ( 16 - ( variant == 0 ? 12 : variant == 1 ? 6 : variant == 2 ? 12 : 6 ) ) / 2 );
			r.setEntityRectImageBufferHeight( ( 16 - ( variant == 0 ? 6 : variant == 1 ? 12 : variant == 2 ? 6 : 12 ) ) / 2 );
			r.setSpriteImageLocationX( variant == 0 ? 422 : variant == 1 ? 422 : variant == 2 ? 438 : 438 );
			r.setSpriteImageLocationY( variant == 0 ? 654 : variant == 1 ? 638 : variant == 2 ? 654 : 638 );
			// Growth, fade and alpha minimum are restored to the constructor's values for the
			// reused fragment.
			r.setSpriteImageExpandRate( INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_EXPAND_RATE );
			r.setSpriteImageDoFade( true );
			r.setSpriteImageDoFadeDelay( 0 );
			r.setSpriteImageAlphaMinimum( INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_ALPHA_MINIMUM );
			r.setDestroyWhenImpact( false );
			r.setHealthImpactToEnemy( INVADERS_ENTITY_CRAFTBULLETPULSATORFRAG_IMPACT_ENEMY_HEALTH );
		}
		return r;
	}
	
	/**
	 * Returns the stored sprite image X location.
	 */
	public int getSpriteImageLocationX()
	{
		// Returns the field directly, the same value reinitialize sets through
		// setSpriteImageLocationX.
		return spriteImageLocationX;
	}
	
	/**
	 * Returns the stored sprite image Y location.
	 */
	public int getSpriteImageLocationY()
	{
		return spriteImageLocationY;
	}
	
}
