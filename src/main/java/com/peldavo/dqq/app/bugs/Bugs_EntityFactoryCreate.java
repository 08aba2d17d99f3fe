/*
 * Maps bug-game entity type numbers to constant names, and builds entities for those types, either
 * reusing one from EntityFactory.cacheTake or constructing a new one. create switches on the type.
 * Types 19 and 21–58 pass the cache result, null or not, to setBugsProperties. That method looks
 * up per-species size, sprite and behaviour settings and either constructs a Bugs_Bug or resets
 * the cached one through its setters. Every other handled type constructs only when the cache
 * returns null, filling constructor arguments from _vars with per-index defaults.
 * stringWithEntityType is a separate lookup and shares nothing with create.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityFactoryCreate;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QRect;

/**
 * Has no fields, so each call depends only on its arguments and on what the factory and its cache
 * return.
 */
public class Bugs_EntityFactoryCreate implements EntityFactoryCreate {

	/**
	 * Returns the constant name for types 3–5 and 8–59 and the empty string for any other value,
	 * including 6 and 7, which create does build; e.g. 22 gives ENTITY_TYPE_BUGS_ANT and 2 gives
	 * an empty string.
	 */
	@Override
	public String stringWithEntityType(int _entityType) {
		String retVal = "";
		switch (_entityType) {
		case 3:
			retVal = "ENTITY_TYPE_BUGS_SPLAT";
			break;
		case 4:
			retVal = "ENTITY_TYPE_BUGS_DEBRIS";
			break;
		case 5:
			retVal = "ENTITY_TYPE_BUGS_SPRAY";
			break;
		case 8:
			retVal = "ENTITY_TYPE_BUGS_HAND";
			break;
		case 9:
			retVal = "ENTITY_TYPE_BUGS_HANDS";
			break;
		case 10:
			retVal = "ENTITY_TYPE_BUGS_BOOTPRINT";
			break;
		case 11:
			retVal = "ENTITY_TYPE_BUGS_POWERUPBOOT";
			break;
		case 12:
			retVal = "ENTITY_TYPE_BUGS_POWERUPSPRAY";
			break;
		case 13:
			retVal = "ENTITY_TYPE_BUGS_POWERUPKILL";
			break;
		case 14:
			retVal = "ENTITY_TYPE_BUGS_POWERUPTIME";
			break;
		case 15:
			retVal = "ENTITY_TYPE_BUGS_POWERUPHEART";
			break;
		case 16:
			retVal = "ENTITY_TYPE_BUGS_POWERUPHAND";
			break;
		case 17:
			retVal = "ENTITY_TYPE_BUGS_POWERUPHANDS";
			break;
		case 18:
			retVal = "ENTITY_TYPE_BUGS_POWERUPFLYAWAY";
			break;
		case 19:
			retVal = "ENTITY_TYPE_BUGS_SPIDERCRABEGG";
			break;
		case 20:
			retVal = "ENTITY_TYPE_BUGS_POOP";
			break;
		case 21:
			retVal = "ENTITY_TYPE_BUGS_BEETLEBIGBLACK";
			break;
		case 22:
			retVal = "ENTITY_TYPE_BUGS_ANT";
			break;
		case 23:
			retVal = "ENTITY_TYPE_BUGS_CATERPILLAR";
			break;
		case 24:
			retVal = "ENTITY_TYPE_BUGS_CATERPILLARSMALL";
			break;
		case 25:
			retVal = "ENTITY_TYPE_BUGS_INCHWORM";
			break;
		case 26:
			retVal = "ENTITY_TYPE_BUGS_INCHWORMSMALL";
			break;
		case 27:
			retVal = "ENTITY_TYPE_BUGS_BUTTERFLYRED";
			break;
		case 28:
			retVal = "ENTITY_TYPE_BUGS_BUTTERFLYBLUE";
			break;
		case 29:
			retVal = "ENTITY_TYPE_BUGS_FLYINGANT";
			break;
		case 30:
			retVal = "ENTITY_TYPE_BUGS_FLYINGANTFLYING";
			break;
		case 31:
			retVal = "ENTITY_TYPE_BUGS_GNAT";
			break;
		case 32:
			retVal = "ENTITY_TYPE_BUGS_DRAGONFLY";
			break;
		case 33:
			retVal = "ENTITY_TYPE_BUGS_LADYBUG";
			break;
		case 34:
			retVal = "ENTITY_TYPE_BUGS_FLY";
			break;
		case 35:
			retVal = "ENTITY_TYPE_BUGS_BEE";
			break;
		case 36:
			retVal = "ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW";
			break;
		case 37:
			retVal = "ENTITY_TYPE_BUGS_BEETLE";
			break;
		case 38:
			retVal = "ENTITY_TYPE_BUGS_GHOST";
			break;
		case 39:
			retVal = "ENTITY_TYPE_BUGS_SPIDERCRAB";
			break;
		case 40:
			retVal = "ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG";
			break;
		case 41:
			retVal = "ENTITY_TYPE_BUGS_SPIDERCRABBABY";
			break;
		case 42:
			retVal = "ENTITY_TYPE_BUGS_BEETLEGREEN";
			break;
		case 43:
			retVal = "ENTITY_TYPE_BUGS_COCKROACH";
			break;
		case 44:
			retVal = "ENTITY_TYPE_BUGS_SPIDERYELLOW";
			break;
		case 45:
			retVal = "ENTITY_TYPE_BUGS_BEETLEHORNGREEN";
			break;
		case 46:
			retVal = "ENTITY_TYPE_BUGS_MILKWEED";
			break;
		case 47:
			retVal = "ENTITY_TYPE_BUGS_BEETLEBLUE";
			break;
		case 48:
			retVal = "ENTITY_TYPE_BUGS_ANTFIRE";
			break;
		case 49:
			retVal = "ENTITY_TYPE_BUGS_BUTTERFLYRED2";
			break;
		case 50:
			retVal = "ENTITY_TYPE_BUGS_BUTTERFLYBLUE2";
			break;
		case 51:
			retVal = "ENTITY_TYPE_BUGS_FLYINGANT2";
			break;
		case 52:
			retVal = "ENTITY_TYPE_BUGS_FLYINGANTFLYING2";
			break;
		case 53:
			retVal = "ENTITY_TYPE_BUGS_GNAT2";
			break;
		case 54:
			retVal = "ENTITY_TYPE_BUGS_DRAGONFLY2";
			break;
		case 55:
			retVal = "ENTITY_TYPE_BUGS_LADYBUG2";
			break;
		case 56:
			retVal = "ENTITY_TYPE_BUGS_FLY2";
			break;
		case 57:
			retVal = "ENTITY_TYPE_BUGS_WASP";
			break;
		case 58:
			retVal = "ENTITY_TYPE_BUGS_ROLLYPOLLY";
			break;
		case 59:
			retVal = "ENTITY_TYPE_BUGS_LEAF";
			break;
		}
		return retVal;
	}

