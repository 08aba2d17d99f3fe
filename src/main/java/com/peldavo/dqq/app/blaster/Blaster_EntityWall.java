/*
 * A collision-only wall that is never rendered. Its sub-type picks the rect: N is a strip at y
 * 400, E and W are side columns, and the floating sub-types keep whatever rect they already have.
 * setEntitySubType also resets type, interactivity, direction and speed, so reinitialize only
 * needs the sub-type. When a type 8 entity hits a fixed wall at speed 9 or more, it plays sound
 * 109 and bursts particles at the contact point. A floating wall only plays the sound. A destroy
 * request succeeds only for sub-type 4 once the level is over, while forceDestroy skips that
 * check.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityWall extends Blaster_Entity {

  /**
   * N is a 320x20 strip at y 400. E and W are 20x400 columns at x 300 and x 0.
   */
  public static final int ENTITY_TYPE_BLASTER_WALL_N_WIDTH  = 320;
  public static final int ENTITY_TYPE_BLASTER_WALL_N_HEIGHT = 20;
  public static final int ENTITY_TYPE_BLASTER_WALL_N_X = 0;
  public static final int ENTITY_TYPE_BLASTER_WALL_N_Y = 400;

  public static final int ENTITY_TYPE_BLASTER_WALL_E_WIDTH  = 20;
  public static final int ENTITY_TYPE_BLASTER_WALL_E_HEIGHT = 400;
  public static final int ENTITY_TYPE_BLASTER_WALL_E_X = 300;
  public static final int ENTITY_TYPE_BLASTER_WALL_E_Y = 0;

  public static final int ENTITY_TYPE_BLASTER_WALL_W_WIDTH  = 20;
  public static final int ENTITY_TYPE_BLASTER_WALL_W_HEIGHT = 400;
  public static final int ENTITY_TYPE_BLASTER_WALL_W_X = 0;
  public static final int ENTITY_TYPE_BLASTER_WALL_W_Y = 0;

  /**
   * Sub-type codes. Codes 4 and 5 get no fixed rect in setEntitySubType.
   */
  public static final int ENTITY_TYPE_BLASTER_WALL_N = 1;
  public static final int ENTITY_TYPE_BLASTER_WALL_E = 2;
  public static final int ENTITY_TYPE_BLASTER_WALL_W = 3;
  public static final int ENTITY_TYPE_BLASTER_WALL_FLOATING = 4;
  public static final int ENTITY_TYPE_BLASTER_WALL_FLOATING_INDESTRUCTIBLE = 5;

  public Blaster_EntityWall(EntityFactory _entityFactory, BoardController _boardController) {
    this(_entityFactory, _boardController, Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_N);  
  }

  public Blaster_EntityWall(EntityFactory _entityFactory, BoardController _boardController, int _wallType) {
    // The rect passed here is the N rect for every _wallType. The sub-type itself is passed in a
    // separate slot.
    super(_entityFactory, _boardController, 6, 3, QRect.take(0, 400, 320, 20), -1, null, 0, _wallType, 3, false, false, 0, 0, -1, -1, 0, 0, -1111, -1111, -1111, false, 0, 0, 0, 0, false, 0.99f, 0, false, 0, 0.99f, -1111, 0, 0, false, 0, false, 0, -1111, 0, 0, 0, 0, false, -1111, -1111);
  }

  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);

    // 
    // Need the "vars" reference to set sub-type.  So return reference to object.
    // 
    int _wallType = 1;
    // The vars layout is [wallType], and empty vars gives 1, the N wall.
    int _varsCount = _vars.length;
    if (_varsCount > 0) {
      _wallType = _vars[0];
    }
    setEntitySubType(_wallType);

    return this;
  }

  public void setEntitySubType(int _entitySubType) {
    // These are reset on every sub-type change, so a reinitialized wall is a stationary type 6
    // with interactivity 3.
    setEntityType(6);
    setEntityInteractive(3);
    setEntityDirection(-1);
    setEntitySpeed(0);

    switch(_entitySubType) {
      case Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_N:
        setEntityRect(QRect.take(ENTITY_TYPE_BLASTER_WALL_N_X, ENTITY_TYPE_BLASTER_WALL_N_Y, ENTITY_TYPE_BLASTER_WALL_N_WIDTH, ENTITY_TYPE_BLASTER_WALL_N_HEIGHT));
        break;
      case Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_W:
        setEntityRect(QRect.take(ENTITY_TYPE_BLASTER_WALL_W_X, ENTITY_TYPE_BLASTER_WALL_W_Y, ENTITY_TYPE_BLASTER_WALL_W_WIDTH, ENTITY_TYPE_BLASTER_WALL_W_HEIGHT));
        break;
      case Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_E:
        setEntityRect(QRect.take(ENTITY_TYPE_BLASTER_WALL_E_X, ENTITY_TYPE_BLASTER_WALL_E_Y, ENTITY_TYPE_BLASTER_WALL_E_WIDTH, ENTITY_TYPE_BLASTER_WALL_E_HEIGHT));
        break;
      // Floating sub-types leave the current rect unchanged.
      case Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING:
        break;
      case Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING_INDESTRUCTIBLE:
        break;
    }

    super.setEntitySubType(_entitySubType);
  }

  public boolean isRendered() {
    // This override never draws the wall.
    return false;
  }

  public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
    // The base impact runs first here, unlike the pulsator wave, which calls it last.
    super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);

    int eType = _entity.getEntityType();
    int wallType = getEntitySubType();
    // Only a type 8 entity at speed 9 or more hitting an N, E or W wall makes the spark burst.
    if (eType == 8 && wallType != Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING && wallType != Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING_INDESTRUCTIBLE && _entity.getEntitySpeed() >= 9) {

      QRect er = _entity.getEntityRect();

      int _x;
      if (wallType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_W) {
        // The burst x sits 3 inside the 20-wide column: 23 for W, and screenWidth - 23 for E,
        // which is 297 if screenWidth is 320.
        _x = 20 + 3;
      } else if (wallType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_E) {
        _x = screenWidth - 20 - 3;
      } else {
        // For the N wall, x is the hitting entity's centre and y is boardHeight - 20.
        _x = (int)(er.x + er.width / 2.0f);
      }
      int _y;
      if (wallType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_W) {
        _y = (int)(er.y + er.height / 2.0f);
      } else if (wallType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_E) {
        _y = (int)(er.y + er.height / 2.0f);
      } else {
        _y = boardHeight - 20;
      }
      boardController.playSoundWithId(109);
      // Particles fly opposite to the side that was hit.
      Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, _x, _y, QDirection.oppositeWithDirection(_sideHit), 3, 3);

    } else if ((wallType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING || wallType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING_INDESTRUCTIBLE) && eType == 8) {
      boardController.playSoundWithId(109);
    }
  }

  public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
    // Any other sub-type, or a request before the level is over, is ignored, so N, E, W and
    // indestructible walls survive this call.
    if (entitySubType == Blaster_EntityWall.ENTITY_TYPE_BLASTER_WALL_FLOATING && boardController.isGameLevelIsOver()) {
      super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
    }
  }

  public void forceDestroy() {
    // Calls the base destroy directly, bypassing the sub-type and level-over checks above.
    super.destroyEntityWithExplode(true, false, -1, 0);
  }
}
