/*
 * Sets up an asteroid entity with a random type (0-4), size (0-2), start delay and speed. From the
 * size and type it derives the collision rect, the sprite size and the sprite sheet x offset, and
 * it picks a random start position. The constructor and reinitialize run the same steps, so a
 * reused entity comes back with fresh random values. move holds the asteroid still until
 * initMoveDelay runs out. After that, getLocationOnMoveWithRect adds a small random sideways step
 * each time its call counter passes shiftDelay. The six custom fields round-trip as decimal
 * strings through the property map.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Invaders_EntityAsteroid extends Invaders_Entity {
	
	// Sprite
	public static final int INVADERS_ENTITY_ASTEROID_SPRITE_X					= 0;
	public static final int INVADERS_ENTITY_ASTEROID_SPRITE_Y					= 958;

	// Size
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_0						= 0;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_1						= 1;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_2						= 2;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_AMOUNT				= 3;
	
	// Type
	public static final int INVADERS_ENTITY_ASTEROID_TYPE_0						= 0;
	public static final int INVADERS_ENTITY_ASTEROID_TYPE_1						= 1;
	public static final int INVADERS_ENTITY_ASTEROID_TYPE_2						= 2;
	public static final int INVADERS_ENTITY_ASTEROID_TYPE_3						= 3;
	public static final int INVADERS_ENTITY_ASTEROID_TYPE_4						= 4;
	public static final int INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT				= 5;
	
	/**
	 * These widths feed the sprite x offset and the rect that setTheRect sets. Size 0 takes 5 *
	 * 36 = 180 px of the sheet and size 1 takes 5 * 24 = 120 px.
	 */
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_0_HEIGHT				= 36;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_0_WIDTH				= 36;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_0_SPEED				= 1;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_1_HEIGHT				= 24;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_1_WIDTH				= 24;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_1_SPEED				= 2;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_2_HEIGHT				= 18;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_2_WIDTH				= 18;
	public static final int INVADERS_ENTITY_ASTEROID_SIZE_2_SPEED				= 3;
	
	/**
	 * Used as a nextInt bound, so the start delay ranges from 0 to 29 moves.
	 */
	public static final int INVADERS_ENTITY_ASTEROID_INIT_MOVE_DELAY_MAX		= 30;
	
	public static final int INVADERS_ENTITY_ASTEROID_SHIFT_AMOUNT_DEFAULT		= 1;
	/**
	 * The counter is pre-incremented and must exceed this delay, so a delay of 3 shifts on every
	 * fourth call of getLocationOnMoveWithRect.
	 */
	public static final int INVADERS_ENTITY_ASTEROID_SHIFT_DELAY_DEFAULT		= 3;
	
	/**
	 * nextInt(MAX - MIN) + MIN never reaches MAX, so speeds run from 2 to 7.
	 */
	public static final int INVADERS_ENTITY_ASTEROID_SPEED_MIN					= 2;
	public static final int INVADERS_ENTITY_ASTEROID_SPEED_MAX					= 8;
	
	// Custom Properties
	protected int asteroidType; // 0-4
	protected int asteroidSize; // 0-2
	
	protected int initMoveDelay; // Moves to skip before starting to move
	protected int shiftDelay; // Shift every x moves.
	/**
	 * Counts getLocationOnMoveWithRect calls since the last shift; it is reset to 0 on each shift
	 * and on construction or reinitialize.
	 */
	protected int shiftDelayCount;
	/**
	 * With the default of 1 the offset is one of -1, 0 or 1.
	 */
	protected int shiftAmount; // -x to x
	
	
	
	
	public int getShiftDelayCount() {
		return shiftDelayCount;
	}
	public void setShiftDelayCount(int shiftDelayCount) {
		this.shiftDelayCount = shiftDelayCount;
	}
	public int getAsteroidType() {
		return asteroidType;
	}
	public void setAsteroidType(int asteroidType) {
		this.asteroidType = asteroidType;
	}
	public int getAsteroidSize() {
		return asteroidSize;
	}
	public void setAsteroidSize(int asteroidSize) {
		this.asteroidSize = asteroidSize;
	}
	public int getInitMoveDelay() {
		return initMoveDelay;
	}
	public void setInitMoveDelay(int initMoveDelay) {
		this.initMoveDelay = initMoveDelay;
	}
	public int getShiftAmount() {
		return shiftAmount;
	}
	public void setShiftAmount(int shiftAmount) {
		this.shiftAmount = shiftAmount;
	}
	public int getShiftDelay() {
		return shiftDelay;
	}
	public void setShiftDelay(int shiftDelay) {
		this.shiftDelay = shiftDelay;
	}
	
	
	

	/**
	 * Picks type 0-4, size 0-2 and start delay 0-29 at random, and uses the default shift amount
	 * and shift delay.
	 */
	public Invaders_EntityAsteroid(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, random.nextInt(INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT), random.nextInt(INVADERS_ENTITY_ASTEROID_SIZE_AMOUNT), random.nextInt(INVADERS_ENTITY_ASTEROID_INIT_MOVE_DELAY_MAX), INVADERS_ENTITY_ASTEROID_SHIFT_AMOUNT_DEFAULT, INVADERS_ENTITY_ASTEROID_SHIFT_DELAY_DEFAULT);
	}

	/**
	 * The 1x1 rect passed to the superclass is only a placeholder, and setTheRect replaces it with
	 * the size-based rect at a random start position. setTheRect must run before the sprite offset
	 * is worked out, because that step reads entityRect.width.
	 */
	public Invaders_EntityAsteroid(EntityFactory _entityFactory, BoardController _boardController, int _asteroidType, int _asteroidSize, int _initMoveDelay, int _shiftAmount, int _shiftDelay) {
		super(_entityFactory,_boardController, 7, 2, QRect.take(0, 0, 1, 1), 270, null, random.nextInt(INVADERS_ENTITY_ASTEROID_SPEED_MAX - INVADERS_ENTITY_ASTEROID_SPEED_MIN) + INVADERS_ENTITY_ASTEROID_SPEED_MIN, -1111, 0, false, false, 0, 0, -1, 0,
				20, 1, -1111, -1111, -1111, true, 1, 1, 0, INVADERS_ENTITY_ASTEROID_SPRITE_Y, true, 0.99f, 0, false, 0, 0.99f, 0, 1, 0, false, 0, false, 0, -1111, 0, 0, 0, 0);
		
		setTheRect(_asteroidSize);
		
		setAsteroidType(_asteroidType);
		setAsteroidSize(_asteroidSize);
		setInitMoveDelay(_initMoveDelay);
		setShiftAmount(_shiftAmount);
		setShiftDelay(_shiftDelay);
		setShiftDelayCount(0);
		
		// Skip past the sprite rows of all larger sizes
		int x = 0;
		if (_asteroidSize >= INVADERS_ENTITY_ASTEROID_SIZE_1) {
			x += INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT * INVADERS_ENTITY_ASTEROID_SIZE_0_WIDTH;
		}
		if (_asteroidSize >= INVADERS_ENTITY_ASTEROID_SIZE_2) {
			x += INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT * INVADERS_ENTITY_ASTEROID_SIZE_1_WIDTH;
		}
		// Within a size's row, each type sits one width further along. For example, size 2 and
		// type 3 give 180 + 120 + 18 * 3 = 354.
		x = (int)(x + (entityRect.width * _asteroidType));
		setSpriteImageLocationX(x);
		
	}
	
	/**
	 * Runs the constructor's randomizing steps again on the entity that super.reinitialize
	 * returns, then applies an optional start location taken from _vars.
	 */
	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		Invaders_EntityAsteroid self = (Invaders_EntityAsteroid)super.reinitialize(_entityFactory,_boardController, _vars);
		
		// A null from super.reinitialize is passed back with nothing changed.
		if (self != null) {
			self.setEntityDirection(270);
			self.setEntitySpeed(random.nextInt(INVADERS_ENTITY_ASTEROID_SPEED_MAX - INVADERS_ENTITY_ASTEROID_SPEED_MIN) + INVADERS_ENTITY_ASTEROID_SPEED_MIN);
			
			// Size is drawn once and kept in a local so that setTheRect and setAsteroidSize get
			// the same value.
			int _asteroidSize = random.nextInt(INVADERS_ENTITY_ASTEROID_SIZE_AMOUNT);
			self.setTheRect(_asteroidSize);
			
			self.setAsteroidType(random.nextInt(INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT));
			self.setAsteroidSize(_asteroidSize);
			self.setInitMoveDelay(random.nextInt(INVADERS_ENTITY_ASTEROID_INIT_MOVE_DELAY_MAX));
			self.setShiftAmount(INVADERS_ENTITY_ASTEROID_SHIFT_AMOUNT_DEFAULT);
			self.setShiftDelay(INVADERS_ENTITY_ASTEROID_SHIFT_DELAY_DEFAULT);
			self.setShiftDelayCount(0);
			
			// Skip past the sprite rows of all larger sizes
			int x = 0;
			if (asteroidSize >= INVADERS_ENTITY_ASTEROID_SIZE_1) {
				x += INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT * INVADERS_ENTITY_ASTEROID_SIZE_0_WIDTH;
			}
			if (asteroidSize >= INVADERS_ENTITY_ASTEROID_SIZE_2) {
				x += INVADERS_ENTITY_ASTEROID_TYPE_AMOUNT * INVADERS_ENTITY_ASTEROID_SIZE_1_WIDTH;
			}
			x = (int)(x + (entityRect.width * asteroidType));
			self.setSpriteImageLocationX(x);
			
			// Index 0 is x and index 1 is y. A missing index or -1 keeps the random position
			// setTheRect chose, so {250} moves only x and leaves y in 600-699.
			int _locationX = (_vars.length > 0) ? _vars[0] : -1;
			int _locationY = (_vars.length > 1) ? _vars[1] : -1;
			
			if (_locationX != -1) {
				self.setEntityX(_locationX);
			}
			if (_locationY != -1) {
				self.setEntityY(_locationY);
			}
			
		}
		
		return self;
	}
	
	/**
	 * Any size other than 1 or 2, including out-of-range values, falls to the size-0 dimensions of
	 * 36 by 36. The sprite is sized to match. The rect is placed with x from 200 to 519 - w and y
	 * from 600 to 699, so for size 0 x runs from 200 to 483.
	 */
	private void setTheRect(int _asteroidSize) {
		
		int w; int h;
		
		switch (_asteroidSize) {
			case INVADERS_ENTITY_ASTEROID_SIZE_1 : w = INVADERS_ENTITY_ASTEROID_SIZE_1_WIDTH; h = INVADERS_ENTITY_ASTEROID_SIZE_1_HEIGHT; break;
			case INVADERS_ENTITY_ASTEROID_SIZE_2: w = INVADERS_ENTITY_ASTEROID_SIZE_2_WIDTH; h = INVADERS_ENTITY_ASTEROID_SIZE_2_HEIGHT; break;
			default: w = INVADERS_ENTITY_ASTEROID_SIZE_0_WIDTH; h = INVADERS_ENTITY_ASTEROID_SIZE_0_HEIGHT; break;
		}
		
		setSpriteImageWidth(w);
		setSpriteImageHeight(h);
		
		setEntityRect(QRect.take(random.nextInt(320 - w) + 200, random.nextInt(100) + 600, w, h));
	}
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		_properties.put("asteroidType", 	String.valueOf(this.getAsteroidType()));
		_properties.put("asteroidSize", 	String.valueOf(this.getAsteroidSize()));
		_properties.put("initMoveDelay",	String.valueOf(this.getInitMoveDelay()));
		_properties.put("shiftAmount", 		String.valueOf(this.getShiftAmount()));
		_properties.put("shiftDelay", 		String.valueOf(this.getShiftDelay()));
		_properties.put("shiftDelayCount", 	String.valueOf(this.getShiftDelayCount()));
	}
	
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		
		String key = "asteroidType";
		String str = _properties.get(key);
		if (str != null) {
			this.setAsteroidType(Integer.parseInt(str));
		}
		
		key = "asteroidSize";
		str = _properties.get(key);
		if (str != null) {
			this.setAsteroidSize(Integer.parseInt(str));
		}
		
		key = "initMoveDelay";
		str = _properties.get(key);
		if (str != null) {
			this.setInitMoveDelay(Integer.parseInt(str));
		}
		
		key = "shiftAmount";
		str = _properties.get(key);
		if (str != null) {
			this.setShiftAmount(Integer.parseInt(str));
		}
		
		key = "shiftDelay";
		str = _properties.get(key);
		if (str != null) {
			this.setShiftDelay(Integer.parseInt(str));
		}
		
		key = "shiftDelayCount";
		str = _properties.get(key);
		if (str != null) {
			this.setShiftDelayCount(Integer.parseInt(str));
		}
	}
	
	/**
	 * Asteroids take no action of their own when an impact is reported.
	 */
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
	}
	
	/**
	 * While initMoveDelay is positive, each call uses up one unit and returns without moving, so a
	 * delay of 5 skips the first five calls. Only construction or reinitialize sets a new delay.
	 */
	@Override
	public void move() {
		if (this.initMoveDelay > 0) {
			this.initMoveDelay -= 1;
			return;
		}
		
		super.move();
	}
	
	/**
	 * When the pre-incremented counter passes shiftDelay, it resets and a random x offset from
	 * -shiftAmount to shiftAmount is added, passed through forceEntityOnBoardX with the rect
	 * width. Otherwise the superclass location is returned as is. With delay 3 and amount 1, calls
	 * 1-3 are plain and call 4 shifts by -1, 0 or 1.
	 */
	@Override
	public QRect getLocationOnMoveWithRect (QRect _rect, int _direction, int _speed) {
		
		QRect movedRect;
		if (++shiftDelayCount > shiftDelay) {
			shiftDelayCount = 0;
			
			movedRect = super.getLocationOnMoveWithRect(_rect, _direction, _speed);
			
			// nextInt(2a + 1) - a gives a value from -a to a inclusive. An amount of 0 always
			// gives 0, and a negative amount makes the bound below 1, so nextInt throws.
			float x = random.nextInt(((shiftAmount * 2) + 1)) - shiftAmount;
			x = forceEntityOnBoardX(movedRect.x + x, movedRect.width);
			
			QRect shiftedRect = QRect.take(x, movedRect.y, movedRect.width, movedRect.height);
			// movedRect is released once copied; only shiftedRect goes back to the caller.
			QRect.release(movedRect);
			movedRect = shiftedRect;
		} else {
			movedRect = super.getLocationOnMoveWithRect(_rect, _direction, _speed);
		}
		
		return movedRect;
	}
	
	/**
	 * Takes no argument and returns the stored sprite x offset set by the constructor or
	 * reinitialize; it overloads the one-argument setter used above.
	 */
	public int setSpriteImageLocationX() {
		return spriteImageLocationX;
	}
	
	/**
	 * Returns the stored sprite y offset in the same way.
	 */
	public int setSpriteImageLocationY() {
		return spriteImageLocationY;
	}

}
