/*
 * Shared base for enemy projectiles: its constructor passes every setting straight to the bullet
 * superclass. It adds collision and hit rules on top. A bullet that meets a type-3 entity, or
 * reports an impact with itself, goes through the normal impact path with points shown. Meeting
 * any other entity removes it quietly, and a craft bullet destroys it with a sound.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityEnemyBullet extends Invaders_EntityBullet
{
    /**
     * Keeps the full parameter list so each subclass can fix its own size, speed, sprite and
     * impact values while reusing the bullet behaviour.
     */
    public Invaders_EntityEnemyBullet(EntityFactory _entityFactory, BoardController _boardController,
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
        int _healthImpactToMainEntity
    )
    {
        super(_entityFactory, _boardController,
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
            _healthImpactToMainEntity
        );
    }

    /**
     * Acts only on the first contact of an impact and only when neither entity is already
     * destroyed. In every other case the impact is ignored, and the base handler is not called.
     */
    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact)
    {
        if (_firstImpact && !_entity.isEntityIsDestroyed() && !this.isEntityIsDestroyed())
        {
            // Only these two cases reach the base impact logic, where the bullet's main-entity
            // points and health penalties apply.
            if (
                _entity.getEntityType() == 3 ||
                _entity == this
               )
            {
                this.boardController.playSoundWithId(110);
                // Set just before the base call so that impact's points are shown, even for
                // subclasses built with showing turned off.
                this.pointsForNoHealthDoShow = true;
                super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
                return;
            }
            
            // Any other live entity removes the bullet with no explosion and no points.
            this.destroyEntityWithExplode(false, false, -1, 0);
        }
    }

    /**
     * Order matters: the base handling runs first, then health is forced to zero and sound 103
     * plays. A single craft bullet therefore always destroys this one.
     */
    public void shotWithCraftBulletEntity(Invaders_Entity _bulletEntity, int _sideHit)
    {
        super.shotWithCraftBulletEntity(_bulletEntity, _sideHit);
        this.adjustHealthToZero();

        this.boardController.playSoundWithId(103);
    }
}
