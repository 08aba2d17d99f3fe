/*
 * Defines an enemy entity with twelve sub-types, each a block of constants for health, score,
 * collision penalties, shooting interval and health regeneration. Both constructors and
 * reinitialize end by passing a sub-type to setEntitySubType. That method looks up the sub-type's
 * block, pushes the values into the parent through setters, picks the sprite row and shrinks the
 * hit rectangle for some sub-types. deserializeWithProperties restores a saved sub-type through
 * the same method. shoot adds a bullet entity at a fixed offset from the enemy when that spot is
 * free, and generateExplosionWithForced picks particle colours by sub-type before calling the
 * parent's explosion.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.HashMap;
import java.util.Map;

/**
 * Every per-sub-type value lives in the constant blocks below and is applied only through
 * setEntitySubType. The parent constructor and reinitialize start from sub-type 0 values, which
 * setEntitySubType then overwrites.
 */
public class Invaders_EntityEnemy0 extends Invaders_EntityEnemy {

    /**
     * Sub-type 0 block, also the fallback for any sub-type outside 0..11. Each sub-type has the
     * same eight constants, and setEntitySubType reads them in one switch case. A shoot delay
     * minimum of -1111 makes setEntitySubType set the shoot delay to -1. A rejuvenate delay and
     * amount of 0 are passed through unchanged.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH = 3;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_POINTS = 5;
    /**
     * Craft impact values are negative. setEntitySubType hands them to setHealthImpactToMainEntity
     * and setPointsForImpactMainEntity.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_HEALTH = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_POINTS = -5;
    /**
     * Min and max are both -1111 here, so setEntitySubType never reaches the random range for this
     * sub-type.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_SHOOT_DELAY_MIN = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_SHOOT_DELAY_MAX = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_AMOUNT = 0;

    /**
     * Sub-types 0 to 5 never shoot and step health up by 3 each (3, 6, 9, 12, 15, 18). Sub-type 1
     * also gets a 5-unit horizontal hit-box inset in setEntitySubType.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_HEALTH = 6;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_POINTS = 5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_CRAFT_IMPACT_HEALTH = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_CRAFT_IMPACT_POINTS = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_SHOOT_DELAY_MIN = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_SHOOT_DELAY_MAX = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_HEALTH_REJUVENATE_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_1_HEALTH_REJUVENATE_AMOUNT = 0;

    /**
     * Sub-type 2 keeps the default hit box but animates with a frame increment delay of 1 instead
     * of 3.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_HEALTH = 9;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_POINTS = 5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_CRAFT_IMPACT_HEALTH = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_CRAFT_IMPACT_POINTS = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_SHOOT_DELAY_MIN = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_SHOOT_DELAY_MAX = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_HEALTH_REJUVENATE_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_2_HEALTH_REJUVENATE_AMOUNT = 0;

    /**
     * First sub-type with nonzero regeneration: 1 health after a delay of 100. It also raises the
     * score to 10.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_HEALTH = 12;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_POINTS = 10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_CRAFT_IMPACT_HEALTH = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_CRAFT_IMPACT_POINTS = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_SHOOT_DELAY_MIN = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_SHOOT_DELAY_MAX = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_HEALTH_REJUVENATE_DELAY = 100;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_3_HEALTH_REJUVENATE_AMOUNT = 1;

    /**
     * Regeneration delay drops from 100 for sub-type 3 to 75 here, still 1 health at a time.
     * Sub-type 4 shares the 2-unit inset on both axes with sub-type 0.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_HEALTH = 15;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_POINTS = 10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_CRAFT_IMPACT_HEALTH = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_CRAFT_IMPACT_POINTS = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_SHOOT_DELAY_MIN = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_SHOOT_DELAY_MAX = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_HEALTH_REJUVENATE_DELAY = 75;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_4_HEALTH_REJUVENATE_AMOUNT = 1;

    /**
     * Sub-type 5 gets a 5-unit vertical inset and one fewer animation frame (15 instead of 16) in
     * setEntitySubType.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_HEALTH = 18;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_POINTS = 10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_CRAFT_IMPACT_HEALTH = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_CRAFT_IMPACT_POINTS = -5;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_SHOOT_DELAY_MIN = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_SHOOT_DELAY_MAX = -1111;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_HEALTH_REJUVENATE_DELAY = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_5_HEALTH_REJUVENATE_AMOUNT = 1;

    /**
     * First shooting sub-type. setEntitySubType draws its delay as nextInt(250 - 100) + 100, which
     * gives 100..249 because nextInt excludes its bound. Sub-types 6 to 11 are worth 25 or 50
     * points and cost 10 points on craft impact.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_HEALTH = 6;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_POINTS = 25;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_CRAFT_IMPACT_HEALTH = -6;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_CRAFT_IMPACT_POINTS = -10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_SHOOT_DELAY_MIN = 100;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_SHOOT_DELAY_MAX = 250;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_HEALTH_REJUVENATE_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_6_HEALTH_REJUVENATE_AMOUNT = 0;

    /**
     * Shooting range narrows slightly per sub-type: here nextInt(150) + 90 gives 90..239.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_HEALTH = 9;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_POINTS = 25;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_CRAFT_IMPACT_HEALTH = -6;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_CRAFT_IMPACT_POINTS = -10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_SHOOT_DELAY_MIN = 90;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_SHOOT_DELAY_MAX = 240;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_HEALTH_REJUVENATE_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_7_HEALTH_REJUVENATE_AMOUNT = 0;

    /**
     * Sub-type 8 raises the craft impact health penalty to -7 and draws its shoot delay from
     * 80..229.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_HEALTH = 12;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_POINTS = 25;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_CRAFT_IMPACT_HEALTH = -7;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_CRAFT_IMPACT_POINTS = -10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_SHOOT_DELAY_MIN = 80;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_SHOOT_DELAY_MAX = 230;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_HEALTH_REJUVENATE_DELAY = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_8_HEALTH_REJUVENATE_AMOUNT = 0;

    /**
     * Sub-type 9 combines shooting with regeneration: shoot delay in 50..169, and 1 health
     * regained per rejuvenate delay of 50.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_HEALTH = 15;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_POINTS = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_CRAFT_IMPACT_HEALTH = -7;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_CRAFT_IMPACT_POINTS = -10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_SHOOT_DELAY_MIN = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_SHOOT_DELAY_MAX = 170;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_HEALTH_REJUVENATE_DELAY = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_9_HEALTH_REJUVENATE_AMOUNT = 1;

    /**
     * Sub-type 10 regenerates 2 per step and uses the same 5-unit horizontal inset as sub-type 1.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_HEALTH = 18;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_POINTS = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_CRAFT_IMPACT_HEALTH = -8;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_CRAFT_IMPACT_POINTS = -10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_SHOOT_DELAY_MIN = 40;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_SHOOT_DELAY_MAX = 160;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_HEALTH_REJUVENATE_DELAY = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_10_HEALTH_REJUVENATE_AMOUNT = 2;

    /**
     * Strongest sub-type: health 21, regeneration 3, shoot delay nextInt(120) + 30, giving
     * 30..149. Like sub-type 2, its animation runs with an increment delay of 1.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_HEALTH = 21;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_POINTS = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_CRAFT_IMPACT_HEALTH = -8;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_CRAFT_IMPACT_POINTS = -10;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_SHOOT_DELAY_MIN = 30;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_SHOOT_DELAY_MAX = 150;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_HEALTH_REJUVENATE_DELAY = 50;
    public static final int INVADERS_ENTITY_ENEMY_0_TYPE_11_HEALTH_REJUVENATE_AMOUNT = 3;


    /**
     * Bound passed to random.nextInt, so a random sub-type is always in 0..11. It must stay equal
     * to the number of constant blocks and switch cases, or random sub-types would fall into the
     * default case.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_TYPES = 12;

    /**
     * Top-left of the sprite area for this enemy. setEntitySubType moves down one row per
     * sub-type: row Y = 250 + subType * 30, so sub-type 3 reads from Y 340 and sub-type 11 from Y
     * 580.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_SPRITE_LOCATION_X = 0;
    public static final int INVADERS_ENTITY_ENEMY_0_SPRITE_LOCATION_Y = 250;

    /**
     * Full sprite cell size. It is also the sprite row step and the starting size of the hit
     * rectangle, before setEntitySubType subtracts twice the image buffer on each axis.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_WIDTH  = 30;
    public static final int INVADERS_ENTITY_ENEMY_0_HEIGHT = 30;

    public static final int INVADERS_ENTITY_ENEMY_0_SPEED_DEFAULT = 4;

    /**
     * Animation defaults restored on every setEntitySubType call before the per-sub-type
     * overrides. Without that reset, a reused entity would keep a previous sub-type's frame count
     * or delay.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES_DELAY = 3;
    public static final int INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES = 16;

    /**
     * Used here only as an argument to the parent constructor.
     */
    public static final int INVADERS_ENTITY_ENEMY_0_MAX = 20;

