/*
 * Encodes movement directions as whole-degree angles counted counterclockwise from east (E=0,
 * N=90, W=180, S=270), and supplies random picks, quadrant tests, reversal and mirroring for them.
 * The quadrant-sameness, opposite and reflect methods, and every random picker except
 * getNonAngleRandom and getStandardRandom, read configGameUseFreeAngles from the shared static
 * board controller. When the flag is set, any integer angle from 0 to 359 is valid and results are
 * computed arithmetically. Otherwise only the sixteen named constants are valid and results come
 * from table lookups. assignBoardController must run before those methods, or the dereference
 * throws a NullPointerException. The isMoving range predicates need no controller, and the
 * free-angle branches build on them.
 */
package com.peldavo.dqq.util;

import com.peldavo.dqq.BoardController;

import java.util.Random;

public class QDirection
{
	/**
	 * Shared by all callers; only its configGameUseFreeAngles flag is read here, so one assignment
	 * selects the angle mode for every method at once.
	 */
	private static BoardController boardController;
	
	/**
	 * Returned by the fixed-mode table lookups for an input that is not one of the sixteen
	 * constants; since it lies outside 0..359, every isMoving predicate is false for it.
	 */
	public static final int DIRECTION_NONE 	= -1;
	public static final int DIRECTION_E 	= 0;
	/**
	 * The three-letter constants sit between the eight compass points at 22.5-degree steps rounded
	 * to whole degrees, e.g. NES is 22.5 rounded to 23 and NEN is 67.5 rounded to 68.
	 */
	public static final int DIRECTION_NES 	= 23;
	public static final int DIRECTION_NE 	= 45;
	public static final int DIRECTION_NEN 	= 68;
	public static final int DIRECTION_N 	= 90;
	public static final int DIRECTION_NWN 	= 113;
	public static final int DIRECTION_NW 	= 135;
	public static final int DIRECTION_NWS 	= 158;
	public static final int DIRECTION_W 	= 180;
	public static final int DIRECTION_SWN 	= 203;
	public static final int DIRECTION_SW 	= 225;
	public static final int DIRECTION_SWS 	= 248;
	public static final int DIRECTION_S 	= 270;
	public static final int DIRECTION_SES 	= 293;
	public static final int DIRECTION_SE 	= 315;
	public static final int DIRECTION_SEN 	= 338;
	/**
	 * Count of the named directions above, not including DIRECTION_NONE; getRandom uses it as the
	 * bound for its sixteen-way switch.
	 */
	public static final int DIRECTION_TOTAL = 16;
	
	/**
	 * Created without a fixed seed, so the random picks differ between runs; shared by every
	 * picker.
	 */
	private static Random random = new Random();
	
	/**
	 * Must be called before any method that reads configGameUseFreeAngles.
	 */
	public static void assignBoardController(BoardController _boardController)
	{
		boardController = _boardController;
	}
	
	/**
	 * Maps a value to its constant name; a free angle that matches no constant, such as 30, prints
	 * as "DIRECTION: 30", while a free angle of 45 still prints as DIRECTION_NE.
	 */
	public static String print(int _direction)
	{
		String result;
		
		switch (_direction)
		{
			case DIRECTION_N: result = "DIRECTION_N"; break;
			case DIRECTION_S: result = "DIRECTION_S"; break;
			case DIRECTION_E: result = "DIRECTION_E"; break;
			case DIRECTION_W: result = "DIRECTION_W"; break;
			case DIRECTION_NW: result = "DIRECTION_NW"; break;
			case DIRECTION_NE: result = "DIRECTION_NE"; break;
			case DIRECTION_SW: result = "DIRECTION_SW"; break;
			case DIRECTION_SE: result = "DIRECTION_SE"; break;
			case DIRECTION_NEN: result = "DIRECTION_NEN"; break;
			case DIRECTION_NES: result = "DIRECTION_NES"; break;
			case DIRECTION_SEN: result = "DIRECTION_SEN"; break;
			case DIRECTION_SES: result = "DIRECTION_SES"; break;
			case DIRECTION_NWN: result = "DIRECTION_NWN"; break;
			case DIRECTION_NWS: result = "DIRECTION_NWS"; break;
			case DIRECTION_SWN: result = "DIRECTION_SWN"; break;
			case DIRECTION_SWS: result = "DIRECTION_SWS"; break;
			case DIRECTION_NONE: result = "DIRECTION_NONE"; break;
			
			default:
				result = "DIRECTION: " + _direction;
		}
		
		return result;
	}

