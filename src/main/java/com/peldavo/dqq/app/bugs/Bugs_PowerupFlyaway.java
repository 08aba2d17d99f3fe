/*
 * A short-lived visual copy of a collected powerup, created from the values Bugs_Powerup passes
 * in. reinitialize places a 40x40 rect at the given position, points at the given sprite location
 * and sets the flyaway life span. It also makes the sprite expand at the flyaway rate and fade,
 * with delay 1, down to alpha 0.45. Both board clamp methods return their input unchanged, so the
 * growing image can extend past the board edges.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QRect;

public class Bugs_PowerupFlyaway extends EntityImpl {

	public Bugs_PowerupFlyaway(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}

	/**
	 * Passes every argument to EntityImpl unchanged and sets nothing of its own; the flyaway
	 * settings come only from reinitialize.
	 */
	public Bugs_PowerupFlyaway(EntityFactory _entityFactory, BoardController _boardController, int _entityType,
							   int _entityInteractive, QRect _entityRect, int _entityDirection, String _entityDirectionPath,
							   int _entitySpeed, int _entitySubType, int _entityCategory, boolean _entityToWin, boolean _entityToLive,
							   int _entityRectImageBufferWidth, int _entityRectImageBufferHeight, int _entityTimeToLive, int _entityTimeToLiveWarning,
							   int _entityBoardEdgeDestroyX, int _entityBoardEdgeDestroyY, int _entityIndicateStuckDelay, int _entityIndicateStuckTries,
							   int _entityColor, boolean _spriteImageDoDisplay, int _spriteImageWidth, int _spriteImageHeight, int _spriteImageLocationX, int _spriteImageLocationY, boolean _spriteImageHasAlpha, float _spriteImageAlpha, int _spriteImageExpandRate, 
							   boolean _spriteImageDoFade, int _spriteImageDoFadeDelay, float _spriteImageAlphaMinimum, int _spriteImageRotation, 
							   int _spriteImageFrames, int _spriteImageFrameIncDelay, boolean _spriteImageFrameDoDecrement, 
							   int _pointsForNoHealth, boolean _pointsForNoHealthDoShow, int _pointsForImpactMainEntity, 
							   int _health, int _healthMax, int _healthRejuvenateAmount, int _healthRejuvenateDelay, int _healthImpactToMainEntity) {
		super(
			  _entityFactory,
			  _boardController,
			  _entityType,
			  _entityInteractive,
			  _entityRect,
			  _entityDirection,
			  _entityDirectionPath,
			  _entitySpeed,
			  _entitySubType,
			  _entityCategory,
			  _entityToWin,
			  _entityToLive,
			  _entityRectImageBufferWidth,
			  _entityRectImageBufferHeight,
			  _entityTimeToLive,
			  _entityTimeToLiveWarning,
			  _entityBoardEdgeDestroyX,
			  _entityBoardEdgeDestroyY,
			  _entityIndicateStuckDelay,
			  _entityIndicateStuckTries,
			  _entityColor,
			  _spriteImageDoDisplay,
			  _spriteImageWidth,
			  _spriteImageHeight,
			  _spriteImageLocationX,
			  _spriteImageLocationY,
			  _spriteImageHasAlpha,
			  _spriteImageAlpha,
			  _spriteImageExpandRate, 
			  _spriteImageDoFade,
			  _spriteImageDoFadeDelay,
			  _spriteImageAlphaMinimum,
			  _spriteImageRotation, 
			  _spriteImageFrames,
			  _spriteImageFrameIncDelay,
			  _spriteImageFrameDoDecrement, 
			  _pointsForNoHealth,
			  _pointsForNoHealthDoShow,
			  _pointsForImpactMainEntity, 
			  _health,
			  _healthMax,
			  _healthRejuvenateAmount,
			  _healthRejuvenateDelay,
			  _healthImpactToMainEntity);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory,
							   BoardController _boardController,
							   int[] _vars) {
		
		// Any _vars entry that is missing defaults to 0, so an empty array gives a flyaway at (0,
		// 0) using sprite location 0,0.
		Bugs_PowerupFlyaway self = (Bugs_PowerupFlyaway)super.reinitialize(_entityFactory, _boardController, _vars);
		
		if (self != null)
		{
            // Get variable data
            int _varsCount = _vars.length;
			
			// Assign properties
			int x = _varsCount > 0 ? _vars[0] : 0;
			int y = _varsCount > 1 ? _vars[1] : 0;
			// Entries 2 and 3 are sprite sheet coordinates, not board coordinates; Bugs_Powerup
			// fills them from its own spriteImageLocationX and Y.
			int sx = _varsCount > 2 ? _vars[2] : 0;
			int sy = _varsCount > 3 ? _vars[3] : 0;
			
			self.setEntityRect(QRect.take(x, y, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_WIDTH, Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_HEIGHT));
			// Uses the two-argument setter with 0 as its second argument, as the other entities
			// here do when they set a life span after construction.
			self.setEntityTimeToLive(Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_TIME_TO_LIVE, 0);
			self.setSpriteImageWidth(Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_WIDTH);
			self.setSpriteImageHeight(Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_HEIGHT);
			self.setSpriteImageLocationX(sx);
			self.setSpriteImageLocationY(sy);
			self.setSpriteImageExpandRate(Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_EXPAND_RATE);
			self.setSpriteImageDoFade(true);
			self.setSpriteImageDoFadeDelay(1);
			// The fade stops at 0.45 rather than 0, so the image stays partly visible until its
			// life span ends.
			self.setSpriteImageAlphaMinimum(Bugs_Powerup.ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_ALPHA_MIN);
		}
		
		return self;
	}

	/**
	 * Both overrides return the input unchanged, where the base class would otherwise adjust the
	 * coordinate.
	 */
	@Override
	public float forceEntityOnBoardX(float _x, float _width) {
		// Not kept on the board
		return _x;
	}

	@Override
	public float forceEntityOnBoardY(float _y, float _height) {
		// Not kept on the board
		return _y;
	}
}
