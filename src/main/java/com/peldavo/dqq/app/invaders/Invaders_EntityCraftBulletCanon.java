package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

/**
 * Canon shot: entity type 14, direction 90 where the default bullet uses 270, and speed 20. It
 * passes through enemies at -10 per hit.
 */
public class Invaders_EntityCraftBulletCanon extends Invaders_EntityCraftBullet
{
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_HEIGHT = 10;
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_WIDTH = INVADERS_ENTITY_CRAFTBULLETCANON_HEIGHT;
    
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_WIDTH = INVADERS_ENTITY_CRAFTBULLETCANON_WIDTH;
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_HEIGHT = INVADERS_ENTITY_CRAFTBULLETCANON_HEIGHT;
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_LOCATION_X = 416;
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_LOCATION_Y = 622;
    
    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_SPEED = 20;

    public static final int INVADERS_ENTITY_CRAFTBULLETCANON_IMPACT_ENEMY_HEALTH = -10;
    
    // CONSTRUCTOR
    
    public Invaders_EntityCraftBulletCanon(EntityFactory _entityFactory, BoardController _boardController)
    {
        super  (_entityFactory, _boardController, 
                14,
                6,
                QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETCANON_WIDTH, INVADERS_ENTITY_CRAFTBULLETCANON_HEIGHT),
                90,
                null,
                INVADERS_ENTITY_CRAFTBULLETCANON_SPEED,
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
                INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_WIDTH, // sprite image width
                INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_HEIGHT, // sprite image height
                INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_LOCATION_X, // sprite image x
                INVADERS_ENTITY_CRAFTBULLETCANON_SPRITE_LOCATION_Y, // sprite image y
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

        // The pass-through constructor sets neither field, so both are set here.
        setDestroyWhenImpact(false);
        setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETCANON_IMPACT_ENEMY_HEALTH);
    }
    
    // OVERRIDE(S)
    
    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int []_vars)
    {
        // The CraftBullet reinitialize sets destroyWhenImpact true and -3 first. The lines below
        // must follow it, or a reused canon shot would vanish on its first hit and deal only -3.
        Invaders_EntityCraftBulletCanon entity = (Invaders_EntityCraftBulletCanon)super.reinitialize(_entityFactory, _boardController, _vars);
        
        if (entity != null)
        {
            // reset state for reuse
            entity.setEntityXY(0, 0);
            entity.setDestroyWhenImpact(false);
            entity.setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETCANON_IMPACT_ENEMY_HEALTH);
        }
        
        return (entity);
    }
}
