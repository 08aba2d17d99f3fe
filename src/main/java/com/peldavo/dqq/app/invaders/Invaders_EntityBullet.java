/*
 * Gives a bullet entity a way to shed a spray of particles behind itself. The constructor hands
 * every setting straight to the superclass. leaveTrailOfParticlesWithColor creates each particle
 * through Invaders_EntityParticle's factory method, all from one placement point.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityBullet extends Invaders_Entity {

	/**
	 * Passes each argument through in the same order, with nothing added or changed.
	 */
	public Invaders_EntityBullet(EntityFactory _entityFactory, BoardController _boardController, int _entityType, int _entityInteractive, QRect _entityRect, int _entityDirection, String _entityDirectionPath, int _entitySpeed, int _entitySubType, int _entityCategory, boolean _entityToWin, boolean _entityToLive, int _entityRectImageBufferWidth, int _entityRectImageBufferHeight, int _entityTimeToLive, int _entityTimeToLiveWarning, int _entityBoardEdgeDestroyX, int _entityBoardEdgeDestroyY, int _entityIndicateStuckDelay, int _entityIndicateStuckTries, int _entityColor, boolean _spriteImageDoDisplay, int _spriteImageWidth, int _spriteImageHeight, int _spriteImageLocationX, int _spriteImageLocationY, boolean _spriteImageHasAlpha, float _spriteImageAlpha, int _spriteImageExpandRate, boolean _spriteImageDoFade, int _spriteImageDoFadeDelay, float _spriteImageAlphaMinimum, int _spriteImageRotation, int _spriteImageFrames, int _spriteImageFrameIncDelay, boolean _spriteImageFrameDoDecrement, int _pointsForNoHealth, boolean _pointsForNoHealthDoShow, int _pointsForImpactMainEntity, int _health, int _healthMax, int _healthRejuvenateAmount, int _healthRejuvenateDelay, int _healthImpactToMainEntity) {
		super(_entityFactory, _boardController, _entityType, _entityInteractive, _entityRect, _entityDirection, _entityDirectionPath, _entitySpeed, _entitySubType, _entityCategory, _entityToWin, _entityToLive,
				_entityRectImageBufferWidth, _entityRectImageBufferHeight, _entityTimeToLive, _entityTimeToLiveWarning, _entityBoardEdgeDestroyX, _entityBoardEdgeDestroyY, _entityIndicateStuckDelay, _entityIndicateStuckTries, _entityColor,
				_spriteImageDoDisplay, _spriteImageWidth, _spriteImageHeight, _spriteImageLocationX, _spriteImageLocationY, _spriteImageHasAlpha, _spriteImageAlpha, _spriteImageExpandRate, _spriteImageDoFade,
				_spriteImageDoFadeDelay, _spriteImageAlphaMinimum, _spriteImageRotation, _spriteImageFrames, _spriteImageFrameIncDelay, _spriteImageFrameDoDecrement, _pointsForNoHealth, _pointsForNoHealthDoShow, _pointsForImpactMainEntity,
				_health, _healthMax, _healthRejuvenateAmount, _healthRejuvenateDelay, _healthImpactToMainEntity);
	}
	
	/**
	 * Creates _amount particles, each aimed back against entityDirection with a random spread of
	 * -45 to 44 degrees. An amount of zero or less creates none. Color, speed and the forced flag
	 * go to every particle unchanged.
	 */
	public void leaveTrailOfParticlesWithColor (int _color, int _amount, int _speed, boolean _forced) {
		
		// The point comes from locationOfPlacementFromCenter with 6, 6 and is released once after
		// the loop. Each particle receives its x and y cast to int, not the point itself.
		QPoint particlePlacement = locationOfPlacementFromCenter(6, 6);
		
		int i = 0;
		while (i < _amount) {
			// Example: direction 270 gives 450 plus -45 to 44, so 405 to 494, which wraps by 360
			// to 45-134. Direction 90 gives 225-314 and needs no wrap.
			int d = entityDirection + 180 + (random.nextInt(90) - 45);
			if (d >= 360) {
				d -= 360;
			}
			Invaders_EntityParticle.generateParticleWithEntityFactory(entityFactory, boardController, (int)particlePlacement.x, (int)particlePlacement.y, d, _color, _forced, _speed);
			i++;
		}
		
		QPoint.release(particlePlacement);
	}
}