	/**
	 * Returns null for any type outside 3–59, since retVal starts null and no case matches. _vars
	 * is read only at indexes below _varsCount, so a shorter list makes trailing settings fall
	 * back to the defaults. The bound is _varsCount, not _vars.length.
	 */
	@Override
	public Entity create(BoardController _boardController,
			EntityFactory _entityFactory, int _entityType, boolean _forced, int _varsCount, int[] _vars) {
		Entity retVal = null;
		
		switch (_entityType) {
		
		case 3:
			// The vars go to cacheTake as well. The local defaults below are used only when
			// nothing is taken from the cache and a new Bugs_Splat has to be built.
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				// With _varsCount 2 and vars {40, 60}, the splat sits at (40, 60) with gridNum 1
				// and degree -1.
				int gridNum = (_varsCount > 2) ? _vars[2] : 1;
				int degree = (_varsCount > 3) ? _vars[3] : -1;
				retVal = new Bugs_Splat(_entityFactory, _boardController, x, y,
						gridNum, degree);
			}
			break;
			
		case 4:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0 ;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				// When absent, type and subType default to -1111, and degrees and direction default
				// to 0 and 315.
				int type = (_varsCount > 2) ? _vars[2] : -1111;
				int subType = (_varsCount > 3) ? _vars[3] : -1111;
				int degrees = (_varsCount > 4) ? _vars[4] : 0;
				int direction = (_varsCount > 5) ? _vars[5] : 315;
				// Index order matters: vars 2–5 map to type, subType, degrees and direction, so a
				// caller who needs a non-default direction must also supply the four values before
				// it.
				retVal = new Bugs_Debris(_entityFactory, _boardController, x, y,
						type, subType, degrees, direction);
			}
			break;
			
