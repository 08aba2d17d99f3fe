/*
 * Models a timed pickup of entity type 19 that pulses in size while it lives. When first hit by an
 * entity of type 8 or 13 it explodes, plays a sound, shows a message and, outside demo mode, adds
 * TIME_AMOUNT to the level time goal. render steps expandCnt by expandRate and turns the rate
 * around at the size bounds before drawing, and imageRenderRect grows the drawn rect around its
 * centre by expandCnt. Every subtype maps to the same time sprite. If the level is still running
 * when the pickup explodes, it also spawns a type 20 entity centred on it before the base
 * explosion runs.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityPowerup extends Blaster_Entity {
  public static final int ENTITY_TYPE_BLASTER_POWERUP_SPRITE_HEIGHT = 34;
  public static final int ENTITY_TYPE_BLASTER_POWERUP_SPRITE_WIDTH = 34;
  
  public static final int ENTITY_TYPE_BLASTER_POWERUP_HEIGHT = 34;
  public static final int ENTITY_TYPE_BLASTER_POWERUP_WIDTH = 34;

  public static final int ENTITY_TYPE_BLASTER_POWERUP_FRAMES = 1;
  public static final int ENTITY_TYPE_BLASTER_POWERUP_FRAMES_DELAY = 0;
  /**
   * The drawn width pulses between 24 and 42 pixels: 34 - 10 and 34 + 8.
   */
  public static final int ENTITY_TYPE_BLASTER_POWERUP_FRAMES_WIDTH_MIN = ENTITY_TYPE_BLASTER_POWERUP_WIDTH - 10;
  public static final int ENTITY_TYPE_BLASTER_POWERUP_FRAMES_WIDTH_MAX = ENTITY_TYPE_BLASTER_POWERUP_WIDTH + 8;

  public static final int ENTITY_TYPE_BLASTER_POWERUP_TIME_TO_LIVE = 250;
  public static final int ENTITY_TYPE_BLASTER_POWERUP_TIME_TO_LIVE_WARNING = 50;
  
  // NOTE: below are both texture sprite properties and entity subTypes
  public static final int ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME = 0;  // time powerup
  public static final int ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME_SPRITE_X = 678;
  public static final int ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME_SPRITE_Y = 990;

  public static final int ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME_AMOUNT = 10;
  
  /**
   * Pixels added to the drawn width and height; it can go negative, which shrinks the image below
   * its real size.
   */
  private int expandCnt;
  /**
   * Either +2 or -2 once render has passed a bound; it is added to expandCnt on every render.
   */
  private int expandRate;
  
  public int getExpandCnt() {
    return this.expandCnt;
  }

  public void setExpandCnt(int _expandCnt) {
    this.expandCnt = _expandCnt;
  }

  public int getExpandRate() {
    return this.expandRate;
  }

  public void setExpandRate(int _expandRate) {
    this.expandRate = _expandRate;
  }

  

  public Blaster_EntityPowerup(EntityFactory _entityFactory, BoardController _boardController) {
    this(_entityFactory, _boardController, 0, 0, 0);
  }
  
  public Blaster_EntityPowerup(EntityFactory _entityFactory, BoardController _boardController, int _powerupType, int _x, int _y) {
    super(
          _entityFactory, // EntityFactory
          _boardController, // BoardController
          19, // entityType
          3, // entitySubType
          QRect.take(_x, _y, ENTITY_TYPE_BLASTER_POWERUP_WIDTH, ENTITY_TYPE_BLASTER_POWERUP_HEIGHT), // rect (x, y, width, height)
          -1, // entityDirection
          null, // property
          0, // entitySpeedDefault
          -1111, // entityShotRate
          10,
          false, // entityShootEntityOnImpact
          false, // entityShootEntityOnExplode
          0, // entityGravityDefault
          0, // entityGravityForceMax
          ENTITY_TYPE_BLASTER_POWERUP_TIME_TO_LIVE, // entityTimeToLive
          ENTITY_TYPE_BLASTER_POWERUP_TIME_TO_LIVE_WARNING, // entityTimeToLiveWarning
          0, // entityDestroyEdge
          0, // entityExplodeParticleCount
          -1111, // entityExplodeParticleColor1
          -1111, // entityExplodeParticleColor2
          -1111, // entityColor
          true, // spriteImageBlend
          ENTITY_TYPE_BLASTER_POWERUP_SPRITE_WIDTH, // spriteImageWidth
          ENTITY_TYPE_BLASTER_POWERUP_SPRITE_HEIGHT, // spriteImageHeight
          0, // spriteImageLocationX
          0, // spriteImageLocationY
          true,
          0.99f, // spriteImageAlphaDefault
          0, // spriteImageDoFadeDelay
          false, // spriteImageFadeEnabled
          0, // spriteImageFadeDelayDefault
          0.99f, // spriteImageAlphaMinimum
          -1111, // entityVar1
          ENTITY_TYPE_BLASTER_POWERUP_FRAMES, // entityVar2
          ENTITY_TYPE_BLASTER_POWERUP_FRAMES_DELAY, // entityVar3
          true, // entityDebugEnabled
          0, // entityDebugTickMax
          false, // entityPassThrough
          0, // entityColide
          -1111, // entitySpriteLinesColor1
          -1111, // entitySpriteLinesColor2
          0, // entityCollideSubType0
          0, // entityRenderSubType0
          0, // entityRenderSubType1
          false, // ignoreExplodeEntityWhenPresent
          -1111, // ignoreExplodeEntityIncludeWithType
          -1111 // ignoreExplodeEntityExcludeMaskOnOtherTypes
      );
    // Runs after super(...), so the sprite location from setEntitySubType replaces the 0, 0 passed
    // above.
    this.setEntitySubType(_powerupType);
    this.setExpandRate(2);
  }
  
  @Override
  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);
    
    int _varsCount = _vars.length;
    
    // The vars layout is powerup type, x, y, with all three defaulting to 0.
    int _powerupType = (_varsCount > 0) ? _vars[0] : 0;
    int _x = (_varsCount > 1) ? _vars[1] : 0;
    int y = (_varsCount > 2) ? _vars[2] : 0;

    this.setEntityRect(QRect.take(_x, y, ENTITY_TYPE_BLASTER_POWERUP_WIDTH, ENTITY_TYPE_BLASTER_POWERUP_HEIGHT));
    this.setEntityTimeToLive(ENTITY_TYPE_BLASTER_POWERUP_TIME_TO_LIVE, ENTITY_TYPE_BLASTER_POWERUP_TIME_TO_LIVE_WARNING);
    this.setSpriteImageDoFadeDelay(0);
    this.setEntitySubType(_powerupType);
    // Only the rate is reset; expandCnt keeps its value, and the bounds check in render brings it
    // back into range.
    this.setExpandRate(2);
    return this;
  }

  @Override
  public void serializeWithProperties(Map<String, String> _properties) {
    super.serializeWithProperties(_properties);
    _properties.put("expandCnt", String.valueOf(this.getExpandCnt()));
    _properties.put("expandRate", String.valueOf(this.getExpandRate()));
  }

  @Override
  public void deserializeWithProperties(Map<String, String> _properties) {
    super.deserializeWithProperties(_properties);

    String v = null;
    
    v = _properties.get("expandCnt"); if (v != null) { this.setExpandCnt(Integer.parseInt(v)); }
    v = _properties.get("expandRate"); if (v != null) { this.setExpandRate(Integer.parseInt(v)); }
  }
  
  
  @Override
  public QRect imageRenderRect() {
    QRect usedRect = super.imageRenderRect();
    // Half of expandCnt is taken off each side so the growth stays centred; integer division makes
    // -10 become -5 and 8 become 4.
    return usedRect.set(usedRect.x - (this.expandCnt / 2),
        usedRect.y - (this.expandCnt / 2),
        usedRect.width + this.expandCnt,
        usedRect.height + this.expandCnt);
  }

  @Override
  public void render() {
    // The count steps first and the bounds are checked afterwards: from 0 it goes 2, 4, 6, 8, and
    // at 34 + 8 = 42 the rate turns to -2, then it falls to -10, where 34 - 10 = 24 turns it back
    // to +2.
    this.expandCnt += this.expandRate;
    if ((this.entityRect.width + this.expandCnt) <= ENTITY_TYPE_BLASTER_POWERUP_FRAMES_WIDTH_MIN) {
      this.expandRate = 2;
    } else if ((this.entityRect.width + this.expandCnt) >= ENTITY_TYPE_BLASTER_POWERUP_FRAMES_WIDTH_MAX) {
      this.expandRate = -2;
    }

    super.render();
  }


  @Override
  public void setEntitySubType(int _entitySubType) {
    // The sprite is set to the time powerup location whatever the subtype is, so every subtype
    // draws the same image.
    this.setSpriteImageLocationX(ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME_SPRITE_X);
    this.setSpriteImageLocationY(ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME_SPRITE_Y);
    super.setEntitySubType(_entitySubType);
  }
  
  @Override
  public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
    if (_firstImpact) {
      int eType = _entity.getEntityType();
      // The explosion, sound and message happen in every game mode; only the time bonus is skipped
      // in demo mode.
      if ((eType == 8) || (eType == 13)) {
        this.destroyEntityWithExplode(true, false, -1, 0);
        this.boardController.setPlaySoundOverridePerformanceFix();
        this.boardController.playSoundWithId(124);
        if (this.boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO) {
          this.boardController.gameLevelTimeGoalAddTime(ENTITY_TYPE_BLASTER_POWERUP_TYPE_TIME_AMOUNT);
        }
        this.boardController.drawMessageWithText("10 Seconds Added");  
      } else if (this.entitySpeed > 0) {
        if (eType == 3) {
          // For a type 3 entity the direction is reversed only when that entity's y is not greater
          // than this pickup's y.
          if (!(_entity.getEntityRect().y > this.entityRect.y)) {
            this.entityDirection = QDirection.oppositeWithDirection(this.entityDirection);    
          }
        } else {
          this.entityDirection = QDirection.oppositeWithDirection(this.entityDirection);
        }
      }
    }
  }


  @Override
  public void generateExplosionWithDirection(int _direction, boolean _forced) {
    if (!this.boardController.isGameLevelIsOver()) {
      // 17 is half of the 34-pixel size, so the new entity's corner lines up with the pickup's: a
      // rect at x 100 with width 34 gives 100 + 17 - 17 = 100.
      int x = (int) (this.entityRect.x + (this.entityRect.width / 2) - 17);
      int y = (int) (this.entityRect.y + (this.entityRect.height / 2) - 17);

      // vars[0] stays at the array default of 0; only the position slots are filled.
      int vars[] = new int[3];
      vars[1] = x;
      vars[2] = y;
      // The spawn is forced, and a null result is simply not added to the board.
      Entity fadeaway = this.entityFactory.createWithEntityType(20, true, vars.length, vars);
      if (fadeaway != null) {
        this.boardController.addEntity(fadeaway);
      }
    }

    // The base explosion runs even when the level is over; only the extra entity depends on the
    // level state.
    super.generateExplosionWithDirection(_direction, _forced);
  }


}
