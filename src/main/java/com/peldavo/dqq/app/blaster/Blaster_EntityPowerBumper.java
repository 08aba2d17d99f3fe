/*
 * Models a bumper entity, created with speed 0, that reacts to first impacts either by reversing
 * its direction or by starting a short hit animation. impactWithEntity sets hitDelay to 3 and
 * records the side that was hit. move counts hitDelay down once per call, and while it is above
 * zero the sprite switches to the next frame and imageRenderRect shifts the image by hitDelay
 * pixels toward the hit side. render resets hitSide to -1 once the delay reaches zero, and both
 * hit fields are saved and restored with the other entity properties.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityPowerBumper extends Blaster_Entity {
  public static final int ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_X = 712;
  public static final int ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_Y = 884;
  public static final int ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_HEIGHT = 20;
  public static final int ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_WIDTH = 25;
  
  public static final int ENTITY_TYPE_BLASTER_POWERBUMPER_HEIGHT = 20;
  public static final int ENTITY_TYPE_BLASTER_POWERBUMPER_WIDTH = 25;
  
  /**
   * Frames left in the hit animation; set to 3 on a qualifying impact and lowered by one on each
   * move.
   */
  private int hitDelay;
  /**
   * Side of the last qualifying hit, as 0, 90, 180 or 270; -1 means no shift is drawn.
   */
  private int hitSide;
  
  public int getHitDelay() {
    return this.hitDelay;
  }

  public void setHitDelay(int _hitDelay) {
    this.hitDelay = _hitDelay;
  }

  public int getHitSide() {
    return this.hitSide;
  }

  public void setHitSide(int _hitSide) {
    this.hitSide = _hitSide;
  }

  
  

  public Blaster_EntityPowerBumper(EntityFactory _entityFactory, BoardController _boardController) {
    this(_entityFactory, _boardController, 2, 0, 0);
  }
  
  public Blaster_EntityPowerBumper(EntityFactory _entityFactory, BoardController _boardController, int _color, int _x, int _y) {
    super(
          _entityFactory, // EntityFactory
          _boardController, // BoardController
          9, // entityType
          3, // entitySubType
          QRect.take(_x, _y, ENTITY_TYPE_BLASTER_POWERBUMPER_WIDTH, ENTITY_TYPE_BLASTER_POWERBUMPER_HEIGHT), // rect (x, y, width, height)
          -1, // entityDirection
          null, // property
          0, // entitySpeedDefault
          -1111, // entityShotRate
          6,
          false, // entityShootEntityOnImpact
          false, // entityShootEntityOnExplode
          0, // entityGravityDefault
          0, // entityGravityForceMax
          -1, // entityTimeToLive
          -1, // entityTimeToLiveWarning
          0, // entityDestroyEdge
          0, // entityExplodeParticleCount
          -1111, // entityExplodeParticleColor1
          -1111, // entityExplodeParticleColor2
          _color, // entityColor
          true, // spriteImageBlend
          ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_WIDTH, // spriteImageWidth
          ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_HEIGHT, // spriteImageHeight
          ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_X, // spriteImageLocationX
          ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_Y, // spriteImageLocationY
          true,
          0.99f, // spriteImageAlphaDefault
          0, // spriteImageDoFadeDelay
          false, // spriteImageFadeEnabled
          0, // spriteImageFadeDelayDefault
          0.99f, // spriteImageAlphaMinimum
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
          0, // entityRenderSubType1
          true, // ignoreExplodeEntityWhenPresent
          _color, // ignoreExplodeEntityIncludeWithType
          _color // ignoreExplodeEntityExcludeMaskOnOtherTypes
      );
  }
  
  
  @Override
  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);
    
    int _varsCount = _vars.length;
    
    // The vars layout is colour, x, y, with defaults 2, 0 and 0; the colour also becomes both
    // explosion particle colours.
    int _color = (_varsCount > 0) ? _vars[0] : 2;
    int _x = (_varsCount > 1) ? _vars[1] : 0;
    int y = (_varsCount > 2) ? _vars[2] : 0;

    this.setEntityDirection(-1);
    this.setEntitySpeed(0);
    this.setEntityRect(QRect.take(_x, y, ENTITY_TYPE_BLASTER_POWERBUMPER_WIDTH, ENTITY_TYPE_BLASTER_POWERBUMPER_HEIGHT));
    this.setEntityColor(_color);
    this.setEntityExplodeParticleColor1(_color);
    this.setEntityExplodeParticleColor2(_color);
    this.setHitDelay(0);
    // Starts at 0 rather than -1, but with hitDelay 0 the render offset is zero anyway, and the
    // first render sets it to -1.
    this.setHitSide(0);
    
    return this;
  }

  @Override
  public void serializeWithProperties(Map<String, String> _properties) {
    super.serializeWithProperties(_properties);
    _properties.put("hitDelay", String.valueOf(this.getHitDelay()));
    _properties.put("hitSide", String.valueOf(this.getHitSide()));
  }

  @Override
  public void deserializeWithProperties(Map<String, String> _properties) {
    super.deserializeWithProperties(_properties);

    String v = null;
    
    // A missing key keeps the current value, and a value that is not an integer makes
    // Integer.parseInt throw NumberFormatException.
    v = _properties.get("hitDelay"); if (v != null) { this.setHitDelay(Integer.parseInt(v)); }
    v = _properties.get("hitSide"); if (v != null) { this.setHitSide(Integer.parseInt(v)); }
  }
  

  @Override
  public void move() {
    super.move();
    // Counts down only to zero, so three moves after a hit the animation is over.
    if (this.hitDelay > 0) {
      --this.hitDelay;
    }
  }

  @Override
  public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
    int eType = _entity.getEntityType();
    // Only the first impact of a contact has any effect; later calls for the same contact do
    // nothing.
    if (_firstImpact) {
      if (eType == 6) {
        this.entityDirection = QDirection.oppositeWithDirection(this.entityDirection);
      } else if (this.entitySpeed > 0 && ((eType == 8) || (eType == 4))) {
        this.entityDirection = QDirection.oppositeWithDirection(this.entityDirection);
      } else if ((eType != 4) && (eType != 3)) {
        this.hitDelay = 3;
        this.hitSide = _sideHit;
      }
    }
  }
  
  @Override
  public int getSpriteImageLocationX() {
    int x = super.getSpriteImageLocationX();
    // The hit frame sits one sprite width (25) to the right of the normal frame.
    if (this.hitDelay > 0) {
      x += ENTITY_TYPE_BLASTER_POWERBUMPER_SPRITE_WIDTH;
    }
    return x;
  }

  
  @Override
  public QRect imageRenderRect() {
    QRect usedRect = super.imageRenderRect();
    
    // shift the image towards the side that was hit while the hit delay runs
    if (this.hitSide != -1) {
      // The offset shrinks with hitDelay, so a hit on side 90 draws the image 3, then 2, then 1
      // pixel lower on y before it settles back.
      if (this.hitSide == 90) {
        usedRect.y += this.hitDelay;
      } else if (this.hitSide == 270) {
        usedRect.y -= this.hitDelay;
      } else if (this.hitSide == 180) {
        usedRect.x -= this.hitDelay;
      } else if (this.hitSide == 0) {
        usedRect.x += this.hitDelay;
      }
    }
    
    return usedRect;
  }
  
  @Override
  public void render() {
    super.render();
    
    // Runs after drawing, so the last frame with delay 0 has already been drawn without an offset
    // when the side is cleared.
    if (this.hitDelay == 0) {
      this.hitSide = -1;
    }
  }
  
  
}
