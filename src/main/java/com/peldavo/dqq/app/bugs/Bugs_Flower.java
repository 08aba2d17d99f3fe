/*
 * Defines flower entities in two sizes and three colours. Their size, sprite location and points
 * value all come from assignProperties, keyed by entity type and then subtype. Each path here that
 * sets the type or subtype calls it afterwards: the full constructor, reinitialize when an
 * instance is reused from an int array, and deserializeWithProperties after the parent restores
 * saved fields. On death, a flower not killed by impact leaves debris of its own type and subtype
 * before the parent's death handling runs.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Bugs_Flower extends Bugs_Obstacle {

	/**
	 * Both sizes are square, and the same value sets both the entity size and the size of the
	 * sprite cut.
	 */
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_WIDTH = 40;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_HEIGHT = 40;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_WIDTH = 26;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_HEIGHT = 26;
	
	/**
	 * Sprite sheet origins: the three colours of one size share an X column and step down in Y by
	 * that size's height, 40 for medium and 26 for small.
	 */
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_BLUE_SPRITE_X = 712;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_BLUE_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_PURPLE_SPRITE_X = 712;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_PURPLE_SPRITE_Y = 658;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_YELLOW_SPRITE_X = 712;
	public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM_YELLOW_SPRITE_Y = 698;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_BLUE_SPRITE_X = 752;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_BLUE_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_PURPLE_SPRITE_X = 752;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_PURPLE_SPRITE_Y = 644;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_YELLOW_SPRITE_X = 752;
	public static final int ENTITY_TYPE_BUGS_FLOWERSMALL_YELLOW_SPRITE_Y = 670;
		
	/**
	 * Adds no setup of its own, so size and sprite are set only once assignProperties runs through
	 * reinitialize or deserializeWithProperties.
	 */
	public Bugs_Flower(EntityFactory _entityFactory, BoardController _boardController) {		
		super(_entityFactory, _boardController);
	}
	
	/**
	 * The rect starts as 1x1 at the given point with speed 0; of the long argument list only type,
	 * subtype and position vary per call.
	 */
	public Bugs_Flower(EntityFactory _entityFactory, BoardController _boardController, int _entityType, int _subType, int _x, int _y) {
		
		super(_entityFactory,
		      _boardController,
		      _entityType,
		      3,
		      QRect.take(_x, _y, 1, 1),
		      -1,
		      null,
		      0,
		      _subType,
		      2,
		      false,
		      false,
		      0,
		      0,
		      -1,
		      -1,
		      0,
		      0,
		      -1111,
		      -1111,
		      -1111,
		      true,
		      1,
		      1,
		      0,
		      0,
		      true,
		      0.99F,
		      0,
		      false,
		      0,
		      0.99F,
		      -1111,
		      0,
		      0,
		      false,
		      0,
		      true,
		      0,
		      1,
		      1,
		      0,
		      0,
		      0);		
	
		// Must run after super so entityType and entitySubType are set; it replaces the 1x1
		// placeholder size with the real one.
		assignProperties();
	}
	
	/**
	 * Reuses an instance from an int array laid out as x, y, subType. Missing entries default to
	 * 0, so an empty array places a flower at 0,0 with subtype 0. A null result from the parent is
	 * passed back untouched.
	 */
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		Bugs_Flower self = (Bugs_Flower) super.reinitialize(_entityFactory, _boardController, _vars);
		if (self != null) {
			int _varsCount = _vars.length;
			int x = (_varsCount > 0) ? _vars[0] : 0;
			int y = (_varsCount > 1) ? _vars[1] : 0;
			int subType = (_varsCount > 2) ?  _vars[2] : 0;
			// Same 1x1 rect at x,y as the full constructor. Width, height and sprite are
			// reassigned once the subType is set.
			self.setEntityRect(QRect.take(x, y, 1, 1));			
			// Direction -1 and speed 0 match the values the full constructor passes, so a reused
			// flower stays still.
			self.setEntityDirection(-1);
			self.setEntitySpeed(0);
			self.setEntitySubType(subType);
			// Runs after setEntitySubType so the sprite matches the new colour.
			self.assignProperties();
		
			// Re-initialize health points
			self.setHealth(1);
			self.setHealthMax(1);
			
		}
		return self;
	}
	
	/**
	 * Picks size, sprite and points from the type, then the sprite from the subtype. A type that
	 * is neither flower size changes nothing, and a subtype outside the three colours keeps
	 * whatever sprite location the instance already had.
	 */
	public void assignProperties() {

		if (this.entityType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWERSMALL) {
			
			this.setEntityWidth(ENTITY_TYPE_BUGS_FLOWERSMALL_WIDTH);
			this.setEntityHeight(ENTITY_TYPE_BUGS_FLOWERSMALL_HEIGHT);
			this.setSpriteImageWidth(ENTITY_TYPE_BUGS_FLOWERSMALL_WIDTH);
			this.setSpriteImageHeight(ENTITY_TYPE_BUGS_FLOWERSMALL_HEIGHT);			
			// The points value set here is -25 for small flowers, half the -50 used for medium
			// ones.
			this.setPointsForNoHealth(-25);
			
			if (this.entitySubType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_PURPLE) {
				this.setSpriteImageLocationX(ENTITY_TYPE_BUGS_FLOWERSMALL_PURPLE_SPRITE_X);
				this.setSpriteImageLocationY(ENTITY_TYPE_BUGS_FLOWERSMALL_PURPLE_SPRITE_Y);
			}
			else if (this.entitySubType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_YELLOW) {
				this.setSpriteImageLocationX(ENTITY_TYPE_BUGS_FLOWERSMALL_YELLOW_SPRITE_X);
				this.setSpriteImageLocationY(ENTITY_TYPE_BUGS_FLOWERSMALL_YELLOW_SPRITE_Y);				
			}
			else if (this.entitySubType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_BLUE) {
				this.setSpriteImageLocationX(ENTITY_TYPE_BUGS_FLOWERSMALL_BLUE_SPRITE_X);
				this.setSpriteImageLocationY(ENTITY_TYPE_BUGS_FLOWERSMALL_BLUE_SPRITE_Y);				
			}
			
		} else if (this.entityType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWERMEDIUM) {
						
			this.setEntityWidth(ENTITY_TYPE_BUGS_FLOWERMEDIUM_WIDTH);
			this.setEntityHeight(ENTITY_TYPE_BUGS_FLOWERMEDIUM_HEIGHT);
			this.setSpriteImageWidth(ENTITY_TYPE_BUGS_FLOWERMEDIUM_WIDTH);
			this.setSpriteImageHeight(ENTITY_TYPE_BUGS_FLOWERMEDIUM_HEIGHT);			
			this.setPointsForNoHealth(-50);
			
			if (this.entitySubType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_PURPLE) {
				this.setSpriteImageLocationX(ENTITY_TYPE_BUGS_FLOWERMEDIUM_PURPLE_SPRITE_X);
				this.setSpriteImageLocationY(ENTITY_TYPE_BUGS_FLOWERMEDIUM_PURPLE_SPRITE_Y);
			}
			else if (this.entitySubType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_YELLOW) {
				this.setSpriteImageLocationX(ENTITY_TYPE_BUGS_FLOWERMEDIUM_YELLOW_SPRITE_X);
				this.setSpriteImageLocationY(ENTITY_TYPE_BUGS_FLOWERMEDIUM_YELLOW_SPRITE_Y);
			}
			else if (this.entitySubType == Bugs_Defines.ENTITY_TYPE_BUGS_FLOWER_TYPE_BLUE) {
				this.setSpriteImageLocationX(ENTITY_TYPE_BUGS_FLOWERMEDIUM_BLUE_SPRITE_X);
				this.setSpriteImageLocationY(ENTITY_TYPE_BUGS_FLOWERMEDIUM_BLUE_SPRITE_Y);
			}				
		}
	}
	
	/**
	 * Re-derives size and sprite after the parent restores fields, because those values follow
	 * from type and subtype.
	 */
	public void deserializeWithProperties(Map<String,String> _properties) {
		super.deserializeWithProperties(_properties);
		assignProperties();
	}
	
	public void finalActionBeforeDeathWithExplode(boolean _explode, int _direction) {
		// A flower killed by impact skips its own debris; in both cases the parent's death
		// handling still runs.
		if (!killedByImpact) {
			createDebrisWithEntityType(this.entityType, this.entitySubType, true);	
		}
		super.finalActionBeforeDeathWithExplode(_explode, _direction);
	}	
}
