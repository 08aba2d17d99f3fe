package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Defines;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

/**
 * Enemy fighter that stops and charges up a bullet before firing
 */
public class Invaders_EntityEnemy1 extends Invaders_EntityEnemy {
    
    public static  final int INVADERS_ENTITY_ENEMY_1_CRAFT_IMPACT_POINTS = -25;  // Points added to game player if collided with main player craft
    public static  final int INVADERS_ENTITY_ENEMY_1_POINTS              = 100;  // Points added to game player if this enemy is destroyed
    
    public static  final int INVADERS_ENTITY_ENEMY_1_SPRITE_LOCATION_X   = 0;
    public static  final int INVADERS_ENTITY_ENEMY_1_SPRITE_LOCATION_Y   =   610;
    public static  final int INVADERS_ENTITY_ENEMY_1_SPRITE_WIDTH        = 40;
    public static  final int INVADERS_ENTITY_ENEMY_1_SPRITE_HEIGHT       = 40;

    public static  final int INVADERS_ENTITY_ENEMY_1_SPRITE_FRAMES       = 10;           // Total number of frames one action takes for sprite animation
    public static  final int INVADERS_ENTITY_ENEMY_1_SPRITE_FRAMES_DELAY = 2;            // The delay rate at which each frame is moved to next (e.g: if delay = 4 then we draw same frame four times).
    
    public static  final int INVADERS_ENTITY_ENEMY_1_WIDTH               = 34;
    public static  final int INVADERS_ENTITY_ENEMY_1_HEIGHT              = 34;

    public static  final int INVADERS_ENTITY_ENEMY_1_SPEED_DEFAULT       = 4;

    // Specifies the delay between successive shoot() call
    // we add some variation to shooting since if it is a constant fire rate and
    // more than one enemy spawns together they will have similar rate making the
    // bullets to shout equally in timing
    public static  final int INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MIN     = 80;
    public static  final int INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MAX     = 150;

    public static  final int INVADERS_ENTITY_ENEMY_1_HEALTH              = 14 + 10;
    public static  final int INVADERS_ENTITY_ENEMY_1_HEALTH_REJUVENATE_AMOUNT = 1;   // Amount of health to get incremented
    public static  final int INVADERS_ENTITY_ENEMY_1_HEALTH_REJUVENATE_DELAY = 50;   // Number of frames to wait for health increment
    public static  final int INVADERS_ENTITY_ENEMY_1_CRAFT_IMPACT_HEALTH = -15;
    
    protected int bulletDelayCount;
    protected int particleBulletDelayCount;
    protected int tempDirectionPathCount;
    
    private float[] bulletImageTextCoord = new float[8];
    
    public int getTempDirectionPathCount() {
        return tempDirectionPathCount;
    }
    
    public void setTempDirectionPathCount(int tempDirectionPathCount) {
        this.tempDirectionPathCount = tempDirectionPathCount;
    }
    
    public int getBulletDelayCount() {
        return bulletDelayCount;
    }
    
    public void setBulletDelayCount(int bulletDelayCount) {
        this.bulletDelayCount = bulletDelayCount;
    }
    
    public int getParticleBulletDelayCount() {
        return particleBulletDelayCount;
    }
    
    public void setParticleBulletDelayCount(int particleBulletDelayCount) {
        this.particleBulletDelayCount = particleBulletDelayCount;
    }
    