	/**
	 * Picks one of the four axis directions, each with probability 1/4, whatever the free-angle
	 * setting.
	 */
	public static int getNonAngleRandom()
	{
		int result;
		
		int num = random.nextInt(4);
		
		switch (num)
		{
			case 0: result = DIRECTION_N; break;
			case 1: result = DIRECTION_S; break;
			case 2: result = DIRECTION_E; break;
			default: result = DIRECTION_W;
		}
		
		return result;
	}

	/**
	 * Picks among the four axis and four diagonal directions with equal odds; num 7 falls to the
	 * default and yields NW.
	 */
	public static int getStandardRandom()
	{
		int result;
		
		int num = random.nextInt(8);
		
		switch (num)
		{
			case 0: result = DIRECTION_N; break;
			case 1: result = DIRECTION_S; break;
			case 2: result = DIRECTION_E; break;
			case 3: result = DIRECTION_W; break;
			case 4: result = DIRECTION_SE; break;
			case 5: result = DIRECTION_SW; break;
			case 6: result = DIRECTION_NE; break;
			default: result = DIRECTION_NW;
		}
		
		return result;
	}

	public static int getAngleRandom()
	{
		int result;
		
		// Free mode redraws until the angle is off every axis, so the result is one of the 356
		// values in 0..359 other than 0, 90, 180 and 270.
		if (boardController.configGameUseFreeAngles)
		{
			result = 0;
			while (result == 0 || result == 90 || result == 180 || result == 270)
				result = random.nextInt(360);
		}
		else
		{
			// Fixed mode draws only the twelve non-axis constants, three per quadrant, each with
			// probability 1/12.
			int num = random.nextInt(12);
			
			switch (num)
			{
				case 0: result = DIRECTION_SE; break;
				case 1: result = DIRECTION_SW; break;
				case 2: result = DIRECTION_NE; break;
				case 3: result = DIRECTION_NW; break;
				case 4: result = DIRECTION_NES; break;
				case 5: result = DIRECTION_NEN; break;
				case 6: result = DIRECTION_NWS; break;
				case 7: result = DIRECTION_NWN; break;
				case 8: result = DIRECTION_SES; break;
				case 9: result = DIRECTION_SEN; break;
				case 10: result = DIRECTION_SWS; break;
				default: result = DIRECTION_SWN;
			}
		}
		
		return result;
	}

