/*
 * A base entity for the Invaders game built on EntityImpl. Location calculation first shifts a
 * rect opposite to a direction and speed held in static fields, shared by every instance and set
 * through the static setters. It then moves the rect in the entity's own direction. Two per-entity
 * counters are raised by shotWithCraftBulletEntity and reverseDirection and lowered by one on each
 * move; both are saved to and restored from the property map. A first impact with the craft can
 * shake and flash the screen, and destruction calls an explosion hook that subclasses fill in.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;
import java.util.Random;

public class Invaders_Entity extends EntityImpl {

	public static final int		INVADERS_ENTITY_HEALTH_DEFAULT = -1111;
	public static final int		INVADERS_ENTITY_HEALTH_MAX_DEFAULT = 100;
	/**
	 * shotWithCraftBulletEntity sets the shot countdown to this value, and move lowers it by one,
	 * so it reaches 0 forty moves after the last hit.
	 */
	public static final int		INVADERS_ENTITY_LAST_SHOT_COUNTDOWN = 40;
	public static final int		INVADERS_ENTITY_DESTROY_AREA		= 20;
	
	/**
	 * reverseDirection adds the increment, and move subtracts 1. When reversals happen once per
	 * move, the count goes 5, 9, 13, 17, 21, 25, 29 and then 33 on the eighth call, which exceeds
	 * 30 and switches to a random direction.
	 */
	public static final int	INVADERS_ENTITY_DIRECTION_LOOP_THRESHOLD = 30;
	public static final int	INVADERS_ENTITY_DIRECTION_LOOP_INCREMENT = 5;
	
	/**
	 * These are static, so one setter call changes the offset used by every Invaders_Entity's
	 * getLocationOnMoveWithRect at once.
	 */
	static int directionOfMovement;
	static int speedOfMovement			= 0;

	public static void setDirectionOfMovement(int _directionOfMovement) {
		directionOfMovement		= _directionOfMovement;
	}

	public static int getDirectionOfMovement() {
		return directionOfMovement;
	}
	
	public static void setSpeedOfMovement(int _speedOfMovement) {
		speedOfMovement		= _speedOfMovement;
	}

	public static int getSpeedOfMovement() {
		return speedOfMovement;
	}

	public int getLastShotByBulletCountdown() {
		return lastShotByBulletCountdown;
	}

	public void setLastShotByBulletCountdown(int lastShotByBulletCountdown) {
		this.lastShotByBulletCountdown = lastShotByBulletCountdown;
	}

	public int getReverseDirectionLoopCount() {
		return reverseDirectionLoopCount;
	}

	public void setReverseDirectionLoopCount(int reverseDirectionLoopCount) {
		this.reverseDirectionLoopCount = reverseDirectionLoopCount;
	}

	/**
	 * Both counters are public, so they can be changed directly as well as through their
	 * accessors.
	 */
	public int	lastShotByBulletCountdown			= 0;
	public int	reverseDirectionLoopCount			= 0;

	

	protected static Random random	= new Random();




	// C O N S T R U C T O R	
	public Invaders_Entity(EntityFactory		_entityFactory,
			BoardController			_boardController,
			int						_entityType,
			int						_entityInteractive,
			QRect					_entityRect,
			int						_entityDirection,
			String					_entityDirectionPath,
			int						_entitySpeed,
			int						_entitySubType,
			int						_entityCategory,
			boolean					_entityToWin,
			boolean					_entityToLive,
			int						_entityRectImageBufferWidth,
			int						_entityRectImageBufferHeight,
			int						_entityTimeToLive,
			int						_entityTimeToLiveWarning,
			int						_entityBoardEdgeDestroyX,
			int						_entityBoardEdgeDestroyY,
			int						_entityIndicateStuckDelay,
			int						_entityIndicateStuckTries,
			int						_entityColor,
			boolean					_spriteImageDoDisplay,
			int						_spriteImageWidth,
			int						_spriteImageHeight,
			int						_spriteImageLocationX,
			int						_spriteImageLocationY,
			boolean					_spriteImageHasAlpha,
			float					_spriteImageAlpha,
			int						_spriteImageExpandRate,
			boolean					_spriteImageDoFade,
			int						_spriteImageDoFadeDelay,
			float					_spriteImageAlphaMinimum,
			int						_spriteImageRotation,
			int						_spriteImageFrames,
			int						_spriteImageFrameIncDelay,
			boolean					_spriteImageFrameDoDecrement,
			int						_pointsForNoHealth,
			boolean					_pointsForNoHealthDoShow,
			int						_pointsForImpactMainEntity,
			int						_health,
			int						_healthMax,
			int						_healthRejuvenateAmount,
			int						_healthRejuvenateDelay,
			int						_healthImpactToMainEntity)
	{

		super(_entityFactory, _boardController, _entityType, _entityInteractive, _entityRect, _entityDirection, _entityDirectionPath, _entitySpeed, _entitySubType, _entityCategory, _entityToWin, _entityToLive, _entityRectImageBufferWidth, _entityRectImageBufferHeight, _entityTimeToLive, _entityTimeToLiveWarning, _entityBoardEdgeDestroyX, _entityBoardEdgeDestroyY, _entityIndicateStuckDelay, _entityIndicateStuckTries, _entityColor, _spriteImageDoDisplay, _spriteImageWidth, _spriteImageHeight, _spriteImageLocationX, _spriteImageLocationY, _spriteImageHasAlpha, _spriteImageAlpha, _spriteImageExpandRate, _spriteImageDoFade, _spriteImageDoFadeDelay, _spriteImageAlphaMinimum, _spriteImageRotation, _spriteImageFrames, _spriteImageFrameIncDelay, _spriteImageFrameDoDecrement, _pointsForNoHealth, _pointsForNoHealthDoShow, _pointsForImpactMainEntity, _health, _healthMax, _healthRejuvenateAmount, _healthRejuvenateDelay, _healthImpactToMainEntity);



	}

	@Override
	public Entity reinitialize(EntityFactory factory, BoardController board, int[] variables) {
		// The cast only checks the type of the object that the superclass's reinitialize returned.
		// It fails with ClassCastException if that object is not an Invaders_Entity.
		return (Invaders_Entity)super.reinitialize(factory, board, variables);
	}

	@Override
	public void serializeWithProperties(Map<String,String> _properties) {
		super.serializeWithProperties(_properties);
		
		// These keys must match the ones read in deserializeWithProperties, or the counters will
		// not round-trip.
		_properties.put("lastShotByBulletCountdown", String.valueOf(getLastShotByBulletCountdown()));
		_properties.put("reverseDirectionLoopCount", String.valueOf(getReverseDirectionLoopCount()));
	}

	@Override
	public void deserializeWithProperties(Map<String,String> _properties) {
		super.deserializeWithProperties(_properties);
		String value = _properties.get("lastShotByBulletCountdown");
		// A missing key keeps the current counter value. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		if(value != null) {
			setLastShotByBulletCountdown(Integer.parseInt(value));
		}
		value = _properties.get("reverseDirectionLoopCount");
		if(value != null) {
			setReverseDirectionLoopCount(Integer.parseInt(value));
		}
	}

	/**
	 * Moves by the base class rule only, skipping the background offset that the override below
	 * adds.
	 */
	public QRect getLocationOnMoveWithoutMovementWithRect(QRect _qRect, int _direction, int _moveBy) {
		return super.getLocationOnMoveWithRect(_qRect, _direction, _moveBy);
	}


	@Override
	public QRect getLocationOnMoveWithRect(QRect _qRect, int _direction, int _moveBy) {

		// shift against the background movement; the further its direction is from 90, the more extra movement is added
		int movement					= Invaders_Entity.getSpeedOfMovement();
		int backgroundDirection		= Invaders_Entity.getDirectionOfMovement();

		// Directions further from 90 add more movement, in 10-degree bands. A direction of 90 or
		// 100 adds 0, 110 adds 1, 140 adds 4, and anything 15 or below or 165 or above adds 7.
		if(!(backgroundDirection < 165 && backgroundDirection > 15)) {
			movement += 7;
		} else if(!(backgroundDirection < 155 && backgroundDirection > 25)) {
			movement += 6;
		} else if(!(backgroundDirection < 145 && backgroundDirection > 35)) {
			movement += 5;
		} else if(!(backgroundDirection < 135 && backgroundDirection > 45)) {
			movement += 4;
		} else if(!(backgroundDirection < 125 && backgroundDirection > 55)) {
			movement += 3;
		} else if(!(backgroundDirection < 115 && backgroundDirection > 65)) {
			movement += 2;
		} else if(backgroundDirection >= 105 || backgroundDirection <= 75) {
			movement++;
		}

		// Two separate moves are made: first opposite the background direction by the total
		// movement, then from that result in the requested direction.
		QRect qRectNew = super.getLocationOnMoveWithRect(_qRect, QDirection.oppositeWithDirection(backgroundDirection), movement);
		QRect qRectMoved = super.getLocationOnMoveWithRect(qRectNew, _direction, _moveBy);
		// The intermediate rect is passed to QRect.release once the second move has been computed
		// from it; only qRectMoved reaches the caller.
		QRect.release(qRectNew);
		return qRectMoved;
	}

	@Override
	public void move() {
		// Both counters stop at 0. They are lowered before super.move, so anything that super.move
		// triggers sees the reduced values.
		if(lastShotByBulletCountdown > 0) {
			lastShotByBulletCountdown--;
		}
		if(reverseDirectionLoopCount > 0) {
			reverseDirectionLoopCount--;
		}
		super.move();
	}
	
	@Override
	public void impactWithEntity(Entity _entity, int _entitySideHit, boolean _originator, boolean _firstImpact) {
		final int entityType		= _entity.getEntityType();

		// Only a first impact with the craft reacts here, and only when healthImpactToMainEntity
		// is negative.
		if(		_firstImpact
				&&	entityType == Invaders_Defines.ENTITY_TYPE_INVADERS_CRAFT
				&&	healthImpactToMainEntity < 0) {
			// Shake size grows with damage: -1 to -10 gives 6, -11 to -49 gives 8, and -50 or
			// lower gives 10. For example, -30 gives 8.
			if(healthImpactToMainEntity >= -10) {
				boardController.screenShakeWithSize(6);
			} else if(healthImpactToMainEntity > -50) {
				boardController.screenShakeWithSize(8);
			} else {
				boardController.screenShakeWithSize(10);
			}
			boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorRedRGB));
		}
		super.impactWithEntity(_entity, _entitySideHit, _originator, _firstImpact);
	}
	

	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		// The explosion hook runs before the base destroy, and receives the same forced flag.
		if(_explode) {
			generateExplosionWithForced(_explodeForced);
		}
		
		super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
		
		
	}	
	
	/**
	 * This does nothing in this class, so an entity explodes only if a subclass overrides this
	 * method.
	 */
	public void generateExplosionWithForced(boolean _forced) {
		// define in subclasses
	}
	
	/**
	 * Both arguments are ignored here. Each hit simply restarts the countdown at 40.
	 */
	public void shotWithCraftBulletEntity(Invaders_Entity _bulletCraftEntity, int _entitySideHit) {
		lastShotByBulletCountdown = INVADERS_ENTITY_LAST_SHOT_COUNTDOWN;
	}	

	@Override
	public void reverseDirection() {
		reverseDirectionLoopCount += INVADERS_ENTITY_DIRECTION_LOOP_INCREMENT;
		// Past the threshold, the path is cleared, a direction is taken from
		// reverseDirectionGetDirection and the count restarts at 0. Below it, the base reversal
		// runs instead.
		if(reverseDirectionLoopCount > INVADERS_ENTITY_DIRECTION_LOOP_THRESHOLD) {
			setEntityDirectionPath(null);
			setEntityDirection(reverseDirectionGetDirection());
			reverseDirectionLoopCount = 0;
		} else {
			super.reverseDirection();
		}
	}

	/**
	 * Subclasses can override this to pick the escape direction. Here it returns
	 * QDirection.getRandom().
	 */
	public int reverseDirectionGetDirection() {
		return QDirection.getRandom();
	}
}