    /**
     * Prime constructor
     */
    public Invaders_EntityEnemy1(EntityFactory _entityFactory, BoardController _boardController) {
        super(_entityFactory, _boardController
                , Invaders_Defines.ENTITY_TYPE_INVADERS_ENEMY_1
                , 3
                , QRect.take(0, 0, INVADERS_ENTITY_ENEMY_1_WIDTH, INVADERS_ENTITY_ENEMY_1_HEIGHT)
                , 270      // Pointer from the top of board towards down
                , null  // Path locations to follow
                , INVADERS_ENTITY_ENEMY_1_SPEED_DEFAULT   // Speed
                , -1111 // Exaggerated value to force recalculation
                , 4 // Show Exploding particles on collision
                , false // Entity can transgress the non-entity part of game board
                , false // Forces main Entity to transgress board
                , 3 // Number of direction changes remaining before removing the Entity from game board
                , 3 // Number of direction changes entity made
                , -1   // Impact on other Entity
                , 0 // Delay for shooting or releasing an Entity
                , 20 // Chance of entity shooting at Main player
                , 1 // Chance that Entity fires at this delay rate instead of the definite rate or one from constructor
                , -1111  // Only for Entity of type INVADERS_ENTITY_TYPE_EXPLOSION
                , -1111  // Only for Entity of type INVADERS_ENTITY_TYPE_EXPLOSION
                , -1111  // Only for Entity of type INVADERS_ENTITY_TYPE_EXPLOSION
                , true
                
                , INVADERS_ENTITY_ENEMY_1_SPRITE_WIDTH    // Sprite image width
                , INVADERS_ENTITY_ENEMY_1_SPRITE_HEIGHT      // Sprite image height
                , INVADERS_ENTITY_ENEMY_1_SPRITE_LOCATION_X  // Sprite image location x
                , INVADERS_ENTITY_ENEMY_1_SPRITE_LOCATION_Y  // Sprite image location y
                , true           // Sprite image explode on destruction
                , 0.99f
                , 0     // Sprite image color rgb
                , false // Allow Sprite image to render lighting effect dynamically
                , 0     // Sprite image to render specular highlight on current angle of sprite
                , 0.0f  // Sprite image shine factor/luster. Value between 1.0f and 0.0f
                , 0     // Sprite image to transform with aura on rendering sprite
                
                , INVADERS_ENTITY_ENEMY_1_SPRITE_FRAMES       // Sprite image animation frames per sequence
                , INVADERS_ENTITY_ENEMY_1_SPRITE_FRAMES_DELAY // Sprite image animation keyframes (time delay) per sequence
                , false
                
                , INVADERS_ENTITY_ENEMY_1_POINTS
                , true                 // Sprite renders the points after destruction
                , INVADERS_ENTITY_ENEMY_1_CRAFT_IMPACT_POINTS
                
                , INVADERS_ENTITY_ENEMY_1_HEALTH
                , INVADERS_ENTITY_ENEMY_1_HEALTH // Health_Max
                , INVADERS_ENTITY_ENEMY_1_HEALTH_REJUVENATE_AMOUNT
                , INVADERS_ENTITY_ENEMY_1_HEALTH_REJUVENATE_DELAY
                , INVADERS_ENTITY_ENEMY_1_CRAFT_IMPACT_HEALTH
                , (random.nextInt((INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MAX - INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MIN)) + INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MIN) // Delay for shooting entity
            );
    }
    

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController
            , int[] _vars) {
        Invaders_EntityEnemy1 _entity = (Invaders_EntityEnemy1) super.reinitialize(_entityFactory, _boardController
            , _vars);
        if (_entity != null) {
            _entity.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_ENEMY_1_WIDTH, INVADERS_ENTITY_ENEMY_1_HEIGHT));
            _entity.setEntityDirection(270);
            _entity.setEntitySpeed(INVADERS_ENTITY_ENEMY_1_SPEED_DEFAULT);
            _entity.setSpriteImageFrames(INVADERS_ENTITY_ENEMY_1_SPRITE_FRAMES);
            _entity.setSpriteImageFrameIncDelay(INVADERS_ENTITY_ENEMY_1_SPRITE_FRAMES_DELAY);
            _entity.setSpriteImageFrameDoDecrement(false);
            _entity.setPointsForNoHealth(INVADERS_ENTITY_ENEMY_1_POINTS);
            _entity.setPointsForNoHealthDoShow(true);
            _entity.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMY_1_CRAFT_IMPACT_POINTS);
            _entity.setHealth(INVADERS_ENTITY_ENEMY_1_HEALTH);
            _entity.setHealthMax(INVADERS_ENTITY_ENEMY_1_HEALTH);
            _entity.setHealthRejuvenateAmount(INVADERS_ENTITY_ENEMY_1_HEALTH_REJUVENATE_AMOUNT);
            _entity.setHealthRejuvenateDelay(INVADERS_ENTITY_ENEMY_1_HEALTH_REJUVENATE_DELAY);
            _entity.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMY_1_CRAFT_IMPACT_HEALTH);
            // nextInt excludes its bound, so the delay is 80 to 149 frames. shootDelay and
            // shootDelayCount start out equal.
            int shootDelayValue = (random.nextInt((INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MAX - INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MIN)) + INVADERS_ENTITY_ENEMY_1_SHOOT_DELAY_MIN);
            _entity.setShootDelay(shootDelayValue);
            _entity.setShootDelayCount(shootDelayValue);

            // Charge counters are cleared so a reused entity does not resume an earlier charge.
            _entity.setTempDirectionPathCount(0);
            _entity.setParticleBulletDelayCount(0);
            _entity.setBulletDelayCount(0);
        }
        return _entity;
    }
    
    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        super.serializeWithProperties(_properties);
        
        _properties.put("tempDirectionPathCount", String.valueOf(getTempDirectionPathCount()));
        _properties.put("particleBulletDelayCount", String.valueOf(getParticleBulletDelayCount()));
        _properties.put("bulletDelayCount", String.valueOf(getBulletDelayCount()));
    }

    /**
     * Keys must match those written by serializeWithProperties. A missing key leaves the current
     * value, and a malformed number makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        super.deserializeWithProperties(_properties);
        
        String var = _properties.get("tempDirectionPathCount");
        if (var != null) {
            setTempDirectionPathCount( Integer.parseInt(var) );
        }

        var = _properties.get("particleBulletDelayCount");
        if (var != null) {
            setParticleBulletDelayCount( Integer.parseInt(var) );
        }

        var = _properties.get("bulletDelayCount");
        if (var != null) {
            setBulletDelayCount( Integer.parseInt(var) );
        }
    }

    
    /**
     * True only between shoot() and a successful launch, and only while heading 90. shoot() marks
     * that wait by setting shootDelay to -1.
     */
    public boolean isStoppedAndPreparedToShoot() {
        return ((shootDelay == -1) && (entityDirection == 90));
    }
    
    @Override
    public void move() {
        
        // Entry into the charge. It needs shoot() to have set shootDelay to -1 and the craft to be
        // heading 90. Zeroing entityDirectionPathCount stops the craft and sends later frames to
        // the branch below. Resetting bulletDelayCount restarts the charge from 0.
        if (entityDirectionPathCount != 0 && isStoppedAndPreparedToShoot()) {
            
            // If entity is stopping, always rotate for launching weapon
            setSpriteImageRotation(normalizeWithDegree(entityDirection - 90));
            
            // Since enemy ship is stopping, lets save current patterns and zero them
            tempDirectionPathCount = entityDirectionPathCount;
            entityDirectionPathCount = 0;
            
            bulletDelayCount = 0;
            
        } else if (entityDirectionPathCount == 0) {
            // check if we aren't shooting/releasing entities
            
            if (++this.bulletDelayCount > 1000) {
                // The cap stops the counter growing without bound while launches keep failing. Any
                // value above 48 already draws the full-size bullet, and any value above 60
                // retries the launch.
                bulletDelayCount = 1000; // Cap it
            }
            
            // Decrement temp particle delay
            --this.particleBulletDelayCount;
            // Countdown that calls generateParticlesForWeapon() once every 6 frames. It starts at
            // 0, so the first call comes on the first charging frame.
            if (this.particleBulletDelayCount <= 0) {
                // Generate particle for weapon charging up appearance
                this.particleBulletDelayCount = 6;
                generateParticlesForWeapon();
                
            }
            
            // A launch is tried from the 61st charging frame on, and again every frame after a
            // failure, because nothing resets until launchWeapon() returns true. Restoring the
            // saved delay ends isStoppedAndPreparedToShoot(). Putting the path count back lets the
            // craft move again.
            if (this.bulletDelayCount > 60) {
                if (launchWeapon()) {
                    setShootDelay(getShootDelayCount());
                    
                    // Set back the direction path count
                    entityDirectionPathCount = tempDirectionPathCount;
                }
            }
        } else {
            // While moving, keeps the sprite pointing along its heading.
            setSpriteImageRotation(normalizeWithDegree(entityDirection - 90));
        }
        
        super.move();
    }

    /**
     * Left empty so this enemy never reverses its course.
     */
    @Override
    public void reverseDirection() {
        // Do nothing
    }

    @Override
    public void setEntityDirection(int _entityDirection) {
        // The sprite rotation follows every direction change as heading minus 90, so the default
        // heading of 270 gives 180.
        setSpriteImageRotation(normalizeWithDegree(_entityDirection - 90));
        super.setEntityDirection(_entityDirection);
    }

    
    @Override
    public void shoot() {
        
        // shoot() does not fire. It stores the current delay in shootDelayCount and parks
        // shootDelay at -1, the marker that move() and render() look for. The saved delay is put
        // back once the bullet leaves.
        setShootDelayCount(getShootDelay());
        setShootDelay(-1);
        // The weapon is charged up and launched from move()
    }
    
    @Override
    public void generateExplosionWithForced(boolean _forced) {
        // Show Explosion for Entity
        int color1 = 5;
        int color2 = 0;
        Invaders_EntityParticle.generateExplosionWithEntityFactory(entityFactory, boardController
            , (int) (entityRect.x + (entityRect.width / 2.0f))
            , (int) (entityRect.y + (entityRect.height / 2.0f))
            , entityDirection
            , color1
            , color2
            , _forced);

        super.generateExplosionWithForced(_forced);
    }
    
    /**
     * Exposed functionality whereby particles are generated for weapon charging
     * up for launch
     */
    public void generateParticlesForWeapon() {
        // Does nothing here. move() calls it every 6 frames while charging.
    }
    
    public boolean launchWeapon() {
        boolean didLaunchWeapon = false;
        
        // bullet dimension is 12 x 30
        int _x = (int) (entityRect.x + (entityRect.width / 2.0f) - Invaders_EntityEnemyBullet1.INVADERS_ENTITY_ENEMYBULLET1_WIDTH / 2.0f);
        int _y = ((int) entityRect.y) - Invaders_EntityEnemyBullet1.INVADERS_ENTITY_ENEMYBULLET1_HEIGHT; // Add the height of bullet exactly to bring it on top of this entity rect
        QRect _rect = QRect.take(_x, _y, Invaders_EntityEnemyBullet1.INVADERS_ENTITY_ENEMYBULLET1_WIDTH, Invaders_EntityEnemyBullet1.INVADERS_ENTITY_ENEMYBULLET1_HEIGHT);
        
        if (!boardController.isCollisionWithLocation(_rect, null)) {
            
            Entity bullet = entityFactory.createWithEntityType(25, true);
            if (bullet != null) {
                
                bullet.setEntityRect(QRect.take(_rect));
                
                boardController.addEntity(bullet);
                didLaunchWeapon = true;
                
                // Show a little explosion
                Invaders_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController
                    , (int) (entityRect.x + (entityRect.width / 2.0f) - 3.0f), _y
                    , 0
                    , true
                    , 9
                    , 0
                    , 20
                    );

                if (isBulletShowOnBoard()) {
                    boardController.setPlaySoundOverridePerformanceFix(); // Overcome performance issue
                    boardController.playSoundWithId(121);
                }
            }
        }
        // _rect is released on every path, launched or blocked, so the bullet is given
        // QRect.take(_rect) rather than _rect itself.
        QRect.release(_rect);
        return didLaunchWeapon;
    }
    
    @Override
    public void render() {
        // If stopping, we render a special appearance of the bullet
        if (isStoppedAndPreparedToShoot()) {
            
            float textCoordSize = boardController.getTextureDimensionWithConfiguredType(5);
            
            // bullet image location is (518, 994); the bullet grows as it charges up
            int _state = 0;
            // The bullet grows in five steps of 12 frames. Counts 0-12 give state 0, 13-24 give
            // state 1, and anything over 48 gives state 4, reached before the launch at 61.
            if (bulletDelayCount <= 12)
                _state = 0;
            else if (bulletDelayCount <= 24)
                _state = 1;
            else if (bulletDelayCount <= 36)
                _state = 2;
            else if (bulletDelayCount <= 48)
                _state = 3;
            else
                _state = 4;
            
            // Each state moves 12 px right in the texture and adds 4 px of height. For example,
            // state 2 reads a 12 x 22 region at (542, 994).
            int xOffset = (_state * 12);
            int heightVar = (_state * 4);
            boardController.populateTextureCoord(bulletImageTextCoord
                , textCoordSize
                , QRect.use(518 + xOffset, 994, 12, 14 + heightVar));

            int _x = Defines.BOARD_SHIFT_RENDER_X((int)entityRect.x + ((int)entityRect.width / 2) - 6, boardOffsetX);
            // Top is entity y - 4 - heightVar and height is 14 + heightVar, so the bottom stays at
            // entity y + 10 and the bullet grows upward.
            int _y = Defines.BOARD_SHIFT_RENDER_Y(((int)entityRect.y - 14) + 10 - heightVar, boardOffsetY);
            QRect _rect = QRect.use(_x, _y
                , 12 /* width */
                , 14 + heightVar /* height */
                );
            
            boardController.draw2DImageWithRect(_rect, bulletImageTextCoord, 0.99f /* lighting effect */, true /* lighting dynamic */
                    , 0 /* specularHighlightRotation */
                    , BoardController.colorWhiteRGB
                    , false, false);
            
        }
        super.render();
    }

}
