/*
 * A spray cloud that hits other entities each time it moves. After super.move, move asks the board
 * to apply impacts inside a rect centered in the spray, at 75% of its current width and height,
 * passing the spray itself as the third argument. The constructor and reinitialize set the same
 * values: a 60x100 rect at speed 1, a life span from Bugs_Defines, an expand rate of 4 and fading
 * with no delay down to alpha 0.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.EntityImpl;
import com.peldavo.dqq.util.QRect;

public class Bugs_Spray extends EntityImpl {

	// Sprite info
	public static final int ENTITY_TYPE_BUGS_SPRAY_WIDTH = 60;
	public static final int ENTITY_TYPE_BUGS_SPRAY_HEIGHT = 100;
	public static final int ENTITY_TYPE_BUGS_SPRAY_SPRITE_WIDTH = 60;
	public static final int ENTITY_TYPE_BUGS_SPRAY_SPRITE_HEIGHT = 100;
	public static final int ENTITY_TYPE_BUGS_SPRAY_SPRITE_X = 542;
	public static final int ENTITY_TYPE_BUGS_SPRAY_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_SPRAY_FADE_DELAY = 0;
	/**
	 * Fraction of the spray's width and height used for impacts, which leaves a border of about
	 * 12.5% on each side that hits nothing.
	 */
	public static final float ENTITY_TYPE_BUGS_SPRAY_IMPACT_ZONE = 0.75f;
	public static final int ENTITY_TYPE_BUGS_SPRAY_EXPAND_RATE = 4;
	
	public Bugs_Spray(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}

	public Bugs_Spray(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
		super(
				_entityFactory, _boardController,
				// Entity Properties
                5,              // entityType
                6,              // entityInteractive
                QRect.take(_x, _y, ENTITY_TYPE_BUGS_SPRAY_WIDTH, ENTITY_TYPE_BUGS_SPRAY_HEIGHT), // entityRect
                -1,			   	// entityDirection
                null,           // entityDirectionPath
                1,              // entitySpeed
                -1111,          // entitySubType
                1,              // entityCategory
                false,          // entityToWin
                false,          // entityToLive
                0,              // entityRectImageBufferWidth
                0,              // entityRectImageBufferHeight
                Bugs_Defines.ENTITY_TYPE_BUGS_SPRAY_TIME_TO_LIVE_DELAY, // entityTimeToLive
                0,              // entityTimeToLiveWarning
                0,              // entityBoardEdgeDestroyX
                0,              // entityBoardEdgeDestroyY
                -1111,          // entityIndicateStuckDelay
                -1111,          // entityIndicateStuckTries
                -1111,          // entityColor
                // Sprite Image Properties
                true,           // spriteImageDoDisplay
                ENTITY_TYPE_BUGS_SPRAY_WIDTH,     // spriteImageWidth
                ENTITY_TYPE_BUGS_SPRAY_HEIGHT,    // spriteImageHeight
                ENTITY_TYPE_BUGS_SPRAY_SPRITE_X,  // spriteImageLocationX
                ENTITY_TYPE_BUGS_SPRAY_SPRITE_Y,  // spriteImageLocationY
                // Sprite Image Other Properties
                true,           // spriteImageHasAlpha
                0.99f,          // spriteImageAlpha
                ENTITY_TYPE_BUGS_SPRAY_EXPAND_RATE,       // spriteImageExpandRate
                true,           // spriteImageDoFade
                ENTITY_TYPE_BUGS_SPRAY_FADE_DELAY, // spriteImageDoFadeDelay
                0.0f,           // spriteImageAlphaMinimum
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
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory,
							   BoardController _boardController,
							   int[] _vars) {
		
		// Missing x or y in _vars default to 0; all other values are fixed and match the full
		// constructor.
		Bugs_Spray self = (Bugs_Spray)super.reinitialize(_entityFactory, _boardController, _vars);
		
		if (self != null)
		{
            // Get variable data
            int _varsCount = _vars.length;

            // Assign properties
			int x = _varsCount > 0 ? _vars[0] : 0;
			int y = _varsCount > 1 ? _vars[1] : 0;
			
			self.setEntityRect(QRect.take(x, y, ENTITY_TYPE_BUGS_SPRAY_WIDTH, ENTITY_TYPE_BUGS_SPRAY_HEIGHT));
			self.setEntityDirection(-1);
			self.setEntitySpeed(1);
			self.setEntityTimeToLive(Bugs_Defines.ENTITY_TYPE_BUGS_SPRAY_TIME_TO_LIVE_DELAY, 0);
			self.setSpriteImageWidth(ENTITY_TYPE_BUGS_SPRAY_WIDTH);
			self.setSpriteImageHeight(ENTITY_TYPE_BUGS_SPRAY_HEIGHT);
			self.setSpriteImageLocationX(ENTITY_TYPE_BUGS_SPRAY_SPRITE_X);
			self.setSpriteImageLocationY(ENTITY_TYPE_BUGS_SPRAY_SPRITE_Y);
			self.setSpriteImageExpandRate(ENTITY_TYPE_BUGS_SPRAY_EXPAND_RATE);
			self.setSpriteImageDoFade(true);
			self.setSpriteImageDoFadeDelay(ENTITY_TYPE_BUGS_SPRAY_FADE_DELAY);
		}
		
		return self;
	}

    @Override
    public void move() {
        // Call super `move`
        super.move();

        // Impact logic
        boardController.impactEntitiesWithLocation(generateImpactRect(), null, this);
    }

    /**
     * Built from entityRect on each call, so the zone follows the rect's current size and
     * position.
     */
    public QRect generateImpactRect()
    {
        // The int cast truncates: for a 60x100 rect, w = 45 and h = 75, while a width of 61 gives
        // 45.75, which truncates to 45.
        int w = (int)(entityRect.width * ENTITY_TYPE_BUGS_SPRAY_IMPACT_ZONE);
        int h = (int)(entityRect.height * ENTITY_TYPE_BUGS_SPRAY_IMPACT_ZONE);
        // Offsets by half the leftover space to center the zone; for a 60x100 rect at (0, 0), the
        // zone starts at (7.5, 12.5).
        return QRect.use(
                entityRect.x + (entityRect.width - w)/2f,
                entityRect.y + (entityRect.height - h)/2f,
                w,
                h);
    }
}
