package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

/**
 * Spinning bomb with speed 0, time-to-live 1 and health 1. Its destroy always produces the large
 * explosion, fragments and particle rings, whatever flags are passed.
 */
public class Invaders_EntityCraftBombSpin extends Invaders_Entity
{
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_WIDTH = 28;
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_HEIGHT = 28;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_WIDTH = INVADERS_ENTITY_CRAFTBOMBSPIN_WIDTH;
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_HEIGHT = INVADERS_ENTITY_CRAFTBOMBSPIN_HEIGHT;
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_LOCATION_X = 208; 
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_LOCATION_Y = 996; 
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_FRAME_DELAY = 1;
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_FRAMES = 4;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_POINTS = 0;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_SPEED = 0;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_TIME_TO_LIVE = 1;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_HEALTH = 1;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_CRAFT_IMPACT_HEALTH = 0;
    public static final int INVADERS_ENTITY_CRAFTBOMBSPIN_CRAFT_IMPACT_POINTS = 0;
    
    // CONSTRUCTOR
    
    public Invaders_EntityCraftBombSpin(EntityFactory _entityFactory, BoardController _boardController)
    {
        super  (_entityFactory, _boardController, 
                16,
                2, 
                QRect.take(0, 0, INVADERS_ENTITY_CRAFTBOMBSPIN_WIDTH, INVADERS_ENTITY_CRAFTBOMBSPIN_HEIGHT),
                -1,
                null,
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPEED, // speed
                -1111, // sub type
                3, // category
                false, // win
                false, // live
                0,     // img buff w
                0,     // img buff h
                INVADERS_ENTITY_CRAFTBOMBSPIN_TIME_TO_LIVE, //   time-to-live
                0,     // ttl warning time
                20,                                 // indicate board edge destroy X
                1,                                  // indicate board edge destroy Y
                -1111,     // indicate stuck delay
                -1111,     // indicate stuck tries
                -1111,
                
                true, // sprite image do display
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_WIDTH, // sprite image width
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_HEIGHT, // sprite image height
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_LOCATION_X, // sprite image x
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_LOCATION_Y, // sprite image y
                true, // sprite image has alpha
                0.99F, // sprite image alpha
                0, // sprite image expand rate
                false, // sprite image do fade
                0,     // sprite image do fade delay
                0.99F, // sprite image alpha min
                0, // sprite image init rotation
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_FRAMES, // sprite image frames
                INVADERS_ENTITY_CRAFTBOMBSPIN_SPRITE_IMAGE_FRAME_DELAY, // sprite image frame delay
                false, // sprite image frame dec
                
                INVADERS_ENTITY_CRAFTBOMBSPIN_POINTS, // points for no health
                false, // points for no health don't show
                INVADERS_ENTITY_CRAFTBOMBSPIN_CRAFT_IMPACT_POINTS, // points for impact w/ main entity
                INVADERS_ENTITY_CRAFTBOMBSPIN_HEALTH, // health 
                INVADERS_ENTITY_CRAFTBOMBSPIN_HEALTH, // health max
                0, // health rejuvenate amount
                0, // health rejuvenate delay
                INVADERS_ENTITY_CRAFTBOMBSPIN_CRAFT_IMPACT_HEALTH // health impact main entity
              );
    }
    
