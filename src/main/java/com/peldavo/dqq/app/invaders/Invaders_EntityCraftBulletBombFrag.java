/*
 * Defines one of four diagonal bomb fragments: a 14 by 14 craft bullet of entity type 17 that
 * moves at speed 10, grows and fades as it goes, has a time to live of 24, hits for -25 and is not
 * removed by a hit. The sub type, given to the constructor or taken from vars[0] on reuse, chooses
 * both the travel direction and the sprite position, so the two lookup chains must be changed
 * together. The spin bomb's explosion asks the factory for type 17 four times, with vars[0] set to
 * 0, 1, 2 and 3.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftBulletBombFrag extends Invaders_EntityCraftBullet
{
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_HEIGHT = 14;
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_WIDTH = INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_HEIGHT;
    
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPRITE_IMAGE_WIDTH = 14;
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPRITE_IMAGE_HEIGHT = INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPRITE_IMAGE_WIDTH;
    
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPEED = 10;

    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_IMPACT_ENEMY_HEALTH = -25;
    
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_EXPAND_RATE = 2;
    public static final float INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_ALPHA_MINIMUM = 0.1f;
    public static final int INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_TIME_TO_LIVE_FOREVER = (15 + 9);
    
    // CONSTRUCTOR
    
    public Invaders_EntityCraftBulletBombFrag(EntityFactory _entityFactory, BoardController _boardController, int _subType)
    {
        // Sub type 0 gives direction 135 with the sprite at 426,624; 1 gives 45 at 440,624; 2
        // gives 225 at 426,610; any other value, 3 included, falls through to 315 at 440,610.
        super  (_entityFactory, _boardController, 
                17,
                6,
                QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_WIDTH, INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_HEIGHT),
                _subType == 0 ? 135 :
                _subType == 1 ? 45 :    
                _subType == 2 ? 225 :
                315,    
                null,
                INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPEED,
                _subType, // sub type
                3, // category
    
                false, // win
                false, // live
                0,     // img buff w
                0,     // img buff h
                INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_TIME_TO_LIVE_FOREVER,
                0,
                20,
                1,
                -1111,
                -1111,
                -1111,
                
                true, // sprite image do display
                INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPRITE_IMAGE_WIDTH, // sprite image width
                INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_SPRITE_IMAGE_HEIGHT, // sprite image height
                _subType == 0 ? 426 :
                _subType == 1 ? 440 :
                _subType == 2 ? 426 :    
                440, // sprite image x
                _subType == 0 ? 624 :
                _subType == 1 ? 624 :    
                _subType == 2 ? 610 :
                610, // sprite image y
                true, // sprite image has alpha
                0.99F, // sprite image alpha
                INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_EXPAND_RATE, // sprite image expand rate
                true, // sprite image do fade
                0, // sprite image do fade delay
                INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_ALPHA_MINIMUM, // sprite image alpha min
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

        // Needed because the forwarding constructor used here does not assign these two fields.
        setDestroyWhenImpact(false);
        setHealthImpactToEnemy(INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_IMPACT_ENEMY_HEALTH);
    }
    
    // OVERRIDE(S)
    
    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int []_vars)
    {
        // The parent's reinitialize has already set the position to 0,0, the flag to true and the
        // health change to -3. The setters below must run after it to replace those values with
        // the fragment's own.
        Invaders_EntityCraftBulletBombFrag entity = (Invaders_EntityCraftBulletBombFrag)super.reinitialize(_entityFactory, _boardController, _vars);
        
        if (entity != null)
        {
            // which bomb fragment sub-type?
            // 0 = North West
            // 1 = North East
            // 2 = South West
            // 3 = South East
            
            int subType = -1;
            // With an empty vars array the sub type stays -1. That value is stored as it is, but
            // in the chains below it takes the last branch: direction 315 and sprite 440,610.
            if (_vars.length > 0)
            {
                subType = _vars[0];
            }
            
            // reset/setup ...
            entity.setEntityRect              (QRect.take(0, 0, INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_WIDTH, INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_HEIGHT));
            entity.setEntitySubType            (subType);
            // Same mapping as the constructor; for example, vars[0] = 2 gives direction 225 and
            // sprite 426,610.
            entity.setEntityDirection          (subType == 0 ? 135 :
                                                subType == 1 ? 45 :
                                                subType == 2 ? 225 :
                                                315);
            entity.setSpriteImageLocationX    (subType == 0 ? 426 :
                                                subType == 1 ? 440 :
                                                subType == 2 ? 426 :
                                                440);
            entity.setSpriteImageLocationY    (subType == 0 ? 624 :
                                                subType == 1 ? 624 :
                                                subType == 2 ? 610 :
                                                610);
            // Growth, fade and time to live are set again so a reused fragment starts its expand,
            // fade and countdown the way a new one does.
            entity.setSpriteImageExpandRate   (INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_EXPAND_RATE);
            entity.setSpriteImageDoFade       (true);
            entity.setSpriteImageDoFadeDelay  (0);
            entity.setEntityTimeToLive        (INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_TIME_TO_LIVE_FOREVER, 0);
            entity.setDestroyWhenImpact       (false);
            entity.setHealthImpactToEnemy     (INVADERS_ENTITY_CRAFTBULLETBOMBFRAG_IMPACT_ENEMY_HEALTH);
        }
        
        return (entity);
    }

    /**
     * Returns the stored field directly, so the sprite position drawn is the one chosen from the
     * sub type.
     */
    @Override
    public int getSpriteImageLocationX() {
        return spriteImageLocationX;
    }

    @Override
    public int getSpriteImageLocationY() {
        return spriteImageLocationY;
    }
}
