/*
 * Models a falling powerup capsule whose subtype chooses both its sprite row and the effect it
 * applies when it touches the craft. Instances are built or recycled through reinitialize, and
 * both paths set the subtype through setEntitySubType. That method can roll a random subtype from
 * weighted tables, turns on the shield colour flash and zeroes the points for a kill strike. On
 * impact, subtypes up to 20 transform the craft, while higher ones add lives or health, register
 * action handlers and show a message. Movement pauses while the way is blocked, and explosions
 * happen only once the level is over.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

import java.util.Map;
import java.util.Random;

public class Blaster_EntityCapsule extends Blaster_Entity {

	public static final int ENTITY_TYPE_BLASTER_CAPSULE_WIDTH = 40;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_HEIGHT = 15;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_X = 704;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y = 344;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_WIDTH = 40;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_HEIGHT = 15;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_POINTS = 20;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_SPECIAL_HEALTH = 25;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_SPEED_DEFAULT = 2;
    public static final int ENTITY_TYPE_BLASTER_CAPSULE_ROTATE_FRAMES = 8;
    public static final int ENTITY_TYPE_BLASTER_CAPSULE_ROTATE_DELAY = 3;
	/**
	 * Half-period of the colour flash, counted in render calls: count 5 turns the sprite blue, and
	 * count 10 wraps back to 0 and white.
	 */
	public static final int ENTITY_TYPE_BLASTER_CAPSULE_COLOR_FLASH_COUNT_MAX = 5;
	/**
	 * 0 means not yet computed; getSpriteImageLocationY fills it on its first call, and
	 * reinitialize clears it.
	 */
	private int cachedSpriteTextureCoordY;
	/**
	 * -1 disables flashing; setEntitySubType sets 0 only for subtype 33, and render then cycles it
	 * through 0..9.
	 */
	private int colorFlashCount;
	public int getColorFlashCount() { return colorFlashCount; }
	public void setColorFlashCount(int _colorFlashCount) { colorFlashCount = _colorFlashCount; }
	
	public Blaster_EntityCapsule(EntityFactory _entityFactory, BoardController _boardController) {
		// Uses subtype 0 at position 0,0; setEntitySubType(0) leaves flashing off.
		this(_entityFactory, _boardController, 0, 0, 0);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    	super.reinitialize(_entityFactory, _boardController, _vars);

    	// retrieve parameters: powerup type, x, y
    	int _varsCount = _vars.length;
    	// Missing vars fall back to defaults: an empty array gives subtype 21 at 0,0. A first var
    	// of -1 makes setEntitySubType pick a random powerup.
    	int _entitySubType = (_varsCount > 0 ? _vars[0] : 21);    	
    	int _x = (_varsCount > 1 ? _vars[1] : 0);
    	int _y = (_varsCount > 2 ? _vars[2] : 0);

    	// take a rect and set the entity's initial properties and return self: 
    	setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_CAPSULE_WIDTH, ENTITY_TYPE_BLASTER_CAPSULE_HEIGHT)); // x, y, w, h
    	setEntityDirection(270);
    	setEntitySpeed(ENTITY_TYPE_BLASTER_CAPSULE_SPEED_DEFAULT);
    	// Points are set before the subtype because setEntitySubType zeroes them for subtype 26;
    	// reversing the two steps would give a kill strike capsule 20 points.
    	setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_CAPSULE_POINTS);
    	setSpriteImageFrameIndex(3);

    	setEntitySubType(_entitySubType);
    	
    	// reset cached values
    	cachedSpriteTextureCoordY = 0;
		
		return this;
	}
	
	public Blaster_EntityCapsule(EntityFactory _entityFactory, BoardController _boardController, int _powerupType, int _x, int _y) {
		// Passes entity type 7 and a sprite Y of 0, because getSpriteImageLocationY is overridden
		// to derive the row from the subtype.
		super(_entityFactory, _boardController,
				7, // _entityType
				6,
				QRect.take(_x, _y, ENTITY_TYPE_BLASTER_CAPSULE_WIDTH, ENTITY_TYPE_BLASTER_CAPSULE_HEIGHT), // x, y, w, h
				270, // _entityDirection
				null,
				ENTITY_TYPE_BLASTER_CAPSULE_SPEED_DEFAULT, // _speed
				_powerupType,
				4,
				false,
				false,
				0,
				0,
				-1,
				-1,
				0,
				1,
				-1111,
				-1111,
				-1111,
				true,
				ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_WIDTH, // _spriteImageWidth
				ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_HEIGHT, // _spriteImageHeight
				ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_X, // _spriteImageLocationX
				0, // _spriteImageLocationY
				true,
				0.99f,
				0,
				false,
				0,
				0.99f,
				-1111,
				ENTITY_TYPE_BLASTER_CAPSULE_ROTATE_FRAMES,
				ENTITY_TYPE_BLASTER_CAPSULE_ROTATE_DELAY,
				false,
				0,
				false,
				ENTITY_TYPE_BLASTER_CAPSULE_POINTS,
				-1111,
				0,
				0,
				0,
				0,
				true,
				3,
				3);
		
		// Frame index and subtype are set after super returns, so the subtype override, including
		// random selection for -1, runs on the fully built entity.
		setSpriteImageFrameIndex(3);
		setEntitySubType(_powerupType);
		
	}

	/**
	 * Picks a powerup subtype by testing a roll against a cumulative table; the table depends on
	 * the namespace version and on the game mode and game version. For example, in the first
	 * branch with version 1, a roll of 30 is not below 25 but is below 45, so it returns 21;
	 * subtype 22 covers rolls 0..24, a 25% share.
	 */
	public static int getRandomPowerupWithBoardController(BoardController _boardController) {		
		int value = 0;
		// A new Random is made on each call; nextInt(100) yields 0..99 inclusive.
		int rand = new Random().nextInt(100);	
		
		int version = 1; // original
		// Any namespace other than Blaster2 or Blaster3 uses the version 1 tables.
		if(_boardController.configGameNamespace.equals("Blaster2")) {
			version = 2; // v2 
		}
		else if(_boardController.configGameNamespace.equals("Blaster3")) {
			version = 3; // v3
		}
		
		// Taken only when game mode is neither 0 nor 2 and game version is 0; every other case,
		// mode 2 included, falls to the else branch, where the mode filter applies.
		if(_boardController.getGameMode() != 0 && _boardController.getGameMode() != 2 && _boardController.getGameVersion() == 0) {
			if(version == 1) { // original
			    // Each bound is exclusive and cumulative, so a subtype's share is its bound minus
			    // the one before; here 27 gets the last two rolls, 98 and 99.
			    value = (rand < 25 ? 22 :
			             rand < 45 ? 21 :
			             rand < 60 ? 1 :
			             rand < 68 ? 2 :
			             rand < 75 ? 26 :
			             rand < 80 ? 25 :
			             rand < 84 ? 3 :
			             rand < 88 ? 5 :
			             rand < 92 ? 4 :
			             rand < 95 ? 6 :
			             rand < 98 ? 7 :
			            	 27);
			} else if(version == 2) { // v2
				value = (rand < 16 ? 22 :
			             rand < 20 ? 24 :
					     rand < 28 ? 21 :
					     rand < 31 ? 23 :
					     rand < 35 ? 1 :
					     rand < 39 ? 8 :
					     rand < 45 ? 2 :
					     rand < 51 ? 9 :
					     rand < 56 ? 26 :
					     rand < 61 ? 25 :
					     rand < 65 ? 3 :
					     rand < 69 ? 10 :
					     rand < 73 ? 5 :
					     rand < 77 ? 12 :
					     rand < 81 ? 4 :
					     rand < 85 ? 11 :
					     rand < 88 ? 6 :
					     rand < 91 ? 13 :
					     rand < 94 ? 7 :
					     rand < 97 ? 14 :
					    	 27);
			} else { // v3
				// Identical to the version 3 table in the else branch, so for version 3 only the
				// mode filter below changes the odds.
				value = (rand < 8 ? 22 :
			             rand < 11 ? 24 :
					     rand < 18 ? 21 :
					     rand < 20 ? 23 :
					     rand < 22 ? 1 :
					     rand < 25 ? 8 :
					     rand < 29 ? 2 :
					     rand < 32 ? 9 :
					     rand < 35 ? 26 :
					     rand < 47 ? 25 :
					     rand < 50 ? 3 :
					     rand < 53 ? 10 :
					     rand < 56 ? 5 :
					     rand < 59 ? 12 :
					     rand < 62 ? 4 :
					     rand < 65 ? 11 :
					     rand < 68 ? 6 :
					     rand < 71 ? 13 :
					     rand < 74 ? 7 :
					     rand < 77 ? 14 :
					     rand < 80 ? 15 :
					     rand < 83 ? 16 :
					     rand < 86 ? 17 :
					     rand < 89 ? 33 :
					     rand < 91 ? 29 :
					     rand < 93 ? 31 :
					     rand < 94 ? 18 :
					     rand < 95 ? 19 :
					     rand < 96 ? 28 :
					     rand < 97 ? 32 :
					     rand < 98 ? 30 :
					     rand < 99 ? 20 :
					    	 27);
			}
		}
		else {
			if(version == 1) { // original
				// Compared with the first branch, this table adds subtypes 29, 31, 18, 19, 28, 32,
				// 30 and 20 in the top rolls and leaves only roll 99 for 27.
				value = (rand < 18 ? 22 :
			             rand < 36 ? 21 :
			             rand < 47 ? 1 :
			             rand < 55 ? 2 :
			             rand < 64 ? 26 :
			             rand < 66 ? 25 :
			             rand < 71 ? 3 :
			             rand < 75 ? 5 :
			             rand < 79 ? 4 :
			             rand < 82 ? 6 :
			             rand < 86 ? 7 :
			             rand < 89 ? 29 :
			             rand < 91 ? 31 :
			             rand < 93 ? 18 :
			             rand < 95 ? 19 :
			             rand < 96 ? 28 :
			             rand < 97 ? 32 :
			             rand < 98 ? 30 :
			             rand < 99 ? 20 :
			            	 27);
			} else if(version == 2) { // v2
				value = (rand < 13 ? 22 :
			             rand < 18 ? 24 :
					     rand < 26 ? 21 :
					     rand < 29 ? 23 :
					     rand < 32 ? 1 :
					     rand < 36 ? 8 :
					     rand < 41 ? 2 :
					     rand < 44 ? 9 :
					     rand < 48 ? 26 :
					     rand < 56 ? 25 :
					     rand < 59 ? 3 :
					     rand < 62 ? 10 :
					     rand < 65 ? 5 :
					     rand < 68 ? 12 :
					     rand < 71 ? 4 :
					     rand < 74 ? 11 :
					     rand < 77 ? 6 :
					     rand < 81 ? 13 :
					     rand < 85 ? 7 :
					     rand < 88 ? 14 :
					     rand < 91 ? 29 :
					     rand < 93 ? 31 :
					     rand < 94 ? 18 :
					     rand < 95 ? 19 :
					     rand < 96 ? 28 :
					     rand < 97 ? 32 :
					     rand < 98 ? 30 :
					     rand < 99 ? 20 :
					    	 27);
			} else { // v3
				value = (rand < 8 ? 22 :
			             rand < 11 ? 24 :
					     rand < 18 ? 21 :
					     rand < 20 ? 23 :
					     rand < 22 ? 1 :
					     rand < 25 ? 8 :
					     rand < 29 ? 2 :
					     rand < 32 ? 9 :
					     rand < 35 ? 26 :
					     rand < 47 ? 25 :
					     rand < 50 ? 3 :
					     rand < 53 ? 10 :
					     rand < 56 ? 5 :
					     rand < 59 ? 12 :
					     rand < 62 ? 4 :
					     rand < 65 ? 11 :
					     rand < 68 ? 6 :
					     rand < 71 ? 13 :
					     rand < 74 ? 7 :
					     rand < 77 ? 14 :
					     rand < 80 ? 15 :
					     rand < 83 ? 16 :
					     rand < 86 ? 17 :
					     rand < 89 ? 33 :
					     rand < 91 ? 29 :
					     rand < 93 ? 31 :
					     rand < 94 ? 18 :
					     rand < 95 ? 19 :
					     rand < 96 ? 28 :
					     rand < 97 ? 32 :
					     rand < 98 ? 30 :
					     rand < 99 ? 20 :
					    	 27);
			}
			// Runs after the table, so a 25, 26 or 32 rolled in this mode becomes 22; in version 1
			// that raises 22 from 18 rolls to 18 + 9 + 2 + 1 = 30.
			if(_boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_FUN && (value == 26 || value == 25 || value == 32)) {
				// game mode 2 gets no kill strike and no extra lives; give a ball divide instead
				value = 22;
			}			
		}
		
		return value;
	}
		
	@Override
	public void setEntitySubType(int _entitySubType) {
		// -1 requests a random powerup; the value picked then goes through the same checks below.
		if(_entitySubType == -1)
			_entitySubType = getRandomPowerupWithBoardController(boardController);
		// Only subtype 33 flashes; every other subtype sets -1, so render skips the colour cycle.
		if(_entitySubType == 33)
			setColorFlashCount(0);
		else 
			setColorFlashCount(-1);
		// A kill strike capsule gives no points on impact with the main entity; other subtypes
		// keep the points already set.
		if(_entitySubType == 26)
			setPointsForImpactMainEntity(0);
		super.setEntitySubType(_entitySubType);
	}
		
	@Override
	public int getSpriteImageLocationY() {
		// Computed once and cached. Subtypes 1..17 use row subtype-1; 21..26 use rows 17..22;
		// 18..20 and any other subtype above 26 share row 23. With a sprite height of 15, subtype
		// 5 gives 344 + 15*4 = 404 and subtype 22 gives 344 + 15*18 = 614.
		if(cachedSpriteTextureCoordY == 0) {
			if(entitySubType <= 20) 
			{				
				if(entitySubType >= 18)
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 23;
				else cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * (entitySubType - 1);
			}
			else
			{
				switch(entitySubType)
				{
				case 21:
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 17; break;
				case 22: 
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 18; break;
				case 23:
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 19; break;
				case 24: 
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 20; break;
				case 25:
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 21; break;
				case 26: 
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 22; break;
				default:
					cachedSpriteTextureCoordY = ENTITY_TYPE_BLASTER_CAPSULE_SPRITE_Y + spriteImageHeight * 23; break;
				}
			}
		}
		return cachedSpriteTextureCoordY;
	}
		
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		
		// Stores the count as a decimal string after the superclass properties, so a restored
		// shield capsule resumes its flash phase.
		_properties.put("colorFlashCount", String.valueOf(getColorFlashCount()));
	}
	
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		
		String colorFlashValue = _properties.get("colorFlashCount");
		// An absent key leaves the current count; a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		if(colorFlashValue != null) 
			setColorFlashCount(Integer.parseInt(colorFlashValue));
	}
	
	@Override
	public void move() {
		if(entitySpeed == 0) { // stopped: start moving again once the way is clear
			// Probes 2 units ahead in the current direction; the capsule does not move on this
			// call, and it gets back speed 2 only when the probe finds no collision.
			QRect newLocation = getLocationOnMoveWithRect(entityRect, entityDirection, 2);
			if(!boardController.isCollisionWithLocation(newLocation, this)) 
				entitySpeed = ENTITY_TYPE_BLASTER_CAPSULE_SPEED_DEFAULT;
			// The probe rect came from QRect.take and is handed back here whatever the probe
			// found.
			QRect.release(newLocation);
		}
		else {
			super.move();
		}
	}
	
	@Override
	public void render() {
		// Trace from 0: count 0 sets white, 1..4 keep it, 5 sets blue, 6..9 keep it, and 10 wraps
		// to 0 and sets white again, so each colour lasts 5 render calls.
		if(colorFlashCount != -1) {
			if(colorFlashCount == ENTITY_TYPE_BLASTER_CAPSULE_COLOR_FLASH_COUNT_MAX) // blues...
				setSpriteImageColor(QColorRGB.take(0.3f, 0.3f, 1));
			else if(colorFlashCount >= ENTITY_TYPE_BLASTER_CAPSULE_COLOR_FLASH_COUNT_MAX * 2)
				setColorFlashCount(0);
			if(colorFlashCount == 0) // back to white...
				setSpriteImageColor(QColorRGB.take(BoardController.colorWhiteRGB));
			setColorFlashCount(getColorFlashCount() + 1);
		}
		super.render();
	}
	
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		// Acts only on the first impact of a capsule not yet destroyed with an entity of type 11.
		// That entity is cast to Blaster_EntityCraft, so any type 11 entity reaching here must be
		// a craft.
		if(_firstImpact && !isEntityIsDestroyed() && _entity.getEntityType() == 11)
		{
			Blaster_EntityCraft craft = (Blaster_EntityCraft)(_entity);
			// check for transforms
			if(entitySubType <= 20)
			{ 
				// Subtypes up to 20 transform the craft with the subtype itself; 1 and 8, the two
				// red-message tiny transforms, play sound 114 instead of 108.
				displayMessageWithPowerup(entitySubType);
				craft.doTransformWithType(entitySubType);
				// negative sound for tiny powerups, normal powerup sound otherwise
		    	if(entitySubType == 1 || entitySubType == 8) {
		    		boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(114); // sound
		    	} else {
		    		boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
		    	}
			}
			else // in the special range
			{
				// 21..24, 26..31 register an action handler; 25 and 32 add one and three lives; 29
				// and 30 also transform the craft with 5 or 19 and freeze the entity creators; 33
				// adds 25 health, with sound 127 added when health is below 90.
				switch(entitySubType) {
				case 21:
				case 22:
				case 23:
				case 24:
					boardController.setPlaySoundOverridePerformanceFix();
                    boardController.playSoundWithId(108);
					invokeEntityActionHandler();
				    break;
			  	case 25:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
			        boardController.setGameLives(boardController.getGameLives() + 1);
					break;
				case 26:
				    // The only case that skips setPlaySoundOverridePerformanceFix; it uses sound
				    // 105 with a red flash and a shake of 6.
				    boardController.playSoundWithId(105); // sound
				    boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorRedRGB));
				    boardController.screenShakeWithSize(6);
				    invokeEntityActionHandler();
			  	    break;
			  	case 27:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
				    boardController.screenShakeWithSize(12);
				    invokeEntityActionHandler();
					break;
			  	case 28:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
				    invokeEntityActionHandler();
					break;
			  	case 29:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
		            craft.doTransformWithType(5);
					invokeEntityActionHandler();
					boardController.gameEntityCreatorsFreeze();
					break;
			  	case 30:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
		            craft.doTransformWithType(19);
					invokeEntityActionHandler();
					boardController.gameEntityCreatorsFreeze();
					break;
			  	case 31:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
				    boardController.screenShakeWithSize(6);
				    invokeEntityActionHandler();
					break;
			  	case 32:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
			        boardController.setGameLives(boardController.getGameLives() + 3);
					break;
			  	case 33:
				    boardController.setPlaySoundOverridePerformanceFix();
		            boardController.playSoundWithId(108); // sound
		            if(craft.getHealth() < 90)
		            	boardController.playSoundWithId(127); // sound
			        craft.adjustHealth(ENTITY_TYPE_BLASTER_CAPSULE_SPECIAL_HEALTH);
					break;
		    	default: 
		    		break;
		    	}
		    	// In this range the message appears after the effect, whereas transforms show it
		    	// before.
		    	displayMessageWithPowerup(entitySubType);
			}
		}
		// The superclass impact runs for every impact, including those ignored above.
		super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
	}
	
	@Override
	public void generateExplosionWithDirection(int _direction, boolean _forced) {
		// only explode once the level is over
		if(boardController.isGameLevelIsOver()) {
			// When the level is not over, the call does nothing: no sound and no superclass
			// explosion.
			boardController.playSoundWithId(106); // sound
			super.generateExplosionWithDirection(_direction, _forced);
		}
	}
	
 	/**
 	 * Maps a subtype to its on-screen text; 1, 8 and 26 are drawn red, all others white, and a
 	 * subtype with no case draws nothing.
 	 */
 	public void displayMessageWithPowerup(int _powerup) {
		String message = null;
	    QColorRGB messageColor = BoardController.colorWhiteRGB;
		switch(_powerup){
		case 1:
		    message = "Craft Tiny";
		    messageColor = BoardController.colorRedRGB;
		    break;
		case 2:
		    message = "Craft Enlarge";
		    break;
		case 3:
			message = "Powerup Cannons";
			break;
		case 4:
			message = "Powerup Freeze";
			break;
		case 5:
			message = "Powerup Guns";
			break;
		case 6:
			message = "Powerup Laser";
			break;
		case 7:
			message = "Powerup Pulsator";
			break;
		case 8:
			message = "Extreme Tiny";
		    messageColor = BoardController.colorRedRGB;
		    break;
		case 9:
		    message = "Mega Enlarge";
		    break;
		case 10:
			message = "Mega Cannons";
			break;
		case 11:
			message = "Mega Freeze";
			break;
		case 12:
			message = "Mega Guns";
			break;
		case 13:
			message = "Mega Laser";
			break;
		case 14:
			message = "Mega Pulsator";
			break;
		case 15:
			message = "Extreme Cannon";
			break;
		case 16:
			message = "Extreme Guns";
			break;
		case 17:
			message = "Extreme Pulsator";
			break;
		case 18:
			message = "Super Laser";
			break;
		case 19:
			message = "Super Cannons"; 
			break;
		case 20:
			message = "Rapid Guns"; 
			break;
		case 21:
		    message = "Ball Slowdown";
		    break;
		case 22:
		    message = "Ball Divide";
		    break;
		case 23:
		    message = "Ball Minimum Speed";
		    break;
		case 24:
		    message = "Mega Ball Divide";
		    break;
		case 25:
		    message = "New Life";
		    break;
		case 26:
		    message = "Kill Strike";
		    messageColor = BoardController.colorRedRGB; 
		    break;
		case 27:
		    message = "Ball Blaster!";
		    break;
		case 28:
			message = "Kill All Enemies";
			break;
		case 29:
			message = "Freeze and Guns";
			break;
		case 30:
			message = "Freeze and Cannons";
			break;
		case 31:
			message = "Super Ball Divide";
			break;
		case 32:
			message = "3 New Lives";
			break;
		case 33:
			message = "Recharge Shield";
			break;
		default:
			break;
		}
		if(message != null)
			boardController.drawMessageWithText(message, messageColor);
	}
	
	/**
	 * Looks up the action handler for the current subtype and registers it with the board. If the
	 * board has no game handler, or none exists for the subtype, nothing is added. The cast
	 * requires the board's game action handler to be a Blaster_GameActionHandler.
	 */
	public void invokeEntityActionHandler() {
		Blaster_GameActionHandler gameActionHandler = (Blaster_GameActionHandler)(boardController.getGameActionHandler());
		if(gameActionHandler != null) {
			EntityActionHandler eah = gameActionHandler.getEntityActionHandlerWithPowerup(entitySubType);
			if(eah != null) {
				boardController.addEntityActionHandler(eah);
			}
		}
	}
	
	@Override
	public void destroyEntityWithExplode(boolean _isExplode, boolean _explodeForced, int _explosionDirection, int _points) {
		// Forwards all four arguments unchanged; the override adds no behaviour of its own.
		super.destroyEntityWithExplode(_isExplode, _explodeForced, _explosionDirection, _points);
	}

}
