/*
 * A board entity that moves at a configurable speed (default 5) inside a fixed 16 by 36 rectangle,
 * leaving a particle trail. The particleDelay counter advances after each superclass move and
 * fires a centre burst every tenth move. reinitialize resets the counter, and serialization
 * carries it under the key "particleDelay". The laser destroys itself on hitting type 6, type 9,
 * or a type 3 entity whose health marks it indestructible. Its explosion plays a sound and emits
 * three bursts before the superclass explosion.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityLaser extends Blaster_Entity {

	public static final int ENTITY_TYPE_BLASTER_LASER_WIDTH = 16;
	public static final int ENTITY_TYPE_BLASTER_LASER_HEIGHT = 36;
	public static final int ENTITY_TYPE_BLASTER_LASER_POINTS = 50;
	public static final int ENTITY_TYPE_BLASTER_LASER_SPRITE_X = 274;
	public static final int ENTITY_TYPE_BLASTER_LASER_SPRITE_Y = 322;
	public static final int ENTITY_TYPE_BLASTER_LASER_SPRITE_WIDTH = 16;
	public static final int ENTITY_TYPE_BLASTER_LASER_SPRITE_HEIGHT = 36;
	public static final int ENTITY_TYPE_BLASTER_LASER_SPEED_DEFAULT = 5;
	public static final int ENTITY_TYPE_BLASTER_LASER_ROTATE_DELAY = 4;
	public static final int ENTITY_TYPE_BLASTER_LASER_ROTATE_FRAMES = 4;
	public static final int ENTITY_TYPE_BLASTER_LASER_PARTICLE_DELAY = 10;

	/**
	 * Counts moves since the last trail burst. Starting from 0, it stays between 0 and 9 between
	 * moves.
	 */
	private int particleDelay;

	public int getParticleDelay() {
		return particleDelay;
	}

	public void setParticleDelay(int particleDelay) {
		this.particleDelay = particleDelay;
	}

	public Blaster_EntityLaser(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0, ENTITY_TYPE_BLASTER_LASER_SPEED_DEFAULT);
	}

	public Blaster_EntityLaser(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _speed) {
		super(_entityFactory, _boardController, 13, 3, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_LASER_WIDTH, ENTITY_TYPE_BLASTER_LASER_HEIGHT), 90, null,
				_speed, -1111, 9, false, false, 0, 0, -1, -1, 0, 0, -1111, -1111, -1111, true, ENTITY_TYPE_BLASTER_LASER_SPRITE_WIDTH,
				ENTITY_TYPE_BLASTER_LASER_SPRITE_HEIGHT, ENTITY_TYPE_BLASTER_LASER_SPRITE_X, ENTITY_TYPE_BLASTER_LASER_SPRITE_Y, true, 0.99f, 0, false, 0, 0.99f, -1111, ENTITY_TYPE_BLASTER_LASER_ROTATE_DELAY, ENTITY_TYPE_BLASTER_LASER_ROTATE_FRAMES, false,
				0, false, 0, -1111, -1111, 0, 0, 0, false, -1111, -1111);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int _vars[]) {
		super.reinitialize(_entityFactory, _boardController, _vars);

		// _vars must not be null. Absent entries default to x=0, y=0 and speed 5, so { 10, 20 }
		// keeps the default speed.
		final int _varsCount = _vars.length;
		final int _x = _varsCount > 0 ? _vars[0] : 0;
		final int _y = _varsCount > 1 ? _vars[1] : 0;
		final int _speed = _varsCount > 2 ? _vars[2] : ENTITY_TYPE_BLASTER_LASER_SPEED_DEFAULT;
		setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_LASER_WIDTH, ENTITY_TYPE_BLASTER_LASER_HEIGHT));
		setEntitySpeed(_speed);
		setParticleDelay(0);
		return this;
	}

	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		// The counter is stored as a decimal string so deserializeWithProperties can parse it
		// back.
		_properties.put("particleDelay", String.valueOf(getParticleDelay()));
	}

	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		final String value = _properties.get("particleDelay");
		// A missing key leaves the current counter unchanged. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		if (value != null) {
			setParticleDelay(Integer.parseInt(value));
		}
	}

	@Override
	public void move() {
		super.move();

		// Counting from 0, the tenth move reaches 10, emits one burst and resets. A restored value
		// of 10 or more fires on the very next move.
		particleDelay++;
		if (particleDelay >= ENTITY_TYPE_BLASTER_LASER_PARTICLE_DELAY) {
			particleDelay = 0;
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int) (entityRect.x + (entityRect.width / 2.0f)), (int) (entityRect.y + (entityRect.height / 2.0f)), 270, 0, 1);
		}
	}

	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		final int eType = _entity.getEntityType();
		// Only these cases destroy the laser. Any other impact does nothing in this method.
		if (eType == 6 || eType == 9 || (eType == 3 && _entity.getHealth() == Blaster_Defines.HITS_INDESTRUCTIBLE)) {
			super.destroyEntityWithExplode(true, false, _sideHit, 0);
		}
	}

	@Override
	public boolean checkMoveEntityAnywayWithImpactedEntity(Entity _impactedEntity) {
		final int eType = _impactedEntity.getEntityType();
		// Indestructible type 3 entities get false here, which is the same case where
		// impactWithEntity destroys the laser.
		return (eType == 3 && _impactedEntity.getHealth() != Blaster_Defines.HITS_INDESTRUCTIBLE) || eType == 4;
	}

	@Override
	public void generateExplosionWithDirection(int _direction, boolean _forced) {
		boardController.playSoundWithId(105);

		final int x = (int) (entityRect.x + (entityRect.width / 2.0f));
		// The burst point is half a width to the right and one and a half heights below the top:
		// x+8 and y+54 for the 16 by 36 rect.
		final int y = (int) (entityRect.y + ((entityRect.height * 3.0f) / 2.0f));
		// The first burst follows the given direction with the extra true flag. The other two fire
		// at 180 and 0.
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, x, y, _direction, 0, 1, true);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, x, y, 180, 0, 1);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, x, y, 0, 0, 1);
		super.generateExplosionWithDirection(_direction, _forced);
	}
}
