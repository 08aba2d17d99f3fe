/*
 * Shows a countdown number as a sprite entity of type 1, sized and placed from board
 * configuration, with either level-start or level-end time to live, expand rate and alpha minimum.
 * The constructor, or reinitialize when the factory pulls the entity from its pool, sets the
 * number as the entity subtype and then centres the rect along one screen axis. The texture X is
 * chosen from a strip of equal-width frames by that subtype and cached until the next
 * reinitialize.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

public class EntityCountDown extends EntityImpl {

	// entity definition reference
	public static final int ENTITY_TYPE_GENERAL_COUNTDOWN_NUMBER_1 = 1;
	public static final int ENTITY_TYPE_GENERAL_COUNTDOWN_NUMBER_2 = 2;
	public static final int ENTITY_TYPE_GENERAL_COUNTDOWN_NUMBER_3 = 3;

	// cache
	private int cachedSpriteTextureX;

	/**
	 * _number becomes the entity subtype and so picks the frame; _isEndLevel chooses between the
	 * level-end and level-start values for time to live, expand rate and alpha minimum.
	 */
	public EntityCountDown(
			final EntityFactory _entityFactory, final BoardController _boardController, 
			final int _number, final boolean _isEndLevel) {
		super(
				// entity family
				_entityFactory, _boardController, 

				// entity type
				ENTITY_TYPE_GENERAL_COUNTDOWN_NUMBER_1,

				// additional entity type
				5, 

				// physics
				QRect.take(_boardController.configDisplayCountDownImage.x, _boardController.configDisplayCountDownImage.y, 
						_boardController.configDisplayCountDownImage.width, _boardController.configDisplayCountDownImage.height), 
						-1, null, 0, _number, -2, false, false, 0, 0, 
						_isEndLevel ? _boardController.configDisplayCountDownLevelEndTimeToLive : 
							_boardController.configDisplayCountDownLevelStartTimeToLive, // duration
								0, 0, 0, -1111, -1111, -1111, true, 
								(int)_boardController.configDisplayCountDownTextureCoord.width, 
								(int)_boardController.configDisplayCountDownTextureCoord.height, 
								(int)_boardController.configDisplayCountDownTextureCoord.x, 
								(int)_boardController.configDisplayCountDownTextureCoord.y, 
								// image fading is enabled per entity basis
								true, 

								0.99f,

								// image expanding is enabled per entity basis
								_isEndLevel ? _boardController.configDisplayCountDownLevelEndExpandRate : 
									_boardController.configDisplayCountDownLevelStartExpandRate,

									// repeated directional movement for the imge, fading and expanding is enabled per entity basis
									true,

									0,
									_isEndLevel ? _boardController.configDisplayCountDownLevelEndAlphaMin : 
										_boardController.configDisplayCountDownLevelStartAlphaMin,

										// bullet thru entity definition reference
										-1111,

										// entity bullet thru with time to line
										0, 

										// bullet thru after bullet thru
										0, 

										// hit receiver ability
										false);
		// Runs after super so the width and height from the configured rect are already set when
		// centring.
		initEntityXY();
	}

	@Override
	public Entity reinitialize(
			final EntityFactory _entityFactory, final BoardController _boardController, final int[] _vars) {
		super.reinitialize(_entityFactory, _boardController, _vars);
		// variable arguments	
		int _varsCount = _vars.length;
		int _number;
		// A missing first value falls back to number 1 and a missing second one to level start;
		// only a second value of exactly 1 selects the level-end settings, so 2 is treated as
		// level start here.
		if (_varsCount > 0) {
			_number = _vars[0];
		} else {
			_number = 1;
		}
		int _endLevel;
		if (_varsCount > 1) {
			_endLevel = _vars[1];
		} else {
			_endLevel = 0;
		}
		// update rect
		setEntityRect(QRect.take(_boardController.configDisplayCountDownImage.x, _boardController.configDisplayCountDownImage.y, 
				_boardController.configDisplayCountDownImage.width, _boardController.configDisplayCountDownImage.height));
		// The subtype drives getSpriteImageLocationX, so cachedSpriteTextureX is cleared below, or
		// the previous number's frame would keep showing; the rect is restored above because
		// initEntityXY centres by the current width and height.
		setEntitySubType(_number);
		setEntityTimeToLive(
				_endLevel == 1 ? 
						_boardController.configDisplayCountDownLevelEndTimeToLive : 
							_boardController.configDisplayCountDownLevelStartTimeToLive);
		setSpriteImageExpandRate(
				_endLevel == 1 ? _boardController.configDisplayCountDownLevelEndExpandRate : 
					_boardController.configDisplayCountDownLevelStartExpandRate);
		setSpriteImageAlphaMinimum(
				_endLevel == 1 ? _boardController.configDisplayCountDownLevelEndAlphaMin : 
					_boardController.configDisplayCountDownLevelStartAlphaMin);
		// make sure color is reset 
		setSpriteImageColor(QColorRGB.take(BoardController.colorWhiteRGB));
		// cache
		cachedSpriteTextureX = 0;
		// init entity
		initEntityXY();
		return this;
	}

	// private methods
	private void initEntityXY() {
		// Orientation 1 centres horizontally and leaves Y; any other value centres vertically and
		// leaves X. With screen width 480, entity width 64 and offset 0, X becomes 240 - 32 = 208.
		if (boardController.configGameOrientation == 1) {
			setEntityX(screenWidth / 2.0f - getEntityWidth() / 2.0f + boardOffsetX);
		} else {
			setEntityY(screenHeight / 2.0f - getEntityHeight() / 2.0f + boardOffsetY);
		}
	}

	// abstract entity interface implementation

	@Override    
	public int getSpriteImageLocationX() {
		// Zero marks the cache as empty, so a frame whose computed X is itself 0 is recomputed on
		// each call. Example: location 100, frame width 50, subtype 3 gives 100 + 2 * 50 = 200.
		if (cachedSpriteTextureX == 0) {
			cachedSpriteTextureX = spriteImageLocationX + (getEntitySubType() - 1) * spriteImageWidth; 
		}
		return cachedSpriteTextureX;
	}

	@Override
	public int getSpriteImageLocationY() {
		return spriteImageLocationY; 
	}

	@Override
	public float forceEntityOnBoardX(final float _x, final float _width) {
		// Returns the position unchanged, so the countdown is never pushed back onto the board.
		return _x; 
	}

	@Override
	public float forceEntityOnBoardY(final float _y, final float _height) {
		return _y; 
	}

}
