/*
 * Defines a small coloured particle entity and static helpers that spawn bursts and rings of them
 * through the entity factory and board controller. Each particle picks its lifetime from how many
 * entities the factory holds and picks its sprite column from its colour. On every move it adds a
 * growing vertical offset to the base move, then clamps the result to a limit set from the board
 * height and keeps it on the board. reinitialize puts a particle back into its starting state from
 * a vars array, and the three gravity counters are the fields this class adds to the serialized
 * properties. The spawners ask the factory for type 5, the same entityType this class passes to
 * its superclass, then set colour, position, speed and direction and add each result to the board.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityParticle extends EntityImpl {
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_X = 720;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_Y = 718;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_HEIGHT = 6;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_WIDTH = 6;
  
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_HEIGHT = 6;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_WIDTH = 6;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_DESTROY_EDGE = 20;
  /**
   * Ring particles use this delay limit and bursts use the value below, so gravity steps up on
   * every 10th moving call for a ring particle and every 4th for a burst particle.
   */
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_GRAVITY_DELAY_RING_MAX = 8;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_GRAVITY_DELAY_MAX = 2;
  /**
   * Subtracted from boardHeight to get entityMaxY, the largest y a particle may reach after a
   * move.
   */
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_MAX_Y = 26;
  private static final int ANDROID_FIX_PARTICLE_FADE_DELAY = 3;
  private static final float ANDROID_FIX_PARTICLE_MAX_FADE = 0.95f;
  private static final float ANDROID_FIX_PARTICLE_MIN_FADE = 0.15f;
  public static final int ENTITY_TYPE_BLASTER_PARTICLE_SPEED_DEFAULT = 1;
  /**
   * Lifetime used while the factory holds 75 entities or fewer; the shorter TTL_2 applies above
   * that cutoff, so with 76 entities a new particle lives 24 instead of 40.
   */
  private static final int ANDROID_FIX_PARTICLE_TTL = 40;
  private static final int ANDROID_FIX_PARTICLE_TTL_2 = 24;
  private static final int ANDROID_FIX_PARTICLE_TTL_ENTITY_CUTOFF = 75;
  
  /**
   * Grows by 1 each time the delay counter passes its limit; each unit moves the particle 3 more
   * along y on every moving call.
   */
  private int entityGravity;
  /**
   * Counts moving calls since gravity last grew, and is reset to 0 when gravity steps up.
   */
  private int entityGravityDelay;
  private int entityGravityDelayMax;
  private int entityMaxY;
  
  public int getEntityGravity() {
    return this.entityGravity;
  }


  public void setEntityGravity(int _entityGravity) {
    this.entityGravity = _entityGravity;
  }


  public int getEntityGravityDelay() {
    return this.entityGravityDelay;
  }


  public void setEntityGravityDelay(int _entityGravityDelay) {
    this.entityGravityDelay = _entityGravityDelay;
  }


  public int getEntityGravityDelayMax() {
    return this.entityGravityDelayMax;
  }


  public void setEntityGravityDelayMax(int _entityGravityDelayMax) {
    this.entityGravityDelayMax = _entityGravityDelayMax;
  }


  public int getEntityMaxY() {
    return this.entityMaxY;
  }


  public void setEntityMaxY(int _entityMaxY) {
    this.entityMaxY = _entityMaxY;
  }
  
  

  public Blaster_EntityParticle(EntityFactory _entityFactory, BoardController _boardController) {
    // Defaults to colour 3 at (0,0); reinitialize, by contrast, falls back to colour 2 when no
    // colour is given.
    this(_entityFactory, _boardController, 3, 0, 0);
  }
  
  public Blaster_EntityParticle(EntityFactory _entityFactory, BoardController _boardController, int _color, int _x, int _y) {
    super(
          _entityFactory, // EntityFactory
          _boardController, // BoardController
          5, // entityType
          5, // entitySubType
          QRect.take(_x, _y, ENTITY_TYPE_BLASTER_PARTICLE_WIDTH, ENTITY_TYPE_BLASTER_PARTICLE_HEIGHT), // rect (x, y, width, height)
          270, // entityDirection
          null, // property
          ENTITY_TYPE_BLASTER_PARTICLE_SPEED_DEFAULT, // entitySpeedDefault
          -1111, // entityShotRate
          2,
          false, // entityShootEntityOnImpact
          false, // entityShootEntityOnExplode
          0, // entityGravityDefault
          0, // entityGravityForceMax
          ((_entityFactory.totalEntities() > ANDROID_FIX_PARTICLE_TTL_ENTITY_CUTOFF) 
             ? ANDROID_FIX_PARTICLE_TTL_2 
             : ANDROID_FIX_PARTICLE_TTL), // entityTimeToLive
          0, // entityTimeToLiveWarning
          ENTITY_TYPE_BLASTER_PARTICLE_DESTROY_EDGE, // entityDestroyEdge
          1, // entityExplodeParticleCount
          -1111, // entityExplodeParticleColor1
          -1111, // entityExplodeParticleColor2
          _color, // entityColor
          true, // spriteImageBlend
          ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_WIDTH, // spriteImageWidth
          ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_HEIGHT, // spriteImageHeight
          ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_X, // spriteImageLocationX
          ENTITY_TYPE_BLASTER_PARTICLE_SPRITE_Y, // spriteImageLocationY
          false,
          ANDROID_FIX_PARTICLE_MAX_FADE, // spriteImageAlphaDefault
          0, // spriteImageDoFadeDelay
          true, // spriteImageFadeEnabled
          ANDROID_FIX_PARTICLE_FADE_DELAY, // spriteImageFadeDelayDefault
          ANDROID_FIX_PARTICLE_MIN_FADE, // spriteImageAlphaMinimum
          -1111, // entityVar1
          0, // entityVar2
          0, // entityVar3
          false, // entityDebugEnabled
          0, // entityDebugTickMax
          false, // entityPassThrough
          0, // entityColide
          -1111, // entitySpriteLinesColor1
          0, // entitySpriteLinesColor2
          0, // entityCollideSubType0
          0, // entityRenderSubType0
          0 // entityRenderSubType1
      );
    // boardHeight is only read after super(...) returns, so entityMaxY can only be set here and
    // not passed in the argument list.
    this.setEntityMaxY(this.boardHeight - ENTITY_TYPE_BLASTER_PARTICLE_MAX_Y);
    this.setEntityGravityDelayMax(ENTITY_TYPE_BLASTER_PARTICLE_GRAVITY_DELAY_MAX);
  }

  @Override
  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);
    
    int _varsCount = _vars.length;
    
    // The vars layout is colour, x, y; missing trailing entries fall back to 2, 0 and 0, so vars
    // {4} gives colour 4 at (0,0), and an empty array gives colour 2 at (0,0).
    int _color = (_varsCount > 0) ? _vars[0] : 2;
    int _x = (_varsCount > 1) ? _vars[1] : 0;
    int _y = (_varsCount > 2) ? _vars[2] : 0;

    this.setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_PARTICLE_WIDTH, ENTITY_TYPE_BLASTER_PARTICLE_HEIGHT));
    this.setEntityDirection(270);
    this.setEntitySpeed(ENTITY_TYPE_BLASTER_PARTICLE_SPEED_DEFAULT);
    // The lifetime is checked again against the factory's current total, so a particle can get a
    // different TTL each time it is reinitialized.
    this.setEntityTimeToLive(
        ((_entityFactory.totalEntities() > ANDROID_FIX_PARTICLE_TTL_ENTITY_CUTOFF) 
            ? ANDROID_FIX_PARTICLE_TTL_2 
            : ANDROID_FIX_PARTICLE_TTL), 
        0);
    this.setEntityColor(_color);
    this.setSpriteImageDoFadeDelay(ANDROID_FIX_PARTICLE_FADE_DELAY);
    this.setSpriteImageAlphaMinimum(ANDROID_FIX_PARTICLE_MIN_FADE);
    this.setEntityMaxY(this.boardHeight - ENTITY_TYPE_BLASTER_PARTICLE_MAX_Y);
    this.setEntityGravity(0);
    this.setEntityGravityDelay(0);
    this.setEntityGravityDelayMax(ENTITY_TYPE_BLASTER_PARTICLE_GRAVITY_DELAY_MAX);
    // Clears the sprite cache so that getSpriteImageLocationX recomputes it from the new colour;
    // without this the particle would keep drawing the previous colour's column.
    this.cachedTextureCoordX = 0;
    
    return this;
  }


  @Override
  public void serializeWithProperties(Map<String, String> _properties) {
    super.serializeWithProperties(_properties);

    _properties.put("entityGravity", String.valueOf(this.getEntityGravity()));
    _properties.put("entityGravityDelay", String.valueOf(this.getEntityGravityDelay()));
    _properties.put("entityGravityDelayMax", String.valueOf(this.getEntityGravityDelayMax()));
  }

  @Override
  public void deserializeWithProperties(Map<String, String> _properties) {
    super.deserializeWithProperties(_properties);

    String v = null;
    
    // A missing key keeps the current value, and a value that is not an integer makes
    // Integer.parseInt throw NumberFormatException.
    v = _properties.get("entityGravity"); if (v != null) { this.setEntityGravity(Integer.parseInt(v)); }
    v = _properties.get("entityGravityDelay"); if (v != null) { this.setEntityGravityDelay(Integer.parseInt(v)); }
    v = _properties.get("entityGravityDelayMax"); if (v != null) { this.setEntityGravityDelayMax(Integer.parseInt(v)); }
  }
  

  // sprite x offset for the particle colour, computed once
  private int cachedTextureCoordX;
  @Override
  public int getSpriteImageLocationX() {
    // Zero marks the cache as empty; colours sit side by side 6 pixels apart, so colour 3 gives
    // 720 + 3 * 6 = 738 on the first call, and later calls return 738 until reinitialize clears
    // it.
    if (this.cachedTextureCoordX == 0) {
      this.cachedTextureCoordX = this.spriteImageLocationX + (this.getEntityColor() * this.spriteImageWidth);
    } 
    return this.cachedTextureCoordX;
  }

  @Override
  public int getSpriteImageLocationY() {
    return this.spriteImageLocationY;
  }  
  
  
  @Override
  public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
    // The superclass computes the plain step for direction and speed; the lines below only adjust
    // that result.
    QRect newRect = super.getLocationOnMoveWithRect(_rect, _direction, _speed);
    
    float newY = newRect.y;
    // Gravity applies and its counters advance only while the particle moves, so a particle with
    // speed 0 neither drifts nor builds up gravity.
    if (_speed > 0) {
      newY -= this.entityGravity * 3.0f;
      // The post-increment compares before adding: with limit 2 the counter goes 0, 1, 2, 3, and
      // only at 3 > 2 does gravity step up and the counter return to 0, so one step every 4th
      // moving call.
      if (this.entityGravityDelay++ > this.entityGravityDelayMax) {
        this.entityGravity += 1;
        this.entityGravityDelay = 0;
      }
    }
    
    float newX = newRect.x;
    
    // Only the upper bound is clamped here; the board checks below handle both edges using the
    // 6-pixel size.
    if (newY >= this.entityMaxY) {
      newY = this.entityMaxY;
    }

    newX = this.forceEntityOnBoardX(newX, 6);
    newY = this.forceEntityOnBoardY(newY, 6);
    
    // Width and height are reset to 6, whatever size the superclass returned.
    newRect.set(newX, newY, 6, 6);
    return newRect;
  }
  
  
  public static void explodeWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color1, int _color2) {
    // The short overloads fill in speed 1, count 4 and forced false, then pass everything to the
    // full version.
    explodeWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color1, _color2, 1, 4, false);
  }

  
  public static void explodeWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color1, int _color2, boolean _forced) {
    explodeWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color1, _color2, 1, 4, _forced);
  }

  public static void explodeWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color1, int _color2, int _speed) {
    explodeWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color1, _color2, _speed, 4, false);
  }

  public static void explodeWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color1, int _color2, int _speed, boolean _forced) {
    explodeWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color1, _color2, _speed, 4, _forced);
  }

  public static void explodeWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color1, int _color2, int _speed, int _count) {
    explodeWithEntityFactory(_entityFactory, _boardController, _x, _y, _direction, _color1, _color2, _speed, _count, false);
  }


  public static void explodeWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _direction, int _color1, int _color2, int _speed, int _count, boolean _forced) {
    // Particles fly away from the opposite of the given direction; -1 is treated as if the
    // opposite were 270.
    int _direction1 = (_direction == -1) ? 270 : QDirection.oppositeWithDirection(_direction);
    int d1 = 113;
    int d2 = 68;
    // Each opposite direction picks its own pair of launch angles; 270 and any value other than 0,
    // 90 and 180 keep 113 and 68.
    if (_direction1 == 180) { d1 = 23; d2 = 68; }
    else if (_direction1 == 0) { d1 = 158; d2 = 113; }
    else if (_direction1 == 90) { d1 = 248; d2 = 293; }

    // Centres the particle on (_x, _y) by pulling back half its size, which is 6 / 2 = 3 on each
    // axis.
    QRect r = QRect.take(_x - (ENTITY_TYPE_BLASTER_PARTICLE_WIDTH / 2), _y - (ENTITY_TYPE_BLASTER_PARTICLE_HEIGHT / 2), 
        ENTITY_TYPE_BLASTER_PARTICLE_WIDTH, ENTITY_TYPE_BLASTER_PARTICLE_HEIGHT);

    Entity e;
    // Particles are added in a fixed order: colour1 fast on d1, colour2 fast on d2, colour2 at
    // base speed on d1, colour1 at base speed on d2; a count above 4 still gives four, and 0 or
    // less gives none.
    if (_count >= 1) {
      // A null result from the factory skips that particle without stopping the others.
      e = _entityFactory.createWithEntityType(5, _forced);
      if (e != null) {
        e.setEntityColor(_color1);
        e.setEntityRect(QRect.take(r));
        e.setEntitySpeed(_speed * 2);
        e.setEntityDirection(d1);
        _boardController.addEntity(e);
      }
    }
    
    if (_count >= 2) {
      e = _entityFactory.createWithEntityType(5, _forced);
      if (e != null) {
        e.setEntityColor(_color2);
        e.setEntityRect(QRect.take(r));
        e.setEntitySpeed(_speed * 2);
        e.setEntityDirection(d2);
        _boardController.addEntity(e);
      }
    }
    
    if (_count >= 3) {
      e = _entityFactory.createWithEntityType(5, _forced);
      if (e != null) {
        e.setEntityColor(_color2);
        e.setEntityRect(QRect.take(r));
        e.setEntitySpeed(_speed);
        e.setEntityDirection(d1);
        _boardController.addEntity(e);
      }
    }    
    
    if (_count >= 4) {
      e = _entityFactory.createWithEntityType(5, _forced);
      if (e != null) {
        e.setEntityColor(_color1);
        e.setEntityRect(QRect.take(r));
        e.setEntitySpeed(_speed);
        e.setEntityDirection(d2);
        _boardController.addEntity(e);
      }
    }    
    
    // r is only used as a template for the per-particle rects, so it is handed back once all four
    // checks are done.
    QRect.release(r);
  }

  
  public static void generateParticleWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, 
      int _direction, int _color, boolean _forced, int _speed) {
    Entity e = _entityFactory.createWithEntityType(5, _forced);
    if (e != null) {
      e.setEntityColor(_color);
      // Unlike a burst, the particle is placed with its corner at (_x, _y) and not centred.
      e.setEntityXY(_x, _y);
      e.setEntitySpeed(_speed * 2);
      e.setEntityDirection(_direction);
      ((Blaster_EntityParticle)e).setEntityGravityDelayMax(ENTITY_TYPE_BLASTER_PARTICLE_GRAVITY_DELAY_RING_MAX);
      _boardController.addEntity(e);
    }
  }
  
  
  public static void generateParticleRingWithEntityFactory(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, 
      int _color, boolean _forced, int _speed, int _angleStart, int _angleIncrement) {
    
    // Covers one full turn from the start angle; the increment must be positive for the loop to
    // end.
    int angleMax = _angleStart + 360;
    for (int angle = _angleStart; angle < angleMax; angle += _angleIncrement) {
      // Angles above 360 wrap by subtracting 360 and exactly 360 stays as it is; start 45 with
      // increment 90 gives 45, 135, 225 and 315, so four particles.
      generateParticleWithEntityFactory(_entityFactory, _boardController, _x, _y, 
          ((angle > 360) ? angle - 360 : angle), _color, _forced, _speed);  
    }
    
  }
  
}
