/*
 * Models a background star tinted a random shade of grey, and saves that brightness to a property
 * map and restores it from one. Pooled stars are reset by reinitialize, which restores the sprite
 * settings and draws a fresh move delay and brightness. Before each move, the parent's location
 * calculation gets a copy of the rectangle that is nudged one unit on x when the main entity's
 * direction leans far enough from 90.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityStar extends Invaders_EntityBackground
{

    protected float brightness;
    public float getBrightness() { return this.brightness; }

    public Invaders_EntityStar(EntityFactory _entityFactory, BoardController _boardController)
    {
        super(_entityFactory, _boardController, 21, -1111, QRect.take(0, 0, INVADERS_ENTITY_STAR_WIDTH, INVADERS_ENTITY_STAR_HEIGHT), INVADERS_ENTITY_STAR_SPRITE_WIDTH, INVADERS_ENTITY_STAR_SPRITE_HEIGHT, INVADERS_ENTITY_STAR_SPRITE_X, INVADERS_ENTITY_STAR_SPRITE_Y, true, 0.99f, INVADERS_ENTITY_STAR_MOVE_DELAY_MIN, INVADERS_ENTITY_STAR_MOVE_DELAY_MAX, INVADERS_ENTITY_STAR_INC_CRAFT_MOVE_FACTOR);
        
        // nextInt(6) gives 0 to 5, so brightness lies in 0.3 to 0.8 in steps of 0.1; for example,
        // a draw of 2 gives 0.2 + 0.3 = 0.5.
        setBrightness((random.nextInt(6) / 10f) + 0.3f);
    }

    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars)
    {
        // The parent may return null when reuse is refused, and the check below skips the
        // star-specific reset in that case.
        Invaders_EntityStar entity = (Invaders_EntityStar)super.reinitialize(_entityFactory, _boardController, _vars);

        if (entity != null)
        {
            entity.setEntitySubType(-1111);
            entity.setSpriteImageWidth(INVADERS_ENTITY_STAR_SPRITE_WIDTH);
            entity.setSpriteImageHeight(INVADERS_ENTITY_STAR_SPRITE_HEIGHT);
            entity.setSpriteImageLocationX(INVADERS_ENTITY_STAR_SPRITE_X);
            entity.setSpriteImageLocationY(INVADERS_ENTITY_STAR_SPRITE_Y);
            entity.setSpriteImageHasAlpha(true);
            entity.setSpriteImageAlpha(0.99f);
            // nextInt(24 - 8 + 1) gives 0 to 16, so adding 8 puts the delay in 8 to 24 with both
            // ends reachable.
            setMoveDelay(random.nextInt(INVADERS_ENTITY_STAR_MOVE_DELAY_MAX - INVADERS_ENTITY_STAR_MOVE_DELAY_MIN + 1) + INVADERS_ENTITY_STAR_MOVE_DELAY_MIN);
            setMoveIncreaseFromCraftFactor(INVADERS_ENTITY_STAR_INC_CRAFT_MOVE_FACTOR);

            setBrightness((random.nextInt(6) / 10f) + 0.3f);
        }

        //  return this or null if reinitialization not allowed.
        return entity;
    }

    public void setBrightness(float _brightness)
    {
        this.brightness = _brightness;
        // Equal red, green and blue give a grey tint that grows lighter as brightness rises.
        setSpriteImageColor(QColorRGB.take(this.brightness, this.brightness, this.brightness));
    }

    public void serializeWithProperties(Map<String,String> _properties)
    {
        super.serializeWithProperties(_properties);

        _properties.put("brightness", String.valueOf(getBrightness()));
    }

    public void deserializeWithProperties(Map<String,String> _properties)
    {
        super.deserializeWithProperties(_properties);

        String value = null;

        value = _properties.get("brightness");

        // A missing key keeps the brightness chosen when the star was built.
        if (value != null)
            setBrightness(Float.parseFloat(value));
    }

    public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed)
    {
        // Shifts a pooled copy so the caller's rectangle is left as it was; the copy is released
        // once the parent has built its result.
        QRect rect = QRect.take(_rect);

        Entity craft = this.boardController.getMainEntity();

        if (craft != null)
        {
            int xShift = 0;

            int craftDirection = craft.getEntityDirection();

            // With the angle at 40, a direction below 50 subtracts one from x and one above 130
            // adds one; directions from 50 to 130 inclusive add no shift.
            if (craftDirection < (90 - Invaders_EntityStar.INVADERS_ENTITY_STAR_LEFT_RIGHT_ANGLE))
                xShift = -1;
            else if (craftDirection > (90 + Invaders_EntityStar.INVADERS_ENTITY_STAR_LEFT_RIGHT_ANGLE))
                xShift = 1;

            if (xShift != 0)
                rect.set(rect.x + xShift, rect.y, rect.width, rect.height);
        }

        QRect result = super.getLocationOnMoveWithRect(rect, _direction, _speed);

        QRect.release(rect);

        return result;
    }

    public final static int INVADERS_ENTITY_STAR_WIDTH = 2;
    public final static int INVADERS_ENTITY_STAR_HEIGHT = 2;
    public final static int INVADERS_ENTITY_STAR_MOVE_DELAY_MIN = 8;
    public final static int INVADERS_ENTITY_STAR_MOVE_DELAY_MAX = 24;
    public final static int INVADERS_ENTITY_STAR_INC_CRAFT_MOVE_FACTOR = 3;
    public final static int INVADERS_ENTITY_STAR_CREATE_DELAY = 40;

    public final static int INVADERS_ENTITY_STAR_SPRITE_WIDTH = 2;
    public final static int INVADERS_ENTITY_STAR_SPRITE_HEIGHT = 2;
    public final static int INVADERS_ENTITY_STAR_SPRITE_X = 180;
    public final static int INVADERS_ENTITY_STAR_SPRITE_Y = 994;

    public final static int INVADERS_ENTITY_STAR_LEFT_RIGHT_ANGLE = 40;
}
