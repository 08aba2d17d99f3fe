/*
 * An enemy laser beam entity: a 4-wide column built at a full 360 height that starts with a
 * time-to-live of 50 and flips its direction after each move. While it is still active, it hurts
 * the craft it touches. Three countdown fields limit how often a touching beam removes health,
 * removes points and spawns particles. move() lowers these countdowns, impactWithEntity() restarts
 * them, and reinitialize() clears them for a reused instance. The serialize/deserialize pair
 * stores them as strings.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityEnemyLaserBeam extends Blaster_Entity {

	/**
	 * Countdown lengths, counted in move() calls, between repeated effects while the beam keeps
	 * touching the craft; the health and point amounts of -1 are applied each time their countdown
	 * is at zero.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_PARTICLE_DELAY = 8;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_HEALTH_IMPACT_DELAY = 3;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_HEALTH_IMPACT = -1;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_POINT_IMPACT_DELAY = 1;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_POINT_IMPACT = -1;
	
	/**
	 * The entity rect is always built at the full 360 height; move() copies the rect's current
	 * height to the sprite on each step.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_WIDTH = 4;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_HEIGHT_MAX = 360;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_TIME_TO_LIVE = 50;
	
	public static final float ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_ALPHA_MIN = 0.0f;
	/**
	 * impactWithEntity ignores the craft once entityTimeToLive is 10 or less, so the beam does
	 * nothing to the craft at that point.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_TIME_TO_LIVE_INACTIVE = 10;
	
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_WIDTH = 4;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_HEIGHT = 360;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_X = 580;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_Y = 140;
	
	/**
	 * Countdown until the next particle burst; at 0 the next qualifying craft contact spawns one
	 * and restarts it at 8.
	 */
	private int particleDelay;
	public int getParticleDelay() { return particleDelay; }
	public void setParticleDelay(int particleDelay) { this.particleDelay = particleDelay; }
	
	/**
	 * Countdown until the craft can lose health again; at 0 the next qualifying contact takes 1
	 * health and restarts it at 3.
	 */
	private int healthImpactDelay;
	public int getHealthImpactDelay() { return healthImpactDelay; }
	public void setHealthImpactDelay(int healthImpactDelay) { this.healthImpactDelay = healthImpactDelay; }
	
	/**
	 * Countdown until the score can drop again; at 0 the next qualifying contact takes 1 point and
	 * restarts it at 1.
	 */
	private int pointDecrementDelay;
	public int getPointDecrementDelay() { return pointDecrementDelay; }
	public void setPointDecrementDelay(int pointDecrementDelay) { this.pointDecrementDelay = pointDecrementDelay; }
	
	/**
	 * Builds a beam at (0, 0) by delegating to the positioned constructor.
	 */
	public Blaster_EntityEnemyLaserBeam(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0);
	}
	
	/**
	 * The labelled arguments give entity type 24, the full-height rect at (_x, _y), direction 90,
	 * speed 1 and the time-to-live of 50; the three countdown fields start at Java's default of 0.
	 */
	public Blaster_EntityEnemyLaserBeam(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
		super(_entityFactory, _boardController,
			  24, // entityType
			  6,
			  QRect.take(_x, _y, ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_WIDTH, ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_HEIGHT_MAX), // entityRect
			  90, // entityDirection
			  null,
			  1, // entitySpeed
			  -1111,
			  9,
			  false,
			  false,
			  0,
			  0,
			  ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_TIME_TO_LIVE, // entityTimeToLive
			  0,
			  0,
			  0,
			  -1111,
			  -1111,
			  -1111,
			  true,
			  ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_WIDTH, ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_HEIGHT,
			  ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_X, ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_SPRITE_Y,
			  false,
			  0.99f,
			  0, true, 0, 0.0f, -1111, 0, 0, false, 0, false, 0, -1111, -1111, 0, 0, 0, false, -1111, -1111
			  );
	}
	
	/**
	 * super.reinitialize runs first, so the rect, speed and time-to-live set here override
	 * whatever it sets. _vars is read as [x, y], each 0 when absent. The countdowns are cleared so
	 * that a reused beam does not keep a pending delay from its previous use.
	 */
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		super.reinitialize(_entityFactory, _boardController, _vars);
		int _varsCount = _vars.length;
		int _x = _varsCount > 0 ? _vars[0] : 0;
		int _y = _varsCount > 1 ? _vars[1] : 0;
		setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_WIDTH, ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_HEIGHT_MAX));
		setEntitySpeed(1);
		setEntityTimeToLive(ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_TIME_TO_LIVE, 0);
		setParticleDelay(0);
	    setHealthImpactDelay(0);
	    setPointDecrementDelay(0);
		return this;
	}
	
	/**
	 * Adds the three countdowns as decimal strings after the base properties, under the same keys
	 * that deserializeWithProperties reads.
	 */
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		_properties.put("particleDelay", String.valueOf(getParticleDelay()));
		_properties.put("healthImpactDelay", String.valueOf(getHealthImpactDelay()));
		_properties.put("pointDecrementDelay", String.valueOf(getPointDecrementDelay()));
	}
	 
	/**
	 * A missing key leaves that countdown at its current value; a present but non-numeric value
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		String particleDelayString = _properties.get("particleDelay");
		if (particleDelayString != null) {
			setParticleDelay(Integer.parseInt(particleDelayString));
		}
		String healthImpactDelayString = _properties.get("healthImpactDelay");
		if (healthImpactDelayString != null) {
			setHealthImpactDelay(Integer.parseInt(healthImpactDelayString));
		}
		String pointDecrementDelayString = _properties.get("pointDecrementDelay");
		if (pointDecrementDelayString != null) {
			setPointDecrementDelay(Integer.parseInt(pointDecrementDelayString));
		}
	}
	 
    public void move() {
    	// Keeps the drawn sprite as tall as the entity rect, whatever height the rect has at this
    	// point.
    	setSpriteImageHeight((int)entityRect.height);
    	// Each countdown drops by one per call and stops at 0, so a delay of 3 takes three move()
    	// calls to clear.
    	if (particleDelay > 0) {
    		particleDelay--;
    	}
    	if (healthImpactDelay > 0) {
    		healthImpactDelay--;
    	}
    	if (pointDecrementDelay > 0) {
    		pointDecrementDelay--;
    	}

    	// The base move uses the direction as it stands before the flip below, so a freshly
    	// constructed beam first moves with direction 90.
    	super.move();
    	// Reverse the direction after every step
        entityDirection = QDirection.oppositeWithDirection(entityDirection);
    }

    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
    	// Acts only when this beam is the originator of the impact, is above the inactive
    	// time-to-live, and the other entity is of craft type. The effects then go to the board's
    	// main entity, cast to Blaster_EntityCraft, not to _entity.
    	if (_originator && entityTimeToLive > ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_TIME_TO_LIVE_INACTIVE && _entity.getEntityType() == Blaster_Defines.ENTITY_TYPE_BLASTER_CRAFT) {
    		Blaster_EntityCraft _craft = (Blaster_EntityCraft)boardController.getMainEntity();
    		if (_craft != null) {
        		// The red count is set to 16 on every qualifying contact, even while all three
        		// countdowns are still running.
        		_craft.setColorRedCount(16);
        		// Health drops by 1 and the countdown restarts at 3, so steady contact costs 1
        		// health per three move() calls; points follow the same rule with a countdown of
        		// 1.
        		if (healthImpactDelay <= 0) {
        			_craft.adjustHealth(ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_HEALTH_IMPACT);
        			setHealthImpactDelay(ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_HEALTH_IMPACT_DELAY);
        		}
        		if (pointDecrementDelay <= 0) {
        			boardController.gameScoreAdjustWithPoints(ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_POINT_IMPACT);
        			setPointDecrementDelay(ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_CRAFT_POINT_IMPACT_DELAY);
        		}
        		// Limits particles to one set of bursts per 8 move() calls of contact.
        		if (particleDelay <= 0) {
        			setParticleDelay(ENTITY_TYPE_BLASTER_ENEMYLASERBEAM_PARTICLE_DELAY);
        			// Impact point on the craft
        			int _x = (int)(entityRect.x + entityRect.width/2f);
        			// Example: a beam at x=100 with width 4 gives _x=102; a craft at y=300 with
        			// height 20 gives _y=320, the craft's bottom edge.
        			int _y = (int)(_craft.getEntityRect().y + _craft.getEntityRect().height);
    	            // Four bursts are spawned from the same point, each with different arguments.
    	            Blaster_EntityParticle.explodeWithEntityFactory(this.entityFactory, this.boardController, _x, _y, 90, 2, 2, 2, 4, true);
    	            Blaster_EntityParticle.explodeWithEntityFactory(this.entityFactory, this.boardController, _x, _y, 90, 0, 0, 1, 4, false);
    	            Blaster_EntityParticle.explodeWithEntityFactory(this.entityFactory, this.boardController, _x, _y, 180, 0, 0, 1, 2, false);
    	            Blaster_EntityParticle.explodeWithEntityFactory(this.entityFactory, this.boardController, _x, _y, 0, 0, 0, 1, 2, false);
        		}
        	}
    	}
    }
}