    // Constructors ///////////////////////////////////////////////////////////

    public Invaders_EntityEnemy0(EntityFactory _entityFactory, BoardController _boardController) {
        // nextInt(12) yields 0..11, so a plain construction always gets one of the defined
        // sub-types.
        this(_entityFactory, _boardController, random.nextInt(INVADERS_ENTITY_ENEMY_0_TYPES));
    }

    /**
     * The parent constructor receives sub-type 0 values for points, health, regeneration and
     * impact. The call to setEntitySubType below replaces them with the values for _subType.
     */
    public Invaders_EntityEnemy0(EntityFactory _entityFactory, BoardController _boardController, int _subType) {
        super(_entityFactory, _boardController,
                5,
                3,
                QRect.take(0, 0, INVADERS_ENTITY_ENEMY_0_WIDTH, INVADERS_ENTITY_ENEMY_0_HEIGHT),
                270, null,
                INVADERS_ENTITY_ENEMY_0_SPEED_DEFAULT,
                -1111,
                4,
                false, false, 0, 0, -1, 0, INVADERS_ENTITY_ENEMY_0_MAX,
                1,
                -1111,
                -1111,
                -1111,
                true,
                INVADERS_ENTITY_ENEMY_0_WIDTH,
                INVADERS_ENTITY_ENEMY_0_HEIGHT,
                0, 0, true, 0.99F, 0, false, 0, 0.0F,
                -1111,
                INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES,
                INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES_DELAY,
                false,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_POINTS,
                true,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_POINTS,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_AMOUNT,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_DELAY,
                INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_HEALTH,
                -1);
        // Must run after the parent constructor. setEntitySubType relies on the parent's setters
        // and on entityRect, which it reads for x and y when rebuilding the hit rectangle.
        setEntitySubType(_subType);
    }

