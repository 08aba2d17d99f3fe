/*
 * Runs one ball on the Blaster board. Each tick, move() counts stalled moves, ticks down
 * cooldowns, drops extra balls, speeds the ball up or eases it back down, and grows and shrinks
 * its rect while powerupType is 7. impactWithEntity picks a new direction from the type of entity
 * that was struck: ball-on-ball hits go through determineBallImpactWithInitiatorDirection, craft
 * hits use where the ball landed on the craft, and the other types use a plain reflection or grant
 * a powerup. The balls share state through boardController.gameLevelEntityData, which holds a
 * count under pulsatorCntKey and a cached brick list under "BRICKS_ON_MOVE_PASS". Instances are
 * reused through reinitialize, and serializeWithProperties and deserializeWithProperties
 * round-trip the per-ball fields as strings.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Balls are entity type 8: the constructor passes 8 to the base, and every spawn path calls
 * createWithEntityType(8). The number of balls is compared against
 * boardController.getEntityDefMax(8) before a duplicate is made.
 */
public class Blaster_EntityBall extends Blaster_Entity {

	public static final int ENTITY_TYPE_BLASTER_BALL_SPRITE_X = 894;
	public static final int ENTITY_TYPE_BLASTER_BALL_SPRITE_Y = 52;
	
	/**
	 * getSpriteImageLocationX and getSpriteImageLocationY use this alternate sprite position only
	 * when isFromCraftCannonBall is set and powerupType is 0.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_PURPLE_SPRITE_X = 964;
	public static final int ENTITY_TYPE_BLASTER_BALL_PURPLE_SPRITE_Y = 796;
	
	/**
	 * These sizes are also the base for getTransformRect, which adds up to 7 to each side, so a
	 * ball holding the pulsator powerup peaks at 17 by 17.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_WIDTH = 10;
	public static final int ENTITY_TYPE_BLASTER_BALL_HEIGHT = 10;
	
	/**
	 * This value is the number of moves between automatic speed steps when the ball has no
	 * powerup. speedDelay rises by one each move, and when it passes theSpeedDelay the speed goes
	 * up by 1. With 350, that is one step every 351 moves.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_SPEED_DELAY = 350;
	public static final int ENTITY_TYPE_BLASTER_BALL_SPEED_DELAY_VERSION3 = 450; // slower
	/**
	 * While slowDownBall is set, slowDownBallDelay must pass 4, so speed drops by 1 every 5th
	 * move. For example, from 9 down to the default of 4 takes 5 steps, which is 25 moves.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_SPEED_SLOWING_DELAY = 4;
	/**
	 * The speed ramp adds 1 whenever the speed is at most this value, so a ramping ball can step
	 * from 9 to 10.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_SPEED_MAX = 9;
	/**
	 * setEntitySpeed ignores any value below this. Speeds of 0 or 1 can only come from direct
	 * writes to entitySpeed, as in reinitialize and deserializeWithProperties.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_SPEED_MIN = 2;
	public static final int ENTITY_TYPE_BLASTER_BALL_SPEED_DEFAULT = 4;
	
	public static final int ENTITY_TYPE_BLASTER_BALL_PULSATOR_MAX = 5;

	/**
	 * The seam check in the type 3 bounce branch runs only while the board holds this many type 8
	 * entities or fewer.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_IGNORE_BAD_BRICK_BOUNCE_LIMIT = 12;
	
	/**
	 * STUCK_DELAY and STUCK_TRIES are passed to the base constructor. stuckWithIsFinalTry below
	 * gives the ball a random direction on every try except the final one.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_STUCK_DELAY = 6;
    public static final int ENTITY_TYPE_BLASTER_BALL_STUCK_TRIES = 10;
    
	/**
	 * setDuplicateDropBallsDelay() multiplies the ball cap by this. With a cap of 20, the ball
	 * gets 20 moves during which it tries to drop a new ball each move.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_DROP_BALL_DELAY = 1; // multiplier for the max ball count
	
	/**
	 * The duplicateBall2 cooldown in moves. It is given to both the source ball and the new ball,
	 * and move() counts it down by 1 per move.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_PULSATOR2_DELAY = 10; // duplicate ball 2 cooldown
	
	
	/**
	 * The number of moves per step of transformCount. Fifteen steps from 0 to 15 means the size
	 * animation lasts about 60 moves before the powerup is removed.
	 */
	public static final int ENTITY_TYPE_BLASTER_BALL_TRANSFORM_DELAY = 4;
	
	/**
	 * froozenOnCraft hides the ball from render() and, when it is turned on, also sets the base
	 * frozen flag. move() clears it directly once the ball has speed and is not frozen.
	 */
	private boolean slowDownBall, froozenOnCraft, isFromCraftCannonBall;
	private int	powerupType, slowDownBallDelay,
				transformCount, transformDelay, duplicateDropBallsDelay,
				ballHasNotMovedCount, duplicateBall2Delay,
				speedDelay, theSpeedDelay;
	/**
	 * alreadyHit is reset at the top of each move(). It is set by the first type 3 bounce, so a
	 * second type 3 contact in the same move does not flip the direction back.
	 */
	private boolean alreadyHit;
	/**
	 * This is the key in boardController.gameLevelEntityData whose string value counts the balls
	 * that currently hold powerupType 7. setPowerupPulsator and removePowerupPulsator keep that
	 * count.
	 */
	private String pulsatorCntKey = null;
	
	/**
	 * A scratch list reused by the ball-on-ball probe in impactWithEntity. It is cleared after
	 * every probe step so results from one step do not carry into the next.
	 */
	private List<Entity> collisionsArray = new ArrayList<Entity>();
	
