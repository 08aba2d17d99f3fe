package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

/**
 * Spinning enemy fighter that fires a ring of bullets
 */
public class Invaders_EntityEnemy2 extends Invaders_EntityEnemy {
    
    public static  final int INVADERS_ENTITY_ENEMY_2_CRAFT_IMPACT_POINTS = -25;  // Points added to game player if collided with main player craft
    public static  final int INVADERS_ENTITY_ENEMY_2_POINTS              = 100;  // Points added to game player if this enemy is destroyed
    
    public static  final int INVADERS_ENTITY_ENEMY_2_SPRITE_LOCATION_X   = 0;
    public static  final int INVADERS_ENTITY_ENEMY_2_SPRITE_LOCATION_Y   =   650;
    public static  final int INVADERS_ENTITY_ENEMY_2_SPRITE_WIDTH        = 40;
    public static  final int INVADERS_ENTITY_ENEMY_2_SPRITE_HEIGHT       = 40;

    public static  final int INVADERS_ENTITY_ENEMY_2_SPRITE_FRAMES       = 8;            // Total number of frames one action takes for sprite animation
    public static  final int INVADERS_ENTITY_ENEMY_2_SPRITE_FRAMES_DELAY = 2;            // The delay rate at which each frame is moved to next (e.g: if delay = 4 then we draw same frame four times).
    
    public static  final int INVADERS_ENTITY_ENEMY_2_WIDTH               = 34;
    public static  final int INVADERS_ENTITY_ENEMY_2_HEIGHT              = 34;

    public static  final int INVADERS_ENTITY_ENEMY_2_SPEED_DEFAULT       = 4;

    // Specifies the delay between successive shoot() call
    // we add some variation to shooting since if it is a constant fire rate and
    // more than one enemy spawns together they will have similar rate making the
    // bullets to shout equally in timing
    public static  final int INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MIN     = 65;
    public static  final int INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MAX     = 115;
    public static  final int INVADERS_ENTITY_ENEMY_2_SHOOT_WEAPON_DELAY     = 80;

    public static  final int INVADERS_ENTITY_ENEMY_2_HEALTH              = 30;
    public static  final int INVADERS_ENTITY_ENEMY_2_HEALTH_REJUVENATE_AMOUNT = 2;  // Amount of health to get incremented
    public static  final int INVADERS_ENTITY_ENEMY_2_HEALTH_REJUVENATE_DELAY = 60;  // Number of frames to wait for health increment
    public static  final int INVADERS_ENTITY_ENEMY_2_CRAFT_IMPACT_HEALTH = -15;
    
    /**
     * Degrees added to the sprite rotation each frame in move(): 8 while cruising, then 18, 24 and
     * 30 as the charge progresses.
     */
    public static  final int INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_0 = 8;      // Spin degree of spin while moving
    public static  final int INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_1 = 18;     // Spin degree of spin while shooting
    public static  final int INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_2 = 24;     // Spin degree of spin while shooting
    public static  final int INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_3 = 30;     // Spin degree of spin while shooting
    
    protected int spinDegrees;

    public int getSpinDegrees() {
        return spinDegrees;
    }

    public void setSpinDegrees(int spinDegrees) {
        this.spinDegrees = spinDegrees;
    }

