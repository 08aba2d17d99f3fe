/*
 * A splat mark in one of two sizes. The small size is 10x10, starts at speed 7 and lives 24. The
 * medium size is 30x30, does not move and lives 28. Both the constructor and reinitialize set
 * position and direction first, then call assignSize, which replaces rect size, speed, life span
 * and sprite area. The constructor also turns on fading (delay 1, minimum alpha 0.2); reinitialize
 * does not set fade values. move slows a moving splat by one per call until it stops.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QRect;

public class Bugs_Splat extends EntityImpl {

	// Sprite info
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL = 0;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM = 1;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_WIDTH = 10;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_WIDTH = 30;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_HEIGHT = 10;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_HEIGHT = 30;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_WIDTH = 10;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_WIDTH = 30;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_HEIGHT = 10;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_HEIGHT = 30;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_X = 752;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_X = 752;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_Y = 726;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_Y = 696;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_SPEED = 7;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPEED = 0;
	public static final int ENTITY_TYPE_BUGS_SPLAT_SMALL_TIME_TO_LIVE_DELAY = 24;
	public static final int ENTITY_TYPE_BUGS_SPLAT_MEDIUM_TIME_TO_LIVE_DELAY = 28;
	
	public Bugs_Splat(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}

	/**
	 * The rect starts at 1x1 and assignSize then resizes it, keeping the x and y given here.
	 */
	public Bugs_Splat(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _size, int _direction) {
		super(
				_entityFactory, _boardController,
				// Entity Properties
                3,              // entityType
                2,              // entityInteractive
                QRect.take(_x, _y, 1, 1), // entityRect
				_direction,    	// entityDirection
                null,           // entityDirectionPath
                0,              // entitySpeed
                -1111,          // entitySubType
                0,              // entityCategory
                false,          // entityToWin
                false,          // entityToLive
                0,              // entityRectImageBufferWidth
                0,              // entityRectImageBufferHeight
                -1,             // entityTimeToLive
                -1,             // entityTimeToLiveWarning
                0,              // entityBoardEdgeDestroyX
                0,              // entityBoardEdgeDestroyY
                -1111,          // entityIndicateStuckDelay
                -1111,          // entityIndicateStuckTries
                -1111,          // entityColor
                // Sprite Image Properties
                true,           // spriteImageDoDisplay
                0,              // spriteImageWidth
                0,              // spriteImageHeight
                0,              // spriteImageLocationX
                0,              // spriteImageLocationY
                // Sprite Image Other Properties
                true,           // spriteImageHasAlpha
                0.99f,          // spriteImageAlpha
                0,              // spriteImageExpandRate
                true,           // spriteImageDoFade
                1,              // spriteImageDoFadeDelay
                0.2f,           // spriteImageAlphaMinimum
                -1111,          // spriteImageRotation
                // Sprite Image Animation Properties
                0,              // spriteImageFrames
                0,              // spriteImageFrameIncDelay
                false,          // spriteImageFrameDoDecrement
                0,              // pointsForNoHealth
                false,          // pointsForNoHealthDoShow
                0,              // pointsForImpactMainEntity
                // Entity Health
                -1111,          // health
                0,              // healthMax
                0,              // healthRejuvenateAmount
                0,              // healthRejuvenateDelay
                0               // healthImpactToMainEntity
                );
		
		// Set default sprite info
		assignSize(_size);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory,
							   BoardController _boardController,
							   int[] _vars) {
		
		Bugs_Splat self = (Bugs_Splat)super.reinitialize(_entityFactory, _boardController, _vars);
		
		if (self != null)
		{
            // Get variable data
            int _varsCount = _vars.length;

            // Assign properties
			int x = _varsCount > 0 ? _vars[0] : 0;
			int y = _varsCount > 1 ? _vars[1] : 0;
			// With fewer than three entries, size defaults to 1 (medium) and direction to -1.
			int size = _varsCount > 2 ? _vars[2] : 1;
			int dir = _varsCount > 3 ? _vars[3] : -1;
			
			self.setEntityRect(QRect.take(x, y, 1, 1));
			self.setEntityDirection(dir);
			// Speed is reset to 0 before assignSize, which then sets 7 for the small size; the
			// order matters because calling assignSize first would leave speed at 0.
			self.setEntitySpeed(0);
            self.assignSize(size);
		}
		
		return self;
	}

	/**
	 * Resizes from the current entityRect.x and y, so the given point stays the top-left corner
	 * rather than the center.
	 */
	public void assignSize(int _size)
	{
		switch (_size)
		{
		case ENTITY_TYPE_BUGS_SPLAT_SMALL:
            setEntityRect(QRect.take(entityRect.x, entityRect.y, ENTITY_TYPE_BUGS_SPLAT_SMALL_WIDTH, ENTITY_TYPE_BUGS_SPLAT_SMALL_HEIGHT));
            setEntitySpeed(ENTITY_TYPE_BUGS_SPLAT_SMALL_SPEED);
            setEntityTimeToLive(ENTITY_TYPE_BUGS_SPLAT_SMALL_TIME_TO_LIVE_DELAY, 0);
            setSpriteImageLocationX(ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_X);
            setSpriteImageLocationY(ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_Y);
            setSpriteImageWidth(ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_WIDTH);
            setSpriteImageHeight(ENTITY_TYPE_BUGS_SPLAT_SMALL_SPRITE_HEIGHT);
            break;
		// Catches every size other than 0, including values such as 5 or -1.
		default: // ENTITY_TYPE_BUGS_SPLAT_MEDIUM:
            setEntityRect(QRect.take(entityRect.x, entityRect.y, ENTITY_TYPE_BUGS_SPLAT_MEDIUM_WIDTH, ENTITY_TYPE_BUGS_SPLAT_MEDIUM_HEIGHT));
            setEntitySpeed(ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPEED);
            setEntityTimeToLive(ENTITY_TYPE_BUGS_SPLAT_MEDIUM_TIME_TO_LIVE_DELAY, 0);
            setSpriteImageLocationX(ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_X);
            setSpriteImageLocationY(ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_Y);
            setSpriteImageWidth(ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_WIDTH);
            setSpriteImageHeight(ENTITY_TYPE_BUGS_SPLAT_MEDIUM_SPRITE_HEIGHT);
            break;
		}
	}

    /**
     * The speed is reduced after super.move, so a small splat starting at 7 moves with speeds 7,
     * 6, 5 and so on down to 1 across seven calls, then stays at 0. A medium splat starts at 0 and
     * is never changed.
     */
    @Override
    public void move() {
        // Call super `move`
        super.move();

        // Slow down on each move
        if (entitySpeed > 0)
        {
            setEntitySpeed(getEntitySpeed() - 1);
        }
    }
}
