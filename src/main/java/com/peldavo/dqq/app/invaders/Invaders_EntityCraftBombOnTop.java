package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

/**
 * Bomb shown on the craft. Its rotation follows the main entity every move. It is destroyed once
 * the main entity is gone or can no longer fire.
 */
public class Invaders_EntityCraftBombOnTop extends Invaders_Entity
{
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_WIDTH = 32;
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_HEIGHT = 32;
    
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_WIDTH = INVADERS_ENTITY_CRAFTBOMBONTOP_WIDTH;
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_HEIGHT = INVADERS_ENTITY_CRAFTBOMBONTOP_HEIGHT;
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_LOCATION_X = 390;
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_LOCATION_Y = 992;
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_FRAME_DELAY = 2;
    /**
     * imageFrameIncrementIndexes holds the animation on index 3, which is FRAMES - 1. Change both
     * together.
     */
    public static final int INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_FRAMES    = 4;
    
    // CONSTRUCTOR
    
    public Invaders_EntityCraftBombOnTop(EntityFactory _entityFactory, BoardController _boardController)
    {
        super  (_entityFactory, _boardController, 
                26,
                5, 
                QRect.take(0, 0, INVADERS_ENTITY_CRAFTBOMBONTOP_WIDTH, INVADERS_ENTITY_CRAFTBOMBONTOP_HEIGHT),
                // facing up
                90,
                null,
                1, // speed
                -1111, // sub type
                3, // category
                false, // win
                false, // live
                0,     // img buff w
                0,     // img buff h
                -1, //   time-to-live
                0,   // ttl warning time
                20,                                 // indicate board edge destroy X
                1,                                  // indicate board edge destroy Y
                -1111,     // indicate stuck delay
                -1111,     // indicate stuck tries
                -1111,
                
                true, // sprite image do display
                INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_WIDTH, // sprite image width
                INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_HEIGHT, // sprite image height
                INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_LOCATION_X, // sprite image x
                INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_LOCATION_Y, // sprite image y
                true, // sprite image has alpha
                0.99F, // sprite image alpha
                0, // sprite image expand rate
                false, // sprite image do fade
                0,     // sprite image do fade delay
                0.99F, // sprite image alpha min
                0, // sprite image init rotation
                INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_FRAMES, // sprite image frames
                INVADERS_ENTITY_CRAFTBOMBONTOP_SPRITE_IMAGE_FRAME_DELAY, // sprite image frame delay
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
    }
    
    // OVERRIDE(S)
    
    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int []_vars)
    {
        // The base reinitialize must hand back an instance of this class, or this cast throws
        // ClassCastException.
        return (Invaders_EntityCraftBombOnTop)super.reinitialize(_entityFactory, _boardController, _vars);
    }
    
    /**
     * Does not call super.move(), so the speed of 1 and direction 90 given to the constructor move
     * nothing here. Each tick only sets the rotation and may destroy the bomb.
     */
    @Override
    public void move()
    {
        // The main entity must be an Invaders_EntityCraft or this cast throws ClassCastException.
        // A null main entity is handled below.
        Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
        
        // Example: craft direction 90 gives rotation 0, and direction 180 gives -90. The result is
        // not wrapped into 0..360.
        if (craft != null)
        {
            // set rotation to follow the main entity (craft) direction
            // craft entity rotation is same as set rotation, but need to offset by 90 degrees
            // the reason being is that this image is pointing up already
            setSpriteImageRotation(90-craft.getEntityDirection());
            
            // if main entity cannot fire weapons, then destroy bomb now
            if (!craft.canFireWeapon())
            {
                destroyEntityWithExplode(false, false, -1, 0);
            }
        }
        else
        {
            // With no main entity the bomb is destroyed at once, with both explode flags false.
            destroyEntityWithExplode(false, false, -1, 0);
        }
    }
    
    @Override
    public void imageFrameIncrementIndexes()
    {
        super.imageFrameIncrementIndexes();
        
        // once the animation wraps around, hold on the last frame
        if ((spriteImageFrameIncDelayCount == 0) && (spriteImageFrameIndex == 0))
        {
            // This test runs only after super has advanced the index, so it catches the step that
            // wrapped to 0. With 4 frames and a delay of 2, the frames play 0..3 and then stay on
            // 3.
            spriteImageFrameIndex = 3;
        }
    }
}