    /**
     * Prime constructor
     */
    public Invaders_EntityEnemy2(EntityFactory _entityFactory, BoardController _boardController) {
        super(_entityFactory, _boardController
                , 28
                , 3
                , QRect.take(0, 0, INVADERS_ENTITY_ENEMY_2_WIDTH, INVADERS_ENTITY_ENEMY_2_HEIGHT)
                , 270      // Pointer from the top of board towards down
                , null  // Path locations to follow
                , INVADERS_ENTITY_ENEMY_2_SPEED_DEFAULT   // Speed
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
                
                , INVADERS_ENTITY_ENEMY_2_SPRITE_WIDTH    // Sprite image width
                , INVADERS_ENTITY_ENEMY_2_SPRITE_HEIGHT      // Sprite image height
                , INVADERS_ENTITY_ENEMY_2_SPRITE_LOCATION_X  // Sprite image location x
                , INVADERS_ENTITY_ENEMY_2_SPRITE_LOCATION_Y  // Sprite image location y
                , true           // Sprite image explode on destruction
                , 0.99f
                , 0     // Sprite image color rgb
                , false // Allow Sprite image to render lighting effect dynamically
                , 0     // Sprite image to render specular highlight on current angle of sprite
                , 0.0f  // Sprite image shine factor/luster. Value between 1.0f and 0.0f
                , 0     // Sprite image to transform with aura on rendering sprite
                
                , INVADERS_ENTITY_ENEMY_2_SPRITE_FRAMES       // Sprite image animation frames per sequence
                , INVADERS_ENTITY_ENEMY_2_SPRITE_FRAMES_DELAY // Sprite image animation keyframes (time delay) per sequence
                , false
                
                , INVADERS_ENTITY_ENEMY_2_POINTS
                , true                 // Sprite renders the points after destruction
                , INVADERS_ENTITY_ENEMY_2_CRAFT_IMPACT_POINTS
                
                , INVADERS_ENTITY_ENEMY_2_HEALTH
                , INVADERS_ENTITY_ENEMY_2_HEALTH // HealthMax
                , INVADERS_ENTITY_ENEMY_2_HEALTH_REJUVENATE_AMOUNT
                , INVADERS_ENTITY_ENEMY_2_HEALTH_REJUVENATE_DELAY
                , INVADERS_ENTITY_ENEMY_2_CRAFT_IMPACT_HEALTH
                , random.nextInt((INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MAX - INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MIN)) + INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MIN
            );
        
        // Set spin degrees
        setSpinDegrees(INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_0);
    }

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController
            , int[] _vars) {
        Invaders_EntityEnemy2 _entity = (Invaders_EntityEnemy2) super.reinitialize(_entityFactory, _boardController
            , _vars);
        if (_entity != null) {
            _entity.setEntityRect(QRect.take(0, 0, INVADERS_ENTITY_ENEMY_2_WIDTH, INVADERS_ENTITY_ENEMY_2_HEIGHT));
            _entity.setEntityDirection(270);
            _entity.setEntitySpeed(INVADERS_ENTITY_ENEMY_2_SPEED_DEFAULT);
            _entity.setSpriteImageFrames(INVADERS_ENTITY_ENEMY_2_SPRITE_FRAMES);
            _entity.setSpriteImageFrameIncDelay(INVADERS_ENTITY_ENEMY_2_SPRITE_FRAMES_DELAY);
            _entity.setSpriteImageFrameDoDecrement(false);
            _entity.setPointsForNoHealth(INVADERS_ENTITY_ENEMY_2_POINTS);
            _entity.setPointsForNoHealthDoShow(true);
            _entity.setPointsForImpactMainEntity(INVADERS_ENTITY_ENEMY_2_CRAFT_IMPACT_POINTS);
            _entity.setHealth(INVADERS_ENTITY_ENEMY_2_HEALTH);
            _entity.setHealthMax(INVADERS_ENTITY_ENEMY_2_HEALTH);
            _entity.setHealthRejuvenateAmount(INVADERS_ENTITY_ENEMY_2_HEALTH_REJUVENATE_AMOUNT);
            _entity.setHealthRejuvenateDelay(INVADERS_ENTITY_ENEMY_2_HEALTH_REJUVENATE_DELAY);
            _entity.setHealthImpactToMainEntity(INVADERS_ENTITY_ENEMY_2_CRAFT_IMPACT_HEALTH);
            // nextInt excludes its bound, so the delay is 65 to 114 frames.
            int shootDelayValue = random.nextInt((INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MAX - INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MIN)) + INVADERS_ENTITY_ENEMY_2_SHOOT_DELAY_MIN;
            _entity.setShootDelay(shootDelayValue);
            _entity.setShootDelayCount(shootDelayValue);

            setSpinDegrees(INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_0);
        }
        return _entity;
    }
    
    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        super.serializeWithProperties(_properties);
        
        _properties.put("spinDegrees", String.valueOf(getSpinDegrees()));
    }

    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        super.deserializeWithProperties(_properties);
        
        // A missing key leaves spinDegrees unchanged. A malformed number makes Integer.parseInt
        // throw NumberFormatException.
        String degrees = _properties.get("spinDegrees");
        if (degrees != null) {
            setSpinDegrees( Integer.parseInt(degrees) );
        }
    }

    
    @Override
    public void move() {
        // keep spinning
        setSpriteImageRotation(getSpriteImageRotation() + spinDegrees);
        // The largest spin step is 30, so one subtraction is enough to bring a rotation that
        // started below 360 back under 360.
        if (getSpriteImageRotation() >= 360)
            setSpriteImageRotation(getSpriteImageRotation() - 360);
        
        // Check for shooting
        if (getShootDelay() < 0) {
            if (getShootDelay() == -40) {
                setSpinDegrees(INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_2); // Increase spin rate
                setShootDelay(getShootDelay() + 1);
            } else if (getShootDelay() == -20) {
                setSpinDegrees(INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_3); // Increase spin rate
                setShootDelay(getShootDelay() + 1);
            } else if (getShootDelay() == -1) {
                launchWeapon();
                // Restoring the saved delay makes shootDelay leave the negative range, which ends
                // the charge.
                setShootDelay(getShootDelayCount());
                
                // reset spin degree to default rate
                setSpinDegrees(INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_0);
                
                // remove shooter
                boardController.gameLevelEntityData.remove("INVADERS_ENTITYENEMY2");
            } else {
                setShootDelay(getShootDelay() + 1);
            }
        }
        
        super.move();
    }

    @Override
    public void shoot() {
        // check if an entity exists
        final String key = "INVADERS_ENTITYENEMY2";
        // gameLevelEntityData acts as a board-wide lock. While the key is held, other Enemy2
        // instances ignore shoot(), so only one charges at a time. move() frees the key after
        // firing.
        if (!boardController.gameLevelEntityData.containsKey(key)) {
            boardController.gameLevelEntityData.put(key, "anyValue");
            setShootDelayCount(getShootDelay());
            // shootDelay counts up from -80 by one per frame in move(). The saved delay is
            // restored when it reaches -1.
            setShootDelay(-INVADERS_ENTITY_ENEMY_2_SHOOT_WEAPON_DELAY);
            
            setSpinDegrees(INVADERS_ENTITY_ENEMY_2_SPIN_DEGREES_1); // Increase spin rate
        }
    }
            
    @Override
    public void generateExplosionWithForced(boolean _forced) {
        // Show Explosion for Entity
        int color1 = 1;
        int color2 = 2;
        Invaders_EntityParticle.generateExplosionWithEntityFactory(entityFactory, boardController, 
            (int) (entityRect.x + (entityRect.width / 2.0f))
            , (int) (entityRect.y + (entityRect.height / 2.0f))
            , entityDirection
            , color1
            , color2
            , _forced);

        // Check if a entity exists
        final String key = "INVADERS_ENTITYENEMY2";
        if (boardController.gameLevelEntityData.containsKey(key)) {
            boardController.gameLevelEntityData.remove(key);
        }
        super.generateExplosionWithForced(_forced);
    }

    public boolean launchWeapon() {
        boolean didLaunchWeapon = false;
        
        // One bullet for each of the 8 sub types, fired from the entity center
        int _subType = 0;
        final int centerDim = 42;
        // Eight bullets, sub types 0 to 7, all starting from the entity centre with centerDim 42.
        while (_subType < Invaders_EntityEnemyBullet2.INVADERS_ENTITY_ENEMYBULLET2_TYPES) {
            QPoint point = locationOfCenter();
            int bulletVars[] = {_subType, (int) point.x, (int) point.y, centerDim};
            
            Entity bullet = entityFactory.createWithEntityType(29, true, 4, bulletVars);
            if (bullet != null) {
                QRect _reqSpace = bullet.getEntityRect();
                // Each bullet is added only if its own rect is free. Blocked ones are skipped
                // while the rest still fire.
                if (!boardController.isCollisionWithLocation(_reqSpace, null)) {
                    boardController.addEntity(bullet);
                    didLaunchWeapon = true;
                }
            }
            // The centre point is taken once per bullet and released on every pass.
            QPoint.release(point);
            
            _subType++; // Increase to next bullet type
        }
        
        // The ring and sound run only when at least one bullet was added. The method returns that
        // same flag.
        if (didLaunchWeapon) {
            // Show a little explosion
            Invaders_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController
                    , (int) (entityRect.x + (entityRect.width / 2.0f) - 3.0f)
                    , (int) (entityRect.y + (entityRect.height / 2.0f) - 3.0f)
                    , 2
                    , true
                    , 9
                    , 0
                    , 20
                    );

            boardController.setPlaySoundOverridePerformanceFix(); // Overcome performance issue
            boardController.playSoundWithId(122);
        }
        
        return didLaunchWeapon;
    }
    
    @Override
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
        // Check if a entity exists
        final String key = "INVADERS_ENTITYENEMY2";
        if (boardController.gameLevelEntityData.containsKey(key)) {
            boardController.gameLevelEntityData.remove(key);
        }
        super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
    }

}
