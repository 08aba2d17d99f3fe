/*
 * Defines a background planet entity with a random size and a random position whose y runs from
 * 600 to 609. setParams picks the size, which fixes width, height and a move delay, then the
 * position and the sprite cell; both the constructor and reinitialize run it. move throttles steps
 * by that delay, and getLocationOnMoveWithRect adds a counter-drift against the background scroll,
 * scaled by the main craft's speed. The delay counter, delay and size round-trip through the
 * property map.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityPlanet extends Invaders_Entity {
	public static final int INVADERS_ENTITY_PLANET_SPRITE_X = 0;
	public static final int INVADERS_ENTITY_PLANET_SPRITE_Y = 0;
	public static final int INVADERS_ENTITY_PLANET_SPRITE_WIDTH = 150;
	public static final int INVADERS_ENTITY_PLANET_SPRITE_HEIGHT = 150;
	public static final int INVADERS_ENTITY_PLANET_TYPES = 10;
	public static final int INVADERS_ENTITY_PLANET_SIZES = 5;
	
	/**
	 * Counts calls to move since the last real step and is reset to 0 whenever move advances the
	 * planet.
	 */
	protected int moveDelayCount;
	
	public int getMoveDelayCount() {
		return moveDelayCount;
	}
	
	public void setMoveDelayCount(int moveDelayCount) {
		this.moveDelayCount = moveDelayCount;
	}
	
	protected int moveDelay;
	
	public int getMoveDelay() {
		return moveDelay;
	}
	
	public void setMoveDelay(int moveDelay) {
		this.moveDelay = moveDelay;
	}
	
	/**
	 * Index 0..4 into the size table in setPlanetSize, where 0 is the largest planet.
	 */
	protected int planetSize;
	
	public int getPlanetSize() {
		return planetSize;
	}
	
	public Invaders_EntityPlanet(
			EntityFactory _entityFactory,
			BoardController _boardController)
	{
		super(
				_entityFactory,
				_boardController,
				4,
				1,
				QRect.take(0, 0, 1, 1),
				270,
				null,
				1,
				random.nextInt(INVADERS_ENTITY_PLANET_TYPES),
				0,
				false,
				false,
				0,
				0,
				-1,
				0,
				20,
				1,
				-1111,
				-1111,
				-1111,
				true,
				1,
				1,
				0,
				0,
				true,
				0.99f,
				0,
				false,
				0,
				0.99f,
				-1111,
				1, 0,
				false, 0,
				false, 0,
				-1111,
				0,
				0,
				0,
				0
		);
		setParams();
	}
	
	/**
	 * Order matters: the x range is computed from entityRect.width only after setPlanetSize has
	 * set the width, giving x in [200, 520 - width). For a 150-wide planet, nextInt(170) yields
	 * 200..369. The last call reapplies the sprite cell for the current entitySubType.
	 */
	private void setParams() {
		setPlanetSize(random.nextInt(INVADERS_ENTITY_PLANET_SIZES));
		int x = random.nextInt(320 - (int)entityRect.width) + 200;
		int y = random.nextInt(10) + 600;
		setEntityXY(x, y);
		setEntitySubType(entitySubType);
	}
	
	@Override
	public Entity reinitialize(
			EntityFactory _entityFactory,
			BoardController _boardController,
			int[] _vars)
	{
		// Restores direction 270 and speed 1 and draws a fresh size and position, so a
		// reinitialized planet does not keep its previous layout.
		Invaders_EntityPlanet self = (Invaders_EntityPlanet)super.reinitialize(_entityFactory, _boardController, _vars);
		if (self != null) {
			self.setEntityDirection(270);
			self.setEntitySpeed(1);
			setParams();
		}
		return self;
	}
	
	/**
	 * Every cell is 150×150. Subtypes 1 to 9 map to fixed cells, and any other value, including 0,
	 * maps to the default cell. For subtype 3 the location is x = 4×150 + 124 = 724 and y = 4×150
	 * + 124 = 724; the default gives 574, 424. The superclass call comes last, after the sprite
	 * geometry is set.
	 */
	@Override
	public void setEntitySubType(int _entitySubType) {
		setSpriteImageWidth(INVADERS_ENTITY_PLANET_SPRITE_WIDTH);
		setSpriteImageHeight(INVADERS_ENTITY_PLANET_SPRITE_HEIGHT);
		switch(_entitySubType) {
		case 1:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 4) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 2) + 124);
			break;
		case 2:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 4) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 3) + 124);
			break;
		case 3:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 4) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 4) + 124);
			break;
		case 4:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 4) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 5) + 124);
			break;
		case 5:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 5) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 1) + 124);
			break;
		case 6:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 5) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 2) + 124);
			break;
		case 7:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 5) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 3) + 124);
			break;
		case 8:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 5) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 4) + 124);
			break;
		case 9:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 5) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 5) + 124);
			break;
		default:
			setSpriteImageLocationX(INVADERS_ENTITY_PLANET_SPRITE_X + (INVADERS_ENTITY_PLANET_SPRITE_WIDTH * 3) + 124);
			setSpriteImageLocationY(INVADERS_ENTITY_PLANET_SPRITE_Y + (INVADERS_ENTITY_PLANET_SPRITE_HEIGHT * 2) + 124);
			break;
		}
		super.setEntitySubType(_entitySubType);
	}
	
	/**
	 * Maps size 0..4 to a square of 150, 125, 100, 75 or 50 pixels and to a move delay of 0, 0, 1,
	 * 2 or 3. Any other value falls into the 50-pixel, delay-3 branch, so smaller planets step
	 * less often.
	 */
	public void setPlanetSize(int _planetSize) {
		planetSize = _planetSize;
		int dim;
		if (_planetSize == 0) {
			dim = 150;
		}
		else if (_planetSize == 1) {
			dim = 125;
		}
		else if (_planetSize == 2) {
			dim = 100;
		}
		else if (_planetSize == 3) {
			dim = 75;
		}
		else {
			dim = 50;
		}
		setEntityWidth(dim);
		setEntityHeight(dim);
		if (_planetSize == 0) {
			setMoveDelay(0);
		}
		else if (_planetSize == 1) {
			setMoveDelay(0);
		}
		else if (_planetSize == 2) {
			setMoveDelay(1);
		}
		else if (_planetSize == 3) {
			setMoveDelay(2);
		}
		else {
			setMoveDelay(3);
		}
	}
	
	// Drifts against the background scroll, faster while the main craft moves fast
	@Override
	public QRect getLocationOnMoveWithRect(QRect _rect,
			int _direction,
			int _speed)
	{
		int bgDirection = Invaders_Entity.getDirectionOfMovement();
		// The factor is 3 only when the craft speed is exactly 8, 2 for any other speed above 2,
		// and otherwise 1. With no main entity it stays 1.
		int speedFactor = 1;
		Entity craft = boardController.getMainEntity();
		if (craft != null) {
			int craftSpeed = craft.getEntitySpeed();
			if (craftSpeed == 8) {
				speedFactor = 3;
			}
			else if (craftSpeed > 2) {
				speedFactor = 2;
			}
		}
		// Works in two passes: first it shifts by speedFactor opposite the background direction,
		// then it moves by the planet's own direction and speed from that shifted rect.
		QRect backgroundRect = super.getLocationOnMoveWithoutMovementWithRect(_rect, QDirection.oppositeWithDirection(bgDirection), speedFactor);
		QRect movedRect = super.getLocationOnMoveWithoutMovementWithRect(backgroundRect, _direction, _speed);
		// The intermediate rect is not returned, so it goes back through QRect.release, and only
		// movedRect reaches the caller.
		QRect.release(backgroundRect);
		return movedRect;
	}
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		_properties.put("moveDelay", String.valueOf(getMoveDelay()));
		_properties.put("moveDelayCount", String.valueOf(getMoveDelayCount()));
		_properties.put("planetSize", String.valueOf(getPlanetSize()));
	}
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		// Each key is optional. planetSize is applied last, and setPlanetSize also resets width,
		// height and moveDelay from its table, so when planetSize is present its table value
		// replaces the stored moveDelay.
		super.deserializeWithProperties(_properties);
		String propertyValue;
		propertyValue = _properties.get("moveDelay");
		if (propertyValue != null) {
			setMoveDelay(Integer.parseInt(propertyValue));
		}
		propertyValue = _properties.get("moveDelayCount");
		if (propertyValue != null) {
			setMoveDelayCount(Integer.parseInt(propertyValue));
		}
		propertyValue = _properties.get("planetSize");
		if (propertyValue != null) {
			setPlanetSize(Integer.parseInt(propertyValue));
		}
	}
	
	@Override
	public void move() {
		// The post-increment compares the old count. With moveDelay 0 the planet steps on every
		// second call, and with moveDelay 3 on every fifth, so it moves once every moveDelay + 2
		// calls.
		if (moveDelayCount++ > moveDelay) {
			moveDelayCount = 0;
			super.move();
		}
	}
	
	/**
	 * Empty and without a super call, so impacts leave a planet unchanged.
	 */
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
	}
	
	/**
	 * Both getters return the stored sprite fields directly in place of the superclass getters.
	 */
	@Override
	public int getSpriteImageLocationX() {
		return spriteImageLocationX;
	}
	
	@Override
	public int getSpriteImageLocationY() {
		return spriteImageLocationY;
	}
}
