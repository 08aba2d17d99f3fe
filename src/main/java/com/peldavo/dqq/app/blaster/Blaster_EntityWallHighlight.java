/*
 * A 20x68 coloured highlight with a life of 100, placed at the left edge or at configScreenWidth -
 * 20. Its top is taken from one of three fixed slots. Both the constructor and reinitialize build
 * the rect with y 0 and then overwrite y and the sprite x. The sprite x depends on the colour and
 * on the side flag. The vars for reinitialize are [side flag, position, colour], with defaults
 * true, 0 and 2.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityWallHighlight extends Blaster_Entity {

  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_HEIGHT = 68;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_WIDTH  = 20;

  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_TIME_TO_LIVE = 100;

  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_Y = 956;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_PURPLE_X = 864;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_RED_X = 904;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_YELLOW_X = 944;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_BLUE_X = 984;

  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_HEIGHT = 68;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_WIDTH  = 20;

  /**
   * Top y for positions 0, 1 and any other value. Consecutive slots are 132 apart.
   */
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_Y_0 = 34;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_Y_1 = 166;
  public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_Y_2 = 298;

  /**
   * Colour codes 6, 0 and 2 pick purple, red and yellow, and any other code, such as 1, falls to
   * blue. When _isEastOrWest is false the result shifts 20 to the right, so red becomes 924.
   */
  private int _getSpriteX(int _color, boolean _isEastOrWest) {
    int _spriteX;
    switch(_color) {
      case 6: // Purple
        _spriteX = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_PURPLE_X;
        break;
      case 0: // Red
        _spriteX = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_RED_X;
        break;
      case 2: // Yellow
        _spriteX = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_YELLOW_X;
        break;
      default: // Blue
        _spriteX = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_BLUE_X;
        break;
    }
    return (_spriteX + (_isEastOrWest ? 0 : 1) * 20);
  }

  /**
   * Positions 0 and 1 give top and middle. Any other value, including a negative one, gives 298.
   */
  private int _getEntityY(int _position) {
    int _entityY;
    switch(_position) {
    case 1: // Middle
      _entityY = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_Y_1;
      break;
    case 0: // Top
      _entityY = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_Y_0;
      break;
    default: // Bottom
      _entityY = ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_Y_2;
      break;
    }
    return _entityY;
  }

  public Blaster_EntityWallHighlight(EntityFactory _entityFactory, BoardController _boardController) {
    // The default is the x 0 side, the top slot and colour 1, which maps to blue.
    this(_entityFactory, _boardController, true, 0, 1);
  }

  public Blaster_EntityWallHighlight(EntityFactory _entityFactory, BoardController _boardController, boolean _isEastOrWest, int _position, int _color) {
    // The rect is built with y 0 and the sprite with x 0. Both are replaced right after super
    // returns.
    super(_entityFactory, _boardController, 18, 5, QRect.take((_isEastOrWest ? 0 : (_boardController.configScreenWidth - ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_WIDTH)), 0, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_WIDTH, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_HEIGHT), -1, null, 0, -1111, 3, false, false, 0, 0, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_TIME_TO_LIVE, 0, 0, 0, -1111, -1111, -1111, true, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_WIDTH, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_HEIGHT, 0, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_SPRITE_Y, true, 0.99f, 0, true, 0, 0.0f, -1111, 0, 0, false, 0, false, 0, -1111, 0, 0, 0, 0, false, -1111, -1111);

    entityRect.y = _getEntityY(_position);
    spriteImageLocationX = _getSpriteX(_color, _isEastOrWest);
  }

  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);

    boolean _isEastOrWest = true;
    int _position = 0;
    int _color = 2;
    int _varsCount = _vars.length;

    if (_varsCount > 0) {
      // Any value of 1 or more selects x 0. A value of 0 or less puts the highlight at
      // configScreenWidth - 20, which is 300 for a width of 320.
      _isEastOrWest = _vars[0] >= 1;
    }
    if (_varsCount > 1) {
      _position = _vars[1];
    }
    if (_varsCount > 2) {
      _color = _vars[2];
    }

    setEntityRect(QRect.take((_isEastOrWest ? 0 : (_boardController.configScreenWidth - ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_WIDTH)), 0, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_WIDTH, ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_HEIGHT));
    // Life is reset to the full 100 for the reused instance.
    setEntityTimeToLive(ENTITY_TYPE_BLASTER_WALLHIGHLIGHT_TIME_TO_LIVE, 0);

    // These must come after setEntityRect, which sets y to 0.
    entityRect.y = _getEntityY(_position);
    spriteImageLocationX = _getSpriteX(_color, _isEastOrWest);

    return this;
  }
}
