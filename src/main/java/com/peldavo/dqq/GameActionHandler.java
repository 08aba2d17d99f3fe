/*
 * Draws the splash, header, background and bonus-level buttons, and reacts to game events such as
 * session start and end, move end, level end, lifecycle changes and touches. The constructor must
 * run first: it fills the texture-coordinate arrays and places the three bonus buttons, which the
 * render and touch methods then read. handleTouchType sets the button highlight flags and
 * handleRenderMoveEnd reads them, so touches change how the buttons are drawn. The splash arrays
 * are changed in place on each splash render, so each call moves the animation one step. Many
 * hooks are empty, and the level-end type list can be overridden.
 */
package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import com.peldavo.dqq.util.QSerialize;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GameActionHandler implements QSerialize {
	
    //
    // Handles actions and render for all actions/renders supported by BoardController.
    // Uses a List of Interactive Action types to handle entities that must be destroyed b/w levels.
    //

    private final static    boolean DEBUG_ACCELEROMETER = false;

    /**
     * Number of splash circles; handleRenderSplashScreenWithRect adds them one at a time up to
     * this count and then draws them all.
     */
    private   final static int GAMEACTIONHANDLER_SPLASH_CIRCLES       = 3;
	/**
	 * Render calls between circles. The constructor starts the delay at this value, so the first
	 * call pushes it to 15 (above 14) and shows a circle at once. After that the delay counts 1 to
	 * 15, so a new circle appears every 15 calls.
	 */
	private   final static int GAMEACTIONHANDLER_SPLASH_CIRCLES_DELAY = 14;
	
	/**
	 * Fixed-size list shared by every instance and returned as it is by
	 * createArrayWithHandleActionLevelEndTypesToDestroy. Callers can't add or remove items, as
	 * Arrays.asList rejects changes in size.
	 */
	private   static final List<Integer> typesDestroy = Arrays.asList(			// Entity types destroyed between levels
		3,
		6,
		4,
		5);
	
    protected EntityFactory        entityFactory;
    protected EntityCreatorFactory entityCreatorFactory;
    /**
     * Gives every method here its config values, game state, drawing, messages and sound.
     */
    protected BoardController      boardController;
    
    // Store precomputed UV texture coordinates for display area.
    protected float[] displaySplashScreenTextureCoord   = new float[8];
    /**
     * Filled by populateTextureCoord in the constructor from the dimension of texture type 4 and
     * the configured header rectangle.
     */
    protected float[] displayHeaderTextureCoord         = new float[8];
    /**
     * Stays all zeros when the configured background width is 0, because the constructor then
     * skips filling it.
     */
    protected float[] displayBackgroundTextureCoord     = new float[8];
    
    // Splash screen data
    private int splashCircleCount;
    /**
     * Counts render calls since the last circle was added, and resets to 0 each time the count of
     * circles is checked.
     */
    private int splashCircleDelay;
    /**
     * Each radius starts at 50 and grows on every render call with no upper limit.
     */
    private int[] splashCircleRadius = new int[GAMEACTIONHANDLER_SPLASH_CIRCLES];
    /**
     * Set to 1.0 in the constructor and never changed here.
     */
    private float[] splashCircleAlpha = new float[GAMEACTIONHANDLER_SPLASH_CIRCLES];
    /**
     * Each color's r, g and b are raised in place on every frame, so each circle needs its own
     * instance.
     */
    private QColorRGB[] splashCircleColor = new QColorRGB[GAMEACTIONHANDLER_SPLASH_CIRCLES];
    
    // Displays for bonus levels
    private QRect displayBonusImagePrev     = QRect.take(0, 0, 0, 0);
    private QRect displayBonusImageNext     = QRect.take(0, 0, 0, 0);
    private QRect displayBonusImageSelect   = QRect.take(0, 0, 0, 0);
    private float[] displayBonusImagePrevTextCoord          = new float[8];
    private float[] displayBonusImageNextTextCoord          = new float[8];
    private float[] displayBonusImageSelectTextCoord        = new float[8];
    /**
     * Highlight flags, set on touch began and moved and cleared on touch ended. When a flag is on,
     * its button is drawn at alpha 0.99 with a light blue tint; when off, at alpha 0.75 in white.
     */
    private boolean displayBonusImagePrevOn;
    private boolean displayBonusImageNextOn;
    private boolean displayBonusImageSelectOn;
    
    /**
     * Starting gray of 0.3 for each circle. It is called once per circle, because the splash
     * render changes each circle's color in place.
     */
    public QColorRGB splashCircleColor() { return QColorRGB.take(0.3f, 0.3f, 0.3f); }
    
    /**
     * Steps run in order: texture coordinates for the header, background and splash; the splash
     * circle state; button rectangles for the configured orientation; then texture coordinates for
     * the bonus buttons. Every render and touch method depends on the values set here.
     */
    public GameActionHandler(EntityFactory entityFactory, EntityCreatorFactory entityCreatorFactory, BoardController boardController) {
        this.entityFactory        = entityFactory;
        this.entityCreatorFactory = entityCreatorFactory;
        this.boardController      = boardController;
        
        
        this.boardController.populateTextureCoord(displayHeaderTextureCoord, this.boardController.getTextureDimensionWithConfiguredType(4), this.boardController.configDisplayHeaderTextureCoord);
        // A configured background width of 0 means there is no background, so its coordinates are
        // left at zero.
        if (this.boardController.configDisplayBackgroundTextureCoord.width != 0.0f)
        	this.boardController.populateTextureCoord(displayBackgroundTextureCoord, this.boardController.getTextureDimensionWithConfiguredType(3), this.boardController.configDisplayBackgroundTextureCoord);
        
        this.boardController.populateTextureCoord(displaySplashScreenTextureCoord, this.boardController.getTextureDimensionWithConfiguredType(1), this.boardController.configDisplaySplashScreenTextureCoord);
        
        // Every circle starts at radius 50, full alpha and gray, before any circle is shown.
        for (int i = 0; i < GAMEACTIONHANDLER_SPLASH_CIRCLES; i++) {
            splashCircleRadius[i]   = 50;
            splashCircleAlpha[i]    = 1.0f;
            splashCircleColor[i]    = splashCircleColor();
        }
        splashCircleDelay = GAMEACTIONHANDLER_SPLASH_CIRCLES_DELAY;
               
        // Type 0 is also the texture that handleRenderMoveEnd loads before it draws the buttons,
        // so the coordinates match the texture that is bound.
        float bonusTextureDimension = this.boardController.getTextureDimensionWithConfiguredType(0);
        
        if (this.boardController.configGameOrientation == 1) {
            //
            // Portrait mode
            //
            int margin = 25;
            int divisor = 3;
            
            QRect.release(displayBonusImagePrev);
            // Integer division. On a 320x480 screen, Prev sits at (25, 131) with size 90x85, Next
            // at (205, 131), and Select at ((320-70)/2, 410/3) = (125, 136).
            displayBonusImagePrev = QRect.take(margin, (this.boardController.configScreenHeight - 85) / divisor, 90, 85);
            
            QRect.release(displayBonusImageNext);
            displayBonusImageNext = QRect.take(this.boardController.configScreenWidth - 90 - margin, (this.boardController.configScreenHeight - 85) / divisor, 90, 85);
            
            QRect.release(displayBonusImageSelect);
            displayBonusImageSelect = QRect.take((this.boardController.configScreenWidth - 70) / 2, (this.boardController.configScreenHeight - 70) / divisor, 70, 70);
            
        } else
        {
            //
            // Landscape mode
            //
            int space = ((320 - 90 - 90 - 70) / 2);
            int divisor = 3;
            int y = (this.boardController.configScreenHeight - 320) / 2;
            
            QRect.release(displayBonusImagePrev);
            // Prev is placed at the bottom of the column (y+230 to y+320), Next at the top, and
            // Select between them at y+125. Width and height are swapped because the images are
            // drawn rotated by 270 degrees in landscape.
            displayBonusImagePrev = QRect.take((this.boardController.configScreenWidth - 85) / divisor, y + 90 + space + 70 + space, 85,90);
            QRect.release(displayBonusImageNext);
            displayBonusImageNext   = QRect.take((this.boardController.configScreenWidth - 85) / divisor, y, 85, 90);
            QRect.release(displayBonusImageSelect);
            displayBonusImageSelect = QRect.take((this.boardController.configScreenWidth - 70) / divisor, y + 90 + space, 70,70);
        }
        
        // Source rectangles in texture pixels, turned into UVs using the type-0 texture dimension.
        this.boardController.populateTextureCoord(displayBonusImagePrevTextCoord,   bonusTextureDimension, QRect.use(312, 418, 100,94));
        this.boardController.populateTextureCoord(displayBonusImageNextTextCoord,   bonusTextureDimension, QRect.use(412, 418, 100,94));
        this.boardController.populateTextureCoord(displayBonusImageSelectTextCoord, bonusTextureDimension, QRect.use(432, 338,  80,80));
    }

    public void accelerometer(float ax, float ay, float az) {
        // Empty
    }
    
    /**
     * Writes nothing, so the splash and button state is not saved.
     */
    public void serializeWithProperties(Map<String, String> dictionary) {
        // Empty
    }

    public void deserializeWithProperties(Map<String, String> dictionary) {
        // Empty
    }

    /**
     * Each call is one animation step. Circles are drawn at the center of rect, then grown and
     * faded, and the splash image is drawn last so it lies over them.
     */
    public void handleRenderSplashScreenWithRect(QRect rect) {
        // Splash Screen
        splashCircleDelay++;
        if (splashCircleDelay > GAMEACTIONHANDLER_SPLASH_CIRCLES_DELAY) {
            if (splashCircleCount < GAMEACTIONHANDLER_SPLASH_CIRCLES)
                splashCircleCount++;
            splashCircleDelay = 0;
        }
    
        for (int i = 0; i < splashCircleCount; i++) {
            boardController.draw2DCircleWithSegments(60, splashCircleRadius[i], QPoint.use(rect.x + (rect.width / 2f), rect.y + (rect.height / 2f)), true, splashCircleColor[i], splashCircleAlpha[i], false);
            // A radius of 100 or less grows by 4, a larger one by 5, and once it passes 150 it
            // gains 1 more. From 50, it takes 13 calls to pass 100 (50+4*13=102).
            splashCircleRadius[i] += splashCircleRadius[i] <= (100) ? 4 : 5;
            if (splashCircleRadius[i] > 150)
                splashCircleRadius[i]++;
            
            // Each component rises by 0.0052 per frame and is capped at the splash background
            // color, so circles fade into the background. Going from 0.3 to 1.0 takes about 135
            // frames. If a background component is below 0.3, the first step drops the circle's
            // component to it.
            splashCircleColor[i].r += 0.0052;
            if (splashCircleColor[i].r > boardController.configDisplaySplashScreenBackgroundColor.r)
                splashCircleColor[i].r = boardController.configDisplaySplashScreenBackgroundColor.r;
            splashCircleColor[i].g += 0.0052;
            if (splashCircleColor[i].g > boardController.configDisplaySplashScreenBackgroundColor.g)
                splashCircleColor[i].g = boardController.configDisplaySplashScreenBackgroundColor.g;
            splashCircleColor[i].b += 0.0052;
            if (splashCircleColor[i].b > boardController.configDisplaySplashScreenBackgroundColor.b)
                splashCircleColor[i].b = boardController.configDisplaySplashScreenBackgroundColor.b;
        }
    
        // Drawn at alpha 0.99 with a white tint after the circles.
        boardController.draw2DImageWithRect(rect, displaySplashScreenTextureCoord, 0.99f, true, 0, BoardController.colorWhiteRGB, false, false);
    }

    public void handleRenderHeaderExtraAreaWithRect(QRect rect) {
        // Empty
    }

    public void handleRenderHeaderWithRect(QRect rect) {
        boardController.draw2DImageWithRect(rect, displayHeaderTextureCoord, 1.0f, false, 0, BoardController.colorWhiteRGB, false, false);
    }

    public void handleRenderBackgroundWithRect(QRect rect) {
        // A zero-width area draws nothing, which also avoids using the zeroed coordinates.
        if (rect.width > 0) {
            boardController.draw2DImageWithRect(rect, displayBackgroundTextureCoord, 1.0f, false, 0, BoardController.colorWhiteRGB, false, false);
        }
    }

    public void handleActionSessionStart() {
        //
        // Show the current level at session start, except in bonus, lite and development modes.
        //
        if ((boardController.getGameMode() != 3) && (boardController.getGameVersion() != 0) && (boardController.getGameMode() != 2) && (boardController.getGameLifecycle() != 2)) {
            // The message lasts twice the level-start countdown delay, for example "Level 3 of
            // 20".
            boardController.drawMessageWithText("Level " + boardController.getGameLevelCurrent() + " of " + boardController.getLevelTotalToDisplay(), BoardController.colorWhiteRGB, (boardController.configDisplayCountDownLevelStartDelay * 2), true);
        }
    }

    public void handleActionSessionEnd() {
        // Clear messages for the lite version or development mode
        if ((boardController.getGameVersion() == 0) || (boardController.getGameMode() == 2)) {
            boardController.drawMessageWithText("", BoardController.colorWhiteRGB, 1, true);
            boardController.drawMessageWithText("", BoardController.colorWhiteRGB, 1, false);     // clear all
        }
    }

    public void handleActionLevelStart() {
        // empty
    }

    public void handleActionLevelMoveStart() {
        // empty
    }
     
    /**
     * Tracks a streak of large score gains, outside menu mode only. With a threshold of 1000 and a
     * count maximum of 3, the fourth hit in a row calls handleScoreThresholdIncrease. The count
     * then resets to the configured reset value.
     */
    public void handleActionLevelMoveEnd() {
        if (!boardController.isGameModeIsMenu()) {
            // A threshold of 0 or less turns streak tracking off.
            if (boardController.configGameScoreIncreaseConsecutiveThreshold > 0) {
                //
                // If the score rose by more than the threshold since the last check,
                // increase the thresh count. Otherwise decrease it after a configured
                // number of misses.
                //
                if (boardController.getGameScore() - boardController.getGameScoreLastThreshold() > boardController.configGameScoreIncreaseConsecutiveThreshold) {
                    boardController.setGameScoreLastThresholdCount(boardController.getGameScoreLastThresholdCount() + 1);
                    if (boardController.getGameScoreLastThresholdCount() > boardController.configGameScoreIncreaseConsecutiveThresholdCountMax) {
                        // trigger event threshold exceeded
                        handleScoreThresholdIncrease();
                        boardController.setGameScoreLastThresholdCount(boardController.configGameScoreIncreaseConsecutiveThresholdCountReset);
                        boardController.setGameScoreLastThresholdCountDecreaseDelay(0);
                    }
                    // Recorded on every hit, whether or not the event fired.
                    boardController.setGameScoreLastThreshold(boardController.getGameScore());
                } else {
                    //
                    // Score has not risen enough. Start decreasing count after N misses
                    //
                    boardController.setGameScoreLastThresholdCountDecreaseDelay(boardController.getGameScoreLastThresholdCountDecreaseDelay() + 1);
                    if (boardController.getGameScoreLastThresholdCountDecreaseDelay() > boardController.configGameScoreIncreaseConsecutiveThresholdDecreaseDelay) {
                        boardController.setGameScoreLastThresholdCount(boardController.getGameScoreLastThresholdCount() - 1);
                        // The count never drops below 0.
                        if (boardController.getGameScoreLastThresholdCount() < 0) {
                            boardController.setGameScoreLastThresholdCount(0);
                        }
                        boardController.setGameScoreLastThresholdCountDecreaseDelay(0);
                        
                    }
                }
            }               
        }
    }

    /**
     * Returning null is allowed: handleActionLevelEnd then destroys nothing but still commits.
     */
    public List<Integer> createArrayWithHandleActionLevelEndTypesToDestroy() {
        //
        // Delete following types of entities b/w levels
        // Override and return entity types that should be deleted. Defaults to
        // a fixed list if not overriden.
        //
        return typesDestroy;
    }
    
    public void handleActionLevelEnd() {
        // Runs the cleanup if any one of these level-over or clear-level states is true; otherwise
        // the method does nothing.
        if (boardController.isGameLevelIsOverBecauseForced() ||
            boardController.isGameLevelIsOverWonOrFailed() ||
            ((boardController.isGameLevelIsOverBecauseNoEntitiesLeftToWin()) && (!boardController.isGameLevelIsOverWonOrFailed())) ||
            (boardController.isGameLevelIsOverBecauseTimeUp()) ||
            (boardController.isGameLevelIsUsingClearLevelAfterLoseLife())||
            (boardController.isGameLevelIsOverBecauseNoLivesLeft())) {

            List<Integer> types = createArrayWithHandleActionLevelEndTypesToDestroy();
            
            // 1. Iterate types in array destroying entities other than the main entity type
            if (types != null) {
            for (int t : types)
            {
            	// The type numbers are looked up as interactive types. Entities whose entity type
            	// equals the configured main type are kept, even if their interactive type is in
            	// the list.
            	List<Entity> entitiesOfType = boardController.getEntitiesWithInteractiveType(t);
            	for (Entity entity : entitiesOfType) {
                    if (entity.getEntityType() != boardController.configGameMainEntityType)
                        entity.destroyEntityWithExplode(true, true, boardController.configGameLifecycleBetweenLevelEntityDestroyDefaultDirection, 0);
                    }
                }
            }
            
    				
            // 2. Commit entities
            boardController.commitEntities();
        }
    }

    public void handleActionLevelResumed() {
        // Empty
    }

    public void handleRenderMoveStart() {
        // Empty
    }

    /**
     * Draws the three bonus buttons only in bonus-select mode. In landscape they are rotated by
     * 270 degrees, and a pressed button is drawn brighter and tinted light blue.
     */
    public void handleRenderMoveEnd() {
        float alphaOn   = 0.99f;
        float alphaOff  = 0.75f;
        
        if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_BONUS_SELECT) {
            //
            // Render bonus buttons for previous/ next/ select
            //
            boardController.loadTexture(0);
            boardController.draw2DImageWithRect(displayBonusImagePrev,  displayBonusImagePrevTextCoord,     displayBonusImagePrevOn ? alphaOn : alphaOff, true, boardController.configGameOrientation == 1 ? 0 : 270, displayBonusImagePrevOn ? BoardController.colorBlueLightRGB : BoardController.colorWhiteRGB, !boardController.isGameModeIsMenu(), false);
            boardController.draw2DImageWithRect(displayBonusImageNext,  displayBonusImageNextTextCoord,     displayBonusImageNextOn ? alphaOn : alphaOff, true, boardController.configGameOrientation == 1 ? 0 : 270, displayBonusImageNextOn ? BoardController.colorBlueLightRGB : BoardController.colorWhiteRGB, !boardController.isGameModeIsMenu(), false);
            // Matches the Select rule in handleTouchType, so the button is hidden exactly when a
            // tap on it would be ignored.
            if ((boardController.getGameVersion() == 0) && (boardController.getGameLevelCurrent() > boardController.configGameLevelModeBonusLite)) {
                // No select button in Lite mode past the lite bonus level
            } else {
                boardController.draw2DImageWithRect(displayBonusImageSelect, displayBonusImageSelectTextCoord,  displayBonusImageSelectOn ? alphaOn : alphaOff, true, boardController.configGameOrientation == 1 ? 0 : 270, displayBonusImageSelectOn ? BoardController.colorBlueLightRGB : BoardController.colorWhiteRGB, !boardController.isGameModeIsMenu(), false);
            }
        }
    }

    public void handleRenderModeWon() {
        // empty
    }

    public void handleRenderModeEnd() {
        // empty
    }

    public void handleScoreThreshold() {
        // empty
    }

    public void handleScoreThresholdIncrease() {
        // empty
    }
    
    public void handleScoreHasNotChanged() {
        // empty
    }

    public void handleLevelMaxTime() {
        // empty
    }

    /**
     * Only the END and WON values do anything; other values are ignored.
     */
    public void handleChangeLifecycleState(int value) {
        if (value == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_END) {    
            // The score line is shown after "Game Over", in yellow.
            boardController.drawMessageWithText("Game Over", BoardController.colorWhiteRGB, boardController.configGameLifecycleEndDelay, true);
            String gameScoreCommaNumberCurrent = boardController.stringFormatCommasWithNum(boardController.getGameScore());
            // The text is "New High Score: " only when the score is strictly above the stored high
            // score; an equal score gives "Final Score: ".
            String highScore = new StringBuilder(boardController.getGameScore() > boardController.getGameScoreHigh() ? "New High Score: " : "Final Score: ").append(gameScoreCommaNumberCurrent).toString();
            
            boardController.drawMessageWithText(highScore, BoardController.colorYellowRGB, false);
            
        } else if (value == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
            boardController.playSoundWithId(0);
        }
    }

    public void handleChangeLevelLifecycleState(int value) {
        // empty
    }

    /**
     * Acts only in bonus-select mode outside the menu. Touch values other than began, moved and
     * ended fall through the switch and do nothing.
     */
    public void handleTouchType(int value, int x, int y) {
        QPoint touch = QPoint.use(x, y);  
        
        if ((boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_BONUS_SELECT) && (!boardController.isGameModeIsMenu())) {
            //
            // Bonus mode allows user to either go on to Select another mode or stay.
            //
            switch (value) {
                case Defines.TOUCH_BEGAN:
                case Defines.TOUCH_MOVED:
                    //
                    // Check for touch on buttons
                    //
                    displayBonusImagePrevOn      = QRect.RectContainsPoint(displayBonusImagePrev, touch);
                    displayBonusImageNextOn      = QRect.RectContainsPoint(displayBonusImageNext, touch);
                    displayBonusImageSelectOn    = QRect.RectContainsPoint(displayBonusImageSelect, touch);
                    break;
                
                // The button under the release point decides the action: Next is checked first,
                // then Prev, then Select, so an overlap goes to the earlier one.
                case Defines.TOUCH_ENDED:
                    if (!boardController.isGameModeIsMenu()) {
                        displayBonusImagePrevOn      = false;
                        displayBonusImageNextOn      = false;
                        displayBonusImageSelectOn    = false;
                        
                        //
                        // Bonus mode display
                        //
                        if (QRect.RectContainsPoint(displayBonusImageNext, touch)) {
                            //
                            // Go to next bonus level, wrapping to the first bonus level, restart game with new level
                            //
                            boardController.setGameLevelCurrent(boardController.getGameLevelCurrent() + 1);
                            // Going past the last level wraps to the first bonus level.
                            if (boardController.getGameLevelCurrent() > boardController.getGameLevelTotal()) {
                                boardController.setGameLevelCurrent(boardController.configGameLevelModeBonusStart);
                            }
                            
                            // Restarts the session on the new level without a full game init.
                            boardController.gameSessionRestartIsGameInit(false);
                        } else
                        if (QRect.RectContainsPoint(displayBonusImagePrev, touch)) {
                            //
                            // Choose previous level, restart game with new level
                            //
                            boardController.setGameLevelCurrent(boardController.getGameLevelCurrent() - 1);
                            // Going below the first bonus level wraps to
                            // configGameLevelModeBonusFull, not to the level total. With a bonus
                            // start of 21 and a bonus full of 30, Prev from 21 gives 20 and then
                            // wraps to 30.
                            if (boardController.getGameLevelCurrent() < boardController.configGameLevelModeBonusStart) {
                                boardController.setGameLevelCurrent(boardController.configGameLevelModeBonusFull);
                            }
                            
                            boardController.gameSessionRestartIsGameInit(false);
                        } else
                        if (QRect.RectContainsPoint(displayBonusImageSelect, touch)) {
                            // Select is allowed for the full version or up to the lite bonus level
                            if ((boardController.getGameVersion() == 1) || (boardController.getGameLevelCurrent() <= boardController.configGameLevelModeBonusLite)) {
                                // Switches to mode 4 only for the full version (1), or when the
                                // level is at or below the lite bonus limit.
                                boardController.setGameMode(4);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
