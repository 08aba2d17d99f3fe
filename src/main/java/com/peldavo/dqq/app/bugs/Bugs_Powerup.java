/*
 * A collectible powerup that applies one of seven effects, chosen by its entity type (11 to 17),
 * when something hits it. It then removes itself and asks the factory for a type 18 entity
 * carrying its position and sprite location, so that entity can redraw the same image. Both the
 * full constructor and reinitialize finish with setProperties, which sets the life span and picks
 * the sprite location from entityType. While game powerup 1 is active, an impact does nothing and
 * the powerup stays on the board.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Bugs_Powerup extends Bugs_ImpactEntity {

	/**
	 * Frame delay passed by the full constructor and set again in reinitialize, so both paths
	 * animate at the same speed.
	 */
	public static final int ENTITY_TYPE_BUGS_POWERUP_FRAMES_INCREMENT_DELAY = 2;
	public static final int ENTITY_TYPE_BUGS_POWERUP_WIDTH = 40;
	public static final int ENTITY_TYPE_BUGS_POWERUP_HEIGHT = 40;
	/**
	 * Shorter life span used only by type 15 ("Extra Life"); setProperties applies it after the
	 * 300 default, replacing it.
	 */
	public static final int ENTITY_TYPE_BUGS_POWERUP_HEART_TIME_TO_LIVE = 150;
	public static final int ENTITY_TYPE_BUGS_POWERUP_TIME_TO_LIVE = 300;
	public static final int ENTITY_TYPE_BUGS_POWERUP_TIME_TO_LIVE_WARNING = 75;
	/**
	 * This value and the two below are read only by Bugs_PowerupFlyaway among the files here.
	 */
	public static final int ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_EXPAND_RATE = 5;
	public static final float ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_ALPHA_MIN = 0.45f;
	public static final int ENTITY_TYPE_BUGS_POWERUP_FLYAWAY_TIME_TO_LIVE = 15;
	
	/**
	 * Built only in the full constructor, and added to the board as an action handler when a type
	 * 13 ("Splat All Bugs") powerup is hit.
	 */
	private EntityActionHandler destroyBugEntityActionHandler;
	
	public Bugs_Powerup(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}

	public Bugs_Powerup(EntityFactory _entityFactory, BoardController _boardController, int _entityType, int _x, int _y) {
		super(
				_entityFactory, _boardController,
				// Entity Properties
                _entityType,    // entityType
                3,              // entityInteractive
                QRect.take(_x, _y, ENTITY_TYPE_BUGS_POWERUP_WIDTH, ENTITY_TYPE_BUGS_POWERUP_HEIGHT), // entityRect
                -1,			    // entityDirection
                null,           // entityDirectionPath
                0,              // entitySpeed
                -1111,          // entitySubType
                4,              // entityCategory
                false,          // entityToWin
                false,          // entityToLive
                0,              // entityRectImageBufferWidth
                0,              // entityRectImageBufferHeight
                0,              // entityTimeToLive
                0,              // entityTimeToLiveWarning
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
                false,          // spriteImageDoFade
                0,              // spriteImageDoFadeDelay
                0f,             // spriteImageAlphaMinimum
                -1111,          // spriteImageRotation
                // Sprite Image Animation Properties
                4,              // spriteImageFrames
                ENTITY_TYPE_BUGS_POWERUP_FRAMES_INCREMENT_DELAY,              // spriteImageFrameIncDelay
                true,           // spriteImageFrameDoDecrement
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
		
		// Set default Bugs_Powerup properties
		setProperties();
		// Each powerup built this way gets its own handler instance; the two-argument constructor
		// and reinitialize do not assign one.
		destroyBugEntityActionHandler = new Bugs_DestroyBugEntityActionHandler(
				_entityFactory, _boardController);
	}

	/**
	 * Reads x from _vars[0] and y from _vars[1], using 0 for any missing entry, so {100} places
	 * the powerup at (100, 0). It sets direction, speed and frame settings to the same values the
	 * full constructor passes, then runs setProperties.
	 */
	@Override
	public Entity reinitialize(EntityFactory _entityFactory,
							   BoardController _boardController,
							   int[] _vars) {
		
		// The cast relies on the superclass returning this object or null; the null check below
		// skips every setter in the null case.
		Bugs_Powerup self = (Bugs_Powerup)super.reinitialize(_entityFactory, _boardController, _vars);
		
		if (self != null)
		{
            // Get variable data
            int _varsCount = _vars.length;
			
			// Assign properties
			int x = _varsCount > 0 ? _vars[0] : 0;
			int y = _varsCount > 1 ? _vars[1] : 0;
			
			// The rect is rebuilt at the fixed 40x40 size, so only the position comes from _vars.
			self.setEntityRect(QRect.take(x, y, ENTITY_TYPE_BUGS_POWERUP_WIDTH, ENTITY_TYPE_BUGS_POWERUP_HEIGHT));
			self.setEntityDirection(-1);
			self.setEntitySpeed(0);
			self.setSpriteImageFrames(4);
			self.setSpriteImageFrameIncDelay(ENTITY_TYPE_BUGS_POWERUP_FRAMES_INCREMENT_DELAY);
			self.setSpriteImageFrameDoDecrement(true);
			
			// Set default Bugs_Powerup properties
			self.setProperties();
		}
		return self;
	}

	/**
	 * Reads entityType, so the type must be set before this runs. Types outside 11 to 17 keep
	 * whatever sprite location they had before, which is 0,0 from the full constructor.
	 */
	public void setProperties()
	{
		setEntityTimeToLive(ENTITY_TYPE_BUGS_POWERUP_TIME_TO_LIVE);
		setEntityTimeToLiveWarning(ENTITY_TYPE_BUGS_POWERUP_TIME_TO_LIVE_WARNING);
		
		setSpriteImageWidth(ENTITY_TYPE_BUGS_POWERUP_WIDTH);
		setSpriteImageHeight(ENTITY_TYPE_BUGS_POWERUP_HEIGHT);
		
		switch (entityType)
		{
		case 11:
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(784);
			break;
		case 12:
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(904);
			break;
		case 13:
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(744);
			break;
		case 14:
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(824);
			break;
		case 15:
			// Must follow the default set at the top of this method, or the 300 value would
			// overwrite it.
			setEntityTimeToLive(ENTITY_TYPE_BUGS_POWERUP_HEART_TIME_TO_LIVE);
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(864);
			break;
		case 16:
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(944);
			break;
		case 17:
			setSpriteImageLocationX(864);
			setSpriteImageLocationY(704);
			break;
		}
	}
	
	/**
	 * _rect and _entity are not read. Each branch plays a sound, applies its effect and shows a
	 * message only if the level is not over. After the chain, the powerup destroys itself and
	 * spawns its flyaway; this also happens for a type outside 11 to 17, with no effect applied.
	 */
	@Override
	public void impactWithRect(QRect _rect, Entity _entity) {
		int gameLevelPowerup = boardController.getGameLevelPowerup();
		Bugs_GameActionHandler gameActionHandler = (Bugs_GameActionHandler)
                boardController.getGameActionHandler();
		
		// Do nothing while the spray powerup is active
		if (gameLevelPowerup != 1)
		{
			// Set current 'powerup'
			if (entityType == 11) // Stomp
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(130);
				// getGameActionHandler is cast and may be null, so every rage threshold update is
				// guarded.
				if (gameActionHandler != null) gameActionHandler.setRageThresholdCount(0);
				boardController.setGameLevelPowerup(0, Bugs_Defines.POWERUP_TYPE_BUGS_BOOT_LENGTH_DELAY);
				if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Stomp Bugs!");
			}
			else if (entityType == 12) // Spray
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(130);
				if (gameActionHandler != null) gameActionHandler.setRageThresholdCount(0);
				boardController.setGameLevelPowerup(1, Bugs_Defines.POWERUP_TYPE_BUGS_SPRAY_LENGTH_DELAY);
				if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Spray Bugs!");
			}
			else if (entityType == 13) // Splat All Bugs
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(120);
				boardController.screenShakeWithSize(12);
				boardController.addEntityActionHandler(destroyBugEntityActionHandler);
				if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Kill All Bugs!");
			}
			else if (entityType == 14) // Clock - Add time
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(130);
				int secondsToAdd = Bugs_Defines.POWERUP_TYPE_BUGS_TIME_ADD_LENGTH;
				boardController.gameLevelTimeGoalAddTime(secondsToAdd);
				// The message is built from the same constant passed to gameLevelTimeGoalAddTime,
				// so the text always matches the time actually added.
				if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText(""+secondsToAdd+" Seconds Added to Time");
			}
			else if (entityType == 15) // Extra Life
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(130);
				// Adds 2 lives while powerup 4 (the one type 17 sets) is active, otherwise 1; for
				// example, 3 lives with powerup 4 active become 5.
				boardController.setGameLives(boardController.getGameLives()
						+ (boardController.getGameLevelPowerup() == 4 ? 2 : 1) );
				// Reads the powerup again to choose the message, matching the amount added just
				// above.
				if (boardController.getGameLevelPowerup() == 4)
				{
					if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Extra Life x2");
				}
				else
				{
					if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Extra Life");
				}
			}
			else if (entityType == 16) // Instant Raging
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(126);
				boardController.setGameLevelPowerup(3, 100000);
				// Types 16 and 17 start their powerup with a duration of 100000 and set the rage
				// count to a maximum constant from Bugs_GameActionHandler, while stomp and spray
				// reset it to 0.
				if (gameActionHandler != null) gameActionHandler.setRageThresholdCount(Bugs_GameActionHandler.ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HAND_MAX);
				if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Instant Raging!");
			}
			else if (entityType == 17) // Instant RageCrazy
			{
				boardController.setPlaySoundOverridePerformanceFix();
				boardController.playSoundWithId(127);
				boardController.setGameLevelPowerup(4, 100000);
				if (gameActionHandler != null) gameActionHandler.setRageThresholdCount(Bugs_GameActionHandler.ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HANDS_MAX);
				if (!boardController.isGameLevelIsOver()) boardController.drawMessageWithText("Instant Rage Crazy!");
			}
			
			// Destroyed without an explosion; finalActionBeforeDeathWithExplode is overridden
			// below to do nothing.
			destroyEntityWithExplode(false, false, -1, 0);
			// Order must match what Bugs_PowerupFlyaway.reinitialize reads: x, y, sprite x, sprite
			// y.
			int[] vars = new int[]{
				(int)entityRect.x,
				(int)entityRect.y,
				spriteImageLocationX,
				spriteImageLocationY };
			// If the factory returns null, the powerup is still destroyed but no flyaway is added.
			Entity flyaway = entityFactory.createWithEntityType(18, true, 4, vars);
			if (flyaway != null)
			{
				boardController.addEntity(flyaway);
			}
		}
	}
	
	/**
	 * Empty on purpose: the base class's final action does not run when this powerup is destroyed.
	 */
	@Override
	public void finalActionBeforeDeathWithExplode(boolean _explode, int _direction) {
		// Do Nothing
	}
}
