/*
 * Runs the craft that the board treats as its main entity. Each move it slides toward a pending
 * horizontal offset, trickles in deferred health, and steps a four-state transform machine
 * (normal, transforming, transformed, reforming) that resizes its rect and swaps sprite frames.
 * doTransformWithType starts, renews, reverses or queues a transform, and setTransformInfoWithType
 * loads that type's frame table and weapon counters. getLocationOnMoveWithRect caches the next
 * rect and sets shouldProgressTransform, which setEntityRect consumes to advance frames, finish
 * transitions and run queued requests. move() drives timeouts, recharging and automatic fire, the
 * helperFire methods spawn projectiles, and the ball helpers move or release balls held on the
 * craft.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Most fields have a plain getter and setter, and only setRectAlreadyDetermined does more than
 * store the value. So the serializer and outside code can read and restore counters directly.
 * Going through a setter never runs the transitions that doTransformWithType and setEntityRect
 * perform, so a restored state needs its frame data loaded separately.
 */
public class Blaster_EntityCraft extends Blaster_Entity {
	
	/**
	 * Non-static inner class used only as a holder of int constants for transformState. The states
	 * move in a cycle: NORMAL to TRANSFORMING in doTransformWithType, TRANSFORMING to TRANSFORMED
	 * in setEntityRect once the last frame is reached, TRANSFORMED to REFORMING when
	 * doTransformWithType gets a different type (including 0), and REFORMING back to NORMAL in
	 * setEntityRect when the frame index reaches 0.
	 */
	public class CRAFT_TRANSFORM_STATE {
		static public final int CRAFT_TRANSFORM_STATE_NORMAL = 0;
		static public final int CRAFT_TRANSFORM_STATE_TRANSFORMING = 1;
		static public final int CRAFT_TRANSFORM_STATE_TRANSFORMED = 2;
		static public final int CRAFT_TRANSFORM_STATE_REFORMING = 3;
	}
	
	/**
	 * Base size of the untransformed craft. The constructor builds the starting rect from it and
	 * the sprite size constants below copy it, so the rect and the drawn image start out the same
	 * size.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_WIDTH = 100;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_HEIGHT = 20;
	/**
	 * Cap on pixels moved per move in getLocationOnMoveWithRect. A pending deltaMoveX of 75 is
	 * spent as 30, 30 and 15 over three moves, and a negative delta is capped at -30 the same way.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_MAX_MOVE = 30;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_START_X = 110;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_START_Y = 35;
	
	/**
	 * Sheet location of the plain craft image; the sprite getters return these whenever
	 * transformType is 0 or the current frame index is 0.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_X = 100;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_Y = 296;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_WIDTH = ENTITY_TYPE_BLASTER_CRAFT_WIDTH;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_HEIGHT = ENTITY_TYPE_BLASTER_CRAFT_HEIGHT;
	
	/**
	 * Each X/Y pair below is the sheet origin of one transform type's frames, copied into
	 * transformImageX and transformImageY by setTransformInfoWithType. The unnumbered set serves
	 * types 1 to 7 (and 18 to 20 through their shared cases), the 2_ set serves types 8 to 14, and
	 * the 3_ set serves types 15 to 17. In several pairs the Y line comes first, so read the
	 * names, not the order.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_GUNS_X = 442;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_GUNS_Y = 631;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_CANNONS_X = 574;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_CANNONS_Y = 724;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_FREEZE_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_FREEZE_X = 342;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_ENLARGE_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_ENLARGE_X = 564;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_LASER_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_LASER_X = 442;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_TINY_Y = 507;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_TINY_X = 222;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_PULSATOR_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_PULSATOR_X = 222;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_GUNS_Y = 864;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_GUNS_X = 442;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_CANNONS_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_CANNONS_X = 762;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_FREEZE_Y = 716;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_FREEZE_X = 342;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_ENLARGE_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_ENLARGE_X = 564;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_LASER_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_LASER_X = 0;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_TINY_Y = 507;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_TINY_X = 222;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_PULSATOR_Y = 1024;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_PULSATOR_X = 100;
		
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_GUNS_Y = 344;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_GUNS_X = 842;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_CANNONS_Y = 186;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_CANNONS_X = 720;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_PULSATOR_Y = 304;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_PULSATOR_X = 630;
	
	/**
	 * Passed to the superclass constructor twice, next to the rejuvenate amount and delay; move()
	 * compares health against healthMax when draining healthToAdd.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_HEALTH_MAX = 100;
	
	/**
	 * move() passes this amount to the superclass once per move while healthToAdd is positive and
	 * health is below healthMax, so healthToAdd counts moves as well as points.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_HEALTH_REJUVENATE_AMOUNT = 1;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_HEALTH_REJUVENATE_DELAY = 50;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_HEALTH_ADD_END_OF_LEVEL_WON = 35;
	static final public int ENTITY_TYPE_BLASTER_CRAFT_HEALTH_ADD_END_OF_LEVEL_FAILED = 50;
	
	static final public int ENTITY_TYPE_BLASTER_CRAFT_BALL_SHOOT_SLOWDOWN_DELAY = 5;
	
	/**
	 * Scale for the red tint in render(). With colorRedCount at 8, the first render drops it to 7
	 * and sets the colour to (1, 0.5625, 0.5625), since 1 - 7/16 = 0.5625. Later renders fade
	 * green and blue back toward 1, and the count reaching 0 restores white.
	 */
	static final public int ENTITY_TYPE_BLASTER_CRAFT_COLOR_RED_COUNT_MAX = 16;
	
	/**
	 * One generator shared by every craft, used for the demo-mode random presses and for the
	 * sideways jitter of particles.
	 */
	private static Random random = new Random();
	
	/**
	 * In normal play only doTransformWithType and setEntityRect change it; setTransformState just
	 * stores whatever it is given.
	 */
	private int transformState; //0 for normal (off), 1 for transforming (on), 2 for transformed, 3 for reforming back to normal
	/**
	 * Chooses the frame table, weapon counters and fire helper. It keeps the outgoing type through
	 * reforming and becomes 0 only when reforming reaches frame 0.
	 */
	private int transformType; //0 for off, and then for powerup
	/**
	 * Health waiting to be applied: positive amounts passed to adjustHealth land here, and move()
	 * moves them into health one point per move.
	 */
	private int healthToAdd;
	/**
	 * Horizontal distance still to travel, set by moveToDeltaLocationWithX and spent by
	 * getLocationOnMoveWithRect at up to ENTITY_TYPE_BLASTER_CRAFT_MAX_MOVE per move.
	 */
	private int deltaMoveX;
	/**
	 * When true, the next reportPress releases the balls held on the craft and clears this flag,
	 * instead of taking the freeze-type release path.
	 */
	private boolean isBallGeneratedAndNotReleased;
	/**
	 * Set only when doTransformWithType starts reforming, and read in setEntityRect when the
	 * reform reaches frame 0. It is cleared before the chained doTransformWithType call, so the
	 * chain runs once.
	 */
	private int transformTypeAfterReform; //Type to switch to after it becomes off, for switching between powerups. -1111 for no switch to occur
	/**
	 * Holds only the latest request made while transforming or reforming, since a new request
	 * overwrites it. setEntityRect hands it to doTransformWithType once the state settles at
	 * NORMAL or TRANSFORMED, and clearPowerupQueue discards it.
	 */
	private int transformTypeQueue; //Type to switch to after it finishes transforming, for switching between powerups. -1111 for no switch to occur
	/**
	 * Equals transformTransformingFramesStandard plus the type's row count. Type 1 gives 1 + 7 =
	 * 8, and its transform ends when the current index reaches 7, the last row.
	 */
	private int transformTransformingFrames; //Amount of frames the transform/reform animation takes
	/**
	 * Set to 1 in the constructor: row 0 of the dimensions table keeps the base 100 x 20 size, and
	 * each type's rows start at index 1.
	 */
	private int transformTransformingFramesStandard; //Amount of frames at the start of the transformation array that is standard across most transform types
	/**
	 * While TRANSFORMED, the last this-many rows repeat. For type 4, with 15 frames and 2
	 * animating, the loop runs over indices 13 and 14; a value of 0 leaves the final frame still.
	 */
	private int transformAnimatingFrames; //Amount of frames that animate in a constant animation loop
	/**
	 * Index into transformTransformingFramesDimensions; the sprite getters treat index 0 as the
	 * plain craft.
	 */
	private int transformTransformingFramesCurrent; //Current frame the transform/reform animation is on
	/**
	 * Holds 50 points, where x is a frame's width and y its height. Row 0 is the base size and
	 * setTransformInfoWithType overwrites rows 1 upward; the longest table (type 14) reaches index
	 * 25.
	 */
	private QPoint[] transformTransformingFramesDimensions;
	/**
	 * Sheet location of the current transform frame. transformImageY moves up the sheet by each
	 * new frame's height as frames advance. transformImageYAnimReset keeps the first-frame Y, so a
	 * frame's Y can be rebuilt by subtracting the heights of rows 1 through the current index.
	 */
	private int transformImageX;
	private int transformImageY;
	private int transformImageYAnimReset;
	/**
	 * Pacing for frame steps. A step happens on a move where transformDelayCount equals
	 * transformDelay, and setEntityRect decrements the count, resetting it once it has passed 0.
	 * With the delay of 1 set in the constructor the count runs 1, 0, 1, 0, so the frame advances
	 * every second move.
	 */
	private int transformDelay, transformDelayCount;
	/**
	 * Set by getLocationOnMoveForTransformStateWithRect on the move that resized the rect for the
	 * next frame. setEntityRect reads it so the frame counter advances together with that resize
	 * and not on other moves.
	 */
	private boolean shouldProgressTransform;
	
	/**
	 * Shots left for non-automatic weapons; when a counted shot brings it to 0, fireWeaponHelper
	 * turns the weapon off with doTransformWithType(0).
	 */
	private int weaponShotCount, weaponShotCountMax;
	/**
	 * Moves left before the weapon times out (500 on each start or renewal), plus the blink
	 * counter that isRendered reads during the last 75 of them.
	 */
	private int weaponMaxTimeCount, weaponMaxTimeCountRenderDelay;
	/**
	 * Recharge countdown, started by fireWeapon from the Max value. move() lowers it to 0, runs
	 * finalizeWeaponRecharged once, and parks it at -1 until the next shot.
	 */
	private int weaponRechargeCount, weaponRechargeCountMax;
	/**
	 * Burst state: volleys left, moves between them and the current countdown. Only type 19 sets
	 * these, in fireWeapon.
	 */
	private int weaponRapidFireCount, weaponRapidFireDelay, weaponRapidFireDelayCount;
	/**
	 * Automatic-fire counter and period; a Max of 0 means the weapon fires on press instead.
	 */
	private int weaponAutomaticCount, weaponAutomaticCountMax;
	
	private int levelEndedHealthToAdd;
	
	/**
	 * Particle trail pacing for types 13 and 14; those types set both values to 20 and every other
	 * case sets them to 0.
	 */
	private int particleCntDelay, particleCntDelayMax;
 	
	/**
	 * Cache for the rect computed by getLocationOnMoveWithRect. move() clears the flag each move,
	 * the first call fills the cache and sets the flag, and later calls in the same move build
	 * their result from it.
	 */
	private boolean useRectAlreadyDetermined;
	private QRect rectAlreadyDetermined = QRect.take(0, 0, 0, 0);
	
	/**
	 * Remaining render calls of the red tint; each render lowers it by one until it reaches 0.
	 */
	private int colorRedCount;
	
	/**
	 * Balls taken off the board while their rect is changed, to be added back and committed after
	 * the loop; emptied after each batch is re-added.
	 */
	List<Entity> toAddBack = new ArrayList<Entity>();
	
	
	public int getWeaponShotCount() {
		return weaponShotCount;
	}


	public void setWeaponShotCount(int weaponShotCount) {
		this.weaponShotCount = weaponShotCount;
	}


	public int getWeaponShotCountMax() {
		return weaponShotCountMax;
	}


	public void setWeaponShotCountMax(int weaponShotCountMax) {
		this.weaponShotCountMax = weaponShotCountMax;
	}


	public int getHealthToAdd() {
		return healthToAdd;
	}


	public void setHealthToAdd(int healthToAdd) {
		this.healthToAdd = healthToAdd;
	}


	public int getDeltaMoveX() {
		return deltaMoveX;
	}


	public void setDeltaMoveX(int deltaMoveX) {
		this.deltaMoveX = deltaMoveX;
	}


	public boolean isBallGeneratedAndNotReleased() {
		return isBallGeneratedAndNotReleased;
	}


