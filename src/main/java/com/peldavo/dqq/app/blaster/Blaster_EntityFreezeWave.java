/*
 * A board entity that freezes whatever it touches. The constructor and reinitialize both give it a
 * fixed 39 by 8 rectangle at the given position and a lifetime of 28. reinitialize also clears the
 * sprite fade delay, so a reused instance fades from the start again. On impact it freezes the
 * target and bursts particles from its own centre, and for type 3 targets it passes the impact
 * back to the target. Its explosion adds three bursts along its bottom edge, then runs the
 * superclass explosion.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityFreezeWave extends Blaster_Entity {

	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_WIDTH = 39;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_HEIGHT = 8;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_X = 525;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_Y = 816;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_WIDTH = 39;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_HEIGHT = 8;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_SPEED_DEFAULT = 6;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_TIME_TO_LIVE = 28;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_EXPAND_RATE = 2;
	public static final float ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_ALPHA_MIN = 0.2f;

	public Blaster_EntityFreezeWave(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0);
	}

	public Blaster_EntityFreezeWave(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
		super(_entityFactory, _boardController, 14, 6, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_FREEZEWAVE_WIDTH, ENTITY_TYPE_BLASTER_FREEZEWAVE_HEIGHT), 90,
				null, ENTITY_TYPE_BLASTER_FREEZEWAVE_SPEED_DEFAULT, -1111, 9, false, false, 0, 0, ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_TIME_TO_LIVE, 0, 0, 1, -1111, -1111, -1111, true,
				ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_WIDTH, ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_HEIGHT, ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_X, ENTITY_TYPE_BLASTER_FREEZEWAVE_SPRITE_Y, true, 0.99f, ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_EXPAND_RATE, true, 0,
				ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_ALPHA_MIN, -1111, 0, 0, false, 0, false, 0, -1111, -1111, 0, 0, 0, false, -1111, -1111);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		super.reinitialize(_entityFactory, _boardController, _vars);

		// _vars must not be null. Missing entries fall back to 0, so an empty array puts the wave
		// at 0,0 and a one-element array sets only x.
		final int _varsCount = _vars.length;
		final int _x = _varsCount > 0 ? _vars[0] : 0;
		final int _y = _varsCount > 1 ? _vars[1] : 0;
		setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_FREEZEWAVE_WIDTH, ENTITY_TYPE_BLASTER_FREEZEWAVE_HEIGHT));
		setEntityTimeToLive(ENTITY_TYPE_BLASTER_FREEZEWAVE_EXPLOSION_TIME_TO_LIVE, 0);
		setSpriteImageDoFadeDelay(0);
		return this;
	}

	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		_entity.setEntityFroozen(true);
		// The burst comes from the centre, truncated to int. A wave at x=100, y=50 gives 100+19.5
		// → 119 and 50+4 → 54.
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int) (entityRect.x + (entityRect.width / 2.0f)), (int) (entityRect.y + (entityRect.height / 2.0f)), 90, 1, 1);

		// The callback passes this wave with side 270, originator false and first impact true, so
		// a type 3 target also runs its own impact handling against the wave.
		if (_entity.getEntityType() == 3) {
			_entity.impactWithEntity(this, 270, false, true);
		}
	}

	@Override
	public void generateExplosionWithDirection(int _direction, boolean _forced) {
		// The three bursts sit on the bottom edge (y + 8) at a quarter, a half and three quarters
		// of the width. For x=100 they land at 109, 119 and 129 after truncation.
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int) (entityRect.x + (entityRect.width / 4.0f)), (int) (entityRect.y + (entityRect.height)), 270, 1, 1, true);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int) (entityRect.x + (entityRect.width / 2.0f)), (int) (entityRect.y + (entityRect.height)), 270, 1, 1, true);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int) (entityRect.x + (entityRect.width / 4.0f) * 3.0f), (int) (entityRect.y + (entityRect.height)), 270, 1, 1, true);
		// The superclass explosion runs only after the three extra bursts.
		super.generateExplosionWithDirection(_direction, _forced);
	}
}
