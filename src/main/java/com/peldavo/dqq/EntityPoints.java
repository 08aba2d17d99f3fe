/*
 * Shows a floating score value as a sprite entity of type 2 whose subtype is the signed point
 * count. The constructor starts with an empty rect and zero sprite size; finalizeInit, also called
 * from reinitialize when the entity comes back from the pool, sizes the rect by point tier,
 * centres it on the given position and picks the texture frame. Tiers 1, 5, 10, 25, 50, 100 and
 * 500 have their own widths, negative values use the frame row below, and orientation 0 swaps
 * width and height.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QRect;

public class EntityPoints extends EntityImpl {

	// entity definition reference
	public static final int ENTITY_TYPE_GENERAL_POINTS_HEIGHT = 20;
	
	public static final int ENTITY_TYPE_GENERAL_POINTS_1 = 1;
	public static final int ENTITY_TYPE_GENERAL_POINTS_1N = -1;
	/**
	 * getTextureCoordRectWithPoints adds these widths together to locate each frame, so they must
	 * match the frames laid side by side in the texture.
	 */
	public static final int ENTITY_TYPE_GENERAL_POINTS_1_WIDTH = 20;

	public static final int ENTITY_TYPE_GENERAL_POINTS_5 = 5;
	public static final int ENTITY_TYPE_GENERAL_POINTS_5N = -5;
	public static final int ENTITY_TYPE_GENERAL_POINTS_5_WIDTH = 28;

	public static final int ENTITY_TYPE_GENERAL_POINTS_10 = 10;
	public static final int ENTITY_TYPE_GENERAL_POINTS_10N = -10;
	public static final int ENTITY_TYPE_GENERAL_POINTS_10_WIDTH = 34;

	public static final int ENTITY_TYPE_GENERAL_POINTS_25 = 25;
	public static final int ENTITY_TYPE_GENERAL_POINTS_25N = -25;
	public static final int ENTITY_TYPE_GENERAL_POINTS_25_WIDTH = 42;
	
	public static final int ENTITY_TYPE_GENERAL_POINTS_50 = 50;
	public static final int ENTITY_TYPE_GENERAL_POINTS_50N = -50;
	public static final int ENTITY_TYPE_GENERAL_POINTS_50_WIDTH = 42;
	
	public static final int ENTITY_TYPE_GENERAL_POINTS_100 = 100;
	public static final int ENTITY_TYPE_GENERAL_POINTS_100N = -100;
	public static final int ENTITY_TYPE_GENERAL_POINTS_100_WIDTH = 50;
	
	public static final int ENTITY_TYPE_GENERAL_POINTS_500 = 500;
	public static final int ENTITY_TYPE_GENERAL_POINTS_500N = -500;
	public static final int ENTITY_TYPE_GENERAL_POINTS_500_WIDTH = 58;

	/**
	 * _x and _y are the centre of the shown value, not its corner; the rotation passed to super is
	 * 90 in orientation 1 and 0 otherwise.
	 */
	public EntityPoints(
			final EntityFactory _entityFactory, final BoardController _boardController, 
			final int _points, final int _x, final int _y) {
		super(
				// entity family
				_entityFactory, _boardController, 
				
				// entity type
				2,

				// additional entity type
				5, 

				// physics
				QRect.take(0, 0, 0, 0), 
				_boardController.configGameOrientation == 1 ? 90 : 0, // rotation angle
						null, // no travel traget
						1, // single travel step
						_points, // points, init as the same as points, subtype used for customized routine
						-1,
						false, // not advance to next beat
						false, // not jump to next beat
						0, 0, 
						_boardController.configDisplayPointsTimeToLive, // duration
						0, 
						0, 
						0, 
						-1111, 
						-1111, // no bullet raised
						-1111, 
						true, // xp has animation 
						0, // sprite width
						0, // sprite height
						0, // sprite location x
						0, // sprite location y
						
						// image fading is enabled per entity basis
						true, 
						
						0.99f,
						
						// image expanding is enabled per entity basis
						_boardController.configDisplayPointsExpandRate,
						
						// repeated directional movement for the imge, fading and expanding is enabled per entity basis
						true,
						
						// image fading started after a delay 
						_boardController.configDisplayPointsFadeDelay, 
						
						// image fading to alpha minimum
						_boardController.configDisplayPointsAlphaMin, 
						
						// no bullet thru
						-1111, // bullet thru entity definition reference
						
						0, // no bullet thru with time to line
						
						0, // bullet thru after bullet thru
						
						false // no hit receiver ability
						);
		// Replaces the empty rect and zero sprite size passed to super.
		finalizeInit(_points, _x, _y, boardController);
	}
	
	@Override
	public Entity reinitialize(
			final EntityFactory _entityFactory, final BoardController _boardController, final int[] _vars) {
		super.reinitialize(_entityFactory, _boardController, _vars);
		// variable arguments	
		int _varsCount = _vars.length;
		int _points;
		if (_varsCount > 0) {
			// Missing values default to 1 point at 0,0, the same defaults the factory uses for a
			// new entity.
			_points = _vars[0];
		} else {
			_points = 1;
		}
		int _x;
		if (_varsCount > 1) {
			_x = _vars[1];
		} else {
			_x = 0;
		}
		int _y;
		if (_varsCount > 2) {
			_y = _vars[2];
		} else {
			_y = 0;
		}
		setEntitySubType(_points);
		setEntityTimeToLive(_boardController.configDisplayPointsTimeToLive, _boardController.configDisplayPointsTimeToLive);
		setSpriteImageExpandRate(_boardController.configDisplayPointsExpandRate);
		setSpriteImageDoFadeDelay(_boardController.configDisplayPointsFadeDelay);
		setSpriteImageAlphaMinimum(_boardController.configDisplayPointsAlphaMin);
		// Recomputes rect and frame because the pooled entity may have shown another tier or sign.
		finalizeInit(_points, _x, _y, _boardController);
		return this;
	}
	
	// private methods
	private void finalizeInit(final int _points, final int _x, final int _y, final BoardController _boardController) {
		QRect theRect = getRectWithPoints(_points, _x, _y, _boardController);
		// center the rect on the given point
		theRect.x -= theRect.width / 2.0f;
		theRect.y -= theRect.height / 2.0f;
		setEntityRect(theRect);
		// update sprite image
		QRect theTextureCoord = getTextureCoordRectWithPoints(_points, theRect, _boardController);
		// The entity rect is handed to setEntityRect, while the texture rect is released below
		// once its values are copied into the sprite fields.
		setSpriteImageWidth((int)theTextureCoord.width);
		setSpriteImageHeight((int)theTextureCoord.height);
		setSpriteImageLocationX((int)theTextureCoord.x);
		setSpriteImageLocationY((int)theTextureCoord.y);
		// cleanup
		QRect.release(theTextureCoord);
	}
	
	// pick the different possibility 
	protected QRect getRectWithPoints(final int _points, final int _x, final int _y, final BoardController _boardController) {
		QRect theRect;
		// Matches on the absolute value so negative points share the size of their positive tier;
		// any value outside the listed tiers, such as 0 or 7, gets the width of 1.
		switch (Math.abs(_points)) {
		case ENTITY_TYPE_GENERAL_POINTS_5:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_5_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		case ENTITY_TYPE_GENERAL_POINTS_10:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_10_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		case ENTITY_TYPE_GENERAL_POINTS_25:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_25_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		case ENTITY_TYPE_GENERAL_POINTS_50:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_50_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		case ENTITY_TYPE_GENERAL_POINTS_100:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_100_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		case ENTITY_TYPE_GENERAL_POINTS_500:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_500_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		default:
			theRect = QRect.take(_x, _y, ENTITY_TYPE_GENERAL_POINTS_1_WIDTH, ENTITY_TYPE_GENERAL_POINTS_HEIGHT);
			break;
		}
		// In orientation 0 the frame is stored rotated, so 10 points becomes 20 wide and 34 high.
		if (_boardController.configGameOrientation == 0) {
			// switch width and height
			float temp = theRect.width;
			theRect.width = theRect.height;
			theRect.height = temp;
		}
		return theRect;
	}
	
	protected QRect getTextureCoordRectWithPoints(
			final int _points, final QRect _pointsRect, final BoardController _boardController) {
		int x = _boardController.configDisplayPointsTextureCoordX;
		// no negative during calculation
		int p = Math.abs(_points);
		// Frames sit side by side from configDisplayPointsTextureCoordX, so a tier's X is the base
		// plus the widths of every smaller tier; for 25 or -25 in orientation 1 that is base + 20
		// + 28 + 34 = base + 82.
		if (_boardController.configGameOrientation == 1) {
			if (p > 1) {
				x += ENTITY_TYPE_GENERAL_POINTS_1_WIDTH;
			}
			if (p > 5) {
				x += ENTITY_TYPE_GENERAL_POINTS_5_WIDTH;
			}
			if (p > 10) {
				x += ENTITY_TYPE_GENERAL_POINTS_10_WIDTH;
			}
			if (p > 25) {
				x += ENTITY_TYPE_GENERAL_POINTS_25_WIDTH;
			}
			if (p > 50) {
				x += ENTITY_TYPE_GENERAL_POINTS_50_WIDTH;
			}
			if (p > 100) {
				x += ENTITY_TYPE_GENERAL_POINTS_100_WIDTH;
			}
		} else {
			// With width and height swapped every frame is 20 wide, so each step adds 20; 25
			// points gives base + 60.
			if (p > 1) {
				x += ENTITY_TYPE_GENERAL_POINTS_1_WIDTH;
			}
			if (p > 5) {
				x += ENTITY_TYPE_GENERAL_POINTS_HEIGHT;
			}
			if (p > 10) {
				x += ENTITY_TYPE_GENERAL_POINTS_HEIGHT;
			}
			if (p > 25) {
				x += ENTITY_TYPE_GENERAL_POINTS_HEIGHT;
			}
			if (p > 50) {
				x += ENTITY_TYPE_GENERAL_POINTS_HEIGHT;
			}
			if (p > 100) {
				x += ENTITY_TYPE_GENERAL_POINTS_HEIGHT;
			}
		}
		int y = _boardController.configDisplayPointsTextureCoordY;
		// Negative values use the row just below: 20 down in orientation 1, or the swapped rect
		// height in orientation 0, such as 34 for -10.
		if (_boardController.configGameOrientation == 1) {
			if (_points < 0) {
				y += ENTITY_TYPE_GENERAL_POINTS_HEIGHT;
			}
		} else {
			if (_points < 0) {
				y += _pointsRect.height;
			}
		}
		// Width and height come from the already swapped rect, so the texture region matches the
		// drawn size.
		return QRect.take(x, y, _pointsRect.width, _pointsRect.height);
	}

	// abstract methods implementation 
	
	@Override    
	public int getSpriteImageLocationX() {
		return spriteImageLocationX; 
	}

	@Override
	public int getSpriteImageLocationY() {
		return spriteImageLocationY; 
	}
	
	@Override
	public float forceEntityOnBoardX(final float _entityX, final float _entityWidth) {
		// Returns the position unchanged, so points are never clamped to the board.
		return _entityX;
	}
	
	@Override
	public float forceEntityOnBoardY(final float _entityY, final float _entityHeight) {
		return _entityY;
	}
	
}
