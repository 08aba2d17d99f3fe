/*
 * Drives the bug game's rage meter, powerup icon, header banner, falling leaves and win-screen
 * text on top of the base GameActionHandler hooks. Every hook shares a rage count, which its
 * setter clamps to 0..500. Level moves outside the menu drain it, serialization saves and restores
 * it, and handleRenderMoveStart both draws it as a growing bar and uses it to step the level
 * powerup among -1, 3 and 4. Score thresholds can step the same chain of powerups.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityCreatorFactory;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.GameActionHandler;
import com.peldavo.dqq.util.QRect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Bugs_GameActionHandler extends GameActionHandler {

	/**
	 * Board positions and sprite origin for the rage bar and powerup icon; both are drawn upward
	 * from their Y, the bar from RAGE_Y and the icon from POWERUP_Y.
	 */
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_X = 276;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_Y = 125;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_WIDTH = 20;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_HEIGHT = 76;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_SPRITE_X = 890;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_SPRITE_Y = 618;
	
	/**
	 * Bar height runs from this base of 36 up to 36+40=76, which equals POWERUP_HEIGHT, so a full
	 * meter shows the whole sprite.
	 */
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE = 36;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_Y = 135;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_MAX = 500;
	
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_INCREASE_KILL = 30;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_INCREASE_HIT = 15;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_DECREASE_MISS = 3;
	/**
	 * Drains: 1 per level move outside the menu, and a further 4 per move between levels.
	 */
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_DECREASE_TIME = 1;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_DECREASE_AFTER_LEVEL = 4;
	
	/**
	 * Hysteresis bands: state 3 is entered above 365 and left below 330, and state 4 is entered
	 * above 485 and dropped below 450. The gaps stop a count hovering near one value from flipping
	 * state every frame.
	 */
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HAND_MIN = 330;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HAND_MAX = 365;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HANDS_MIN = 450;
	public static final int ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HANDS_MAX = 485;

	private static final Random random = new Random();
	
	/**
	 * One 32-byte direct buffer, eight floats, holds the four x,y corners of the background quad;
	 * being static, it is shared by all instances and overwritten on each draw.
	 */
	private static ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(32);
    private static FloatBuffer vertexFloatBuffer = null;
    
    /**
     * Filled once in the constructor and reused for every banner draw.
     */
    private float[] displayHeaderExtraAreaBannerTextureCoord = new float[8];
    
	/**
	 * Frame counter for the icon blink, cycling through 0..10.
	 */
	private int powerupBlinkDelay = 0;
	/**
	 * Scratch arrays refilled each frame, one for the rage bar and one for the icon.
	 */
	private float[] powerupTextureCoord = new float[8];
	private float[] powerupIconTextureCoord = new float[8];
	protected int rageThresholdCount = 0;
	protected int rageThresholdCountMax = 0;
	
	static {
		// Native byte order is set before the float view is made, because OpenGL reads the buffer
		// in the platform's order.
		vertexByteBuffer.order(ByteOrder.nativeOrder());
    	vertexFloatBuffer = vertexByteBuffer.asFloatBuffer();
	}
	
	public Bugs_GameActionHandler(EntityFactory _entityFactory, EntityCreatorFactory _entityCreatorFactory, BoardController _boardController) {
		
		super(_entityFactory, _entityCreatorFactory, _boardController);
		
		// Computed once, against the dimension of texture type 3.
		boardController.populateTextureCoord(
											 this.displayHeaderExtraAreaBannerTextureCoord,
											 boardController.getTextureDimensionWithConfiguredType(3),
											 boardController.configDisplayHeaderExtraAreaBannerTextureCoord);
		
		rageThresholdCountMax = ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_MAX;
	}
	
	public int getRageThresholdCount() {
		return rageThresholdCount;
	}

	/**
	 * Clamps to 0..500, so drains below zero stop at 0 and restored values above 500 are cut to
	 * 500.
	 */
	public void setRageThresholdCount(int _rageThresholdCount) {
		rageThresholdCount = _rageThresholdCount;
				
		if (rageThresholdCount < 0)
			rageThresholdCount = 0;
		else if (rageThresholdCount > ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_MAX) {
			rageThresholdCount = ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_MAX;
		}
	}
	
	public int getRageThresholdCountMax() {
		return rageThresholdCountMax;
	}

	/**
	 * Bar scaling divides by this value; the clamp in setRageThresholdCount uses the fixed 500
	 * constant.
	 */
	public void setRageThresholdCountMax(int rageThresholdCountMax) {
		this.rageThresholdCountMax = rageThresholdCountMax;
	}
		
	/**
	 * Stores the rage count as a decimal string under rageThresholdCount, alongside the parent's
	 * properties.
	 */
	public void serializeWithProperties(Map<String,String> _properties) {		
		super.serializeWithProperties(_properties);		
		_properties.put("rageThresholdCount", String.valueOf(getRageThresholdCount()));
	}
	
	public void deserializeWithProperties(Map<String,String> _properties) {		
		super.deserializeWithProperties(_properties);
		
		// An absent key leaves the count as it is. A present value goes through the setter, so it
		// is clamped, and a non-numeric one makes parseInt throw NumberFormatException.
		if (_properties.get("rageThresholdCount") != null) {
			setRageThresholdCount(Integer.parseInt(_properties.get("rageThresholdCount")));
		}
	}
	
	/**
	 * Fills the header strip with a dimmed background colour. Once past the splash stage, and only
	 * if the strip is taller than 20, it also centres a banner image on the strip.
	 */
	public void handleRenderHeaderExtraAreaWithRect(final QRect rect) {
		
		// Converts board coordinates to screen coordinates by scale and shift.
		float rect_x = (rect.x * boardController.cachedScaleFactor) + boardController.cachedShiftX;
		float rect_y = (rect.y * boardController.cachedScaleFactor) + boardController.cachedShiftY;
		float rect_w = (rect.width * boardController.cachedScaleFactor);
		float rect_h = (rect.height * boardController.cachedScaleFactor);
		
		GL10 gl = boardController.getGL();
		
		gl.glLoadIdentity();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_ALPHA_TEST);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        
		QRect r = QRect.take(rect_x, rect_y, rect_w, rect_h);
		
		// Darker in menus, at 45% of the background colour, against 65% in play.
		float dimFactor = (boardController.isGameModeIsMenu()) ? 0.45f : 0.65f;
					
		gl.glColor4f(boardController.configDisplayDefaultBackgroundColor.r * dimFactor, boardController.configDisplayDefaultBackgroundColor.g * dimFactor, boardController.configDisplayDefaultBackgroundColor.b * dimFactor, 1.0f);
		
		((Buffer) vertexFloatBuffer).clear();
        // Corners go in strip order, the y+height pair and then the y pair, so GL_TRIANGLE_STRIP
        // covers the rect with two triangles; position 0 rewinds the buffer for glVertexPointer.
        vertexFloatBuffer.put(r.x); vertexFloatBuffer.put(r.y + r.height); vertexFloatBuffer.put(r.x + r.width); vertexFloatBuffer.put(r.y + r.height);
        vertexFloatBuffer.put(r.x); vertexFloatBuffer.put(r.y); vertexFloatBuffer.put(r.x + r.width); vertexFloatBuffer.put(r.y);
        ((Buffer) vertexFloatBuffer).position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexFloatBuffer);			
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		// Colour is reset to white and texturing re-enabled so that later textured draws are
		// neither tinted nor left untextured.
		gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
        
        QRect.release(r);
                
        int lifecycle = boardController.getGameLifecycle();

        if ((rect.height > 20) && (lifecycle > BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_SPLASH)) {        	
        	gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        	
        	// Draw the header banner
        	int height = (int)(rect.height * 0.8f);        	
        	// Banner height is 80% of the strip, and width follows the aspect ratio of the
        	// configured banner rect; x and y centre it.
        	int width = (int) (boardController.configDisplayHeaderExtraAreaBannerTextureCoord.width * (height / boardController.configDisplayHeaderExtraAreaBannerTextureCoord.height));
        	int x = (int)rect.x + (((int)rect.width/2) - (width/2));
			int y = (int)rect.y + (((int)rect.height/2) - (height/2));
			
			// If that width overflows the strip, the banner is instead sized from 80% of the strip
			// width, the height is recomputed from the same ratio, and it is re-centred.
			if (width > rect.width) {
				width = (int) (rect.width * 0.8f);
				height = (int) (boardController.configDisplayHeaderExtraAreaBannerTextureCoord.height * (width / boardController.configDisplayHeaderExtraAreaBannerTextureCoord.width));
				x = (int)rect.x + (((int)rect.width/2) - (width/2));
				y = (int)rect.y + (((int)rect.height/2) - (height/2));
			}
			
			// Drawn with y shifted by 1, grey during the intro and white afterwards.
			boardController.draw2DImageWithRect(
					QRect.use(x, y + 1, width, height),
					displayHeaderExtraAreaBannerTextureCoord,
					0.99f,
					false,
					0,
					(lifecycle == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_INTRO) ? BoardController.colorGrayDarkRGB : BoardController.colorWhiteRGB,
					false,
					true);						
        }
	}	
	
	/**
	 * Runs each frame: draws the rage bar and powerup icon, then steps the powerup by the rage
	 * count before the parent's handling.
	 */
	public void handleRenderMoveStart() {
		
		boolean showRage = (boardController.getGameLevelPowerup() == -1
				  			|| boardController.getGameLevelPowerup() == 3
				  			|| boardController.getGameLevelPowerup() == 4);
		
		float powerupTextureDimension = boardController.getTextureDimensionWithConfiguredType(5);
		
		// RAGE
		if (showRage) {
			// The bar grows upward from RAGE_Y. Example with a count of 250 out of 500: factor is
			// 20, so the image is 56 high at y 135-56=79, and the sprite is cut 56 high from y
			// 638, the lower part of the sprite column.
			float factor = 40.0f * ((float)rageThresholdCount / (float)rageThresholdCountMax);
			float remainingFactor = 40.0f - factor;
			float imageH = ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE + factor;
			float spriteY = ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_SPRITE_Y + remainingFactor;
			float spriteH = ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_HEIGHT - (spriteY - ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_SPRITE_Y);
			
			boardController.populateTextureCoord(
											powerupTextureCoord,
											powerupTextureDimension,
											QRect.use(ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_SPRITE_X,
													  spriteY,
													  ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_WIDTH,
													  spriteH));
			
			boardController.draw2DImageWithRect(
					QRect.use(ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_X,
							  ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_Y - imageH,
							  ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_WIDTH,
							  imageH),
				    powerupTextureCoord,
				    0.99f,
				    true,
				    0,
				    BoardController.colorWhiteRGB,
				    false,
				    false);
		}
		
		if (boardController.getGameLevelPowerup() != -1) {
			
			boolean showIcon = true;
			
			// With 50 or fewer left, the icon is hidden while the counter reads 0..5 and shown at
			// 6..10, giving an 11-frame blink.
			if (boardController.getGameLevelPowerupCountDelay() <= 50) {
				// About to expire... blink it
				showIcon = powerupBlinkDelay > 5;
				
				powerupBlinkDelay++;
				if (powerupBlinkDelay > 10) {
					powerupBlinkDelay = 0;
				}				
			}
			 
			if (showIcon) {
				
				// ICONS
				float spriteY = 984;
				float spriteH = 40;
				float spriteW = 40;
				float spriteX;
				
				// Values without a case, 3 among them, use the 744 column.
				switch (boardController.getGameLevelPowerup()) {
					case 0: spriteX = 864; break;
					case 1: spriteX = 984; break;
					case 2: spriteX = 824; break;
					case 4: spriteX = 784; break;
					case 5: spriteX = 904; break;
					case 6: spriteX = 944; break;
					default: spriteX = 744; break;					
				}
				
				boardController.populateTextureCoord(
						powerupIconTextureCoord,
						powerupTextureDimension,
						QRect.use(spriteX, spriteY, spriteW, spriteH));
				
				boardController.draw2DImageWithRect(
						QRect.use(ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_X,
								  ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_Y - spriteH,
								  spriteW,
								  spriteH),
					    powerupIconTextureCoord,
					    0.99f,
					    true,
					    0,
					    BoardController.colorWhiteRGB,
					    false,
					    false);
			}
		}		
	
		int powerup = boardController.getGameLevelPowerup();
		
		// The else-if chain allows only one step per frame. Example: at 400 in state -1 the count
		// passes 365, so the state becomes 3; next frame, 400 is neither below 330 nor above 485,
		// so it stays 3.
		if (powerup == 4
			&& rageThresholdCount < ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HANDS_MIN) {
			
			// Dropping from 4 lands in 3, not -1; rage states are set with a 100000 count delay,
			// far above the 50 at which the icon starts blinking.
			boardController.setGameLevelPowerup(3, 100000);
		 	
		} else if (powerup == 3
				   && rageThresholdCount < ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HAND_MIN) {
			
			boardController.setGameLevelPowerup(-1, 0);
			
		} else if (powerup == -1
				   && rageThresholdCount > ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HAND_MAX) {
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(126);
			boardController.setGameLevelPowerup(3, 100000);
			// The message is suppressed once the level is over, but the state change still
			// happens.
			if (!boardController.isGameLevelIsOver()) {
				boardController.drawMessageWithText("Raging!");
			}
			
		} else if (powerup == 3
				   && rageThresholdCount > ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_THRESHOLD_HANDS_MAX) {
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(127);
			boardController.setGameLevelPowerup(4, 100000);
			if (!boardController.isGameLevelIsOver()) {
				boardController.drawMessageWithText("Rage Crazy!");
			}
		
		}
		
		super.handleRenderMoveStart();
	}
	
	/**
	 * Runs at the end of each level move: drains rage, spawns leaves while the level runs, and
	 * drains more between levels, before the parent's handling.
	 */
	public void handleActionLevelMoveEnd() {

		// Decrease the threshold count
		if (!boardController.isGameModeIsMenu()) {
			this.setRageThresholdCount(getRageThresholdCount() - ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_DECREASE_TIME);
		}
		
		// Reset the threshold while a non-rage powerup is active
		if (!(boardController.getGameLevelPowerup() == -1
		  || boardController.getGameLevelPowerup() == 3
		  || boardController.getGameLevelPowerup() == 4)) {
			// Direct assignment skips the setter; 0 is already in range.
			rageThresholdCount = 0;
		}
		
		
		// Create leaves that fall
		if (boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING) {
			
			// Leaves use type 59. Below that type's defined maximum, one spawns at once when none
			// exist, and otherwise with a chance of 50 in 3000, about 1 in 60, per move.
			int amt = entityFactory.countWithEntityType(59);
			if (amt < boardController.getEntityDefMax(59)) {
				if (amt == 0 || random.nextInt(3000) < 50) {
			
					Entity leaf = entityFactory.createWithEntityType(59);
					// createWithEntityType may return null, in which case nothing is added.
					if (leaf != null) {
						boardController.addEntity(leaf);
					}		
				}
			}
		}
		
		// Decrease the threshold count after the level
		if (boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) {
			// Between levels a move drains 4 here on top of the 1 above when not in the menu, 5 in
			// all.
			setRageThresholdCount(getRageThresholdCount() - ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_DECREASE_AFTER_LEVEL);
		}

		super.handleActionLevelMoveEnd();
	}
	
	public void handleActionLevelEnd() {
		// Every level end clears the powerup, so the next level starts with no rage state; the
		// count itself is kept.
		boardController.setGameLevelPowerup(-1);
		
		if (boardController.isGameLevelIsOver()) {
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(105);
		}
		
		super.handleActionLevelEnd();		
	}
	
	public void handleActionSessionEnd() {
		
		// Reset threshold count
		setRageThresholdCount(0);		

	}
	
	/**
	 * A score threshold gives the same -1 to 3 and 3 to 4 steps as the rage count, and it zeroes
	 * the score threshold counter. In state 4, or under any other powerup, nothing happens.
	 */
	public void handleScoreThresholdIncrease() {
		
		if (boardController.getGameLevelPowerup() == -1) {
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(126);
			boardController.setGameLevelPowerup(3, 100000);	
			boardController.setGameScoreLastThresholdCount(0);
			
			if (!boardController.isGameLevelIsOver()) {
				boardController.drawMessageWithText("Raging!");
			}
					
		} else if (boardController.getGameLevelPowerup() == 3) {
			
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(127);
			boardController.setGameLevelPowerup(4, 100000);
			boardController.setGameScoreLastThresholdCount(0);
			
			if (!boardController.isGameLevelIsOver()) {
				boardController.drawMessageWithText("Rage Crazy!");
			}
		}
	}
	
	public void handleChangeLifecycleState(int lifecycleState) {
	
		super.handleChangeLifecycleState(lifecycleState);
		
		// Runs after the parent has switched state; winning removes all entity creators.
		if (lifecycleState == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
			boardController.removeAllEntityCreators();
		}
	}
	
	public void handleRenderModeWon() {
		
		// Version 0 gets a short promotional message, and any other version gets a summary of
		// levels, score, lives and saves. The numeric arguments are y positions, stepping down
		// from 180 to 20.
		if (boardController.getGameVersion() == 0) {
	
			boardController.drawWithText("Nice Job!", 180, -1, 0.99f, BoardController.colorGreenRGB, false);
			boardController.drawWithText("Squashing bugs is fun :)", 140, -1, 0.99f, BoardController.colorWhiteRGB, false);
			boardController.drawWithText("Try the full version for only $0.99", 80, -1, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("Many challenging levels to try! And", 50, -1, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("\"Kids Mode\" to keep the kids busy.", 20, -1, 0.99f, BoardController.colorWhiteRGB, true);			
		}
		else {
			boardController.drawWithText("Congratulations!", 180, -1, 0.99f, BoardController.colorGreenRGB, false);
			boardController.drawWithText("Great job on beating all " + boardController.getGameLevelTotal() + " levels", 140, -1, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("with a score of " + boardController.getGameScore() + ", and", 110, -1, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText(new StringBuilder().append(boardController.getGameLives()).append(" lives left and ").append( boardController.getGameSaves() ).append(" total game saves.").toString(), 80, -1, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("Try again to beat your high score", 50, -1, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("using less lives and saves!", 20, -1, 0.99f, BoardController.colorWhiteRGB, true);
		}	
	}	
}