    // OVERRIDE(S)
    
    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int []_vars)
    {
        // A reused instance may carry whatever health and time to live it was left with, so health
        // and maximum are set back to 1 and the time to live to its start. A null from the base is
        // passed through unchanged.
        Invaders_EntityCraftBombSpin entity = (Invaders_EntityCraftBombSpin)super.reinitialize(_entityFactory, _boardController, _vars);
        
        if (entity                     != null)
        {
            entity.setHealth           (INVADERS_ENTITY_CRAFTBOMBSPIN_HEALTH);
            entity.setHealthMax        (INVADERS_ENTITY_CRAFTBOMBSPIN_HEALTH);
            entity.setEntityTimeToLive (INVADERS_ENTITY_CRAFTBOMBSPIN_TIME_TO_LIVE, 0);
        }
        
        return (entity);
    }
    
    /**
     * The arguments play no part in the effects below. They are only forwarded to super at the
     * end.
     */
    @Override
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points)
    {
        // do large explosion ...
        
        int color1 = 4;
        int color2 = 4;
        boolean forced = true;
        
        boardController.screenShakeWithSize(12);
        boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorYellowRGB));
        
        boardController.setPlaySoundOverridePerformanceFix();
        boardController.playSoundWithId(119);
        
        // One array is reused for all four fragments. vars[0] is the sub type that the fragment's
        // reinitialize reads (0 NW, 1 NE, 2 SW, 3 SE). 17 is the entity type the fragment class
        // passes to its superclass. A new int[1] holds 0, so the first fragment is sub type 0
        // without an explicit set.
        int vars[] = new int[1];
        
        // spawn four bomb fragments, one per diagonal direction
        Entity explosion = entityFactory.createWithEntityType(17, true, 1, vars);
        if (explosion != null)
        {
            // Example with entityRect at (100, 200): sub type 0 at (100, 214), 1 at (114, 214), 2
            // at (100, 200), 3 at (114, 200). The offsets of 14 come from the class constants, not
            // from entityRect, so they do not follow a resized rect.
            explosion.setEntityXY(entityRect.x, entityRect.y + (INVADERS_ENTITY_CRAFTBOMBSPIN_HEIGHT / 2));
            boardController.addEntity(explosion);
        }
        
        vars[0] = 1;
        explosion = entityFactory.createWithEntityType(17, true, 1, vars);
        if (explosion != null)
        {
            explosion.setEntityXY(entityRect.x + (INVADERS_ENTITY_CRAFTBOMBSPIN_WIDTH / 2), entityRect.y + (INVADERS_ENTITY_CRAFTBOMBSPIN_HEIGHT / 2));
            boardController.addEntity(explosion);
        }
        
        vars[0] = 2;
        explosion = entityFactory.createWithEntityType(17, true, 1, vars);
        if (explosion != null)
        {
            explosion.setEntityXY(entityRect.x, entityRect.y);
            boardController.addEntity(explosion);
        }
        
        vars[0] = 3;
        explosion = entityFactory.createWithEntityType(17, true, 1, vars);
        if (explosion != null)
        {
            explosion.setEntityXY(entityRect.x + (INVADERS_ENTITY_CRAFTBOMBSPIN_WIDTH / 2), entityRect.y);
            boardController.addEntity(explosion);
        }
        
        // generate explosions around the center, one per cardinal direction
        
        // explode in a pattern ...
        int pointExplodeX = (int)(entityRect.x + entityRect.width  / 2.0F);
        // The centre is computed in float and truncated by the cast. x 100 with width 28 gives
        // 114; width 27 gives 113.5, which becomes 113.
        int pointExplodeY = (int)(entityRect.y + entityRect.height / 2.0F);
        
        // Four bursts 90 degrees apart, starting from entityDirection. From the constructor value
        // -1 this gives -1, 89, 179, 269. From 270 it gives 270, 360, 90, 180, because only values
        // above 360 wrap.
        int direction = entityDirection;
        for (int i = 0; i < 4; i++)
        {
            Invaders_EntityParticle.generateExplosionWithEntityFactory(entityFactory, boardController, pointExplodeX, pointExplodeY, direction, color1, color2, forced);
            direction += 90;
            if (direction > 360) direction = direction - 360;
        }
        
        // generate SPARKLIES
        
        QPoint point = locationOfPlacementFromCenter(6, 6);
        
        Invaders_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, (int)point.x, (int)point.y, 
                                                                      4, true, 7, 0, 18);
        
        Invaders_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, (int)point.x, (int)point.y, 
                                                                       4, true, 14, 10, 18);
        
        // Released once both rings have read its coordinates. Nothing below reads it.
        QPoint.release(point);

        // Runs last so every effect above reads entityRect and entityDirection before the base
        // destroy runs.
        super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
    }
}
