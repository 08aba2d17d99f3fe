/*
 * An obstacle that loses one health per impact from anything except entities of type 5, spawning
 * four debris entities of its own type and subtype on each such impact. When health reaches zero
 * it only sets killedByImpact. When it survives and pointsForNoHealth is negative, it plays sound
 * 105 and charges that amount to the score. finalActionBeforeDeathWithExplode, called from
 * Bugs_ImpactEntity's destroy path, reads the flag to play the same sound for a kill by impact.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Bugs_Obstacle extends Bugs_ImpactEntity {

    public Bugs_Obstacle(EntityFactory _entityFactory, BoardController _boardController) {
        super(_entityFactory, _boardController);
    }
    
    /**
     * Passes all settings unchanged to Bugs_ImpactEntity.
     */
    public Bugs_Obstacle(
    		EntityFactory _entityFactory,
    		BoardController _boardController,
			int _entityType,
			int _entityInteractive,
			QRect _entityRect,
			int _entityDirection,
			String _entityDirectionPath,
			int _entitySpeed,
			int _entitySubType,
			int _entityCategory,
			boolean _entityToWin,
			boolean _entityToLive,
			int _entityRectImageBufferWidth,
			int _entityRectImageBufferHeight,
			int _entityTimeToLive,
			int _entityTimeToLiveWarning,
			int _entityBoardEdgeDestroyX,
			int _entityBoardEdgeDestroyY,
			int _entityIndicateStuckDelay,
			int _entityIndicateStuckTries,
			int _entityColor,
			boolean _spriteImageDoDisplay,
			int _spriteImageWidth,
			int _spriteImageHeight,
			int _spriteImageLocationX,
			int _spriteImageLocationY,
			boolean _spriteImageHasAlpha,
			float _spriteImageAlpha,
			int _spriteImageExpandRate,
			boolean _spriteImageDoFade,
			int _spriteImageDoFadeDelay,
			float _spriteImageAlphaMinimum,
			int _spriteImageRotation,
			int _spriteImageFrames,
			int _spriteImageFrameIncDelay,
			boolean _spriteImageFrameDoDecrement,
			int _pointsForNoHealth,
			boolean _pointsForNoHealthDoShow,
			int _pointsForImpactMainEntity,
			int _health,
			int _healthMax,
			int _healthRejuvenateAmount,
			int _healthRejuvenateDelay,
			int _healthImpactToMainEntity) {
    	
    	super(_entityFactory, 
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
    
    public int getSpriteImageLocationY() {
    	
    	return this.spriteImageLocationY;
    }
    
    @Override
	public void impactWithRect(QRect _rect, Entity _entity) {
    	
		// A null entity counts as an impact. Entities of type 5 are ignored entirely: no debris
		// and no health loss.
		if ((_entity == null) || (_entity.getEntityType() != 5)) {
			
			this.createDebrisWithEntityType(this.entityType, this.entitySubType, false);
			
			// Takes one point of health per impact: e.g. health 1 becomes 0 and sets the flag.
			// This method does not destroy the entity itself.
			this.adjustHealth(-1);
			if (this.health <= 0) {
				this.setKilledByImpact(true);
			}
			else {
				// Only a negative pointsForNoHealth triggers the penalty: with -10, the score is
				// adjusted by -10 and generatePoints is given -10.
				if (this.pointsForNoHealth < 0) {
					this.boardController.setPlaySoundOverridePerformanceFix();
					this.boardController.playSoundWithId(105);
					
					this.boardController.gameScoreAdjustWithPoints(this.pointsForNoHealth);
					this.generatePoints(this.pointsForNoHealth);
				}
			}
		}
	}
    
    @Override
	public void finalActionBeforeDeathWithExplode(boolean _explode, int _direction) {
    	
    	// Called on every death before the optional sound, the same pairing as before
    	// playSoundWithId in impactWithRect.
    	this.boardController.setPlaySoundOverridePerformanceFix();
    	if (this.killedByImpact) {
    		this.boardController.playSoundWithId(105);
    	}
    	
		super.finalActionBeforeDeathWithExplode(_explode, _direction);
	}
}