	public static int getAngleRandomNorthEast()
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// nextInt(88) gives 0..87, so the result is 1..88, strictly inside the quadrant and
			// never on an axis.
			result = random.nextInt(90-2) + 1;
		}
		else
		{
			// num 0 falls to the default, so NE, NES and NEN each have probability 1/3.
			int num = random.nextInt(3);
			
			switch (num)
			{
				case 1: result = DIRECTION_NES; break;
				case 2: result = DIRECTION_NEN; break;
				default: result = DIRECTION_NE;
			}
		}
		
		return result;
	}

	public static int getAngleRandomNorthWest()
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Same offset scheme shifted by 90, so the result lies in 91..178.
			result = random.nextInt(90-2) + 90+1;
		}
		else
		{
			int num = random.nextInt(3);
			
			switch (num)
			{
				case 1: result = DIRECTION_NWS; break;
				case 2: result = DIRECTION_NWN; break;
				default: result = DIRECTION_NW;
			}
		}
		
		return result;
	}

	public static int getAngleRandomSouthWest()
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Shifted by 180, so the result lies in 181..268.
			result = random.nextInt(90-2) + 180+1;
		}
		else
		{
			int num = random.nextInt(3);
			
			switch (num)
			{
				case 1: result = DIRECTION_SWS; break;
				case 2: result = DIRECTION_SWN; break;
				default: result = DIRECTION_SW;
			}
		}
		
		return result;
	}

	public static int getAngleRandomSouthEast()
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Shifted by 270, so the result lies in 271..358.
			result = random.nextInt(90-2) + 270+1;
		}
		else
		{
			int num = random.nextInt(3);
			
			switch (num)
			{
				case 1: result = DIRECTION_SES; break;
				case 2: result = DIRECTION_SEN; break;
				default: result = DIRECTION_SE;
			}
		}
		
		return result;
	}

	public static int getRandom()
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Unlike getAngleRandom, free mode here may return an axis angle.
			result = random.nextInt(360);
		}
		else
		{
			// Each of the sixteen constants is equally likely, axes included.
			int num = random.nextInt(DIRECTION_TOTAL);
			
			switch (num)
			{
				case 0: result = DIRECTION_N; break;
				case 1: result = DIRECTION_S; break;
				case 2: result = DIRECTION_E; break;
				case 3: result = DIRECTION_W; break;
				case 4: result = DIRECTION_SE; break;
				case 5: result = DIRECTION_SW; break;
				case 6: result = DIRECTION_NE; break;
				case 7: result = DIRECTION_NW; break;
				case 8: result = DIRECTION_NES; break;
				case 9: result = DIRECTION_NEN; break;
				case 10: result = DIRECTION_NWS; break;
				case 11: result = DIRECTION_NWN; break;
				case 12: result = DIRECTION_SES; break;
				case 13: result = DIRECTION_SEN; break;
				case 14: result = DIRECTION_SWS; break;
				default: result = DIRECTION_SWN;
			}
		}
		
		return result;
	}

	public static boolean isMovingEast( int _direction )
	{
		// Unlike the other predicates, this one includes its endpoints 0 and 360, so an angle of
		// exactly 0 counts as east; 90 and 270 count as neither east nor west.
		return (_direction >= 0 && _direction < 90) || (_direction > 270 && _direction <= 360);
	}

	public static boolean isMovingWest( int _direction )
	{
		// Strict bounds exclude 90 and 270, so straight north or south is neither west nor east.
		return _direction > 90 && _direction < 270;
	}

	public static boolean isMovingNorth( int _direction )
	{
		// Excludes 0 and 180, so a horizontal direction is neither north nor south.
		return _direction > 0 && _direction < 180;
	}

	public static boolean isMovingSouth( int _direction )
	{
		// 360 is excluded here but accepted by isMovingEast.
		return _direction > 180 && _direction < 360;
	}

	public static boolean isMovingNorthEast( int _direction )
	{
		// The four diagonal-quadrant tests are open intervals, so an axis angle belongs to no
		// quadrant.
		return _direction > 0 && _direction < 90;
	}
	
	public static boolean isMovingNorthWest( int _direction )
	{
		return _direction > 90 && _direction < 180;
	}

	public static boolean isMovingSouthWest( int _direction )
	{
		return _direction > 180 && _direction < 270;
	}

	public static boolean isMovingSouthEast( int _direction )
	{
		return _direction > 270 && _direction < 360;
	}
	
	public static boolean isMovingSameQuadrantWithDirection( int _d1, int _d2 )
	{
		boolean result;
		
		// Free mode tests d1 against each open quadrant in turn; if d1 lies on an axis, none
		// matches and the result stays false, e.g. d1=90 with d2=90 gives false.
		if (boardController.configGameUseFreeAngles)
		{
			result = false;
			if (isMovingNorthEast(_d1))
				result = isMovingNorthEast(_d2);
			else if (isMovingNorthWest(_d1))
				result = isMovingNorthWest(_d2);
			else if (isMovingSouthEast(_d1))
				result = isMovingSouthEast(_d2);
			else if (isMovingSouthWest(_d1))
				result = isMovingSouthWest(_d2);
		}
		else
		{
			// Fixed mode groups each diagonal with its two neighbours, so NES (23) and NEN (68)
			// match each other; axis constants and unknown values give false.
			switch (_d1)
			{
				case DIRECTION_NEN:
				case DIRECTION_NE:
				case DIRECTION_NES:
					result = _d2 == DIRECTION_NE || _d2 == DIRECTION_NEN || _d2 == DIRECTION_NES;
					break;
				
				case DIRECTION_NWN:
				case DIRECTION_NW:
				case DIRECTION_NWS:
					result = _d2 == DIRECTION_NW || _d2 == DIRECTION_NWN || _d2 == DIRECTION_NWS;
					break;

				case DIRECTION_SWN:
				case DIRECTION_SW:
				case DIRECTION_SWS:
					result = _d2 == DIRECTION_SW || _d2 == DIRECTION_SWN || _d2 == DIRECTION_SWS;
					break;

				case DIRECTION_SEN:
				case DIRECTION_SE:
				case DIRECTION_SES:
					result = _d2 == DIRECTION_SE || _d2 == DIRECTION_SEN || _d2 == DIRECTION_SES;
					break;
					
				default:
					result = false;
			}
		}
		
		return result;
	}
	
	public static int oppositeWithDirection( int _direction )
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Adds half a turn and wraps: for 300, 480 % 360 gives 120.
			result = (_direction + 180) % 360;
		}
		else
		{
			// Pairs each constant with the one half a turn away, keeping the rounded pattern: NES
			// (23) maps to SWN (203).
			switch (_direction)
			{
				case DIRECTION_E: result = DIRECTION_W; break;
				case DIRECTION_NES: result = DIRECTION_SWN; break;
				case DIRECTION_NE: result = DIRECTION_SW; break;
				case DIRECTION_NEN: result = DIRECTION_SWS; break;
				case DIRECTION_N: result = DIRECTION_S; break;
				case DIRECTION_NWN: result = DIRECTION_SES; break;
				case DIRECTION_NW: result = DIRECTION_SE; break;
				case DIRECTION_NWS: result = DIRECTION_SEN; break;
				case DIRECTION_W: result = DIRECTION_E; break;
				case DIRECTION_SWN: result = DIRECTION_NES; break;
				case DIRECTION_SW: result = DIRECTION_NE; break;
				case DIRECTION_SWS: result = DIRECTION_NEN; break;
				case DIRECTION_S: result = DIRECTION_N; break;
				case DIRECTION_SES: result = DIRECTION_NWN; break;
				case DIRECTION_SE: result = DIRECTION_NW; break;
				case DIRECTION_SEN: result = DIRECTION_NWS; break;
				default: result = DIRECTION_NONE;
			}
		}
		
		return result;
	}

	public static int reflectOnXAxisWithDirection( int _direction )
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Axis inputs are handled first: north and south stay as they are, and east and west
			// swap, mirroring across the north-south line.
			if (_direction == 90)
				result = 90;
			else if (_direction == 270)
				result = 270;
			else if (_direction == 0)
				result = 180;
			else if (_direction == 180)
				result = 0;
			else
			{
				// Reflects the opposite angle about 0 or 180: for 30, the opposite is 210, the
				// axis is 180 since 30 is not west, the difference is 30, so the result is 150;
				// for 120, the opposite is 300, the axis is 0, so the result is 0-300+360 = 60.
				result = _direction;
				int opposite = (result + 180) % 360;
				int axis = 0;
				if (isMovingWest(_direction))
					axis = 0;
				else
					axis = 180;
				
				// Exactly one of the two branches runs; the second adds 360 when subtracting drops
				// below zero.
				if (axis >= opposite)
				{
					int difference = axis - opposite;
					result = (axis + difference) % 360;
				}
				if (axis < opposite)
				{
					int difference = opposite - axis;
					result = axis - difference;
					if (result < 0) result += 360;
				}
			}
		}
		else
		{
			// E=0, NES=23, NE=45, NEN=68, N=90, NWN=113, NW=135, NWS=158, W=180, SWN=203, SW=225, SWS=248, S=270, SES=293, SE=315, SEN=338
			switch (_direction)
			{
				// Swaps each constant with its mirror across the north-south line, so NES (23)
				// becomes NWS (158), while N and S stay put.
				case DIRECTION_E: result = DIRECTION_W; break;
				case DIRECTION_NES: result = DIRECTION_NWS; break;
				case DIRECTION_NE: result = DIRECTION_NW; break;
				case DIRECTION_NEN: result = DIRECTION_NWN; break;
				case DIRECTION_N: result = DIRECTION_N; break;
				case DIRECTION_NWN: result = DIRECTION_NEN; break;
				case DIRECTION_NW: result = DIRECTION_NE; break;
				case DIRECTION_NWS: result = DIRECTION_NES; break;
				case DIRECTION_W: result = DIRECTION_E; break;
				case DIRECTION_SWN: result = DIRECTION_SEN; break;
				case DIRECTION_SW: result = DIRECTION_SE; break;
				case DIRECTION_SWS: result = DIRECTION_SES; break;
				case DIRECTION_S: result = DIRECTION_S; break;
				case DIRECTION_SES: result = DIRECTION_SWS; break;
				case DIRECTION_SE: result = DIRECTION_SW; break;
				case DIRECTION_SEN: result = DIRECTION_SWN; break;
				default: result = DIRECTION_NONE;
			}
		}
		
		return result;
	}

	public static int reflectOnYAxisWithDirection( int _direction )
	{
		int result;
		
		if (boardController.configGameUseFreeAngles)
		{
			// Mirrors across the east-west line: north and south swap, and east and west stay as
			// they are.
			if (_direction == 90)
				result = 270;
			else if (_direction == 270)
				result = 90;
			else if (_direction == 0)
				result = 0;
			else if (_direction == 180)
				result = 180;
			else
			{
				// For 30, the opposite is 210, the axis is 270 since 30 is not south, the
				// difference is 60, so the result is 330; for 300, the opposite is 120, the axis
				// is 90, the difference is 30, so the result is 60.
				result = _direction;
				int opposite = (result + 180) % 360;
				int axis = 0;
				if (isMovingSouth(_direction))
					axis = 90;
				else
					axis = 270;
				
				if (axis >= opposite)
				{
					int difference = axis - opposite;
					result = (axis + difference) % 360;
				}
				if (axis < opposite)
				{
					int difference = opposite - axis;
					result = axis - difference;
					if (result < 0) result += 360;
				}
			}
		}
		else
		{
			// E=0, NES=23, NE=45, NEN=68, N=90, NWN=113, NW=135, NWS=158, W=180, SWN=203, SW=225, SWS=248, S=270, SES=293, SE=315, SEN=338
			switch (_direction)
			{
				// Swaps each constant with its mirror across the east-west line, e.g. NE (45) with
				// SE (315), while E and W stay put.
				case DIRECTION_E: result = DIRECTION_E; break;
				case DIRECTION_NES: result = DIRECTION_SEN; break;
				case DIRECTION_NE: result = DIRECTION_SE; break;
				case DIRECTION_NEN: result = DIRECTION_SES; break;
				case DIRECTION_N: result = DIRECTION_S; break;
				case DIRECTION_NWN: result = DIRECTION_SWS; break;
				case DIRECTION_NW: result = DIRECTION_SW; break;
				case DIRECTION_NWS: result = DIRECTION_SWN; break;
				case DIRECTION_W: result = DIRECTION_W; break;
				case DIRECTION_SWN: result = DIRECTION_NWS; break;
				case DIRECTION_SW: result = DIRECTION_NW; break;
				case DIRECTION_SWS: result = DIRECTION_NWN; break;
				case DIRECTION_S: result = DIRECTION_N; break;
				case DIRECTION_SES: result = DIRECTION_NEN; break;
				case DIRECTION_SE: result = DIRECTION_NE; break;
				case DIRECTION_SEN: result = DIRECTION_NES; break;
				default: result = DIRECTION_NONE;
			}
		}
		
		return result;
	}

}