	/**
	 * Builds a ball at the origin heading at 45 degrees with the default speed of 4.
	 */
	public Blaster_EntityBall(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0,0, 45, ENTITY_TYPE_BLASTER_BALL_SPEED_DEFAULT);
	}
	
	public Blaster_EntityBall(EntityFactory _entityFactory, BoardController _boardController,
							int _x, int _y, int _direction, int _speed) {
		super(_entityFactory, _boardController,
				8, 3,
				QRect.take(_x,_y,ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT), // rect
				_direction, null,
				_speed, -1111,
				5, false, true,
				0, 0, -1, -1, 0, 0,
				ENTITY_TYPE_BLASTER_BALL_STUCK_DELAY, ENTITY_TYPE_BLASTER_BALL_STUCK_TRIES, -1111, true,
				ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT, // sprite image width, height
				ENTITY_TYPE_BLASTER_BALL_SPRITE_X, ENTITY_TYPE_BLASTER_BALL_SPRITE_Y,  // sprite image location
				true, 0.99f, 0, false, 0, 0.99f, -1111, 0, 0, false, 0, false,
				0, -1111, 0, 0, 0, 0, false, -1111, -1111
		);
		setPowerupType(0);
		setPulsatorCntKey("PULSATOR_CNT_KEY");
		// The speed ramp interval depends on the game namespace: "Blaster3" gets 450 moves per
		// step, and every other namespace gets 350.
		setTheSpeedDelay(this.boardController.configGameNamespace.equals("Blaster3") ? ENTITY_TYPE_BLASTER_BALL_SPEED_DELAY_VERSION3 : ENTITY_TYPE_BLASTER_BALL_SPEED_DELAY);
	}
	
	/**
	 * Prepares a pooled ball for reuse. _vars may be shorter than four: missing entries default to
	 * x 0, y 0, a random angle and speed 4. For example, {100, 50} puts the ball at (100, 50) with
	 * a random direction and speed 4. pulsatorCntKey and theSpeedDelay keep the values they
	 * already had.
	 */
	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int _vars[]) {
		
		super.reinitialize(_entityFactory, _boardController, _vars);
		
		int 
			_varsCount = _vars.length,
			_x = _varsCount > 0 ? _vars[0] : 0, 
			_y = _varsCount > 1 ? _vars[1] : 0,
			_dir = _varsCount > 2 ? _vars[2] : QDirection.getAngleRandom(),
			speed = _varsCount > 3 ? _vars[3] : ENTITY_TYPE_BLASTER_BALL_SPEED_DEFAULT;
		
		setEntityRect(QRect.take(_x,_y,ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT));
        setEntityDirection(_dir);
        setEntityToWin(false);
        setEntityToLive(true);
        setEntityTimeToLive(-1, -1);
        setSlowDownBall(false);
		setSpeedDelay(0);
        setAlreadyHit(false);
        setSlowDownBallDelay(0);
        setTransformCount(0);
        setTransformDelay(0);
        setDuplicateDropBallsDelay(0);
        // Passing false here also clears the base frozen flag if it is set, so a reused ball does
        // not start out frozen.
        setFroozenOnCraft(false);
        setFromCraftCannonBall(false);
        setBallHasNotMovedCount(0);
        setDuplicateBall2Delay(0);
        setPowerupType(0);
        // The speed is written to the field directly instead of through setEntitySpeed, so speeds
        // below 2 are accepted here. A speed of 0 makes move() wait until the path ahead is clear
        // before it restarts the ball.
        entitySpeed = speed;
        
        return this;
	}

	public int getPowerupType() {
		return powerupType;
	}

	public void setPowerupType(int powerupType) {
		this.powerupType = powerupType;
	}

	public boolean isSlowDownBall() {
		return slowDownBall;
	}
	

	public void setSlowDownBall(boolean slowDownBall) {
		this.slowDownBall = slowDownBall;
	}
	
	public int getSpeedDelay() {
		return speedDelay;
	}

	public void setSpeedDelay(int speedDelay) {
		this.speedDelay = speedDelay;
	}

	public boolean isAlreadyHit() {
		return alreadyHit;
	}
	
	public void setAlreadyHit(boolean alreadyHit) {
		this.alreadyHit = alreadyHit;
	}

	public int getSlowDownBallDelay() {
		return slowDownBallDelay;
	}

	public void setSlowDownBallDelay(int slowDownBallDelay) {
		this.slowDownBallDelay = slowDownBallDelay;
	}

	public int getTransformCount() {
		return transformCount;
	}

	public void setTransformCount(int transformCount) {
		this.transformCount = transformCount;
	}

	public int getTransformDelay() {
		return transformDelay;
	}

	public void setTransformDelay(int transformDelay) {
		this.transformDelay = transformDelay;
	}

	public int getDuplicateDropBallsDelay() {
		return duplicateDropBallsDelay;
	}

	public void setDuplicateDropBallsDelay(int duplicateDropBallsDelay) {
		this.duplicateDropBallsDelay = duplicateDropBallsDelay;
	}

	public boolean isFroozenOnCraft() {
		return froozenOnCraft;
	}

	public boolean isFromCraftCannonBall() {
		return isFromCraftCannonBall;
	}

	public void setFromCraftCannonBall(boolean isFromCraftCannonBall) {
		this.isFromCraftCannonBall = isFromCraftCannonBall;
	}

	public int getBallHasNotMovedCount() {
		return ballHasNotMovedCount;
	}

	public void setBallHasNotMovedCount(int ballHasNotMovedCount) {
		this.ballHasNotMovedCount = ballHasNotMovedCount;
	}

	public int getTheSpeedDelay() {
		return theSpeedDelay;
	}

	public void setTheSpeedDelay(int theSpeedDelay) {
		this.theSpeedDelay = theSpeedDelay;
	}

	public int getDuplicateBall2Delay() {
		return duplicateBall2Delay;
	}

	public void setDuplicateBall2Delay(int duplicateBall2Delay) {
		this.duplicateBall2Delay = duplicateBall2Delay;
	}

	public String getPulsatorCntKey() {
		return pulsatorCntKey;
	}

	public void setPulsatorCntKey(String pulsatorCntKey) {
		this.pulsatorCntKey = pulsatorCntKey;
	}

	/**
	 * Values below 2 are dropped silently; for example, setEntitySpeed(1) leaves the speed as it
	 * was. An accepted value also resets slowDownBallDelay, so a running slow-down starts its
	 * 5-move wait again.
	 */
	@Override
	public void setEntitySpeed(int _entitySpeed) {
		if (_entitySpeed >= ENTITY_TYPE_BLASTER_BALL_SPEED_MIN) {
			entitySpeed = _entitySpeed;
			slowDownBallDelay = 0;
		}
	}
	
	/**
	 * Booleans are written as "1" or "0" and ints in decimal. Each key must match the one read in
	 * deserializeWithProperties, or that field is not restored.
	 */
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		_properties.put("slowDownBall", String.valueOf(isSlowDownBall() ? 1 : 0));
		_properties.put("powerupType", String.valueOf(getPowerupType()));
		_properties.put("speedDelay", String.valueOf(getSpeedDelay()));
		_properties.put("alreadyHit", String.valueOf(isAlreadyHit() ? 1 : 0));
		_properties.put("slowDownBallDelay", String.valueOf(getSlowDownBallDelay()));
		_properties.put("transformCount", String.valueOf(getTransformCount()));
		_properties.put("transformDelay", String.valueOf(getTransformDelay()));
		_properties.put("duplicateDropBallsDelay", String.valueOf(getDuplicateDropBallsDelay()));
		_properties.put("froozenOnCraft", String.valueOf(isFroozenOnCraft() ? 1 : 0));
		_properties.put("ballHasNotMovedCount", String.valueOf(getBallHasNotMovedCount()));
		_properties.put("isFromCraftCannonBall", String.valueOf(isFromCraftCannonBall() ? 1 : 0));
		_properties.put("theSpeedDelay", String.valueOf(getTheSpeedDelay()));
		_properties.put("duplicateBall2Delay", String.valueOf(getDuplicateBall2Delay()));
	}
	
	/**
	 * Each key is optional, and a missing key leaves the current value in place. A value that is
	 * present but not numeric makes Integer.valueOf throw NumberFormatException partway through,
	 * after the earlier fields are already set.
	 */
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		String buffer = null;
		if ((buffer = _properties.get("slowDownBall")) != null)
			setSlowDownBall(Integer.valueOf(buffer) == 1);
		if ((buffer = _properties.get("powerupType")) != null)
			setPowerupType(Integer.valueOf(buffer));
		if ((buffer = _properties.get("speedDelay")) != null)
			setSpeedDelay(Integer.valueOf(buffer));
		if ((buffer = _properties.get("alreadyHit")) != null)
			setAlreadyHit(Integer.valueOf(buffer) == 1);
		if ((buffer = _properties.get("slowDownBallDelay")) != null)
			setSlowDownBallDelay(Integer.valueOf(buffer));
		if ((buffer = _properties.get("transformCount")) != null)
			setTransformCount(Integer.valueOf(buffer));
		if ((buffer = _properties.get("transformDelay")) != null)
			setTransformDelay(Integer.valueOf(buffer));
		if ((buffer = _properties.get("duplicateDropBallsDelay")) != null)
			setDuplicateDropBallsDelay(Integer.valueOf(buffer));
		// froozenOnCraft is restored before ballHasNotMovedCount, so the stored stall count is the
		// value left at the end.
		if ((buffer = _properties.get("froozenOnCraft")) != null)
			setFroozenOnCraft(Integer.valueOf(buffer) == 1);
		if ((buffer = _properties.get("ballHasNotMovedCount")) != null)
			setBallHasNotMovedCount(Integer.valueOf(buffer));
		if ((buffer = _properties.get("isFromCraftCannonBall")) != null)
			setFromCraftCannonBall(Integer.valueOf(buffer) == 1);
		if ((buffer = _properties.get("theSpeedDelay")) != null)
			setTheSpeedDelay(Integer.valueOf(buffer));
		if ((buffer = _properties.get("duplicateBall2Delay")) != null)
			setDuplicateBall2Delay(Integer.valueOf(buffer));
		// entitySpeed is assigned directly, so a saved speed of 0 or 1 is restored instead of
		// being rejected by setEntitySpeed.
		if (_properties.get("entitySpeed") != null)
			entitySpeed = Integer.valueOf(_properties.get("entitySpeed"));

		// A ball frozen on a craft gets its old location set to a copy of its current rect, so the
		// two match right after loading.
		if (isFroozenOnCraft())
			setEntityRectOldLocation(QRect.take(getEntityRect()));
	}
	
	/**
	 * Turning this on also freezes the entity in the base class. Turning it off unfreezes the base
	 * only if it is frozen, so unfrozen balls are not touched.
	 */
	public void setFroozenOnCraft(boolean _froozenOnCraft) {
		froozenOnCraft = _froozenOnCraft;
		if (_froozenOnCraft) {
			setEntityFroozen(true);
		}
		else if (entityFroozen) {
			setEntityFroozen(false);
		}
	}
	
	/**
	 * Every freeze or unfreeze through this overload starts the stall counter in move() again from
	 * 0.
	 */
	@Override
	public void setEntityFroozen(boolean _froozen, int _delay) {
		setBallHasNotMovedCount(0);
		super.setEntityFroozen(_froozen, _delay);
	}

	/**
	 * The order of steps matters. The stall check compares the rect with the old location before
	 * the base moves the ball. alreadyHit is cleared before super.move() so that impacts during
	 * this move can bounce once. The later checks read the rect as super.move() left it.
	 */
	@Override
	public void move() {
		
		// If the ball has speed but its rect still equals its old location, the stall count rises.
		// Past twice configBoardFroozenEntityDelayMax the ball is destroyed; for example, with a
		// maximum of 100 it is destroyed on the 201st unmoved move in a row.
		if (QRect.RectEqualToRect(entityRect, entityRectOldLocation)) {
			if (entitySpeed > 0) {
				setBallHasNotMovedCount(ballHasNotMovedCount + 1);
				if (ballHasNotMovedCount > boardController.configBoardFroozenEntityDelayMax * 2) {
					destroyEntityWithExplode(true, true, 90, 0);
				}
			}			
		}
		else {
			setBallHasNotMovedCount(0);
		}
		
		// duplicate ball 2
		if (duplicateBall2Delay > 0)
			setDuplicateBall2Delay(duplicateBall2Delay - 1);
		
		alreadyHit = false;
		
		super.move();
		
		// A ball whose y reaches 0 or less plays sound 106 and is destroyed with its burst aimed
		// at 90.
		if (entityRect.y <= 0) {
			boardController.playSoundWithId(106);
			destroyEntityWithExplode(true, true, 90, 0);
		}
		else if (!isEntityFroozen()) {
			// A ball at speed 0 probes 2 units ahead in its current direction. If nothing collides
			// there, it restarts at the default speed and is marked to live again. The probe rect
			// is handed back with QRect.release either way.
			if (entitySpeed == 0) {
				QRect r = getLocationOnMoveWithRect(entityRect, entityDirection, 2);
				if (!this.boardController.isCollisionWithLocation(r, this)) {
					setEntitySpeed(ENTITY_TYPE_BLASTER_BALL_SPEED_DEFAULT);
					entityToLive = true;
				}
				QRect.release(r);
			}
			else {
				
				// The field is cleared without the setter, so the base frozen flag is left as it
				// is.
				froozenOnCraft = false;
				
				// Each move with a positive counter uses up one attempt. The new ball is placed
				// one ball size diagonally behind the direction of travel; for example, a ball
				// moving south-west drops one at x + width, y + height. If the direction matches
				// none of the four quadrant checks, x and y stay 0.
				if (duplicateDropBallsDelay > 0 ) {
					
					duplicateDropBallsDelay--;
					
					float x = 0, y = 0;
					
					if (QDirection.isMovingSouthWest(entityDirection)) {
						x = entityRect.x + entityRect.width;
						y = entityRect.y + entityRect.height;
					}
					else if (QDirection.isMovingSouthEast(entityDirection)) {
						x = entityRect.x - entityRect.width;
						y = entityRect.y + entityRect.height;
					}
					else if (QDirection.isMovingNorthWest(entityDirection)) {
						x = entityRect.x + entityRect.width;
						y = entityRect.y - entityRect.height;
					}
					else if (QDirection.isMovingNorthEast(entityDirection)) {
						x = entityRect.x - entityRect.width;
						y = entityRect.y - entityRect.height;
					}
					
					// The new ball is made only if its 10 by 10 spot is free and the factory
					// returns an entity. It gets a random angle and is frozen for
					// configBoardFroozenEntityStartBlinkDelay + 20, and a burst of color 3
					// particles marks the drop.
					if (!boardController.isCollisionWithLocation(QRect.use(x,y,ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT), null)) { 
						
						Entity ball = entityFactory.createWithEntityType(8);
						if (ball != null) {
							ball.setEntityX(x);
							ball.setEntityY(y);
							ball.setEntityDirection(QDirection.getAngleRandom());
							ball.setEntityFroozen(true, boardController.configBoardFroozenEntityStartBlinkDelay + 20);
							boardController.addEntity(ball);
							Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController,
									(int)(entityRect.x + entityRect.width / 2), (int)(entityRect.y + entityRect.height / 2),
									QDirection.getStandardRandom(), 3, 3);
						}
					}
				}
				
				// With no powerup, an active slow-down takes priority over the ramp. The slow-down
				// ends once the speed is 4 or less, and the ramp only runs while the ball has
				// speed.
				if (powerupType == 0) {
					if (slowDownBall) {
						// For example, at speed 7 with slowDownBall set, moves 5, 10 and 15 lower
						// the speed to 6, 5 and 4, and the flag clears on the step that reaches 4.
						if (++slowDownBallDelay > ENTITY_TYPE_BLASTER_BALL_SPEED_SLOWING_DELAY) {
							slowDownBallDelay = 0;
							if (entitySpeed <= ENTITY_TYPE_BLASTER_BALL_SPEED_DEFAULT) {
								slowDownBall = false;
							}
							else { 
								setEntitySpeed(getEntitySpeed() - 1);
								if (getEntitySpeed() <= ENTITY_TYPE_BLASTER_BALL_SPEED_DEFAULT)
									slowDownBall = false;
							}
						}
					}
					else if (entitySpeed > 0) {
						if (++speedDelay > theSpeedDelay) {
							speedDelay = 0;
							if (entitySpeed <= ENTITY_TYPE_BLASTER_BALL_SPEED_MAX) {
								setEntitySpeed(getEntitySpeed() + 1);
							}
						}
					}
				}
				else if (powerupType == 7) {
					setEntityRect(QRect.take(getTransformRect(transformCount)));
					if (++transformDelay >= ENTITY_TYPE_BLASTER_BALL_TRANSFORM_DELAY) {
						transformDelay = 0;
						if (transformCount > 11)
							slowDownBall = true;
						if (++transformCount >= 15)
							removePowerupPulsator();
					}
				}
			}
		}
	}
	
	/**
	 * On every try except the final one, the ball only gets a random angle. Only the final try
	 * goes to the base handling.
	 */
	@Override
	public void stuckWithIsFinalTry(boolean _isFinalTry) {
		if (_isFinalTry) {
			super.stuckWithIsFinalTry(_isFinalTry);
		}
		else {
			entityDirection = QDirection.getAngleRandom();
		}
	}
	
	/**
	 * Raises the shared count only when the ball did not already have powerupType 7, so repeated
	 * hits on one ball add 1 just once. The animation then restarts from step 0 at speed 9. A
	 * missing count is read as 0, and a value that is not numeric makes parseInt throw.
	 */
	public void setPowerupPulsator() {
        
        String val = (String)boardController.gameLevelEntityData.get(pulsatorCntKey);
        int i = val == null ? 0 : Integer.parseInt(val);
        if (powerupType != 7)
        	boardController.gameLevelEntityData.put(pulsatorCntKey, String.valueOf(i+1));
        
		powerupType = 7;
        transformCount = 0;
        transformDelay = 0;
        setEntitySpeed(ENTITY_TYPE_BLASTER_BALL_SPEED_MAX);
	}

	/**
	 * Lowers the shared count only if this ball held powerupType 7 and the key exists. The type is
	 * set back to 0 in every case, so calling this twice lowers the count once.
	 */
	public void removePowerupPulsator() {
		if (powerupType == 7) {
			String val = (String)boardController.gameLevelEntityData.get(pulsatorCntKey);
			if (val != null)
				boardController.gameLevelEntityData.put(pulsatorCntKey, String.valueOf(Integer.parseInt(val) - 1));
		}
		powerupType = 0;
	}
	
	/**
	 * Sets the drop-ball budget to the ball cap times 1. move() spends one unit of it per move.
	 */
	public void setDuplicateDropBallsDelay() {
		duplicateDropBallsDelay = boardController.getEntityDefMax(8) * ENTITY_TYPE_BLASTER_BALL_DROP_BALL_DELAY;
	}
	
	/**
	 * Runs the response for each entity type. A frozen ball touching a type 11 craft is handled
	 * first, even on later impacts. Every other response needs _firstImpact, and all of them
	 * except type 13 also need this ball to be the originator.
	 */
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		
		int sideHit = _sideHit, eType = _entity.getEntityType();
		
		// a froozen ball touched by the craft is released,
		// unless the craft has transform type 4 or 11
		if (eType == 11 && entityFroozen) {
			Blaster_EntityCraft craft = (Blaster_EntityCraft)_entity;
			if (craft.getTransformType() != 4 &&
					craft.getTransformType() != 11)
				setEntityFroozen(false, 0);
		}
		else if (_firstImpact) {
		
			// A type 13 entity destroys the ball whether or not the ball was the originator, with
			// sound 106 and the burst aimed at 270.
			if (eType == 13) {
				boardController.playSoundWithId(106);
				destroyEntityWithExplode(true, false, 270, 0);
			}
			else if (_originator) {
				
				// Steps this ball's projected rect from speed 2 up to entitySpeed - 1 to find the
				// first step that overlaps _entity, then reads the hit side at that step. For
				// example, at speed 6 it probes steps 2, 3, 4 and 5. At speed 2 or less no probe
				// runs, and the reported _sideHit is used instead.
				if (_entity.getEntityType() == 8) {
					boolean unfoundCollision = true;
					int currentSpeed = 2;
					int maxChecksLeft = entitySpeed - currentSpeed;
					
					// run through all the entity speeds and find the exact match for impact
					// if we can't find a proper one, then we'll use the sideHit
					
					while (unfoundCollision && maxChecksLeft > 0) {
						QRect incrementalLocation = getLocationOnMoveWithRect(entityRect, entityDirection, currentSpeed);
						boolean isCollision = boardController.populateCollisionsWithArray(collisionsArray, incrementalLocation, 8, this);
						if (isCollision) {
							int
								i = 0,
								imax = collisionsArray.size();
							Entity ent;
							while (i < imax) {
								ent = collisionsArray.get(i);
								if (ent == _entity) {
									
									// get the side that we actually hit with the other ball using this rect
									int sideOfImpactWithReceiver = 
											boardController.getSideOfImpactWithReceiverWithEntity(this, incrementalLocation, 
									        	_entity.getEntityRect());
									
					                entityDirection = // set as the new direction 
					                        determineBallImpactWithInitiatorDirection(
					                                entityDirection,
					                                _entity.getEntityDirection(),
					                                sideOfImpactWithReceiver);
									unfoundCollision	= false;
									break;
								}
								i++;
							}
						}
						QRect.release(incrementalLocation);
						maxChecksLeft--;
						currentSpeed++;
						collisionsArray.clear();
					}
					
					if (unfoundCollision) {
		                entityDirection = // set as the new direction 
		                        determineBallImpactWithInitiatorDirection(
		                                entityDirection,
		                                _entity.getEntityDirection(),
		                                _sideHit);
					}
				}
				else if (eType == 11) { // if it's hit a craft...
					
					// A craft in its transformed state with transform type 4 or 11 catches the
					// ball when the ball's y is at or beyond craft.y + height. Any other craft of
					// transform type 7 or 14 grants the pulsator powerup. All remaining crafts
					// just play sound 100.
					Blaster_EntityCraft craft = (Blaster_EntityCraft) _entity;
					
					if (craft.getTransformState() == Blaster_EntityCraft.CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED
						&
						(craft.getTransformType() == 4 
						 || craft.getTransformType() == 11
						)) { 
						if (entityRect.y >= (craft.getEntityRect().y + craft.getEntityRect().height)) {
							setFroozenOnCraft(true);
						}
					}
					else {
						if (craft.getTransformType() == 7
							||
							craft.getTransformType() == 14
							) {
							// The pickup sound plays only when the ball gains the powerup fresh.
							// Transform type 14 also shakes the screen and tries duplicateBall2,
							// and makes a burst only if that call created a ball.
							if (powerupType == 0) {
								boardController.setPlaySoundOverridePerformanceFix();
								boardController.playSoundWithId(107);
							}
							setPowerupPulsator();
							if (craft.getTransformType() == 14) {
								boardController.screenShakeWithSize(6);
								if (duplicateBall2()) {
									Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController,
											(int)(entityRect.x + entityRect.width / 2), (int)(entityRect.y + entityRect.height / 2),
											90, 2, 2);
								}
							}
							
						}
						else {
							boardController.playSoundWithId(100);
						}
					}
						
					// A bounce off the craft needs side 90 and the ball at or beyond the edge of
					// the craft's old location. The new angle depends on where the ball's center
					// lands along the craft's width.
					if (_sideHit == 90 && entityRect.y >= (craft.getEntityRectOldLocation().y + craft.getEntityRectOldLocation().height)) {
						// With free angles, a ball moving east that lands in the first 15% of the
						// craft reverses. From 15% to 35% it gets an angle between 10 and 80,
						// flattened by the steepness of the incoming direction. From 35% to 65% it
						// reflects. Past that it gets the other angled formula. The westward
						// branch mirrors this with limits of 100 and 170.
						if (boardController.configGameUseFreeAngles) {
							float ballMidX = entityRect.x + entityRect.width / 2;
							float craftX = craft.getEntityRect().x;
							float craftWidth = craft.getEntityRect().width;
							if (QDirection.isMovingEast(entityDirection)) {
								if (ballMidX < craftX + 0.15f * craftWidth) 
									entityDirection = QDirection.oppositeWithDirection(entityDirection);
								else {
									// For example, with craftX 100, width 100, ballMidX 125 and
									// direction 330: the flattening is 45 - 30 = 15, and the new
									// direction is (int)(10 + 0.75 * 70 - 15) = 47, which is
									// inside the 10 to 80 clamp.
									if (ballMidX < craftX + 0.35f * craftWidth) {
										int flattenAngleBy = entityDirection > 315 ? 45 - (360 - entityDirection) : 0;
										entityDirection = (int)(10+((1f-((ballMidX - craftX) / craftWidth))*70) - flattenAngleBy);  // 10 degrees min,  80 degrees max 
									}
									else if (ballMidX < craftX + 0.65f * craftWidth)
										entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
									else {
										int flattenAngleBy = entityDirection < 315 ? (360 - entityDirection) - 45 : 0;
										entityDirection = (int)(10+((1f-((ballMidX - craftX) / craftWidth))*70) + flattenAngleBy);  // 10 degrees min,  80 degrees max 
									}
									if (entityDirection < 10) entityDirection = 10;
									else if (entityDirection > 80) entityDirection = 80;
								}
							}
							else {
								if (ballMidX > craftX + 0.85f * craftWidth) 
									entityDirection = QDirection.oppositeWithDirection(entityDirection);
								else {
									// For example, with craftX 100, width 100, ballMidX 175 and
									// direction 210: the flattening is 45 - 30 = 15, and the new
									// direction is (int)(100 + 0.25 * 70 + 15) = 132, which is
									// inside the 100 to 170 clamp.
									if (ballMidX > craftX + 0.65f * craftWidth) {
										int flattenAngleBy = entityDirection < 225 ? 45 - (entityDirection - 180) : 0;
										entityDirection = (int)(100+((1f-((ballMidX - craftX) / craftWidth))*70) + flattenAngleBy);  // 100 degrees min, 170 degrees max 
									} 
									else if (ballMidX > craftX + 0.35f * craftWidth)  
										entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
									else {
										int flattenAngleBy = entityDirection > 225 ? 45 - (270 - entityDirection) : 0;
										entityDirection = (int)(100+((1f-((ballMidX - craftX) / craftWidth))*70) - flattenAngleBy);  // 100 degrees min, 170 degrees max 
									}
									if (entityDirection < 100) entityDirection = 100;
									else if (entityDirection > 170) entityDirection = 170;
								}
							}
						}
						else {
							// base direction off of ball location on craft
							QRect rcraft;
							// With fixed angles, the craft is split at 10%, 30%, 70% and 90% of
							// its width. The outer zones give set angles such as 23 or 158, or a
							// reversal. The zones next to them map particular incoming angles to
							// set ones. The middle zone reflects the direction.
							int ballx = (int)(entityRect.x + entityRect.width / 2);
							rcraft = craft.getEntityRect();
							if (QDirection.isMovingEast(entityDirection)) {
								if (ballx > rcraft.x + 0.9 * rcraft.width)
									entityDirection = 23;
								else if (ballx > rcraft.x + 0.7 * rcraft.width)
									entityDirection = (entityDirection == 293) ? 45 : QDirection.reflectOnYAxisWithDirection(entityDirection);
								else if (ballx < rcraft.x + 0.1 * rcraft.width)
									entityDirection = QDirection.oppositeWithDirection(entityDirection);
								else if (ballx < rcraft.x + 0.3 * rcraft.width)
									entityDirection = (entityDirection == 338) ? 135 : (entityDirection == 315 ? 113 : 68);
								else
									entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
							}
							else {
								if (ballx > rcraft.x + 0.9 * rcraft.width)
									entityDirection = QDirection.oppositeWithDirection(entityDirection);
								else if (ballx > rcraft.x + 0.7 * rcraft.width) 
									entityDirection = (entityDirection == 203) ? 45 : (entityDirection == 225 ? 68 : 113);
								else if (ballx < rcraft.x + 0.1 * rcraft.width)
									entityDirection = 158;
								else if (ballx < rcraft.x + 0.3 * rcraft.width)
									entityDirection = (entityDirection == 248) ? 135 : QDirection.reflectOnYAxisWithDirection(entityDirection);
								else
									entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
							}
						}
					}
					else {
						// Contact that is not a bounce from side 90 destroys the ball unless the
						// side is 270. Its particle color follows the craft's transform type, and
						// the burst aims at 180 when the ball is left of the craft's middle and at
						// 0 otherwise.
						QRect rcraft = craft.getEntityRect();
						if (_sideHit != 270) {
							int craftTransformType = craft.getTransformType();
							if (craftTransformType == 0)
								setEntityExplodeParticleColor1(0);
							else if (craftTransformType == 4
									|| craftTransformType == 11) {
								setEntityExplodeParticleColor1(1);
								
							}
							else {
								setEntityExplodeParticleColor1(3);
							}
							boardController.playSoundWithId(106);
							destroyEntityWithExplode(true, false,
									(entityRect.x < rcraft.x + (rcraft.width / 2)) ? 180 : 0,
									0);
						}
					}
				}
				else if (eType == 6) {
					boardController.playSoundWithId(100);
					entityDirection = (sideHit != 90 && sideHit != 270)  
					  	? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);
				}
				else if (eType == 3) { // if it's hit a brick...
					// A pulsator ball destroys any type 3 entity that is not indestructible and
					// does not bounce. checkMoveEntityAnywayWithImpactedEntity lets it keep
					// moving. An indestructible one falls through to the normal bounce.
					if (powerupType != 0 && _entity.getHealth() != Blaster_Defines.HITS_INDESTRUCTIBLE) {
						if (powerupType == 7) {
							((Blaster_Entity)_entity).destroyEntityWithExplodeDirection(sideHit);
						}
					}
					else if (!alreadyHit) {
						alreadyHit = true; 
						boolean doDefaultBounce = true;
						// with few balls on the board, avoid a bad bounce off
						// the seam between two adjacent bricks
						if (this.entityFactory.countWithEntityType(8) <= ENTITY_TYPE_BLASTER_BALL_IGNORE_BAD_BRICK_BOUNCE_LIMIT) {
							List<Entity> bricksOnMovePassList;
							ArrayListHolder bricksOnMovePass = 
									((ArrayListHolder)boardController.gameLevelEntityData.get("BRICKS_ON_MOVE_PASS"));
							if (bricksOnMovePass == null) {
								bricksOnMovePass = new ArrayListHolder();
								List<Entity> bomp = bricksOnMovePass.getArrayList();
								List<Entity> array = boardController.getEntitiesWithInteractiveType(3);
								int 
									i = 0, imax = array.size();
								Entity entity;
								// look only for bricks of category 0
								while (i < imax) {
									entity = array.get(i);
									if (entity.getEntityCategory() == 0)
										bomp.add(entity);
									i++;
								}
								boardController.gameLevelEntityData.put("BRICKS_ON_MOVE_PASS", bricksOnMovePass);
							}
							bricksOnMovePassList  = bricksOnMovePass.getArrayList();
							
							// iterate through bricks
							QRect erect = _entity.getEntityRect();
							// For each of the four diagonal headings and the two sides that
							// heading can strike, the loop looks for a cached brick lying flush
							// against the struck one along that face. If one is found, the struck
							// face is treated as part of a continuous wall: the opposite
							// reflection axis replaces the default, and the default bounce is
							// skipped.
							if (QDirection.isMovingNorthWest(entityDirection)) {
								if (_sideHit == 270) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if ((erect.x + erect.width) == (er.x + er.width)
											&& erect.y == er.y + er.height ){
											entityDirection = QDirection.reflectOnXAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
								else if (_sideHit == 0) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if (erect.y == er.y
											&& (erect.x + erect.width) == er.x){
											entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}								
							}
							else if (QDirection.isMovingNorthEast(entityDirection)) {
								if (_sideHit == 270) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if (erect.x == er.x
											&& erect.y == er.y + er.height ){
											entityDirection = QDirection.reflectOnXAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
								else if (_sideHit == 180) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if (erect.y == er.y
											&& erect.x == er.x + er.width){
											entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
							}
							else if (QDirection.isMovingSouthWest(entityDirection)) {
								if (_sideHit == 90) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if ((erect.x + erect.width) == (er.x + er.width)
											&& (erect.y + erect.height) == er.y ){
											entityDirection = QDirection.reflectOnXAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
								else if (_sideHit == 0) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if ((erect.y + erect.height) == (er.y + er.height)
											&& (erect.x + erect.width) == er.x ){
											entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
							}
							else if (QDirection.isMovingSouthEast(entityDirection)) {
								if (_sideHit == 90) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if (erect.x == er.x
											&& (erect.y + erect.height) == er.y ){
											entityDirection = QDirection.reflectOnXAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
								else if (_sideHit == 180) {
									for (int i=0,imax=bricksOnMovePassList.size(); i<imax; i++) {
										QRect er = bricksOnMovePassList.get(i).getEntityRect();
										if ((erect.y + erect.height) == (er.y + er.height)
											&& erect.x == er.x + er.width){
											entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
											doDefaultBounce = false;
											break;
										}
									}
								}
							}
						}
						if (doDefaultBounce) 
							entityDirection = (sideHit != 90 && sideHit != 270)  
								  	? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);
					}
				}
				else if (eType == 4) {
					if (powerupType == 0) {
						entityDirection = (sideHit != 90 && sideHit != 270)  
						  	? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);
					}
				}
				else if (eType == 22) {
					
					entityDirection = (sideHit != 90 && sideHit != 270)  
						? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);
						
				}
				else if (eType == 23) {
					if (powerupType == 7) {
						// if the ball has the pulsator, destroy the entity
						_entity.destroyEntityWithExplode(true, false, 90, 0);
						boardController.playSoundWithId(130);
					}
					else {
						entityDirection = (sideHit != 90 && sideHit != 270)  
							? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);
						boardController.playSoundWithId(109);
					}
				}
				else if (eType == 9) {
					
					int color = _entity.getEntityColor();
				    
			        entityDirection = (sideHit != 90 && sideHit != 270)  
					  	? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);
					
			        // show a particle explosion
			        Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController,
							(int)(entityRect.x + entityRect.width / 2), (int)(entityRect.y + entityRect.height / 2),
							QDirection.getStandardRandom(), color, color);
			            
			        // act accordingly for various color types
                    if (color == 2) {
						boardController.playSoundWithId(107);
						setPowerupPulsator();
					}
                    else if (color == 4) {
 						boardController.setPlaySoundOverridePerformanceFix();
						boardController.playSoundWithId(108);
                        this.duplicateBall();
                    }
                    else if (color == 6) {
                    	boardController.setPlaySoundOverridePerformanceFix();
 						boardController.playSoundWithId(108);
 						duplicateBallWithIsFromCraftCannonBall(true);
 						setFromCraftCannonBall(true);
                    }
				}
				else if (eType == 10) {

                    // The burst uses color 2 while the pulsator powerup is held and color 3
                    // otherwise, and the bounce follows the usual side rule.
                    int color = powerupType == 7 ? 2 : 3;

                    entityDirection = (sideHit != 90 && sideHit != 270)  
					  	? QDirection.reflectOnXAxisWithDirection(entityDirection) : QDirection.reflectOnYAxisWithDirection(entityDirection);

			        // show a particle explosion
			        Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController,
							(int)(entityRect.x + entityRect.width / 2), (int)(entityRect.y + entityRect.height / 2),
							QDirection.getStandardRandom(), color, color);
				}
			}
		}


	}

	/**
	 * A ball frozen on a craft is not drawn through render(). renderRegardlessIfOnCraft draws it
	 * anyway.
	 */
	@Override
	public void render() {
		
		// don't render while froozen on a craft
		if (!isFroozenOnCraft())
			super.render();
	}


	public void renderRegardlessIfOnCraft() {
		super.render();
	}
	
	/**
	 * While powerupType is 7, _rect is ignored and the projection starts from the rect for the
	 * current transform step, so collision probes use the enlarged size. As a side effect, this
	 * also updates the sprite width and height.
	 */
	@Override
	public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
		
		if (powerupType == 7) 
		{
			return super.getLocationOnMoveWithRect(getTransformRect(transformCount), _direction, _speed);
		}
		else
		{
			return super.getLocationOnMoveWithRect(_rect, _direction, _speed);
		}
	}
	
	/**
	 * The size grows by 1 per step to 17 by 17 at step 7, then shrinks back to 10 by 10 at step
	 * 14. Step 0 and steps of 15 and above use the base size. The rect keeps the entity's x and y,
	 * so it grows away from that corner. The result comes from QRect.use, and move() stores a
	 * QRect.take copy of it.
	 */
	private QRect getTransformRect(int _count) {
		QRect temp;
		switch (_count) {
		case 1 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 1, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 1);
			break;
		case 2 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 2, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 2);
			break;
		case 3 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 3, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 3);
			break;
		case 4 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 4, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 4);
			break;
		case 5 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 5, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 5);
			break;
		case 6 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 6, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 6);
			break;
		case 7 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 7, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 7);
			break;
		case 8 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 6, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 6);
			break;
		case 9 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 5, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 5);
			break;
		case 10 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 4, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 4);
			break;
		case 11 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 3, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 3);
			break;
		case 12 :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 2, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 2);
			break;
		case 13:
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH + 1, ENTITY_TYPE_BLASTER_BALL_HEIGHT + 1);
			break;

		case 14:
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT);
			break;
		default :
			temp = QRect.use(entityRect.x, entityRect.y, ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT);
			break;
		}
		
		spriteImageWidth = (int)temp.width;
		spriteImageHeight = (int)temp.height;
		
		return temp;
		
	}
	
	/**
	 * The alternate sprite row is used only for a cannon ball with no powerup. Otherwise the base
	 * value is returned.
	 */
	@Override
	public int getSpriteImageLocationY() {
		return powerupType == 0  && isFromCraftCannonBall ? ENTITY_TYPE_BLASTER_BALL_PURPLE_SPRITE_Y : super.getSpriteImageLocationY();
	}
	
	/**
	 * While the pulsator powerup is held, the x position moves across to the frame for the current
	 * step. For example, step 3 adds 31, step 8 adds the largest offset of 101, and steps 0, 1 and
	 * 14 and above add 10.
	 */
	@Override
	public int getSpriteImageLocationX() {
		int x = (powerupType == 0  && isFromCraftCannonBall ? ENTITY_TYPE_BLASTER_BALL_PURPLE_SPRITE_X : super.getSpriteImageLocationX());
		if (powerupType == 7) {
			if (transformCount <= 1)
				x += 10;
			else if (transformCount == 2)
				x += 20;
			else if (transformCount == 3)
				x += 31;
			else if (transformCount == 4)
				x += 43;
			else if (transformCount == 5)
				x += 56;
			else if (transformCount == 6)
				x += 70;
			else if (transformCount == 7)
				x += 85;
			else if (transformCount == 8)
				x += 101;
			else if (transformCount == 9)
				x += 85;
			else if (transformCount == 10)
				x += 70;
			else if (transformCount == 11)
				x += 56;
			else if (transformCount == 12)
				x += 43;
			else if (transformCount == 13)
				x += 31;
			else if (transformCount >= 14)
				x += 10;
		}
		return x;
	}
	
	/**
	 * The color is chosen before removePowerupPulsator resets powerupType, so a pulsator ball
	 * still bursts in color 2. The base is called with explode false because the burst is already
	 * made here. A particle color left at -1111 is replaced by the computed one.
	 */
	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		
		// Clears the board's tracked entity when it is this ball, so the board does not keep
		// tracking a destroyed ball.
		if (this == boardController.getEntityToTrack())
			boardController.setEntityToTrack(null);
		
		int color = powerupType == 7 ? 2 : (isFromCraftCannonBall ? 6 
				: 3);
		
		if (_explode) {
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController,
					(int)(entityRect.x + entityRect.width / 2), (int)(entityRect.y + entityRect.height / 2),
					_direction, (entityExplodeParticleColor1 == -1111 ? color : entityExplodeParticleColor1), 
							(entityExplodeParticleColor2 == -1111 ? color : entityExplodeParticleColor2));
		}
		removePowerupPulsator();
		super.destroyEntityWithExplode(false, false, _direction, _points);
	}
	
	public void duplicateBall() {
		duplicateBallWithIsFromCraftCannonBall(false);
	}
	
	/**
	 * At the ball cap, only the max-balls message is shown. Otherwise a copy heading in the
	 * opposite direction is tried at four places in order: one ball width to the left, one to the
	 * right, one ball height below in y, then one above. The first free place wins, and if none is
	 * free no ball is made.
	 */
	public void duplicateBallWithIsFromCraftCannonBall(boolean _isFromCraftCannonBall) {
		
		if (entityFactory.countWithEntityType(8) >= boardController.getEntityDefMax(8))
        {
            Blaster_GameActionHandler gah = (Blaster_GameActionHandler) boardController.getGameActionHandler();
            if (gah != null)
            {
                gah.messageMaxBalls();
            }
        }
        else
        {
    		int dir = QDirection.oppositeWithDirection(entityDirection);
    		float
    			x = entityRect.x - entityRect.width,
    			y = entityRect.y;
    		
    		Blaster_EntityBall ball = (Blaster_EntityBall)addBallWithX(x, y, dir, this, false);
    		
    		if (ball == null) {
    			x = entityRect.x + entityRect.width;
    			ball = (Blaster_EntityBall)addBallWithX(x, y, dir, this, false);
    			if (ball == null) {
    				x = entityRect.x;
    				y = entityRect.y - entityRect.height;
    				ball = (Blaster_EntityBall)addBallWithX(x, y, dir, this, false);
    				if (ball == null) {
    					y = entityRect.y + entityRect.height;
    					ball = (Blaster_EntityBall)addBallWithX(x, y, dir, this, false);
    				}
    			}
    		}
    		
    	    if (_isFromCraftCannonBall && ball != null)
        	{
    	        ball.setFromCraftCannonBall(true);
        	}
        }
	}
	
	/**
	 * Does nothing while the cooldown runs, at the cap, without a main entity, or unless the
	 * ball's y is at or beyond craft.y + height. It tries up to five fixed offsets and angles,
	 * starting with angle 158 to the left, and stops at the first success. The new ball gets speed
	 * 6, both balls get the 10-move cooldown, and true is returned only when a ball was made.
	 */
	public boolean duplicateBall2() {
		
		boolean result = false;
		
		if (duplicateBall2Delay <= 0) {
			
			if (entityFactory.countWithEntityType(8) >= boardController.getEntityDefMax(8)) {
				Blaster_GameActionHandler gah = (Blaster_GameActionHandler) boardController.getGameActionHandler();
				if (gah != null) {
					gah.messageMaxBalls();
				}
			}
			else {

				Entity craft = boardController.getMainEntity();
			
				if (craft != null) {
					
					if (entityRect.y >= craft.getEntityRect().y + craft.getEntityRect().height) {
						
						int ballsCreated = 0;
						int ballsTries = 0;
			    		while (ballsCreated < 1 && ballsTries < 5) {
			    			Blaster_EntityBall b;
			    			int dir;
			    			float x, y;
			    			switch (ballsTries) {
			    				case 1:
			    					dir = 23;
					    			x = entityRect.x + entityRect.width;
					    			y = entityRect.y;
			    					break;
			    				case 2:
				    				dir = 113;
						    		x = entityRect.x;
					    			y = entityRect.y + entityRect.height;
			    					break;
			    				case 3:
			    					dir = 45;
					    			x = entityRect.x + entityRect.width;
					    			y = entityRect.y + entityRect.height;
			    					break;
			    				case 4:
			    					dir = 135;
					    			x = entityRect.x - entityRect.width;
					    			y = entityRect.y + entityRect.height;
			    					break;
			    				default:
			    					dir = 158;
					    			x = entityRect.x - entityRect.width;
					    			y = entityRect.y;
			    					break;
			    			}
			    			b = (Blaster_EntityBall)addBallWithX(x, y, dir, this, false);
				    		if (b != null) { 
				    			ballsCreated++;
				    			b.setEntitySpeed(6);
				    			setDuplicateBall2Delay(ENTITY_TYPE_BLASTER_BALL_PULSATOR2_DELAY);
				    			b.setDuplicateBall2Delay(ENTITY_TYPE_BLASTER_BALL_PULSATOR2_DELAY);
				    			result = true;
				    		}
				    		ballsTries++;
			    		}
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Returns null without creating anything when the 10 by 10 spot collides. It also returns null
	 * when the factory gives nothing. Only a created ball is added to the board.
	 */
	public Entity addBallWithX(float _x, float _y, int _direction, Entity _ball, boolean _forced) {
		Entity ball = null;
		if (!boardController.isCollisionWithLocation(QRect.use(_x,_y,ENTITY_TYPE_BLASTER_BALL_WIDTH, ENTITY_TYPE_BLASTER_BALL_HEIGHT), null)){

			ball = createBallWithX(_x, _y, _direction, _ball, _forced);
			
			if (ball != null)
				boardController.addEntity(ball);
		}
		return ball;
	}
	
	/**
	 * The new ball takes this source ball's speed through setEntitySpeed, so the minimum of 2
	 * applies. It copies the frozen state and frozen count only when the source is frozen and this
	 * ball is not frozen on a craft.
	 */
	public Entity createBallWithX(float _x, float _y, int _direction, Entity _ball, boolean _forced) {
		
		Entity ball = entityFactory.createWithEntityType(8, _forced);
		
		if (ball != null) {
			ball.setEntityX(_x);
			ball.setEntityY(_y);
			ball.setEntityDirection(_direction);
			ball.setEntitySpeed(_ball.getEntitySpeed());
			if (_ball.isEntityFroozen() && !froozenOnCraft) {
				ball.setEntityFroozen(true);
				ball.setEntityFroozenCount(_ball.getEntityFroozenCount());
			}
		}

		return ball;
	}
	
	/**
	 * Returns the new direction of the ball that started the collision. The choice depends on the
	 * quadrants of both balls and on the side that was hit: side 90 for south-moving initiators
	 * and side 270 for north-moving ones selects a Y-axis reflection, and any other side selects
	 * an X-axis reflection. For example, initiator 225, receiver 45 and side 90 gives
	 * reflectOnYAxisWithDirection(225).
	 */
	public int determineBallImpactWithInitiatorDirection(
			int _initiatorDirection, int _receiverDirection, int _receiverSideHit) {
		
		int 
			initiatorDir = _initiatorDirection,
			receiverDir = _receiverDirection,
			receiverSide = _receiverSideHit;
        
        // With free angles, any angle is sorted into a quadrant with QDirection's movement tests.
        if (boardController.configGameUseFreeAngles) {
            
            if (QDirection.isMovingSouthWest(initiatorDir)) {
                if (QDirection.isMovingNorthEast(receiverDir)) {
                    if (receiverSide == 90) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else {
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnXAxisWithDirection(receiverDir);
                    }
                }
                else if (QDirection.isMovingSouthEast(receiverDir)) {
                    if (receiverSide == 90)
                        initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else if (QDirection.isMovingSouthWest(receiverDir)) {
                    if (receiverSide == 90)
                        initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else {
                    if (receiverSide == 90) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else {
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                    }
                }
            }
            else if (QDirection.isMovingSouthEast(initiatorDir)) {
                if (QDirection.isMovingNorthEast(receiverDir)) {
                    if (receiverSide == 90) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else if (QDirection.isMovingSouthEast(receiverDir)) {
                    if (receiverSide == 90)
                        initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else if (QDirection.isMovingSouthWest(receiverDir)) {
                    if (receiverSide == 90)
                        initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else {
                    if (receiverSide == 90) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else {
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnXAxisWithDirection(receiverDir);
                    }
                }
            }
            else if (QDirection.isMovingNorthWest(initiatorDir)) {
                if (QDirection.isMovingNorthEast(receiverDir)) {
                    if (receiverSide == 270)
                        initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else if (QDirection.isMovingSouthEast(receiverDir)) {
                    if (receiverSide == 270) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else {
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnXAxisWithDirection(receiverDir);
                    }
                }
                else if (QDirection.isMovingSouthWest(receiverDir)) {
                    if (receiverSide == 270) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else {
                    if (receiverSide == 270)
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
            }
            else if (QDirection.isMovingNorthEast(initiatorDir)) {
                if (QDirection.isMovingNorthEast(receiverDir)) {
                    if (receiverSide == 270)
                        initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else if (QDirection.isMovingSouthEast(receiverDir)) {
                    if (receiverSide == 270) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else
                        initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
                else if (QDirection.isMovingSouthWest(receiverDir)) {
                    if (receiverSide == 270) {
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
                    }
                    else {
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                        receiverDir     = QDirection.reflectOnXAxisWithDirection(receiverDir);
                    }
                }
                else {
                    if (receiverSide == 270)
                        initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
                    else
                        initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
                }
            }
        }
        else {
		    // Without free angles, only the twelve diagonal angles listed are matched, three per
		    // quadrant. An initiator at any other angle falls through every branch and is returned
		    // unchanged.
		    if (initiatorDir == 225
		            || initiatorDir == 203
		            || initiatorDir == 248)
		    {
		        if (receiverDir == 45
		                || receiverDir == 68
		                || receiverDir == 23)
		        {
		            if (receiverSide == 90) {
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnYAxisWithDirection(receiverDir);
		            }
		            else {
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnXAxisWithDirection(receiverDir);
		            }
		        }
		        else if (receiverDir == 315
		                || receiverDir == 338
		                || receiverDir == 293)
		        {
		            if (receiverSide == 90)
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverDir == 225
		                || receiverDir == 203
		                || receiverDir == 248)
		        {
		            if (receiverSide == 90)
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverSide == 90)
		        {
		            initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
		        }
		        else
		        {
		            initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		    }
		    else if (initiatorDir == 315
		            || initiatorDir == 338
		            || initiatorDir == 293)
		    {
		        if (receiverDir == 45
		                || receiverDir == 68
		                || receiverDir == 23)
		        {
		            if (receiverSide == 90) {
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnYAxisWithDirection(receiverDir);
		            }
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverDir == 315
		                || receiverDir == 338
		                || receiverDir == 293)
		        {
		            if (receiverSide == 90)
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverDir == 225
		                || receiverDir == 203
		                || receiverDir == 248)
		        {
		            if (receiverSide == 90)
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverSide == 90)
		        {
		            initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            receiverDir     = QDirection.reflectOnYAxisWithDirection(receiverDir);
		        }
		        else
		        {
		            initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		            receiverDir     = QDirection.reflectOnXAxisWithDirection(receiverDir);
		        }
		    }
		    else if (initiatorDir == 135
		            || initiatorDir == 113
		            || initiatorDir == 158)
		    {
		        if (receiverDir == 45
		                || receiverDir == 68
		                || receiverDir == 23)
		        {
		            if (receiverSide == 270)
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverDir == 315
		                || receiverDir == 338
		                || receiverDir == 293)
		        {
		            if (receiverSide == 270) {
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnYAxisWithDirection(receiverDir);
		            }
		            else {
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnXAxisWithDirection(receiverDir);
		            }
		        }
		        else if (receiverDir == 225
		                || receiverDir == 203
		                || receiverDir == 248)
		        {
		            if (receiverSide == 270) {
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnYAxisWithDirection(receiverDir);
		            }
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverSide == 270)
		        {
		            initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		        }
		        else
		        {
		            initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		    }
		    else if (initiatorDir == 45
		            || initiatorDir == 68
		            || initiatorDir == 23)
		    {
		        if (receiverDir == 45
		                || receiverDir == 68
		                || receiverDir == 23)
		        {
		            if (receiverSide == 270)
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverDir == 315
		                || receiverDir == 338
		                || receiverDir == 293)
		        {
		            if (receiverSide == 270) {
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnYAxisWithDirection(receiverDir);
		            }
		            else
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		        else if (receiverDir == 225
		                || receiverDir == 203
		                || receiverDir == 248)
		        {
		            if (receiverSide == 270) {
		                initiatorDir = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnYAxisWithDirection(receiverDir);
		            }
		            else {
		                initiatorDir = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		                receiverDir = QDirection.reflectOnXAxisWithDirection(receiverDir);
		            }
		        }
		        else if (receiverSide == 270)
		        {
		            initiatorDir    = QDirection.reflectOnYAxisWithDirection(initiatorDir);
		        }
		        else
		        {
		            initiatorDir    = QDirection.reflectOnXAxisWithDirection(initiatorDir);
		        }
		    }
        }
	    return initiatorDir;
	}
	
	/**
	 * Returns true only for a pulsator ball meeting a type 4 entity or a type 3 entity that is not
	 * indestructible, which matches the entities impactWithEntity destroys or ignores for that
	 * ball.
	 */
	@Override
	public boolean checkMoveEntityAnywayWithImpactedEntity(Entity _impactedEntity) {
		if (powerupType == 7) {
			int eType = _impactedEntity.getEntityType();
			if (eType == 4 || (eType == 3 && _impactedEntity.getHealth() != Blaster_Defines.HITS_INDESTRUCTIBLE)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * This wrapper lets the brick list be stored as a single object in gameLevelEntityData and
	 * cast back on reuse. As a non-static inner class, each instance also holds a reference to the
	 * ball that created it.
	 */
	public class ArrayListHolder {
		
		private List<Entity> arrayList;
		
		public ArrayListHolder() {
			super();
			arrayList = new ArrayList<Entity>();
		}
		
		public List<Entity> getArrayList() {
			return arrayList;
		}
		
	}

}
