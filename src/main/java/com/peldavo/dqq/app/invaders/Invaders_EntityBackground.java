/*
 * Drives a decor entity that steps forward only when a per-call counter passes a random moveDelay,
 * and the counter grows faster as the main entity's speed rises. Its start position is random: y
 * falls between 600 + height and 699, and x anywhere across the screen width. While the main
 * entity moves at speed 7 or more, each position update first slides the rect sideways against the
 * main entity's heading, then hands it to the superclass. reinitialize repeats the placement and
 * resets direction 270 and speed 1.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityBackground extends Invaders_Entity {

	/**
	 * Set at construction to a random value from _moveDelayMin to _moveDelayMax inclusive.
	 */
	protected int moveDelay;
	protected int moveDelayCount;
	/**
	 * Scales how much the main entity's speed above 2 speeds up moveDelayCount in move.
	 */
	protected int moveIncreaseFromCraftFactor;
	
	
	public int getMoveDelayCount() {
		return moveDelayCount;
	}
	public void setMoveDelayCount(int moveDelayCount) {
		this.moveDelayCount = moveDelayCount;
	}
	public int getMoveIncreaseFromCraftFactor() {
		return moveIncreaseFromCraftFactor;
	}
	public void setMoveIncreaseFromCraftFactor(int moveIncreaseFromCraftFactor) {
		this.moveIncreaseFromCraftFactor = moveIncreaseFromCraftFactor;
	}
	public int getMoveDelay() {
		return moveDelay;
	}
	public void setMoveDelay(int moveDelay) {
		this.moveDelay = moveDelay;
	}
	
	
	/**
	 * nextInt(100 - height) needs a positive bound, so an entity 100 or more high makes it throw.
	 * x is then set so the rect's centre falls between boardOffsetX and boardOffsetX + screen
	 * width - 1.
	 */
	public Invaders_EntityBackground(EntityFactory _entityFactory, BoardController _boardController, int _entityType, int _entitySubType, QRect _entityRect, int _spriteImageWidth, int _spriteImageHeight, int _spriteImageLocationX, int _spriteImageLocationY, boolean _spriteImageHasAlpha, float _spriteImageAlpha, int _moveDelayMin, int _moveDelayMax, int _moveIncreaseFromCraftFactor) {
		super(_entityFactory, _boardController, _entityType, 0, _entityRect.set(0.0f, (int)_entityRect.height + 600 + random.nextInt(100 - (int)_entityRect.height), _entityRect.width, _entityRect.height), 270, null, 1, _entitySubType, 0, false, false,
				0, 0, -1, 0, 20, 1, -1111, -1111, -1111, true, _spriteImageWidth, _spriteImageHeight, _spriteImageLocationX, _spriteImageLocationY, _spriteImageHasAlpha, _spriteImageAlpha,
				0, false, 0, 0.99f, -1111, 1, 0, false, 0, false, 0, -1111, 0, 0, 0, 0);
		
		entityRect.x = boardOffsetX - (entityRect.width / 2) + random.nextInt(_boardController.configScreenWidth);
		
		// Adding 1 to the span makes both ends reachable, so min 2 and max 5 give 2 to 5.
		this.setMoveDelay(random.nextInt(_moveDelayMax - _moveDelayMin + 1) + _moveDelayMin);
		this.setMoveIncreaseFromCraftFactor(_moveIncreaseFromCraftFactor);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {

		Invaders_EntityBackground self = (Invaders_EntityBackground)super.reinitialize(_entityFactory,_boardController, _vars);
		
		if (self != null) {
			self.setEntityRect(QRect.take(0.0f, (int)self.entityRect.height + 600 + random.nextInt(100 - (int)self.entityRect.height), self.entityRect.width, self.entityRect.height));
			self.setEntityDirection(270);
			self.setEntitySpeed(1);
			self.entityRect.x = boardOffsetX - (self.entityRect.width / 2) + random.nextInt(_boardController.configScreenWidth);
		}
		
		return self;
	}
	
	
	/**
	 * Takes a separate QRect from _rect to apply the shift to, and releases it once
	 * getLocationOnMoveWithoutMovementWithRect has built the rect that is returned.
	 */
	@Override
	public QRect getLocationOnMoveWithRect (QRect _rect, int _direction, int _speed) {
		
		QRect shiftedRect = QRect.take(_rect);
		Entity mainEntity = boardController.getMainEntity();
		if (mainEntity != null && mainEntity.getEntitySpeed() >= 7) {
			int dir = mainEntity.getEntityDirection();
			int xShift = 0;
			
			// The main entity's direction picks the shift: 0-24 gives -3, 25-39 gives -2, above
			// 215 gives -1, 156-215 gives 3, below -20 gives 2, and -20 to -6 gives 1. Directions
			// 40-155 and -5 to -1 leave x as it is, so direction 30 at speed 8 shifts by -2.
			if (dir >= 0 && dir < 25) {
				xShift = -3; // Moving to the right
			} else if (dir >= 0 && dir < 40) {
				xShift = -2;
			} else if (dir > 215) {
				xShift = -1;
			} else if (dir > 155) {
				xShift = 3;
			} else if (dir < -20) {
				xShift = 2;
			} else if (dir < -5) {
				xShift = 1;
			}
			
			if (xShift != 0) {
				shiftedRect.set(shiftedRect.x + xShift, shiftedRect.y, shiftedRect.width, shiftedRect.height);
			}
		}
		
		QRect rectMoved = super.getLocationOnMoveWithoutMovementWithRect(shiftedRect, _direction, _speed);
		QRect.release(shiftedRect);
		
		return rectMoved;
	}
	
	
	
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		// Saves the delay and its counter after the superclass entries.
		super.serializeWithProperties(_properties);
		_properties.put("moveDelay", String.valueOf(this.getMoveDelay()));
		_properties.put("moveDelayCount", String.valueOf(this.getMoveDelayCount()));
	}

	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		
		String key = "moveDelay";
		String str = _properties.get(key);
		if (str != null) {
			this.setMoveDelay(Integer.parseInt(str));
		}
		
		key = "moveDelayCount";
		str = _properties.get(key);
		if (str != null) {
			this.setMoveDelayCount(Integer.parseInt(str));
		}
	}
	
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
	}
	
	/**
	 * Adds 1 + (main speed - 2) * factor to the counter on each call, or just 1 with no main
	 * entity, and moves once the counter exceeds moveDelay, then resets it to 0. With speed 7,
	 * factor 2 and delay 30 the counter reads 11, 22, 33, so every third call moves. A speed under
	 * 2 with a positive factor lowers the step, and a step of 0 or less stops the counter rising.
	 */
	@Override
	public void move() {

		int additional = 1;
		Entity mainEntity = boardController.getMainEntity();
		if (mainEntity != null) {
			int tempSpeed = mainEntity.getEntitySpeed();
			additional += (tempSpeed - 2) * moveIncreaseFromCraftFactor;
		}
		this.moveDelayCount = this.moveDelayCount + additional;
		if (this.moveDelayCount > this.moveDelay) {
			moveDelayCount = 0;
			super.move();
		}
	}
	
	@Override
	public int getSpriteImageLocationX() {
		return spriteImageLocationX;
	}
	
	@Override
	public int getSpriteImageLocationY() {
		return spriteImageLocationY;
	}
	
}