		case 5:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				// Only position is taken from vars for the spray.
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				retVal = new Bugs_Spray(_entityFactory, _boardController, x, y);
			}
			break;
			
		// Types 6 and 7 share Bugs_Flower. The entity type is passed through so the one class
		// serves both, and flowerType comes from vars[2], defaulting to 0.
		case 6:
		case 7:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				int flowerType = (_varsCount > 2) ? _vars[2] : 0;
				retVal = new Bugs_Flower(_entityFactory, _boardController, _entityType, flowerType, x, y);
			}
			break;
			
		case 8:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				// Hand, hands and bootprint are plain EntityImpl instances. Their long positional
				// argument lists match except for the type literal and the Bugs_Defines size,
				// lifetime and sprite constants, so an edit to a shared argument must be repeated
				// in all three to keep them alike. The literal 8 equals _entityType on this path.
				retVal = new EntityImpl(
						_entityFactory,
						_boardController,
						8,
						5,
						QRect.take(x, y, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_HEIGHT),
						-1,
						null,
						0,
						-1111,
						3, false, false, 0, 0, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_TIME_TO_LIVE, 0, 0, 0, -1111,
						-1111,
						-1111, true, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_SPRITE_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_SPRITE_HEIGHT, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_SPRITE_X, Bugs_Defines.ENTITY_TYPE_BUGS_HAND_SPRITE_Y, true,
						0.99f, 0, true, 1, 0.0f, -1111, 0, 0,
						false, 0, false, 0, -1111, 0, 0, 0, 0);
			}
			
			break;
			
		case 9:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0 ;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				retVal = new EntityImpl(_entityFactory, _boardController, 9, 5,
						QRect.take(x, y, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_HEIGHT),
						-1, null, 0, -1111, 
						3, false, false, 0, 0, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_TIME_TO_LIVE, 0, 0, 0, -1111, -1111, -1111,
						true, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_SPRITE_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_SPRITE_HEIGHT, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_SPRITE_X, Bugs_Defines.ENTITY_TYPE_BUGS_HANDS_SPRITE_Y, true, 0.99f, 0, true, 1, 0.0f, -1111, 0, 0, false, 0, false, 0, -1111, 0, 0, 0, 0);
			}
			
			break;
			
		case 10:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				retVal = new EntityImpl(_entityFactory, _boardController, 10, 5,
						QRect.take(x, y, Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_HEIGHT),
						-1, null, 0, -1111, 
						3, false, false, 0, 0, Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_TIME_TO_LIVE, 0, 0, 0, -1111, -1111, -1111, true, Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_HEIGHT,
						Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_X, Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_Y, true, 0.99f, 0, true, 1, 0.0f, -1111, 0, 0, false, 0, false, 0, -1111, 0, 0, 0, 0);
			}
			
			break;
			
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			// Seven powerup types share one class. The type number is handed to Bugs_Powerup, and
			// only the position comes from vars.
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				retVal = new Bugs_Powerup(_entityFactory, _boardController, _entityType, x, y);
			}
			break;
			
		case 18:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				// Vars 2 and 3 are passed as the sprite image location, while the sprite size is
				// the powerup width and height.
				int sX = (_varsCount > 2) ? _vars[2] : 0;
				int sY = (_varsCount > 3) ? _vars[3] : 0;
				retVal = new Bugs_PowerupFlyaway(_entityFactory, _boardController, 18,
						5, QRect.take(x, y, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_WIDTH, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_HEIGHT), -1, null, 0,
						-1111, 6, false, false, 0, 0,
						Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_TIME_TO_LIVE, 0, 0, 0, -1111, -1111, -1111,
						true, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_WIDTH, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_HEIGHT, sX, sY, true, 0.99f, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_EXPAND_RATE, true, 1, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_ALPHA_MIN,
						-1111, 0, 0, false, 0, false, 0,
						-1111, 0, 0, 0, 0);
			}
			break;
			
		case 20:
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				int x = (_varsCount > 0) ? _vars[0] : 0;
				int y = (_varsCount > 1) ? _vars[1] : 0;
				// The POOP_HITS constant fills two adjacent positions of the argument list, so
				// both start with the same value.
				retVal = new Bugs_Obstacle(_entityFactory, _boardController,
						20, 3,
						QRect.take(x, y, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_HEIGHT), -1, null, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_SPEED,
						-1111, 6, false, false, 0,
						0, -1, 0, 0, 0, -1111, -1111,
						-1111, true, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_SPRITE_WIDTH, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_SPRITE_HEIGHT, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_SPRITE_X, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_SPRITE_Y, true, 0.99f, 0, false,
						0, 0.99f, -1111, 0, 0, false, Bugs_Defines.ENTITY_TYPE_BUGS_POOP_POINTS, true, 0,
						Bugs_Defines.ENTITY_TYPE_BUGS_POOP_HITS,
						Bugs_Defines.ENTITY_TYPE_BUGS_POOP_HITS,
						0, 0,
						0);
			}
			break;
			
		case 19:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 53:
		case 54:
		case 55:
		case 56:
		case 57:
		case 58:
			
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			// No null check is needed, because setBugsProperties constructs a Bugs_Bug when the
			// cache gave null and otherwise overwrites the cached bug's settings. _varsCount is
			// not passed on; that method reads _vars.length instead.
			retVal = setBugsProperties(retVal, _entityFactory, _boardController, _entityType, _vars);
			
			break;
		case 59:
			// The leaf takes no position or settings from _vars; only the cache lookup receives
			// them.
			retVal = EntityFactory.cacheTake(_entityFactory, _boardController, _entityType, _vars);
			if (retVal == null) {
				retVal = new Bugs_Leaf(_entityFactory, _boardController);
			}
			break;
			
		}

		return retVal;
	}
	
	// Creates a bug, or re-initialises a cached one, with the settings of its entity type.
	public static Entity setBugsProperties(Entity cachedEntity, 
			EntityFactory _entityFactory, BoardController _boardController,
			int _entityType, int[] _vars) {
		// The count comes from the array length, so a null _vars throws NullPointerException here.
		// With an empty array the bug starts at (0, 0), facing 90 degrees, with its type's default
		// changes.
		int _varsCount = _vars.length;
		
		int x = (_varsCount > 0) ? _vars[0] : 0;
		int y = (_varsCount > 1) ? _vars[1] : 0;
		int degree = (_varsCount > 2) ? _vars[2] : 90;
		// Every case below except the spider-crab egg replaces a changes of 0 with a non-zero
		// default, so an explicit 0 cannot be requested for those types. For example, an ant with
		// vars {10, 20} gets changes 3 and degree 90.
		int changes = (_varsCount > 3) ? _vars[3] : 0;

		// Every branch, including default, assigns all of these, because Java requires locals to
		// be definitely assigned before the constructor or setter calls at the end.
		int w, h, slower, spriteFrames;
		boolean spriteFramesDirectionRight;
		int quest, healthPoints;
		float dirChangePercent, landPerch, unstable;
		float hiding, flyaway, turnPercent;
		int turnDegrees;
		int spriteX, spriteY;
		int spriteW, spriteH, spriteXAdd, spriteYAdd;
		// type starts at 3. The dragonfly, fly, ghost, gnat, flying-ant-flying, butterfly, wasp,
		// bee, fly2 and dragonfly2 cases set it to 4. It goes to the constructor, or to
		// setEntityInteractive on the cached path.
		int type = 3;
		
		switch (_entityType) {
		
		case 23: // ENTITY_TYPE_BUGS_CATERPILLAR
			if (changes == 0) {
				changes = 2;
			}
			// Sprite strips sit side by side: 12 frames 26 pixels wide starting at x 0 end at x
			// 312, where the inchworm strip begins on the same row 606.
			w = 26;
			h = 98;
			spriteFrames = 12;
			slower = 2;
			spriteFramesDirectionRight = false;
			quest = 10;
			healthPoints = 1;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 10;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 0;
			spriteY = 606;
			spriteW = 26;
			spriteH = 98;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		case 25: // ENTITY_TYPE_BUGS_INCHWORM
			if (changes == 0) {
				changes = 2;
			}
			w = 26;
			h = 98;
			spriteFrames = 5;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 10;
			healthPoints = 1;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 10;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			// Same size and row as the caterpillar, but with 5 frames and
			// spriteFramesDirectionRight set to true.
			spriteX = 312;
			spriteY = 606;
			spriteW = 26;
			spriteH = 98;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		case 24: // ENTITY_TYPE_BUGS_CATERPILLARSMALL
			if (changes == 0) {
				changes = 6;
			}
			w = 26;
			h = 46;
			spriteFrames = 8;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 25;
			healthPoints = 1;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 40;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.1f;
			turnDegrees = 180;
			// 8 frames of width 26 from x 600 end at x 808, which is the small inchworm's spriteX
			// on the same row 274.
			spriteX = 600;
			spriteY = 274;
			spriteW = 26;
			spriteH = 46;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		case 26: // ENTITY_TYPE_BUGS_INCHWORMSMALL
			if (changes == 0) {
				changes = 8;
			}
			w = 26;
			h = 44;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 50;
			healthPoints = 1;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 20;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.1f;
			turnDegrees = 180;
			spriteX = 808;
			spriteY = 274;
			spriteW = 26;
			spriteH = 44;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;

		case 22: // ENTITY_TYPE_BUGS_ANT
			if (changes == 0) {
				changes = 3;
			}
			w = 36;
			h = 36;
			spriteFrames = 4;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 1;
			healthPoints = 1;
			dirChangePercent = 0.1f;
			landPerch = 0;
			unstable = 100;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.1f;
			turnDegrees = 180;
			// spriteH 40 exceeds h 36 by 4, and spriteYAdd 2 is half of that difference.
			spriteX = 690;
			spriteY = 320;
			spriteW = 36;
			spriteH = 40;
			spriteXAdd = 0;
			spriteYAdd = 2;
			break;
		case 32: // ENTITY_TYPE_BUGS_DRAGONFLY
			type = 4;
			if (changes == 0) {
				changes = 8;
			}
			// spriteW 116 exceeds w 86 by 30, and spriteXAdd 15 is half of it. The cockroach's
			// spriteXAdd 2 differs from its (54 − 50) / 2 = 1, so these offsets are set per type
			// rather than derived.
			w = 86;
			h = 86;
			spriteFrames = 3;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 5;
			healthPoints = 2;
			dirChangePercent = 5;
			landPerch = 0.75f;
			unstable = 1.5f;
			hiding = 0;
			flyaway = 1;
			turnPercent = 10;
			turnDegrees = 12;
			spriteX = 0;
			spriteY = 328;
			spriteW = 116;
			spriteH = 94;
			spriteXAdd = 15;
			spriteYAdd = 4;
			break;
		case 34: // ENTITY_TYPE_BUGS_FLY
			type = 4;
			if (changes == 0) {
				changes = 6;
			}
			w = 40;
			h = 40;
			spriteFrames = 2;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 10;
			healthPoints = 1;
			dirChangePercent = 15;
			landPerch = 2;
			unstable = 5;
			hiding = 0;
			flyaway = 1;
			turnPercent = 30;
			turnDegrees = 6;
			spriteX = 900;
			spriteY = 46;
			spriteW = 48;
			spriteH = 40;
			spriteXAdd = 4;
			spriteYAdd = 0;
			break;
		case 38: // ENTITY_TYPE_BUGS_GHOST
			if (changes == 0) {
				changes = 2;
			}
			w = 100;
			h = 70	;
			spriteFrames = 1;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 100;
			healthPoints = 50;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 100;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 442;
			spriteY = 618;
			spriteW = 100;
			spriteH = 70;
			spriteXAdd = 0;
			spriteYAdd = 0;
			// type is set at the end of this case rather than the start; nothing reads it before
			// the switch ends, so the order has no effect.
			type = 4;
			break;
		// The egg keeps whatever changes was supplied and stays 0 when none is, unlike every other
		// case. Its sprite at x 918 is 18 wide, so the baby's strip follows at x 936.
		case 19: // ENTITY_TYPE_BUGS_SPIDERCRABEGG
			w = 18;
			h = 18;
			if (changes == 0) {
				changes = 0;
			}
			spriteFrames = 1;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 10;
			healthPoints = 1;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 0;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 918;
			spriteY = 158;
			spriteW = 18;
			spriteH = 18;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		case 41: // ENTITY_TYPE_BUGS_SPIDERCRABBABY
			if (changes == 0) {
				changes = 6;
			}
			w = 18;
			h = 18;
			spriteFrames = 2;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 25;
			healthPoints = 1;
			dirChangePercent = 10;
			landPerch = 0;
			unstable = 75;
			hiding = 0;
			flyaway = 0;
			turnPercent = 1;
			turnDegrees = 15;
			spriteX = 936;
			spriteY = 158;
			spriteW = 20;
			spriteH = 18;
			spriteXAdd = 1;
			spriteYAdd = 0;
			break;
		case 31: // ENTITY_TYPE_BUGS_GNAT
		// Gnat and gnat2 share every setting, and only the entity type passed through tells them
		// apart. The flying-ant-flying, butterfly and flying-ant pairs work the same way. The gnat
		// row at y 138 is 20 high and ends at y 158, the egg's row.
		case 53: // ENTITY_TYPE_BUGS_GNAT2
			type = 4;
			if (changes == 0) {
				changes = 8;
			}
			w = 20;
			h = 20;
			spriteFrames = 2;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 50;
			healthPoints = 1;
			dirChangePercent = 50;
			landPerch = 0.5f;
			unstable = 75;
			hiding = 0;
			flyaway = 0.5f;
			turnPercent = 0;
			turnDegrees = 15;
			spriteX = 918;
			spriteY = 138;
			spriteW = 30;
			spriteH = 20;
			spriteXAdd = 5;
			spriteYAdd = 0;
			break;
		case 33: // ENTITY_TYPE_BUGS_LADYBUG
			if (changes == 0) {
				changes = 2;
			}
			w = 56;
			h = 56;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 5;
			healthPoints = 3;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 10;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.25f;
			turnDegrees = 4;
			spriteX = 784;
			spriteY = 424;
			spriteW = 56;
			spriteH = 60;
			spriteXAdd = 0;
			spriteYAdd = 2;
			break;
		case 36: // ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW
			if (changes == 0) {
				changes = 2;
			}
			w = 52;
			h = 54;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 5;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 3;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.5f;
			turnDegrees = 4;
			spriteX = 736;
			spriteY = 490;
			spriteW = 64;
			spriteH = 60;
			spriteXAdd = 6;
			spriteYAdd = 3;
			break;
		case 37: // ENTITY_TYPE_BUGS_BEETLE
			if (changes == 0) {
				changes = 2;
			}
			w = 48;
			h = 48;
			spriteFrames = 8;
			slower = 2;
			spriteFramesDirectionRight = false;
			quest = 100;
			healthPoints = 5;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 1;
			hiding = 0.5f;
			flyaway = 0;
			turnPercent = 0.5f;
			turnDegrees = 5;
			spriteX = 480;
			spriteY = 564;
			spriteW = 52;
			spriteH = 54;
			spriteXAdd = 2;
			spriteYAdd = 3;
			break;
		case 55: // ENTITY_TYPE_BUGS_LADYBUG2
			if (changes == 0) {
				changes = 2;
			}
			w = 28;
			h = 28;
			spriteFrames = 3;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 5;
			healthPoints = 2;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 10;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.25f;
			turnDegrees = 6;
			spriteX = 942;
			spriteY = 0;
			spriteW = 26;
			spriteH = 36;
			// spriteW 26 is narrower than w 28, so the offset is negative: (26 − 28) / 2 = −1.
			// spriteYAdd 5 is not (36 − 28) / 2 = 4.
			spriteXAdd = -1;
			spriteYAdd = 5;
			break;
		case 30: // ENTITY_TYPE_BUGS_FLYINGANTFLYING
		case 52: // ENTITY_TYPE_BUGS_FLYINGANTFLYING2
			type = 4;
			if (changes == 0) {
				changes = 8;
			}
			w = 50;
			h = 50;
			spriteFrames = 2;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 50;
			healthPoints = 1;
			dirChangePercent = 15;
			landPerch = 0;
			unstable = 15;
			hiding = 0;
			flyaway = 5;
			turnPercent = 10;
			turnDegrees = 15;
			spriteX = 900;
			spriteY = 214;
			spriteW = 60;
			spriteH = 50;
			spriteXAdd = 5;
			spriteYAdd = 0;
			break;
		case 39: // ENTITY_TYPE_BUGS_SPIDERCRAB
			if (changes == 0) {
				changes = 2;
			}
			w = 58;
			h = 58;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 6;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 3;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.25f;
			turnDegrees = 4;
			spriteX = 0;
			spriteY = 490;
			spriteW = 78;
			spriteH = 58;
			spriteXAdd = 10;
			spriteYAdd = 0;
			break;
		case 40: // ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG
			if (changes == 0) {
				changes = 2;
			}
			w = 58;
			h = 58;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 6;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 3;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.25f;
			turnDegrees = 4;
			spriteX = 0;
			spriteY = 548;
			spriteW = 78;
			spriteH = 58;
			spriteXAdd = 10;
			spriteYAdd = 0;
			break;
		case 46: // ENTITY_TYPE_BUGS_MILKWEED
			if (changes == 0) {
				changes = 6;
			}
			w = 42;
			h = 42;
			spriteFrames = 4;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 5;
			healthPoints = 2;
			dirChangePercent = 10;
			landPerch = 0;
			unstable = 50;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.5f;
			turnDegrees = 5;
			spriteX = 312;
			spriteY = 560;
			spriteW = 42;
			spriteH = 46;
			spriteXAdd = 0;
			spriteYAdd = 3;
			break;
		case 43: // ENTITY_TYPE_BUGS_COCKROACH
			if (changes == 0) {
				changes = 8;
			}
			w = 50;
			h = 50;
			spriteFrames = 4;
			slower = 0;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 10;
			dirChangePercent = 10;
			landPerch = 0;
			unstable = 50;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.5f;
			turnDegrees = 5;
			spriteX = 520;
			spriteY = 490;
			spriteW = 54;
			spriteH = 74;
			spriteXAdd = 2;
			spriteYAdd = 12;
			break;
		case 45: // ENTITY_TYPE_BUGS_BEETLEHORNGREEN
			if (changes == 0) {
				changes = 2;
			}
			w = 52;
			h = 52;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 50;
			healthPoints = 10;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 10;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.5f;
			turnDegrees = 5;
			spriteX = 312;
			spriteY = 490;
			spriteW = 52;
			spriteH = 70;
			spriteXAdd = 0;
			spriteYAdd = 9;
			break;
		case 44: // ENTITY_TYPE_BUGS_SPIDERYELLOW
			if (changes == 0) {
				changes = 2;
			}
			w = 104;
			// (114 − 104) / 2 = 5 and (138 − 104) / 2 = 17, matching spriteXAdd and spriteYAdd.
			h = 104;
			spriteFrames = 7;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 100;
			healthPoints = 20;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 75;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 0;
			spriteY = 0;
			spriteW = 114;
			spriteH = 138;
			spriteXAdd = 5;
			spriteYAdd = 17;
			break;
		case 27: // ENTITY_TYPE_BUGS_BUTTERFLYRED
		case 49: // ENTITY_TYPE_BUGS_BUTTERFLYRED2
			type = 4;
			if (changes == 0) {
				changes = 3;
			}
			w = 150;
			h = 68;
			spriteFrames = 6;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 1;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 25;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 0;
			spriteY = 422;
			spriteW = 150;
			spriteH = 68;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		case 28: // ENTITY_TYPE_BUGS_BUTTERFLYBLUE
		case 50: // ENTITY_TYPE_BUGS_BUTTERFLYBLUE2
			type = 4;
			if (changes == 0) {
				changes = 5;
			}
			w = 92;
			h = 76;
			spriteFrames = 5;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 2;
			dirChangePercent = 0.5f;
			landPerch = 0;
			unstable = 25;
			hiding = 0;
			flyaway = 0.1f;
			turnPercent = 1;
			turnDegrees = 6;
			spriteX = 600;
			spriteY = 138;
			spriteW = 92;
			spriteH = 76;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		case 29: // ENTITY_TYPE_BUGS_FLYINGANT
		case 51: // ENTITY_TYPE_BUGS_FLYINGANT2
			if (changes == 0) {
				changes = 4;
			}
			w = 40;
			h = 40;
			spriteFrames = 3;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 10;
			healthPoints = 1;
			dirChangePercent = 5;
			landPerch = 0;
			unstable = 5;
			hiding = 0;
			flyaway = 0;
			turnPercent = 1;
			turnDegrees = 6;
			spriteX = 798;
			spriteY = 46;
			spriteW = 34;
			spriteH = 60;
			spriteXAdd = -3;
			spriteYAdd = 10;
			break;
		case 57: // ENTITY_TYPE_BUGS_WASP
			type = 4;
			if (changes == 0) {
				changes = 8;
			}
			w = 62;
			h = 62;
			spriteFrames = 3;
			slower = 1;
			spriteFramesDirectionRight = true;
			// quest is negative here, and on the cached path −25 is what setPointsForNoHealth
			// receives.
			quest = -25;
			healthPoints = 1;
			dirChangePercent = 5;
			landPerch = 1.5f;
			unstable = 100;
			hiding = 0;
			flyaway = 1;
			turnPercent = 0.5f;
			turnDegrees = 2;
			spriteX = 520;
			spriteY = 424;
			spriteW = 66;
			spriteH = 66;
			spriteXAdd = 2;
			spriteYAdd = 2;
			break;
		case 58: // ENTITY_TYPE_BUGS_ROLLYPOLLY
			if (changes == 0) {
				changes = 2;
			}
			w = 32;
			h = 32;
			spriteFrames = 2;
			slower = 2;
			spriteFramesDirectionRight = false;
			quest = 50;
			healthPoints = 5;
			dirChangePercent = 4;
			landPerch = 0;
			unstable = 50;
			hiding = 0.5f;
			flyaway = 0;
			turnPercent = 2;
			turnDegrees = 6;
			spriteX = 912;
			spriteY = 264;
			spriteW = 28;
			spriteH = 40;
			spriteXAdd = -2;
			spriteYAdd = 4;
			break;

		case 35: // ENTITY_TYPE_BUGS_BEE
			type = 4;
			if (changes == 0) {
				changes = 8;
			}
			w = 58;
			h = 58;
			spriteFrames = 4;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 25;
			healthPoints = 4;
			dirChangePercent = 45;
			landPerch = 0.5f;
			unstable = 75;
			hiding = 0;
			flyaway = 0.5f;
			turnPercent = 1;
			turnDegrees = 8;
			spriteX = 690;
			spriteY = 360;
			spriteW = 66;
			spriteH = 64;
			spriteXAdd = 4;
			spriteYAdd = 3;
			break;
		case 56: // ENTITY_TYPE_BUGS_FLY2
			type = 4;
			if (changes == 0) {
				changes = 6;
			}
			w = 38;
			h = 38;
			spriteFrames = 2;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 10;
			healthPoints = 1;
			dirChangePercent = 25;
			landPerch = 1;
			unstable = 5;
			hiding = 0;
			flyaway = 1;
			turnPercent = 2.5f;
			turnDegrees = 10;
			spriteX = 900;
			spriteY = 86;
			spriteW = 46;
			spriteH = 36;
			spriteXAdd = 4;
			spriteYAdd = -1;
			break;
		case 48: // ENTITY_TYPE_BUGS_ANTFIRE
			if (changes == 0) {
				changes = 1;
			}
			w = 26;
			h = 26;
			spriteFrames = 3;
			slower = 1;
			spriteFramesDirectionRight = true;
			quest = 1;
			healthPoints = 1;
			// On the cached path this becomes 10000 × 0.002 = 20, and the same holds for
			// turnPercent below.
			dirChangePercent = 0.002f;
			landPerch = 0;
			unstable = 100;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.002f;
			turnDegrees = 180;
			spriteX = 798;
			spriteY = 106;
			spriteW = 24;
			spriteH = 28;
			spriteXAdd = -1;
			spriteYAdd = 1;
			break;
		case 21: // ENTITY_TYPE_BUGS_BEETLEBIGBLACK
			if (changes == 0) {
				changes = 1;
			}
			w = 100;
			h = 190;
			spriteFrames = 5;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 100;
			// 375 is set as both health and health maximum on the cached path.
			healthPoints = 375;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 0;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 0;
			spriteY = 138;
			spriteW = 120;
			spriteH = 190;
			spriteXAdd = 10;
			spriteYAdd = 0;
			break;
		case 42: // ENTITY_TYPE_BUGS_BEETLEGREEN
			if (changes == 0) {
				changes = 2;
			}
			w = 50;
			h = 50;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 100;
			healthPoints = 5;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 1;
			hiding = 0.5f;
			flyaway = 0;
			turnPercent = 0.5f;
			turnDegrees = 5;
			spriteX = 600;
			spriteY = 214;
			spriteW = 60;
			spriteH = 60;
			spriteXAdd = 5;
			spriteYAdd = 5;
			break;
		case 47: // ENTITY_TYPE_BUGS_BEETLEBLUE
			if (changes == 0) {
				changes = 4;
			}
			w = 36;
			h = 36;
			spriteFrames = 4;
			slower = 2;
			spriteFramesDirectionRight = true;
			quest = 5;
			healthPoints = 2;
			dirChangePercent = 2;
			landPerch = 0;
			unstable = 50;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0.25f;
			turnDegrees = 5;
			spriteX = 798;
			spriteY = 0;
			spriteW = 36;
			spriteH = 46;
			spriteXAdd = 0;
			spriteYAdd = 5;
			break;
		case 54: // ENTITY_TYPE_BUGS_DRAGONFLY2
			type = 4;
			if (changes == 0) {
				changes = 8;
			}
			w = 84;
			h = 84;
			spriteFrames = 2;
			slower = 1;
			spriteFramesDirectionRight = false;
			quest = 5;
			healthPoints = 2;
			dirChangePercent = 5;
			landPerch = 0.75f;
			unstable = 1.5f;
			hiding = 0;
			flyaway = 1;
			turnPercent = 1.5f;
			turnDegrees = 10;
			spriteX = 348;
			spriteY = 328;
			spriteW = 114;
			spriteH = 84;
			spriteXAdd = 15;
			spriteYAdd = 0;
			break;

		// Not reached from create, whose bug branch lists exactly the types handled above. It
		// applies only when this public method is called directly with another type, giving a
		// zero-sized bug with all settings zero.
		default:
			w = 0;
			h = 0;
			spriteFrames = 0;
			slower = 0;
			spriteFramesDirectionRight = false;
			quest = 0;
			healthPoints = 0;
			dirChangePercent = 0;
			landPerch = 0;
			unstable = 0;
			hiding = 0;
			flyaway = 0;
			turnPercent = 0;
			turnDegrees = 0;
			spriteX = 0;
			spriteY = 0;
			spriteW = w;
			spriteH = h;
			spriteXAdd = 0;
			spriteYAdd = 0;
			break;
		}
		
		// A new Bugs_Bug receives the percentage values as they stand, while the else branch
		// multiplies them by 10000 before calling the setters.
		if (cachedEntity == null) {
			cachedEntity = new Bugs_Bug(_entityFactory, _boardController, _entityType, type,
					x, y, w, h,
					changes, degree,
					spriteFrames, slower, spriteFramesDirectionRight,
					quest, healthPoints,
					dirChangePercent, landPerch, unstable, hiding,
					flyaway, turnPercent, turnDegrees,
					spriteX, spriteY,
					spriteW, spriteH,
					spriteXAdd, spriteYAdd);
		} else {
			// The cached entry must be a Bugs_Bug, or the cast throws ClassCastException; create
			// sends only types 19 and 21–58 here.
			Bugs_Bug bug = (Bugs_Bug) cachedEntity;
			bug.setEntityFactory(_entityFactory);
			bug.setBoardController(_boardController);
			bug.setEntityType(_entityType);
			bug.setEntityInteractive(type);
			// The rect is rebuilt from x, y, w and h, so both position and size follow the new
			// type's settings.
			bug.setEntityRect(QRect.take(x, y, w, h));
			// changes goes to setEntitySpeed and degree to setEntityDirection.
			bug.setEntitySpeed(changes);
			bug.setEntityDirection(degree);
			bug.setSpriteImageFrames(spriteFrames);
			bug.setSpriteImageFrameIncDelay(slower);
			// Carries spriteFramesDirectionRight, e.g. true for the ant and false for the
			// caterpillar.
			bug.setSpriteImageFrameDoDecrement(spriteFramesDirectionRight);
			bug.setPointsForNoHealth(quest);
			// Health and its maximum are both reset to healthPoints, so a reused bug starts at
			// full health.
			bug.setHealth(healthPoints);
			bug.setHealthMax(healthPoints);
			// Each percentage is multiplied by 10000; e.g. the ant's 0.1 becomes 1000 and the
			// bee's 45 becomes 450000.
			bug.setDirChangePercentage(10000.0f*dirChangePercent);
			bug.setLandPercentage(10000.0f*landPerch);
			bug.setUnsteadyPercentage(10000.0f*unstable);
			bug.setHidePercentage(10000.0f*hiding);
			bug.setFlyawayPercentage(10000.0f*flyaway);
			bug.setTurnPercentage(10000.0f*turnPercent);
			bug.setTurnDegreeIncrement(turnDegrees);
			bug.setSpriteImageWidth(spriteW);
			bug.setSpriteImageHeight(spriteH);
			bug.setSpriteImageLocationX(spriteX);
			bug.setSpriteImageLocationY(spriteY);
			// The sprite offsets go to the image-buffer width and height setters.
			bug.setEntityRectImageBufferWidth(spriteXAdd);
			bug.setEntityRectImageBufferHeight(spriteYAdd);
		}
		// Returns the incoming object, now reconfigured, when it was non-null; otherwise returns
		// the newly built bug.
		return cachedEntity;
	}
	
}
