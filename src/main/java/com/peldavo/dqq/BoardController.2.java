package com.peldavo.dqq;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.WindowManager;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class BoardController implements MenuDelegate {

    private static BoardController instance;

    public static float[] COS_TABLE = new float[360];
    public static float[] SIN_TABLE = new float[360];

    public static QColorRGB colorBlackRGB;
    public static QColorRGB colorGrayRGB;
    public static QColorRGB colorGrayLightRGB;
    public static QColorRGB colorGrayDarkRGB;
    public static QColorRGB colorGrayDarkestRGB;
    public static QColorRGB colorWhiteRGB;
    public static QColorRGB colorRedRGB;
    public static QColorRGB colorGreenRGB;
    public static QColorRGB colorGreenDarkRGB;
    public static QColorRGB colorBlueRGB;
    public static QColorRGB colorBlueLightRGB;
    public static QColorRGB colorYellowRGB;
    public static QColorRGB colorPurpleRGB;
    public static QColorRGB colorGoldRGB;

    private static ByteBuffer vertexByteBuffer;
    private static FloatBuffer vertexFloatBuffer;
    private static ByteBuffer textureByteBuffer;
    private static FloatBuffer textureFloatBuffer;
    private static float[] ellipseVertices;
    private static ByteBuffer ellipseByteBuffer;
    private static FloatBuffer ellipseFloatBuffer;

    public int configBoardEntityCreatorsFroozenDelay;
    public int configDisplayCountDownLevelEndDelay;
    public int configDisplayCountDownLevelStartDelay;
    public int configDisplayMessageLengthDefaultDelay;
    public int configGameLevelModeBonusFull;
    public int configGameLevelModeBonusStart;
    public int configGameLevelModeDemoEnd;
    public int configGameLevelModeDemoStart;
    public int configGameLevelModeFullEnd;
    public int configGameLevelModeFullStart;
    public int configGameLevelModeLiteEnd;
    public int configGameLevelModeLiteStart;
    public int configGameLifecycleBetweenLevelDelay;
    public int configGameLifecycleEndDelay;
    public int configGameLifecycleIntroductionDelay;
    public boolean configGameLifecycleIntroductionDoDisplayOverrideSuppress;
    public int configGameLifecycleSplashScreenDelay;
    public boolean configGameLifecycleSplashScreenDoDisplayOverrideSuppress;
    public int configGameLifecycleWonDelay;
    public int configGameScoreMax;

    private int currentBoundTexture;
    private GameActionHandler gameActionHandler;
    private int gameEntityCreatorFreezeCount;
    private int gameLevelLifecycle;
    private int gameLevelLifecycleDelay;
    private int gameScore;
    private int gameScoreHasNotChangedDelayCount;
    private int gameScoreLevel;
    private int gameVersion;
    private GL10 gl;
    private boolean restartingSessionSoDoNotPlaySound;

    public float screenSizeWidth = 0.0F;
    public float screenSizeHeight = 0.0F;
    
    private Menu gameMenu;
    private boolean gameMenuMainOrOther;

    public String configGameNamespace;

    public Map<String, String> configStringMappedToReplacement = new HashMap<String, String>(); 
    public List<GameMenuDef> configGameMenuDefs0 = new ArrayList<GameMenuDef>();
    public List<GameMenuDef> configGameMenuDefs1 = new ArrayList<GameMenuDef>();

    public Map<String, Integer> configEntityNameMappedToEntityType = new HashMap<String, Integer>();
    private SoundMapper soundMapper = new SoundMapper();
    private int[] entityDefMax = new int[100];
    private int[] entityDefMaxCache = new int[100];

    private float[][] displayMenuDemoGamesTextureCoord;
    private QRect[] displayMenuDemoGamesImage;
    private float[][] displayMenuDemoGamesSlotsTextureCoord;
    private QRect[] displayMenuDemoGamesSlotsImage;
    private QRect[] displayMenuDemoGameSlotsTouchBoundingRect;
    private float[] displayMenuSettingsTextureCoord;
    private QRect displayMenuSettingsHeaderImage;
    private float[] displayHeyZapButtonTextureCoord;
    private float playSoundLastGameTime;
    private int playCount;
    private boolean playSoundOverridePerformanceFix;
    private int dialogType;
    private int dialogButton;
    public Map<String, Object> gameLevelEntityData;
    private EntityMoveResults entityMoveResults;
    private float lastInUse;
    private int revertBackCount;
    private float DELAY_DELTA;
    private int DELAY_RESET;
    private int gameScoreCache;
    private String gameScoreCacheString;
    private int gameScoreLeftCache;
    private String gameScoreLeftCacheString;
    private int gameScoreHighCache;
    private String gameScoreHighCacheString;
    private QColorRGB cToApply;

    private SoundManager soundManager;
    private EntityFactory entityFactory;
    private EntityCreatorFactory entityCreatorFactory;

    
    private ConfigLoader configLoader;

    class EntityMoveResults {
        public int entitiesToLive;
        public int entitiesToWin;
    }

    static {
        // Cosine and sine lookup tables, one entry per degree, angles running clockwise.
        for (int i = 0; i < 360; i++) {
            // Index i maps to the angle -i degrees, so angles run clockwise. For example, i = 90
            // gives 270 degrees, so COS_TABLE[90] = 0 and SIN_TABLE[90] = -1.
            float temp = (360 - i) / 180.0F * 3.1415927F;
            COS_TABLE[i] = (float) Math.cos(temp);
            SIN_TABLE[i] = (float) Math.sin(temp);
        }

        colorBlackRGB = QColorRGB.take(0.0F, 0.0F, 0.0F);
        colorGrayRGB = QColorRGB.take(0.5F, 0.5F, 0.5F);
        colorGrayLightRGB = QColorRGB.take(0.6F, 0.6F, 0.6F);
        colorGrayDarkRGB = QColorRGB.take(0.3F, 0.3F, 0.3F);
        colorGrayDarkestRGB = QColorRGB.take(0.15F, 0.15F, 0.15F);
        colorWhiteRGB = QColorRGB.take(1.0F, 1.0F, 1.0F);
        colorRedRGB = QColorRGB.take(1.0F, 0.0F, 0.0F);
        colorGreenRGB = QColorRGB.take(0.0F, 1.0F, 0.0F);
        colorGreenDarkRGB = QColorRGB.take(0.0F, 0.6F, 0.0F);
        colorBlueRGB = QColorRGB.take(0.0F, 0.0F, 1.0F);
        colorBlueLightRGB = QColorRGB.take(0.35F, 0.35F, 1.0F);
        colorYellowRGB = QColorRGB.take(1.0F, 1.0F, 0.0F);
        colorPurpleRGB = QColorRGB.take(0.63F, 0.13F, 0.94F);
        colorGoldRGB = QColorRGB.take(1.0F, 0.84F, 0.0F);

        // Native-order direct buffers for vertex, texture and ellipse data.
        vertexByteBuffer = ByteBuffer.allocateDirect(32);
        vertexFloatBuffer = null;
        // The byte order must be set before asFloatBuffer(), because the float view takes the byte
        // order its buffer has when the view is created. The 32 bytes hold 8 floats.
        vertexByteBuffer.order(ByteOrder.nativeOrder());
        vertexFloatBuffer = vertexByteBuffer.asFloatBuffer();

        textureByteBuffer = ByteBuffer.allocateDirect(32);
        textureFloatBuffer = null;
        textureByteBuffer.order(ByteOrder.nativeOrder());
        textureFloatBuffer = textureByteBuffer.asFloatBuffer();

        // 720 floats make 360 x,y pairs, one per degree. The direct buffer needs 4 bytes per
        // float, so it is 2880 bytes.
        ellipseVertices = new float[720];
        ellipseByteBuffer = ByteBuffer.allocateDirect(ellipseVertices.length * 4);
        ellipseFloatBuffer = null;
        ellipseByteBuffer.order(ByteOrder.nativeOrder());
        ellipseFloatBuffer = ellipseByteBuffer.asFloatBuffer();
    }
    
    /**
     * Returns the most recently constructed controller, or null if none has been constructed yet.
     */
    public static BoardController getInstance() {
        return BoardController.instance;
    }

    /**
     * Each construction replaces the shared instance returned by getInstance(). The last
     * controller built wins.
     */
    public BoardController(Context _context) {
        this.displayMenuDemoGamesTextureCoord = new float[2][8];
        this.displayMenuDemoGamesImage = new QRect[2];
        this.displayMenuDemoGamesSlotsTextureCoord = new float[4][8];
        this.displayMenuDemoGamesSlotsImage = new QRect[4];
        this.displayMenuDemoGameSlotsTouchBoundingRect = new QRect[4];
        this.displayMenuSettingsTextureCoord = new float[8];
        this.displayMenuSettingsHeaderImage = QRect.take(0, 0, 0, 0);
        this.displayHeyZapButtonTextureCoord = new float[8];
        this.playSoundLastGameTime = 0.0F;
        this.playCount = 0;
        this.playSoundOverridePerformanceFix = false;
        this.dialogType = 0;
        this.dialogButton = -1;
        this.gameLevelEntityData = new HashMap<String, Object>();
        this.entityMoveResults = new EntityMoveResults();
        this.lastInUse = 0.0F;
        this.revertBackCount = 0;
        this.DELAY_DELTA = 150.0F;
        this.DELAY_RESET = 8;
        this.gameScoreCache = -10000;
        this.gameScoreCacheString = null;
        this.gameScoreLeftCache = -10000;
        this.gameScoreLeftCacheString = null;
        this.gameScoreHighCache = -10000;
        this.gameScoreHighCacheString = null;
        this.cToApply = QColorRGB.take(BoardController.colorWhiteRGB);
        this.mContext = _context; // Store context and register the instance.
        BoardController.instance = this;
    }

    public Context getContext()
    {
        return this.mContext;
    }

    public void setGL(GL10 _gl) {
        this.gl = _gl;
    }

    public GL10 getGL() {
        return this.gl;
    }

    public void setStringDef(String _toReplace, String _with) {
        configStringMappedToReplacement.put(_toReplace, _with);
    }

    public String getStringDefValue(String _toReplace) {
        return configStringMappedToReplacement.get(_toReplace);
    }

    public void setEntityDef(String _entityName, int _entityType) {
        this.configEntityNameMappedToEntityType.put(_entityName, _entityType);
    }

    /**
     * Returns -1 for an unknown name. Callers must check for -1 before using the result as an
     * index into the entity max arrays.
     */
    public int getEntityDefEntityType(String _entityName) {
        int entityType = -1;
        Integer val = this.configEntityNameMappedToEntityType.get(_entityName);
        if (val != null) {
            entityType = val;
        }
        return entityType;
    }
    
    /**
     * _entityType must be 0 to 99, the size of both arrays. The cache limit is twice the max, so a
     * max of 15 gives 30.
     */
    public void setEntityDefMax(int _entityType, int _entityMax) {
        this.entityDefMax[_entityType] = _entityMax;
        this.entityDefMaxCache[_entityType] = (int)( (float)_entityMax * 2.0F );
    }

    public int getEntityDefMax(int _entityType)  {
        return entityDefMax[_entityType];
    }

    public int getEntityDefMaxCache(int _entityType) {
        return entityDefMaxCache[_entityType];
    }

     private int gameMode;
     private int gameLifecycle;
 
     private int gameLifecycleDelay;
     private Menu mainMenu;
 
     private boolean gameModeIsMenu;
    /**
     * Level totals count inclusive ranges, so a start of 1 and an end of 10 gives 10 levels. Modes
     * 5 and 6 leave the total unchanged. Mode 0 and any unlisted mode use the demo range.
     */
    public void setGameMode(int _gameMode) {
        
        this.gameMode = _gameMode;

        switch ( gameMode ) {
            case 1: {

                if (this.gameVersion == 0) {
                    setGameLevelTotal( (configGameLevelModeLiteEnd - configGameLevelModeLiteStart) + 1 );
                } else {
                    setGameLevelTotal( (configGameLevelModeFullEnd - configGameLevelModeFullStart) + 1 );
                }

                break;

            }
            
            case 2: {

                setGameLevelTotal(1);

                break;

            }

            case 3: {

                setGameLevelTotal( (configGameLevelModeBonusFull - configGameLevelModeBonusStart) + 1 );

                break;

            }

            case 4: {

                setGameLevelTotal(1);

                break;

            }

            case 5:
            case 6: {

                break;

            }

            default: {
                setGameLevelTotal( (configGameLevelModeDemoEnd - configGameLevelModeDemoStart ) + 1 );
                break;
            }
        }   

    }

    public void setGameModeIsMenu(boolean _isMenu) {
        this.gameModeIsMenu = _isMenu;

        // Each switch into menu mode builds and resets a new main menu. Switching out keeps the
        // previous menu object.
        if (this.gameModeIsMenu == true) {

            this.mainMenu = createMainMenu();
            this.mainMenu.reset();

        }

    }

    /**
     * State 3 is the only state in which gameScoreAdjustWithPoints changes the score. It takes -1
     * rather than a configured delay and shows the hint on entry.
     */
    public void setGameLifecycle(int _gameLifecycle)  {

        this.gameLifecycle = _gameLifecycle;

        switch (gameLifecycle) {
            
            case 1: {
                this.gameLifecycleDelay = configGameLifecycleSplashScreenDelay;
                break;
            }

            case 2: {
                this.gameLifecycleDelay = configGameLifecycleIntroductionDelay;
                break;
            }

            case 3: {
                this.gameLifecycleDelay = -1;
                this.displayHint();
                break;
            }

            case 4: {
                this.gameLifecycleDelay = this.configGameLifecycleEndDelay;
                break;
            }

            case 5: {
                this.gameLifecycleDelay = this.configGameLifecycleWonDelay;
                break;
            }

            default: {
                this.gameLifecycleDelay = 0;
                break;
            }

        }

        // The handler is notified only after the new state and delay are stored, so it sees them.
        if (this.gameActionHandler != null) {
            this.gameActionHandler.handleChangeLifecycleState(_gameLifecycle);
        }

    }

    public void setGameLevelLifecycle(int _gameLifecycle)  {

        this.gameLevelLifecycle = _gameLifecycle;

        switch (gameLevelLifecycle) {
            
            case 1: {
                this.gameLevelLifecycleDelay = configDisplayCountDownLevelStartDelay;
                break;
            }

            case 2: {
                this.gameLevelLifecycleDelay = -1;
                break;
            }

            case 3: {
                this.gameLevelLifecycleDelay = configDisplayCountDownLevelEndDelay;
                break;
            }

            case 4: {
                this.gameLevelLifecycleDelay = configGameLifecycleBetweenLevelDelay;
                // Entering state 4 also clears the count-down-to-end flag.
                this.setGameLevelIsCountDownToEnd(false);
                break;
            }

            default: {
                this.gameLevelLifecycleDelay = 0;
                break;
            }

        }

        if (this.gameActionHandler != null) {
            this.gameActionHandler.handleChangeLevelLifecycleState(_gameLifecycle);
        }

    }

    /**
     * Only _soundId is used; the name, file and extension arguments are ignored. Call this after
     * setup(), which creates soundManager, and after configGameNamespace is set.
     */
    public void setSoundDef(int _soundId, String _soundName, String _soundFile, String _soundFileExt) {
        this.soundMapper.mapSoundForGame(this.configGameNamespace, _soundId, this.soundManager);
    }

    /**
     * Duplicate slots are not rejected. getGameMenuDef returns the first def added for a slot.
     */
    public void setGameMenuDef(int _menuSlot, int _textureSlot, String _gameName, boolean _upgradeInApp, boolean _isMain) {
        GameMenuDef def = new GameMenuDef(_menuSlot, _textureSlot, _gameName, _upgradeInApp);
        if (_isMain) {
            this.configGameMenuDefs0.add(def);
        } else {
            this.configGameMenuDefs1.add(def);
        }
    }

    /**
     * Returns null when no def in the chosen list has the slot.
     */
    public GameMenuDef getGameMenuDef(int _menuSlot, boolean _isMain) {
        GameMenuDef def = null;
        List<GameMenuDef> defs = null;

        if (_isMain) {
            defs = this.configGameMenuDefs0;
        } else {
            defs = this.configGameMenuDefs1;
        }

        for (GameMenuDef tdef : defs) {
            if (tdef.getMenuSlot() == _menuSlot) {
                def = tdef;
                break;
            }
        }

        return def;

    }

    public void clearGameMenuDefs() {
        this.configGameMenuDefs0.clear();
        this.configGameMenuDefs1.clear();
    }

    /**
     * Builds namespace_L_key for version 0 and namespace_F_key otherwise. For example, namespace
     * "dqq" with version 0 and key "news_Count" gives "dqq_L_news_Count". A null namespace makes
     * the StringBuilder constructor throw.
     */
    public String scopeKey(String _key) {
        StringBuilder sb = new StringBuilder(this.configGameNamespace);
        sb.append("_").append( (this.gameVersion == 0 ? "L" : "F") );
        sb.append("_").append(_key);
        return sb.toString();
    }

    public void gameReset() {

        this.configLoader.deleteGame();
        this.configLoader.deleteGameInterrupted();
        this.configLoader.deleteHighScore();

        SharedPreferences prefs = this.mContext.getSharedPreferences(
            "PREF_DQQ", Context.MODE_PRIVATE );

        List<String> toDelete = new ArrayList<String>();
        Map<String, ?> dict = prefs.getAll();
        for (String key : dict.keySet()) {
            // A prefix match removes every per-level bonus high score for the current namespace
            // and version, whatever suffix each key carries.
            if (key.startsWith(this.scopeKey("bonus_Level_HighScore"))) {
                toDelete.add(key);
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        // This key is not scoped, so it is shared by every namespace and version.
        editor.remove("setting_LastRun");
        editor.remove(this.scopeKey("setting_FirstRun"));
        editor.remove(this.scopeKey("setting_AskedForRating"));
        editor.remove(this.scopeKey("setting_IntroDisabled"));
        editor.remove(this.scopeKey("setting_SocializeDisabled"));
        editor.remove(this.scopeKey("setting_UpgradeDisabled"));
        editor.remove(this.scopeKey("setting_GamesDisabled"));
        editor.remove(this.scopeKey("news_Count"));

        for (String key : toDelete) {
            editor.remove(key);
        }
        // commit() writes synchronously, so the removals are stored before reset() and
        // initialize() run.
        editor.commit();
        toDelete.clear();

        this.reset();
        this.initialize();

        // The message stays up ten times the default message length.
        this.drawMessageWithText("Game Reset", BoardController.colorBlueRGB, this.configDisplayMessageLengthDefaultDelay * 10, true);

    }

    /**
     * Points count only in lifecycle state 3. Any call in that state restarts the not-changed
     * counter, even with 0 points. Both totals are clamped to plus or minus configGameScoreMax.
     * For example, with a max of 999999, a score of 999990 plus 20 becomes 999999.
     */
    public void gameScoreAdjustWithPoints(int _points) {
        
        if (gameLifecycle == 3) {
                
            this.gameScoreHasNotChangedDelayCount = 0;

            this.gameScore += _points;
            this.gameScoreLevel += _points;

            int max = this.configGameScoreMax;
            if (gameScore > max) {
                gameScore = max;
            } else if (gameScore < (max * -1)) {
                gameScore = (max * -1);
            }
            if (gameScoreLevel > max) {
                gameScoreLevel = max;
            } else if (gameScoreLevel < (max * -1)) {
                gameScoreLevel = (max * -1);
            }

        }
        
    }

    public void gameScoreClearNotChangedFlag() {
        this.gameScoreHasNotChangedDelayCount = 0;
    }

    public void gameEntityCreatorsFreeze() {
        // The counter is set, not added to, so repeated freezes do not stack.
        this.gameEntityCreatorFreezeCount = this.configBoardEntityCreatorsFroozenDelay;
    }

    public GameActionHandler getGameActionHandler()
    {
        return this.gameActionHandler;
    }

    public void gameSessionLoadGame() {
        // The mode is set first so the level total is in place before the saved game is loaded.
        this.setGameMode(1);

        // The flag is true only while the forced clear runs, so that clear plays no sounds.
        this.restartingSessionSoDoNotPlaySound = true;
        this.gameLevelClearWithForceAll(true, true);
        this.restartingSessionSoDoNotPlaySound = false;

        this.configLoader.loadGame();

        if (this.gameActionHandler != null) {
            this.gameActionHandler.handleActionLevelResumed();
        }

        this.drawMessageWithText("Game Loaded", BoardController.colorGreenRGB);

        // Unlike the interrupted loads below, this load leaves menu mode off.
        this.setGameModeIsMenu(false);
    }

    public void gameSessionLoadGameInterrupted() {
        this.setGameMode(1);

        this.restartingSessionSoDoNotPlaySound = true;
        this.gameLevelClearWithForceAll(true, true);
        this.restartingSessionSoDoNotPlaySound = false;

        this.configLoader.loadGameInterrupted();

        if (this.gameActionHandler != null) {
            this.gameActionHandler.handleActionLevelResumed();
        }

        // The interrupted save is deleted only after it has been loaded and the handler notified,
        // so it resumes once.
        this.configLoader.deleteGameInterrupted();

        this.drawMessageWithText("Game Resumed", BoardController.colorGreenRGB);

        this.setGameModeIsMenu(true);
    }

    public void gameSessionLoadBonusInterrupted() {
        this.setGameMode(4);

        this.restartingSessionSoDoNotPlaySound = true;
        this.gameLevelClearWithForceAll(true, true);
        this.restartingSessionSoDoNotPlaySound = false;

        this.configLoader.loadBonusInterrupted();

        if (this.gameActionHandler != null) {
            this.gameActionHandler.handleActionLevelResumed();
        }

        // The bonus save is deleted after loading, so it resumes once.
        this.configLoader.deleteBonusInterrupted();

        this.drawMessageWithText("Level Resumed", BoardController.colorGreenRGB);

        this.setGameModeIsMenu(true);
    }

    public void setup() {

        // Setup our reference to the controller in the direction enum.
        QDirection.assignBoardController(this);

        // Setup screen size attributes.
        Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.screenSizeWidth = (float)display.getWidth();
        this.screenSizeHeight = (float)display.getHeight();

        // Setup screen flash color.
        this.setGameScreenFlashColor( QColorRGB.take(BoardController.colorWhiteRGB) );

        // Setup the interactive entity lists.
        for (int i = 0; i < 7; i++) {
            this.entitiesInteractive.add( new ArrayList<Entity>() );
        }

        // Setup base entities zones for post out of bounds checking.
        for(int r = 0; r < 40; r++) {
            for(int c = 0; c < 40; c++) {
                // The grid has 40 by 40 zones. Each map has capacity 2 with load factor 1.0, so it
                // holds two entities before it resizes.
                this.entitiesInteractiveFullZones.set(r, c, new HashMap<Object, Entity>(2, 1.0f));
            }
        }

        // Setup action handler lists per entity type.
        for (int i = 0; i < 100; i++) {
            // There is one handler list per entity type 0 to 99, matching the size of the entity
            // max arrays.
            this.entityActions.set(i, new ArrayList<EntityActionHandler>() );
        }

        this.entityFactory = new EntityFactory(this);

        this.entityCreatorFactory = new EntityCreatorFactory(this.entityFactory, this);

        this.soundManager = new SoundManager();

        this.gameMenu = null;

        this.gameMenuMainOrOther = true;

        // Did the app last run within the past 150 seconds?
        SharedPreferences prefs = this.mContext.getSharedPreferences(
            "PREF_DQQ", Context.MODE_PRIVATE );
        long lastRun = prefs.getLong("setting_LastRun", 0); 
        if (lastRun > 0) { 
            Date now = new Date(); 
            long difference = (now.getTime() - lastRun); 
            // The difference > 0 check ignores a stored time later than now. For example, a gap of
            // 90000 ms is 90 seconds, which is within 150, so the splash screen and introduction
            // are skipped.
            if (difference > 0 &&  
                difference / 1000 <= 150) { 

                this.configGameLifecycleSplashScreenDoDisplayOverrideSuppress = true; 
                this.configGameLifecycleIntroductionDoDisplayOverrideSuppress = true; 
            } 
        } 
 
        // Was a dialog just displayed? 
        if (this.dialogType != 0) { 
            this.configGameLifecycleSplashScreenDoDisplayOverrideSuppress = true;
            this.configGameLifecycleIntroductionDoDisplayOverrideSuppress = true;
        } 

        // No texture is recorded as bound until a bind happens.
        this.currentBoundTexture = -1;

        this.mainMenu = null;

        // Game specific initialization here...
        this.initialize();

        // Was a dialog just displayed?
        if (this.dialogType != 0) {
            DialogDelegate dd = new DialogDelegate(this);
            dd.onClickedButtonAtIndex(this.dialogType, this.dialogButton);
            this.dialogType = 0;
        }

    }

    // Application name and version used by initialize().

    private static String _APP_NAME;

    /**
     * Call this before setup() or gameReset(), because initialize() reads the name as the game
     * namespace.
     */
    public static void set_APP_NAME(String name) {
        _APP_NAME = name;
    }

    public static void set_APP_VERSION(int version) {
        _APP_VERSION = version;
    }

    private void initialize() {
        String namespace = _APP_NAME;
        int version = _APP_VERSION;
        boolean isGameMenu = false;
        boolean isInAppPurchases = false;

        // The launched game name is recorded before the namespace-specific initialize(namespace,
        // version, isGameMenu) runs.
        this.configLaunchedGameName = namespace;
        this.initialize(namespace, version, isGameMenu);

        if (isGameMenu == true) {

            // Create and reset the game menu.
            this.setGameLifecycle(-2);

            this.gameMenu = createGameMenu();
            this.gameMenu.reset();
        }

        if (isInAppPurchases == true) {
            this.configInAppPurchasesSupported = true;
        }
    }

    private Context mContext;
}
