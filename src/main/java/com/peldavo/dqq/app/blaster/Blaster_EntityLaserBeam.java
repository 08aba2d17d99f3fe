/*
 * A beam entity, 12 by 325 with a lifetime of 16, that clears what it covers. After each
 * superclass move it reverses entityDirection. It then removes every entity creator of type 3, 6
 * or 7 whose rectangle intersects the beam, first collecting them in overlappingCreators and then
 * removing them by id. impactWithEntity acts only when the beam is the originator and its time to
 * live is above 14. In that case it destroys or explodes the hit entity according to its type. For
 * walls it instead runs the same creator sweep and force-destroys subtype 4 walls.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityCreator;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.ArrayList;
import java.util.List;

public class Blaster_EntityLaserBeam extends Blaster_Entity {

	public static final float ENTITY_TYPE_BLASTER_LASERBEAM_ALPHA_MIN = 0f;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_WIDTH = 12;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_HEIGHT = 325;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_TIME_TO_LIVE = 16;
	/**
	 * Impacts count only while entityTimeToLive is strictly above 14. From the starting value of
	 * 16, that leaves the values 15 and 16.
	 */
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_TIME_TO_LIVE_INACTIVE = 14;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_X = 1012;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_Y = 0;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_WIDTH = 12;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_HEIGHT = 325;

	/**
	 * This scratch list is filled and emptied within one move call, so it holds nothing between
	 * calls.
	 */
	private List<EntityCreator> overlappingCreators = new ArrayList<EntityCreator>();

	public Blaster_EntityLaserBeam(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
		super(_entityFactory, _boardController, 15, 6, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_LASERBEAM_WIDTH, ENTITY_TYPE_BLASTER_LASERBEAM_HEIGHT), 90,
				null, 1, -1111, 9, false, false, 0, 0, ENTITY_TYPE_BLASTER_LASERBEAM_TIME_TO_LIVE, 0, 0, 0, -1111, -1111,
				-1111, true, ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_WIDTH, ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_HEIGHT, ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_X, ENTITY_TYPE_BLASTER_LASERBEAM_SPRITE_Y, false, 0.99f, 0, true, 0,
				ENTITY_TYPE_BLASTER_LASERBEAM_ALPHA_MIN, -1111, 0, 0, false, 0, false, 0, -1111, -1111, 0, 0, 0, false, -1111, -1111);
	}

	public Blaster_EntityLaserBeam(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int _vars[]) {
		super.reinitialize(_entityFactory, _boardController, _vars);

		// _vars must not be null. Missing entries put the beam at 0,0. The lifetime and fade delay
		// are reset so a reused beam can hit again.
		final int _varsCount = _vars.length;
		final int _x = _varsCount > 0 ? _vars[0] : 0;
		final int _y = _varsCount > 1 ? _vars[1] : 0;
		setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_LASERBEAM_WIDTH, ENTITY_TYPE_BLASTER_LASERBEAM_HEIGHT));
		setEntityTimeToLive(ENTITY_TYPE_BLASTER_LASERBEAM_TIME_TO_LIVE, 0);
		setSpriteImageDoFadeDelay(0);
		return this;
	}

	@Override
	public void move() {
		super.move();

		// The direction is reversed on every move, so it alternates between two opposite values
		// from one move to the next.
		entityDirection = QDirection.oppositeWithDirection(entityDirection);
		for (EntityCreator entityCreator : boardController.getEntityCreators()) {
			final int ect = entityCreator.getEntityCreatorType();
			// Creators of other types are left on the board even when the beam covers them.
			if (ect == 3 || ect == 6 || ect == 7) {
				final QRect entityCreatorRect = QRect.use(entityCreator.getEntityCreatorX(), entityCreator.getEntityCreatorY(), entityCreator.getEntityCreatorWidth(), entityCreator.getEntityCreatorHeight());
				if (QRect.RectIntersectsRect(entityRect, entityCreatorRect)) {
					// Matches are only collected here, so removeEntityCreatorById never runs while
					// getEntityCreators() is being iterated.
					overlappingCreators.add(entityCreator);
				}
			}
		}

		final int size = overlappingCreators.size();
		if (size > 0) {
			for (EntityCreator ec : overlappingCreators) {
				boardController.removeEntityCreatorById(ec.getEntityCreatorId());
			}
			// Clearing keeps the field empty for the next move. Without it, creators from earlier
			// moves would be removed again.
			overlappingCreators.clear();
		}
	}

	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		// the beam only hits while it is still fresh
		if (_originator && entityTimeToLive > ENTITY_TYPE_BLASTER_LASERBEAM_TIME_TO_LIVE_INACTIVE) {
			final int eType = _entity.getEntityType();
			// Type 10 explodes with direction -1 through a Blaster_Entity cast. A type 10 entity
			// that is not a Blaster_Entity makes the cast throw ClassCastException.
			if (eType == 10) {
				((Blaster_Entity) _entity).destroyEntityWithExplodeDirection(-1);
			} else if (eType == 9) {
				_entity.destroyEntityWithExplode(true, false, -1, 0);
			} else if (eType == 6) {
				// Type 6 entities must be Blaster_EntityWall instances, or this cast throws.
				final Blaster_EntityWall wall = (Blaster_EntityWall) _entity;
				if (wall.getEntitySubType() == 4) {
					// Only subtype 4 walls are force-destroyed, but every wall hit still triggers
					// the creator sweep below.
					wall.forceDestroy();
				}
				final List<String> creatorIdsToRemove = new ArrayList<String>();
				for (EntityCreator ec : boardController.getEntityCreators()) {
					final int ect = ec.getEntityCreatorType();
					if (ect == 3 || ect == 6 || ect == 7) {
						final QRect entityCreatorRect = QRect.use(ec.getEntityCreatorX(), ec.getEntityCreatorY(), ec.getEntityCreatorWidth(), ec.getEntityCreatorHeight());
						if (QRect.RectIntersectsRect(entityRect, entityCreatorRect)) {
							creatorIdsToRemove.add(ec.getEntityCreatorId());
						}
					}
				}
				for (String ecid : creatorIdsToRemove) {
					boardController.removeEntityCreatorById(ecid);
				}
				creatorIdsToRemove.clear();
			} else if (eType == 8 || eType == 22 || eType == 23) {
				_entity.destroyEntityWithExplode(true, false, 270, 0);
			} else if (eType == 3 || eType == 4) {
				((Blaster_Entity) _entity).destroyEntityWithExplodeDirection(_sideHit);
			}
		}
	}
}
