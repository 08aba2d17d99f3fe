/*
 * Base for board entities that can be hit. It keeps a killedByImpact flag that is saved and
 * restored with the other properties and cleared on reinitialize. It also offers helpers that
 * build factory entities centred on this entity's rect, in bursts of four directions (factory
 * types 4 and 3). destroyEntityWithExplode first may award and show points, then calls the
 * finalActionBeforeDeathWithExplode hook, and only then calls the superclass destroy, so
 * subclasses can react to killedByImpact before that hand-off.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Bugs_ImpactEntity extends EntityImpl {

	/**
	 * Set by subclasses when an impact takes health to zero, and read by
	 * finalActionBeforeDeathWithExplode overrides to choose the death reaction. It starts false
	 * and is forced back to false on reinitialize.
	 */
	protected boolean killedByImpact;
	
	public boolean isKilledByImpact() {
		return killedByImpact;
	}

	public void setKilledByImpact(boolean killedByImpact) {
		this.killedByImpact = killedByImpact;
	}

	/**
	 * Minimal constructor: all entity settings come from the superclass, and killedByImpact stays
	 * false.
	 */
	public Bugs_ImpactEntity(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}
	
	/**
	 * Passes every setting straight to EntityImpl in the same order; subclasses with fully custom
	 * settings chain through this form.
	 */
	public Bugs_ImpactEntity(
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
		super(_entityFactory, _boardController, _entityType, _entityInteractive, _entityRect, _entityDirection, _entityDirectionPath, _entitySpeed, _entitySubType, _entityCategory, _entityToWin, _entityToLive, _entityRectImageBufferWidth, _entityRectImageBufferHeight, _entityTimeToLive, _entityTimeToLiveWarning, _entityBoardEdgeDestroyX, _entityBoardEdgeDestroyY, _entityIndicateStuckDelay, _entityIndicateStuckTries, _entityColor, _spriteImageDoDisplay, _spriteImageWidth, _spriteImageHeight, _spriteImageLocationX, _spriteImageLocationY, _spriteImageHasAlpha, _spriteImageAlpha, _spriteImageExpandRate, _spriteImageDoFade, _spriteImageDoFadeDelay, _spriteImageAlphaMinimum, _spriteImageRotation, _spriteImageFrames, _spriteImageFrameIncDelay, _spriteImageFrameDoDecrement, _pointsForNoHealth, _pointsForNoHealthDoShow, _pointsForImpactMainEntity, _health, _healthMax, _healthRejuvenateAmount, _healthRejuvenateDelay, _healthImpactToMainEntity);
	}
	
	@Override
	public Entity reinitialize(
			EntityFactory _entityFactory,
			BoardController _boardController,
			int[] _vars) {
		
		// The cast expects the superclass to return an instance of this type. The flag is cleared
		// so a reinitialized instance does not carry an earlier kill into its next use.
		Bugs_ImpactEntity self = (Bugs_ImpactEntity) super.reinitialize(_entityFactory, _boardController, _vars);
		
		self.setKilledByImpact(false);
		
		return self;
	}
	
	public void serializeWithProperties(Map<String, String> _properties) {
	
		// Superclass values are written first, then killedByImpact as "1" or "0" so
		// deserializeWithProperties can read it back with Integer.parseInt.
		super.serializeWithProperties(_properties);
		// -- add values from super
		
		_properties.put("killedByImpact", String.valueOf(this.isKilledByImpact() ? 1 : 0));
	}
	
	public void deserializeWithProperties(Map<String, String> _properties) {
		
		super.deserializeWithProperties(_properties);
		// -- set values from super
		
		String killedByImpactValue = _properties.get("killedByImpact");
		// A missing key leaves the current flag as it is. Any number other than 1 reads as false,
		// and a non-numeric value makes Integer.parseInt throw NumberFormatException.
		if (killedByImpactValue != null) {
			this.setKilledByImpact(Integer.parseInt(killedByImpactValue) == 1);
		}
	}

	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		
		// -- award points only while level powerup 4 is active
		if ((_points != 0) && this.boardController.getGameLevelPowerup() == 4) {
			// The amount goes unchanged to gameScoreAdjustWithPoints, negative values included;
			// with _points of zero nothing is added or shown.
			this.boardController.gameScoreAdjustWithPoints(_points);
			if (this.isPointsForNoHealthDoShow()) {
				// Centre of this entity's rect, truncated to int; e.g. x 100 and width 45 give 100
				// + 22.5 = 122.
				int xPoint = (int) (this.entityRect.x + (this.entityRect.width / 2.0f));
				int yPoint = (int) (this.entityRect.y + (this.entityRect.height / 2.0f));
				
				int[] vars = {_points, xPoint, yPoint};
				// Factory entity type 2 built from the three vars {points, centreX, centreY}, and
				// the count 3 equals the array length. If the factory returns null, nothing is
				// shown, but the score change above still stands.
				Entity points = this.entityFactory.createWithEntityType(2, false, 3, vars);
				if (points != null) {
					// Moves the created entity up by its own height so it appears above the centre
					// point.
					points.setEntityY(points.getEntityY() - points.getEntityHeight());
					this.boardController.addEntity(points);
				}

			}
		}
		
		// -- final actions!
		this.finalActionBeforeDeathWithExplode(_explode, _direction);
		
		// -- finally destroy entity
		super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
	}
	
	/**
	 * Four entities in directions 45, 135, 315 and 225, each paired with its own degrees value
	 * (180, 270, 90 and 0), all on top.
	 */
	public void createDebrisWithEntityType(int _entityType, int _entitySubType, boolean _forced) {
		
		this.createDebrisWithEntityType(_entityType, _entitySubType, 45, 180, true, _forced);
		this.createDebrisWithEntityType(_entityType, _entitySubType, 135, 270, true, _forced);
		this.createDebrisWithEntityType(_entityType, _entitySubType, 315, 90, true, _forced);
		this.createDebrisWithEntityType(_entityType, _entitySubType, 225, 0, true, _forced);
	}
	
	public void createDebrisWithEntityType(int _entityType, int _entitySubType, int _direction, int _degrees, boolean _onTop, boolean _forced) {
		
		// Vars order: two zero slots, then the type and subtype to build, then degrees and
		// direction. The count 6 passed to createWithEntityType equals this array's length.
		int[] vars = { 0, 0, _entityType, _entitySubType, _degrees, _direction };
		Entity debris = this.entityFactory.createWithEntityType(4, _forced, 6, vars);
		if (debris != null) {
			
			// Interactive value 5 when _onTop, otherwise 2; createSplatWithType uses the same
			// pair.
			debris.setEntityInteractive(_onTop ? 5 : 2);
			// Centres the debris on this entity: e.g. rect x 40, width 30 and debris width 10 give
			// 40 + 15 - 5 = 50.
			debris.setEntityX((this.entityRect.x + (this.entityRect.width / 2.0f)) - (debris.getEntityWidth() / 2.0f));
			debris.setEntityY((this.entityRect.y + (this.entityRect.height / 2.0f)) - (debris.getEntityHeight() / 2.0f));
			this.boardController.addEntity(debris);
		}
	}
	
	public void createSplat() {
		
		// Uses the centre of this entity's rect as the spawn point.
		this.createSplatWithLocation(QPoint.use(
				this.entityRect.x + (this.entityRect.width / 2.0f),
				this.entityRect.y + (this.entityRect.height / 2.0f)));
	}
	
	public void createSplatWithLocation(QPoint _location) {
		
		// Four type 0 entities in the diagonal directions 45, 135, 315 and 225, all on top and not
		// forced.
		this.createSplatWithType(0, _location, 45, true, false);
		this.createSplatWithType(0, _location, 135, true, false);
		this.createSplatWithType(0, _location, 315, true, false);
		this.createSplatWithType(0, _location, 225, true, false);
	}
	
	public void createSplatWithType(int _type, int _direction, boolean _onTop, boolean _forced) {
		
		this.createSplatWithType(_type, 
				QPoint.use(this.entityRect.x + (this.entityRect.width / 2.0f),
						this.entityRect.y + (this.entityRect.height / 2.0f)), _direction, _onTop, _forced);
	}
	
	/**
	 * Builds factory type 3 with vars {0, 0, type, direction} and centres it on _location rather
	 * than on this entity, so callers can place it anywhere. A null from the factory is skipped.
	 */
	public void createSplatWithType(int _type, QPoint _location, int _direction, boolean _onTop, boolean _forced) {
		
		int[] vars = { 0, 0, _type, _direction };
		Entity splat = this.entityFactory.createWithEntityType(3, _forced, 4, vars);
		if (splat != null) {
			
			splat.setEntityInteractive(_onTop ? 5 : 2);
			splat.setEntityX(_location.x - (splat.getEntityWidth() / 2.0f));
			splat.setEntityY(_location.y - (splat.getEntityHeight() / 2.0f));
			this.boardController.addEntity(splat);
		}
	}
	
	/**
	 * Empty hook that destroyEntityWithExplode calls after any points handling and before the
	 * superclass destroy. Overrides such as the obstacle's call super to keep the chain.
	 */
	public void finalActionBeforeDeathWithExplode(boolean _explode, int _direction) {
		// -- for sub classes
	}
}
