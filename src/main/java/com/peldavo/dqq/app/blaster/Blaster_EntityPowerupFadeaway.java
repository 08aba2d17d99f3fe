/*
 * Fades out a 34x34 powerup marker. The constructor places it at a given point and sets its
 * sub-type. Its life is 18, and reinitialize resets the placement and life of a reused instance
 * from a vars array. setEntitySubType always points the sprite at one fixed sheet location and
 * then hands the sub-type to the base class, so every sub-type draws the same image.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityPowerupFadeaway extends Blaster_Entity {

  /**
   * Handed to the base constructor. The pulsator wave fills the same two slots with 1 and 0.2.
   */
  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_EXPAND_RATE = 2;
  public static final float ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_ALPHA_MIN = 0.0f;

  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_HEIGHT = 34;
  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_WIDTH  = 34;

  /**
   * Set in the constructor and set again in reinitialize, so a reused instance gets the full 18
   * again.
   */
  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TIME_TO_LIVE   = 18;
  /**
   * Used for every sub-type, because setEntitySubType writes these before it delegates.
   */
  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TYPE_TIME_SPRITE_X  = 678;
  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TYPE_TIME_SPRITE_Y  = 990;

  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_SPRITE_HEIGHT = 34;
  public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_SPRITE_WIDTH  = 34;

  public Blaster_EntityPowerupFadeaway(EntityFactory _entityFactory, BoardController _boardController) {
    // The default is sub-type 0 at the origin.
    this(_entityFactory, _boardController, 0, 0, 0);
  }

  public Blaster_EntityPowerupFadeaway(EntityFactory _entityFactory, BoardController _boardController, int _powerupType, int _x, int _y) {
    super(_entityFactory, _boardController, 20, 6, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_WIDTH, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_HEIGHT), -1, null, 0, -1111, -1, false, false, 0, 0, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TIME_TO_LIVE, 0, 0, 0, -1111, -1111, -1111, true, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_WIDTH, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_HEIGHT, 0, 0, true, 0.99f, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_EXPAND_RATE, true, 0, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_ALPHA_MIN, -1111, 0, 0, false, 0, false, 0, -1111, -1111, 0, 0, 0, false, -1111, -1111);
    // This runs after super so that the sprite location it writes replaces the 0,0 sprite location
    // passed to the base constructor.
    setEntitySubType(_powerupType);
  }

  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);

    // 
    // Need the "vars" reference to set sub-type.  So return reference to object.
    // 
    int _powerupType = 0;
    int _x = 0;
    int _y = 0;
    // The vars layout is [powerupType, x, y], and any missing trailing entry stays 0. For example,
    // {3} gives sub-type 3 at 0,0, and an empty array gives sub-type 0 at 0,0.
    int _varsCount = _vars.length;

    if (_varsCount > 0) {
      _powerupType = _vars[0];
    }
    if (_varsCount > 1) {
      _x = _vars[1];
    }
    if (_varsCount > 2) {
      _y = _vars[2];
    }

    // Rect, life and fade delay are reset so that a reinitialized instance starts like a newly
    // built one.
    setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_WIDTH, ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_HEIGHT));
    setEntityTimeToLive(ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TIME_TO_LIVE, 0);
    setSpriteImageDoFadeDelay(0);

    setEntitySubType(_powerupType);

    return this;
  }

  public void setEntitySubType(int _entitySubType) {
    setSpriteImageLocationX(ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TYPE_TIME_SPRITE_X);
    setSpriteImageLocationY(ENTITY_TYPE_BLASTER_POWERUPFADEAWAY_TYPE_TIME_SPRITE_Y);

    // The sprite location is written first, and the base sub-type setter runs last.
    super.setEntitySubType(_entitySubType); 
  }
}
