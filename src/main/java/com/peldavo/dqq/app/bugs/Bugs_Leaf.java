/*
 * A drifting leaf entity placed past the right side of the board at a random height. After a
 * random wait it follows a fixed direction path while drifting left, turning its sprite and
 * changing speed with the current direction. Every few moves it shrinks by 2 pixels around its
 * centre. Once it is 60 wide, or on any impact, it lands: a time to live of 30 is started, and
 * this drives its fading alpha. The constructor and reinitialize apply the same randomized setup,
 * and serialization stores the extra delays and counters so a saved leaf resumes where it was.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;
import java.util.Random;

public class Bugs_Leaf extends EntityImpl {

	/**
	 * Leaf sprites sit in one row at y 913 of the sprite image, 110 by 110 each. The setup picks
	 * one of six columns: x 0, 110, 220, 330, 440 or 550.
	 */
	public static final int ENTITY_TYPE_BUGS_LEAF_SPRITE_X = 0;
	public static final int ENTITY_TYPE_BUGS_LEAF_SPRITE_Y = 913;
	public static final int ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH = 110;
	public static final int ENTITY_TYPE_BUGS_LEAF_SPRITE_HEIGHT = 110;
	
	/**
	 * Time to live given when the leaf lands; a time to live of -1 marks a leaf that has not
	 * landed yet.
	 */
	public static final int ENTITY_TYPE_BUGS_LEAF_TIME_TO_LIVE = 30;
	
	public static final int ENTITY_TYPE_BUGS_LEAF_WIDTH_START = ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH;
	/**
	 * Shrinking stops at 60: from 110 in steps of 2, that is 25 shrinks before the next size step
	 * lands the leaf.
	 */
	public static final int ENTITY_TYPE_BUGS_LEAF_WIDTH_END = 60;
	public static final int ENTITY_TYPE_BUGS_LEAF_HEIGHT_START = ENTITY_TYPE_BUGS_LEAF_SPRITE_HEIGHT;
	public static final int ENTITY_TYPE_BUGS_LEAF_HEIGHT_END = 60;
	
	/**
	 * Exclusive bound for the random wait before the leaf gets a speed, so the wait is 0 to 199
	 * render calls.
	 */
	public static final int ENTITY_TYPE_BUGS_LEAF_MOVE_DELAY_MAX = 200;
	
	/**
	 * Size delay is drawn as nextInt(10 - 5) + 5, giving 5 to 9; the max itself is never picked.
	 */
	public static final int ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MIN = 5;
	public static final int ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MAX = 10;
	
	private static final Random random = new Random();
	
	/**
	 * Direction path handed to the superclass. After the leading 82: it lists directions from 181
	 * through 240 up to 300, then from 179 through 120 down to 60. move() maps these directions to
	 * rotation and speed.
	 */
	private static final String DIR_PATH = new StringBuilder()
		.append("82:181,181,240,241,242,243,244,245,246,247,248,249,250,252,254,256,258,260,263,265,268,270,272,275,278,280,282,284,286,288,290,291,292,293,294,295,296,297,298,299,300,")
		.append("179,179,120,119,118,117,116,115,114,113,112,111,110,108,106,104,102,100,98,95,92,90,88,85,82,80,78,76,74,72,70,69,68,67,66,65,64,63,62,61,60")
		.toString();
	
	/**
	 * When true the sprite is turned an extra 180 degrees; picked at random in the constructor and
	 * in reinitialize.
	 */
	private boolean entityReversed;
	/**
	 * move() counts sizeDelayCount up and shrinks once it exceeds sizeDelay, then resets it, so a
	 * delay of 5 shrinks on every sixth move.
	 */
	private int sizeDelay;
	private int sizeDelayCount;
	/**
	 * render() counts moveDelayCount up to moveDelay and then gives the leaf speed 1, a single
	 * time.
	 */
	private int moveDelay;
	private int moveDelayCount;
	
	public boolean isEntityReversed() {
		return entityReversed;
	}

	public void setEntityReversed(boolean entityReversed) {
		this.entityReversed = entityReversed;
	}

	public int getSizeDelay() {
		return sizeDelay;
	}

	public void setSizeDelay(int sizeDelay) {
		this.sizeDelay = sizeDelay;
	}

	public int getSizeDelayCount() {
		return sizeDelayCount;
	}

	public void setSizeDelayCount(int sizeDelayCount) {
		this.sizeDelayCount = sizeDelayCount;
	}

	public int getMoveDelay() {
		return moveDelay;
	}

	public void setMoveDelay(int moveDelay) {
		this.moveDelay = moveDelay;
	}

	public int getMoveDelayCount() {
		return moveDelayCount;
	}

	public void setMoveDelayCount(int moveDelayCount) {
		this.moveDelayCount = moveDelayCount;
	}

	public Bugs_Leaf(EntityFactory _entityFactory, BoardController _boardController) 
	{
		// x is board width plus header size, past the right side; y is random from 0 to board
		// height minus 1. Speed starts at 0 until render() ends the move delay. Edge destroy
		// values of 1 feed isPositionInvalid.
		super(_entityFactory,
				_boardController,
				59, 										// type
				6, 											// interactive
				QRect.take(
						_boardController.configBoardWidth + _boardController.configGameHeaderSize, 
						random.nextInt(_boardController.configBoardHeight), 
						ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH, 
						ENTITY_TYPE_BUGS_LEAF_SPRITE_HEIGHT), 	// rect
				180, 	 									// direction
				DIR_PATH, 									// direction path
				0, 											// speed -- set in move (1, 2, 3, 5...)
				-1111, 										// subType
				0,  										// category
				false, 										// to win
				false, 										// to live
				0, 											// buffer width
				0,  										// buffer height
				-1, 										// time to live
				0, 											// time to live warning
				1, 											// edge destroy x
				1,  										// edge destroy y
				-1111,										// indicate stuck delay
				-1111, 										// indicate stuck tries
				-1111, 										// color
				true, 										// sprite image, do display
				ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH, 		// sprite image width
				ENTITY_TYPE_BUGS_LEAF_SPRITE_HEIGHT, 		// sprite image height
				(random.nextInt(6) * ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH) + ENTITY_TYPE_BUGS_LEAF_SPRITE_X, 
															// sprite image x
				ENTITY_TYPE_BUGS_LEAF_SPRITE_Y, 			// sprite image y
				true,										// sprite image has alpha
				0.99f, 										// sprite image alpha
				0,											// sprite image expand rate
				false, 										// sprite image do fade
				0, 											// sprite image do fade delay
				0, 											// sprite image alpha minimum
				0, 											// sprite image rotation
				1,											// sprite image frame count
				0, 											// sprite frame index increment delay
				false,										// frame index decrement
				0, 											// points for no health
				false, 										// points for no health, do show
				0, 											// points for impact with main entity
				-1111, 										// health
				0, 											// health max
				0, 											// health rejuvenate amount
				0, 											// health rejuvenate delay
				0); 										// health impact to main entity
		
		// Path index delay 2 and the random fields are set after the super call, using the same
		// ranges as reinitialize.
		this.setEntityDirectionPathIndexDelay(2);
		this.setEntityReversed(random.nextInt(2) == 0);
		this.setSizeDelay(random.nextInt(ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MAX - ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MIN) + ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MIN);
		this.setMoveDelay(random.nextInt(ENTITY_TYPE_BUGS_LEAF_MOVE_DELAY_MAX));
	}
	
	@Override
	public Entity reinitialize(
			EntityFactory _entityFactory,
			BoardController _boardController,
			int[] _vars) {
		
		Bugs_Leaf self = (Bugs_Leaf) super.reinitialize(_entityFactory, _boardController, _vars);
		// Only a non-null result gets the leaf settings. These repeat the constructor's placement
		// and randomization, so a reused instance gets a fresh height, sprite column, orientation
		// and delays, and both counters are cleared.
		if (self != null) {
			
			// -- set self properties
			self.setEntityRect(QRect.take(
					_boardController.configBoardWidth + _boardController.configGameHeaderSize, 
					random.nextInt(_boardController.configBoardHeight), 
					ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH, 
					ENTITY_TYPE_BUGS_LEAF_SPRITE_HEIGHT));
			self.setEntityDirection(180);
			self.setEntityDirectionPath(DIR_PATH);
			self.setEntitySpeed(0);
			self.setEntitySubType(-1111);
			// Back to -1 so that leafLanded will start the countdown again.
			self.setEntityTimeToLive(-1, 0);
			
			self.setSpriteImageLocationX((random.nextInt(6) * ENTITY_TYPE_BUGS_LEAF_SPRITE_WIDTH) + ENTITY_TYPE_BUGS_LEAF_SPRITE_X);
			
			self.setEntityReversed(random.nextInt(2) == 0);
			self.setSizeDelay(random.nextInt(ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MAX - ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MIN) + ENTITY_TYPE_BUGS_LEAF_SIZE_DELAY_MIN);
			self.setSizeDelayCount(0);
			self.setMoveDelay(random.nextInt(ENTITY_TYPE_BUGS_LEAF_MOVE_DELAY_MAX));
			self.setMoveDelayCount(0);
			
			self.setEntityDirectionPathIndexDelay(2);
		}
		
		return self;
	}
	
	public void serializeWithProperties(Map<String, String> _properties) {
	
		// After the superclass values, the boolean is written as 1 or 0 and the delays and
		// counters as plain ints.
		super.serializeWithProperties(_properties);
		// -- add values from super
		
		_properties.put("entityReversed", String.valueOf(this.isEntityReversed() ? 1 : 0));
		_properties.put("sizeDelay", String.valueOf(this.getSizeDelay()));
		_properties.put("sizeDelayCount", String.valueOf(this.getSizeDelayCount()));
		_properties.put("moveDelay", String.valueOf(this.getMoveDelay()));
		_properties.put("moveDelayCount", String.valueOf(this.getMoveDelayCount()));
	}
	
	public void deserializeWithProperties(Map<String, String> _properties) {
		
		super.deserializeWithProperties(_properties);
		// -- set values from super
		
		String entityReversedValue = _properties.get("entityReversed");
		// Each key is optional: a missing key leaves the field unchanged, and a non-numeric value
		// makes Integer.parseInt throw.
		if (entityReversedValue != null) {
			this.setEntityReversed(Integer.parseInt(entityReversedValue) == 1);
		}
		String sizeDelayValue = _properties.get("sizeDelay");
		if (sizeDelayValue != null) {
			this.setSizeDelay(Integer.parseInt(sizeDelayValue));
		}
		String sizeDelayCountValue = _properties.get("sizeDelayCount");
		if (sizeDelayCountValue != null) {
			this.setSizeDelayCount(Integer.parseInt(sizeDelayCountValue));
		}
		String moveDelayValue = _properties.get("moveDelay");
		if (moveDelayValue != null) {
			this.setMoveDelay(Integer.parseInt(moveDelayValue));
		}
		String moveDelayCountValue = _properties.get("moveDelayCount");
		if (moveDelayCountValue != null) {
			this.setMoveDelayCount(Integer.parseInt(moveDelayCountValue));
		}
	}

	@Override
	public void render() {
		
		// When the count reaches moveDelay, speed is set to 1 and the count moves past the delay,
		// so neither branch runs again. E.g. moveDelay 3 sets the speed on the fourth render call,
		// and moveDelay 0 sets it on the first.
		if (this.moveDelayCount == this.moveDelay) {
			this.moveDelayCount += 1;
			this.setEntitySpeed(1);
		}
		else if (this.moveDelayCount < this.moveDelay) {
			this.moveDelayCount += 1;
		}
		
		super.render();
	}
	
	@Override
	public void move() {
		
		// The path's starting directions 181 and 179 get fixed rotations of 330 and 390. Any other
		// direction rotates by direction minus 90, plus 180 when QDirection reports it as
		// southward.
		if (this.entityDirection == 181) {
			this.setSpriteImageRotation(330);
		}
		else if (this.entityDirection == 179) {
			this.setSpriteImageRotation(390);
		}
		else {
			this.setSpriteImageRotation(this.entityDirection - 90);
			if (QDirection.isMovingSouth(this.entityDirection)) {
				this.setSpriteImageRotation(this.getSpriteImageRotation() + 180);
			}
		}
		
		// Speed is 1 at 181 and 179, climbs through 2, 3 and 5 to a peak of 7 at 270 and at 90,
		// and falls back to 2 near 300 and 60. E.g. 255 and 285 both give 3. Directions no branch
		// covers, such as 180, 120 or 60, keep the current speed.
		if (this.entityDirection == 181) {
			this.setEntitySpeed(1);
		}
		else if ((this.entityDirection >= 240) && (this.entityDirection < 250)) {
			this.setEntitySpeed(2);
		}
		else if ((this.entityDirection >= 250) && (this.entityDirection < 260)) {
			this.setEntitySpeed(3);
		}
		else if ((this.entityDirection >= 260) && (this.entityDirection < 270)) {
			this.setEntitySpeed(5);
		}
		else if (this.entityDirection == 270) {
			this.setEntitySpeed(7);
		}
		else if ((this.entityDirection > 270) && (this.entityDirection <= 280)) {
			this.setEntitySpeed(5);
		}
		else if ((this.entityDirection > 280) && (this.entityDirection <= 290)) {
			this.setEntitySpeed(3);
		}
		else if ((this.entityDirection > 290) && (this.entityDirection <= 300)) {
			this.setEntitySpeed(2);
		}
		else if (this.entityDirection == 179) {
			this.setEntitySpeed(1);
		}
		else if ((this.entityDirection >= 110) && (this.entityDirection < 120)) {
			this.setEntitySpeed(2);
		}
		else if ((this.entityDirection >= 100) && (this.entityDirection < 110)) {
			this.setEntitySpeed(3);
		}
		else if ((this.entityDirection > 90) && (this.entityDirection < 100)) {
			this.setEntitySpeed(5);
		}
		else if (this.entityDirection == 90) {
			this.setEntitySpeed(7);
		}
		else if ((this.entityDirection > 80) && (this.entityDirection <= 90)) {
			this.setEntitySpeed(5);
		}
		else if ((this.entityDirection > 70) && (this.entityDirection <= 80)) {
			this.setEntitySpeed(3);
		}
		else if ((this.entityDirection > 60) && (this.entityDirection <= 70)) {
			this.setEntitySpeed(2);
		}
		
		// Reversed leaves get an extra 180 on top of whichever rotation was chosen above.
		if (this.entityReversed) {
			this.setSpriteImageRotation(this.getSpriteImageRotation() + 180);
		}
		
		// super.move() runs with the speed and rotation just set; the size step follows it.
		super.move();

		// -- update size
		this.sizeDelayCount += 1;
		// Each shrink takes 2 off width and height and moves x and y by 1, keeping the leaf
		// centred. Once width is 60 or less, each later size step calls leafLanded instead.
		if (this.sizeDelayCount > this.sizeDelay) {
			
			this.sizeDelayCount = 0;
			if (this.entityRect.width > ENTITY_TYPE_BUGS_LEAF_WIDTH_END) {
				this.entityRect.width -= 2;
				this.entityRect.x += 1;
				this.entityRect.height -= 2;
				this.entityRect.y += 1;
			}
			else {
				this.leafLanded();
			}
		}
	}
	
	@Override
	public void impactWithRect(QRect _rect, Entity _entity) {
		// Any impact lands the leaf, whatever the rect or entity.
		this.leafLanded();
	}
	
	public void leafLanded() {
		// Starts the countdown only once; later calls see a time to live other than -1 and do
		// nothing.
		if (this.entityTimeToLive == -1) {
			this.setEntityTimeToLive(ENTITY_TYPE_BUGS_LEAF_TIME_TO_LIVE, 0);
		}
	}
	
	@Override
	public float imageAlphaValue() {
		// Alpha is 0.99 before landing. After landing it is the ratio of remaining to initial time
		// to live, e.g. 15 of 30 gives 0.5.
		return (this.entityTimeToLive == -1) ? 0.99f : ((float)this.entityTimeToLive / (float)this.entityTimeToLiveWhenCreated);
	}
	
	@Override
	public boolean isPositionInvalid() {
		// Only the left edge is checked on x, so the start position past the right side is not
		// invalid. On y both top and bottom are checked, the bottom limit being board height minus
		// rect height minus the margin. A margin of 0 turns off the check for that axis.
		return (((this.entityBoardEdgeDestroyX >  0) && (this.entityRect.x < this.entityBoardEdgeDestroyX)) ||
				((this.entityBoardEdgeDestroyY >  0) && ((this.entityRect.y < this.entityBoardEdgeDestroyY) || (this.entityRect.y > (this.boardHeight - this.entityRect.height - this.entityBoardEdgeDestroyY)))));
	}
	
	@Override
	public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
		
		QRect newLocation;
		// While not fading, every step moves 1 to the left, and at 181 and 179 that is the only
		// movement. While fading, the rect stays in place.
		if (!this.spriteImageDoFade) {
			if ((_direction == 181) || (_direction == 179)) {
				newLocation = QRect.take(_rect);
			}
			else {
				newLocation = super.getLocationOnMoveWithRect(_rect, _direction, _speed);
			}
			newLocation.x -= 1;
		}
		else {
			newLocation = QRect.take(_rect);
		}
		
		return newLocation;
	}
	
	public int getSpriteImageLocationX() {
		return this.spriteImageLocationX;
	}
	
	public int getSpriteImageLocationY() {
		return this.spriteImageLocationY;
	}
	
	/**
	 * Returns the coordinate unchanged, so these two methods apply no board clamping.
	 */
	public float forceEntityOnBoardX(float _x, float _width) {
		return _x;
	}
	
	public float forceEntityOnBoardY(float _y, float _height) {
		return _y;
	}
}
