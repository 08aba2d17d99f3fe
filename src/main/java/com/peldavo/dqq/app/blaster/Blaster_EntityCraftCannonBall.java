/*
 * A 20x20 blaster projectile that destroys itself with an explosion on its first impact with
 * another entity. The explosion plays a sound, shakes the screen and emits a particle ring centred
 * on the ball. Unless the level is over, it also tries to spawn four balls of entity type 8 flying
 * off diagonally. It then hands over to the parent's explosion handling. reinitialize lets an
 * existing instance be reused at new coordinates taken from an int array.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityCraftCannonBall extends Blaster_Entity {

	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_WIDTH			= 20;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_HEIGHT			= 20;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_WIDTH	= 20;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_HEIGHT	= 20;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPEED_DEFAULT	= 6;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_X		= 954;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_Y		= 806;

	/****************************************************************************/
	public Blaster_EntityCraftCannonBall(EntityFactory _entityFactory, BoardController _boardController) {
		// Starts at (0,0); reinitialize or a later setEntityXY gives it its real position.
		this(_entityFactory, _boardController, 0, 0);
	}

	/****************************************************************************/
	public Blaster_EntityCraftCannonBall(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
		// Fixed configuration for the parent; the collision rect and the sprite are both 20x20,
		// and the sprite is cut from (954,806).
		super(
			_entityFactory,
			_boardController,
			22,
			3,
			QRect.take(
				_x,
				_y,
				ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_WIDTH,
				ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_HEIGHT
			),
			90,
			null,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPEED_DEFAULT,
			-1111,
			5,
			false,
			true,
			0,
			0,
			-1,
			-1,
			0,
			20,
			-1111,
			-1111,
			-1111,
			true,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_WIDTH,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_HEIGHT,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_X,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_SPRITE_Y,
			true,
			0.99F,
			0,
			false,
			0,
			0.99F,
			-1111,
			0,
			0,
			false,
			0,
			false,
			0,
			-1111,
			0,
			0,
			0,
			0,
			false,
			-1111,
			-1111
		);
	} // Blaster_EntityCraftCannonBall

	/****************************************************************************/
	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		// The parent runs first, so the rect set below replaces whatever the parent left.
		super.reinitialize(_entityFactory, _boardController, _vars);
		int _varsCount = _vars.length;
		// Missing entries default to 0: vars {40} gives (40,0), and an empty array gives (0,0);
		// entries past the second are not read here.
		int _x = _varsCount > 0 ? _vars[0] : 0;
		int _y = _varsCount > 1 ? _vars[1] : 0;
		setEntityRect(QRect.take(
			_x,
			_y,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_WIDTH,
			ENTITY_TYPE_BLASTER_CRAFTCANNONBALL_HEIGHT
		));
		return this;
	} // reinitialize

	/****************************************************************************/
	@Override
	public void impactWithEntity(
		Entity _entity,
		int _sideHit,
		boolean _originator,
		boolean _firstImpact
	) {
		// Only the first impact explodes; once isEntityIsDestroyed is true, later impacts,
		// including the other side's impact callback, do nothing.
		if (!isEntityIsDestroyed()) {
			// must destroy after checking isEntityIsDestroyed
			super.destroyEntityWithExplode(
				true,
				false,
				_sideHit,
				0
			);
		}
	} // impactWithEntity

	/****************************************************************************/
	@Override
	public void generateExplosionWithDirection(int _direction, boolean _forced) {
		boardController.playSoundWithId(105);
		boardController.screenShakeWithSize(8);

		// The ring is always emitted when _forced is set; otherwise it depends on whether the
		// count of type-5 entities is below configGameEntitiesMax.
		boolean belowParticleLimit = entityFactory.countWithEntityType(
			5
		) < boardController.configGameEntitiesMax;

		Blaster_EntityParticle.generateParticleRingWithEntityFactory(
			entityFactory,
			boardController,
			(int) (entityRect.x +  (entityRect.width / 2.0F) - 3.0F),
			(int) (entityRect.y +  (entityRect.height / 2.0F) - 3.0F),
			6,
			_forced || belowParticleLimit,
			2,
			0,
			20
		);

		// Once the level is over, only the sound, shake, particles and parent explosion happen.
		if (!boardController.isGameLevelIsOver()) {
			// The factory may return null, and that ball is then skipped without affecting the
			// other three.
			Entity _ball = entityFactory.createWithEntityType(
				8,
				false
			);
			if (_ball != null) {
				// The four balls sit on a 2x2 grid 10 apart: (x,y) heads south-west, (x+10,y)
				// south-east, (x,y+10) north-west and (x+10,y+10) north-east, each at a random
				// angle in that quadrant.
				_ball.setEntityXY(entityRect.x, entityRect.y);
				_ball.setEntityDirection(QDirection.getAngleRandomSouthWest());
				((Blaster_EntityBall) _ball).setFromCraftCannonBall(true);
				// A ball whose rect collides at that spot, checked with this cannon ball passed
				// in, is not added to the board.
				if (!boardController.isCollisionWithLocation(_ball.getEntityRect(), this)) {
					boardController.addEntity(_ball);
				}
			}

			_ball = entityFactory.createWithEntityType(
				8,
				false
			);
			if (_ball != null) {
				_ball.setEntityXY(entityRect.x + 10.0F, entityRect.y);
				_ball.setEntityDirection(QDirection.getAngleRandomSouthEast());
				((Blaster_EntityBall) _ball).setFromCraftCannonBall(true);
				if (!boardController.isCollisionWithLocation(_ball.getEntityRect(), this)) {
					boardController.addEntity(_ball);
				}
			}

			_ball = entityFactory.createWithEntityType(
				8,
				false
			);
			if (_ball != null) {
				_ball.setEntityXY(entityRect.x, entityRect.y + 10.0F);
				_ball.setEntityDirection(QDirection.getAngleRandomNorthWest());
				((Blaster_EntityBall) _ball).setFromCraftCannonBall(true);
				if (!boardController.isCollisionWithLocation(_ball.getEntityRect(), this)) {
					boardController.addEntity(_ball);
				}
			}

			_ball = entityFactory.createWithEntityType(
				8,
				false
			);
			if (_ball != null) {
				_ball.setEntityXY(entityRect.x + 10.0F, entityRect.y + 10.0F);
				_ball.setEntityDirection(QDirection.getAngleRandomNorthEast());
				((Blaster_EntityBall) _ball).setFromCraftCannonBall(true);
				if (!boardController.isCollisionWithLocation(_ball.getEntityRect(), this)) {
					boardController.addEntity(_ball);
				}
			}
		}

		// The parent's explosion runs last, after the sound, particles and spawned balls.
		super.generateExplosionWithDirection(
			_direction,
			_forced
		);
	} // generateExplosionWithDirection

} // Blaster_EntityCraftCannonBall