	public void setBallGeneratedAndNotReleased(boolean isBallGeneratedAndNotReleased) {
		this.isBallGeneratedAndNotReleased = isBallGeneratedAndNotReleased;
	}


	public int getTransformState() {
		return transformState;
	}


	/**
	 * Only stores the value; no frame data or counters are loaded, which is why
	 * deserializeWithProperties pairs it with setTransformInfoWithType.
	 */
	public void setTransformState(int transformState) {
		this.transformState = transformState;
	}


	public int getTransformType() {
		return transformType;
	}


	public void setTransformType(int transformType) {
		this.transformType = transformType;
	}


	public int getTransformTypeAfterReform() {
		return transformTypeAfterReform;
	}


	public void setTransformTypeAfterReform(int transformTypeAfterReform) {
		this.transformTypeAfterReform = transformTypeAfterReform;
	}
	
	
	public int getTransformTypeQueue() {
		return transformTypeQueue;
	}


	public void setTransformTypeQueue(int transformTypeQueue) {
		this.transformTypeQueue = transformTypeQueue;
	}
	

	public int getTransformTransformingFrames() {
		return transformTransformingFrames;
	}


	public void setTransformTransformingFrames(int transformTransformingFrames) {
		this.transformTransformingFrames = transformTransformingFrames;
	}


	public int getTransformTransformingFramesStandard() {
		return transformTransformingFramesStandard;
	}


	public void setTransformTransformingFramesStandard(int transformTransformingFramesStandard) {
		this.transformTransformingFramesStandard = transformTransformingFramesStandard;
	}


	public int getTransformAnimatingFrames() {
		return transformAnimatingFrames;
	}


	public void setTransformAnimatingFrames(int transformAnimatingFrames) {
		this.transformAnimatingFrames = transformAnimatingFrames;
	}


	public int getTransformTransformingFramesCurrent() {
		return transformTransformingFramesCurrent;
	}


	public void setTransformTransformingFramesCurrent(int transformTransformingFramesCurrent) {
		this.transformTransformingFramesCurrent = transformTransformingFramesCurrent;
	}


	public int getTransformImageX() {
		return transformImageX;
	}


	public void setTransformImageX(int transformImageX) {
		this.transformImageX = transformImageX;
	}


	public int getTransformImageY() {
		return transformImageY;
	}


	public void setTransformImageY(int transformImageY) {
		this.transformImageY = transformImageY;
	}


	public int getTransformImageYAnimReset() {
		return transformImageYAnimReset;
	}


	public void setTransformImageYAnimReset(int transformImageYAnimReset) {
		this.transformImageYAnimReset = transformImageYAnimReset;
	}


	public int getTransformDelay() {
		return transformDelay;
	}


	public void setTransformDelay(int transformDelay) {
		this.transformDelay = transformDelay;
	}


	public int getTransformDelayCount() {
		return transformDelayCount;
	}


	public void setTransformDelayCount(int transformDelayCount) {
		this.transformDelayCount = transformDelayCount;
	}


	public boolean isShouldProgressTransform() {
		return shouldProgressTransform;
	}


	public void setShouldProgressTransform(boolean shouldProgressTransform) {
		this.shouldProgressTransform = shouldProgressTransform;
	}


	public int getWeaponMaxTimeCount() {
		return weaponMaxTimeCount;
	}


	public void setWeaponMaxTimeCount(int weaponMaxTimeCount) {
		this.weaponMaxTimeCount = weaponMaxTimeCount;
	}


	public int getWeaponMaxTimeCountRenderDelay() {
		return weaponMaxTimeCountRenderDelay;
	}


	public void setWeaponMaxTimeCountRenderDelay(int weaponMaxTimeCountRenderDelay) {
		this.weaponMaxTimeCountRenderDelay = weaponMaxTimeCountRenderDelay;
	}

	
	public int getWeaponRechargeCount() {
		return weaponRechargeCount;
	}


	public void setWeaponRechargeCount(int weaponRechargeCount) {
		this.weaponRechargeCount = weaponRechargeCount;
	}


	public int getWeaponRechargeCountMax() {
		return weaponRechargeCountMax;
	}


	public void setWeaponRechargeCountMax(int weaponRechargeCountMax) {
		this.weaponRechargeCountMax = weaponRechargeCountMax;
	}

	
	public int getWeaponRapidFireCount() {
		return weaponRapidFireCount;
	}


	public void setWeaponRapidFireCount(int weaponRapidFireCount) {
		this.weaponRapidFireCount = weaponRapidFireCount;
	}


	public int getWeaponRapidFireDelay() {
		return weaponRapidFireDelay;
	}


	public void setWeaponRapidFireDelay(int weaponRapidFireDelay) {
		this.weaponRapidFireDelay = weaponRapidFireDelay;
	}


	public int getWeaponRapidFireDelayCount() {
		return weaponRapidFireDelayCount;
	}


	public void setWeaponRapidFireDelayCount(int weaponRapidFireDelayCount) {
		this.weaponRapidFireDelayCount = weaponRapidFireDelayCount;
	}


	public int getWeaponAutomaticCount() {
		return weaponAutomaticCount;
	}


	public void setWeaponAutomaticCount(int weaponAutomaticCount) {
		this.weaponAutomaticCount = weaponAutomaticCount;
	}


	public int getWeaponAutomaticCountMax() {
		return weaponAutomaticCountMax;
	}


	public void setWeaponAutomaticCountMax(int weaponAutomaticCountMax) {
		this.weaponAutomaticCountMax = weaponAutomaticCountMax;
	}


	public int getLevelEndedHealthToAdd() {
		return levelEndedHealthToAdd;
	}


	public void setLevelEndedHealthToAdd(int levelEndedHealthToAdd) {
		this.levelEndedHealthToAdd = levelEndedHealthToAdd;
	}


	public int getParticleCntDelay() {
		return particleCntDelay;
	}


	public void setParticleCntDelay(int particleCntDelay) {
		this.particleCntDelay = particleCntDelay;
	}


	public int getParticleCntDelayMax() {
		return particleCntDelayMax;
	}


	public void setParticleCntDelayMax(int particleCntDelayMax) {
		this.particleCntDelayMax = particleCntDelayMax;
	}
	

	public boolean isUseRectAlreadyDetermined() {
		return useRectAlreadyDetermined;
	}


	public void setUseRectAlreadyDetermined(boolean useRectAlreadyDetermined) {
		this.useRectAlreadyDetermined = useRectAlreadyDetermined;
	}


	/**
	 * Returns the held instance itself; the craft keeps ownership and releases it when a new rect
	 * is stored.
	 */
	public QRect getRectAlreadyDetermined() {
		return rectAlreadyDetermined;
	}


	/**
	 * Takes ownership of the passed rect. The previous one is passed to QRect.release first, so
	 * any reference to it obtained earlier must not be used afterward.
	 */
	public void setRectAlreadyDetermined(QRect rectAlreadyDetermined) {
		if (this.rectAlreadyDetermined != null) {
			QRect.release(this.rectAlreadyDetermined);
		}
		this.rectAlreadyDetermined = rectAlreadyDetermined;
	}
	

	public int getColorRedCount() {
		return colorRedCount;
	}


	public void setColorRedCount(int colorRedCount) {
		this.colorRedCount = colorRedCount;
	}


