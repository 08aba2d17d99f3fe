/*
 * Drives a spinning, pulsing enemy that attacks in timed bursts. A random tick delay counts down,
 * and shoot() then starts the attack: `shootDelay` goes negative, the spin speeds up and the
 * sprite starts to shrink. In move(), `shootDelay` acts as a state code: -4 to -1 counts the
 * expand peaks left before firing, and -100 means the enemy has fired and is shrinking back to
 * normal. The key "INVADERS_ENTITYENEMY3" in the board's `gameLevelEntityData` is shared by every
 * instance, so only one of them runs an attack at a time. shoot() sets the key, and it is cleared
 * by recovery or by destruction.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityEnemy3 extends Invaders_EntityEnemy
{
	// Enemy3 -----------------------------------------//
	public static final int INVADERS_ENTITY_ENEMY_3_HEIGHT = 34;
    public static final int INVADERS_ENTITY_ENEMY_3_WIDTH = 34;

    public static final int INVADERS_ENTITY_ENEMY_3_SPEED_DEFAULT = 4;
    public static final int INVADERS_ENTITY_ENEMY_3_HEALTH = 32;
    public static final int INVADERS_ENTITY_ENEMY_3_POINTS = 100;
    public static final int INVADERS_ENTITY_ENEMY_3_CRAFT_IMPACT_POINTS = -25;
    public static final int INVADERS_ENTITY_ENEMY_3_CRAFT_IMPACT_HEALTH = -20;
    public static final int INVADERS_ENTITY_ENEMY_3_HEALTH_REJUVENATE_DELAY = 70;
    public static final int INVADERS_ENTITY_ENEMY_3_HEALTH_REJUVENATE_AMOUNT = 3;

    // range of delay in ticks between shooting
    public static final int INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MIN = 60;
    /**
     * MAX is MIN + 50, so nextInt(50) + 60 gives a delay from 60 to 109 ticks inclusive.
     */
    public static final int INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MAX = INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MIN + 50;

    /**
     * SPIN_0 is the idle spin per move. SPIN_1 is the faster spin used from shoot() until recovery
     * ends.
     */
    public static final int INVADERS_ENTITY_ENEMY_3_SPIN_DEGREES_0 = 8;
    public static final int INVADERS_ENTITY_ENEMY_3_SPIN_DEGREES_1 = 20;

    public static final int INVADERS_ENTITY_ENEMY_3_EXPAND_COUNT = 4;
    /**
     * WIDTH_MAX is the width at which each pulse counts toward firing. WIDTH_MIN is compared
     * against the rect's height, not its width, to turn a shrink back into growth.
     */
    public static final int INVADERS_ENTITY_ENEMY_3_WIDTH_MAX = 54;
    public static final int INVADERS_ENTITY_ENEMY_3_WIDTH_MIN = 18;


    /**
     * The sprite cell is 40x40, slightly larger than the 34x34 collision rect.
     */
    public static final int INVADERS_ENTITY_ENEMY_3_SPRITE_WIDTH = 40;
    public static final int INVADERS_ENTITY_ENEMY_3_SPRITE_HEIGHT = 40;
    public static final int INVADERS_ENTITY_ENEMY_3_SPRITE_LOCATION_X = 0;
    public static final int INVADERS_ENTITY_ENEMY_3_SPRITE_LOCATION_Y = 690;
    
    public static final int INVADERS_ENTITY_ENEMY_3_SPRITE_FRAMES = 10;
    public static final int INVADERS_ENTITY_ENEMY_3_SPRITE_FRAMES_DELAY = 2;

    /**
     * Degrees added to the sprite rotation on every move(). It is saved and restored through the
     * property map.
     */
    protected int spinDegrees;
    public int getSpinDegrees()
    {
        return spinDegrees;
    }
    public void setSpinDegrees(int spinDegrees)
    {
        this.spinDegrees = spinDegrees;
    }

    /**
     * `random` is read while the arguments to super are built, so by Java rules it must be a
     * static member. The first shoot delay falls in 60..109.
     */
    public Invaders_EntityEnemy3(EntityFactory _entityFactory, BoardController _boardController)
    {
        super(_entityFactory, _boardController,
                30,
                3,
                QRect.take(0, 0, INVADERS_ENTITY_ENEMY_3_WIDTH, INVADERS_ENTITY_ENEMY_3_HEIGHT),
                270,
                null,
                INVADERS_ENTITY_ENEMY_3_SPEED_DEFAULT,
                -1111,
                4,
                false,
                false,
                3,
                3,
                -1,
                0,
                20,
                1,
                -1111,
                -1111,
                -1111,
                true,
                INVADERS_ENTITY_ENEMY_3_SPRITE_WIDTH,
                INVADERS_ENTITY_ENEMY_3_SPRITE_HEIGHT,
                INVADERS_ENTITY_ENEMY_3_SPRITE_LOCATION_X,
                INVADERS_ENTITY_ENEMY_3_SPRITE_LOCATION_Y,
                true,
                0.99F,
                0,
                false,
                0,
                0,
                0,
                INVADERS_ENTITY_ENEMY_3_SPRITE_FRAMES,
                INVADERS_ENTITY_ENEMY_3_SPRITE_FRAMES_DELAY,
                false,
                INVADERS_ENTITY_ENEMY_3_POINTS,
                true,
                INVADERS_ENTITY_ENEMY_3_CRAFT_IMPACT_POINTS,
                INVADERS_ENTITY_ENEMY_3_HEALTH,
                INVADERS_ENTITY_ENEMY_3_HEALTH,
                INVADERS_ENTITY_ENEMY_3_HEALTH_REJUVENATE_AMOUNT,
                INVADERS_ENTITY_ENEMY_3_HEALTH_REJUVENATE_DELAY,
                INVADERS_ENTITY_ENEMY_3_CRAFT_IMPACT_HEALTH,
                (random.nextInt(INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MAX - INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MIN) + INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MIN)
        );
        // Starts at the idle spin. The attack switches to SPIN_1, and recovery switches back.
        this.setSpinDegrees(INVADERS_ENTITY_ENEMY_3_SPIN_DEGREES_0);
    }

    /**
     * Restores a pooled or reused instance to a fresh state. If the base reinitialize returns
     * null, so does this. The rect, speed, sprite, points and health are all reset to this class's
     * constants.
     */
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars)
    {
        Invaders_EntityEnemy3 _entity3 = (Invaders_EntityEnemy3) super.reinitialize(_entityFactory, _boardController, _vars);
        if (_entity3 == null) return null;

        _entity3.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_ENEMY_3_WIDTH, INVADERS_ENTITY_ENEMY_3_HEIGHT));
        _entity3.setEntityDirection(270);
        _entity3.setEntitySpeed(INVADERS_ENTITY_ENEMY_3_SPEED_DEFAULT);

        _entity3.setSpriteImageFrames(INVADERS_ENTITY_ENEMY_3_SPRITE_FRAMES);
        _entity3.setSpriteImageFrameIncDelay(INVADERS_ENTITY_ENEMY_3_SPRITE_FRAMES_DELAY);
        _entity3.setSpriteImageFrameDoDecrement(false);
        _entity3.setPointsForNoHealth(INVADERS_ENTITY_ENEMY_3_POINTS);
        _entity3.setPointsForNoHealthDoShow(true);
        _entity3.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMY_3_CRAFT_IMPACT_POINTS);
        _entity3.setHealth(INVADERS_ENTITY_ENEMY_3_HEALTH);
        _entity3.setHealthMax(INVADERS_ENTITY_ENEMY_3_HEALTH);
        _entity3.setHealthRejuvenateAmount(INVADERS_ENTITY_ENEMY_3_HEALTH_REJUVENATE_AMOUNT);
        _entity3.setHealthRejuvenateDelay(INVADERS_ENTITY_ENEMY_3_HEALTH_REJUVENATE_DELAY);
        _entity3.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMY_3_CRAFT_IMPACT_HEALTH);

        // The new random delay is stored both as the live countdown and as the saved value, so
        // both start out equal.
        int _shootDelayCount = random.nextInt(INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MAX - INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MIN) + INVADERS_ENTITY_ENEMY_3_SHOOT_DELAY_MIN;
        _entity3.setShootDelay(_shootDelayCount);
        _entity3.setShootDelayCount(_shootDelayCount);
        this.setSpinDegrees(INVADERS_ENTITY_ENEMY_3_SPIN_DEGREES_0);
        return _entity3;
    }

    /**
     * Adds "spinDegrees" on top of whatever the base class writes, so a restored enemy keeps its
     * current spin phase.
     */
    public void serializeWithProperties(Map<String, String> _properties)
    {
        super.serializeWithProperties(_properties);
        _properties.put("spinDegrees", String.valueOf(this.getSpinDegrees()));
    }
    public void deserializeWithProperties(Map<String, String> _properties)
    {
        super.deserializeWithProperties(_properties);

        // A missing key leaves the current spin unchanged. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String _property = _properties.get("spinDegrees");
        if (_property != null)
        {
            this.setSpinDegrees(Integer.parseInt(_property));
        }
    }
    /**
     * Runs once per tick: it updates the rotation and the attack state, then calls the base move.
     */
    public void move()
    {
    	//rotation of the 2D image
        this.setSpriteImageRotation(this.getSpriteImageRotation() + this.spinDegrees);
        // One subtraction is enough while the rotation was below 360 and spinDegrees is below 360.
        // For example, 352 + 20 = 372 becomes 12.
        if (this.getSpriteImageRotation() >= 360) this.setSpriteImageRotation(this.getSpriteImageRotation() - 360);

        // -100 is the recovery state. Expand rate is still -1 from the last peak, so the sprite
        // keeps shrinking.
        if (this.getShootDelay() == -100)
            {
                //have contracted the eDragon to its original size
                if (this.entityRect.width == INVADERS_ENTITY_ENEMY_3_WIDTH)
                {
                    // Restores the delay that shoot() saved, so the next attack waits as long as
                    // the last countdown did.
                    this.setShootDelay(this.getShootDelayCount()); // reset to original timer
                    this.setSpriteImageExpandRate(0);
                    this.setSpinDegrees(INVADERS_ENTITY_ENEMY_3_SPIN_DEGREES_0);

                    // Frees the shared key so any Enemy3 on the board may start the next attack.
                    this.boardController.gameLevelEntityData.remove("INVADERS_ENTITYENEMY3"); //remove record of entity3 on board by delete its string
                }
            }
            else

            if (this.getShootDelay() < 0)
            {
                // Trace from shoot(): the sprite shrinks until its height is at most 18, then
                // grows until its width is at least 54. At that peak `shootDelay` goes up by one
                // and expand rate flips back to -1, so the sprite shrinks again. Going -4, -3, -2,
                // -1, 0 takes four peaks, and the weapon fires on the fourth.
                if (this.entityRect.width >= INVADERS_ENTITY_ENEMY_3_WIDTH_MAX)
                {
                    this.setShootDelay(this.getShootDelay() + 1);
                    if (this.getShootDelay() == 0)
                    {
                        //have fired!!
                        //signal the enemy as "need to recover"
                        this.launchWeapon();
                        // The return value of launchWeapon is not checked, so recovery starts even
                        // if no bullet could be placed.
                        this.setShootDelay(-100);
                    }
                    // Set at every peak, including the firing one, so each pulse reverses right
                    // after reaching its maximum.
                    this.setSpriteImageExpandRate(-1);
                }
                else

                if (this.entityRect.height <= INVADERS_ENTITY_ENEMY_3_WIDTH_MIN)
                {
                    // Only reached while the width is below 54, so growth starts once the sprite
                    // has shrunk to its minimum height.
                    this.setSpriteImageExpandRate(1);
                }
            }
        // The base move runs after the state update, so the new expand rate and rotation apply
        // this tick.
        super.move();
    }


    /**
     * Returns without doing anything while another instance holds the shared key. Otherwise it
     * claims the key and starts the shrink-grow cycle.
     */
    public void shoot()
    {
        if (this.boardController.gameLevelEntityData.containsKey("INVADERS_ENTITYENEMY3")) return;

        this.boardController.gameLevelEntityData.put("INVADERS_ENTITYENEMY3", "anyValue"); //set record of only one dragon with ability to shoot on board

            // Saves the remaining positive delay, which the -100 branch of move() later restores.
            this.setShootDelayCount(this.getShootDelay());
            // -4 means four expand peaks are needed before launchWeapon runs.
            this.setShootDelay(-4);
            this.setSpinDegrees(INVADERS_ENTITY_ENEMY_3_SPIN_DEGREES_1);
            this.setSpriteImageExpandRate(-1);
    }

    /**
     * Adds this enemy's own particle burst at its centre, using its current direction, then runs
     * the base explosion.
     */
    public void generateExplosionWithForced(boolean _forced)
    {
        Invaders_EntityParticle.generateExplosionWithEntityFactory(
        this.entityFactory,
        this.boardController,
                (int) (this.entityRect.x + this.entityRect.width / 2), (int) (this.entityRect.y + this.entityRect.height / 2),
        this.entityDirection,
        0,
        5,
        _forced
        );

        super.generateExplosionWithForced(_forced);
    }

    /**
     * Tries to spawn one bullet of type 31 for each bullet-3 variant, all at this enemy's centre.
     * Returns true if at least one bullet was added to the board.
     */
    public boolean launchWeapon()
    {
        boolean _fired = false;

        // The loop index goes into `_vars[0]`, so each created bullet gets a different variant
        // index.
        for (int _i = 0; _i < Invaders_EntityEnemyBullet3.INVADERS_ENTITY_ENEMYBULLET3_TYPES; ++_i)
        {
            QPoint _point = this.locationOfCenter();
            int[] _vars = new int[4];

            _vars[0] = _i;
            _vars[1] = (int) _point.x;
            _vars[2] = (int) _point.y;
            _vars[3] = 62;

            // A null result from the factory is skipped, and the loop goes on to the next variant.
            Entity _entity = this.entityFactory.createWithEntityType(31, true, 4, _vars);
            if (_entity != null)
            {
                QRect _requiredSpace = _entity.getEntityRect();
                // A bullet whose rect would collide with something already at that location is
                // dropped and never added.
                if (!this.boardController.isCollisionWithLocation(_requiredSpace, null))
                {
                    this.boardController.addEntity(_entity);
                    _fired = true;
                }
            }
            // Hands the centre point back through QPoint.release after its coordinates are copied,
            // once per iteration.
            QPoint.release(_point);
        }

        // The particle ring and sound play only when at least one bullet was placed. The ring
        // origin is shifted 3 pixels up and left of the centre.
        if (_fired)
        {
            Invaders_EntityParticle.generateParticleRingWithEntityFactory
            (
                this.entityFactory,
                this.boardController,
                (int) (this.entityRect.x + this.entityRect.width / 2 - 3),
                (int) (this.entityRect.y + this.entityRect.height / 2 - 3),
                5,
                true,
                9,
                0,
                20
            );

            this.boardController.setPlaySoundOverridePerformanceFix();
            this.boardController.playSoundWithId(123);
        }

        return _fired;
    }

    /**
     * Because the shared key is not tied to one instance, destroying any Enemy3 clears it. Another
     * instance can then attack.
     */
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points)
{
    //remove eDragon from entityRecord
    if (this.boardController.gameLevelEntityData.containsKey("INVADERS_ENTITYENEMY3"))
    {
        this.boardController.gameLevelEntityData.remove("INVADERS_ENTITYENEMY3");
    }
    super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
}

}
