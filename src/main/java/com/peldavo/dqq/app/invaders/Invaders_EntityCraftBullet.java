/*
 * Defines a projectile that, on its first contact with a live entity whose type is not 3, hands
 * itself to that entity's shotWithCraftBulletEntity and then explodes itself away if
 * destroyWhenImpact is set. Two fields carry the hit's health change and the self-destroy flag.
 * Both are set after construction, put back by reinitialize when an instance is reused, and
 * written to and read from a string property map. The long constructor only forwards settings to
 * Invaders_EntityBullet; subclasses such as the cannon shot and bomb fragment call it with their
 * own values and then set the two fields themselves.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityCraftBullet extends Invaders_EntityBullet
{
    public int getHealthImpactToEnemy() {
		return healthImpactToEnemy;
	}

	public void setHealthImpactToEnemy(int healthImpactToEnemy) {
		this.healthImpactToEnemy = healthImpactToEnemy;
	}

	public boolean isDestroyWhenImpact() {
		return destroyWhenImpact;
	}

	public void setDestroyWhenImpact(boolean destroyWhenImpact) {
		this.destroyWhenImpact = destroyWhenImpact;
	}

	/**
	 * Health change carried by each hit, negative as set here: -3 for the plain bullet, -10 for
	 * the cannon shot and -25 for a bomb fragment. impactWithEntity passes the bullet itself to
	 * the struck entity, and this value is readable through the public getter.
	 */
	protected int healthImpactToEnemy;
    
    /**
     * When true, the bullet destroys itself right after its first qualifying hit. The plain bullet
     * sets it true, while the cannon shot and bomb fragments set it false, so a hit alone does not
     * remove them.
     */
    protected boolean destroyWhenImpact;

	public static final int INVADERS_ENTITY_CRAFTBULLET_WIDTH = 8;
    public static final int INVADERS_ENTITY_CRAFTBULLET_HEIGHT = 8;
    
    public static final int INVADERS_ENTITY_CRAFTBULLET_SPRITE_WIDTH = 8;
    public static final int INVADERS_ENTITY_CRAFTBULLET_SPRITE_HEIGHT = 8;
    public static final int INVADERS_ENTITY_CRAFTBULLET_SPRITE_LOCATION_X = 454;
    public static final int INVADERS_ENTITY_CRAFTBULLET_SPRITE_LOCATION_Y = 610;
    
    public static final int INVADERS_ENTITY_CRAFTBULLET_SPEED = 20;

    /**
     * Default for healthImpactToEnemy, applied both in the short constructor and in reinitialize
     * so fresh and reused plain bullets match.
     */
    public static final int INVADERS_ENTITY_CRAFTBULLET_IMPACT_ENEMY_HEALTH = -3;
    
    // CONSTRUCTOR
    
    public Invaders_EntityCraftBullet(EntityFactory _entityFactory, BoardController _boardController,
					                  int _entityType,
				                      int _entityInteractive,
                                      QRect _entityRect, 
                                      int _entityDirection,
                                      String _entityDirectionPath,
                                      int _entitySpeed,
				                      int _entitySubType,
					                  int _entityCategory,
					                  
					                  boolean _entityToWin,
					                  boolean _entityToLive,
					                  int _entityRectImageBufferWidth,
					                  int _entityRectImageBufferHeight,
					                  int _entityTimeToLive,
					                  int _entityTimeToLiveWarning,
					                  int _entityBoardEdgeDestroyX,
					                  int _entityBoardEdgeDestroyY,
					                  int _entityIndicateStuckDelay,
					                  int _entityIndicateStuckTries,
					                  int _entityColor,
					                  
					                  boolean _spriteImageDoDisplay,
                                      int _spriteImageWidth,
                                      int _spriteImageHeight,
                                      int _spriteImageLocationX,
                                      int _spriteImageLocationY,
                                      boolean _spriteImageHasAlpha,
                                      float _spriteImageAlpha,
                                      int _spriteImageExpandRate,
                                      boolean _spriteImageDoFade,
                                      int _spriteImageDoFadeDelay,
                                      float _spriteImageAlphaMinimum,
                                      int _spriteImageRotation,
                                      int _spriteImageFrames,
                                      int _spriteImageFrameIncDelay,
                                      boolean _spriteImageFrameDoDecrement,
                                      
                                      int _pointsForNoHealth,
                                      boolean _pointsForNoHealthDoShow,
                                      int _pointsForImpactMainEntity,
                                      int _health,
                                      int _healthMax,
                                      int _healthRejuvenateAmount,
                                      int _healthRejuvenateDelay,
                                      int _healthImpactToMainEntity
               )
    {
        // Pure pass-through: this constructor does not assign destroyWhenImpact or
        // healthImpactToEnemy, so any caller of it must set both afterwards, as the subclasses do.
        super  (
			    _entityFactory, _boardController, 
			    _entityType, 
			    _entityInteractive,
			    _entityRect, 
			    _entityDirection, 
			    _entityDirectionPath,
			    _entitySpeed,
			    _entitySubType,
			    _entityCategory,
			    
			    _entityToWin, 
			    _entityToLive, 
			    _entityRectImageBufferWidth,
			    _entityRectImageBufferHeight,
			    _entityTimeToLive, 
                _entityTimeToLiveWarning,
			    _entityBoardEdgeDestroyX, 
			    _entityBoardEdgeDestroyY,
			    _entityIndicateStuckDelay,
			    _entityIndicateStuckTries,
			    _entityColor,
			    
			    _spriteImageDoDisplay, 
			    _spriteImageWidth,
			    _spriteImageHeight,
			    _spriteImageLocationX,
			    _spriteImageLocationY,
			    _spriteImageHasAlpha,
			    _spriteImageAlpha,
			    _spriteImageExpandRate,
			    _spriteImageDoFade,
			    _spriteImageDoFadeDelay,
			    _spriteImageAlphaMinimum,
			    _spriteImageRotation,
			    _spriteImageFrames, 
			    _spriteImageFrameIncDelay, 
			    _spriteImageFrameDoDecrement,
			    
			    _pointsForNoHealth,
			    _pointsForNoHealthDoShow,
			    _pointsForImpactMainEntity,
			    _health, 
			    _healthMax,
			    _healthRejuvenateAmount,
			    _healthRejuvenateDelay,
			    _healthImpactToMainEntity
              );
    }
    
    /**
     * Builds the plain bullet with fixed values: an 8 by 8 rectangle, direction 270, speed 20,
     * time to live -1, and a single 8 by 8 sprite frame taken at 454,610.
     */
    public Invaders_EntityCraftBullet(EntityFactory _entityFactory, BoardController _boardController)
    {
        super  (_entityFactory, _boardController, 
                6,
                6,
                QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLET_WIDTH, INVADERS_ENTITY_CRAFTBULLET_HEIGHT),
                270,
                null,
                INVADERS_ENTITY_CRAFTBULLET_SPEED,
                -1111, // sub type
                3, // category
                
                false, // win
                false, // live
                0,     // img buff w
                0,     // img buff h
                -1, // time-to-live
                0,     // ttl warning time
                20,                                 // indicate board edge destroy X
                1,                                  // indicate board edge destroy Y
                -1111,     // indicate stuck delay
                -1111,     // indicate stuck tries
                -1111,
    
                true, // sprite image do display
                INVADERS_ENTITY_CRAFTBULLET_SPRITE_WIDTH, // sprite image width
                INVADERS_ENTITY_CRAFTBULLET_SPRITE_HEIGHT, // sprite image height
                INVADERS_ENTITY_CRAFTBULLET_SPRITE_LOCATION_X, // sprite image x
                INVADERS_ENTITY_CRAFTBULLET_SPRITE_LOCATION_Y, // sprite image y
                true, // sprite image has alpha
                0.99F, // sprite image alpha
                0, // sprite image expand rate
                false, // sprite image do fade
                0,     // sprite image do fade delay
                0.99F, // sprite image alpha min
                0, // sprite image init rotation
                1, // sprite image frames
                0, // sprite image frame delay
                false, // sprite image frame dec
    
                0, // points for no health
                false, // points for no health don't show
                0, // points for impact w/ main entity
                -1111, // health
                0, // health max
                0, // health rejuvenate amount
                0, // health rejuvenate delay
                0 // health impact main entity
        );

        // Set after super returns because the forwarded settings include no slot for these two
        // values.
        setDestroyWhenImpact(true);
        setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLET_IMPACT_ENEMY_HEALTH);
    }

    // OVERRIDE(S)
    
    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int []_vars)
    {
        // The cast assumes the base returns this same kind of object; a null result is returned
        // without any reset.
        Invaders_EntityCraftBullet entity = (Invaders_EntityCraftBullet)super.reinitialize(_entityFactory, _boardController, _vars);
        
        // A reused instance may still hold values left by a subclass or by
        // deserializeWithProperties, so its position and both fields go back to the plain bullet's
        // defaults. Subclasses that call this method then overwrite the two fields with their own
        // values.
        if (entity != null)
        {
            // reset state for reuse
            entity.setEntityXY(0, 0);
            entity.setDestroyWhenImpact(true);
            entity.setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLET_IMPACT_ENEMY_HEALTH);
        }
        
        return (entity);
    }
    
    /**
     * Adds the two fields to whatever the base writes. The health change is written as a decimal
     * string, for example "-3", and the flag as "1" or "0", the form deserializeWithProperties
     * expects.
     */
    @Override
    public void serializeWithProperties(Map<String, String> _properties)
    {
        super.serializeWithProperties(_properties);
    	
    	_properties.put("healthImpactToEnemy", String.valueOf(getHealthImpactToEnemy()));
    	
    	_properties.put("destroyWhenImpact", String.valueOf(isDestroyWhenImpact() ? 1 : 0));
    }
    
    /**
     * Each key is optional: a missing key leaves the current value in place. Integer.parseInt
     * throws NumberFormatException on text that is not an integer, and for the flag any number
     * other than 1, such as 0 or 2, gives false.
     */
    @Override
    public void deserializeWithProperties(Map<String, String> _properties)
    {
    	super.deserializeWithProperties(_properties);
    	
    	String property;
    	
    	property = _properties.get("healthImpactToEnemy");
    	if (property != null) setHealthImpactToEnemy(Integer.parseInt(property));
    	
    	property = _properties.get("destroyWhenImpact");
    	if (property != null) setDestroyWhenImpact(Integer.parseInt(property) == 1);
    }
    
    /**
     * Repeated contact reports with _firstImpact false are ignored, and nothing happens if either
     * this bullet or the other entity is already destroyed. The target must be an Invaders_Entity,
     * because it is cast to one before being struck.
     */
    @Override
    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact)
    {
    		if (_firstImpact)
    		{
    			if (!_entity.isEntityIsDestroyed())
    			{
        			// The target is struck before the bullet destroys itself, so during
        			// shotWithCraftBulletEntity the bullet is still undestroyed and its fields are
        			// unchanged.
        			if (!isEntityIsDestroyed())
        			{
        				// entities of type 3 are not hit by craft bullets
        				if (_entity.getEntityType() != 3)
        				{
        					// 'hit' the enemy entity, possibly destroy it
        					((Invaders_Entity)_entity).shotWithCraftBulletEntity(this, _sideHit);
        					
        					// destroy self if required
        					if (destroyWhenImpact) destroyEntityWithExplode(false, false, -1, 0);
        				}
        			}
    			}
    		}
    }
}