	/**
	 * Convenience constructor placing the craft at (0, 0).
	 */
	public Blaster_EntityCraft(EntityFactory _entityFactory,
			BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0);
	}

	
	/**
	 * Builds a fresh craft rather than resetting this one. vars[0] and vars[1] give x and y, and a
	 * shorter array leaves the missing coordinates at 0, so an empty array yields a craft at (0,
	 * 0).
	 */
	@Override
	public Entity reinitialize(EntityFactory _entityFactory,
			BoardController _boardController, int[] _vars) {

		int _varsCount = _vars.length;

		int _x = 0;
		int _y = 0;

		if (_varsCount > 0) {
			_x = _vars[0];
		}
		if (_varsCount > 1) {
			_y = _vars[1];
		}

		return new Blaster_EntityCraft(_entityFactory, _boardController,
				_x, _y);
	}


	/**
	 * Writes the craft's counters on top of the superclass properties. Booleans are written as "1"
	 * or "0", so deserializeWithProperties can parse every value with Integer.parseInt. The keys
	 * match the ones that method reads.
	 */
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {

		super.serializeWithProperties(_properties);
		
		_properties.put("transformState", String.valueOf(getTransformState()));
		_properties.put("transformType", String.valueOf(getTransformType()));
		_properties.put("healthToAdd", String.valueOf(getHealthToAdd()));
		_properties.put("deltaMoveX", String.valueOf(getDeltaMoveX()));
		_properties.put("isBallGeneratedAndNotReleased", String.valueOf(isBallGeneratedAndNotReleased() ? 1 : 0));
		_properties.put("transformTypeAfterReform", String.valueOf(getTransformTypeAfterReform()));
		_properties.put("transformTypeQueue", String.valueOf(getTransformTypeQueue()));
		_properties.put("transformTransformingFrames", String.valueOf(getTransformTransformingFrames()));
		_properties.put("transformAnimatingFrames", String.valueOf(getTransformAnimatingFrames()));
		_properties.put("transformTransformingFramesCurrent", String.valueOf(getTransformTransformingFramesCurrent()));
		_properties.put("transformImageX", String.valueOf(getTransformImageX()));
		_properties.put("transformImageY", String.valueOf(getTransformImageY()));
		_properties.put("transformImageYAnimReset", String.valueOf(getTransformImageYAnimReset()));
		_properties.put("transformDelay", String.valueOf(getTransformDelay()));
		_properties.put("transformDelayCount", String.valueOf(getTransformDelayCount()));
		_properties.put("shouldProgressTransform", String.valueOf(isShouldProgressTransform() ? 1 : 0));
		_properties.put("weaponShotCount", String.valueOf(getWeaponShotCount()));
		_properties.put("weaponShotCountMax", String.valueOf(getWeaponShotCountMax()));
		_properties.put("weaponMaxTimeCount", String.valueOf(getWeaponMaxTimeCount()));
		_properties.put("weaponMaxTimeCountRenderDelay", String.valueOf(getWeaponMaxTimeCountRenderDelay()));
		_properties.put("weaponRechargeCount", String.valueOf(getWeaponRechargeCount()));
		_properties.put("weaponRechargeCountMax", String.valueOf(getWeaponRechargeCountMax()));
		_properties.put("weaponRapidFireCount", String.valueOf(getWeaponRapidFireCount()));
		_properties.put("weaponRapidFireDelay", String.valueOf(getWeaponRapidFireDelay()));
		_properties.put("weaponRapidFireDelayCount", String.valueOf(getWeaponRapidFireDelayCount()));
		_properties.put("weaponAutomaticCount", String.valueOf(getWeaponAutomaticCount()));
		_properties.put("weaponAutomaticCountMax", String.valueOf(getWeaponAutomaticCountMax()));
		_properties.put("levelEndedHealthToAdd", String.valueOf(getLevelEndedHealthToAdd()));
		_properties.put("particleCntDelay", String.valueOf(getParticleCntDelay()));
		_properties.put("particleCntDelayMax", String.valueOf(getParticleCntDelayMax()));
		_properties.put("useRectAlreadyDetermined", String.valueOf(isUseRectAlreadyDetermined() ? 1 : 0));
		
		// The cached rect's float fields are cast to int here, so a fractional position comes back
		// truncated toward zero.
		QRect rect = getRectAlreadyDetermined();
		_properties.put("rectAlreadyDeterminedX", String.valueOf((int)rect.x));
		_properties.put("rectAlreadyDeterminedY", String.valueOf((int)rect.y));
		_properties.put("rectAlreadyDeterminedWidth", String.valueOf((int)rect.width));
		_properties.put("rectAlreadyDeterminedHeight", String.valueOf((int)rect.height));
		
		_properties.put("colorRedCount", String.valueOf(getColorRedCount()));
	}


	/**
	 * Order matters here. transformType is read first, the state is forced to NORMAL, and
	 * setTransformInfoWithType rebuilds the frame table, image location and weapon defaults for
	 * that type. Only then are the saved state and counters read over those defaults. A missing
	 * key keeps the current value, and a malformed number makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {

		super.deserializeWithProperties(_properties);
	
		//transformType
		String transformTypeStr = _properties.get("transformType");
		if (transformTypeStr != null) {
			setTransformType(Integer.parseInt(transformTypeStr));
		}
		// With the state NORMAL, isNotReapplied is true, so the frame rows are reloaded even when
		// the saved type equals the current one; type 7 also plays its sound during this call.
		setTransformState(CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL);
		setTransformInfoWithType(getTransformType());
		
		//transformState
		String transformStateStr = _properties.get("transformState");
		// The saved state replaces the forced NORMAL only after the frame data for the type is in
		// place.
		if (transformStateStr != null) {
			setTransformState(Integer.parseInt(transformStateStr));
		}
		
		//healthToAdd
		String healthToAddStr = _properties.get("healthToAdd");
		if (healthToAddStr != null) {
			setHealthToAdd(Integer.parseInt(healthToAddStr));
		}
		
		//deltaMoveX
		String deltaMoveXStr = _properties.get("deltaMoveX");
		if (deltaMoveXStr != null) {
			setDeltaMoveX(Integer.parseInt(deltaMoveXStr));
		}
		
		//isBallGeneratedAndNotReleased
		String isBallGeneratedAndNotReleasedStr = _properties.get("isBallGeneratedAndNotReleased");
		if (isBallGeneratedAndNotReleasedStr != null) {
			// Only the number 1 restores true; any other number gives false.
			setBallGeneratedAndNotReleased(Integer.parseInt(isBallGeneratedAndNotReleasedStr) == 1);
		}
		
		//transformTypeAfterReform
		String transformTypeAfterReformStr = _properties.get("transformTypeAfterReform");
		if (transformTypeAfterReformStr != null) {
			setTransformTypeAfterReform(Integer.parseInt(transformTypeAfterReformStr));
		}
		
		//transformTypeQueue
		String transformTypeQueueStr = _properties.get("transformTypeQueue");
		if (transformTypeQueueStr != null) {
			setTransformTypeQueue(Integer.parseInt(transformTypeQueueStr));
		}

		//transformTransformingFrames
		String transformTransformingFramesStr = _properties.get("transformTransformingFrames");
		if (transformTransformingFramesStr != null) {
			setTransformTransformingFrames(Integer.parseInt(transformTransformingFramesStr));
		}

		//transformAnimatingFrames
		String transformAnimatingFramesStr = _properties.get("transformAnimatingFrames");
		if (transformAnimatingFramesStr != null) {
			setTransformAnimatingFrames(Integer.parseInt(transformAnimatingFramesStr));
		}

		//transformTransformingFramesCurrent
		String transformTransformingFramesCurrentStr = _properties.get("transformTransformingFramesCurrent");
		if (transformTransformingFramesCurrentStr != null) {
			setTransformTransformingFramesCurrent(Integer.parseInt(transformTransformingFramesCurrentStr));
		}

		//transformImageX
		String transformImageXStr = _properties.get("transformImageX");
		if (transformImageXStr != null) {
			setTransformImageX(Integer.parseInt(transformImageXStr));
		}

		//transformImageY
		String transformImageYStr = _properties.get("transformImageY");
		if (transformImageYStr != null) {
			setTransformImageY(Integer.parseInt(transformImageYStr));
		}

		//transformImageYAnimReset
		String transformImageYAnimResetStr = _properties.get("transformImageYAnimReset");
		if (transformImageYAnimResetStr != null) {
			setTransformImageYAnimReset(Integer.parseInt(transformImageYAnimResetStr));
		}

		//transformDelay
		String transformDelayStr = _properties.get("transformDelay");
		if (transformDelayStr != null) {
			setTransformDelay(Integer.parseInt(transformDelayStr));
		}

		//transformDelayCount
		String transformDelayCountStr = _properties.get("transformDelayCount");
		if (transformDelayCountStr != null) {
			setTransformDelayCount(Integer.parseInt(transformDelayCountStr));
		}

		//shouldProgressTransform
		String shouldProgressTransformStr = _properties.get("shouldProgressTransform");
		if (shouldProgressTransformStr != null) {
			setShouldProgressTransform(Integer.parseInt(shouldProgressTransformStr) == 1);
		}

		//weaponShotCount
		String weaponShotCountStr = _properties.get("weaponShotCount");
		if (weaponShotCountStr != null) {
			setWeaponShotCount(Integer.parseInt(weaponShotCountStr));
		}

		//weaponShotCountMax
		String weaponShotCountMaxStr = _properties.get("weaponShotCountMax");
		if (weaponShotCountMaxStr != null) {
			setWeaponShotCountMax(Integer.parseInt(weaponShotCountMaxStr));
		}

		//weaponMaxTimeCount
		String weaponMaxTimeCountStr = _properties.get("weaponMaxTimeCount");
		if (weaponMaxTimeCountStr != null) {
			setWeaponMaxTimeCount(Integer.parseInt(weaponMaxTimeCountStr));
		}

		//weaponMaxTimeCountRenderDelay
		String weaponMaxTimeCountRenderDelayStr = _properties.get("weaponMaxTimeCountRenderDelay");
		if (weaponMaxTimeCountRenderDelayStr != null) {
			setWeaponMaxTimeCountRenderDelay(Integer.parseInt(weaponMaxTimeCountRenderDelayStr));
		}

		//weaponRechargeCount
		String weaponRechargeCountStr = _properties.get("weaponRechargeCount");
		if (weaponRechargeCountStr != null) {
			setWeaponRechargeCount(Integer.parseInt(weaponRechargeCountStr));
		}

		//weaponRechargeCountMax
		String weaponRechargeCountMaxStr = _properties.get("weaponRechargeCountMax");
		if (weaponRechargeCountMaxStr != null) {
			setWeaponRechargeCountMax(Integer.parseInt(weaponRechargeCountMaxStr));
		}

		//weaponRapidFireCount
		String weaponRapidFireCountStr = _properties.get("weaponRapidFireCount");
		if (weaponRapidFireCountStr != null) {
			setWeaponRapidFireCount(Integer.parseInt(weaponRapidFireCountStr));
		}

		//weaponRapidFireDelay
		String weaponRapidFireDelayStr = _properties.get("weaponRapidFireDelay");
		if (weaponRapidFireDelayStr != null) {
			setWeaponRapidFireDelay(Integer.parseInt(weaponRapidFireDelayStr));
		}

		//weaponRapidFireDelayCount
		String weaponRapidFireDelayCountStr = _properties.get("weaponRapidFireDelayCount");
		if (weaponRapidFireDelayCountStr != null) {
			setWeaponRapidFireDelayCount(Integer.parseInt(weaponRapidFireDelayCountStr));
		}

		//weaponAutomaticCount
		String weaponAutomaticCountStr = _properties.get("weaponAutomaticCount");
		if (weaponAutomaticCountStr != null) {
			setWeaponAutomaticCount(Integer.parseInt(weaponAutomaticCountStr));
		}

		//weaponAutomaticCountMax
		String weaponAutomaticCountMaxStr = _properties.get("weaponAutomaticCountMax");
		if (weaponAutomaticCountMaxStr != null) {
			setWeaponAutomaticCountMax(Integer.parseInt(weaponAutomaticCountMaxStr));
		}

		//levelEndedHealthToAdd
		String levelEndedHealthToAddStr = _properties.get("levelEndedHealthToAdd");
		if (levelEndedHealthToAddStr != null) {
			setLevelEndedHealthToAdd(Integer.parseInt(levelEndedHealthToAddStr));
		}

		//particleCntDelay
		String particleCntDelayStr = _properties.get("particleCntDelay");
		if (particleCntDelayStr != null) {
			setParticleCntDelay(Integer.parseInt(particleCntDelayStr));
		}

		//particleCntDelayMax
		String particleCntDelayMaxStr = _properties.get("particleCntDelayMax");
		if (particleCntDelayMaxStr != null) {
			setParticleCntDelayMax(Integer.parseInt(particleCntDelayMaxStr));
		}

		//useRectAlreadyDetermined
		String useRectAlreadyDeterminedStr = _properties.get("useRectAlreadyDetermined");
		if (useRectAlreadyDeterminedStr != null) {
			setUseRectAlreadyDetermined(Integer.parseInt(useRectAlreadyDeterminedStr) == 1);
		}
		
		//rectAlreadyDetermined
		int x = (int)rectAlreadyDetermined.x;
		// Coordinates start from the current cached rect, so a missing key keeps that one field;
		// the four values are then wrapped in a new rect.
		int y = (int)rectAlreadyDetermined.y;
		int w = (int)rectAlreadyDetermined.width;
		int h = (int)rectAlreadyDetermined.height;
		
		String rectAlreadyDeterminedXStr = _properties.get("rectAlreadyDeterminedX");
		if (rectAlreadyDeterminedXStr != null) {
			x = (Integer.parseInt(rectAlreadyDeterminedXStr));
		}
		String rectAlreadyDeterminedYStr = _properties.get("rectAlreadyDeterminedY");
		if (rectAlreadyDeterminedYStr != null) {
			y = (Integer.parseInt(rectAlreadyDeterminedYStr));
		}
		String rectAlreadyDeterminedWidthStr = _properties.get("rectAlreadyDeterminedWidth");
		if (rectAlreadyDeterminedWidthStr != null) {
			w = (Integer.parseInt(rectAlreadyDeterminedWidthStr));
		}
		String rectAlreadyDeterminedHeightStr = _properties.get("rectAlreadyDeterminedHeight");
		if (rectAlreadyDeterminedHeightStr != null) {
			h = (Integer.parseInt(rectAlreadyDeterminedHeightStr));
		}
		
		// The setter releases the old cached rect and keeps this new one.
		this.setRectAlreadyDetermined(QRect.take(x, y, w, h));
		
		//colorRedCount
		String colorRedCountStr = _properties.get("colorRedCount");
		if (colorRedCountStr != null) {
			setColorRedCount(Integer.parseInt(colorRedCountStr));
		}
		
		// Makes entityRectOldLocation match the restored rect; moveBallsFroozenByCraftHorizontally
		// measures the craft's shift from that location.
		setEntityRectOldLocation(QRect.take(getEntityRect()));
	}

	
	/**
	 * Passes a 100 x 20 rect at (_x, _y), the plain sprite's size and sheet location, and the
	 * health constants to Blaster_Entity, then sets the transform defaults below.
	 */
	public Blaster_EntityCraft(EntityFactory _entityFactory, BoardController _boardController,
			int _x, int _y) {
		super(_entityFactory, _boardController,
				11, 3, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_CRAFT_WIDTH, ENTITY_TYPE_BLASTER_CRAFT_HEIGHT),
				90, null, 1, -1111, 8, false, false, 0, 0, -1, -1, 0, 0, -1111, -1111, -1111, true,
				ENTITY_TYPE_BLASTER_CRAFT_SPRITE_WIDTH, ENTITY_TYPE_BLASTER_CRAFT_SPRITE_HEIGHT, ENTITY_TYPE_BLASTER_CRAFT_SPRITE_X, ENTITY_TYPE_BLASTER_CRAFT_SPRITE_Y, true, 0.99f, 0,
				false, 0, 0.99f, -1111, 0, 0, false, 0, false, 0,
				ENTITY_TYPE_BLASTER_CRAFT_HEALTH_MAX, ENTITY_TYPE_BLASTER_CRAFT_HEALTH_MAX, ENTITY_TYPE_BLASTER_CRAFT_HEALTH_REJUVENATE_AMOUNT, ENTITY_TYPE_BLASTER_CRAFT_HEALTH_REJUVENATE_DELAY, 0,
				true, 3, 3);

		// Starts plain with no type and an empty queue, where -1111 marks nothing queued.
		setTransformState(CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL);
		setTransformType(0);
		setTransformTypeQueue(-1111);
		setTransformTransformingFramesStandard(1);
		
		// Fills every slot up front, so setTransformInfoWithType can overwrite rows with set()
		// without allocating.
		transformTransformingFramesDimensions = new QPoint[50];
		for (int i = 0; i < transformTransformingFramesDimensions.length; i++) {
			transformTransformingFramesDimensions[i] = QPoint.take(0, 0);
		}
		// Row 0 is the base size. Reforming's last step reads it, which returns the craft to 100 x
		// 20.
		transformTransformingFramesDimensions[0].set(ENTITY_TYPE_BLASTER_CRAFT_SPRITE_WIDTH, ENTITY_TYPE_BLASTER_CRAFT_SPRITE_HEIGHT);
		// A delay of 1 makes frames advance on every second move, as traced on transformDelay.
		setTransformDelay(1);
	}
	
	
	/**
	 * Loads one transform type's data. When the craft is already TRANSFORMED with the same type,
	 * isNotReapplied is false: the rows, frame count and image location are left alone so the
	 * running animation is undisturbed. The weapon and particle counters are still reset, which is
	 * how a repeated request for the same type refills them. Any other call rewrites the rows from
	 * index transformTransformingFramesStandard and sets the image origin. Types with no case,
	 * including 0, change nothing here except possibly transformImageYAnimReset.
	 */
	public void setTransformInfoWithType(int _transformType) {
		
		boolean isNotReapplied = (transformState != CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED || _transformType != transformType);
		// Number of rows written for the type; the total frame count adds
		// transformTransformingFramesStandard, so 7 rows make 8 frames counting the base row.
		int amountOfFrames = 0;
		
		switch (_transformType) {
			
			// Type 1 shrinks from 94 to 58 pixels wide in steps of 6 over 8 frames and has no
			// weapon, so every counter is set to 0.
			case 1:				
				if (isNotReapplied) {
					amountOfFrames = 7;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(94, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(88, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(82, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(76, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(70, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(64, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(58, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_TINY_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_TINY_Y;
				}
				// These resets also run on renewal, so they discard spent shots and any automatic
				// countdown in progress.
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;			
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
			
			// Type 2 widens from 108 to 150 over 10 frames, repeating 150 for the last row, and
			// carries no weapon.
			case 2:				
				if (isNotReapplied) {
					amountOfFrames = 9;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(108, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(114, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(126, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(132, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(136, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(144, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(150, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(150, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_ENLARGE_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_ENLARGE_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;
				particleCntDelay = 0;
				particleCntDelayMax = 0;	
				break;
			
			// Types 3 and 19 share one 12-frame table that narrows to 82, then widens to 128 and
			// grows to 22 high. fireWeaponHelper sends both types to helperFireCannons. For type
			// 19, fireWeapon turns the single shot into a four-volley burst.
			case 3:
			case 19:
				if (isNotReapplied) {
					amountOfFrames = 11;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(92, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(82, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(91, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(108, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(116, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(124, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(128, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(128, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(128, 22);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_CANNONS_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_CANNONS_Y;
				}
				// One shot: once it is counted, fireWeaponHelper calls doTransformWithType(0) and
				// the craft starts reforming.
				weaponShotCountMax = 1;
				weaponShotCount = 1;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 4 takes 15 frames and, with 2 animating frames, keeps looping rows 13 and 14
			// while transformed. It has no shot counters; instead, reportPress releases the balls
			// held on the craft.
			case 4:				
				if (isNotReapplied) {
					amountOfFrames = 14;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 2;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(88, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(86, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(90, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(94, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(98, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(98, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(98, 27);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_FREEZE_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_FREEZE_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Types 5 and 20 share a 14-frame table widening to 128 and differ only in the
			// automatic period. The counter starts at its maximum, so the first automatic volley
			// comes on the first transformed move.
			case 5:
			case 20:
				if (isNotReapplied) {
					amountOfFrames = 13;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(108, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(114, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(124, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(126, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(128, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(128, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(128, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(128, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(128, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_GUNS_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_GUNS_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				// After each volley the counter restarts at 0, so type 5 fires every 19 moves and
				// type 20 every 11.
				weaponAutomaticCountMax = (_transformType == 20) ? 10 : 18;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Types 6 and 18 share a 9-frame table widening to 122 and get one shot each;
			// helperFireLaser adds side lasers only for type 18.
			case 6:
			case 18:
				if (isNotReapplied) {
					amountOfFrames = 8;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(106, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(112, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(118, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(122, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_LASER_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_LASER_Y;
				}
				weaponShotCountMax = 1;
				weaponShotCount = 1;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 7 plays its sound on every call, so renewing the type, deserializing it or
			// starting it after a reform all play it again. Its 24-frame table ends in an 8-frame
			// loop over indices 16 to 23 while transformed, and it has no weapon counters.
			case 7:
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(110);
				if (isNotReapplied) {
					amountOfFrames = 23;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 8;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(88, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(86, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(90, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(94, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(102, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(106, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(108, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(112, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(114, 21);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(118, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(116, 23);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 14].set(120, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 15].set(120, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 16].set(120, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 17].set(120, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 18].set(120, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 19].set(120, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 20].set(120, 26);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 21].set(120, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 22].set(120, 28);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_PULSATOR_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_PULSATOR_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 8 shrinks in steps of 6 from 94 to 40 over 11 frames and has no weapon.
			case 8:				
				if (isNotReapplied) {
					amountOfFrames = 10;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(94, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(88, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(82, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(76, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(70, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(64, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(58, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(52, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(46, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(40, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_TINY_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_TINY_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 9 widens from 108 to 198 over 16 frames and has no weapon.
			case 9:				
				if (isNotReapplied) {
					amountOfFrames = 15;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(108, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(114, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(126, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(132, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(136, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(144, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(150, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(150, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(158, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(166, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(174, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(182, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(190, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 14].set(198, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_ENLARGE_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_ENLARGE_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 10 narrows to 82, then widens to 234 over 17 frames, and has one shot fired
			// through helperFireCannons2.
			case 10:				
				if (isNotReapplied) {
					amountOfFrames = 16;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(92, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(82, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(106, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(134, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(146, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(158, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(172, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(184, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(196, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(210, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(222, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 14].set(234, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 15].set(234, 20);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_CANNONS_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_CANNONS_Y;
				}
				weaponShotCountMax = 1;
				weaponShotCount = 1;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 11 follows type 4's shape with three more held rows: 18 frames looping indices
			// 16 and 17. It has one shot, fired through helperFireFreeze2.
			case 11:				
				if (isNotReapplied) {
					amountOfFrames = 17;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 2;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(88, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(86, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(90, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(94, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(98, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(98, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 14].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 15].set(98, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 16].set(98, 27);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_FREEZE_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_FREEZE_Y;
				}
				weaponShotCountMax = 1;
				weaponShotCount = 1;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 12 takes 12 frames up to 132 x 28 and fires automatically every 11 moves
			// (period 10), three bullets per volley through helperFireGuns.
			case 12:				
				if (isNotReapplied) {
					amountOfFrames = 11;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(92, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(82, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(90, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(98, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(110, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(132, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(132, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(132, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(132, 28);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_GUNS_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_GUNS_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 10;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 13 keeps a 100-pixel width and grows to 38 high over 23 frames, looping the
			// last 7 (indices 16 to 22). It has one shot through helperFireLaser2. The particle
			// delay of 20 makes move() emit a trail particle on the first transformed move and
			// then every 21 moves.
			case 13:				
				if (isNotReapplied) {
					amountOfFrames = 22;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 7;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(100, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(100, 24);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(100, 26);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(100, 30);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(100, 32);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(100, 34);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(100, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(100, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(100, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(100, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(100, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 14].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 15].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 16].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 17].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 18].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 19].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 20].set(100, 38);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 21].set(100, 38);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_LASER_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_LASER_Y;
				}
				weaponShotCountMax = 1;
				weaponShotCount = 1;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 20;
				particleCntDelayMax = 20;
				break;
				
			// Type 14 grows to 122 wide, then pulses between 31 and 36 high over 26 frames with an
			// 11-frame loop (indices 15 to 25). It has no shot counters. Its particle pacing
			// matches type 13, but move() emits two particles, one 15 pixels in from each side.
			// Balls it releases get setPowerupPulsator.
			case 14:				
				if (isNotReapplied) {
					amountOfFrames = 25;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 11;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(106, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(112, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(118, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(120, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(122, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(122, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(122, 23);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(122, 26);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(122, 29);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(122, 30);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 13].set(122, 31);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 14].set(122, 35);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 15].set(122, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 16].set(122, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 17].set(122, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 18].set(122, 35);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 19].set(122, 31);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 20].set(122, 35);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 21].set(122, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 22].set(122, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 23].set(122, 36);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 24].set(122, 35);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_PULSATOR_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_2_PULSATOR_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 20;
				particleCntDelayMax = 20;
				break;
				
			// Type 15 takes 10 frames up to 136 x 24 and allows five shots of helperFireCannons3.
			// Each shot is followed by a 40-move recharge before the next is allowed, and the
			// fifth shot starts the reform.
			case 15:				
				if (isNotReapplied) {
					amountOfFrames = 9;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(106, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(112, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(118, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(124, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(130, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(136, 24);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_CANNONS_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_CANNONS_Y;
				}
				weaponShotCountMax = 5;
				weaponShotCount = 5;
				weaponRechargeCountMax = 40;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 16 widens to 170 and grows to 28 high over 14 frames. It fires nine bullets
			// automatically every 11 moves through helperFireGuns3.
			case 16:				
				if (isNotReapplied) {
					amountOfFrames = 13;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(108, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(116, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(124, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(132, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(140, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(148, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(156, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(164, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(170, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(170, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(170, 22);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(170, 25);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 12].set(170, 28);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_GUNS_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_GUNS_Y;
				}
				weaponShotCountMax = 0;
				weaponShotCount = 0;
				weaponRechargeCountMax = 0;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 10;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Type 17 takes 13 frames ending at 90 x 29 and allows ten helperFirePulsator3 shots,
			// with the same 40-move recharge as type 15.
			case 17:				
				if (isNotReapplied) {
					amountOfFrames = 12;
					transformTransformingFrames = transformTransformingFramesStandard + amountOfFrames;			
					transformAnimatingFrames = 0;
					
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 0].set(100, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 1].set(96, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 2].set(90, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 3].set(90, 20);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 4].set(90, 23);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 5].set(90, 27);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 6].set(90, 29);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 7].set(90, 29);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 8].set(90, 29);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 9].set(90, 29);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 10].set(90, 29);
					transformTransformingFramesDimensions[transformTransformingFramesStandard + 11].set(90, 29);
					
					transformImageX = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_PULSATOR_X;
					transformImageY = ENTITY_TYPE_BLASTER_CRAFT_SPRITE_POWERUP_3_PULSATOR_Y;
				}
				weaponShotCountMax = 10;
				weaponShotCount = 10;
				weaponRechargeCountMax = 40;
				weaponRechargeCount = 0;
				weaponAutomaticCountMax = 0;
				weaponAutomaticCount = weaponAutomaticCountMax;	
				particleCntDelay = 0;
				particleCntDelayMax = 0;
				break;
				
			// Unknown types, including 0, leave every field here untouched.
			default:
				break;
		}	
		
		// Records this type's first-frame Y; the reforming and looping branches of setEntityRect
		// rebuild transformImageY from it.
		if (isNotReapplied) {
			transformImageYAnimReset = transformImageY;
		}
	}
	
	
	/**
	 * Drops a pending request; transformTypeAfterReform is a separate field and is left as it is.
	 */
	public void clearPowerupQueue() {
		transformTypeQueue = -1111;
	}
	
	
	/**
	 * Entry point for starting, renewing or ending a transform, where 0 asks for the plain craft.
	 * From NORMAL, a non-zero type starts transforming. From TRANSFORMED, the same type renews and
	 * any other type starts reforming, remembering where to go next. While transforming or
	 * reforming, the request is only queued.
	 */
	public void doTransformWithType(int _transformType) {
		
		//is it off?
		if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL) {
			// A request for 0 while already plain is ignored.
			if (_transformType != 0) {
				transformType = _transformType;
				transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING;
				setTransformInfoWithType(_transformType);
				// Frame 0 is the base row, so the first step moves to row 1.
				transformTransformingFramesCurrent = 0;
				// Setting the count equal to the delay makes the very next move take a frame step.
				transformDelayCount = transformDelay;
				// The timeout counts down only while TRANSFORMED, so the transform animation does
				// not use it up.
				weaponMaxTimeCount = 500;
			}
		}
		//nope.. it is not off!
		else {
			//is it on?
			if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
				
				//same transformation state?
				if (_transformType == transformType) { 
					//renew time
					setTransformInfoWithType(_transformType);
					// Renewal: setTransformInfoWithType has just refilled the counters without
					// touching the frames, and the timeout restarts at 500.
					transformDelayCount = transformDelay;
					weaponMaxTimeCount = 500;
				}
				else {
					// Called before transformState changes, while transformType still names the
					// outgoing weapon, so types 4 and 11 can release their balls.
					reformingAboutToStart();
					// -1111 means stop at NORMAL when reforming finishes; any other value is
					// started from there by setEntityRect.
					transformTypeAfterReform = (_transformType == 0) ? -1111 : _transformType;
					transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING;
					// Reforming walks the table backward from the last row down to row 0.
					transformTransformingFramesCurrent = transformTransformingFrames - 1;
					transformDelayCount = transformDelay;
					weaponRechargeCount = 0; //reset recharge time if they didn't finish recharging
					// setTransformInfoWithType never touches the rapid-fire fields, so clearing
					// them here keeps a leftover burst from carrying into the next type.
					weaponRapidFireDelayCount = 0;
					weaponRapidFireDelay = 0;
					weaponRapidFireCount = 0;
					weaponShotCountMax = 0;
					weaponShotCount = 0;
				}
			}
			//no.. it's transforming or reforming!
			else {
				// A later request overwrites an earlier queued one, so only the last is kept.
				transformTypeQueue = _transformType; //queue transform type
			}
		}
	}
	

	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		// The effects run only when doApplyHealth is set and health is 0 or less. Every call,
		// effects or not, still clears the board's main entity and defers to the superclass.
		if (doApplyHealth && health <= 0) {
			boardController.screenShakeWithSize(12);
			boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorRedRGB));
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(126);
			
			//explode some explosion particles		
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/2 - 3), (int)entityRect.y, 90, 0, 0, 4, true);
			// Explosions sit at the left third, middle and right third of the top edge, each
			// shifted 3 pixels left, and particle rings follow around matching points.
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/3 - 3), (int)entityRect.y, 90, 0, 0, 4, true);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/3*2 - 3), (int)entityRect.y, 90, 0, 0, 4, true);
			Blaster_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/3 - 3), (int)(entityRect.y + entityRect.height/3 - 3), 3, true, 1, 0, 20);
			Blaster_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/2 - 3), (int)(entityRect.y + entityRect.height/2 - 3), 0, true, 1, 0, 20);
			Blaster_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/3*2 - 3), (int)(entityRect.y + entityRect.height/3*2 - 3), 3, true, 1, 0, 20);
			Blaster_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/2 - 3), (int)(entityRect.y + entityRect.height/2 - 3), 0, true, 1, 0, 20);
			
			//destroy all balls along with the craft
			List<Entity> entitiesBall = boardController.getEntitiesWithInteractiveType(3);
			// Every entity of interactive type 3 with entity type 8 is destroyed along with the
			// craft; the list is checked for null first.
			if (entitiesBall != null) {
				Iterator<Entity> iterator = entitiesBall.iterator();
				while (iterator.hasNext()) {
					Entity entity = iterator.next();
					if (entity.getEntityType() == 8) {
						entity.destroyEntityWithExplode(true, true, 90, 0);
					}
				}
			}
			
		}
		
		// Runs for every destroy call, so the board stops treating this craft as its main entity
		// even when no explosion ran.
		boardController.setMainEntity(null);
		super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
	}
	

	/**
	 * Positive amounts are deferred into healthToAdd and fed in by move(); zero or negative ones
	 * go straight to the superclass. For example, 5 at 97 of 100 health adds one point per move
	 * for three moves, and on the fourth move the full health clears the remaining 2.
	 */
	@Override
	public void adjustHealth(int _health) {
		if (_health > 0) {
			healthToAdd += _health;
		}
		else {
			super.adjustHealth(_health);
		}
	}
	

	/**
	 * A dead craft is destroyed before anything else. Otherwise particles and health come first,
	 * then demo presses and automatic fire, then the weapon timers, and super.move() last.
	 */
	@Override
	public void move() {
		
		// Clears the cache so getLocationOnMoveWithRect recomputes the rect during this move.
		useRectAlreadyDetermined = false;
		
		// Zero or negative health destroys the craft and skips everything else, including
		// super.move().
		if (health <= 0) {
			destroyEntityWithExplode(true, true, 90, 0);
		}
		else {
			
			//emit particles while transformed
			if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
				// Trail particles appear only while fully transformed; particleCntDelay starts at
				// 20, so the first particle comes at once.
				if (transformType == 13) {
					if (particleCntDelay++ >= particleCntDelayMax) {
						particleCntDelay = 0;
						// nextInt(6) - 3 gives an offset from -3 to 2 pixels around the middle of
						// the craft.
						Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width/2 + (random.nextInt(6) - 3)), (int)(entityRect.y + entityRect.height - 10), 90, 0, 0);
					}
				}
				else if (transformType == 14) {
					if (particleCntDelay++ >= particleCntDelayMax) {
						particleCntDelay = 0;
						Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + 15 + (random.nextInt(6) - 3)), (int)(entityRect.y + entityRect.height - 10), 90, 2, 2, 1, 2);
						Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width - 15 + (random.nextInt(6) - 3)), (int)(entityRect.y + entityRect.height - 10), 90, 2, 2, 1, 2);
					}
				}
			}
			
			//rejuvenate health
			if (healthToAdd > 0) {
				// Health rises one point per move; once it reaches healthMax, the rest of
				// healthToAdd is dropped.
				if (health >= healthMax) {
					healthToAdd = 0;
				}
				else {
					healthToAdd--;
					super.adjustHealth(ENTITY_TYPE_BLASTER_CRAFT_HEALTH_REJUVENATE_AMOUNT);
				}
			}
			
			//in game mode 0 the craft presses on its own now and then
			if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO) {
				// In demo mode, presses happen when a shot is possible, or for types 4 and 11,
				// whose presses release balls. nextInt(40) <= 1 matches 2 of 40 values, so a press
				// comes about one move in 20.
				if (canFireWeapon() || transformType == 4 || transformType == 11) {
					if (random.nextInt(40) <= 1) {
						reportPress();
					}
				}
			}
			
			//automatic weapons fire on their own
			if (weaponAutomaticCountMax > 0) {
				// The count starts at its maximum, so the increment takes it past the maximum on
				// the first transformed move. After that it fires every max + 1 moves, e.g. every
				// 11 for a maximum of 10.
				if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED && ++weaponAutomaticCount > weaponAutomaticCountMax) {
					weaponAutomaticCount = 0;
					fireWeapon();
				}
			}
			
			//Handle recharging and timing out for weapons
			if (!boardController.isGameLevelIsCountDownToStart() || (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO)) { 
				
				// Timers pause while the level counts down to start, except in demo mode, where
				// they always run.
				if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
					
					//Time out for weapon?
					if (--weaponMaxTimeCount <= 0) {
						
						// At timeout a sound plays and doTransformWithType(0) starts reforming;
						// the recharge and burst handling is skipped for that move.
						boardController.setPlaySoundOverridePerformanceFix();
						boardController.playSoundWithId(114);
						
						doTransformWithType(0);
					}
					else {
						
						//Just play with the flashing when the weapon times out
						if (weaponMaxTimeCount < 75) {
							// In the last 75 moves this counter runs from 10 down to 1 and wraps.
							// isRendered dims the craft while it is above 5, so the craft blinks
							// in five-move halves.
							if (--weaponMaxTimeCountRenderDelay <= 0) {
								weaponMaxTimeCountRenderDelay = 10;
							}
						}
						
						//handle recharging or rapid fire
						if (weaponRapidFireCount > 0) {
							// A running burst fires one volley each time its countdown reaches 0,
							// that is every weaponRapidFireDelay moves. Recharging waits until the
							// burst is over.
							if (--weaponRapidFireDelayCount <= 0) {
								weaponRapidFireDelayCount = weaponRapidFireDelay;
								weaponRapidFireCount--;
								fireWeaponHelper();
							}
						}
						else {
							//Apply recharging if we need to
							if (weaponRechargeCount > 0) { weaponRechargeCount--; }
							
							//The weapon is fully recharged
							if (weaponRechargeCount == 0) {
								// The first time the count reaches 0, the ready sound plays for
								// touch-fire types and the count is parked at -1 so the sound is
								// not repeated. The setup leaves the count at 0, so this also runs
								// on the first transformed move.
								finalizeWeaponRecharged();
								weaponRechargeCount = -1;
							}
						}
					}
				}
			}
			
			// Reached only while the craft is alive.
			super.move();
		}
	}
	
	
	//override based on transform state
	public QRect getLocationOnMoveForTransformStateWithRect(QRect _rect) {
		// Works on QRect.take(_rect) rather than on _rect, and the caller owns the result. On
		// moves where a frame step is due, it resizes the result to the next row and sets
		// shouldProgressTransform. The resize keeps the centre: x shifts by half the width change,
		// so going from 100 to 94 wide adds 3 to x, and going to 108 subtracts 4.
		QRect rect = QRect.take(_rect);
		// Reset on every call, so the flag is true only after a call that made a resize.
		shouldProgressTransform = false;
		if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING) {
			
			if (transformDelayCount == transformDelay) {
				// Transforming looks one row ahead of the current index.
				int frameCurrent = transformTransformingFramesCurrent + 1;
				rect.x = (int)(rect.x - ((transformTransformingFramesDimensions[frameCurrent].x - rect.width)/2));
				rect.width = transformTransformingFramesDimensions[frameCurrent].x;
				rect.height = transformTransformingFramesDimensions[frameCurrent].y;
				shouldProgressTransform = true;
			}
			
		}
		else if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING) {
			if (transformDelayCount == transformDelay) {
				// Reforming looks one row back, and the last step reads row 0, the base size.
				int frameCurrent = transformTransformingFramesCurrent - 1;
				rect.x = (int)(rect.x - ((transformTransformingFramesDimensions[frameCurrent].x - rect.width)/2));
				rect.width = transformTransformingFramesDimensions[frameCurrent].x;
				rect.height = transformTransformingFramesDimensions[frameCurrent].y;
				shouldProgressTransform = true;
			}
		}
		else if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
			// Only looping types keep changing size once transformed; the rest hold their final
			// row.
			if (transformAnimatingFrames > 0) {
				if (transformDelayCount == transformDelay) {
					int frameCurrent = transformTransformingFramesCurrent + 1;
					// Past the last row, the loop restarts at the first animating row, e.g. row 13
					// for type 4's 15 frames with 2 animating.
					if (frameCurrent >= transformTransformingFrames) {
						frameCurrent = transformTransformingFrames - transformAnimatingFrames;
					}
					rect.x = (int)(rect.x - ((transformTransformingFramesDimensions[frameCurrent].x - rect.width)/2));
					rect.width = transformTransformingFramesDimensions[frameCurrent].x;
					rect.height = transformTransformingFramesDimensions[frameCurrent].y;
					shouldProgressTransform = true;
				}
			}
		}
		return rect;
	}
	
	
	/**
	 * Ignores _direction and _speed. The next rect comes from the transform resize plus up to 30
	 * pixels of the pending deltaMoveX, clamped to a 20-pixel margin on each side of the screen.
	 * The first call in a move fills the cache, and later calls in that move build their result
	 * from it with QRect.take.
	 */
	@Override
	public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
		QRect rect = null;
		if (useRectAlreadyDetermined) {
			rect = QRect.take(rectAlreadyDetermined);
		}
		else {
			rect = getLocationOnMoveForTransformStateWithRect(_rect);			
			
			// Each move spends up to 30 pixels of the pending move and subtracts what it spent.
			if (deltaMoveX != 0) {
				int actualMove = deltaMoveX;
				if (actualMove < -ENTITY_TYPE_BLASTER_CRAFT_MAX_MOVE) { actualMove = -ENTITY_TYPE_BLASTER_CRAFT_MAX_MOVE; }
				if (actualMove > ENTITY_TYPE_BLASTER_CRAFT_MAX_MOVE) { actualMove = ENTITY_TYPE_BLASTER_CRAFT_MAX_MOVE; }
				
				rect.x += actualMove;
				deltaMoveX += -actualMove;
				
				// A remainder of exactly 1 is dropped, so a request of 31 moves 30 pixels and
				// stops.
				if (Math.abs(deltaMoveX) == 1) {
					deltaMoveX = 0;
				}
			}
			// Faces 90 once nothing is left to move, as moveToDeltaLocationWithX does for 0.
			if (deltaMoveX == 0) {
				entityDirection = 90;
			}
			
			// The right clamp uses the new width, so a frame that widens the craft near the right
			// edge pushes it left. With a width of 150, x can be at most screenWidth - 170.
			if (rect.x < 20) {
				rect.x = 20;
			}
			if ((rect.x + rect.width) > (screenWidth - 20)) {
				rect.x = (screenWidth - 20) - rect.width;
			}
			
			// The cache receives QRect.take(rect) rather than rect itself, because rect is handed
			// to the caller.
			useRectAlreadyDetermined = true;
			setRectAlreadyDetermined(QRect.take(rect));
		}
		return rect;
	}
	
	
	/**
	 * Before the superclass stores the rect, this does the bookkeeping for the step
	 * getLocationOnMoveWithRect prepared. When shouldProgressTransform is set, it advances or
	 * rewinds the frame index, finishes transforms and reforms, and moves transformImageY to the
	 * new frame. It also hands queued requests to doTransformWithType.
	 */
	@Override
	public void setEntityRect(QRect _rect) {
		
		if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING) {
			// Counts the delay down, resetting it once it has passed 0; see transformDelay for the
			// pattern.
			if (transformDelayCount-- <= 0) {
				transformDelayCount = transformDelay;
			}
			if (shouldProgressTransform) {
				// Transforming ends on the last row, index frames - 1; for type 1 that is index 7
				// of 8.
				if (++transformTransformingFramesCurrent >= (transformTransformingFrames - 1)) {
					transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED;
					
					//we have to notify all balls so that they are no longer froozen
					if (transformType == 6 || transformType == 13 || transformType == 18
							|| transformType == 15) {
						// Types 6, 13, 18 and 15 release the balls held on the craft once fully
						// transformed.
						unfreezeBallsByCraft();
					}
					
					// finalizeTransform runs before any queued request, so it sees the type that
					// just finished.
					finalizeTransform();					
					// A request queued during the transform is applied now; the same type renews,
					// and any other type starts reforming at once.
					if (transformTypeQueue != -1111) {
						int _transformTypeQueue = transformTypeQueue;
						transformTypeQueue = -1111;
						doTransformWithType(_transformTypeQueue);
					}
				}
				
				// Each forward step moves up the sheet by the new frame's height.
				transformImageY = (int)(transformImageY - (transformTransformingFramesDimensions[transformTransformingFramesCurrent].y));
			}
		}
		else if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING) {
			if (transformDelayCount-- <= 0) {
				transformDelayCount = transformDelay;
			}
			if (shouldProgressTransform) {
				// Reaching row 0 ends the reform, either at NORMAL or by starting the type that
				// was requested.
				if (--transformTransformingFramesCurrent <= 0) {
					if (transformTypeAfterReform == -1111) {
						transformType = 0;
						transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL;
					}
					else {
						int _transformTypeAfterReform = transformTypeAfterReform;
						transformType = 0; //we have to reset this before calling it recursively
						transformTypeAfterReform = -1111; //we have to clear this before calling it recursively to prevent looping
						transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL;
						doTransformWithType(_transformTypeAfterReform);
					}
				}
				
				// Instead of stepping back by one height, Y is rebuilt from the first-frame Y by
				// subtracting rows 1 through the current index. For type 1 at index 3, that is 3 x
				// 20 = 60 pixels above it. At index 0 the loop does nothing and Y returns to the
				// first-frame value.
				transformImageY = (transformImageYAnimReset);
				for (int i=transformTransformingFramesStandard; i<=transformTransformingFramesCurrent; i++) {
					transformImageY = (int)(transformImageY - (transformTransformingFramesDimensions[i].y));
				}
			}
		}
		
		else if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
			if (transformAnimatingFrames > 0) {
				if (transformDelayCount-- <= 0) {
					transformDelayCount = transformDelay;
				}
				if (shouldProgressTransform) {
					// Past the last row, the index wraps to the first looping row and Y is rebuilt
					// from the first-frame Y as in reforming; otherwise Y moves up by one more
					// frame height.
					if (++transformTransformingFramesCurrent >= transformTransformingFrames) {
						transformTransformingFramesCurrent = transformTransformingFrames - transformAnimatingFrames;
						
						transformImageY = (transformImageYAnimReset);
						for (int i=transformTransformingFramesStandard; i<=transformTransformingFramesCurrent; i++) {
							transformImageY = (int)(transformImageY - (transformTransformingFramesDimensions[i].y));
						}
					}
					else {
						transformImageY = (int)(transformImageY - (transformTransformingFramesDimensions[transformTransformingFramesCurrent].y));
					}
				}
			}
		}
		
		// to keep with transform type queue, we have to figure out if we can doTransform again from inside this stage
		// if it's not off or on. This is tricky because of reforming for transformation type changes... so.. we do this here where
		// the current transformation states are fully set (and we know if it can doTransform again with transformTypeQueue)
		if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL 
			|| transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
			// -1111 means nothing is queued; a request left from reforming starts here once the
			// state is NORMAL again.
			if (transformTypeQueue != -1111) {
				int _transformTypeQueue = transformTypeQueue;
				transformTypeQueue = -1111;
				doTransformWithType(_transformTypeQueue);
			}
		}
		
		// The superclass stores the rect only after the transform state is settled.
		super.setEntityRect(_rect);
	}
	
	
	//override to add on / change stats at the end of a transform
	public void finalizeTransform() {

	}
	
	
	/**
	 * Hook called just before reforming starts; for types 4 and 11 it releases the balls held on
	 * the craft at that point.
	 */
	public void reformingAboutToStart() {
		if (transformType == 4 || transformType == 11) {
			unfreezeBallsByCraft();
		}
	}
	

	/**
	 * Types whose weapon is fired by a press; the only use shown is deciding whether
	 * finalizeWeaponRecharged plays its ready sound.
	 */
	public boolean isWeaponTypeFireFromTouch() {
		return (transformType == 3 || transformType == 6 || transformType == 10
				|| transformType == 11 || transformType == 13
				|| transformType == 17 || transformType == 15
				|| transformType == 18 || transformType == 19
				|| transformType == 29 || transformType == 30);
				
	}
	
	
	/**
	 * Plays the ready sound only for touch-fire types; move() calls this once each time a recharge
	 * count reaches 0.
	 */
	public void finalizeWeaponRecharged() {
		if (isWeaponTypeFireFromTouch()) {
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(125);
		}
	}
	
	
	/**
	 * The four sprite getters show the plain craft when transformType is 0 or the frame index is
	 * 0. Otherwise they return the current frame's sheet location and table size, so the drawn
	 * image follows the frame setEntityRect last reached.
	 */
	@Override
	public int getSpriteImageLocationX() {
		return (transformType == 0 || transformTransformingFramesCurrent == 0) ? ENTITY_TYPE_BLASTER_CRAFT_SPRITE_X : transformImageX;
	}
	
	
	@Override
	public int getSpriteImageLocationY() {
		return (transformType == 0 || transformTransformingFramesCurrent == 0) ? ENTITY_TYPE_BLASTER_CRAFT_SPRITE_Y : transformImageY;
	}

	@Override
	public int getSpriteImageWidth() {
		return (int)((transformType == 0 || transformTransformingFramesCurrent == 0) ? ENTITY_TYPE_BLASTER_CRAFT_SPRITE_WIDTH : transformTransformingFramesDimensions[transformTransformingFramesCurrent].x);
	}

	@Override
	public int getSpriteImageHeight() {
		return (int)((transformType == 0 || transformTransformingFramesCurrent == 0) ? ENTITY_TYPE_BLASTER_CRAFT_SPRITE_HEIGHT : transformTransformingFramesDimensions[transformTransformingFramesCurrent].y);
	}
	
	
	/**
	 * Fades the red tint one step per render; see ENTITY_TYPE_BLASTER_CRAFT_COLOR_RED_COUNT_MAX
	 * for the numbers.
	 */
	@Override
	public void render() {
		
		if (colorRedCount > 0) {
			if (--colorRedCount <= 0) {
				// At 0 the colour returns to white and the tint stops.
				setSpriteImageColor(QColorRGB.take(BoardController.colorWhiteRGB));
			}
			else {
				float c = 1.0f - ((float)colorRedCount)/((float)ENTITY_TYPE_BLASTER_CRAFT_COLOR_RED_COUNT_MAX);
				setSpriteImageColor(QColorRGB.take(1.0f, c, c));
			}
		}
		
		super.render();
	}
	
	
	@Override
	public boolean isRendered() {
		
		boolean render = super.isRendered();
		// Alpha is reset on every call, so a dimmed value does not persist after the blinking
		// ends.
		spriteImageAlpha = 0.99f;
		
		if (render) {
			if (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED) {
				//Weapons are about to timeout and blink out
				if (weaponMaxTimeCount < 75 && weaponMaxTimeCountRenderDelay > 5) {
					// Dims only when the superclass reports the craft as drawn, the weapon is in
					// its last 75 moves and the blink counter is above 5; the returned value
					// itself never changes here.
					spriteImageAlpha = 0.4f;
				}
			}
		}
		
		return render;
	}
	
	
	/*
	* If the player has weapons, this will handle the button press and activate them.
	*/
	public void reportPress() {
		
		// A press first releases a ball waiting on the craft, or for types 4 and 11 releases the
		// balls held on it. After that, automatic weapons ignore the press and other weapons try
		// to fire.
		if (isBallGeneratedAndNotReleased) {
			unfreezeBallsByCraft();
			isBallGeneratedAndNotReleased = false;
		}
		else if (transformType == 4 || transformType == 11) {
			unfreezeBallsByCraft();
		}	
		
		if (weaponAutomaticCountMax == 0) {
			fireWeapon();
		}
	}
	
	
	/**
	 * True only while TRANSFORMED and either a shot is left with no recharge or burst running, or
	 * the weapon is automatic; automatic weapons pass regardless of shot count.
	 */
	public boolean canFireWeapon() {
		return transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED && (
			(weaponShotCount > 0 && weaponRechargeCount <= 0 && weaponRapidFireCount <= 0)
			|| (weaponAutomaticCountMax > 0)
		);
	}
	

	/**
	 * For type 19, a shot becomes a burst of four volleys, fired from move() one every 5 moves,
	 * the first after 5 moves. The shot count drops only on the last volley, when the rapid count
	 * is 0, and with one shot that starts the reform.
	 */
	public void fireWeapon() {
		
		if (canFireWeapon()) {
			if (transformType == 19) {
				//start up the rapid fire
				weaponRapidFireDelayCount = 5;
				// Only type 19 starts a burst; every other type fires at once below.
				weaponRapidFireDelay = 5;
				weaponRapidFireCount = 4;
			}
			
			// Recharge starts now, even for a burst; weapons with a recharge max of 0 stay at 0.
			weaponRechargeCount = weaponRechargeCountMax; //Begin recharging
			
			// With a burst pending, the volleys come from move() instead of from here.
			if (weaponRapidFireCount == 0) {
				fireWeaponHelper();
			}
		}
	}
	
	/**
	 * Fires the current type's weapon, then counts the shot; types without a case spawn nothing.
	 */
	public void fireWeaponHelper() {
		
		switch (transformType) {
			case 3:
			case 19:
				helperFireCannons();
				break;
				
			case 5:
			case 12: //same call
			case 20:
				helperFireGuns();
				break;
			
			case 6:
			case 18: //same call
				helperFireLaser();
				break;
				
			case 10:
				helperFireCannons2();
				break;
				
			case 11:
				helperFireFreeze2();
				break;
				
			case 13:
				helperFireLaser2();
				break;
				
			case 15:
				helperFireCannons3();
				break;
				
			case 16:
				helperFireGuns3();
				break;
				
			case 17:
				helperFirePulsator3();
				break;
				
			default:
				break;
		}
		
		//if it's not automatic and it has it, follow typical reduce bullets pattern
		if (weaponAutomaticCountMax == 0 && weaponShotCountMax > 0) {
			// Burst volleys before the last are not counted. A non-automatic weapon with shots
			// turns itself off when its count reaches 0.
			if (weaponRapidFireCount <= 0) { //can't count this in the rapid fire
				if (--weaponShotCount <= 0) {
					doTransformWithType(0);
				}
			}
		}
	}
	
	
	/**
	 * Replaces any pending move rather than adding to it, and faces 180 for a leftward move, 0 for
	 * rightward and 90 for none.
	 */
	public void moveToDeltaLocationWithX(int _x) {
		deltaMoveX = _x;
		if (_x < 0) {
			entityDirection = 180;
		}
		else if (_x > 0) {
			entityDirection = 0;
		}
		else {
			entityDirection = 90;
		}
	}
	
	
	//Cannons
	public void helperFireCannons() {
		
		//ball max at any time
		if (entityFactory.countWithEntityType(8) >= boardController.getEntityDefMax(8)) {
			// At the entity limit for type 8 no ball is fired, and the game action handler, when
			// present, shows its message.
			Blaster_GameActionHandler gah = (Blaster_GameActionHandler)boardController.getGameActionHandler();
			if (gah != null) {
				gah.messageMaxBalls();
			}
		}
		else {
			
			// Each cannon first tries a spot just outside the craft's edge, then one just inside
			// it. Before each collision test, explodeEntitiesWithLocation clears whatever can be
			// exploded there.
			boolean ballsActuallyShot = false;
			boolean ballDoCreate;
			/* * * * * * * * * * CANNON LEFT * * * * * * * * * */
			ballDoCreate = true;
			// Balls start just below the craft's bottom edge.
			int y = (int)(entityRect.y + entityRect.height);
			QRect ballRect = QRect.take(entityRect.x - 10, y, 10, 10);
			
			boardController.explodeEntitiesWithLocation(ballRect, null); //check for explodeable entities
			// A ball is skipped only when both the outside and the inside spot stay blocked after
			// their explosions.
			if (boardController.isCollisionWithLocation(ballRect, null)) {
				ballRect.set(entityRect.x, y, 10, 10);
				boardController.explodeEntitiesWithLocation(ballRect, null); //check for explodeable entities
				if (boardController.isCollisionWithLocation(ballRect, null)) {
					ballDoCreate = false;
				}
			}
			if (ballDoCreate) {
				int[] vars = new int[4];
				vars[0] = (int)ballRect.x;
				vars[1] = (int)ballRect.y;
				// The left ball gets direction 113 and the right one 68.
				vars[2] = 113;
				vars[3] = 9;
				Entity ball = entityFactory.createWithEntityType(8, false, vars.length, vars);
				// A null from the factory leaves ballsActuallyShot unchanged, so a failure on both
				// sides ends in the obstruction message.
				if (ball != null) {
					ball.setSpeedToAdjustTo(4, 5);
					boardController.addEntity(ball);
					ballsActuallyShot = true;
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(ballRect.x + 5), y-5, 90, 3, 3);
				}
			}
			
			/* * * * * * * * * * CANNON RIGHT * * * * * * * * * */
			ballDoCreate = true;
			// The same rect is reused for the right cannon.
			ballRect.set((entityRect.x + entityRect.width), y, 10, 10);
			boardController.explodeEntitiesWithLocation(ballRect, null); //check for explodeable entities
			if (boardController.isCollisionWithLocation(ballRect, null)) {
				ballRect.set((entityRect.x + entityRect.width) - 10, y, 10, 10);
				boardController.explodeEntitiesWithLocation(ballRect, null); //check for explodeable entities
				if (boardController.isCollisionWithLocation(ballRect, null)) {
					ballDoCreate = false;
				}
			}
			if (ballDoCreate) {
				int[] vars = new int[4];
				vars[0] = (int)ballRect.x;
				vars[1] = (int)ballRect.y;
				vars[2] = 68;
				vars[3] = 9;
				Entity ball = entityFactory.createWithEntityType(8, false, vars.length, vars);
				if (ball != null) {
					ball.setSpeedToAdjustTo(4, 5);
					
					boardController.addEntity(ball);
					ballsActuallyShot = true;
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(ballRect.x + 5), y-5, 90, 3, 3);
				}
			}
			
			// The sound plays even when both cannons are blocked.
			boardController.playSoundWithId(103);
			
			// The screen shakes only when at least one ball was made; otherwise the board shows a
			// message.
			if (ballsActuallyShot) {
				boardController.screenShakeWithSize(10);
			}
			else {
				boardController.drawMessageWithText("Cannons Obstructed");
			}
			
			// One release covers both uses of ballRect.
			QRect.release(ballRect);
		}
	}
	
	
	//Guns
	public void helperFireGuns() {
		
		// Type 12 fires three bullets with particles: the side ones sit 4 pixels further in, plus
		// one in the middle. Other types using this helper fire two bullets at the edges. With the
		// craft at x 100 and width 100, type 12 fires at 104, 192 and 148, and the others at 100
		// and 196.
		boolean guns2 = (transformType == 12);
		
		boardController.playSoundWithId(102);
		int y = (int)(entityRect.y + entityRect.height); //don't put in bottom of craft. put it out right below it
		
		//left
		int x = (int)(entityRect.x + (guns2 ? 4 : 0)); //on the side of the craft
		// vars[2] stays at Java's default 0.
		int[] vars = new int[5];
		vars[0] = x;
		vars[1] = y;
		vars[3] = 90;
		vars[4] = 7;
		Entity bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			if (guns2) {
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, x, y, 90, 0, 0, 1, 2);
			}
		}
		
		//right
		x = (int)(entityRect.x + entityRect.width - 4 - (guns2 ? 4 : 0)); //on the side of the craft
		int[] vars2 = new int[5];
		vars2[0] = x;
		vars2[1] = y;
		vars2[3] = 90;
		vars2[4] = 7;
		bullet = entityFactory.createWithEntityType(12, false, vars2.length, vars2);
		if (bullet != null) {
			boardController.addEntity(bullet);
			if (guns2) {
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, x, y, 90, 0, 0, 1, 2);
			}
		}
		
		if (guns2) {
			//middle
			x = (int)(entityRect.x + entityRect.width/2 - 2); //dead on the middle of the craft
			int[] vars3 = new int[5];
			vars3[0] = x;
			vars3[1] = y;
			vars3[3] = 90;
			vars3[4] = 7;
			bullet = entityFactory.createWithEntityType(12, false, vars3.length, vars3);
			if (bullet != null) {
				boardController.addEntity(bullet);
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, x, y, 90, 0, 0, 1, 2);
			}
		}
	}
	
	
	public void helperFireGuns3() {
		
		boardController.playSoundWithId(102);
		
		//bullet # 1
		int[] vars = new int[5];
		// Fires nine bullets in three groups of three, 10 pixels apart. Relative to the craft's x
		// they sit at 15, 25, 35, then 73, 83, 93, then 130, 140, 150. Each group gets one
		// particle burst at its middle bullet plus 3, if any bullet in that group was created.
		vars[0] = ((int)entityRect.x) + 15;
		vars[1] = (int)(entityRect.y + entityRect.height);
		vars[3] = 90;
		vars[4] = 7;
		
		boolean didShoot = false;
		
		Entity bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		//bullet # 2 (on same side)
		vars[0] += 10;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		//bullet # 3 (on same side)
		vars[0] += 10;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		if (didShoot) {
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (vars[0] - 10 + 3), vars[1], 90, 0, 0, 1, 2);
		}
		
		//bullet # 4
		vars[0] += 38;
		// Reset so each group's particle depends only on its own bullets.
		didShoot = false;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		//bullet # 5 (on same side)
		vars[0] += 10;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		//bullet # 6 (on same side)
		vars[0] += 10;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		if (didShoot) {
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (vars[0] - 10 + 3), vars[1], 90, 0, 0, 1, 2);
		}
		
		//bullet # 7
		vars[0] += 37;
		didShoot = false;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		//bullet # 8 (on same side)
		vars[0] += 10;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		//bullet # 9 (on same side)
		vars[0] += 10;
		
		bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
		if (bullet != null)  {
			boardController.addEntity(bullet);
			didShoot = true;
		}
		
		if (didShoot) {
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (vars[0] - 10 + 3), vars[1], 90, 0, 0, 1, 2);
		}
	}
	
	
	//Laser
	public void helperFireLaser() {
		
		// Type 18 fires a faster centre laser (speed 7 instead of 5) with a bigger shake. Only if
		// that centre laser was not blocked does it add pairs 16 and 32 pixels to each side.
		boolean isSpecialPowerup = transformType == 18;
		
		if (isSpecialPowerup) {
			boardController.screenShakeWithSize(10);
		}
		else{
			boardController.screenShakeWithSize(8);
		}
		
		// The centre laser is 16 wide, so starting 8 left of the craft's middle centres it.
		int x = (int)(entityRect.x + entityRect.width/2 - 8);
		int y = (int)(entityRect.y + entityRect.height);
		
		boolean shouldCreateMoreLasers = helperFireLaser(x, y, isSpecialPowerup ? 7 : 5, 5, true);
		if (shouldCreateMoreLasers && isSpecialPowerup) {
			//side lasers
			helperFireLaser(x + 16, y, 6, 3, true);
			helperFireLaser(x - 16, y, 6, 3, true);
			
			// The outer pair passes false for _forced, unlike the others.
			helperFireLaser(x + 32, y, 5, 1, false);
			helperFireLaser(x - 32, y, 5, 1, false);
		}
	}
	
	//returns whether it actually created the laser or not. If it is not created, we don't create the side lasers
	public boolean helperFireLaser(int _x, int _y, int _speed, int _particleOffsetY, boolean _forced) {
		
		// Returns true when the 16 x 36 spot is free after one round of explosions, even if the
		// factory then returns null; the centre-laser caller uses that result to decide on side
		// lasers.
		boolean isAnyCollision = false;

		QRect laserRect = QRect.take(_x, _y, 16, 36);
		
		// Explodes only when something is in the way, then tests again.
		isAnyCollision = boardController.isCollisionWithLocation(laserRect, null);
		if (isAnyCollision) {
			boardController.explodeEntitiesWithLocation(laserRect, null); //check for explodeable entities
			isAnyCollision = boardController.isCollisionWithLocation(laserRect, null); //check one more time for collisions
			//still a collision. Don't create it
		}
		if (!isAnyCollision) {
			int[] vars = new int[3];
			vars[0] = _x;
			vars[1] = _y;
			vars[2] = _speed;
			
			// The laser's vars are x, y and speed; if the factory returns null, no sound or
			// particles follow.
			Entity laser = entityFactory.createWithEntityType(13, _forced, vars.length, vars);
			if (laser != null) {
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(101);
				
				boardController.addEntity(laser);
				
				// _particleOffsetY lowers the muzzle particles: the centre laser uses 5, the side pairs 3 and
				// 1.
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, _x + 8, _y + 18 + _particleOffsetY, 90, 0, 1); //middle bright particle
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, _x, _y + _particleOffsetY, 90, 1, 0); //left bright particle
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, _x + 16, _y + _particleOffsetY, 90, 1, 0); //right bright particle			
			}
		}
		
		QRect.release(laserRect);
		
		return (!isAnyCollision);
	}
	
	
	//Cannon2
	public void helperFireCannons2() {
		// Eight balls fan out below the craft. The left four sit at offsets -10, 20, 50 and 80
		// heading 113, 113, 135 and 158; the right four at 145, 175, 205 and 235 heading 68, 68,
		// 45 and 23. The inner balls start 17 pixels below the bottom and the outer ones 2. The
		// sound and shake happen whatever the outcome.
		boolean didShootAny = false;
		
		boardController.setPlaySoundOverridePerformanceFix();
		boardController.playSoundWithId(103);
		boardController.screenShakeWithSize(8);
		
		QRect rect = entityRect;
		
		//1
		if (helperFireCannons2(QRect.use(rect.x + -10.0f, rect.y + rect.height + 2, 10, 10), 113)) { didShootAny = true; }
		
		//2
		if (helperFireCannons2(QRect.use(rect.x + 20.0f, rect.y + rect.height + 7, 10, 10), 113)) { didShootAny = true; }
				
		//3
		if (helperFireCannons2(QRect.use(rect.x + 50.0f, rect.y + rect.height + 12, 10, 10), 135)) { didShootAny = true; }
		
		//4
		if (helperFireCannons2(QRect.use(rect.x + 80.0f, rect.y + rect.height + 17, 10, 10), 158)) { didShootAny = true; }
		
		//5
		if (helperFireCannons2(QRect.use(rect.x + 145.0f, rect.y + rect.height + 17, 10, 10), 68)) { didShootAny = true; }
		
		//6
		if (helperFireCannons2(QRect.use(rect.x + 175.0f, rect.y + rect.height + 12, 10, 10), 68)) { didShootAny = true; }
		
		//7
		if (helperFireCannons2(QRect.use(rect.x + 205.0f, rect.y + rect.height + 7, 10, 10), 45)) { didShootAny = true; }
		
		//8 
		if (helperFireCannons2(QRect.use(rect.x + 235.0f, rect.y + rect.height + 2, 10, 10), 23)) { didShootAny = true; }
		
		// When none of the eight was created, whether from collision or a null from the factory,
		// the max-balls message is shown.
		if (!didShootAny) {
			Blaster_GameActionHandler gah = (Blaster_GameActionHandler)boardController.getGameActionHandler();
			if (gah != null) {
				gah.messageMaxBalls();
			}
		}
	}
	
	/**
	 * Creates one ball at _rect heading _direction if the spot is free after one round of
	 * explosions, and reports whether a ball was actually added.
	 */
	public boolean helperFireCannons2(QRect _rect, int _direction) {
		boolean didShoot = false;
		
		boolean isAnyCollision = boardController.isCollisionWithLocation(_rect, null); //check for collisions
		if (isAnyCollision) {
			boardController.explodeEntitiesWithLocation(_rect, null); //explode overlays if there are any
			isAnyCollision = boardController.isCollisionWithLocation(_rect, null); //check one more time for collisions
			//still a collision. Don't create it
		}
		// The ball gets the same speed adjustment and muzzle particle as in helperFireCannons.
		if (!isAnyCollision) {
			int[] vars = new int[4];
			vars[0] = (int)_rect.x;
			vars[1] = (int)_rect.y;
			vars[2] = _direction;
			vars[3] = 9;
			Entity ball = entityFactory.createWithEntityType(8, false, vars.length, vars);
			if (ball != null) {
				ball.setSpeedToAdjustTo(4, 5);
				boardController.addEntity(ball);
				didShoot = true;
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(_rect.x + 5), (int)_rect.y, 90, 3, 3);
			}
		}
		return didShoot;
	}
	
	
	//Cannon3
	public void helperFireCannons3() {
			
		// The forced type-22 entity is centred under the craft. Anything explodable in its rect
		// goes first, and the entity is added only if nothing else is left there.
		Entity cannonBall = entityFactory.createWithEntityType(22, true);
		if (cannonBall != null) {
			cannonBall.setEntityXY((entityRect.x + entityRect.width/2) - (cannonBall.getEntityRect().width/2), entityRect.y + entityRect.height);
			
			boardController.explodeEntitiesWithLocation(cannonBall.getEntityRect(), null); //explode any entities in the way
			
			if (!boardController.isCollisionWithLocation(cannonBall.getEntityRect(), null)) { // there is nothing, we just added it
				// On success the shake, sound and wall highlights follow; otherwise only the
				// message is shown.
				boardController.addEntity(cannonBall);
				
				boardController.screenShakeWithSize(12);
				
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(104);
				
				Blaster_GameActionHandler gameActionHandler = (Blaster_GameActionHandler)boardController.getGameActionHandler();
				if (gameActionHandler != null) {
					gameActionHandler.createWallHighlightsWithColor(6);
				}
			}
			else { //there is something in the cannon ball spot. Leave a message
				boardController.drawMessageWithText("Cannon Obstructed");
			}
		}
	}
	
	
	public void helperFireFreeze2() {
		int[] vars = new int[2];
		// The wave starts 30 pixels right of the craft's left edge and 23 below its top; a null
		// from the factory is reported as an obstruction.
		vars[0] = ((int)entityRect.x) + 30;
		vars[1] = ((int)entityRect.y) + 23;
		
		Entity wave = entityFactory.createWithEntityType(14, false, vars.length, vars);
		if (wave != null) {
			boardController.addEntity(wave);
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(122);
		}
		else {
			boardController.drawMessageWithText("Wave Obstructed");
		}
	}
	
	
	//Laser 2
	public void helperFireLaser2() {
		
		boardController.screenShakeWithSize(10);
		
		// The beam starts 6 pixels left of the craft's middle, just below it, and its particles 3
		// pixels left of the middle.
		int craftMidX = (int)(entityRect.x + entityRect.width/2);
		int x = craftMidX - 6;
		int y = (int)(entityRect.y + entityRect.height);
		
		int particleX = craftMidX - 3;
		
		int[] vars = new int[2];
		vars[0] = x;
		vars[1] = y;
		
		Entity beam = entityFactory.createWithEntityType(15, true, vars.length, vars);
		if (beam != null) {
			boardController.addEntity(beam);
			
			// Particles are spaced 81 pixels apart down from the beam's own top, with the argument
			// after the two zeros falling 4, 3, 2, 1.
			int ry = (int)beam.getEntityRect().y;
			
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, particleX, ry, 90, 0, 0, 4, true);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, particleX, ry + 81, 90, 0, 0, 3, true);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, particleX, ry + 162, 90, 0, 0, 2, true);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, particleX, ry + 243, 90, 0, 0, 1, true);
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(120);
		}
		else {
			boardController.drawMessageWithText("Beam Obstructed");
		}
	}
	
	
	//Pulsator 3
	public void helperFirePulsator3() {
		int[] vars = new int[2];
		// The wave starts 21 pixels left of the craft's middle, just below it; particles and sound
		// follow only when the factory returns a wave.
		vars[0] = (int)(entityRect.x + entityRect.width/2 - 21); //centered under the craft
		vars[1] = (int)(entityRect.y + entityRect.height);
		
		Entity wave = entityFactory.createWithEntityType(21, false, vars.length, vars);
		if (wave != null) {
			Random random = new Random();
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + 15 + (random.nextInt(6) - 3)), (int)(entityRect.y + entityRect.height - 10), 90, 2, 2, 1, 2);
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width - 15 + (random.nextInt(6) - 3)), (int)(entityRect.y + entityRect.height - 10), 90, 2, 2, 1, 2);

			boardController.addEntity(wave);
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(107);
		}
		else {
			boardController.drawMessageWithText("Pulsator Obstructed");
		}
	}
	
	
	/**
	 * Shifts the balls held on the craft by the distance the craft's centre moved since
	 * entityRectOldLocation. Each ball stays inside the 20-pixel margins and sits at the craft's
	 * bottom edge, and a ball that would collide is released instead. An old x of exactly 0 skips
	 * the shift.
	 */
	public void moveBallsFroozenByCraftHorizontally() {
		
		if (entityRectOldLocation.x != 0) {
			// Comparing centres means a width change from a frame step, which keeps the centre,
			// does not count as movement.
			int deltaMoveForFroozenX = (int)((entityRect.x + entityRect.width/2) - (entityRectOldLocation.x + entityRectOldLocation.width/2));
			
			// Sorted so the ball furthest along the direction of travel moves first (increasing x
			// when the craft moved left); the ones behind then test against spots already vacated.
			List<Entity> entities = createXSortedBallsFroozeByCraftArrayWithOrderIncreasing(deltaMoveForFroozenX < 0);			
			Iterator<Entity> iterator = entities.iterator();
			while (iterator.hasNext()) {
				Blaster_EntityBall ball = (Blaster_EntityBall)iterator.next();
				
				QRect brect = ball.getEntityRect();
				int oldBallX = (int)brect.x;
				int newBallX = oldBallX + deltaMoveForFroozenX;
				
				// The same 20-pixel margins as the craft.
				if (newBallX < 20) { newBallX = 20; }
				if ((newBallX + brect.width) > (screenWidth - 20)) {
					newBallX = (int)(screenWidth - 20 - brect.width);
				}
				
				// Every moved ball is placed right under the craft, whatever its Y was.
				int newBallY = (int)(entityRect.y + entityRect.height);
				QRect newBallRect = QRect.take(newBallX, newBallY, brect.width, brect.height);
				boardController.isCollisionWithLocation(newBallRect, null);
				// A blocked ball is released where it is, and the unused rect is passed to
				// QRect.release.
				if (boardController.isCollisionWithLocation(newBallRect, ball) ) {
					ball.setFroozenOnCraft(false);
					QRect.release(newBallRect);
				}
				else {
					//move ball by the same amount
					//remove, add, then commit the current entities to ensure it can be moved
					toAddBack.add(ball);
					
					boardController.removeEntity(ball);
					boardController.commitEntities();
					// The ball takes the new rect while off the board and is added back after the
					// loop.
					ball.setEntityRect(newBallRect);
				}
			}
			entities.clear();
		}
		
		// Runs even when the shift was skipped, and commits once for all re-added balls.
		Iterator<Entity> iterator = toAddBack.iterator();
		while (iterator.hasNext()) {
			Blaster_EntityBall ball = (Blaster_EntityBall)iterator.next();
			boardController.addEntity(ball);
			ball.renderRegardlessIfOnCraft();
		}
		boardController.commitEntities();
		toAddBack.clear();
	}
	
	
	public void unfreezeBallsByCraft() {
		// Releases every type-8 ball held on the craft; for types 7 and 14, each released ball
		// also gets setPowerupPulsator.
		List<Entity> entitiesBall = boardController.getEntitiesWithInteractiveType(3);
		Iterator<Entity> iteratorBall = entitiesBall.iterator();
		while (iteratorBall.hasNext()) {
			Entity entity = iteratorBall.next();
			if (entity.getEntityType() == 8) {
				Blaster_EntityBall ball = (Blaster_EntityBall)entity;
				if (ball.isFroozenOnCraft()) {
					ball.setFroozenOnCraft(false);
					
					if (transformType == 7
							|| transformType == 14) {
						ball.setPowerupPulsator();
					}
				}
			}
		}
	}
	
	
	/**
	 * Insertion sort of the balls held on the craft by x. With x values 50, 10, 30 in increasing
	 * order: 50 goes in, 10 goes in front of it, and 30 goes in front of 50, giving 10, 30, 50.
	 * Equal x values keep the order in which they were found.
	 */
	public List<Entity> createXSortedBallsFroozeByCraftArrayWithOrderIncreasing(boolean _increasing) {
		List<Entity> balls = new ArrayList<Entity>();
		
		List<Entity> entitiesBall = boardController.getEntitiesWithInteractiveType(3);
		Iterator<Entity> iteratorBall = entitiesBall.iterator();
		while (iteratorBall.hasNext()) {
			Entity entity = iteratorBall.next();
			if (entity.getEntityType() == 8) {
				Blaster_EntityBall ball = (Blaster_EntityBall)entity;
				if (ball.isFroozenOnCraft()) {
				
					int ballX = (int)ball.getEntityRect().x;
					
					boolean wasInserted = false;
					
					int imax = balls.size();
					for (int i=0; i<imax; i++) {
						Entity otherBall = balls.get(i);	
						int otherBallX = (int)otherBall.getEntityRect().x;
						if (_increasing) {
							if (otherBallX > ballX) {
								//insert at this index in front of the other
								balls.add(i, entity);
								wasInserted = true;
								break;
							}
						}
						else {
							if (otherBallX < ballX) {
								//insert at this index in front of the other
								balls.add(i, entity);
								wasInserted = true;
								break;
							}
						}
					}
					
					if (!wasInserted) {
						balls.add(entity);
					}
				}
			}
		}
		return balls;
	}
	
	
	public void moveBallsFroozenByCraftVertically() {
		
		// Previews the next transform rect from the current one to learn the coming height.
		QRect newCraftRect = this.getLocationOnMoveForTransformStateWithRect(this.entityRect);
		
		//this moves it to the transform rect only in the height, regardless of if the height goes down or up
		int newCraftHeight = (int)newCraftRect.height;
		shouldProgressTransform = false; //we have to make sure we shoot this back to false since we faked it
		
		int oldCraftHeight = (int)this.entityRect.height;
		
		int yDelta = newCraftHeight - oldCraftHeight;
		// Only growth in height moves balls; a shrinking or unchanged height leaves them where
		// they are.
		if (yDelta > 0) { //going down, we have to move the balls
			// Iterates a copy, so the loop is unaffected if removing and committing entities
			// changes the board's list.
			List<Entity> entitiesBall = new ArrayList<Entity>(boardController.getEntitiesWithInteractiveType(3));
			Iterator<Entity> iteratorBall = entitiesBall.iterator();
			while (iteratorBall.hasNext()) {
				Entity entity = iteratorBall.next();
				if (entity.getEntityType() == 8) {
					Blaster_EntityBall ball = (Blaster_EntityBall)entity;
					
					QRect er = ball.getEntityRect();
					if (ball.isFroozenOnCraft()) {
						//moving ball down? not up
						if ((newCraftRect.y + newCraftRect.height) > er.y) { // basically this is cheking for overlap only
							
							// A ball is pushed down by the height increase when the craft's new
							// bottom would reach past its top; a blocked ball is released instead.
							QRect newBallRect = QRect.take(er.x, er.y + yDelta, er.width, er.height);
							if (boardController.isCollisionWithLocation(newBallRect, ball) ) {
								ball.setFroozenOnCraft(false);
								QRect.release(newBallRect);
							}
							else {
								//move ball by the same amount
								//remove, add, then commit the current entities to ensure it can be moved
								toAddBack.add(ball);
								
								boardController.removeEntity(ball);
								boardController.commitEntities();
								ball.setEntityRect(newBallRect);
							}
						}
					}
				}
			}
			
			// Balls moved above are added back and committed together.
			Iterator<Entity> iterator = toAddBack.iterator();
			while (iterator.hasNext()) {
				Entity ball = iterator.next();
				boardController.addEntity(ball);
			}
			boardController.commitEntities();
			toAddBack.clear();
		}
		
		//return the rect to the pool so we don't have a memory leak
		QRect.release(newCraftRect);
	}

	
	/**
	 * True during either animation, the states in which doTransformWithType only queues requests.
	 */
	public boolean isTransformingOrReforming() {
		return (transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING 
				|| transformState == CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING);
	}
	
	
	/**
	 * Returns true for an impacted entity of type 3 whose health is not
	 * Blaster_Defines.HITS_INDESTRUCTIBLE; any other entity gives false.
	 */
	@Override
	public boolean checkMoveEntityAnywayWithImpactedEntity(Entity _impactedEntity) {
		return _impactedEntity.getEntityType() == 3 && _impactedEntity.getHealth() != Blaster_Defines.HITS_INDESTRUCTIBLE;
	}
}
