/*
 * Extends the base entity with explosion-particle settings and a stored explode direction, and
 * allows a craft's health to change only in one game namespace. The constructors, reinitialize and
 * the serialize/deserialize pair keep the four extra fields consistent, so a saved entity
 * round-trips. destroyEntityWithExplodeDirection records a direction and zeroes health.
 * generateExplosionWithDirection prefers that recorded direction over its own argument.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_Entity extends EntityImpl {
	/**
	 * When false, generateExplosionWithDirection emits no particles; the two colours below are
	 * passed to Blaster_EntityParticle.
	 */
	protected boolean entityExplodeDoParticles;
	public boolean isEntityExplodeDoParticles() {
		return entityExplodeDoParticles;
	}
	public void setEntityExplodeDoParticles(boolean entityExplodeDoParticles) {
		this.entityExplodeDoParticles = entityExplodeDoParticles;
	}
	
	protected int entityExplodeParticleColor1;
	public int getEntityExplodeParticleColor1() {
		return entityExplodeParticleColor1;
	}
	public void setEntityExplodeParticleColor1(int entityExplodeParticleColor1) {
		this.entityExplodeParticleColor1 = entityExplodeParticleColor1;
	}
	
	protected int entityExplodeParticleColor2;
	public int getEntityExplodeParticleColor2() {
		return entityExplodeParticleColor2;
	}
	public void setEntityExplodeParticleColor2(int entityExplodeParticleColor2) {
		this.entityExplodeParticleColor2 = entityExplodeParticleColor2;
	}
	
	/**
	 * A value of -1 means no direction has been recorded; any other value overrides the direction
	 * passed to generateExplosionWithDirection.
	 */
	private int entityDirectionToExplode;
	public int getEntityDirectionToExplode() {
		return entityDirectionToExplode;
	}
	public void setEntityDirectionToExplode(int entityDirectionToExplode) {
		this.entityDirectionToExplode = entityDirectionToExplode;
	}
	/**
	 * Set only by the full constructor; the two-argument constructor leaves it at Java's default
	 * of false. When false, adjustHealth ignores changes to a craft's health.
	 */
	protected boolean doApplyHealth;

    public Blaster_Entity(EntityFactory _entityFactory, BoardController _boardController) {
        super(_entityFactory, _boardController);
    }
    /**
     * Forwards every base argument unchanged, then sets the three particle fields and clears the
     * explode direction to -1.
     */
    public Blaster_Entity(EntityFactory _entityFactory, BoardController _boardController,
    					int _entityType, int _entityInteractive, QRect _entityRect, int _entityDirection, String _entityDirectionPath, int _entitySpeed,
    					int _entitySubType, int _entityCategory, boolean _entityToWin, boolean _entityToLive, int _entityRectImageBufferWidth,
    					int _entityRectImageBufferHeight, int _entityTimeToLive, int _entityTimeToLiveWarning,
    					int _entityBoardEdgeDestroyX, int _entityBoardEdgeDestroyY, int _entityIndicateStuckDelay,
    					int _entityIndicateStuckTries, int _entityColor, boolean _spriteImageDoDisplay,int _spriteImageWidth,
    					int _spriteImageHeight, int _spriteImageLocationX, int _spriteImageLocationY, boolean _spriteImageHasAlpha,
    					float _spriteImageAlpha, int _spriteImageExpandRate, boolean _spriteImageDoFade, int _spriteImageDoFadeDelay,
    					float _spriteImageAlphaMinimum, int _spriteImageRotation,
    					int _spriteImageFrames, int _spriteImageFrameIncDelay, boolean _spriteImageFrameDoDecrement,
    					int _pointsForNoHealth, boolean _pointsForNoHealthDoShow, int _pointsForImpactMainEntity,
    					int _health, int _healthMax, int _healthRejuvenateAmount, int _healthRejuvenateDelay, int _healthImpactToMainEntity,
    					boolean _entityExplodeDoParticles, int _entityExplodeParticleColor1, int _entityExplodeParticleColor2) {
    	super(_entityFactory, _boardController, _entityType, _entityInteractive, _entityRect, _entityDirection, _entityDirectionPath,
        		_entitySpeed, _entitySubType, _entityCategory, _entityToWin, _entityToLive, _entityRectImageBufferWidth, _entityRectImageBufferHeight, _entityTimeToLive, _entityTimeToLiveWarning,
    			_entityBoardEdgeDestroyX, _entityBoardEdgeDestroyY, _entityIndicateStuckDelay, _entityIndicateStuckTries, _entityColor,
    			_spriteImageDoDisplay, _spriteImageWidth, _spriteImageHeight, _spriteImageLocationX, _spriteImageLocationY,
    			_spriteImageHasAlpha, _spriteImageAlpha, _spriteImageExpandRate, _spriteImageDoFade, _spriteImageDoFadeDelay, _spriteImageAlphaMinimum, _spriteImageRotation,
    			_spriteImageFrames, _spriteImageFrameIncDelay, _spriteImageFrameDoDecrement,
    			_pointsForNoHealth, _pointsForNoHealthDoShow, _pointsForImpactMainEntity, _health, _healthMax,
        		_healthRejuvenateAmount, _healthRejuvenateDelay, _healthImpactToMainEntity);
    	setEntityExplodeDoParticles(_entityExplodeDoParticles);
    	setEntityExplodeParticleColor1(_entityExplodeParticleColor1);
    	setEntityExplodeParticleColor2(_entityExplodeParticleColor2);
    	setEntityDirectionToExplode(-1);
    	// Only the "Blaster3" namespace lets a craft's health change, and reinitialize does not
    	// recompute this.
    	doApplyHealth = (boardController.configGameNamespace.equals("Blaster3"));
    }
    
    /* override */
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int _vars[]) {
		// A reused entity keeps its particle settings, but its explode direction is cleared so
		// that its next explosion does not use the direction from its previous life.
		Entity self = super.reinitialize(_entityFactory, _boardController, _vars);
		setEntityDirectionToExplode(-1);
		return self;
	}
	
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		// The boolean is written as "1" or "0" because deserialize parses every value as an int.
		_properties.put("entityExplodeDoParticles", String.valueOf(isEntityExplodeDoParticles() ? 1 : 0));
		_properties.put("entityExplodeParticleColor1", String.valueOf(getEntityExplodeParticleColor1()));
		_properties.put("entityExplodeParticleColor2", String.valueOf(getEntityExplodeParticleColor2()));
		_properties.put("entityDirectionToExplode", String.valueOf(getEntityDirectionToExplode()));
	}

	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		String tempString;
		// Each key is optional: a missing key leaves the current value, and a non-numeric value
		// makes Integer.parseInt throw NumberFormatException. Only 1 turns particles on; any other
		// number turns them off.
		if ((tempString = _properties.get("entityExplodeDoParticles")) != null) {
			int propertyValue = Integer.parseInt(tempString);
			setEntityExplodeDoParticles(propertyValue == 1);
		}
	    if ((tempString = _properties.get("entityExplodeParticleColor1")) != null) {
	    	setEntityExplodeParticleColor1(Integer.parseInt(tempString));
	    }
	    if ((tempString = _properties.get("entityExplodeParticleColor2")) != null) {
	    	setEntityExplodeParticleColor2(Integer.parseInt(tempString));
	    }
	    if ((tempString = _properties.get("entityDirectionToExplode")) != null) {
	    	setEntityDirectionToExplode(Integer.parseInt(tempString));
	    }
	}

	@Override
	public void adjustHealth(int _health) {
		// Non-craft entities always pass through, while a craft's health changes only when
		// doApplyHealth is set.
		if (entityType== Blaster_Defines.ENTITY_TYPE_BLASTER_CRAFT) {
			if (doApplyHealth) {
				super.adjustHealth(_health);
			}
		}else{
			super.adjustHealth(_health);
		}
	}
	
	public void destroyEntityWithExplodeDirection(int _direction) {
		entityDirectionToExplode = _direction;
		// When health equals -1111, it is not zeroed and only the direction is recorded.
		if (this.health != -1111) {
			adjustHealthToZero();
		}
	}

    public void generateExplosionWithDirection(int _direction, boolean _forced) {
		if (entityExplodeDoParticles) {
			// The stored direction wins, and -1 from both sources falls back to 90. For example,
			// stored 180 with argument 45 explodes at 180, while stored -1 with argument -1
			// explodes at 90.
			if (entityDirectionToExplode != -1) {
				_direction = entityDirectionToExplode;
			}
			if (_direction == -1) {
				_direction = 90;
			}
    		// Centres a 6 by 6 box on the entity rectangle, truncating to int: x 100 and width 30
    		// give 100 + (30 - 6) / 2 = 112.
    		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, 
    				(int)(entityRect.x + (entityRect.width - 6.0F) / 2.0F),
    				(int)(entityRect.y + (entityRect.height - 6.0F) / 2.0F), _direction, entityExplodeParticleColor1, entityExplodeParticleColor2, _forced);
        }
    }
}
