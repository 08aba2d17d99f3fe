/*
 * Short-lived debris for flowers and poop: a 1x1 rect placed at the given point, moving in the
 * given direction at speed 8 with a time to live of 18. assignType then sets the sprite and the
 * size from the flower or poop type. move lowers the speed by one after each step, so the piece
 * slows to rest. reinitialize sets the same fields from an int array so an existing instance can
 * be reused.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QRect;

/*
 *	Bugs_Debris  supports flower and poop debris
 */
public class Bugs_Debris extends EntityImpl {
		
	public static final int ENTITY_TYPE_BUGS_DEBRIS_SPEED						= 8;

	public static final int ENTITY_TYPE_BUGS_DEBRIS_TIME_TO_LIVE_DELAY			= 18;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_DEBRIS_DIMENSION		= 18;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_DEBRIS_DIMENSION		= 10;
	public static final int ENTITY_TYPE_BUGS_DEBRIS_SPEED_POOP = 10;

	public Bugs_Debris(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}
	
	public Bugs_Debris(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _type, int _subtype, int _degrees, int _direction) {
		// Zero degrees is passed on as -1111, the value used in several other slots, and any other
		// angle goes through unchanged.
		super(_entityFactory, _boardController,
			  4,
			  2,
			  QRect.take(_x, _y, 1, 1),
			  _direction,
			  null,
			  ENTITY_TYPE_BUGS_DEBRIS_SPEED,
			  -1111,
			  0,
			  false,
			  false,
			  0,
			  0,
			  ENTITY_TYPE_BUGS_DEBRIS_TIME_TO_LIVE_DELAY,
			  0,
			  0,
			  0,
			  -1111,
			  -1111,
			  -1111,
			  true,
			  0,
			  0,
			  0,
			  0,
			  true,
			  0.99f,
			  0,
			  true,
			  1,
			  0.0f,
			  _degrees == 0 ? -1111 : _degrees,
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
			  0
			);
		this.assignType(_type, _subtype);
	}
	
	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		Bugs_Debris self = (Bugs_Debris)super.reinitialize(_entityFactory, _boardController, _vars);
		if (self != null) {
			// Missing entries fall back by position: x and y to 0, type and subtype to -1111
			// (which matches no case in assignType), degrees to 0 and direction to 315.
			int _varsCount = _vars.length, x = (_varsCount > 0 ? _vars[0] : 0), y = (_varsCount > 1 ? _vars[1] : 0), type = (_varsCount > 2 ? _vars[2] : -1111), subType = (_varsCount > 3 ? _vars[3] : -1111), degrees = (_varsCount > 4 ? _vars[4] : 0), direction = (_varsCount > 5 ? _vars[5] : 315);
			self.setEntityRect(QRect.take(x, y, 1, 1));
			self.setEntityDirection(direction);
			// Speed is set before assignType so that the poop speed of 10 can override it.
			self.setEntitySpeed(ENTITY_TYPE_BUGS_DEBRIS_SPEED);
			self.setEntitySubType(subType);
			self.setEntityTimeToLive(ENTITY_TYPE_BUGS_DEBRIS_TIME_TO_LIVE_DELAY, 0);
			self.setSpriteImageRotation(degrees);
			self.assignType(type, subType);
		}
		return self;
	}

	@Override
	public void move() {
		super.move();
		// Starting from 8, eight moves bring the speed to 0, where it then stays.
		if (entitySpeed > 0) {
			entitySpeed--;
		}
	}
	
	public void assignType(int _type, int _subType) {
		switch (_type) {
			case Bugs_Defines.ENTITY_TYPE_BUGS_FLOWERSMALL:
			case Bugs_Defines.ENTITY_TYPE_BUGS_FLOWERMEDIUM:
				setSpriteImageLocationY(762);
				setSpriteImageWidth(ENTITY_TYPE_BUGS_FLOWERMEDIUM_DEBRIS_DIMENSION);
				setSpriteImageHeight(ENTITY_TYPE_BUGS_FLOWERMEDIUM_DEBRIS_DIMENSION);
				// A subtype other than the three flower colours leaves the sprite x as it was.
				if (_subType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_BLUE) {
					setSpriteImageLocationX(644);
				} else if (_subType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_PURPLE) {
					setSpriteImageLocationX(680);
				} else if (_subType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_YELLOW) {
					setSpriteImageLocationX(716);
				}
				// Small flowers keep the 18 by 18 sprite but take a 10 by 10 entity size.
				if (_type == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWERSMALL) {
					setEntityWidth(ENTITY_TYPE_BUGS_FLOWERSMALL_DEBRIS_DIMENSION);
					setEntityHeight(ENTITY_TYPE_BUGS_FLOWERSMALL_DEBRIS_DIMENSION);
				} else if (_type == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWERMEDIUM) {
					setEntityWidth(ENTITY_TYPE_BUGS_FLOWERMEDIUM_DEBRIS_DIMENSION);
					setEntityHeight(ENTITY_TYPE_BUGS_FLOWERMEDIUM_DEBRIS_DIMENSION);
				}
				break;
			case Bugs_Defines.ENTITY_TYPE_BUGS_POOP:
				setSpriteImageLocationX(762);
				setSpriteImageLocationY(726);
				setSpriteImageWidth(24);
				setSpriteImageHeight(24);
				setEntityWidth(24);
				setEntityHeight(24);
				setEntitySpeed(ENTITY_TYPE_BUGS_DEBRIS_SPEED_POOP);
				break;
		}
	}
	
}
