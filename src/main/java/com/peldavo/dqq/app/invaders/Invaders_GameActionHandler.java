/*
 * Adds this game's behaviour to the generic game action handler by reacting to session, level,
 * move and render callbacks from the board controller. Session start fills the background with
 * stars, a galaxy and a planet. Level start creates the craft if it is missing and applies health
 * that level end stored on it, and fun mode adds random enemies and bombs. Each move end may spawn
 * scenery and power-ups, and each render draws the health bar and fire button. Texture coordinates
 * are computed once in the constructor. The static vertex buffer and Random are shared by every
 * instance.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityCreatorFactory;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.GameActionHandler;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Invaders_GameActionHandler extends GameActionHandler {
	/**
	 * Number of lit fire-button frames; handleRenderMoveEnd shows frame n-1 for a shot count of n,
	 * so shot counts are expected to stay within 0 to 8.
	 */
	public static final int INVADERS_GAMEACTIONHANDLER_BUTTON_ON_FRAMES = 8;

	public static final int INVADERS_GAMEACTIONHANDLER_RECREATE_CRAFT_DELAY = 50;
	
	/**
	 * One static generator shared by every instance for all spawn positions, chances and the
	 * background choice.
	 */
	protected static Random random = new Random();
	
	/**
	 * Entity types returned to the base class at level end; Arrays.asList gives a fixed-size list,
	 * and the same instance is returned on every call.
	 */
	private static final List<Integer> typesDestroy = Arrays.asList(new Integer[]{3, 6, 4});
	
	/**
	 * Each array holds 8 floats, a (u,v) pair for each of the 4 quad corners, filled by
	 * populateTextureCoord.
	 */
	private float[][] buttonImageOnTextCoord = new float[Invaders_GameActionHandler.INVADERS_GAMEACTIONHANDLER_BUTTON_ON_FRAMES][8];
	private float[] buttonImageOffTextCoord = new float[8];
	private float[] craftHealthImageTextCoord = new float[8];
	private float[] craftHealthImageStartTextCoord = new float[8];
	/**
	 * Left unfilled by the constructor and rewritten every frame, because the visible width of the
	 * bar's middle depends on current health.
	 */
	private float[] craftHealthImageMidTextCoord = new float[8];
	private float[] craftHealthImageEndTextCoord = new float[8];
	private float[] displayHeaderExtraAreaBannerTextureCoord = new float[8];
	/**
	 * Screen rectangles for the HUD: a 75x75 button in the top-right corner and a 200x12 health
	 * bar whose start cap sits at x 22.
	 */
	private QRect buttonImageRect;
	private QRect craftHealthImageRect;
	private QRect craftHealthImageStartRect;

	
	/**
	 * Selects which of two stacked background regions is shown; it is persisted through the
	 * properties map and reapplied on resume.
	 */
	protected int backgroundImage;
	
	/**
	 * Last direction computed from the accelerometer, in the range 0 to 180.
	 */
	protected int previousDirection;
	
	/**
	 * Reset to zero at the start of every fun-mode level.
	 */
	protected int recreateCraftInFunModeCount;
	
	private static ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(32); //4 vertices * 2 floats * 4 bytes
	private static FloatBuffer vertexFloatBuffer = null;
	
	static {
		// Native order is required because OpenGL reads the direct buffer's raw bytes.
		vertexByteBuffer.order(ByteOrder.nativeOrder());
		vertexFloatBuffer = vertexByteBuffer.asFloatBuffer();
	}
	
	public Invaders_GameActionHandler(EntityFactory _entityFactory, EntityCreatorFactory _entityCreatorFactory, BoardController _boardController) {
		super(_entityFactory, _entityCreatorFactory, _boardController);
		
		buttonImageRect = QRect.take(_boardController.configScreenWidth - 75, 0, 75, 75);
		craftHealthImageRect = QRect.take(22, 5, 200, 12);
		craftHealthImageStartRect = QRect.take(22, 5, 6, 12);
		
		// All HUD sprites come from the texture of configured type 5. Button frame i starts at
		// atlas x 76 + 75*i, so frame 0 is at 76 and frame 7 at 601, while the off frame sits at x
		// 1.
		float textureDimesion = _boardController.getTextureDimensionWithConfiguredType(5);
		
		for(int buttonImage = 0; buttonImage < INVADERS_GAMEACTIONHANDLER_BUTTON_ON_FRAMES; buttonImage++) {
			_boardController.populateTextureCoord(buttonImageOnTextCoord[buttonImage], textureDimesion, QRect.use(buttonImage * 75 + 76, 764, 74, 75));
		}
		_boardController.populateTextureCoord(buttonImageOffTextCoord, textureDimesion, QRect.use(1, 764, 74, 75));
		
		_boardController.populateTextureCoord(craftHealthImageTextCoord, textureDimesion, QRect.use(0, 752, 200, 12));
		_boardController.populateTextureCoord(craftHealthImageStartTextCoord, textureDimesion, QRect.use(0, 740, 6, 12));
		_boardController.populateTextureCoord(craftHealthImageEndTextCoord, textureDimesion, QRect.use(194, 740, 6, 12));
		
		// The banner uses the texture of configured type 3 and a region taken from configuration.
		_boardController.populateTextureCoord(displayHeaderExtraAreaBannerTextureCoord, _boardController.getTextureDimensionWithConfiguredType(3), _boardController.configDisplayHeaderExtraAreaBannerTextureCoord);
		
		backgroundImage = 0;
	}
	
	public int getBackgroundImage() { return backgroundImage; }
	public void setBackgroundImage(int _backgroundImage) { backgroundImage = _backgroundImage;}
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		// Stored as a decimal string so deserializeWithProperties can parse it back.
		_properties.put("backgroundImage", String.valueOf(getBackgroundImage()));		
	}


	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		String value = _properties.get("backgroundImage");
		// A missing key keeps the current value. A non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		if(value != null) {
			setBackgroundImage(Integer.parseInt(value));
		}
	}


	@Override
	public void handleActionSessionStart() {
		setupBackground();
		// 90 is the neutral direction, the value accelerometer produces when x is 0.
		Invaders_Entity.setDirectionOfMovement(90);
	}


	@Override
	public void handleActionLevelStart() {
		super.handleActionLevelStart();
		// Read before createCraft runs. If the craft is created here the local stays null, so no
		// stored health is applied on that call.
		Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
		if(craft == null) {
			createCraft();
		}

		if(craft != null && craft.getLevelEndedHealthToAdd() > 0) {
			// The sound plays only when health is below 90 before the stored amount is added.
			if(craft.getHealth() < 90) {
				boardController.playSoundWithId(116);
			}
			craft.adjustHealth(craft.getLevelEndedHealthToAdd());
			craft.setLevelEndedHealthToAdd(0);
		}
		
		if(boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_FUN) {
			recreateCraftInFunModeCount = 0;
			setupFunMode();
		} 
	}

	@Override
	public List<Integer> createArrayWithHandleActionLevelEndTypesToDestroy() {
		return typesDestroy;
	}


	@Override
	public void handleActionLevelEnd() {
		super.handleActionLevelEnd();
		Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
		if(craft != null) {
			// Stores the failed amount only when the level did not end because no entities or
			// lives were left, a positive score goal exists and the level score is below it.
			// Example: goal 5000 and score 3000 gives the failed amount; a goal of 0 always gives
			// the won amount.
			if(!(boardController.isGameLevelIsOverBecauseNoEntitiesLeftToLive() || boardController.isGameLevelIsOverBecauseNoLivesLeft())
					&& boardController.getGameLevelScoreGoal() > 0
					&& boardController.getGameScoreLevel() < boardController.getGameLevelScoreGoal()) {
				craft.setLevelEndedHealthToAdd(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_HEALTH_ADD_END_OF_LEVEL_FAILED);
			} else {
				craft.setLevelEndedHealthToAdd(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_HEALTH_ADD_END_OF_LEVEL_WON);
			}
		}		
	}

	@Override
	public void handleRenderHeaderExtraAreaWithRect(QRect rect) {
		// Converts board coordinates to screen coordinates. With scale 2 and shift 10, an x of 5
		// becomes 20.
		float rect_x = rect.x * boardController.cachedScaleFactor + boardController.cachedShiftX;
		float rect_y = rect.y * boardController.cachedScaleFactor + boardController.cachedShiftY;
		float rect_w = rect.width * boardController.cachedScaleFactor;
		float rect_h = rect.height * boardController.cachedScaleFactor;
		
		GL10 gl = boardController.getGL();
		
		// Enabled the vertices buffer for writing and to be used during 
		// rendering.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND); //no blending of color 
		gl.glDisable(GL10.GL_ALPHA_TEST);
		// Texturing is turned off so the quad is filled with the flat glColor4f color.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		QRect area = QRect.take(rect_x, rect_y, rect_w, rect_h);
		
		// Darkens the configured background color to 45% in the menu and to 65% otherwise.
		float dimFactor = (boardController.isGameModeIsMenu()?0.45f:0.65f);
		gl.glColor4f(
				boardController.configDisplayDefaultBackgroundColor.r * dimFactor,
				boardController.configDisplayDefaultBackgroundColor.g * dimFactor,
				boardController.configDisplayDefaultBackgroundColor.b * dimFactor,
				1
			);
		// Writes the corners in triangle-strip order: top-left, top-right, bottom-left,
		// bottom-right. position(0) rewinds the buffer so GL reads from the first float.
		vertexFloatBuffer.clear();
		vertexFloatBuffer.put(area.x); vertexFloatBuffer.put(area.y + area.height);
		vertexFloatBuffer.put(area.x + area.width); vertexFloatBuffer.put(area.y + area.height);
		vertexFloatBuffer.put(area.x); vertexFloatBuffer.put(area.y);
		vertexFloatBuffer.put(area.x + area.width); vertexFloatBuffer.put(area.y);
		vertexFloatBuffer.position(0);
		
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexFloatBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		// Restores white and texturing for later textured draws; blending and the alpha test stay
		// disabled here.
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		QRect.release(area);
		
		int lifecycle = boardController.getGameLifecycle();
		
		// The 150x56 banner is drawn only when the area is larger than the banner and the
		// lifecycle is past splash.
		if(rect.height > 56 
				&& rect.width > 150
				&& lifecycle > BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_SPLASH) {
			// Centres the banner using the unscaled rect. Example: x 0 and width 320 give 0 + 160
			// - 75 = 85.
			int x = (int)rect.x + ((int)rect.width / 2 - 75);
			int y = (int)rect.y + ((int)rect.height / 2 - 28); 
			boardController.draw2DImageWithRect(
					QRect.use(x, y, 150, 56),
					displayHeaderExtraAreaBannerTextureCoord, 
					0.99f, 
					false, 
					0, 
					(lifecycle == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_INTRO? BoardController.colorGrayDarkestRGB : BoardController.colorWhiteRGB), 
					false, 
					true);
		}
	}	


	
	
	@Override
	public void handleActionLevelMoveEnd() {
		super.handleActionLevelMoveEnd();
		
		Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
		
		// Between levels the craft drops any transform and its powerup queue, and the global and
		// craft speeds return to the default craft speed.
		if(boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) {
			if(craft != null) {
				if(craft.getTransformType() != Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE) {
					craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_NONE);
					craft.setSpeedAdjustTo(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED);
					craft.clearPowerupQueue();
				}
			}
			
			Invaders_Entity.setSpeedOfMovement(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED);
			if(craft != null) {
				craft.setSpeedAdjustTo(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED);
				craft.setEntitySpeed(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED);
			}
		}
		
		//Occasionally add a shield (or other power-up), if possible
		if(boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_FUN && random.nextInt(5) == 1) {
			if(entityFactory.countWithEntityType(10) < 1 
					&& entityFactory.countWithEntityType(28) < 1
					&& entityFactory.countWithEntityType(30) < 1) {
				// x falls in 200 to 485 at the fixed height 616. The rect is released after the
				// attempt, and the enemy keeps its own copy made with QRect.take(_rect).
				QRect _rect = QRect.take(random.nextInt(286) + 200, 616, 34, 34);
				if(!boardController.isCollisionWithLocation(_rect, null)) {
					int type = 10;
					String directionPath = "24:90,105,120,135,150,165,180,195,210,225,240,255,270,285,300,315,330,345,0,15,30,45,60,75";
					// A chance of 0 keeps type 10 with its 24-step path, 1 selects type 28 and 2
					// selects type 30. In both 36-step paths the prefix before the colon equals
					// the number of angles listed.
					int chance = random.nextInt(3);
					switch(chance) {
						case 1: 
							type = 28;
				            directionPath = "36:0,10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,170,160,150,140,130,120,110,100,90,80,70,60,50,40,30,20,10";
				            break;
						case 2:
							type = 30;
				            directionPath = "36:0,10,20,30,40,50,60,70,80,90,100,110,120,130,140,150,160,170,180,170,160,150,140,130,120,110,100,90,80,70,60,50,40,30,20,10";
				            break;
					}
					Invaders_Entity enemy = (Invaders_Entity) entityFactory.createWithEntityType(type, false);
					if(enemy != null) {
						enemy.setEntityRect(QRect.take(_rect));
						enemy.setEntityDirection(270);            
						enemy.setEntityDirectionPath(directionPath);
						boardController.addEntity(enemy);
					}
				}
				QRect.release(_rect);
			}
		}
		
		int craftSpeed = 0;
		// With no craft the speed is 0, which the star delay below treats as the default rate.
		if(craft == null) { craftSpeed = 0; } else { craftSpeed = craft.getEntitySpeed(); }
		if(entityFactory.countWithEntityType(4) < boardController.getEntityDefMax(4)) {
			Entity planet = entityFactory.createWithEntityType(4, false);
			if(planet != null) {
				boardController.addEntity(planet);
			}
		}

		if(entityFactory.countWithEntityType(7) < boardController.getEntityDefMax(7)) {
			Entity asteroid = entityFactory.createWithEntityType(7, false);
			if(asteroid != null) {
				boardController.addEntity(asteroid);
			}
		}
		
		if(entityFactory.countWithEntityType(21) < boardController.getEntityDefMax(21)) {
			// The delay is 40 at speed 0 and otherwise 80/speed, truncated. Example: speed 4 gives
			// 20, a 1 in 20 chance per call. The speed must stay at or below 80 so the bound
			// passed to nextInt is at least 1.
			int starDelay = (int)(40 * (craftSpeed == 0 ? 1.0f : 2.0f / (float)craftSpeed));
			if(random.nextInt(starDelay) == 0) {
				Entity star = entityFactory.createWithEntityType(21, false);
				if(star != null) {
					QPoint loc = getNewStarLocation();
					star.setEntityRect(QRect.take(loc.x, loc.y, star.getEntityWidth(), star.getEntityHeight()));
					boardController.addEntity(star);
					QPoint.release(loc);
				}
			}
		}
		
		// Type 24 is spawned with a 1 in 20 chance per call, while it is below its configured
		// maximum.
		if(entityFactory.countWithEntityType(24) < boardController.getEntityDefMax(24) && random.nextInt(20) == 0) { 
			Entity galaxy = entityFactory.createWithEntityType(24, false);
			if(galaxy != null) {
				boardController.addEntity(galaxy);
			}
		}
	}

	@Override
	public void handleRenderMoveEnd() {
		Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
		if(craft != null) {
			int craftHealth = craft.getHealth();
			// The middle of the bar is at most 188 pixels, because the two 6-pixel caps fill the
			// rest of the 200. Health 100 gives 188, and health 50 gives 94.
			float precentageOfShield = (float)craftHealth / 100.0f;
			int shieldImageLengthToShow = (int)(188 * precentageOfShield);
			float alpha = 0.8f;

			// The empty bar frame is always drawn at alpha 0.8; the filled parts are drawn on top
			// at full alpha only when health is above zero.
			boardController.draw2DImageWithRect(craftHealthImageRect, craftHealthImageTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
			if(craftHealth > 0) {
				alpha = 1;
				boardController.draw2DImageWithRect(craftHealthImageStartRect, craftHealthImageStartTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);					
				// The atlas region is cut to the same width as the screen rect, so the middle is
				// cropped rather than stretched, and the end cap follows at x 28 + width.
				boardController.populateTextureCoord(craftHealthImageMidTextCoord, boardController.getTextureDimensionWithConfiguredType(5), QRect.use(6, 740, shieldImageLengthToShow, 12));
				boardController.draw2DImageWithRect(QRect.use(28, 5, shieldImageLengthToShow, 12), craftHealthImageMidTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				boardController.draw2DImageWithRect(QRect.use(28 + shieldImageLengthToShow, 5, 6, 12), craftHealthImageEndTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				
			}
			if(craft.canFireWeapon()) {
				alpha = 0.8f;
				int shots = craft.getWeaponShotCount();
				// No shots shows the off frame, and n shots shows lit frame n-1.
				if(shots == 0) {
					boardController.draw2DImageWithRect(buttonImageRect, buttonImageOffTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				} else {
					boardController.draw2DImageWithRect(buttonImageRect, buttonImageOnTextCoord[shots - 1], alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				}
			} else {
				// While the weapon cannot fire, the button is drawn dimmed to 0.4, and a growing
				// circle shows recharge progress.
				alpha = 0.4f;
				boardController.draw2DImageWithRect(buttonImageRect, buttonImageOffTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				//weapon recharge count circle
				int count = craft.getWeaponRechargeCount();
				
				if(count>0) {
					GL10 gl = boardController.getGL();
					// Enabled the vertices buffer for writing and to be used during 
					// rendering.
					gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
					gl.glDisable(GL10.GL_BLEND); //no blending of color and alpha
					gl.glDisable(GL10.GL_ALPHA_TEST);
					gl.glDisable(GL10.GL_TEXTURE_2D);
					
					float radiusMax = 14;
					// The radius grows from 0 to 14 as the count falls. With count equal to max
					// the radius is 0, and with half of max it is 7. The diameter 2*radius is
					// passed on.
					float radius = radiusMax - ((float)count / (float)craft.getWeaponRechargeCountMax()) * radiusMax;
					
					// Centre of the 75x75 button, offset by 2 left and 4 down: screen width minus
					// 39.5, and y 41.5.
					float x = boardController.configScreenWidth - 75 / 2.0f - 2;
					float y = 75 / 2.0f + 4;
					
					QPoint point = QPoint.take(x, y);
					boardController.draw2DCircleWithSegments(30, (int)(2 * radius), point, true, BoardController.colorBlueRGB, alpha, false);
					
					QPoint.release(point);
				}
				
			}
		}
		super.handleRenderMoveEnd();
	}
	
	
	@Override
	public void accelerometer(float x, float y, float z) {
		// The cast truncates before negation. x 0.6 gives -45 and direction 135, while x -2 gives
		// 150, which is clamped to 90, giving direction 0. The result is always 0 to 180.
		int _x = -(int)(75 * x); //multiplier for sensitivity (less = less sensitive)
		if(_x < -90) { _x = -90; }
		else if(_x > 90) { _x = 90; }
		int _dir = 90 - _x;
		previousDirection = _dir;
		Invaders_Entity.setDirectionOfMovement(_dir);
	}

	@Override
	public void handleScoreThreshold() { 
		super.handleScoreThreshold();
		// Every mode except bonus mode gets an extra life, a sound and two messages.
		if(boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_BONUS) {
			boardController.setGameLives(boardController.getGameLives() + 1);
			boardController.playSoundWithId(114);
            boardController.drawMessageWithText("New Life", BoardController.colorBlueRGB, true);                
            boardController.drawMessageWithText("Bonus for " + boardController.stringFormatCommasWithNum(boardController.configGameScoreIncreaseBonusThreshold) + " points", BoardController.colorBlueRGB, false);                
		}
	}
	
	public void setupBackground() {
		Entity e;
		int attempts = 0;
		
		// Fills stars to 75% of the type-21 maximum, so a maximum of 40 gives 30. The 100-attempt
		// limit ends the loop even if creation keeps returning null.
		int starMax = (int)(boardController.getEntityDefMax(21) * 0.75f);		
		while(entityFactory.countWithEntityType(21) < starMax && attempts < 100) {
			attempts++;
			e = entityFactory.createWithEntityType(21, true);
			if(e != null) {
				// y is placed randomly in 200 to 599 while keeping the x chosen by the factory.
				e.setEntityRect(QRect.take(e.getEntityX(), random.nextInt(400) + 200, e.getEntityWidth(), e.getEntityHeight()));
				boardController.addEntity(e);
			}
		}
		
		//add galaxy	
		e = entityFactory.createWithEntityType(24, true);
		if(e != null) {
			e.setEntityRect(QRect.take(e.getEntityX(), random.nextInt(400) + 200, e.getEntityWidth(), e.getEntityHeight()));
			boardController.addEntity(e);
		}

		//add planet
		e = entityFactory.createWithEntityType(4, true);
		if(e != null) {
			// The planet's x is 200 minus its height plus 0 to 399, and its y is 250 to 549.
			e.setEntityRect(QRect.take(200.0f - e.getEntityHeight() + random.nextInt(400), random.nextInt(300) + 250, e.getEntityWidth(), e.getEntityHeight()));
			boardController.addEntity(e);
		}

		// Picks 0 or 1 at random for each session.
		setBackgroundImage(random.nextInt(2));
		setupBackgroundWithImage(backgroundImage);
	}
	
	@Override
	public void handleActionLevelResumed() {
		super.handleActionLevelResumed();
		// Reapplies the stored choice so a deserialized backgroundImage takes effect on resume.
		setupBackgroundWithImage(backgroundImage);
	}
	
	public void setupBackgroundWithImage(int _image) {
		// Image 0 uses the configured region. Any other value uses the region of the same size
		// directly below it, at y plus height.
		if(_image == 0) {
			boardController.populateTextureCoord(displayBackgroundTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), QRect.use(boardController.configDisplayBackgroundTextureCoord.x, boardController.configDisplayBackgroundTextureCoord.y, boardController.configDisplayBackgroundTextureCoord.width, boardController.configDisplayBackgroundTextureCoord.height));
		} else {
			boardController.populateTextureCoord(displayBackgroundTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), QRect.use(boardController.configDisplayBackgroundTextureCoord.x, boardController.configDisplayBackgroundTextureCoord.y + boardController.configDisplayBackgroundTextureCoord.height, boardController.configDisplayBackgroundTextureCoord.width, boardController.configDisplayBackgroundTextureCoord.height));
		}
		
	}
	

	@Override
	public void handleRenderModeWon() {
		// Version 0 shows the shorter text for the limited game. The lines are placed at fixed
		// descending y positions with x -1.
		if(boardController.getGameVersion() == 0) {
			//FREE
			boardController.drawWithText("Congratulations!", -1, 350, 0.99f, BoardController.colorYellowRGB, false);
			boardController.drawWithText("You beat the first " + boardController.getGameLevelTotal(), -1, 310, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("levels of " + boardController.configGameApplicationDisplayName, -1, 290, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("The full game has much", -1, 270, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("more, including:", -1, 250, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("many more levels,", -1, 210, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("more powerup action,", -1, 190, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("and harder game play.", -1, 170, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("Best of all, sells for", -1, 130, 0.99f, BoardController.colorGreenRGB, true);
			boardController.drawWithText("cheap.  Try it out!", -1, 110, 0.99f, BoardController.colorGreenRGB, true);
		} else {
			boardController.drawWithText("Congratulations!", -1, 350, 0.99f, BoardController.colorYellowRGB, false);
			boardController.drawWithText("You beat all " + boardController.getGameLevelTotal() + " levels", -1, 310, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("scoring " + boardController.getGameScore() + " points,", -1, 290, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("great job!", -1, 270, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("Try again and beat your", -1, 230, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("high score.  It took", -1, 210, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("you " + boardController.getGameSaves() + " saved games.", -1, 190, 0.99f, BoardController.colorWhiteRGB, true);
			boardController.drawWithText("Don't forget to look", -1, 150, 0.99f, BoardController.colorGreenRGB, true);
			boardController.drawWithText("for more of our", -1, 130, 0.99f, BoardController.colorGreenRGB, true);
			boardController.drawWithText("available games!", -1, 110, 0.99f, BoardController.colorGreenRGB, true);
		}
	}
	
	
	@Override
	public void handleChangeLifecycleState(int _lifecycleState) {
		super.handleChangeLifecycleState(_lifecycleState);
		// Once the game is won, all entity creators are removed after the base class handles the
		// state change.
		if(_lifecycleState == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
			boardController.removeAllEntityCreators();
		}
	}
	
	
	public void setupFunMode() {
		QRect val_rect;
		int tries = 0;
		int tries_max = 1000;
		// Places 5 to 9 enemies of type 5 with sub-types 0 to 11. x is 200 plus 0 to screen width
		// minus 31, and y is 300 plus 0 to screen height minus 131.
		int max_enemy = random.nextInt(5) + 5;	
		while(max_enemy > 0 && tries < tries_max) {
			tries++;
			int x = random.nextInt(boardController.configScreenWidth - 30) + 200;
			int y = random.nextInt(boardController.configScreenHeight - 100 - 30) + 300;
			val_rect = QRect.take(x, y, 30, 30);
			if(!boardController.isCollisionWithLocation(val_rect, null)) {
				Invaders_Entity enemy = (Invaders_Entity)entityFactory.createWithEntityType(5, true);
				if(enemy != null) {
					int subType = random.nextInt(12);
					enemy.setEntityRect(QRect.take(val_rect));
					enemy.setEntitySubType(subType);
					boardController.addEntity(enemy);
					// The count drops only when an entity is added, so collisions and null
					// creations use up tries instead.
					max_enemy--;
				}
			}
			QRect.release(val_rect);
		}
		
		//bombs (the remaining tries are shared with the enemy placement above)
		int max_bombs = random.nextInt(2) + 1;
		while(max_bombs > 0 && tries < tries_max)
		{
			tries++;
			int x = random.nextInt(boardController.configScreenWidth - 30) + 200;
			int y = random.nextInt(boardController.configScreenHeight - 100 - 30) + 300;
			val_rect = QRect.take(x, y, 30, 30);
			if(!boardController.isCollisionWithLocation(val_rect, null)) {
				Invaders_Entity bomb = (Invaders_Entity)entityFactory.createWithEntityType(11, true);
				if(bomb != null) {
					bomb.setEntityRect(QRect.take(val_rect));
					bomb.setEntityDirection(270);
					boardController.addEntity(bomb);
					max_bombs--;
				}
			}
			QRect.release(val_rect);
		}
	}
	
	
	public void createCraft() {
		Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
		// A craft is created only when no main entity exists.
		if(craft == null) {
			Invaders_EntityCraft newCraft = (Invaders_EntityCraft)entityFactory.createWithEntityType(3, true);
			if(newCraft != null) {
				// Centred on the board: width 320 and craft width 40 give x 140, and y is 33 above
				// the board offset.
				newCraft.setEntityX(boardController.configBoardWidth / 2 - newCraft.getEntityWidth() / 2.0f); 
				newCraft.setEntityY((float)boardController.configBoardOffsetY + 33);
				// Entities overlapping the spawn rect are exploded before the craft is added, then
				// the craft becomes the main entity.
				boardController.explodeEntitiesWithLocation(newCraft.getEntityRect(), null);
				boardController.addEntity(newCraft);
				boardController.setMainEntity(newCraft);
			}
		}
	}
	
	/**
	 * Places new stars by craft direction: above 130 gives a left column at x 196 to 199, below 50
	 * a right column at x 520 to 523, and otherwise a top band at x 200 to 519, y 600 to 619. With
	 * no craft the direction is 90, which gives the top band. The caller releases the point.
	 */
	public QPoint getNewStarLocation() {
		int angle = 90;
		Invaders_EntityCraft craft = (Invaders_EntityCraft)boardController.getMainEntity();
		if(craft != null) { angle = craft.getEntityDirection(); }
		
		if(angle > 130) {
			return QPoint.take(196 + random.nextInt(4), 200 + random.nextInt(600));
		} else if(angle < 50) {
			return QPoint.take(520 + random.nextInt(4), 200 + random.nextInt(600));
		} else {
			return QPoint.take(200 + random.nextInt(320), 600 + random.nextInt(20));
		}
	}
}
