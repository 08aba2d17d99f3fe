/*
 * Models the player's craft as a per-tick controller. It steers and eases speed, fires twin
 * bullets automatically, emits exhaust particles, and runs a power-up transform that swaps sprite
 * frames, hit-box sizes and weapons. getLocationOnMoveWithRect() computes the next rect and sets
 * shouldProgressTransform; setEntityRect() reads that flag to advance the frame index, so the two
 * must be called as a pair for each step. The transform cycles NORMAL, TRANSFORMING, TRANSFORMED,
 * REFORMING and back to NORMAL. doTransformWithType() is the entry for starting, refreshing or
 * reverting a power-up, and requests made mid-animation wait in a one-slot queue. Heading and
 * speed are shared with other entities through Invaders_Entity's static direction and speed of
 * movement.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityCraft extends Invaders_Entity {

    /**
     * Base cruise speed. The speed easing in move() falls back to this value once a boosted target
     * has been held for INVADERS_ENTITY_CRAFT_SPEED_MAX_TIME ticks, and destroyEntityWithExplode()
     * writes it to the shared speed of movement. Reaching this speed never starts a hold.
     */
    public static final int INVADERS_ENTITY_CRAFT_SPEED = 2;
    /**
     * Caps derived from the base speed: 2 + 6 = 8 here, 2 + 19 = 21 for the extreme cap, and 8 * 2
     * = 16 for the doubled cap. Changing the base speed therefore moves all three.
     */
    public static final int INVADERS_ENTITY_CRAFT_SPEED_MAX = (INVADERS_ENTITY_CRAFT_SPEED + 6);
    public static final int INVADERS_ENTITY_CRAFT_SPEED_MAX_EXTREME = (INVADERS_ENTITY_CRAFT_SPEED + 19);
    public static final int INVADERS_ENTITY_CRAFT_SPEED_MAX_X2 = (INVADERS_ENTITY_CRAFT_SPEED_MAX * 2);
    /**
     * Ticks the speed easing waits between one-unit steps. The delay counter must exceed this
     * value before a step, so each step takes 9 calls to move().
     */
    public static final int INVADERS_ENTITY_CRAFT_SPEED_ADJUST_TO_DELAY = 8;

    /**
     * Allowed heading range in degrees, where 90 draws the sprite upright. move() clamps
     * entityDirection to [10, 170] after every turn, and demo steering picks random headings in
     * [10, 169] and mirrors nudges that would reach either bound.
     */
    public static final int INVADERS_ENTITY_CRAFT_ANGLE_MIN = 10;
    public static final int INVADERS_ENTITY_CRAFT_ANGLE_MAX = 170;
    /**
     * Demo steering period: the countdown reloads to 10, so a new heading is chosen every 10
     * ticks. nextInt(10 - 1) == 0 gives a 1 in 9 chance of a fully random heading instead of a
     * small nudge.
     */
    public static final int INVADERS_ENTITY_CRAFT_DEMO_CHANGE_DIRECT_MAX = 10;
    public static final int INVADERS_ENTITY_CRAFT_DEMO_CHANCE_TO_SHOOT_MAX = 30;

    /**
     * Shake length in ticks for shake(), which also derives a starting offset of 12 / 4 = 3. Half
     * of it (6) is the screen shake used by several weapons, and a quarter (3) sizes the orange
     * weapon's particles.
     */
    public static final int INVADERS_ENTITY_CRAFT_SHAKE_MAX = 12;
    public static final int INVADERS_ENTITY_CRAFT_SENSITIVITY_MIN = 2;
    public static final int INVADERS_ENTITY_CRAFT_SENSITIVITY_MAX = 15;
    /**
     * Blink period while the power-up runs out. isRendered() hides the craft while the render
     * countdown is above 10 / 2 = 5, so the craft alternates 5 hidden ticks and 5 shown ticks.
     */
    public static final int INVADERS_ENTITY_CRAFT_BLINK_DELAY = 10;

    /**
     * The exhaust counter must pass 5 before a particle is emitted and is then reset to 0, giving
     * one particle every 6th tick of the world-move block.
     */
    public static final int INVADERS_ENTITY_CRAFT_EXHAUST_DELAY = 5;
    /**
     * Automatic bullets fire when the pre-incremented shootCount passes 16, so one pair leaves
     * every 17 eligible ticks.
     */
    public static final int INVADERS_ENTITY_CRAFT_SHOOT_MAX = 16;
    /**
     * Ticks a reached non-base speed is held, with easing paused, before the target falls back to
     * the base speed.
     */
    public static final int INVADERS_ENTITY_CRAFT_SPEED_MAX_TIME = 175;

    /**
     * Power-up lifetime of 24 * 50 = 1200 ticks. Blinking begins when fewer than 1200 / 16 = 75
     * ticks remain.
     */
    public static final int INVADERS_ENTITY_CRAFT_WEAPON_TIME_MAX = (24 * 50);
    public static final int INVADERS_ENTITY_CRAFT_START_BLINK_DELAY = (INVADERS_ENTITY_CRAFT_WEAPON_TIME_MAX / 16);

    /**
     * Health ceiling and regeneration settings. They are passed to the base constructor and
     * reapplied by reinitialize().
     */
    public static final int INVADERS_ENTITY_CRAFT_HEALTH_MAX = 100;
    public static final int INVADERS_ENTITY_CRAFT_HEALTH_REJUVENATE_AMOUNT = 1;
    public static final int INVADERS_ENTITY_CRAFT_HEALTH_REJUVENATE_DELAY = 50;
    public static final int INVADERS_ENTITY_CRAFT_HEALTH_ADD_END_OF_LEVEL_WON = 40;
    public static final int INVADERS_ENTITY_CRAFT_HEALTH_ADD_END_OF_LEVEL_FAILED = 60;

    /**
     * Core hit-box of the untransformed craft is 50 x 40. Sprite images are each frame size plus
     * the 10-pixel deltas, so the base image is 60 x 50, and each sprite-sheet row sits 40 + 10 =
     * 50 pixels below the previous one.
     */
    public static final int INVADERS_ENTITY_CRAFT_HEIGHT_CORE = 40;
    public static final int INVADERS_ENTITY_CRAFT_HEIGHT_IMAGE_DELTA = 10;
    public static final int INVADERS_ENTITY_CRAFT_WIDTH_CORE = 50;
    public static final int INVADERS_ENTITY_CRAFT_WIDTH_IMAGE_DELTA = 10;

    public static final int INVADERS_ENTITY_CRAFT_IMAGE_FRAMES_RESERVED_FOR_POWERUP = 20;
    public static final int INVADERS_ENTITY_CRAFT_IMAGE_Y_HEIGHT = 50;



    /**
     * Transform state codes held in transformState. The frame index rises during TRANSFORMING and
     * falls during REFORMING; NORMAL and TRANSFORMED are the settled states, where queued requests
     * are replayed and automatic bullets may fire.
     */
    public class CRAFT_TRANSFORM_STATE {
        public static final int CRAFT_TRANSFORM_STATE_NORMAL = 0;
        public static final int CRAFT_TRANSFORM_STATE_TRANSFORMING = 1;
        public static final int CRAFT_TRANSFORM_STATE_TRANSFORMED = 2;
        public static final int CRAFT_TRANSFORM_STATE_REFORMING = 3;
    }


    /**
     * Power-up kinds held in transformType. NONE means the base craft. Passing NONE to
     * doTransformWithType() asks a transformed craft to revert, and is ignored from NORMAL.
     */
    public class CRAFT_TRANSFORM_TYPE {
        public static final int CRAFT_TRANSFORM_TYPE_NONE = 0;
        public static final int CRAFT_TRANSFORM_TYPE_RED = 1;
        public static final int CRAFT_TRANSFORM_TYPE_BLUE = 2;
        public static final int CRAFT_TRANSFORM_TYPE_YELLOW = 3;
        public static final int CRAFT_TRANSFORM_TYPE_PURPLE = 4;
        public static final int CRAFT_TRANSFORM_TYPE_ORANGE = 5;
        public static final int CRAFT_TRANSFORM_TYPE_GOLD = 6;
        public static final int CRAFT_TRANSFORM_TYPE_GREEN = 7;
    }


    /**
     * Current CRAFT_TRANSFORM_STATE code. It gates weapon firing, automatic bullets, the weapon
     * timer and the way setEntityRect() treats the incoming rect.
     */
    private int transformState;
    private int transformType;
    /**
     * One past the last valid frame index for the current type (table base plus that type's frame
     * count). A transform ends when the index reaches this value minus one.
     */
    private int transformTransformingFrames;
    /**
     * Index of the first transform frame in the size table. Slot 0 holds the base craft size, so
     * transform frames start at 1.
     */
    private int transformTransformingFramesStandard;
    /**
     * Number of trailing frames that keep looping while TRANSFORMED. Only the yellow type sets a
     * non-zero value (7).
     */
    private int transformAnimatingFrames;
    /**
     * Frame index into transformTransformingFramesDimensions and the sprite layout. Change it
     * through its setter so the sprite size and sheet location follow.
     */
    private int transformTransformingFramesCurrent;
    /**
     * Reload value for transformDelayCount. getLocationOnMoveWithRect() only advances a frame when
     * the count equals this value.
     */
    private int transformDelay;
    private int transformDelayCount;

    // -1111 means "nothing queued".
    private int transformTypeQueue;
    /**
     * Type to transform into once a reform reaches frame 0, or -1111 to settle in NORMAL. It is
     * set when a transformed craft is asked for a different type.
     */
    private int transformTypeAfterReform;

    /**
     * Per-frame hit-box sizes (x is width, y is height), indexed by frame number. Of the 50 slots,
     * the yellow type uses the most, indices 0 to 17.
     */
    private QPoint[] transformTransformingFramesDimensions = new QPoint[50];
    /**
     * Set by getLocationOnMoveWithRect() and consumed by setEntityRect() within the same step. It
     * tells setEntityRect() to advance the frame and accept the resized rect.
     */
    private boolean shouldProgressTransform;
    /**
     * Health queued by positive adjustHealth() calls. move() pays it out one point per tick until
     * it is empty or health reaches the maximum.
     */
    private int healthToAdd;

    private int exhaustDelay;
    private int exhaustDelayCount;
    /**
     * Heading the craft steers toward, copied each tick from the shared direction of movement
     * before the turn is computed.
     */
    private int directionToTurnTo;

    /**
     * Shots left for the current power-up. When fireWeaponHelper() spends the last one, the craft
     * reverts.
     */
    private int weaponShotCount;
    private int weaponShotCountMax;
    private int weaponRapidFireDelay;
    private int weaponRapidFireDelayCount;
    /**
     * Remaining shots of a rapid-fire burst. The delay and delay count above space those shots,
     * and a whole burst spends only one weaponShotCount.
     */
    private int weaponRapidFireCount;
    /**
     * Ticks until the weapon may fire again. It counts down to 0, triggers
     * finalizeWeaponRecharged() once, and then stays at -1.
     */
    private int weaponRechargeCount;
    private int weaponRechargeCountMax;
    /**
     * Ticks of power-up time left. The render delay below drives the blink once fewer than 75
     * remain.
     */
    private int weaponMaxTimeCount;
    private int weaponMaxTimeCountRenderDelay;

    /**
     * Current shake offset in pixels. It shrinks by one on every fourth shake tick.
     */
    private int shakeIncrement;
    private int shakeCount;
    private int shakeCountMax;

    private int shootCount;
    private int shootCountMax;

    /**
     * Target speed that move() eases entitySpeed toward, one unit per 9 ticks. Set it through
     * setSpeedAdjustTo(), which also resets the delay and hold counters.
     */
    private int speedAdjustTo;
    private int speedAdjustToDelay;
    private int speedAdjustToDelayCount;
    /**
     * Ticks left holding a reached non-base speed. While it is positive, easing is paused.
     */
    private int speedAdjustToBackToNormalCount;

    /**
     * Countdown to the next demo-mode heading change. Because it starts at 0, the first demo tick
     * already picks a heading.
     */
    private int demoChangeDirectionCount;

    private int levelEndedHealthToAdd;


    public Invaders_EntityCraft(EntityFactory _entityFactory, BoardController _boardController) {
        // Passes the craft's entity type, a 50 x 40 rect at the origin, heading 90, the base speed
        // and the health settings to the base constructor.
        super(_entityFactory, _boardController, Invaders_Defines.ENTITY_TYPE_INVADERS_CRAFT, 3, QRect.take(0, 0, INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE), 90, null, INVADERS_ENTITY_CRAFT_SPEED, -1111, 2, false, true, 5,
                5, -1, 0, 20, 1, -1111, -1111, -1111, true, 1, 1, 0, 0, true, 0.99F, 0, false, 0, 0.99F, 0, 1, 0, false,
                0, false, 0, INVADERS_ENTITY_CRAFT_HEALTH_MAX, INVADERS_ENTITY_CRAFT_HEALTH_MAX, INVADERS_ENTITY_CRAFT_HEALTH_REJUVENATE_AMOUNT, INVADERS_ENTITY_CRAFT_HEALTH_REJUVENATE_DELAY, 0);

        // Each slot gets its own QPoint so setTransformInfoWithType() can overwrite sizes in place
        // with set(). The table must be filled before initParams(), because setSpriteFrameInfo()
        // reads the slot for the current frame.
        for (int i = 0; i < transformTransformingFramesDimensions.length; i++) {
            this.transformTransformingFramesDimensions[i] = QPoint.create(0, 0);
        }

        this.initParams();
    }


    public int getTransformState() {
        return transformState;
    }


    /**
     * Plain assignment. Unlike doTransformWithType(), it loads no frame sizes or weapon values, so
     * it suits restoring saved state rather than starting a transform.
     */
    public void setTransformState(int transformState) {
        this.transformState = transformState;
    }


    public int getTransformType() {
        return transformType;
    }


    /**
     * Changes the type without refreshing the size table or sprite. deserializeWithProperties()
     * follows it with setTransformInfoWithType() and setSpriteFrameInfo() for that reason.
     */
    public void setTransformType(int transformType) {
        this.transformType = transformType;
    }


    public int getDirectionToTurnTo() {
        return directionToTurnTo;
    }


    public void setDirectionToTurnTo(int directionToTurnTo) {
        this.directionToTurnTo = directionToTurnTo;
    }


    public int getWeaponShotCount() {
        return weaponShotCount;
    }


    /**
     * Setting ammo to 0 here does not revert the craft; only fireWeaponHelper() checks for the
     * last shot.
     */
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


    public int getTransformTypeAfterReform() {
        return transformTypeAfterReform;
    }


    public void setTransformTypeAfterReform(int transformTypeAfterReform) {
        this.transformTypeAfterReform = transformTypeAfterReform;
    }


    public int getTransformTypeQueue() {
        return transformTypeQueue;
    }


    /**
     * -1111 means empty. Any other value is replayed through doTransformWithType() by
     * setEntityRect() once the craft is NORMAL or TRANSFORMED.
     */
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


    public int getExhaustDelay() {
        return exhaustDelay;
    }


    public void setExhaustDelay(int exhaustDelay) {
        this.exhaustDelay = exhaustDelay;
    }


    public int getExhaustDelayCount() {
        return exhaustDelayCount;
    }


    public void setExhaustDelayCount(int exhaustDelayCount) {
        this.exhaustDelayCount = exhaustDelayCount;
    }


    public int getWeaponMaxTimeCount() {
        return weaponMaxTimeCount;
    }


    /**
     * Only move() counts this down, and only while TRANSFORMED. doTransformWithType() reloads it
     * to 1200 when a transform starts or a same-type power-up refreshes it.
     */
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


    /**
     * A value of 0 makes the next TRANSFORMED tick outside a burst call finalizeWeaponRecharged().
     * A value of -1 means that call has already happened.
     */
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


    public int getShakeIncrement() {
        return shakeIncrement;
    }


    public void setShakeIncrement(int shakeIncrement) {
        this.shakeIncrement = shakeIncrement;
    }


    public int getShakeCount() {
        return shakeCount;
    }


    /**
     * Unlike shake(), this leaves the shake offset unchanged, so the shake may run with whatever
     * increment is left.
     */
    public void setShakeCount(int shakeCount) {
        this.shakeCount = shakeCount;
    }


    public int getShakeCountMax() {
        return shakeCountMax;
    }


    public void setShakeCountMax(int shakeCountMax) {
        this.shakeCountMax = shakeCountMax;
    }


    public int getShootCount() {
        return shootCount;
    }


    public void setShootCount(int shootCount) {
        this.shootCount = shootCount;
    }


    public int getShootCountMax() {
        return shootCountMax;
    }


    public void setShootCountMax(int shootCountMax) {
        this.shootCountMax = shootCountMax;
    }


    public int getSpeedAdjustTo() {
        return speedAdjustTo;
    }


    public int getSpeedAdjustToDelay() {
        return speedAdjustToDelay;
    }


    public void setSpeedAdjustToDelay(int speedAdjustToDelay) {
        this.speedAdjustToDelay = speedAdjustToDelay;
    }


    public int getSpeedAdjustToDelayCount() {
        return speedAdjustToDelayCount;
    }


    public void setSpeedAdjustToDelayCount(int speedAdjustToDelayCount) {
        this.speedAdjustToDelayCount = speedAdjustToDelayCount;
    }


    public int getSpeedAdjustToBackToNormalCount() {
        return speedAdjustToBackToNormalCount;
    }


    /**
     * A positive value pauses speed easing until move() counts it down to 0, at which point the
     * target returns to the base speed.
     */
    public void setSpeedAdjustToBackToNormalCount(int speedAdjustToBackToNormalCount) {
        this.speedAdjustToBackToNormalCount = speedAdjustToBackToNormalCount;
    }


    public int getDemoChangeDirectionCount() {
        return demoChangeDirectionCount;
    }


    public void setDemoChangeDirectionCount(int demoChangeDirectionCount) {
        this.demoChangeDirectionCount = demoChangeDirectionCount;
    }


    public int getLevelEndedHealthToAdd() {
        return levelEndedHealthToAdd;
    }


    public void setLevelEndedHealthToAdd(int levelEndedHealthToAdd) {
        this.levelEndedHealthToAdd = levelEndedHealthToAdd;
    }


    /**
     * Resets the transform, heading, exhaust, shake, bullet cadence and speed-easing state to that
     * of a fresh craft, then refreshes the sprite. It leaves the weapon counters, healthToAdd and
     * the remaining transform counters as they are. The constructor and reinitialize() both use
     * it.
     */
    private void initParams() {
        // Transform stuff...
        // --------------------------------
        this.setTransformState(CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL);
        this.setTransformType(CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE);
        this.setTransformTypeQueue(-1111);
        // This is the standard ship (non-transformed); the transform sprite frames come after it.
        this.transformTransformingFramesStandard = 1;
        // Slot 0 is the base craft's size, used whenever the frame index is 0.
        this.transformTransformingFramesDimensions[0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
        // A delay of 1 makes transform frames advance on every other step, as traced in
        // setEntityRect().
        this.transformDelay = 1;
        // --------------------------------


        // --------------------------------
        this.setEntityDirection(90);
        // --------------------------------


        this.setDirectionToTurnTo(90);
        // --------------------------------
        // The amount of time to wait to deliver on exhaust.
        this.exhaustDelay = INVADERS_ENTITY_CRAFT_EXHAUST_DELAY;
        // --------------------------------


        // --------------------------------
        // Shake state; shakeCountMax is the total shake duration.
        this.setShakeCount(0);
        // shake() reads this maximum to derive both the duration and the starting offset.
        this.setShakeCountMax(INVADERS_ENTITY_CRAFT_SHAKE_MAX);
        // --------------------------------


        // --------------------------------
        this.setShootCount(0);
        // Bullet cadence starts from 0, so the first pair fires on the 17th eligible tick.
        this.setShootCountMax(INVADERS_ENTITY_CRAFT_SHOOT_MAX);
        // --------------------------------


        // --------------------------------
        // The speed the craft is adjusting to accelerate to.
        // Initially it's the craft's speed.
        this.setSpeedAdjustTo(this.getEntitySpeed());
        // setSpeedAdjustTo() on the line above also zeroes the hold and delay counters. Because
        // the target equals the current speed, the easing in move() stays idle until something
        // sets a new target.
        this.setSpeedAdjustToDelay(INVADERS_ENTITY_CRAFT_SPEED_ADJUST_TO_DELAY);
        // --------------------------------

        this.setSpriteFrameInfo();
    }


    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
        // The base class may return null. In that case nothing is reset and null is passed back.
        Invaders_EntityCraft self = (Invaders_EntityCraft)super.reinitialize(_entityFactory, _boardController, _vars);

        if (self != null) {
            // The state is set to NORMAL before the rect, so the overridden setEntityRect()
            // applies the 50 x 40 rect directly instead of treating it as a transform step.
            self.setTransformState(CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL);
            self.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE));
            // This goes through the override below, so the sprite rotation is reset to 0 as well.
            self.setEntityDirection(90);
            self.setEntitySpeed(INVADERS_ENTITY_CRAFT_SPEED);
            self.setHealth(INVADERS_ENTITY_CRAFT_HEALTH_MAX);
            self.setHealthMax(INVADERS_ENTITY_CRAFT_HEALTH_MAX);
            self.setHealthRejuvenateAmount(INVADERS_ENTITY_CRAFT_HEALTH_REJUVENATE_AMOUNT);
            self.setHealthRejuvenateDelay(INVADERS_ENTITY_CRAFT_HEALTH_REJUVENATE_DELAY);
            // initParams() runs last, so its sprite refresh sees the reset transform type and the
            // base size in slot 0.
            self.initParams();
        }

        return self;
    }
    

    @Override
    public void setEntityDirection(int _entityDirection) {
        // The sprite art points up at heading 90, so rotation is heading minus 90. Heading 120
        // gives rotation 30, and heading 10 gives -80.
        this.setSpriteImageRotation(_entityDirection - 90);
        super.setEntityDirection(_entityDirection);
    }


    public void setTransformTransformingFramesCurrent(int _transformTransformingFramesCurrent) {
        // Every frame change goes through this setter, so sprite size and sheet location stay in
        // step with the index. The index must stay inside the 50-slot size table.
        this.transformTransformingFramesCurrent = _transformTransformingFramesCurrent;
        // Update the sprite frame info for the new frame.
        this.setSpriteFrameInfo();
    }


    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        // Base properties are written first. Each value below is then stored as a decimal string
        // under its field name.
        super.serializeWithProperties(_properties);

        _properties.put("transformState", String.valueOf(this.getTransformState()));
        _properties.put("transformType", String.valueOf(this.getTransformType()));
        _properties.put("directionToTurnTo", String.valueOf(this.getDirectionToTurnTo()));
        _properties.put("healthToAdd", String.valueOf(this.getHealthToAdd()));
        _properties.put("transformTypeAfterReform", String.valueOf(this.getTransformTypeAfterReform()));
        _properties.put("transformTypeQueue", String.valueOf(this.getTransformTypeQueue()));
        _properties.put("transformTransformingFrames", String.valueOf(this.getTransformTransformingFrames()));
        _properties.put("transformTransformingFramesStandard", String.valueOf(this.getTransformTransformingFramesStandard()));
        _properties.put("transformAnimatingFrames", String.valueOf(this.getTransformAnimatingFrames()));
        _properties.put("transformTransformingFramesCurrent", String.valueOf(this.getTransformTransformingFramesCurrent()));
        _properties.put("transformDelay", String.valueOf(this.getTransformDelay()));
        _properties.put("transformDelayCount", String.valueOf(this.getTransformDelayCount()));
        // The boolean is stored as 1 or 0, which matches the == 1 test used when loading.
        _properties.put("shouldProgressTransform", String.valueOf(this.isShouldProgressTransform() ? 1 : 0));
        _properties.put("exhaustDelay", String.valueOf(this.getExhaustDelay()));
        _properties.put("exhaustDelayCount", String.valueOf(this.getExhaustDelayCount()));
        _properties.put("weaponShotCount", String.valueOf(this.getWeaponShotCount()));
        _properties.put("weaponShotCountMax", String.valueOf(this.getWeaponShotCountMax()));
        _properties.put("weaponMaxTimeCount", String.valueOf(this.getWeaponMaxTimeCount()));
        _properties.put("weaponMaxTimeCountRenderDelay", String.valueOf(this.getWeaponMaxTimeCountRenderDelay()));
        _properties.put("weaponRechargeCount", String.valueOf(this.getWeaponRechargeCount()));
        _properties.put("weaponRechargeCountMax", String.valueOf(this.getWeaponRechargeCountMax()));
        _properties.put("weaponRapidFireCount", String.valueOf(this.getWeaponRapidFireCount()));
        _properties.put("weaponRapidFireDelay", String.valueOf(this.getWeaponRapidFireDelay()));
        _properties.put("weaponRapidFireDelayCount", String.valueOf(this.getWeaponRapidFireDelayCount()));
        _properties.put("shakeIncrement", String.valueOf(this.getShakeIncrement()));
        _properties.put("shakeCount", String.valueOf(this.getShakeCount()));
        _properties.put("shakeCountMax", String.valueOf(this.getShakeCountMax()));
        _properties.put("speedAdjustTo", String.valueOf(this.getSpeedAdjustTo()));
        _properties.put("speedAdjustToDelay", String.valueOf(this.getSpeedAdjustToDelay()));
        _properties.put("speedAdjustToDelayCount", String.valueOf(this.getSpeedAdjustToDelayCount()));
        _properties.put("speedAdjustToBackToNormalCount", String.valueOf(this.getSpeedAdjustToBackToNormalCount()));
        _properties.put("levelEndedHealthToAdd", String.valueOf(this.getLevelEndedHealthToAdd()));
    }


    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        // Base properties load first. Every key below is optional: a missing one leaves the
        // current value. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        super.deserializeWithProperties(_properties);

        String transformStateValue = _properties.get("transformState");
        if (transformStateValue != null) {
            this.setTransformState(Integer.parseInt(transformStateValue));
        }

        String transformTypeValue = _properties.get("transformType");
        if (transformTypeValue != null) {
            this.setTransformType(Integer.parseInt(transformTypeValue));
        }

        String directionToTurnToValue = _properties.get("directionToTurnTo");
        if (directionToTurnToValue != null) {
            this.setDirectionToTurnTo(Integer.parseInt(directionToTurnToValue));
        }

        String healthToAddValue = _properties.get("healthToAdd");
        if (healthToAddValue != null) {
            this.setHealthToAdd(Integer.parseInt(healthToAddValue));
        }

        String transformTypeAfterReformValue = _properties.get("transformTypeAfterReform");
        if (transformTypeAfterReformValue != null) {
            this.setTransformTypeAfterReform(Integer.parseInt(transformTypeAfterReformValue));
        }

        String transformTypeQueueValue = _properties.get("transformTypeQueue");
        if (transformTypeQueueValue != null) {
            this.setTransformTypeQueue(Integer.parseInt(transformTypeQueueValue));
        }

        String transformTransformingFramesValue = _properties.get("transformTransformingFrames");
        if (transformTransformingFramesValue != null) {
            this.setTransformTransformingFrames(Integer.parseInt(transformTransformingFramesValue));
        }

        String transformTransformingFramesStandardValue = _properties.get("transformTransformingFramesStandard");
        if (transformTransformingFramesStandardValue != null) {
            this.setTransformTransformingFramesStandard(Integer.parseInt(transformTransformingFramesStandardValue));
        }

        String transformAnimatingFramesValue = _properties.get("transformAnimatingFrames");
        if (transformAnimatingFramesValue != null) {
            this.setTransformAnimatingFrames(Integer.parseInt(transformAnimatingFramesValue));
        }

        String transformTransformingFramesCurrentValue = _properties.get("transformTransformingFramesCurrent");
        if (transformTransformingFramesCurrentValue != null) {
            // The setter refreshes the sprite here, but the size table has not been rebuilt yet.
            // The setSpriteFrameInfo() call at the end repeats the refresh with the rebuilt table.
            this.setTransformTransformingFramesCurrent(Integer.parseInt(transformTransformingFramesCurrentValue));
        }

        String transformDelayValue = _properties.get("transformDelay");
        if (transformDelayValue != null) {
            this.setTransformDelay(Integer.parseInt(transformDelayValue));
        }

        String transformDelayCountValue = _properties.get("transformDelayCount");
        if (transformDelayCountValue != null) {
            this.setTransformDelayCount(Integer.parseInt(transformDelayCountValue));
        }

        String shouldProgressTransformValue = _properties.get("shouldProgressTransform");
        if (shouldProgressTransformValue != null) {
            // Any stored value other than 1 reads as false.
            this.setShouldProgressTransform(Integer.parseInt(shouldProgressTransformValue) == 1);
        }

        String exhaustDelayValue = _properties.get("exhaustDelay");
        if (exhaustDelayValue != null) {
            this.setExhaustDelay(Integer.parseInt(exhaustDelayValue));
        }

        String exhaustDelayCountValue = _properties.get("exhaustDelayCount");
        if (exhaustDelayCountValue != null) {
            this.setExhaustDelayCount(Integer.parseInt(exhaustDelayCountValue));
        }

        // Now set the transform type, before the saved ammo and recharge state is read over its
        // defaults...
        this.setTransformInfoWithType(this.getTransformType());

        // setTransformInfoWithType() has just rebuilt the size table, which is never saved, and
        // has reset ammo and recharge to the type's defaults. The saved weapon values read from
        // here on overwrite those defaults, so these reads must stay after that call.
        String weaponShotCountValue = _properties.get("weaponShotCount");
        if (weaponShotCountValue != null) {
            this.setWeaponShotCount(Integer.parseInt(weaponShotCountValue));
        }
        String weaponShotCountMaxValue = _properties.get("weaponShotCountMax");
        if (weaponShotCountMaxValue != null) {
            this.setWeaponShotCountMax(Integer.parseInt(weaponShotCountMaxValue));
        }

        String weaponMaxTimeCountValue = _properties.get("weaponMaxTimeCount");
        if (weaponMaxTimeCountValue != null) {
            this.setWeaponMaxTimeCount(Integer.parseInt(weaponMaxTimeCountValue));
        }

        String weaponMaxTimeCountRenderDelayValue = _properties.get("weaponMaxTimeCountRenderDelay");
        if (weaponMaxTimeCountRenderDelayValue != null) {
            this.setWeaponMaxTimeCountRenderDelay(Integer.parseInt(weaponMaxTimeCountRenderDelayValue));
        }

        String weaponRechargeCountValue = _properties.get("weaponRechargeCount");
        if (weaponRechargeCountValue != null) {
            this.setWeaponRechargeCount(Integer.parseInt(weaponRechargeCountValue));
        }

        String weaponRechargeCountMaxValue = _properties.get("weaponRechargeCountMax");
        if (weaponRechargeCountMaxValue != null) {
            this.setWeaponRechargeCountMax(Integer.parseInt(weaponRechargeCountMaxValue));
        }

        String weaponRapidFireCountValue = _properties.get("weaponRapidFireCount");
        if (weaponRapidFireCountValue != null) {
            this.setWeaponRapidFireCount(Integer.parseInt(weaponRapidFireCountValue));
        }
        String weaponRapidFireDelayValue = _properties.get("weaponRapidFireDelay");
        if (weaponRapidFireDelayValue != null) {
            this.setWeaponRapidFireDelay(Integer.parseInt(weaponRapidFireDelayValue));
        }
        String weaponRapidFireDelayCountValue = _properties.get("weaponRapidFireDelayCount");
        if (weaponRapidFireDelayCountValue != null) {
            this.setWeaponRapidFireDelayCount(Integer.parseInt(weaponRapidFireDelayCountValue));
        }

        String shakeIncrementValue = _properties.get("shakeIncrement");
        if (shakeIncrementValue != null) {
            this.setShakeIncrement(Integer.parseInt(shakeIncrementValue));
        }
        String shakeCountValue = _properties.get("shakeCount");
        if (shakeCountValue != null) {
            this.setShakeCount(Integer.parseInt(shakeCountValue));
        }
        String shakeCountMaxValue = _properties.get("shakeCountMax");
        if (shakeCountMaxValue != null) {
            this.setShakeCountMax(Integer.parseInt(shakeCountMaxValue));
        }

        String speedAdjustToValue = _properties.get("speedAdjustTo");
        if (speedAdjustToValue != null) {
            // setSpeedAdjustTo() zeroes the delay and hold counters. speedAdjustTo must therefore
            // be read before those two are restored; swapping the order would discard their saved
            // values.
            this.setSpeedAdjustTo(Integer.parseInt(speedAdjustToValue));
        }
        String speedAdjustToDelayValue = _properties.get("speedAdjustToDelay");
        if (speedAdjustToDelayValue != null) {
            this.setSpeedAdjustToDelay(Integer.parseInt(speedAdjustToDelayValue));
        }
        String speedAdjustToDelayCountValue = _properties.get("speedAdjustToDelayCount");
        if (speedAdjustToDelayCountValue != null) {
            this.setSpeedAdjustToDelayCount(Integer.parseInt(speedAdjustToDelayCountValue));
        }
        String speedAdjustToBackToNormalCountValue = _properties.get("speedAdjustToBackToNormalCount");
        if (speedAdjustToBackToNormalCountValue != null) {
            this.setSpeedAdjustToBackToNormalCount(Integer.parseInt(speedAdjustToBackToNormalCountValue));
        }

        String levelEndedHealthToAddValue = _properties.get("levelEndedHealthToAdd");
        if (levelEndedHealthToAddValue != null) {
            this.setLevelEndedHealthToAdd(Integer.parseInt(levelEndedHealthToAddValue));
        }


        // Now set the sprite stuff after the above...
        this.setSpriteFrameInfo();
    }


    /**
     * Loads a power-up's frame count, looping-frame count, ammo, recharge period and per-frame
     * sizes, writing slots base + 0 onward in the shared table. NONE, or any unknown code, matches
     * no branch and changes nothing. Ammo is refilled and the recharge count set to 0, so the next
     * TRANSFORMED tick outside a burst runs finalizeWeaponRecharged() once and parks the count at
     * -1.
     */
    public void setTransformInfoWithType(int _transformType) {
        if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_RED == _transformType) {
            // Red has 7 frames, so the last valid index is 1 + 7 - 1 = 7. It gets 5 shots and a
            // 35-tick recharge, and its widths grow from 54 to 56.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 7);
            this.transformAnimatingFrames = 0;

            this.weaponShotCountMax = 5;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = (1 * 35);
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 2].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 3].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 4].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 5].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 6].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_BLUE == _transformType) {
            // Blue has 9 frames (indices 1 to 9), 4 shots and a 60-tick recharge. Only its last
            // frame widens to 56.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 9);
            this.transformAnimatingFrames = 0;

            this.weaponShotCountMax = 4;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = (1 * 60);
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 2].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 3].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 4].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 5].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 6].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 7].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 8].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_YELLOW == _transformType) {
            // Yellow has 17 frames (indices 1 to 17), and the last 7 loop while transformed: past
            // index 17 the next frame wraps to 18 - 7 = 11. It gets 3 shots and a 3 * 45 =
            // 135-tick recharge.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 17);
            this.transformAnimatingFrames = 7;

            this.weaponShotCountMax = 3;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = (3 * 45);
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 2].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 3].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 4].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 5].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 6].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 7].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 8].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 9].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 10].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 11].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 12].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 13].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 14].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 15].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 16].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_PURPLE == _transformType) {
            // Purple has 12 frames whose width widens from 54 to 70, 4 shots and a 2 * 55 =
            // 110-tick recharge. The resize in getLocationOnMoveWithRect() keeps the craft centred
            // horizontally as it grows.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 12);
            this.transformAnimatingFrames = 0;

            this.weaponShotCountMax = 4;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = (2 * 55);
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 2].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 3].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 6, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 4].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 8, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 5].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 10, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 6].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 12, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 7].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 16, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 8].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 20, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 9].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 20, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 10].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 20, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 11].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 20, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_ORANGE == _transformType) {
            // Orange has 12 frames that are all 54 wide, 5 shots and an 85-tick recharge.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 12);
            this.transformAnimatingFrames = 0;

            this.weaponShotCountMax = 5;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = 85;
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 2].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 3].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 4].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 5].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 6].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 7].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 8].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 9].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 10].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 11].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GREEN == _transformType) {
            // Green has 2 frames, the widest of which is 58, 6 shots and a 5 * 3 = 15-tick
            // recharge.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 2);
            this.transformAnimatingFrames = 0;

            this.weaponShotCountMax = 6;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = (5 * 3);
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 4, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE + 8, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GOLD == _transformType) {
            // Gold has 4 frames at the base size, 2 shots and a 185-tick recharge.
            this.transformTransformingFrames = (this.transformTransformingFramesStandard + 4);
            this.transformAnimatingFrames = 0;

            this.weaponShotCountMax = 2;
            this.weaponShotCount = ((this.weaponShotCountMax));
            this.weaponRechargeCountMax = 185;
            this.weaponRechargeCount = 0;

            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 0].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 1].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 2].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);
            this.transformTransformingFramesDimensions[this.transformTransformingFramesStandard + 3].set(INVADERS_ENTITY_CRAFT_WIDTH_CORE, INVADERS_ENTITY_CRAFT_HEIGHT_CORE);

        }
    }


    public void setSpriteFrameInfo() {
        // Sprite size is the current frame's table size plus the image deltas. The corner on the
        // sheet is then picked by type and frame index. Within a row, each frame's x equals the
        // previous frame's x plus that frame's image width. For purple, frame 5 (58 + 10 = 68
        // wide) starts at 262, so frame 6 starts at 262 + 68 = 330. Changing a width in
        // setTransformInfoWithType() therefore shifts every later x in the same row.
        this.setSpriteImageWidth((int)(this.transformTransformingFramesDimensions[this.transformTransformingFramesCurrent].x + INVADERS_ENTITY_CRAFT_WIDTH_IMAGE_DELTA));
        this.setSpriteImageHeight((int) (this.transformTransformingFramesDimensions[this.transformTransformingFramesCurrent].y + INVADERS_ENTITY_CRAFT_HEIGHT_IMAGE_DELTA));

        // The untransformed craft is drawn from the sheet's top-left corner.
        if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE == this.transformType) {
            this.setSpriteImageLocationX(0);
            this.setSpriteImageLocationY(0);
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_RED == this.transformType) {
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    this.setSpriteImageLocationX(124);
                    this.setSpriteImageLocationY(0);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(190);
                    this.setSpriteImageLocationY(0);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(256);
                    this.setSpriteImageLocationY(0);
                } break;
                case 5: {
                    this.setSpriteImageLocationX(322);
                    this.setSpriteImageLocationY(0);
                } break;
                case 6: {
                    this.setSpriteImageLocationX(388);
                    this.setSpriteImageLocationY(0);
                } break;
                case 7: {
                    this.setSpriteImageLocationX(454);
                    this.setSpriteImageLocationY(0);
                } break;
                // Indices 0 and 1 fall through to this default, as does any index not listed, so
                // red's first frame sits at x 60.
                default: {
                    this.setSpriteImageLocationX(60);
                    this.setSpriteImageLocationY(0);
                } break;
            }
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_BLUE == this.transformType) {
            // Rows are 50 pixels apart (40 + 10): blue uses y 50, yellow y 100, purple y 150 and
            // orange y 200.
            int spriteRowY = INVADERS_ENTITY_CRAFT_HEIGHT_CORE + INVADERS_ENTITY_CRAFT_HEIGHT_IMAGE_DELTA;
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    this.setSpriteImageLocationX(64);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(128);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(192);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 5: {
                    this.setSpriteImageLocationX(256);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 6: {
                    this.setSpriteImageLocationX(320);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 7: {
                    this.setSpriteImageLocationX(384);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 8: {
                    this.setSpriteImageLocationX(448);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 9: {
                    this.setSpriteImageLocationX(512);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                default: {
                    this.setSpriteImageLocationX(0);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
            }
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_YELLOW == this.transformType) {
            int spriteRowY = (INVADERS_ENTITY_CRAFT_HEIGHT_CORE + INVADERS_ENTITY_CRAFT_HEIGHT_IMAGE_DELTA) * 2;
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    this.setSpriteImageLocationX(64);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(128);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(192);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 5: {
                    this.setSpriteImageLocationX(256);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 6: {
                    this.setSpriteImageLocationX(320);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 7: {
                    this.setSpriteImageLocationX(384);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 8: {
                    this.setSpriteImageLocationX(448);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 9: {
                    this.setSpriteImageLocationX(512);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 10: {
                    this.setSpriteImageLocationX(576);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 11: {
                    this.setSpriteImageLocationX(640);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 12: {
                    this.setSpriteImageLocationX(704);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 13: {
                    // From frame 12 the yellow frames are 56 + 10 = 66 wide, so the step changes
                    // from 64 to 66 here: 704 + 66 = 770.
                    this.setSpriteImageLocationX(770);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 14: {
                    this.setSpriteImageLocationX(836);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 15: {
                    this.setSpriteImageLocationX(902);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                // The last two animating frames sit on the row above.
                case 16: {
                    this.setSpriteImageLocationX(578);
                    this.setSpriteImageLocationY(50);
                } break;
                // The same 66-pixel step continues on the upper row: 578 + 66 = 644.
                case 17: {
                    this.setSpriteImageLocationX(644);
                    this.setSpriteImageLocationY(50);
                } break;
                default: {
                    this.setSpriteImageLocationX(0);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
            }
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_PURPLE == this.transformType) {
            int spriteRowY = (INVADERS_ENTITY_CRAFT_HEIGHT_CORE + INVADERS_ENTITY_CRAFT_HEIGHT_IMAGE_DELTA) * 3;
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    this.setSpriteImageLocationX(64);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(130);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(196);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 5: {
                    this.setSpriteImageLocationX(262);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 6: {
                    // Steps widen with the frames: 66 up to here, then 68, 70, 72, 76 and 80,
                    // following the purple widths as they grow from 56 to 70.
                    this.setSpriteImageLocationX(330);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 7: {
                    this.setSpriteImageLocationX(400);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 8: {
                    this.setSpriteImageLocationX(472);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 9: {
                    this.setSpriteImageLocationX(548);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 10: {
                    this.setSpriteImageLocationX(628);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 11: {
                    this.setSpriteImageLocationX(708);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 12: {
                    this.setSpriteImageLocationX(788);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                default: {
                    this.setSpriteImageLocationX(0);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
            }
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_ORANGE == this.transformType) {
            int spriteRowY = (INVADERS_ENTITY_CRAFT_HEIGHT_CORE + INVADERS_ENTITY_CRAFT_HEIGHT_IMAGE_DELTA) * 4;
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    this.setSpriteImageLocationX(64);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(128);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(192);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 5: {
                    this.setSpriteImageLocationX(256);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 6: {
                    this.setSpriteImageLocationX(320);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 7: {
                    this.setSpriteImageLocationX(384);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 8: {
                    this.setSpriteImageLocationX(448);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 9: {
                    this.setSpriteImageLocationX(512);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 10: {
                    this.setSpriteImageLocationX(576);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 11: {
                    this.setSpriteImageLocationX(640);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                case 12: {
                    this.setSpriteImageLocationX(704);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
                default: {
                    this.setSpriteImageLocationX(0);
                    this.setSpriteImageLocationY(spriteRowY);
                } break;
            }
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GOLD == this.transformType) {
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    // Gold frames are 50 + 10 = 60 wide, so x steps by 60 from the default of 520.
                    this.setSpriteImageLocationX(520 + 60);
                    this.setSpriteImageLocationY(0);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(580 + 60);
                    this.setSpriteImageLocationY(0);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(640 + 60);
                    this.setSpriteImageLocationY(0);
                } break;
                default: {
                    this.setSpriteImageLocationX(460 + 60);
                    this.setSpriteImageLocationY(0);
                } break;
            }
        }
        else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GREEN == this.transformType) {
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    // 824 = 760 + 64, the image width of green frame 1 (54 + 10).
                    this.setSpriteImageLocationX(824);
                    this.setSpriteImageLocationY(0);
                } break;
                default: {
                    this.setSpriteImageLocationX(760);
                    this.setSpriteImageLocationY(0);
                } break;
            }
        } else {
            // Any type code without its own branch uses the red layout.
            switch (this.transformTransformingFramesCurrent) {
                case 2: {
                    this.setSpriteImageLocationX(124);
                    this.setSpriteImageLocationY(0);
                } break;
                case 3: {
                    this.setSpriteImageLocationX(190);
                    this.setSpriteImageLocationY(0);
                } break;
                case 4: {
                    this.setSpriteImageLocationX(256);
                    this.setSpriteImageLocationY(0);
                } break;
                case 5: {
                    this.setSpriteImageLocationX(322);
                    this.setSpriteImageLocationY(0);
                } break;
                case 6: {
                    this.setSpriteImageLocationX(388);
                    this.setSpriteImageLocationY(0);
                } break;
                case 7: {
                    this.setSpriteImageLocationX(454);
                    this.setSpriteImageLocationY(0);
                } break;
                default: {
                    this.setSpriteImageLocationX(60);
                    this.setSpriteImageLocationY(0);
                } break;
            }
        }
    }


    public void clearPowerupQueue() {
        // Drops a pending request so setEntityRect() will not replay it.
        this.transformTypeQueue = -1111;
    }


    public void doTransformWithType(int _transformType) {
        // From NORMAL, a real type starts TRANSFORMING at frame 0 with a fresh 1200-tick timer,
        // and NONE is ignored. From TRANSFORMED, the same type refreshes ammo, recharge and timer,
        // while a different type or NONE starts REFORMING and records what to become afterwards.
        // During TRANSFORMING or REFORMING the request is only queued, and a later request
        // overwrites an earlier one.
        if (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL == this.transformState) {
            if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE != _transformType) {
                this.transformType = _transformType;
                this.transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING;

                this.setTransformInfoWithType(_transformType);

                // Frame 0 is the base size. getLocationOnMoveWithRect() resizes toward frame 1 on
                // the next step.
                this.setTransformTransformingFramesCurrent(0);
                // Loading the full delay count makes the very next step a progress step.
                this.transformDelayCount = this.transformDelay;

                this.weaponMaxTimeCount = INVADERS_ENTITY_CRAFT_WEAPON_TIME_MAX;
            }
        } else if (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState) {
            if (_transformType == this.transformType) {
                // For a same-type pickup the frame index stays where it is, so the craft does not
                // replay its transform animation.
                this.setTransformInfoWithType(_transformType);

                this.transformDelayCount = this.transformDelay;

                /* Also, refresh the weapon timer... */
                this.weaponMaxTimeCount = INVADERS_ENTITY_CRAFT_WEAPON_TIME_MAX;
            } else {
                // -1111 marks a plain revert. Any other type is replayed by setEntityRect() once
                // the reform reaches frame 0.
                this.transformTypeAfterReform = ((_transformType == CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE) ? -1111 : _transformType);
                this.transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING;

                // Reforming starts on the last valid index and walks down to 0; for red that index
                // is 8 - 1 = 7.
                this.setTransformTransformingFramesCurrent((this.transformTransformingFrames - 1));
                this.transformDelayCount = this.transformDelay;

                /* Reset any weapon effects... */
                this.weaponRechargeCount = 0;
                this.weaponRapidFireDelayCount = 0;
                this.weaponRapidFireDelay = 0;
                this.weaponRapidFireCount = 0;

                // Zero ammo keeps canFireWeapon() false while the craft reforms. The cleared burst
                // and recharge counts stop a burst in progress from continuing.
                this.weaponShotCountMax = 0;
                this.weaponShotCount = ((this.weaponShotCountMax));
            }
        } else {
            // A mid-animation request is stored here. setEntityRect() replays it once the state is
            // NORMAL or TRANSFORMED.
            this.transformTypeQueue = _transformType;
        }
    }


    @Override
    public void generateExplosionWithForced(boolean _forced) {
        // Particles start at the rect's centre.
        int _x = (int)(this.entityRect.x + this.entityRect.width / 2.0F);
        int _y = (int)(this.entityRect.y + this.entityRect.height / 2.0F);

        int particleIndex = 3;
        // i runs 10, 40, ..., 340, giving 12 spokes 30 degrees apart around the current heading,
        // taken modulo 360. Particle indices run from 3 to 14.
        for (int i = 10; i < 360; i += 30) {
            Invaders_EntityParticle.generateExplosionWithEntityFactory(this.entityFactory, this.boardController, _x, _y, ((this.entityDirection + i) % 360), 3, 3, true, (particleIndex++));
        }
    }


    @Override
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
        /* Set the ship to null */
        this.boardController.setMainEntity(null);
        // Resets the speed shared through Invaders_Entity, which move() otherwise keeps equal to
        // this craft's speed, back to the base value.
        Invaders_Entity.setSpeedOfMovement(INVADERS_ENTITY_CRAFT_SPEED);

        this.boardController.screenShakeWithSize(INVADERS_ENTITY_CRAFT_SHAKE_MAX);
        this.boardController.setPlaySoundOverridePerformanceFix();
        this.boardController.playSoundWithId(100);

        // Base destruction runs after the board controller's main entity has been cleared.
        super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
    }


    @Override
    public void adjustHealth(int _health) {
        // Gains are queued in healthToAdd, and move() drips them in one point per tick; zero and
        // losses go straight to the base class. For example, +20 at 90 of 100 health adds 10
        // points over 10 ticks, and the remaining 10 are discarded once the cap is hit.
        if (_health > 0) {
            this.healthToAdd += _health;
        } else {
            super.adjustHealth(_health);
        }
    }


    public void setSpeedAdjustTo(int _speed) {
        // Sets a new target for the speed easing. Zeroing both counters cancels any hold at a
        // boosted speed and restarts the 9-tick wait before the first step.
        this.speedAdjustTo = _speed;
        this.speedAdjustToBackToNormalCount = 0;
        this.speedAdjustToDelayCount = 0;
    }


    @Override
    public void move() {
        // Base movement runs first. Everything below only runs while the craft is not destroyed.
        super.move();

        if (this.isEntityIsDestroyed() == false) {
            // Adjusts health to health to add over frames...
            // --------------------------------
            if (this.healthToAdd > 0) {
                // At or above the maximum, the remaining queue is discarded rather than kept for
                // later.
                if (this.health >= this.healthMax) {
                    this.healthToAdd = 0;
                } else {
                    --this.healthToAdd;
                    // This calls the base version directly, because the override would put the
                    // point back into healthToAdd.
                    super.adjustHealth(1);
                }
            }
            // --------------------------------


            // Demo mode (game mode 0): steer and fire randomly.
            if (this.boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO) {
                // The counter starts at 0, so the first demo tick drops it to -1 and picks a
                // heading at once.
                --this.demoChangeDirectionCount;
                if (this.demoChangeDirectionCount <= 0) {
                    this.demoChangeDirectionCount = INVADERS_ENTITY_CRAFT_DEMO_CHANGE_DIRECT_MAX;
                    int newDirection;
                    // With a 1 in 9 chance, a fully random heading in [10, 169] is chosen;
                    // otherwise the heading is nudged by -10 to +9 degrees.
                    if (random.nextInt(INVADERS_ENTITY_CRAFT_DEMO_CHANGE_DIRECT_MAX - 1) == 0) {
                        newDirection = random.nextInt(INVADERS_ENTITY_CRAFT_ANGLE_MAX - INVADERS_ENTITY_CRAFT_ANGLE_MIN) + INVADERS_ENTITY_CRAFT_ANGLE_MIN;
                    } else {
                        newDirection = random.nextInt(10 * 2) - 10;
                        int candidateDirection = this.entityDirection + newDirection;
                        // A nudge that would reach a bound is mirrored. At heading 165, a nudge of
                        // +7 gives 172, which is at least 170, so the craft aims for 165 - 7 = 158
                        // instead.
                        if ((candidateDirection <= INVADERS_ENTITY_CRAFT_ANGLE_MIN) || (candidateDirection >= INVADERS_ENTITY_CRAFT_ANGLE_MAX)) {
                            newDirection *= -1;
                        }
                        newDirection += this.entityDirection;
                    }
                    // Only the shared target heading is set here. The turning code further down
                    // rotates the craft toward it by at most 15 degrees per tick.
                    Invaders_Entity.setDirectionOfMovement(newDirection);
                }

                if (this.canFireWeapon()) {
                    // nextInt(60) returns 0 or 1 with a chance of 2 in 60 per tick, so demo shots
                    // are occasional while a power-up shot is available.
                    if (random.nextInt(60) <= 1) {
                        this.fireWeapon();
                    }
                }
            }


            // No bullets during the level opening, unless in demo mode.
            if ((((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL == this.transformState) || (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState))
                && (((this.boardController.getGameLevelLifecycle() > BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_START) ||
                    (this.boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO)))))
            {
                // Automatic bullets also stop once the level is over, or once the game has reached
                // its end or won lifecycle.
                if (((this.boardController.isGameLevelIsOver() == false) &&
                    (this.boardController.getGameLifecycle() != BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_END) &&
                    (this.boardController.getGameLifecycle() != BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_WON)))
                {
                    if ((this.canShootBullets())) {
                        // Pre-increment: the count reaches 17 on the 17th eligible tick, resets to
                        // 0 and fires one pair.
                        if ((++this.shootCount > this.shootCountMax)) {
                            this.shootCount = 0;
                            this.shootBullets();
                        }
                    }
                }
            }


            // Normalize speed...
            // --------------------------------
            if ((this.speedAdjustToBackToNormalCount > 0)) {
                // Hold phase: while the hold counts down, speed is not eased; at 0 the target
                // falls back to the base speed. Example: a target of 5 from speed 2 takes 3 steps
                // of 9 ticks, is held for 175 ticks, then eases back down over another 27 ticks
                // with no hold, since 2 is the base.
                --this.speedAdjustToBackToNormalCount;
                if ((this.speedAdjustToBackToNormalCount == 0)) {
                    this.speedAdjustTo = INVADERS_ENTITY_CRAFT_SPEED;
                }
            } else if (this.speedAdjustTo != this.entitySpeed) {
                this.speedAdjustToDelayCount++;
                // The delay count must exceed 8, so speed changes by one unit every 9 ticks.
                if ((this.speedAdjustToDelayCount > this.speedAdjustToDelay)) {
                    this.speedAdjustToDelayCount = 0;

                    if (this.speedAdjustTo > this.entitySpeed) {
                        this.entitySpeed++;
                    } else {
                        this.entitySpeed--;
                    }

                    // Only a non-base target starts the hold; reaching the base speed leaves the
                    // hold counter at 0.
                    if ((this.speedAdjustTo == this.entitySpeed) && (this.entitySpeed != INVADERS_ENTITY_CRAFT_SPEED)) {
                        this.speedAdjustToBackToNormalCount = INVADERS_ENTITY_CRAFT_SPEED_MAX_TIME;
                    }
                }
            }

            
            // The shared speed of movement is set from this craft's speed on every live tick.
            Invaders_Entity.setSpeedOfMovement(this.entitySpeed);
            // --------------------------------


            // World move...
            // --------------------------------
            if ((this.boardController.getGameLevelLifecycle() > BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_START) ||
                (this.boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO))
            {
                // The heading chases the shared direction but stops within 2 degrees of it. The
                // gap is shortened by 2 and capped at 15 per tick. From 90 toward 130: 40 becomes
                // 38, capped to 15, giving 105; then 25 gives 120; then 10 becomes 8, giving 128,
                // where a gap of 2 ends the turn.
                this.directionToTurnTo = Invaders_Entity.getDirectionOfMovement();
                int degreeOfTurn = (this.directionToTurnTo - this.entityDirection);
                if (Math.abs(degreeOfTurn) > 2) {
                    if (degreeOfTurn < 0) {
                        degreeOfTurn += 2;
                    } else if (degreeOfTurn > 0) {
                        degreeOfTurn -= 2;
                    }

                    if (degreeOfTurn > 15) {
                        degreeOfTurn = 15;
                    } else if (degreeOfTurn < -15) {
                        degreeOfTurn = -15;
                    }

                    /* Now rotate the ship... */
                    this.setEntityDirection((this.getEntityDirection() + degreeOfTurn));

                    // Final clamp to [10, 170]; for example, a +15 turn from 165 ends at 170.
                    if (this.entityDirection > INVADERS_ENTITY_CRAFT_ANGLE_MAX) {
                        this.setEntityDirection((INVADERS_ENTITY_CRAFT_ANGLE_MAX));
                    } else if (this.entityDirection < INVADERS_ENTITY_CRAFT_ANGLE_MIN) {
                        this.setEntityDirection((INVADERS_ENTITY_CRAFT_ANGLE_MIN));
                    }
                }

                /* Run the exhausts... */
                if (++this.exhaustDelayCount > this.exhaustDelay) {
                    // The counter passes 5 on every 6th tick, and resetting it to 0 restarts the
                    // cycle.
                    this.exhaustDelayCount = 0;
                    /* Render an exhaust particle behind the craft... */
                    int _direction = QDirection.oppositeWithDirection(this.entityDirection);
                    // The particle spawns on a circle of radius height / 2 + 5 around the centre,
                    // on the side opposite the heading, shifted 3 pixels left. The point is
                    // released after use.
                    QPoint loc = EntityImpl.locationOnCircle((int)(this.entityRect.x + this.entityRect.width / 2.0F), (int)(this.entityRect.y + this.entityRect.height / 2.0F), (int)(this.entityRect.height / 2.0F + 5.0F), _direction);
                    Invaders_EntityParticle.generateDirectionalExplosionWithEntityFactory(this.entityFactory, this.boardController, (int)(loc.x - 3.0F), (int)(loc.y), _direction, 0, false);
                    QPoint.release(loc);
                }


                /* Weapon timer: blink near the end, revert when it runs out... */
                if (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState) {
                    // Once time runs out, the craft reverts through doTransformWithType(NONE),
                    // which starts REFORMING.
                    if (--this.weaponMaxTimeCount <= 0) {
                        this.doTransformWithType(CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE);
                    } else {
                        // With under 75 ticks left, the render countdown cycles from 10 down to 1,
                        // and isRendered() hides the craft while it is above 5. It starts at 0, so
                        // the first blink tick drops it to -1 and reloads 10.
                        if ((this.weaponMaxTimeCount < INVADERS_ENTITY_CRAFT_START_BLINK_DELAY)) {
                            this.weaponMaxTimeCountRenderDelay--;
                            if ((this.weaponMaxTimeCountRenderDelay <= 0)) {
                                this.weaponMaxTimeCountRenderDelay = INVADERS_ENTITY_CRAFT_BLINK_DELAY;
                            }
                        }

                        if ((this.weaponRapidFireCount > 0)) {
                            // fireWeapon() preloads the countdown, so purple (gap 3, 10 shots)
                            // fires every third tick for 30 ticks. The count is decremented before
                            // fireWeaponHelper() runs, so ammo is spent only on the burst's last
                            // shot, when the count reaches 0.
                            if (--this.weaponRapidFireDelayCount <= 0) {
                                this.weaponRapidFireDelayCount = this.weaponRapidFireDelay;
                                this.weaponRapidFireCount--;
                                this.fireWeaponHelper();
                            }
                        } else {
                            // The recharge countdown only runs while no burst is active.
                            if (this.weaponRechargeCount > 0) {
                                this.weaponRechargeCount--;
                            }

                            // Reaching 0 calls finalizeWeaponRecharged() once. The parked value -1
                            // still passes canFireWeapon()'s <= 0 test but skips this branch
                            // afterwards.
                            if (this.weaponRechargeCount == 0) {
                                finalizeWeaponRecharged();
                                /* To prevent this from ever running again... */
                                this.weaponRechargeCount = -1;
                            }
                        }
                    }
                }
            }
            // --------------------------------
        }
    }


    // Called after the entity moves to shift any properties...
    // --------------------------------
    @Override
    public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
        // Returns the rect for this step. On a transform step it resizes the rect to the next
        // frame's size, recentred horizontally, and it then applies any shake offset.
        // shouldProgressTransform is reset first, so it is only true for the step that sets it
        // here.
        QRect theRect = QRect.take(_rect);

        // TRANSFORMING...
        this.shouldProgressTransform = false;

        if ((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING == this.transformState)) {
            // A frame step only happens when the count equals its reload value. With a delay of 1
            // this alternates with setEntityRect()'s countdown, giving one step every other call.
            if (this.transformDelayCount == this.transformDelay) {
                int nextFrame = this.transformTransformingFramesCurrent +1;

                // This keeps the horizontal centre fixed. Growing from 50 to 54 wide at x 100
                // gives x = 100 - (54 - 50) / 2 = 98; the y position is left alone.
                int newX = (int)(_rect.x - (this.transformTransformingFramesDimensions[nextFrame].x - _rect.width) / 2.0F);
                theRect.x = newX; // Re-center...
                theRect.width = this.transformTransformingFramesDimensions[nextFrame].x;
                theRect.height = this.transformTransformingFramesDimensions[nextFrame].y;

                this.shouldProgressTransform = true;
            }
        } else if ((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING == this.transformState)) {
            if (this.transformDelayCount == this.transformDelay) {
                // Reforming walks downward, so the size comes from the frame below the current
                // one.
                int nextFrame = this.transformTransformingFramesCurrent -1;

                int newX = (int)(_rect.x - (this.transformTransformingFramesDimensions[nextFrame].x - _rect.width) / 2.0F);
                theRect.x = newX; // Re-center...
                theRect.width = this.transformTransformingFramesDimensions[nextFrame].x;
                theRect.height = this.transformTransformingFramesDimensions[nextFrame].y;

                this.shouldProgressTransform = true;
            }
        } else {
            if (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState) {
                if (this.transformAnimatingFrames > 0) {
                    if (this.transformDelayCount == this.transformDelay) {
                        int nextFrame = this.transformTransformingFramesCurrent + 1;

                        // Looping frames wrap back to frames minus animating frames; for yellow,
                        // past index 17 the next frame is 18 - 7 = 11.
                        if (nextFrame >= this.transformTransformingFrames) {
                            nextFrame = this.transformTransformingFrames - this.transformAnimatingFrames;
                        }

                        int newX = (int)(_rect.x - (this.transformTransformingFramesDimensions[nextFrame].x - _rect.width) / 2.0F);
                        theRect.x = newX; // Re-center...
                        theRect.width = this.transformTransformingFramesDimensions[nextFrame].x;
                        theRect.height = this.transformTransformingFramesDimensions[nextFrame].y;

                        this.shouldProgressTransform = true;
                    }
                }
            }
        }


        // SHAKE...
        if ((this.shakeCount > 0)) {
            // As the count falls 12, 11, 10, 9, the shake moves x+, y+, x-, y-. The offset shrinks
            // after the y- tick, so each four-tick cycle nets zero. Starting at 3, the offset runs
            // 3, 2, 1 and ends at 0.
            int shakePhase = this.shakeCount % 4;

            switch (shakePhase) {
                case 0:
                    theRect.x += this.shakeIncrement;
                    break;
                case 1:
                    theRect.y -= this.shakeIncrement;
                    this.shakeIncrement--;
                    break;
                case 2:
                    theRect.x -= this.shakeIncrement;
                    break;
                case 3:
                    theRect.y += this.shakeIncrement;
                    break;
            }

            this.shakeCount--;
        }


        return theRect;
    }
    // --------------------------------


    // Applies the rect computed above, advancing any transform animation.
    // --------------------------------
    @Override
    public void setEntityRect(QRect _entityRect) {
        // Applies the rect from getLocationOnMoveWithRect() and advances the transform. While
        // TRANSFORMING or REFORMING, and while TRANSFORMED with looping frames, the rect is
        // applied only on flagged progress steps and released otherwise. TRANSFORMED without
        // looping frames always releases it, and NORMAL always applies it.
        if ((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING == this.transformState)) {
            // Post-decrement test: with delay 1, the count goes from 1 to 0 on a progress step,
            // then from 0 back to 1 on the next step. Progress therefore falls on alternate steps,
            // and red's seven advances from frame 0 to frame 7 span 13 steps.
            if((this.transformDelayCount-- <= 0)) {
                this.transformDelayCount = this.transformDelay;
            }

            if (this.shouldProgressTransform) {
                this.setTransformTransformingFramesCurrent((this.getTransformTransformingFramesCurrent() + 1));

                // The transform ends on the last valid index, frames - 1. The state changes before
                // the queue is replayed, so a queued type is handled as a TRANSFORMED request: a
                // refresh for the same type, a reform otherwise.
                if((this.getTransformTransformingFramesCurrent() >= (this.transformTransformingFrames -1))) {
                    /* Finished transforming! */
                    this.transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED;
                    this.finalizeTransform();
                    if ((this.transformTypeQueue != -1111)) {
                        int _transformTypeQueue = this.transformTypeQueue;
                        // The slot is cleared before the call, so the check at the end of this
                        // method does not replay the same request a second time.
                        this.transformTypeQueue = -1111;
                        this.doTransformWithType(_transformTypeQueue);
                    }
                }

                super.setEntityRect(_entityRect);
            } else {
                // On non-progress steps the computed rect is released instead of applied.
                QRect.release(_entityRect);
            }
        } else if ((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING == this.transformState)) {
            if((this.transformDelayCount-- <= 0)) {
                this.transformDelayCount = this.transformDelay;
            }

            if (this.shouldProgressTransform) {
                this.setTransformTransformingFramesCurrent((this.getTransformTransformingFramesCurrent() - 1));

                // At frame 0 the type is cleared before the index is set, so the setter's sprite
                // refresh picks the base craft's location (0, 0).
                if((this.getTransformTransformingFramesCurrent() <= 0)) {
                    /* Finished reforming! */
                    this.transformType = CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE;
                    this.setTransformTransformingFramesCurrent(0);
                    if((this.transformTypeAfterReform == -1111)) {
                        this.transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL;
                    } else {
                        int _transformTypeAfterReform = this.transformTypeAfterReform;
                        this.transformTypeAfterReform = -1111;

                        // The state must be NORMAL before the call, because doTransformWithType()
                        // only starts a new transform from NORMAL; in REFORMING it would just
                        // queue the request.
                        this.transformState = CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL;
                        this.doTransformWithType(_transformTypeAfterReform);
                    }
                }

                super.setEntityRect(_entityRect);
            } else {
                QRect.release(_entityRect);
            }
        } else if ((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState)) {
            // Animate the transformation...
            if (this.transformAnimatingFrames > 0) {
                if((this.transformDelayCount-- <= 0)) {
                    this.transformDelayCount = this.transformDelay;
                }

                if (this.shouldProgressTransform) {
                    this.setTransformTransformingFramesCurrent((this.getTransformTransformingFramesCurrent() + 1));

                    if ((this.getTransformTransformingFramesCurrent() >= this.transformTransformingFrames)) {
                        // Wraps to the first looping frame, matching the index whose size
                        // getLocationOnMoveWithRect() used for the rect.
                        this.setTransformTransformingFramesCurrent((this.transformTransformingFrames - this.transformAnimatingFrames));
                    }

                    super.setEntityRect(_entityRect);
                } else {
                    QRect.release(_entityRect);
                }
            } else {
                QRect.release(_entityRect);
            }
        } else {
            super.setEntityRect(_entityRect);
        }

        // A request parked during an animation is replayed once the craft is NORMAL or
        // TRANSFORMED. Clearing the slot first lets the replay queue a new request if the craft is
        // animating again.
        if (((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_NORMAL == this.transformState) || (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState)) && (this.transformTypeQueue != -1111)) {
            int _transformTypeQueue = this.transformTypeQueue;
            this.transformTypeQueue = -1111;
            this.doTransformWithType(_transformTypeQueue);
        }
    }
    // --------------------------------


    // --------------------------------
    public void finalizeTransform() {
        /* Make the bomb that sits on top... */
        if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GOLD == this.transformType) {
            // Only the gold type spawns the type-26 entity, centred horizontally on the craft's
            // top edge. Nothing is added if the factory returns null.
            Invaders_Entity bombOnTop = (Invaders_Entity)this.entityFactory.createWithEntityType(26);
            if ((bombOnTop != null)) {
                bombOnTop.setEntityX((this.entityRect.x + (this.entityRect.width - bombOnTop.getEntityRect().width) / 2.0F));
                bombOnTop.setEntityY(this.entityRect.y);
                this.boardController.addEntity(bombOnTop);
            }
        }
    }
    // --------------------------------


    // Called when the weapon that we fired earlier is recharged...
    // ---------------------------------------------------
    public void finalizeWeaponRecharged() {
        /* Make the bomb that sits on top... */
        if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GOLD == this.transformType) {
            // Gold spawns the same entity as finalizeTransform() again each time its weapon
            // recharges.
            this.finalizeTransform();
        }

        // The sound plays only if at least one shot has been used. The pass right after a
        // transform or refresh, with ammo still full, stays silent.
        if(((this.weaponShotCount != this.weaponShotCountMax))) {
            this.boardController.playSoundWithId(115);
        }
    }
    // --------------------------------


    // --------------------------------
    @Override
    public boolean isRendered() {
        // Blinking only hides a frame the base class would draw, and only while TRANSFORMED with
        // fewer than 75 ticks left.
        boolean render = super.isRendered();

        // If the weapon is on its way out we want it to blink...
        if ((render == true) && (CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState) && (this.weaponMaxTimeCount < INVADERS_ENTITY_CRAFT_START_BLINK_DELAY)) {
            if((this.weaponMaxTimeCountRenderDelay > (INVADERS_ENTITY_CRAFT_BLINK_DELAY / 2))) {
                render = false;
            }
        }

        return render;
    }
    // --------------------------------


    // We do more than make sure that we have ammo, we ensure the
    // weapon is recharged while we're at it...
    // ------------------------------------
    public boolean canFireWeapon() {
        // A recharge count of -1 passes the <= 0 test. While reforming, ammo is 0, so this stays
        // false.
        return ((CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED == this.transformState) && (this.weaponShotCount > 0) && (this.weaponRechargeCount <= 0) && (this.weaponRapidFireCount <= 0));
    }
    // ------------------------------------


    // Returns the point at the given radius around the (shifted) center,
    // at the given angle off the craft's direction.
    // The returned point should be released with QPoint.release.
    // ------------------------------------
    public QPoint locationForWeaponWithRadius(int _radius, int _angle) {
        // Convenience form with no shift of the centre.
        return this.locationForWeaponWithRadius(_radius, _angle, 0, 0);
    }
    public QPoint locationForWeaponWithRadius(int _radius, int _angle, int _shiftX, int _shiftY) {
        // The centre point is released as soon as its coordinates have been read into ints.
        QPoint _center_point = this.locationOfCenter();
        int _center_x = (int)(_center_point.x + _shiftX);
        int _center_y = (int)(_center_point.y + _shiftY);
        QPoint.release(_center_point);

        // Adjust direction by angle
        // --------------------------------------
        int _direction = this.entityDirection + _angle;

        // One wrap is enough for headings in [10, 170] with offsets up to ±75. For example, 40 -
        // 75 = -35 becomes 325, while 170 + 75 = 245 needs no change.
        if (_direction < 0) {
            _direction += 360;
        } else if (_direction > 360) {
            _direction -= 360;
        }
        // --------------------------------------

        return Invaders_Entity.locationOnCircle(_center_x, _center_y, _radius, _direction);
    }
    // ------------------------------------


    // ------------------------------------
    public void fireWeapon() {
        // Purple, orange and red get a burst that move() runs: gap 3 with 10 shots, gap 6 with 15,
        // and gap 3 with 3 respectively. Every other type fires one volley now. The recharge
        // period is loaded at once, but move() only counts it down after any burst ends.
        if (this.canFireWeapon()) {
            if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_PURPLE == this.transformType) {
                /* Number of times to fire... */
                this.weaponRapidFireDelayCount = (1 * 3);
                this.weaponRapidFireDelay = (1 * 3);
                this.weaponRapidFireCount = (2 * 5);
            } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_ORANGE == this.transformType) {
                /* Number of times to fire... */
                this.weaponRapidFireDelayCount = (2 * 3);
                this.weaponRapidFireDelay = (2 * 3);
                this.weaponRapidFireCount = (3 * 5);
            } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_RED == this.transformType) {
                /* Number of times to fire... */
                this.weaponRapidFireDelayCount = (1 * 3);
                this.weaponRapidFireDelay = (1 * 3);
                this.weaponRapidFireCount = (1 * 3);
            } else {
                this.weaponRapidFireDelayCount = 0;
                this.weaponRapidFireDelay = 0;
                this.weaponRapidFireCount = 0;
            }

            this.weaponRechargeCount = (this.weaponRechargeCountMax);

            // Bursts fire nothing here. Their first shot comes when move()'s countdown first
            // reaches 0.
            if (this.weaponRapidFireCount == 0) {
                this.fireWeaponHelper();
            }
        }
    }

    public void fireWeaponHelper() {
        // Spawns one volley for the current type and plays its sound if anything was spawned. It
        // then spends one ammo unless a burst is still running; when ammo reaches 0 the craft
        // reverts.
        if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_BLUE == this.transformType) {
            boolean playSound = false;
            for (int weapon = 0; weapon < 2; weapon++)
            {
                /* Blue wave */
                Invaders_Entity wave = (Invaders_Entity)this.entityFactory.createWithEntityType(12, true);
                if (wave != null)
                {
                    /* Place a blue wave on the left or right weapon point... */
                    QPoint loc = this.locationForWeaponWithRadius(30, (((weapon == 0) ? -75 : 75)));
                    wave.setEntityX((loc.x - wave.getEntityWidth() / 2.0F));
                    wave.setEntityY((loc.y - wave.getEntityHeight() / 2.0F));
                    wave.setEntityDirection(this.entityDirection);
                    wave.setSpriteImageRotation(this.entityDirection - 90);
                    this.boardController.addEntity(wave);
                    QPoint.release(loc);
                    playSound = true;
                }
            }

            if (playSound) {
                this.boardController.playSoundWithId(118);
            }
        } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_PURPLE == this.transformType) {
            boolean playSound = false;
            for (int weapon = 0; weapon < 2; weapon++)
            {
                /* Spiking canon */
                Invaders_Entity canon = (Invaders_Entity)this.entityFactory.createWithEntityType(14);
                if (canon != null) {
                    /* Place a canon shot on the left or right weapon point... */
                    QPoint loc = this.locationForWeaponWithRadius(30, (((weapon == 0) ? -75 : 75)));
                    canon.setEntityX((loc.x - canon.getEntityWidth() / 2.0F));
                    canon.setEntityY((loc.y - canon.getEntityHeight() / 2.0F));
                    canon.setEntityDirection(this.entityDirection);    
                    this.boardController.addEntity(canon);
                    QPoint.release(loc);
                    // Each spawned canon shot shakes the screen by 12 / 2 = 6 and throws a
                    // directional burst of particles from its centre.
                    this.boardController.screenShakeWithSize(INVADERS_ENTITY_CRAFT_SHAKE_MAX / 2);

                    Invaders_EntityParticle.generateDirectionalExplosionWithEntityFactory(this.entityFactory, this.boardController, (int)(canon.getEntityRect().x + canon.getEntityRect().width / 2.0F), (int)(canon.getEntityRect().y + canon.getEntityRect().height / 2.0F), this.entityDirection, (INVADERS_ENTITY_CRAFT_SHAKE_MAX / 2), false);

                    playSound = true;
                }
            }

            if (playSound) {
                this.boardController.playSoundWithId(109);
            }
        } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_ORANGE == this.transformType) {
            boolean playSound = false;

            // Orange alternates sides by the remaining burst count. With 15 shots, the counts seen
            // here are 14 down to 0; even counts fire on the left and odd counts on the right.
            boolean leftSideOrRight = ((this.weaponRapidFireCount % 2 == 0) ? true : false);
            // Four shots per side, fanned 15 degrees apart at radius 24: 0, 15, 30 and 45 on the
            // left; 0, -15, -30 and -45 on the right.
            for (int bullet = 0; bullet < 4; ++bullet)
            {
                Invaders_Entity shot = null;

                int deltaX = 0;
                int deltaY = 0;
                int angle = 0;

                if (leftSideOrRight) {
                    shot = (Invaders_Entity)this.entityFactory.createWithEntityType(22);
                    if (shot != null) {
                        if (this.entityDirection > 90) {
                            // At heading 90 the left offsets are deltaX = (90 - 75) / 15 - 6 = -5
                            // and deltaY = 4 - bullet, both then reduced by the image buffer. The
                            // right offsets at 90 are deltaX = 10 plus the buffer width and deltaY
                            // = 0 minus the buffer height.
                            deltaX = (((this.entityDirection - 90) / 2) - ((this.entityDirection > 110) ? (((this.entityDirection - 110) / 15) + 1) : 0));
                        } else {
                            deltaX = (((90 - (this.entityDirection - 15)) / 15) - 6);
                        }
                        deltaX -= this.entityRectImageBufferWidth;

                        deltaY = (-bullet - ((this.entityDirection > 90) ? (this.entityDirection > 120 && this.entityDirection < 165 ? 2 : 0) : -((90 - this.entityDirection) / 3) - 4));
                        deltaY -= this.entityRectImageBufferHeight;

                        angle = (bullet * 15);
                    }
                } else {
                    shot = (Invaders_Entity)this.entityFactory.createWithEntityType(22);
                    if (shot != null) {
                        if (this.entityDirection < 90) {
                            deltaX = -((90 - this.entityDirection) / 2) + ((this.entityDirection < 75) ? (((75 - this.entityDirection) / 15) + 6) : 0);
                        } else {
                            deltaX = (10 - ((this.entityDirection - 90) / 15));
                        }
                        deltaX += this.entityRectImageBufferWidth;

                        deltaY = ((this.entityDirection < 90) ? (this.entityDirection > 30 && this.entityDirection < 75 ? -2 : 0) : (this.entityDirection - 90) / 3);
                        deltaY -= this.entityRectImageBufferHeight;

                        angle = (-bullet * 15);
                    }
                }

                if (shot != null) {
                    QPoint loc = this.locationForWeaponWithRadius(24, angle, deltaX, deltaY);
                    shot.setEntityX((loc.x - shot.getEntityWidth() / 2.0F));
                    shot.setEntityY((loc.y - shot.getEntityHeight() / 2.0F));
                    shot.setEntityDirection(this.entityDirection);
                    this.boardController.addEntity(shot);
                    this.boardController.screenShakeWithSize(INVADERS_ENTITY_CRAFT_SHAKE_MAX / 2);

                    playSound = true;

                    /* Create some particles inside too! */
                    if (random.nextInt(10) == 0) {
                        // One shot in ten also throws a particle, with headings 90 to 179 on the
                        // left or 0 to 89 on the right, and a speed of entitySpeed + 2 to
                        // entitySpeed + 10.
                        Invaders_EntityParticle.generateParticleWithEntityFactory(this.entityFactory, this.boardController, (int)(loc.x), (int)(loc.y), ((leftSideOrRight) ? (random.nextInt(90) + 90) : (random.nextInt(90))), (INVADERS_ENTITY_CRAFT_SHAKE_MAX / 4), false, (this.entitySpeed + 2 + random.nextInt(9)));
                    }

                    QPoint.release(loc);
                }
            }

            if (playSound) {
                this.boardController.playSoundWithId(111);
            }
        } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GOLD == this.transformType) {
            // Gold spawns one type-15 entity centred on the craft's top edge and moving along the
            // heading.
            Invaders_Entity bomb = (Invaders_Entity)this.entityFactory.createWithEntityType(15);
            if (bomb != null) {
                bomb.setEntityX((this.entityRect.x + (this.entityRect.width - bomb.getEntityRect().width) / 2.0F));
                bomb.setEntityY(this.entityRect.y);
                bomb.setEntityDirection(this.entityDirection);
                this.boardController.addEntity(bomb);
            }
        } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_YELLOW == this.transformType) {
            // Yellow plays its sound even if the factory returns null, then places a type-18
            // entity centred on the craft's bottom edge. That entity type also pauses automatic
            // bullets in canShootBullets().
            this.boardController.playSoundWithId(107);
            Invaders_Entity craftPulsator = (Invaders_Entity)this.entityFactory.createWithEntityType(18, true);
            if (craftPulsator != null) {
                craftPulsator.setEntityX((this.entityRect.x + (this.entityRect.width - craftPulsator.getEntityRect().width) / 2.0F));
                craftPulsator.setEntityY((this.entityRect.y + this.entityRect.height));
                craftPulsator.setEntityDirection(this.entityDirection);
                craftPulsator.setSpriteImageRotation(this.entityDirection - 90);

                this.boardController.addEntity(craftPulsator);
            }
        } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_RED == this.transformType) {
            boolean playSound = false;
            for (int weapon = 0; weapon < 2; weapon++)
            {
                /* Red laser */
                Invaders_Entity laser = (Invaders_Entity)this.entityFactory.createWithEntityType(23);
                if (laser != null) {
                    /* location is already left or right */
                    QPoint loc = this.locationForWeaponWithRadius(30, ((weapon == 0) ? -75 : 75));
                    laser.setEntityX((loc.x - laser.getEntityWidth() / 2.0F));
                    laser.setEntityY((loc.y - laser.getEntityHeight() / 2.0F));
                    laser.setEntityDirection(this.entityDirection);
                    laser.setSpriteImageRotation((this.entityDirection - 90));
                    this.boardController.addEntity(laser);
                    QPoint.release(loc);
                    this.boardController.screenShakeWithSize(INVADERS_ENTITY_CRAFT_SHAKE_MAX / 2);

                    playSound = true;
                }
            }

            if (playSound) {
                this.boardController.playSoundWithId(112);
            }
        } else if (CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GREEN == this.transformType) {
            boolean playSound = false;

            for (int weapon = 0; weapon < 2; weapon++)
            {
                /* Spinning rocket */
                Invaders_Entity rocket = (Invaders_Entity)this.entityFactory.createWithEntityType(27);
                if (rocket != null) {
                    /* location is already left or right */
                    QPoint loc = this.locationForWeaponWithRadius(30, ((weapon == 0) ? -75 : 75));
                    rocket.setEntityX((loc.x - rocket.getEntityWidth() / 2.0F));
                    rocket.setEntityY((loc.y - rocket.getEntityHeight() / 2.0F));
                    rocket.setEntityDirection(this.entityDirection);
                    rocket.setSpriteImageRotation((this.entityDirection - 90));
                    this.boardController.addEntity(rocket);
                    QPoint.release(loc);
                    this.boardController.screenShakeWithSize(INVADERS_ENTITY_CRAFT_SHAKE_MAX / 2);

                    playSound = true;
                }
            }

            if (playSound) {
                this.boardController.playSoundWithId(113);
            }
        }

        // During a burst this runs with the count already decremented, so only the final shot, at
        // count 0, spends ammo.
        if (this.weaponRapidFireCount <= 0) {
            this.weaponShotCount--;
            if (this.weaponShotCount <= 0) {
                // With the last shot spent, the craft reverts, which from TRANSFORMED starts
                // REFORMING.
                this.doTransformWithType(CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE);
            }
        }
    }
    // ------------------------------------


    // ------------------------------------
    public boolean canShootBullets() {
        // Automatic bullets pause while the factory counts any type-18 entity, such as the yellow
        // weapon's, or while a burst is active.
        boolean result = true;

        /* Only shoot bullets when there are no pulsators on board and no rapid fire is running. */
        if (this.entityFactory.countWithEntityType(18) != 0) {
            result = false;
        } else if (this.weaponRapidFireCount > 0) {
            result = false;
        }

        return result;
    }
    // ------------------------------------


    // ------------------------------------
    public void shootBullets() {
        boolean makeSound = false;

        // Make two shots if you have 'em...
        Invaders_Entity bullet = (Invaders_Entity)this.entityFactory.createWithEntityType(6);
        // One bullet on each side, at radius 20 and at -75 and +75 degrees from the heading. The
        // sound plays if either bullet was created.
        if ((bullet != null)) {
            QPoint loc = this.locationForWeaponWithRadius(20, -75);
            bullet.setEntityX((loc.x - bullet.getEntityWidth() / 2.0F));
            bullet.setEntityY((loc.y - bullet.getEntityHeight() / 2.0F));
            bullet.setEntityDirection(this.entityDirection);
            this.boardController.addEntity(bullet);
            QPoint.release(loc);
            makeSound = true;
        }

        Invaders_Entity bullet1 = (Invaders_Entity)this.entityFactory.createWithEntityType(6);
        if ((bullet1 != null)) {
            QPoint loc = this.locationForWeaponWithRadius(20, 75);
            bullet1.setEntityX((loc.x - bullet1.getEntityWidth() / 2.0F));
            bullet1.setEntityY((loc.y - bullet1.getEntityHeight() / 2.0F));
            bullet1.setEntityDirection(this.entityDirection);
            this.boardController.addEntity(bullet1);
            QPoint.release(loc);
            makeSound = true;
        }

        if ((makeSound)) {
            this.boardController.playSoundWithId(101);
        }
    }
    // ------------------------------------


    // ------------------------------------
    public void shake() {
        // Starts a 12-tick shake with an offset of 3, which getLocationOnMoveWithRect() consumes.
        // Calling it again mid-shake restarts both the count and the offset.
        this.shakeCount = this.shakeCountMax;
        this.shakeIncrement = (this.shakeCountMax / 4);
    }
    // ------------------------------------
}