    // Initialization /////////////////////////////////////////////////////////

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int [] _vars) {
        // The parent may return null, and then this method returns null without touching any
        // state. Otherwise the result is cast back to this class so the enemy-specific setters can
        // be used.
        Invaders_EntityEnemy0 self = (Invaders_EntityEnemy0) super.reinitialize(_entityFactory, _boardController, _vars);
        if (self != null) {
            // Resets the rectangle to the full 30 by 30 cell at 0,0. The setEntitySubType call at
            // the end then keeps this x and y and shrinks only the size.
            self.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_ENEMY_0_WIDTH, INVADERS_ENTITY_ENEMY_0_HEIGHT));
            self.setEntityDirection(270);
            self.setEntitySpeed(INVADERS_ENTITY_ENEMY_0_SPEED_DEFAULT);
            self.setSpriteImageFrames(INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES);
            self.setSpriteImageFrameIncDelay(INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES_DELAY);
            self.setSpriteImageFrameDoDecrement(false);
            self.setPointsForNoHealth(INVADERS_ENTITY_ENEMY_0_TYPE_0_POINTS);
            self.setPointsForNoHealthDoShow(true);
            self.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_POINTS);
            // Health and maximum start from sub-type 0 only as a baseline. The random
            // setEntitySubType call that follows overwrites them with the chosen sub-type's
            // values.
            self.setHealth(INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH);
            self.setHealthMax(INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH);
            self.setHealthRejuvenateAmount(INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_AMOUNT);
            self.setHealthRejuvenateDelay(INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_DELAY);
            self.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_HEALTH);
            // Shooting is turned off here. setEntitySubType then sets a real delay and count only
            // for shooting sub-types, and -1 again for the others.
            self.setShootDelay(-1);
            self.setShootDelayCount(-1);
            // Must stay the last step. It overwrites the sub-type 0 values set above, so moving it
            // earlier would leave a sub-type with the wrong stats.
            self.setEntitySubType(random.nextInt(INVADERS_ENTITY_ENEMY_0_TYPES));
        }
        return self;
    }

    /**
     * Applies the stored properties through the parent, then re-applies them around a restored
     * sub-type. Removing the key "entitySubType" from a copy keeps the second parent pass from
     * seeing it again.
     */
    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        super.deserializeWithProperties(_properties);
        // A missing key leaves the sub-type unchanged. A present but non-numeric value makes
        // Integer.parseInt throw NumberFormatException, which propagates to the caller.
        String s = _properties.get("entitySubType");
        if (s != null) {
            setEntitySubType(Integer.parseInt(s));
            // setEntitySubType resets health, points and shoot delay to the sub-type's defaults.
            // The remaining properties are then passed to the parent after it, so whatever the
            // parent restores from them is applied last.
            Map<String, String> propertiesWithoutSubType = new HashMap<String, String>(_properties.size());
            propertiesWithoutSubType.putAll(_properties);
            propertiesWithoutSubType.remove("entitySubType");
            super.deserializeWithProperties(propertiesWithoutSubType);
        } else {
            super.deserializeWithProperties(_properties);
        }
    }

    /**
     * Records the sub-type in the parent, then, unless the value is -1111, copies that sub-type's
     * constants into health, score, impact penalties, shoot timing and regeneration. It also sets
     * the sprite row, animation and hit-box insets.
     */
    @Override
    public void setEntitySubType(int _entitySubType) {
        super.setEntitySubType(_entitySubType);
        // For -1111 only the parent's record of the sub-type changes: stats, sprite row and
        // rectangle stay as they were.
        if (_entitySubType != -1111) {
            int health, points, craftImpactHealth, craftImpactPoints, healthRejuvenateDelay, healthRejuvenateAmount;
            int shootDelayMin, shootDelayMax;
            // Each case fills all eight locals, so none can be read unassigned after the switch.
            // Any value not listed, including negatives other than -1111, falls to the sub-type 0
            // values.
            switch (_entitySubType) {
                case 1:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_1_SHOOT_DELAY_MAX;
                    break;
                case 2:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_2_SHOOT_DELAY_MAX;
                    break;
                case 3:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_3_SHOOT_DELAY_MAX;
                    break;
                case 4:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_4_SHOOT_DELAY_MAX;
                    break;
                case 5:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_5_SHOOT_DELAY_MAX;
                    break;
                case 6:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_6_SHOOT_DELAY_MAX;
                    break;
                case 7:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_7_SHOOT_DELAY_MAX;
                    break;
                case 8:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_8_SHOOT_DELAY_MAX;
                    break;
                case 9:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_9_SHOOT_DELAY_MAX;
                    break;
                case 10:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_10_SHOOT_DELAY_MAX;
                    break;
                case 11:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_11_SHOOT_DELAY_MAX;
                    break;
                // Shares its body with default, so out-of-range sub-types get sub-type 0 stats.
                // Only sub-type 0 itself gets the 2-unit inset further down.
                case 0:
                default:
                    health =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH;
                    points =                    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_POINTS;
                    craftImpactHealth =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_HEALTH;
                    craftImpactPoints =         Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_CRAFT_IMPACT_POINTS;
                    healthRejuvenateDelay =     Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_DELAY;
                    healthRejuvenateAmount =    Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_HEALTH_REJUVENATE_AMOUNT;
                    shootDelayMin =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_SHOOT_DELAY_MIN;
                    shootDelayMax =             Invaders_EntityEnemy0.INVADERS_ENTITY_ENEMY_0_TYPE_0_SHOOT_DELAY_MAX;
                    break;
            }
            // The row offset is computed from the raw sub-type number, so it matches the sprite
            // sheet only for 0..11, the range produced by the random pick.
            setSpriteImageLocationY(INVADERS_ENTITY_ENEMY_0_SPRITE_LOCATION_Y + (_entitySubType * INVADERS_ENTITY_ENEMY_0_HEIGHT));
            // Insets are reset to zero first. Then only sub-types 0, 1, 4, 5 and 10 set nonzero
            // values, and every other sub-type keeps a full 30 by 30 hit box even on a reused
            // entity.
            setEntityRectImageBufferWidth(0);
            setEntityRectImageBufferHeight(0);
            setSpriteImageFrames(INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES);
            setSpriteImageFrameIncDelay(INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES_DELAY);
            // Health and maximum are set to the same value, so a freshly applied sub-type always
            // starts at full health.
            setHealth(health);
            setHealthMax(health);
            setPointsForNoHealth(points);
            // a minimum of -1111 marks a sub-type that never shoots
            setShootDelay((shootDelayMin == -1111) ? -1 : random.nextInt(shootDelayMax - shootDelayMin) + shootDelayMin);
            // The countdown starts at the full delay, so a shooting enemy waits one whole interval
            // before its first shot. Non-shooters get -1 for both delay and count.
            setShootDelayCount(getShootDelay());
            setHealthImpactToMainEntity(craftImpactHealth);
            setPointsForImpactMainEntity(craftImpactPoints);
            setHealthRejuvenateDelay(healthRejuvenateDelay);
            setHealthRejuvenateAmount(healthRejuvenateAmount);
            // Overrides the delay of 3 set above, so these two sub-types advance a frame on every
            // step.
            if (_entitySubType == 2 || _entitySubType == 11) {
                setSpriteImageFrameIncDelay(1);
            }
            if (_entitySubType == 1 || _entitySubType == 10) {
                setEntityRectImageBufferWidth(5);
                setEntityRectImageBufferHeight(0);
            }
            // Besides the vertical inset, this sub-type cycles through 15 frames instead of 16.
            if (_entitySubType == 5) {
                setEntityRectImageBufferWidth(0);
                setEntityRectImageBufferHeight(5);
                setSpriteImageFrames(INVADERS_ENTITY_ENEMY_0_SPRITE_FRAMES - 1);
            }
            if (_entitySubType == 4 || _entitySubType == 0) {
                setEntityRectImageBufferWidth(2);
                setEntityRectImageBufferHeight(2);
            }
            // Rebuilds the hit box at the current x and y with each side reduced by twice its
            // inset. Sub-types 1 and 10 become 20 by 30, sub-type 5 becomes 30 by 20, sub-types 0
            // and 4 become 26 by 26, and the rest stay 30 by 30.
            setEntityRect(QRect.take(entityRect.x, entityRect.y, INVADERS_ENTITY_ENEMY_0_WIDTH - (entityRectImageBufferWidth * 2), INVADERS_ENTITY_ENEMY_0_HEIGHT - (entityRectImageBufferHeight * 2)));
        }
    }

    // Accessors //////////////////////////////////////////////////////////////

    @Override
    public int getSpriteImageLocationY() {
        // Returns the stored row directly, the value setEntitySubType set as 250 plus 30 per
        // sub-type.
        return spriteImageLocationY;
    }

    // Implementation
    ///////////////////////////////////////////////////////////

    @Override
    public void shoot() {
        // Horizontal centre of the hit box. For x 100 and width 20 (sub-type 1) this gives 110,
        // and the bullet rectangle below then spans x 106 to 114.
        int _x = (int)(entityRect.x + entityRect.width / 2f);
        // Places the 14-high bullet rectangle 24 units off the rectangle's y: 14 for the bullet's
        // height plus a 10-unit gap.
        int _y = (int)entityRect.y - 14 - 10;
        QRect _rect = QRect.take(_x - 4, _y, 8, 14);
        // The bullet is created only if that rectangle does not collide with anything on the
        // board. Otherwise the shot is dropped silently, with no particles and no sound.
        if (!boardController.isCollisionWithLocation(_rect, null)) {
            int [] vars = new int[1];
            // Asks the factory for an entity of type 9. A null result, as when the factory cannot
            // supply one, skips the bullet, its particles and its sound.
            Entity bullet = entityFactory.createWithEntityType(9, false, 1, vars);
            if (bullet != null) {
                // The bullet gets a rectangle taken from _rect rather than _rect itself, because
                // _rect is released at the end of this method.
                bullet.setEntityRect(QRect.take(_rect));
                boardController.addEntity(bullet);
                // Shot particles spawn at the bullet's position, 3 units left of centre and facing
                // direction 270. They are created only when a bullet was actually added.
                Invaders_EntityParticle.generateDirectionalExplosionWithEntityFactory(entityFactory, boardController, _x - 3, _y, 270, 0, false);
                // The sound plays only when isBulletShowOnBoard reports true. The performance
                // override is set on the board controller before each such sound request.
                if (isBulletShowOnBoard()) {
                    boardController.setPlaySoundOverridePerformanceFix();
                    boardController.playSoundWithId(102);
                }
            }
        }
        // Runs on every path, whether or not a bullet was made, so the rectangle from QRect.take
        // is always handed back with QRect.release.
        QRect.release(_rect);
    }

    /**
     * Chooses two particle colour indices by sub-type and spawns an explosion at the hit box
     * centre in the current direction. It then still runs the parent's explosion, so both happen.
     */
    @Override
    public void generateExplosionWithForced(boolean _forced) {
        // Both colours start at 3, and only sub-types outside 0..11 keep them, since every listed
        // case overwrites both values.
        int color1 = 3, color2 = 3;
        switch (entitySubType) {
            case 1:
                color1 = 0;
                color2 = 5;
                break;
            case 2:
                color1 = 2;
                color2 = 1;
                break;
            case 3:
                color1 = 1;
                color2 = 2;
                break;
            case 4:
                color1 = 6;
                color2 = 5;
                break;
            case 5:
                color1 = 5;
                color2 = 1;
                break;
            case 6:
                color1 = 0;
                color2 = 5;
                break;
            case 7:
                color1 = 5;
                color2 = 0;
                break;
            case 8:
                color1 = 1;
                color2 = 2;
                break;
            case 9:
                color1 = 6;
                color2 = 1;
                break;
            case 10:
                color1 = 6;
                color2 = 5;
                break;
            case 11:
                color1 = 2;
                color2 = 0;
                break;
            case 0:
                color1 = 2;
                color2 = 5;
                break;
            default:
                break;
        }
        // The centre comes from the shrunken hit box. For a sub-type 5 box at y 200 with height
        // 20, the particles start at y 210.
        Invaders_EntityParticle.generateExplosionWithEntityFactory(entityFactory, boardController,
                (int)(entityRect.x + entityRect.width / 2f),
                (int)(entityRect.y + entityRect.height / 2f),
                entityDirection, color1, color2, _forced);
        // Called after the particles, with the same _forced flag, so the parent's explosion
        // behaviour is kept rather than replaced.
        super.generateExplosionWithForced(_forced);
    }
}
