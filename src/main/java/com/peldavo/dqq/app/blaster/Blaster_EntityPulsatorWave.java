/*
 * An 8x42 wave entity that reacts to what it hits. On type 8, which it casts to
 * Blaster_EntityBall, it gives a ball with powerup type 0 the pulsator powerup, spawns a particle
 * ring and plays sound 107. It removes type 4 by zeroing its health and type 23 by destroying it
 * with an explosion, and both get a ring. The base impact handling always runs afterwards. Its
 * explosion adds three downward bursts along the bottom edge before the base explosion runs.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityPulsatorWave extends Blaster_Entity {

  /**
   * These fill the same base-constructor slots where the powerup fadeaway passes 2 and 0.0.
   */
  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_EXPAND_RATE = 1;
  public static final float ENTITY_TYPE_BLASTER_PULSATORWAVE_ALPHA_MIN = 0.2f;

  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_HEIGHT = 8;
  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_WIDTH  = 42;

  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_SPEED_DEFAULT = 6;

  /**
   * Set in the constructor and reset in reinitialize.
   */
  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_TIME_TO_LIVE = 29;

  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_SPRITE_X = 720;
  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_SPRITE_Y = 876;

  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_SPRITE_HEIGHT = 8;
  public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE_SPRITE_WIDTH  = 42;

  public Blaster_EntityPulsatorWave(EntityFactory _entityFactory, BoardController _boardController) {
    this(_entityFactory, _boardController, 0, 0);
  }

  public Blaster_EntityPulsatorWave(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
    super(_entityFactory, _boardController, 21, 6, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_PULSATORWAVE_WIDTH, ENTITY_TYPE_BLASTER_PULSATORWAVE_HEIGHT), 90, null, ENTITY_TYPE_BLASTER_PULSATORWAVE_SPEED_DEFAULT, -1111, 9, false, false, 0, 0, ENTITY_TYPE_BLASTER_PULSATORWAVE_TIME_TO_LIVE, 0, 0, 1, -1111, -1111, -1111, true, ENTITY_TYPE_BLASTER_PULSATORWAVE_WIDTH, ENTITY_TYPE_BLASTER_PULSATORWAVE_HEIGHT, ENTITY_TYPE_BLASTER_PULSATORWAVE_SPRITE_X, ENTITY_TYPE_BLASTER_PULSATORWAVE_SPRITE_Y, true, 0.99f, ENTITY_TYPE_BLASTER_PULSATORWAVE_EXPAND_RATE, true, 0, ENTITY_TYPE_BLASTER_PULSATORWAVE_ALPHA_MIN, -1111, 0, 0, false, 0, false, 0, -1111, -1111, 0, 0, 0, false, -1111, -1111);

  }

  public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    super.reinitialize(_entityFactory, _boardController, _vars);

    int _x = 0;
    int _y = 0;
    // The vars layout is [x, y], and missing entries default to 0. There is no sub-type slot here,
    // unlike the fadeaway.
    int _varsCount = _vars.length;

    if (_varsCount > 0) {
      _x = _vars[0];
    }
    if (_varsCount > 1) {
      _y = _vars[1];
    }

    // Rect, life and fade delay are reset so that a reused wave starts like a newly built one.
    setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_PULSATORWAVE_WIDTH, ENTITY_TYPE_BLASTER_PULSATORWAVE_HEIGHT));
    setEntityTimeToLive(ENTITY_TYPE_BLASTER_PULSATORWAVE_TIME_TO_LIVE, 0);
    setSpriteImageDoFadeDelay(0);

    return this;
  }

  public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
    int eType = _entity.getEntityType();
    // Only a ball whose powerup type is 0 is changed. A ball that already holds a powerup gets no
    // ring and no sound.
    if (eType == 8) {

      Blaster_EntityBall ball = (Blaster_EntityBall)_entity;

      if (ball.getPowerupType() == 0) {
        ball.setPowerupPulsator();

        // True while the count of type 5 entities is below configGameEntitiesMax. It is passed to
        // the ring generator.
        boolean _forced = entityFactory.countWithEntityType(5) < boardController.configGameEntitiesMax;

        QRect br = ball.getEntityRect();
        // The ring starts at the centre minus 3. For example, a rect at x 100 with width 10 gives
        // 100 + 5 - 3 = 102.
        int _x = (int)(br.x + br.width / 2.0f - 3.0f);
        int _y = (int)(br.y + br.height / 2.0f - 3.0f);
        Blaster_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, _x, _y, 2, _forced, 1, 0, 20);

        boardController.playSoundWithId(107);
      }
    } else if (eType == 4 || eType == 23) {

      // Type 4 loses all its health by adjusting by its own negated health. Type 23 is destroyed
      // outright with explode true, direction 90 and 0 points.
      if (eType == 4) {
        _entity.adjustHealth(-_entity.getHealth());
      } else {
        _entity.destroyEntityWithExplode(true, false, 90, 0);
      }

      boolean _forced = entityFactory.countWithEntityType(5) < boardController.configGameEntitiesMax;

      QRect er = _entity.getEntityRect();
      int _x = (int)(er.x + er.width / 2.0f - 3.0f);
      int _y = (int)(er.y + er.height / 2.0f - 3.0f);
      // This ring passes 30 as the last argument, where the ball case passes 20.
      Blaster_EntityParticle.generateParticleRingWithEntityFactory(entityFactory, boardController, _x, _y, 2, _forced, 1, 0, 30);
    }

    // Runs after the type-specific effects, for every entity type hit.
    super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
  }

  public void generateExplosionWithDirection(int _direction, boolean _forced) {
    // Three bursts at angle 270 along the bottom edge, at one quarter, one half and three quarters
    // of the width. For example, x 0 with width 42 gives x 10, 21 and 31 after truncation.
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width / 4.0f), (int)(entityRect.y + entityRect.height), 270, 2, 2, true);
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width / 2.0f), (int)(entityRect.y + entityRect.height), 270, 2, 2, true);
    Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + entityRect.width / 4.0f * 3), (int)(entityRect.y + entityRect.height), 270, 2, 2, true);

    super.generateExplosionWithDirection(_direction, _forced);
  }
}
