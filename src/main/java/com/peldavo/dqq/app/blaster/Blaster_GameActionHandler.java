/*
 * Acts as the game action handler for the Blaster variant. The board controller calls it at
 * session, level and move lifecycle points. On those calls it creates the walls, the craft and a
 * starting ball. Between levels it clears out balls and power-ups and carries a health refill over
 * to the next level. Each frame it draws the header banner, the consecutive-score bar, the
 * weapon-ready icon and the shield bar. The game version (1 to 3) comes from the configured
 * namespace and picks colors, messages, whether health is shown and what fun mode generates. Nine
 * power-up handlers are built once and handed out by power-up code. The max-balls message
 * countdown and the tilt direction survive save and restore through property maps.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityCreator;
import com.peldavo.dqq.EntityCreatorFactory;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.GameActionHandler;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Blaster_GameActionHandler extends GameActionHandler {

    /**
     * Number of move-end ticks the "Max Balls" message stays suppressed once shown;
     * handleActionLevelMoveEnd counts it down by one per move.
     */
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_MAXBALLS_MSG_DELAY = 100;
    
    /**
     * Entity types removed at level end, returned by
     * createArrayWithHandleActionLevelEndTypesToDestroy. Every call returns this same fixed-size
     * Arrays.asList instance, so add or remove on it throws UnsupportedOperationException.
     */
    private static final List<Integer> typesDestroy = Arrays.asList(3, 6, 4);

    /**
     * Left x of the shield bar, and of the weapon-ready icon when the shield bar is hidden.
     */
    static public final int ENTITY_GAMEACTIONHANDLER_BLASTER_HEALTH_STATUS_X = 25;
    
    /**
     * Source rectangle of the consecutive-bonus bar in the type-5 texture. The empty frame is at
     * this y, and the fill row is read one sprite height lower (24 + 14 = 38).
     */
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_X = 912;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_Y = 24;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_WIDTH = 100;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_HEIGHT = 14;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_WIDTH = 100;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_HEIGHT = 14;
    /**
     * Screen rectangle where the bonus bar is drawn; its width is narrowed for the fill pass in
     * handleRenderMoveEnd.
     */
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_X = 200;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_Y = 0;
    
    /**
     * Source rectangle of the weapon-ready icon in the type-5 texture.
     */
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_X = 530;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_Y = 280;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_WIDTH = 30;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_HEIGHT = 30;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_WIDTH = 30;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_HEIGHT = 30;
    /**
     * Screen x of the weapon-ready icon when the shield bar is shown. The bar spans 25 to 25 + 120
     * = 145, so 156 keeps the icon clear of it.
     */
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_X = 156;
    public static final int ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_Y = 2;
        
    /**
     * Move-end ticks left before messageMaxBalls may show its message again; zero or less means it
     * may show now.
     */
    private int maxBallsMessageDelay;

    /**
     * One shared handler per power-up effect, built in the constructor and returned by
     * getEntityActionHandlerWithPowerup.
     */
    private EntityActionHandler slowBallEntityActionHandler = null;
    private EntityActionHandler divideBallEntityActionHandler = null;
    private EntityActionHandler slowBallMinBallEntityActionHandler = null;
    private EntityActionHandler duplicateDropBallsEntityActionHandler = null;
    private EntityActionHandler killSpaceCraftEntityActionHandler = null;
    private EntityActionHandler specialDivideBallEntityActionHandler = null;
    private EntityActionHandler killEnemiesEntityActionHandler = null;
    private EntityActionHandler freezeEntityActionHandler = null;
    private EntityActionHandler superDivideBallEntityActionHandler = null;
    
    /**
     * Texture-coordinate buffers of eight floats each, filled by populateTextureCoord. The header,
     * bonus and weapon-ready buffers are filled once, except the bonus buffer, which is refilled
     * every frame.
     */
    private float[] displayHeaderExtraAreaBannerTextureCoord = new float[8];   
    private float[] scoreBonusTextureCoord = new float[8];
    
    /**
     * QRect values from take are released before being replaced, so the constructor releases these
     * placeholders first.
     */
    private QRect craftWeaponReadyImage = QRect.take(0,0,0,0);
    private float[] craftWeaponReadyTextCoord= new float[8];
       
    /**
     * Frame and left cap of the shield bar on screen. The middle and right cap are placed per
     * frame from the current health.
     */
    private QRect craftHealthImageRect = QRect.take(0,0,0,0);
    private QRect craftHealthImageStartRect = QRect.take(0,0,0,0);
    private float[] craftHealthImageTextCoord = new float[8];
    private float[] craftHealthImageStartTextCoord = new float[8];
    /**
     * Refilled every frame with a width that follows health, so it is not set up in the
     * constructor.
     */
    private float[] craftHealthImageMidTextCoord = new float[8];
    private float[] craftHealthImageEndTextCoord = new float[8];
    /**
     * True only for the "Blaster3" namespace, which is the same test getGameVersion uses for
     * version 3.
     */
    private boolean doShowHealth = false;
    
    /**
     * Direction from accelerometer tilt, in the range 0 to 180, with 90 when level; it is saved
     * and restored with the handler.
     */
    private int previousDirection;

    /**
     * Fills the fixed texture coordinates, builds the power-up handlers, picks the weapon-ready
     * icon position by whether health is shown, and lays out the shield bar rectangles.
     */
    public Blaster_GameActionHandler(EntityFactory _entityFactory, EntityCreatorFactory _entityCreatorFactory, BoardController _boardController) {
        super(_entityFactory, _entityCreatorFactory, _boardController);
        
        boardController.populateTextureCoord(displayHeaderExtraAreaBannerTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), boardController.configDisplayHeaderExtraAreaBannerTextureCoord);
        
        slowBallEntityActionHandler = new Blaster_SlowBallEntityActionHandler(_entityFactory, _boardController);
        divideBallEntityActionHandler = new Blaster_DivideBallEntityActionHandler(_entityFactory, _boardController);
        slowBallMinBallEntityActionHandler = new Blaster_SlowBallMinEntityActionHandler(_entityFactory, _boardController);
        duplicateDropBallsEntityActionHandler = new Blaster_DuplicateDropBallsEntityActionHandler(_entityFactory, _boardController);
        killSpaceCraftEntityActionHandler = new Blaster_KillSpaceCraftEntityActionHandler(_entityFactory, _boardController);
        specialDivideBallEntityActionHandler = new Blaster_SpecialDivideBallEntityActionHandler(_entityFactory, _boardController);
        killEnemiesEntityActionHandler = new Blaster_KillEnemiesEntityActionHandler(_entityFactory, _boardController);
        freezeEntityActionHandler = new Blaster_FreezeEntityActionHandler(_entityFactory, _boardController);
        superDivideBallEntityActionHandler = new Blaster_SuperDivideBallEntityActionHandler(_entityFactory, _boardController);
        
        boardController.populateTextureCoord(craftWeaponReadyTextCoord, boardController.getTextureDimensionWithConfiguredType(5), QRect.use(ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_X,ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_Y,ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_WIDTH,ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_SPRITE_HEIGHT));

        // Must be set before the weapon-ready rectangle below, whose x depends on it.
        doShowHealth = boardController.configGameNamespace.equals("Blaster3");
        if (craftWeaponReadyImage != null) {
            QRect.release(craftWeaponReadyImage);
        }
        // With the shield bar shown the icon sits at x 156, right of the bar; without it the icon
        // takes the bar's slot at x 25.
        craftWeaponReadyImage = QRect.take(doShowHealth ? ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_X : ENTITY_GAMEACTIONHANDLER_BLASTER_HEALTH_STATUS_X,ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_Y,ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_WIDTH,ENTITY_GAMEACTIONHANDLER_BLASTER_WEAPONREADY_HEIGHT);

        float textureDimension = boardController.getTextureDimensionWithConfiguredType(5);
        
        if (craftHealthImageRect != null) {
            QRect.release(craftHealthImageRect);
        }
        // The full frame is 120 wide: a 6-pixel left cap, up to 108 pixels of fill, and a 6-pixel
        // right cap. These match the texture regions below, where the start cap is at 904, the
        // fill begins at 910 and the end cap is at 1018 = 910 + 108.
        craftHealthImageRect = QRect.take(ENTITY_GAMEACTIONHANDLER_BLASTER_HEALTH_STATUS_X,5,120,12);
        if (craftHealthImageStartRect != null) {
            QRect.release(craftHealthImageStartRect);
        }
        craftHealthImageStartRect = QRect.take(ENTITY_GAMEACTIONHANDLER_BLASTER_HEALTH_STATUS_X,5,6,12);

        boardController.populateTextureCoord(craftHealthImageTextCoord, textureDimension, QRect.use(904,914,120,12));
        boardController.populateTextureCoord(craftHealthImageStartTextCoord, textureDimension, QRect.use(904,902,6,12));
        boardController.populateTextureCoord(craftHealthImageEndTextCoord, textureDimension, QRect.use(1018,902,6,12));
                
        // Starts level at 90 until the first accelerometer reading.
        previousDirection = 90;
        
    }

    public int getPreviousDirection() {
        return previousDirection;
    }

    public void setPreviousDirection(int previousDirection) {
        this.previousDirection = previousDirection;
    }

    
    /**
     * Countdown read and reset by messageMaxBalls and set to zero at each level start.
     */
    public int getMaxBallsMessageDelay() {
        return maxBallsMessageDelay;
    }

    public void setMaxBallsMessageDelay(int maxBallsMessageDelay) {
        this.maxBallsMessageDelay = maxBallsMessageDelay;
    }
    
    /**
     * Builds a new color on each call: dark red for version 3, blue-green for version 2 and gray
     * otherwise.
     */
    @Override
    public QColorRGB splashCircleColor() {
        return getGameVersion() == 3 ?
                QColorRGB.take(0.4f, 0.0f, 0.0f) :
                (getGameVersion() == 2 ?
                    QColorRGB.take(0.0f, 0.3f, 0.4f) :
                    QColorRGB.take(0.3f, 0.3f, 0.3f));
    }
    
    @Override
    public void accelerometer(float x, float y, float z) {
        
        int _x = (int) (-75.0f * x);
        
        //Upper and lower boundaries
        if (_x < -90) {
            // Clamping keeps the direction within 0 to 180 however far the device tilts.
            _x = -90;
        } else if (_x > 90) {
            _x = 90;
        }
                
        int _dir = 90 - _x;

        setPreviousDirection(_dir);
        
    }
    
    /**
     * Maps a power-up code to its shared handler and calls applyToEntityType on it before
     * returning it. The same instance comes back on every call with that code, and
     * applyToEntityType runs again each time. Codes with no case, such as 25, return null, so
     * callers must check the result.
     */
    public EntityActionHandler getEntityActionHandlerWithPowerup(int _powerup) {
        
        EntityActionHandler eah = null;
        
        switch (_powerup) {
            case 21:
                eah = slowBallEntityActionHandler;
                eah.applyToEntityType(8);
                break;
            case 22:
                eah = divideBallEntityActionHandler;
                eah.applyToEntityType(8);
                break;
            case 31:
                eah = superDivideBallEntityActionHandler;
                eah.applyToEntityType(8);
                break;
            case 23:
                eah = slowBallMinBallEntityActionHandler;
                eah.applyToEntityType(8);
                break;
            case 24:
                eah = duplicateDropBallsEntityActionHandler;
                eah.applyToEntityType(8);
                break;
            // Unlike the ball power-ups, this one targets type 11, the type createCraft builds.
            case 26:
                eah = killSpaceCraftEntityActionHandler;
                eah.applyToEntityType(11);
                break;
            case 27:
                eah = specialDivideBallEntityActionHandler;
                eah.applyToEntityType(8);
                break;
            case 28:
                eah = killEnemiesEntityActionHandler;
                eah.applyToEntityType(4);
                break;
            // Codes 29 and 30 share the freeze handler, which is applied to three entity types
            // instead of one.
            case 29:
            case 30:
                eah = freezeEntityActionHandler;
                eah.applyToEntityType(8);
                eah.applyToEntityType(4);
                eah.applyToEntityType(3);

                break;
            default:
                break;
        }
        
        return eah;
        
    }
    
    /**
     * Draws the 250x44 banner centered in rect, but only once the game has left the splash
     * lifecycle and the rect is larger than 250x50. For example, a rect at (0,380) of size 320x100
     * gives x = 0 + 160 - 125 = 35 and y = 380 + 50 - 22 = 408. The banner is tinted dark gray
     * during the intro and white otherwise.
     */
    @Override
    public void handleRenderHeaderExtraAreaWithRect(QRect rect) {
        
        int lifecycle = boardController.getGameLifecycle();
        
        //Avoid drawing splash screen
        if (rect.height > 50.0f && rect.width > 250.0f && lifecycle > BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_SPLASH) {
            int x = (int) rect.x + ((int) rect.width /  2 - 125);
            int y = (int) rect.y + ((int) rect.height / 2 - 22);
            boardController.draw2DImageWithRect(QRect.use(x,y,250,44), displayHeaderExtraAreaBannerTextureCoord, 0.99f, false, 0, (lifecycle == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_INTRO ? BoardController.colorGrayDarkRGB : BoardController.colorWhiteRGB), false,true);
        }
        
    }
    
    @Override
    public void handleRenderHeaderWithRect(QRect rect) {        
        // In versions 2 and 3 the header image is limited to 20 units high; version 1 fills the
        // full rect height.
        boardController.draw2DImageWithRect(QRect.use(rect.x, rect.y, rect.width, getGameVersion() > 1 ? 20.0f : rect.height), displayHeaderTextureCoord, 1.0f, false, 0, BoardController.colorWhiteRGB, false,false);
    }
    
    /**
     * Sets up a new session: three walls, the craft as main entity and, in fun mode, random
     * content. These are committed together at the end.
     */
    @Override
    public void handleActionSessionStart() {
        
        super.handleActionSessionStart();
        
        addWallWithType(1);
        addWallWithType(2);
        addWallWithType(3);
        
        createCraft();
       
        //Set up fun game
        if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_FUN) {
            setupGameModeFun();
        }
        
        boardController.commitEntities();

    }
    
    /**
     * Resets the max-balls countdown, picks this level's background and makes sure a craft exists.
     * It then puts a new ball, frozen, on the craft and applies any health refill stored at the
     * previous level end.
     */
    @Override
    public void handleActionLevelStart() {
        
        super.handleActionLevelStart();
                
        setMaxBallsMessageDelay(0);
        
        setupBackground();
        
        Blaster_EntityCraft craft = (Blaster_EntityCraft) boardController.getMainEntity();

        // The craft may be missing here, for example after it was destroyed, so it is rebuilt
        // before the ball is placed.
        if (craft == null) {
            craft = createCraft();
        }
            
        if (craft != null) {
            //Place a new ball frozen on the craft
           
            QRect cr = craft.getEntityRect();
            
            // The ball is 10 wide, so it starts 5 left of the craft's center, at the craft's y
            // plus its height. For example, a craft at x 100 with width 60 gives a ball x of 100 +
            // 30 - 5 = 125.
            int[] vars = { (int) (cr.x  + cr.width / 2.0f - 5.0f),
                    (int)(cr.y + cr.height),
                    113,
            };
            
            QRect ballRect = QRect.use(vars[0],vars[1],10,10);
            // Anything already at the ball's spot is exploded before the ball is created there.
            boardController.explodeEntitiesWithLocation(ballRect,null);
            
            Blaster_EntityBall ball = (Blaster_EntityBall) entityFactory.createWithEntityType(8,true,vars.length,vars);
            if (ball != null) {
                // Marks the craft as holding an unreleased ball; handleActionLevelMoveStart and
                // handleActionLevelMoveEnd move that ball with the craft while the mark is set.
                craft.setBallGeneratedAndNotReleased(true);
                if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO) {
                    // In demo mode this ball becomes the entity to track, which
                    // handleActionLevelMoveEnd steers the craft toward.
                    boardController.setEntityToTrack(ball);
                }
                ball.setFroozenOnCraft(true);
                boardController.addEntity(ball);
            }
            
            // Applies the refill stored by handleActionLevelEnd (50 or 35), then clears it so it
            // is applied only once. Sound 127 plays only when health was below 90 before the
            // refill.
            if (craft.getLevelEndedHealthToAdd() > 0) {
                if (craft.getHealth() < 90) {
                    boardController.playSoundWithId(127);
                }
                craft.adjustHealth(craft.getLevelEndedHealthToAdd());
                craft.setLevelEndedHealthToAdd(0);
            }
        }
        
        boardController.commitEntities();
                
    }
    
    @Override
    public List<Integer> createArrayWithHandleActionLevelEndTypesToDestroy() {
        
        return typesDestroy;
        
    }
    
    /**
     * Ends a level. It may award a bonus life, shows a failure message when the shield is gone,
     * destroys moving power-ups and moving or frozen balls, resets the craft, and stores the
     * health to add at the next level start.
     */
    @Override
    public void handleActionLevelEnd() {
        
        super.handleActionLevelEnd();
        
        Blaster_EntityCraft craft = (Blaster_EntityCraft) boardController.getMainEntity();
       
        // The bonus life is given only in version 3, outside demo and fun modes, when the level is
        // over, and only for levels above 10 that are not the last one.
        if (boardController.isGameLevelIsOverWonOrFailed() && boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO && boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_FUN
                && (getGameVersion() == 3 && (boardController.getGameLevelCurrent() > 10) && (boardController.getGameLevelCurrent()  != boardController.getGameLevelTotal()))) {
            
                boardController.drawMessageWithText("Won!  Bonus +1 Life", BoardController.colorGreenRGB, true); 
                
                if (boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO) { 
                    boardController.drawMessageWithText("Level Points: " + boardController.stringFormatCommasWithNum(boardController.getGameScoreLevel()), boardController.getGameScoreLevel() < 0 ? BoardController.colorRedRGB : BoardController.colorGrayLightRGB, false);
                }
                
                boardController.setGameLives(boardController.getGameLives() + 1);
                
        }
            
        // In version 3 a missing craft or health of zero or less counts as a failed level.
        if (getGameVersion() == 3 && (craft == null || craft.getHealth() <= 0)) {
            boardController.drawMessageWithText("Failed!", BoardController.colorRedRGB, true);
            boardController.drawMessageWithText("Shield Destroyed", BoardController.colorRedRGB, false);            
        }
      
        //Clear out all power ups
        List<Entity> entitiesOfType = boardController.getEntitiesWithInteractiveType(6);
        // Only type-7 entities with a speed above zero are destroyed here, so stationary ones
        // stay.
        for (Entity entity : entitiesOfType) {
            if (entity.getEntityType() == 7 && entity.getEntitySpeed() > 0) {
                entity.destroyEntityWithExplode(true, true,boardController.configGameLifecycleBetweenLevelEntityDestroyDefaultDirection,0);
            }
        }
        
        //Clear out balls on move
        entitiesOfType = boardController.getEntitiesWithInteractiveType(3);
        for (Entity entity : entitiesOfType) {
            // Balls are destroyed when they are moving or frozen, which includes one still held on
            // the craft.
            if (entity.getEntityType() == 8 && (entity.getEntitySpeed() > 0 || entity.isEntityFroozen())) {
                entity.destroyEntityWithExplode(true, false, boardController.configGameLifecycleBetweenLevelEntityDestroyDefaultDirection,0);
            }
        }
           
        if (craft != null) {
            craft.doTransformWithType(0);
            craft.clearPowerupQueue();
                        
            //Its possible for the game to end without hitting the score goal.
            if (!boardController.isGameLevelIsOverBecauseNoEntitiesLeftToLive() && !boardController.isGameLevelIsOverBecauseNoLivesLeft() && (boardController.getGameLevelScoreGoal() > 0 && boardController.getGameScoreLevel() < boardController.getGameLevelScoreGoal())) {
                craft.setLevelEndedHealthToAdd(50);
            } else {
                craft.setLevelEndedHealthToAdd(35);
            }
        }
        
        boardController.commitEntities();
        
    }
    
    /**
     * Reselects the background on resume because the background texture coordinates are not part
     * of the saved properties.
     */
    @Override
    public void handleActionLevelResumed() {
        super.handleActionLevelResumed();
        setupBackground();
    }
    
    /**
     * Before each move, keeps a held ball aligned vertically with the craft. In demo mode it
     * releases the ball by reporting a press once the level is running, and it resets the craft's
     * transform and power-ups between levels.
     */
    @Override
    public void handleActionLevelMoveStart() {
        
        super.handleActionLevelMoveStart();

        Blaster_EntityCraft craft = (Blaster_EntityCraft) boardController.getMainEntity();
        
        if (craft != null) {
            
            if (craft.isBallGeneratedAndNotReleased()) {
                if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO && boardController.getGameLevelLifecycle() >= BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING) {
                    craft.reportPress();
                }
                // The flag is read again after reportPress, so the vertical move follows the state
                // that call leaves.
                if (craft.isBallGeneratedAndNotReleased()) {
                    craft.moveBallsFroozenByCraftVertically();
                } 
            } else if (craft.isTransformingOrReforming()) {
                craft.moveBallsFroozenByCraftVertically();
            }

            if (boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) {
                craft.doTransformWithType(0);
                craft.clearPowerupQueue();
            }
            
        }

    }
    
    /**
     * After each move: counts down the max-balls message delay and drags held balls sideways with
     * the craft. In demo mode it steers the craft under the tracked ball, then drops the per-move
     * brick list.
     */
    @Override
    public void handleActionLevelMoveEnd() {
        
        super.handleActionLevelMoveEnd();
        
        if (maxBallsMessageDelay > 0) {
            maxBallsMessageDelay--;
        }
        
        Blaster_EntityCraft craft = (Blaster_EntityCraft) boardController.getMainEntity();
        
        if (craft != null) {
            
            // Transform types 4 and 11, as well as a held ball, all keep frozen balls moving with
            // the craft horizontally.
            if (craft != null && (craft.getTransformType() == 4 || craft.getTransformType()== 11 ||
                   craft.isBallGeneratedAndNotReleased()
                )) {
                craft.moveBallsFroozenByCraftHorizontally();
            }
            
            if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO) {
                //move the craft
                Entity ball = boardController.getEntityToTrack();
                if (ball != null) {
                    // Offset from the craft's center to the ball's center, taking the ball as 10
                    // wide. For example, a ball at x 140 and a craft at x 100 with width 60 give
                    // (140 + 5) - (100 + 30) = 15.
                    int xDelta = (int) ((ball.getEntityRect().x + 5.0f) - (craft.getEntityRect().x + craft.getEntityRect().width / 2.0f));
                    
                    craft.moveToDeltaLocationWithX(xDelta);
                }
            }
            
        }
                
        // The per-move brick list is cleared and its key removed after every move, so each move
        // starts without one.
        Blaster_EntityBall.ArrayListHolder bricksOnMovePassList = (Blaster_EntityBall.ArrayListHolder) boardController.gameLevelEntityData.get("BRICKS_ON_MOVE_PASS");
        if (bricksOnMovePassList != null) {
            List<Entity> bricksOnMovePass = bricksOnMovePassList.getArrayList();
            if (bricksOnMovePass != null) {
                bricksOnMovePass.clear();
                boardController.gameLevelEntityData.remove("BRICKS_ON_MOVE_PASS");
            }
        }
        
    }
    
    /**
     * Gives an extra life with a sound, message and blue wall highlights on reaching the score
     * threshold, except in bonus mode, where nothing happens.
     */
    @Override
    public void handleScoreThreshold() {
        
        if (boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_BONUS) {
            
            boardController.setGameLives(boardController.getGameLives() + 1);   
            boardController.setPlaySoundOverridePerformanceFix();
            boardController.playSoundWithId(124);                

            boardController.drawMessageWithText("New Life", BoardController.colorBlueRGB, true);
            boardController.drawMessageWithText("Bonus for " + boardController.stringFormatCommasWithNum(boardController.configGameScoreIncreaseBonusThreshold) + " points", BoardController.colorBlueRGB, false);

            createWallHighlightsWithColor(1);
                            
        }
        
    }
    
    /**
     * Always adds exactly 3000 points, the amount the message text states, and shows highlights in
     * color 2.
     */
    @Override
    public void handleScoreThresholdIncrease() {
     
        boardController.setPlaySoundOverridePerformanceFix();
        boardController.playSoundWithId(124);
        boardController.drawMessageWithText("3,000 Points!", BoardController.colorYellowRGB, true);
        boardController.drawMessageWithText("Consecutive Points Bonus", BoardController.colorYellowRGB, false);
        
        boardController.gameScoreAdjustWithPoints(3000);
        
        createWallHighlightsWithColor(2);
        
    }

    /**
     * Outside demo and fun modes, a level whose score stops changing is ended and must be retried.
     */
    @Override
    public void handleScoreHasNotChanged() {
        
        if (boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO && boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_FUN) {
            boardController.gameLevelForceEnd();
            boardController.drawMessageWithText("Retry!", BoardController.colorRedRGB, true);
            boardController.drawMessageWithText("No change in score", BoardController.colorRedRGB, false);
        }
        
    }
    
    /**
     * Outside demo and fun modes, reaching the maximum level time ends the level in the same way
     * as a stalled score.
     */
    @Override
    public void handleLevelMaxTime() {
        
        if (boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO && boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_FUN) {
            boardController.gameLevelForceEnd();
            boardController.drawMessageWithText("Retry!", BoardController.colorRedRGB, true);
            boardController.drawMessageWithText("Max level time reached", BoardController.colorRedRGB, false);
        }
        
    }
    
    /**
     * Creates one type-6 entity whose only parameter is _type; session start calls it for types 1,
     * 2 and 3.
     */
    public void addWallWithType(int _type) {
        
        int[] vars = { _type };
        Entity wall = entityFactory.createWithEntityType(6, true, vars.length, vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
    }
    
    /**
     * Draws the HUD each frame, then runs the base class rendering. It draws the bonus bar when a
     * consecutive threshold is configured, the weapon-ready icon when the craft can fire from
     * touch during play, and the shield bar in version 3.
     */
    @Override
    public void handleRenderMoveEnd() {
        
        if (boardController.configGameScoreIncreaseConsecutiveThreshold > 0) {
            
            float scoreBonusTextureDimension = boardController.getTextureDimensionWithConfiguredType(5);
            float x = ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_X;
            float y = ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_Y;
            float w = ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_WIDTH;
            float h = ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_SPRITE_HEIGHT;
            
            // Taken from the pool and released at the end of this block, since its width is
            // changed for the second draw.
            QRect imgRect = QRect.take(ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_X, ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_Y,
                    ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_WIDTH ,
                    ENTITY_GAMEACTIONHANDLER_BLASTER_BONUS_HEIGHT );
            
            boardController.populateTextureCoord(scoreBonusTextureCoord, scoreBonusTextureDimension, QRect.use(x,y,w,h));
            // First pass: the empty bar frame, drawn at 0.5 alpha.
            boardController.draw2DImageWithRect(imgRect, scoreBonusTextureCoord, 0.5f, true, 0, BoardController.colorWhiteRGB, false, false);
           
            y += h;
            // The fill is scaled by threshold progress. For example, a count of 3 out of a maximum
            // of 10 gives a width of 100 * 0.3 = 30 for both the screen rectangle and the texture
            // region, taken from the row below the frame.
            w *= ((float) boardController.getGameScoreLastThresholdCount() / (float) boardController.configGameScoreIncreaseConsecutiveThresholdCountMax);
            imgRect.width = w;
            boardController.populateTextureCoord(scoreBonusTextureCoord, scoreBonusTextureDimension, QRect.use(x,y,w,h));
            boardController.draw2DImageWithRect(imgRect, scoreBonusTextureCoord, 0.8f, true, 0, BoardController.colorWhiteRGB, false, false);
            
            QRect.release(imgRect);
            
        }
        
        Blaster_EntityCraft craft = (Blaster_EntityCraft) boardController.getMainEntity();
        
        if (craft != null) {

            if (craft.isWeaponTypeFireFromTouch() && craft.canFireWeapon() && !boardController.isGameLevelIsOver()) {  
                boardController.draw2DImageWithRect(craftWeaponReadyImage, craftWeaponReadyTextCoord, 0.9f, true, 0, BoardController.colorWhiteRGB, false, false);
            }
            
            if (doShowHealth) {

                // Health is read as a percentage of 100. For example, health 50 gives 108 * 0.5 =
                // 54 pixels of fill, drawn from x 31, with the right cap at 25 + 6 + 54 = 85.
                int shieldValue = craft.getHealth();
                float percentageOfShield = (float) shieldValue / 100.0f;
                int shieldImageLengthToShow = (int)(108.0f * percentageOfShield);
                
                float alpha = 0.8f;
                // The frame is always drawn. The caps and fill are drawn only while health is
                // above zero, so an empty shield shows just the frame.
                boardController.draw2DImageWithRect(craftHealthImageRect, craftHealthImageTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
                
                if (shieldValue > 0) {
                    alpha = 1.0f;
                    boardController.draw2DImageWithRect(craftHealthImageStartRect, craftHealthImageStartTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
                    boardController.populateTextureCoord(craftHealthImageMidTextCoord, boardController.getTextureDimensionWithConfiguredType(5), QRect.use(910,902,shieldImageLengthToShow,12));
                    boardController.draw2DImageWithRect(QRect.use(ENTITY_GAMEACTIONHANDLER_BLASTER_HEALTH_STATUS_X + 6,5,shieldImageLengthToShow,12), craftHealthImageMidTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false,false);
                    boardController.draw2DImageWithRect(QRect.use(ENTITY_GAMEACTIONHANDLER_BLASTER_HEALTH_STATUS_X + 6 + shieldImageLengthToShow,5,6,12), craftHealthImageEndTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false,false);
                }
            }
            
        }
        
        super.handleRenderMoveEnd();
        
    }
    
    /**
     * Draws the end-of-game text. Text for game version 0 of the board controller invites the
     * player to the full game, and any other value gives a summary with the level total, score and
     * save count. The line y values step down from 360.
     */
    @Override
    public void handleRenderModeWon() {
        
        // This is this class's version from the namespace, used only in the wording; the branch
        // below tests the board controller's own game version.
        int version = getGameVersion();
        
        String appName;
        if (version == 1) {
            appName = "Ball Blaster";
        } else if (version == 2) {
            appName = "Ball Blaster 2";
        } else {
            appName = "Ball Blaster 3";
        }
        
        String appLevels;
        if (version == 1) {
            appLevels = "100 more levels";
        } else {
            appLevels = "100 levels";
        }
        
        //Limited version: promote the full game
        if (boardController.getGameVersion() == 0) {
            boardController.drawWithText("Congratulations!",-1,360,0.99f,BoardController.colorYellowRGB,true);
            boardController.drawWithText("You beat the first " + boardController.getGameLevelTotal(),-1,310,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("levels of " + appName,-1,280,0.99f,BoardController.colorWhiteRGB,true);     
            boardController.drawWithText("The full game has much",-1,230,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("more: "+appLevels+",",-1,200,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("super powerups, and much",-1,170,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("harder game play!",-1,140,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("Try it out for cheap!",-1,90,0.99f,BoardController.colorGreenRGB,true);
        } else {
            boardController.drawWithText("Congratulations!",-1,360,0.99f,BoardController.colorYellowRGB,true);
            boardController.drawWithText("You beat all " + boardController.getGameLevelTotal() + " levels",-1,310,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("scoring " + boardController.getGameScore() + " points",-1,280,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("great job!",-1,250,0.99f,BoardController.colorWhiteRGB,true);       
            boardController.drawWithText("Try again and beat your",-1,200,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("high score.  It took you,",-1,170,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("you " + boardController.getGameSaves() + " saved games.",-1,140,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("Don't forget to look for",-1,110,0.99f,BoardController.colorWhiteRGB,true);
            boardController.drawWithText("more of our games!",-1,80,0.99f,BoardController.colorWhiteRGB,true);
        }
        
    }
    
    /**
     * On entering the won lifecycle, it replaces all entity creators with two particle creators
     * that emit type-5 entities. One sits at (20,370) and points at direction 0 with color 0; the
     * other sits at (290,370) and points at direction 180 with color 1.
     */
    @Override
    public void handleChangeLifecycleState(int _lifecycleState) {
        
        super.handleChangeLifecycleState(_lifecycleState);
        
        //Add particle effects while scoring
        if (_lifecycleState == BoardController.GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
            
            // Existing creators are removed first so that only the two celebration emitters run.
            boardController.removeAllEntityCreators();
			
            //left
            EntityCreator particleCreator = entityCreatorFactory.createWithEntityCreatorType(2);
            if (particleCreator != null) {
                particleCreator.setEntityCreatorId("1111");
                particleCreator.setEntityCreatorX(20);
                particleCreator.setEntityCreatorY(370);
                particleCreator.setEntityCreatorCreateDelay(15);
                particleCreator.setEntityCreatorCreateChance(2);
                Map<String, String> attr = new HashMap<String, String>();
                attr.put("entityType", String.valueOf(5));
                attr.put("entityColor", String.valueOf(0));
                attr.put("entitySpeed", String.valueOf(1));
                attr.put("entityDirection", String.valueOf(0));
                particleCreator.deserializeWithProperties(attr);
                
                boardController.addEntityCreator(particleCreator);
            }
            
            //right
            particleCreator = entityCreatorFactory.createWithEntityCreatorType(2);
            if (particleCreator != null) {
                particleCreator.setEntityCreatorId("1112");
                particleCreator.setEntityCreatorX(290);
                particleCreator.setEntityCreatorY(370);
                particleCreator.setEntityCreatorCreateDelay(15);
                particleCreator.setEntityCreatorCreateChance(2);
                Map<String, String> attr = new HashMap<String, String>();
                attr.put("entityType", String.valueOf(5));
                attr.put("entityColor", String.valueOf(1));
                attr.put("entitySpeed", String.valueOf(1));
                attr.put("entityDirection", String.valueOf(180));
                particleCreator.deserializeWithProperties(attr);
                boardController.addEntityCreator(particleCreator);
            }
            
        }
        
    }
    
    /**
     * Picks one of four equal-sized background tiles next to the configured background rectangle.
     * Index 0 is the configured tile, 1 is the tile below it, 2 is below and to the right, and the
     * remaining case is to the right. Outside fun mode the index cycles with the level: level 5
     * gives (5 - 1) % 4 = 0 and level 6 gives 1. A level below 1 gives a negative remainder, which
     * falls into the last branch.
     */
    public void setupBackground() {
        
        int bgNum;
        
        if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_FUN) {
            
            // Fun mode ignores the level and chooses a tile at random each time.
            bgNum = new Random().nextInt(4);
            
        } else {
            
            bgNum = (boardController.getGameLevelCurrent() - 1) % 4;
        
        }
        
        if (bgNum == 0) {
            
            boardController.populateTextureCoord(displayBackgroundTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), QRect.use(boardController.configDisplayBackgroundTextureCoord.x,
                    boardController.configDisplayBackgroundTextureCoord.y,
                    boardController.configDisplayBackgroundTextureCoord.width,
                    boardController.configDisplayBackgroundTextureCoord.height));
            
        } else if (bgNum == 1) {
            
            
            boardController.populateTextureCoord(displayBackgroundTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), QRect.use(boardController.configDisplayBackgroundTextureCoord.x,
                    boardController.configDisplayBackgroundTextureCoord.y + boardController.configDisplayBackgroundTextureCoord.height,
                    boardController.configDisplayBackgroundTextureCoord.width,
                    boardController.configDisplayBackgroundTextureCoord.height));
            
        } else if (bgNum == 2) {
            
            boardController.populateTextureCoord(displayBackgroundTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), QRect.use(boardController.configDisplayBackgroundTextureCoord.x + boardController.configDisplayBackgroundTextureCoord.width,
                    boardController.configDisplayBackgroundTextureCoord.y + boardController.configDisplayBackgroundTextureCoord.height,
                    boardController.configDisplayBackgroundTextureCoord.width,
                    boardController.configDisplayBackgroundTextureCoord.height));
            
        } else {
            
            boardController.populateTextureCoord(displayBackgroundTextureCoord, boardController.getTextureDimensionWithConfiguredType(3), QRect.use(boardController.configDisplayBackgroundTextureCoord.x + boardController.configDisplayBackgroundTextureCoord.width,
                    boardController.configDisplayBackgroundTextureCoord.y,
                    boardController.configDisplayBackgroundTextureCoord.width,
                    boardController.configDisplayBackgroundTextureCoord.height));
            
        }
        
    }
    
    /**
     * Fills a fun-mode board with random content: 0 to 5 capsules, 0 or 1 particle creator, up to
     * 5 enemy creators, 1 to 5 brick creators and 20 to 39 bricks. Creator ids count up from 1000.
     * Every nextInt bound here must stay positive, so the screen width must exceed 116 and the
     * height minus the header must exceed 400, or nextInt throws IllegalArgumentException.
     */
    public void setupGameModeFun() {
        
        int version = getGameVersion();
        
        int creatorId = 1000;
        
        Random random = new Random();
        
        //Add capsules
        int maxAmountOfPowerups = random.nextInt(6); 
        while(maxAmountOfPowerups > 0) {
            int LOWEST_POINT = 250;
            // Capsule x ranges over 20 to width - 61. For example, a width of 320 gives
            // nextInt(240) + 20, which is 20 to 259. y ranges from 250 up to the height minus the
            // header minus 36.
            int x = random.nextInt(boardController.configScreenWidth - 20 - 20 - 40) + 20;
            int y = random.nextInt(boardController.configScreenHeight - boardController.configGameHeaderSize - LOWEST_POINT - 20 - 15) + LOWEST_POINT;
            int p = Blaster_EntityCapsule.getRandomPowerupWithBoardController(boardController);
            
            int[] vars = new int[3];
            vars[0] = p;
            vars[1] = x;
            vars[2] = y;
            
            Entity e = entityFactory.createWithEntityType(7, true, vars.length, vars);
            if (e != null) {
                boardController.addEntity(e);
            }
            maxAmountOfPowerups--;
        }
        
        //Add particle creators
        int maxAmountOfParticleEntityCreators = random.nextInt(2); 
        // nextInt(2) gives 0 or 1, so at most one particle creator is added.
        while(maxAmountOfParticleEntityCreators > 0) {
            int x = random.nextInt(boardController.configScreenWidth - 20 - 20 - 10) + 20;
            int y = random.nextInt(boardController.configScreenHeight - boardController.configGameHeaderSize - 20 - 10);
            int c = random.nextInt(7);
            int s = random.nextInt(3) + 1;
            
            EntityCreator particleCreator = entityCreatorFactory.createWithEntityCreatorType(2);
            if (particleCreator != null) {
                particleCreator.setEntityCreatorId(String.valueOf(creatorId));
                particleCreator.setEntityCreatorX(x);
                particleCreator.setEntityCreatorY(y);
                particleCreator.setEntityCreatorCreateDelay(20);
                particleCreator.setEntityCreatorCreateChance(2);
                Map<String, String> attr = new HashMap<String, String>();
                attr.put("entityType", String.valueOf(5));
                attr.put("entityColor", String.valueOf(c));
                attr.put("entitySpeed", String.valueOf(s));

                particleCreator.deserializeWithProperties(attr);
                
                boardController.addEntityCreator(particleCreator);
            }
            
            // Incremented even when the factory returns null, so ids stay unique but may skip
            // numbers.
            creatorId++;
            maxAmountOfParticleEntityCreators--;
        }
                
        //Add enemies
        int maxAmountOfEnemyEntityCreators = random.nextInt(6);
        // Each attempt uses up a retry whether it succeeds or not, so crowded boards can end with
        // fewer enemy creators than were drawn.
        int maxRetries = 30;
        while(maxRetries > 0 && maxAmountOfEnemyEntityCreators > 0) {
            int LOWEST_POINT = 100;
            int x = random.nextInt(boardController.configScreenWidth - 20 - 20 - 36) + 20;
            int y = random.nextInt(boardController.configScreenHeight - boardController.configGameHeaderSize - LOWEST_POINT - 20 - 36) + LOWEST_POINT;
            int s = random.nextInt(3) + 1;
            int m = random.nextInt(10) + 1;
            int d = random.nextInt(8) + 1;
            
            //check for intersection with others
            boolean spaceAvailable = true;
            // The 36x36 candidate is tested against every creator the board reports. The loop only
            // skips the work after the first overlap, without stopping early.
            for (EntityCreator ec : boardController.getEntityCreators()) {
                if (spaceAvailable) {
                    QRect ecNew = QRect.take(x,y,36,36);
                    QRect ecOld = QRect.take(ec.getEntityCreatorX(),ec.getEntityCreatorY(),ec.getEntityCreatorWidth(),ec.getEntityCreatorHeight());
                    if (QRect.RectIntersectsRect(ecNew, ecOld)) {
                        spaceAvailable = false;
                    }
                    QRect.release(ecNew);
                    QRect.release(ecOld);
                }
            }
            if (spaceAvailable) {
                EntityCreator enemyCreator = entityCreatorFactory.createWithEntityCreatorType(1);
                if (enemyCreator != null) {
                    enemyCreator.setEntityCreatorId(String.valueOf(creatorId));
                    enemyCreator.setEntityCreatorX(x);
                    enemyCreator.setEntityCreatorY(y);
                    enemyCreator.setEntityCreatorCreateDelay(d * 10);
                    // Delay and chance both come from the same draw d, which is 1 to 8, so the
                    // delay is 10 to 80.
                    enemyCreator.setEntityCreatorCreateChance(d);
                    enemyCreator.setEntityCreatorEntityMax(m);
                    enemyCreator.setEntityCreatorEntitySubTypeMin(0);
                    // The upper enemy subtype grows with the version: 2 in version 1, 5 in version
                    // 2 and 8 in version 3.
                    enemyCreator.setEntityCreatorEntitySubTypeMax(version == 1 ? 2 : (version == 2 ? 5 : 8));
                    enemyCreator.setEntityCreatorCreateCentered(true);
                    Map<String, String> attr = new HashMap<String, String>();
                    attr.put("entityType", String.valueOf(4));
                    attr.put("entitySpeed", String.valueOf(s));

                    enemyCreator.deserializeWithProperties(attr);
                    
                    boardController.addEntityCreator(enemyCreator);
                }
                creatorId++;
                maxAmountOfEnemyEntityCreators--;
            }      
            maxRetries--;
        }
        
        //Add brick creators
        int maxAmountOfBrickEntityCreators = random.nextInt(5) + 1;
        maxRetries = 60;
        while(maxRetries > 0 && maxAmountOfBrickEntityCreators > 0) {
            int LOWEST_POINT = 150;
            int x = random.nextInt(boardController.configScreenWidth - 20 - 20 - 56) + 20;
            int y = random.nextInt(boardController.configScreenHeight - boardController.configGameHeaderSize - LOWEST_POINT - 20 - 26) + LOWEST_POINT;
            int c = random.nextInt(7);
            int s = random.nextInt(3) + 1;
            int m = random.nextInt(10) + 1;
            int d = random.nextInt(10) + 1;
            
            //check for intersection with others
            boolean spaceAvailable = true;
            // Brick creators use a 56x26 candidate rectangle against existing creators and have a
            // larger budget of 60 retries.
            for (EntityCreator ec : boardController.getEntityCreators()) {
                if (spaceAvailable) {
                    QRect ecNew = QRect.take(x,y,56,26);
                    QRect ecOld = QRect.take(ec.getEntityCreatorX(),ec.getEntityCreatorY(),ec.getEntityCreatorWidth(),ec.getEntityCreatorHeight());
                    if (QRect.RectIntersectsRect(ecNew, ecOld)) {
                        spaceAvailable = false;
                    }
                    QRect.release(ecNew);
                    QRect.release(ecOld);
                }
            }
            
            if (spaceAvailable) {
                EntityCreator brickCreator = entityCreatorFactory.createWithEntityCreatorType(0);
                if (brickCreator != null) {
                    brickCreator.setEntityCreatorId(String.valueOf(creatorId));
                    brickCreator.setEntityCreatorX(x);
                    brickCreator.setEntityCreatorY(y);
                    brickCreator.setEntityCreatorCreateDelay(d * 10);
                    brickCreator.setEntityCreatorCreateChance(d);
                    brickCreator.setEntityCreatorEntityMax(m);
                    brickCreator.setEntityCreatorCreateCentered(true);
                    Map<String, String> attr = new HashMap<String, String>();
                    attr.put("entityType", String.valueOf(3));
                    attr.put("entitySpeed", String.valueOf(s));
                    attr.put("entityColor", String.valueOf(c));
                    if (version == 1) {
                        attr.put("entitySubType", "0");
                    } else {
                        // Versions 2 and 3 choose subtype 0 or 4 with equal odds; version 1 always
                        // uses 0.
                        attr.put("entitySubType", String.valueOf(random.nextInt(2) == 0 ? 0 : 4));
                    }
                    brickCreator.deserializeWithProperties(attr);                    
                    boardController.addEntityCreator(brickCreator);
                }

                creatorId++;
                maxAmountOfBrickEntityCreators--;
            }      
            
            maxRetries--;
        
        }
        
        //Add bricks
        int maxAmountOfBricks = 20 + random.nextInt(20);
        maxRetries = 200;
        while(maxRetries > 0 && maxAmountOfBricks > 0) {
            int LOWEST_POINT = 125;
            int x = random.nextInt(boardController.configScreenWidth - 20 - 20 - 50) + 20;
            int y = random.nextInt(boardController.configScreenHeight - boardController.configGameHeaderSize - LOWEST_POINT - 20 - 20) + LOWEST_POINT;
            int c = random.nextInt(7);
            int bt = 0;
            if (version == 3) {
                bt = random.nextInt(8);
                // In version 3, draws of 0 to 7 are mapped so 5 becomes 6 and up, giving types 0
                // to 4 and 6 to 8. Type 5 is never produced.
                if (bt >= 5) bt++; //skip brick type 5
            } else if (version == 2) {
                bt = random.nextInt(5);
            }
            
            int[] vars = new int[4];
            vars[0] = bt;
            vars[1] = c;
            vars[2] = x;
            vars[3] = y;
            
            Entity e = entityFactory.createWithEntityType(3, true, vars.length, vars);
            if (e != null && !boardController.isCollisionWithLocation(e.getEntityRect(), null)) {
                boardController.addEntity(e);
                // Each accepted brick is committed before the next candidate's collision test
                // runs.
                boardController.commitEntities();
                maxAmountOfBricks--;
            }
            maxRetries--;
        }
        
    }
    
    /**
     * Shows "Max Balls" at most once per countdown. After it shows, the delay is set to 100, and
     * further calls stay silent until handleActionLevelMoveEnd has counted the delay back to zero.
     */
    public void messageMaxBalls() {
        if (maxBallsMessageDelay <= 0) {
            setMaxBallsMessageDelay(ENTITY_GAMEACTIONHANDLER_BLASTER_MAXBALLS_MSG_DELAY);
            boardController.drawMessageWithText("Max Balls");
        }
    }
    
    /**
     * Adds the countdown and the tilt direction to the base properties as decimal strings under
     * keys that deserializeWithProperties reads back.
     */
    @Override
    public void serializeWithProperties(Map<String, String> _properties) {
        
        super.serializeWithProperties(_properties);
        
        _properties.put("maxBallsMessageDelay", String.valueOf(maxBallsMessageDelay));
        _properties.put("previousDirection", String.valueOf(previousDirection));
        
    }
    
    /**
     * Keys that are missing leave the current value in place. A value that is present but not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void deserializeWithProperties(Map<String, String> _properties) {
        
        super.deserializeWithProperties(_properties);
        
        if (_properties.get("maxBallsMessageDelay") != null) {
            maxBallsMessageDelay = Integer.parseInt(_properties.get("maxBallsMessageDelay"));
        }
        if (_properties.get("previousDirection") != null) {
            previousDirection = Integer.parseInt(_properties.get("previousDirection"));
        }
        
    }
    
    /**
     * Creates six type-18 entities that share the color in vars[2]. vars[0] and vars[1] take the
     * values (0,0), (0,1), (0,2), (1,0), (1,1) and (1,2) in that order. The same array is reused,
     * so each step assigns only the slots that change, and reordering the steps would change which
     * pairs are made.
     */
    public void createWallHighlightsWithColor(int _color) {
        
        // A new int array starts as all zeros, which gives the first pair (0,0).
        int[] vars = new int[3];
        vars[2] = _color;
        
        Entity wall = entityFactory.createWithEntityType(18,true,vars.length,vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
        vars[1] = 1;
        wall = entityFactory.createWithEntityType(18,true,vars.length,vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
        vars[1] = 2;
        wall = entityFactory.createWithEntityType(18,true,vars.length,vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
        vars[0] = 1;
        vars[1] = 0;
        wall = entityFactory.createWithEntityType(18,true,vars.length,vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
        vars[1] = 1;
        wall = entityFactory.createWithEntityType(18,true,vars.length,vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
        vars[1] = 2;
        wall = entityFactory.createWithEntityType(18,true,vars.length,vars);
        if (wall != null) {
            boardController.addEntity(wall);
        }
        
    }
    
    /**
     * Returns 2 for the "Blaster2" namespace, 3 for "Blaster3" and 1 for any other value.
     */
    public int getGameVersion() {
        
        int version = 1;
        if (boardController.configGameNamespace.equals("Blaster2")) {
            version = 2;
        } else if (boardController.configGameNamespace.equals("Blaster3")) {
            version = 3;
        }
        
        return version;
        
    }
    
    /**
     * Builds the type-11 entity, casts it to the craft class and registers it as both the main
     * entity and a board entity. It returns null and registers nothing if the factory returns
     * null.
     */
    public Blaster_EntityCraft createCraft() {
        
        int[] vars = {110,35};
        Blaster_EntityCraft craft = (Blaster_EntityCraft) entityFactory.createWithEntityType(11, true, vars.length , vars);
        if (craft != null) {

            boardController.setMainEntity(craft);
            boardController.addEntity(craft);
            
        }
        
        return craft;
        
    }
    
}
