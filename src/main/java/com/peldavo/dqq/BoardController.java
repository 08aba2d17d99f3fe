package com.peldavo.dqq;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLUtils;
import android.view.Display;
import android.view.WindowManager;
import com.heyzap.sdk.HeyzapLib;
import com.peldavo.dqq.util.QArray2D;
import com.peldavo.dqq.util.QArray;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QCoordXYZ;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the board and game configuration, the entity collections and zone grid, and the rendering,
 * menu and level state. Implements MenuDelegate.
 */
public class BoardController implements MenuDelegate{

	/**
	 * Being static, this one slot is shared by every BoardController in the process. It stays null
	 * until something assigns it.
	 */
	private static BoardController instance = null;
	// Application name and version used by initialize().
	private static String _APP_NAME = null;
	private static int _APP_VERSION = 0;
	private static final float PIXEL_FACTOR = 0.00000f;
	
	//lookup tables indexed by whole degrees
	//ellipse
	public static float[] COS_TABLE = new float[360];
	/**
	 * Both tables have 360 slots, so valid indices are 0 to 359. An angle of 360 or more, or a
	 * negative angle, must be wrapped into that range first, or the lookup throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static float[] SIN_TABLE = new float[360];
	//**********************************************************
	
	public static QColorRGB colorBlackRGB;
	public static QColorRGB colorGrayRGB;
	public static QColorRGB colorGrayLightRGB;
	/* ---- system color configuration ---- */
	public static QColorRGB colorGrayDarkRGB;
	public static QColorRGB colorGrayDarkestRGB;
	/**
	 * This is static and shared by every instance, and reset() reads it to rebuild the message
	 * colors, so it must be set before the first reset().
	 */
	// Colors
	public static QColorRGB colorWhiteRGB;
	public static QColorRGB colorRedRGB;
	public static QColorRGB colorGreenRGB;

	public static QColorRGB colorGreenDarkRGB;
	public static QColorRGB colorBlueRGB;
	public static QColorRGB colorBlueLightRGB;
	/**
         * Static, so one value is shared by every instance. The code here only reads it, as the
         * color of the bonus high score message, and like any static reference it is null until
         * assigned.
         */
	public static QColorRGB colorYellowRGB;
	public static QColorRGB colorPurpleRGB;
	public static QColorRGB colorGoldRGB;

	/**
	 * Static, so these buffers are shared by all instances. They are null until allocated, so any
	 * use must come after allocation.
	 */
	private static ByteBuffer vertexByteBuffer = null;
	//vertex data
	private static FloatBuffer vertexFloatBuffer = null;
	private static ByteBuffer textureByteBuffer = null;
	private static FloatBuffer textureFloatBuffer = null;

	//ellipse data
	private static float[] ellipseVertices = null;
	/**
	 * The ellipse vertex array and its buffers stay null until built, so drawing an ellipse must
	 * come after they are set.
	 */
	private static ByteBuffer ellipseByteBuffer = null;
	private static FloatBuffer ellipseFloatBuffer = null;

	/**
	 * Every config field starts at 0, false or null. Any reader that runs before the configuration
	 * is applied sees these defaults, so String, QPoint, QRect and QColorRGB fields must be
	 * checked for null.
	 */
	/* -- Board Configuration -- */
	public int configBoardWidth = 0;
	public int configBoardHeight = 0;
	public int configBoardOffsetX = 0;
	public int configBoardOffsetY = 0;
	/* -- Board Zone Configuration -- */
	public int configBoardZoneDimensionWidth = 0;
	public int configBoardZoneDimensionHeight = 0;
	public int configBoardImpactAreaWidth = 0;
	public int configBoardImpactAreaHeight = 0;

	public int configEntityAmountUsed = 0;

	//game splash and intro lifecycle
	public boolean configGameLifecycleSplashScreenDoDisplayOverrideSuppress = false;
	public boolean configGameLifecycleSplashScreenDoDisplay = false;
	public int configGameLifecycleSplashScreenDelay = 0;
	// --- Declarations ---
	public boolean configGameLifecycleIntroductionDoDisplayOverrideSuppress = false;
	public boolean configGameLifecycleIntroductionDoDisplay = false;
	public int configGameLifecycleIntroductionDelay = 0;

	public boolean configGameLevelModeBonusOn = false;
	public String configGameLevelModeBonusPrefix = null;
	public int configGameLevelModeBonusStart = 0;
	public int configGameLevelModeBonusFull = 0;
	public int configGameLevelModeBonusLite = 0;

	public String configGameLevelModeFunPrefix = null;
	public int configGameLevelModeFun = 0;

	public String configGameLevelModeLitePrefix = null;
	public int configGameLevelModeLiteStart = 0;
	public int configGameLevelModeLiteEnd = 0;

	public String configGameLevelModeFullPrefix = null;
	public int configGameLevelModeFullStart = 0;
	public int configGameLevelModeFullEnd = 0;

	public String configGameLevelModeDemoPrefix = null;
	public int configGameLevelModeDemoStart = 0;
	public int configGameLevelModeDemoEnd = 0;

	public float configGameUseAccelerometer = 0;
	public int configGameOpenGLTextures = 0;
	public int configGameHeaderSize = 0;
	public int configGameLevelMaxTime = 0;
	/* ---- constant configuration ---- */
	/* -- General Game Configuration -- */
	/* config */
	public String configGameNamespace = null;
	public boolean configHideGamePreviews = false;
	public boolean configInAppPurchasesSupported = false;
	public String configLaunchedGameName = null;
	public int configLaunchedGameVersion = 0;
	public boolean configLaunchedInBundle = false;
	public boolean configCanUpgradeInApp = false;

	public int configGamePromptToRateDaysInstalled = 0;
	public int configGamePromptToRateHighScore = 0;

	public int configGamePromptToRateLiteDaysInstalled = 0;
	public int configGamePromptToRateLiteHighScore = 0;

	public boolean configForceUpgradeURL = false;
	public String configGameVersionGameSavedFile  = null;
	public String configGameVersionGameInterruptedFile  = null;
	public String configGameVersionGameHighScoreSavedFile  = null;
	public String configGameApplicationDisplayName = null;
	public String configGameApplicationDisplayNameLite = null;
	public String configGameApplicationFacebookAPIKey = null;

	public boolean configGameUseFreeAngles = false;
	public float configGameUseFreeAnglesIncrementFactor = 0;
	public String configClassTouchActionHandler = null;
	/* -- Game Classes Configuration -- */
	public String configClassGameActionHandler = null;
	public String configClassEntityFactoryCreate = null;
	public String configClassEntityCreatorFactoryCreate = null;

	public int configGameLifecycleBetweenLevelDelay = 0;
	public int configGameLifecycleBetweenLevelEntityDestroyDefaultDirection = 0;

	public int configGameLifecycleEndDelay = 0;

	public boolean configGameApplicationHeyZapEnabled = false;

	/* -- Screen Configuration -- */
	public int configScreenWidth = 0;
	public int configScreenHeight = 0;
	public int configGameEntitiesMax = 0;//max amount of entities
	public int configGameEntitiesRecheckMax = 0;
	//gameSettings
	public float configGameRenderFrequencyPerSecActive = 0;
	public float configGameRenderFrequencyPerSecInActive = 0;
	public float configGameRenderFrequencyPerSecActiveInSec = 0;
	public float configGameRenderFrequencyPerSecActiveInUse = 0;
	public int configGameOrientation = 0;

	public int configGameLifecycleDemoLevelLengthInSeconds = 0;

	public String configGameURLLite = null;
	public String configGameURLRateLite = null;
	public String configGameURLRate = null;
	public String configGameURLBuy = null;
	public String configGameURL = null;
	public String configGameURLInfo = null;
	public String configGameURLMore = null;
	public String configGameURLHome = null;
	public String configGameURLIcon = null;
	public String configGameURLIconLite = null;
	public int configGameScoreMax = 0;
	public int configGameScoreHasNotChangedDelay = 0;
	public int configGameScoreIncreaseConsecutiveThreshold = 0;
	public int configGameScoreIncreaseConsecutiveThresholdDecreaseDelay = 0;
	public int configGameScoreIncreaseConsecutiveThresholdCountMax = 0;
	public int configGameScoreIncreaseConsecutiveThresholdCountReset= 0;
	public int configGameScoreIncreaseBonusThreshold = 0;

	public int configGameLivesStart = 0;
	public int configGameLivesMax = 0;
	public int configGameMainEntityType = 0;

	public int configGameLifecycleWonDelay = 0;

	public int configBoardFroozenEntityStartBlinkDelay = 0;
	public int configBoardFroozenEntityBlinkDelay = 0;
	public int configBoardFroozenEntityDelayMax = 0;
	public int configBoardEntityCreatorsFroozenDelay = 0;
	public int configBoardEntityTimeToLiveRenderDelay = 0;

	//points
	public int configDisplayPointsFadeDelay = 0;
	public float configDisplayPointsAlphaMin= 0;
	public int configDisplayPointsExpandRate = 0;
	public int configDisplayPointsTimeToLive = 0;
	public int configDisplayPointsTextureCoordX = 0;
	public int configDisplayPointsTextureCoordY = 0;

	//message
	public boolean configDisplayMessageFades = false;
	public QPoint configDisplayMessageTextLocationKidsMode = null;
	public String configDisplayMessageTextStringKidsMode = null;
	public QPoint configDisplayMessageTextLocationLevel = null;
	public String configDisplayMessageTextStringLevel = null;
	public QPoint configDisplayMessageTextLocationTime = null;
	public String configDisplayMessageTextStringTime = null;
	public QPoint configDisplayMessageTextLocationScore = null;
	/* -- Display Message Text -- */
	public String configDisplayMessageTextStringScore = null;
	public QPoint configDisplayMessageTextLocationHighScore = null;
	public String configDisplayMessageTextStringHighScore = null;
	public QPoint configDisplayMessageTextLocationLives = null;
	public String configDisplayMessageTextStringLives = null;
	public QPoint configDisplayMessageTextLocationMessageLarge = null;
	public QPoint configDisplayMessageTextLocationMessageSmall = null;
	public QPoint configDisplayMessageTextLocationLevelBonus = null;
	public String configDisplayMessageTextStringLeft = null;
	public int configDisplayMessageLengthDefaultDelay = 0;

	public QRect configDisplaySplashScreenImage = null;
	public QRect configDisplaySplashScreenTextureCoord = null;
	public QRect configDisplayIntroductionImage = null;
	public QRect configDisplayIntroductionTextureCoord = null;
	public QRect configDisplayGameMenuButtonImage = null;
	public QRect configDisplayGameMenuButtonTextureCoord = null;
	public QRect configDisplayGameMenuItemsImage = null;
	public QRect configDisplayGameMenuItemsTextureCoord = null;

	/* -- Display Fonts -- */
	public QRect configDisplayFontLargeTextureCoord = null;
	public QRect configDisplayFontLargeTextureCoordHD = null;
	public QRect configDisplayFontSmallTextureCoord = null;
	public QRect configDisplayFontSmallTextureCoordHD = null;

	/* -- Display Configuration -- */
	public QRect configDisplayBackgroundTextureCoord = null;
	public QColorRGB configDisplaySplashScreenBackgroundColor = null;
	//displaySettings
	public QColorRGB configDisplayDefaultBackgroundColor = null;
	public QColorRGB configDisplayDefaultBackgroundColorHD = null;
	/** Menu **/
	public QRect configDisplayMenuDemoGamesOpenedImage = null;
	public QRect configDisplayMenuDemoGamesClosedImage = null;
	public QRect configDisplayMenuDemoGamesOpenedTextureCoord = null;
	public QRect configDisplayMenuDemoGamesClosedTextureCoord = null;
	public QRect configDisplayMenuDemoGamesSlotsImage = null;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord1 = null;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord2 = null;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord3 = null;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord4 = null;

	public String configDisplayMenuDemoGamesSlotsGameName1 = null;
	public String configDisplayMenuDemoGamesSlotsGameName2 = null;
	public String configDisplayMenuDemoGamesSlotsGameName3 = null;
	public String configDisplayMenuDemoGamesSlotsGameName4 = null;

	public QRect configGameApplicationHeyZapTextureCoord = null;
	public QRect configGameApplicationHeyZapImage = null;

	public QRect configDisplayCountDownTextureCoord = null;
	public QRect configDisplayCountDownImage = null;
	private int gameLevelCountDownNumber = 0;
	public int configDisplayCountDownLevelStartDelay =0;
	public int configDisplayCountDownLevelStartTimeToLive =0;
	public int configDisplayCountDownLevelStartExpandRate  =0;
	public float configDisplayCountDownLevelStartAlphaMin =0;
	public int configDisplayCountDownLevelEndDelay =0;
	public int configDisplayCountDownLevelEndTimeToLive =0;
	public int configDisplayCountDownLevelEndExpandRate  =0;
	public float configDisplayCountDownLevelEndAlphaMin =0;

	public QRect configDisplayMenuButtonImage = null;
	public QRect configDisplayMenuButtonTextureCoord = null;
	public QRect configDisplayMenuItemsImage = null;
	public QRect configDisplayMenuItemsTextureCoord = null;

	public QRect  configDisplayHeaderTextureCoord = null;
	public QRect  configDisplayHeaderMenuButtonTextureCoord = null;
	public QRect configDisplayHeaderExtraAreaBannerTextureCoord = null;

	public QRect configDisplayHeaderMenuButtonImage = null;
	public QRect configDisplayHeaderImageBuffer = null;

	public QRect configDisplayMenuSettingsHeaderImage = null;
	public QRect configDisplayMenuSettingsHeaderTextureCoord = null;
	public QRect configDisplayMenuSettingsButtonTextureCoord = null;

	public boolean configDisplayHeaderFirst = false;

	public float configDisplayGameMenuDarkenAlpha = 0;
	public float configDisplayMenuAlphaFadeRate = 0;
	public float configDisplayMenuAlphaFadeMin = 0;
	public float configDisplayMenuSettingsAlphaFadeMin = 0;
	public float configDisplayGameMenuAlphaFadeRate = 0;
	public float configDisplayGameMenuAlphaFadeMin = 0;
	public float configDisplayGameMenuButtonSelectedEnlargeFactor;
	public float configDisplayMenuButtonSelectedEnlargeFactor;
	public float configDisplayMenuDarkenAlpha = 0;
	public boolean configDisplayMenuDemoGamesAvailable = false;

	public int configDisplayScreenFlashDelay = 0;

	// Config
	/**
         * configLoader receives non-bonus high scores and mContext opens the bonus preferences.
         * Each must be non-null before checkAndSaveHighScore runs in the mode that uses it.
         */
	private ConfigLoader configLoader = null;

	private EntityMoveResults entityMoveResults = null;

	public Map<String, Object> gameLevelEntityData;

	private boolean restartingSessionSoDoNotPlaySound = false;
	private boolean gameLevelIsUsingClearLevelAfterLoseLife = false;
	/**
	 * This map and the lists and maps below are created at construction. They start empty but are
	 * never null at that point.
	 */
	public Map<String, String> configStringMappedToReplacement = new HashMap<String, String>();

	public List<TextureDef> configGameOpenGLTextureDefs = new ArrayList<TextureDef>();

	//game menu
	public List<GameMenuDef> configGameMenuDefs0 = new ArrayList<GameMenuDef>();
	public List<GameMenuDef> configGameMenuDefs1 = new ArrayList<GameMenuDef>();
	public Map<String, Integer> configEntityNameMappedToEntityType = new HashMap<String, Integer>();
	private SoundMapper soundMapper = new SoundMapper();

	//display rotation cache variables
	public float screenSizeWidth = 0;
	public float screenSizeHeight = 0;
	public float cachedScaleFactor = 0;
	public float cachedShiftX = 0;
	public float cachedShiftY = 0;

	private int zoneWidth = 0;
	private int zoneHeight = 0;

	/*
	 * entities
	 */
	private int[] entityDefMax = new int[100];
	/**
	 * Both this array and entityDefMax above it have 100 slots, so any index used with them must
	 * stay within 0 to 99.
	 */
	private int[] entityDefMaxCache = new int[100];
	private QPoint entityLiveWinCount = QPoint.take(0, 0);
	private ArrayList<ArrayList<Entity>> entitiesInteractive = new ArrayList<ArrayList<Entity>>();
	/**
	 * Both queues start empty and are held apart from entitiesInteractive.
	 */
	private List<Entity> entitiesInteractiveAddQueue = new ArrayList<Entity>();
	private List<Entity> entitiesInteractiveRemoveQueue = new ArrayList<Entity>();
	/**
	 * The 40 by 40 size is fixed here. It does not follow configBoardZoneDimensionWidth or
	 * configBoardZoneDimensionHeight.
	 */
	/**
	 * This is a fixed 40 by 40 grid of per-zone entity maps, indexed by zone column and row. A
	 * rectangle's coordinates divided by zoneWidth and zoneHeight give its cell.
	 */
	private QArray2D<Map<Object, Entity>> entitiesInteractiveFullZones = new QArray2D<Map<Object, Entity>>(40, 40, false);
	//temporary collections
	private Map<Object, Entity> alreadyImpactedByEntity = new HashMap<Object, Entity>(4, 1);
	/**
	 * This map, the one above it and the one below are built with load factor 1, so a table fills
	 * completely before it grows. With capacity 4 the table holds 4 slots and resizes only when a
	 * fifth entry is added. With capacity 2 it resizes on the third entry.
	 */
	private Map<Object, Entity> alreadyImpactedByRect = new HashMap<Object, Entity>(4, 1);
	/**
   * Load factor 1 grows the map only once it is full.
   */
	private Map<Object, Entity> alreadyFoundInZones = new HashMap<Object, Entity>(2, 1);
	private List<EntityActionHandler> entityActionAddQueue = new ArrayList<EntityActionHandler>();
	private QArray<ArrayList<EntityActionHandler>> entityActions = new QArray<ArrayList<EntityActionHandler>>(100, false);
	private EntityFactory entityFactory = null;
	private Entity entityMain = null;

	//results of the enumerations over entity zones
	private boolean enumUsingBlockResults_invokeCollisionsWithEntityZone = false;
	/**
	 * These results are held in fields rather than locals. A flag must be read before any later
	 * enumeration that writes the same flag runs, or the earlier result is lost.
	 */
	private boolean enumUsingBlockResults_invokeEntitiesWithEntityZone = false;
	private boolean enumUsingBlockResults_isCollisionWithLocation = false;
	private boolean enumUsingBlockResults_isCollisionWithLocation2 = false;
	private boolean enumUsingBlockResults_isCollisionWithLocation3 = false;
	private boolean enumUsingBlockResults_isCollisionWithLocation4 = false;

	/*
	 * entity creation
	 */
	private Map<String, EntityCreator> entityCreators = new HashMap<String, EntityCreator>();
	// Rendering
	private List<EntityCreator> entityCreatorsArray = new ArrayList<EntityCreator>();
	private EntityCreatorFactory entityCreatorFactory = null;
	/**
	 * This array has 100 slots, indices 0 to 99, the same size as the entity definition arrays
	 * above.
	 */
	/**
	 * Powerup indexes run from 0 to 99.
	 */
	private float powerupDefChance[] = new float[100];
	private int gameEntityCreatorFreezeCount = 0;

	/*
	 * main objects
	 */
	private Entity entityToTrack = null;
	// class holder
	//game variables
	private GameActionHandler gameActionHandler = null;
	private TouchActionHandler touchActionHandler = null;
	private SoundManager soundManager = null;
	private FontRenderer fontRendererLarge = null;
	//font
	private FontRenderer fontRendererSmall = null;

	/*
	 * rendering
	 */
	// GL library
	//gl state
	private GL10 gl = null;
	/**
	 * In OpenGL, 0 names the default texture. Starting here means no texture created by this class
	 * is recorded as bound.
	 */
	private int currentBoundTexture = 0;
	/**
		 * Reused every frame to hold the shake offset instead of taking a new coordinate.
		 */
	private QCoordXYZ identityTransformMatrix = QCoordXYZ.take(0, 0, 0);
	/**
	 * This array and the next two are all sized 9, so any index used with them must stay within 0
	 * to 8.
	 */
	/**
	 * Texture ids and configured types are both indexes from 0 to 8.
	 */
	private int[] texture = new int[9];
	private int[] textureIdMappedToDimension = new int[9];
	private int[] textureIdMappedToType = new int[9];
	/**
	 * Eight floats hold four two-dimensional corners.
	 */
	private float[] imageStrippedRect = new float[8];
	private int[] backgroundRect = new int[4];
	private int[] headerBackgroundRect = new int[4];
	private QRect backgroundRectCached = QRect.take(0, 0, 0, 0);
	private QRect headerBackgroundRectCached = QRect.take(0, 0, 0, 0);
	private QRect headerBackgroundExtraAreaRectCached = QRect.take(0, 0, 0, 0);
	/**
	 * Eight floats hold four (x, y) pairs, one pair for each corner of a quad. The same layout
	 * applies to displayIntroductionTextureCoordinates below.
	 */
	private float[] displayHeaderMenuButtonOnTextureCoord = new float[8];
	private float[] displayIntroductionTextureCoordinates = new float[8];
	/**
	 * These demo game, settings and HeyZap arrays stay null until built, so any use must come
	 * after they are filled.
	 */
	private float[][] displayMenuDemoGamesTextureCoord = null;
	// Menu
	private QRect[] displayMenuDemoGamesImage = null;
	private float[][] displayMenuDemoGamesSlotsTextureCoord = null;
	private QRect[] displayMenuDemoGamesSlotsImage = null;
	private QRect[] displayMenuDemoGameSlotsTouchBoundingRect = null;
	private float[] displayMenuSettingsTextureCoord = null;
	private QRect displayMenuSettingsHeaderImage = null;
	private float[] displayHeyZapButtonTextureCoord = null;

	private int playCount = 0;
	private int dialogType = 0;
	private int dialogButton = 0;

	private int gameLevelTotal = 0;
	private int gameLevelCurrent = 0;
	private int gameLevelPowerup = 0;
	private int gameLevelScoreGoal = 0;
	private boolean gameLevelIsCountDownToEnd = false;
	private boolean gameLevelIsOverBecauseNoEntitiesLeftToWin = false;
	private boolean gameLevelIsOverBecauseNoEntitiesLeftToLive = false;
	private boolean gameLevelIsCountDownToStart = false;
	private boolean gameLevelIsOverBecauseNoLivesLeft = false;
	private boolean gameLevelIsUsingEntitiesToLive = false;
	/**
         * Each end reason is a separate flag, and no setter here clears the others, so several can
         * be true at once. Any reset has to clear each one.
         */
	private boolean gameLevelIsOverBecauseTimeUp = false;
	/**
         * Set independently of gameLevelIsOver and of the reason flags; nothing here keeps them in
         * step.
         */
	private boolean gameLevelIsOverWonOrFailed = false;
	private boolean gameLevelIsOverBecauseForced = false;
	// level is over
	private boolean gameLevelIsOver = false;
	private boolean gameLevelIsUsingEntitiesToWin = false;
	private boolean gameLevelIsUsingCountDownToEnd = false;
	private boolean gameLevelIsUsingCountDownToStart = false;
	private int gameLevelTimeGoal = 0;
	private int gameLevelTimeGoalWarning = 0;
	private int gameLevelPowerupCountDelay = 0;
	private boolean gameLevelTimeGoalCountDown = false;
	// game state
	/**
         * A float, while gameLevelTimeGoal and gameLevelTimeGoalWarning are ints, so comparisons
         * between them mix float and int.
         */
	private float gameLevelTimeCurrent = 0;
	private int gameLevelLifecycle = 0;
	private int gameLevelLifecycleDelay = 0;
	private boolean playSoundOverridePerformanceFix = false;

	private boolean gameSoundOn = false;
	private int gameVersion = 0;
	private int gameMode = 0;
	private boolean gameModeIsMenu = false;
	private int gameLives = 0;
	// USER modifiable saves config
	private int gameSaves = 0;
	private int gameScore = 0;
	/**
         * Used only for non-bonus, non-fun, non-demo modes. checkAndSaveHighScore raises it only
         * when the score is strictly greater; setGameScoreHigh can set any value. Bonus scores
         * never touch it.
         */
	private int gameScoreHigh = 0;
	private int gameScoreLevel = 0;

	private Menu gameMenu = null;
	private boolean gameMenuMainOrOther = true;

	// Game state
	private int gameLifecycle = GAME_LIFECYCLE.GAME_LIFECYCLE_NONE;
	private int gameLifecycleDelay = 0;

	private int gameScoreLastThreshold = 0;
	private int gameScoreLastThresholdCount = 0;
	private int gameScoreNextBonusThresholdCount = 0;
	private int gameScoreLastThresholdCountDecreaseDelay = 0;
	private int gameScoreHasNotChangedDelayCount = 0;

	private int gameScreenShake = 0;
	private int gameScreenFlashColorDelay = 0;
	private QColorRGB gameScreenFlashColor = null;


	private boolean messageTextToRenderTopForced = false;
	private boolean messageTextToRenderBottomForced = false;
	private String messageTextToRenderTop = null;
	private String messageTextToRenderBottom = null;
	private int messageTextToRenderLengthTop = 0;
	private int messageTextToRenderLengthBottom = 0;
	private QColorRGB messageTextToRenderColorTop = null;
	private QColorRGB messageTextToRenderColorBottom = null;

	private long actualDrawRefreshTimeElapsed = 0;

	// menu instances
	private Menu mainMenu = null;
	private Menu socializeMenu = null;
	private Menu settingsMenu = null;
	private boolean menuDemoGamesOpen = false;
	/**
	 * This multiplies image colors while the menu is shown.
	 */
	private float menuBoardAlpha = 0;
	private int menuDemoGamesSlotTouched = 0;
	private int entityPassChecksCount = 0;
	private int entityPassChecksCountMax = 0;

	private float lastInUse = 0;

	private static final int PLAY_SOUND_PERF_FIX_TOTAL_ENTITIES = 75;
	/**
	 * Written as 20f / 1000 so the division is done in float and gives 0.02f (20 ms in seconds).
	 * The integer form 20 / 1000 would give 0. The next constant works the same way, giving 40f /
	 * 1000 = 0.04f.
	 */
	private static final float PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT = 20f / 1000;
	private static final float PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT_2 = 40f / 1000;
	private static final int PLAY_SOUND_ANYWAY_COUNT = 2;
	// sound related
	private float playSoundLastGameTime = 0;
	private int revertBackCount = 0;

	private float DELAY_DELTA             = 0;
	private int DELAY_RESET             = 0;

	//cached score values and their display strings
	private int gameScoreCache = 0;
	private String gameScoreCacheString = null;
	private int gameScoreLeftCache = 0;
	private String gameScoreLeftCacheString = null;
	private int gameScoreHighCache = 0;
	private String gameScoreHighCacheString = null;

	private QColorRGB cToApply = null;
	// Context
	private Context mContext = null;

	/**
	 * This is a non-static inner class, so every instance is tied to an enclosing BoardController
	 * and can only be created through one. Both counts start at 0.
	 */
	/**
	 * These are the counts returned by moveEntitiesWithDoRender; a count of zero or below ends the
	 * level when that rule is in use.
	 */
	/**
         * Two counters carried together; both start at 0. The class is not static, so an instance
         * needs an enclosing BoardController.
         */
	class EntityMoveResults{
		public int entitiesToWin = 0;
		public int entitiesToLive = 0;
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
        // The byte order must be set before asFloatBuffer(), because the float view takes the byte
        // order its buffer has when the view is created. The 32 bytes hold 8 floats.
        vertexByteBuffer.order(ByteOrder.nativeOrder());
        vertexFloatBuffer = vertexByteBuffer.asFloatBuffer();

        textureByteBuffer = ByteBuffer.allocateDirect(32);
        textureByteBuffer.order(ByteOrder.nativeOrder());
        textureFloatBuffer = textureByteBuffer.asFloatBuffer();

        // 720 floats make 360 x,y pairs, one per degree. The direct buffer needs 4 bytes per
        // float, so it is 2880 bytes.
        ellipseVertices = new float[720];
        ellipseByteBuffer = ByteBuffer.allocateDirect(ellipseVertices.length * 4);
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
            
            case GAME_LIFECYCLE.GAME_LIFECYCLE_SPLASH: {
                this.gameLifecycleDelay = configGameLifecycleSplashScreenDelay;
                break;
            }

            case GAME_LIFECYCLE.GAME_LIFECYCLE_INTRO: {
                this.gameLifecycleDelay = configGameLifecycleIntroductionDelay;
                break;
            }

            case GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL: {
                this.gameLifecycleDelay = -1;
                this.displayHint();
                break;
            }

            case GAME_LIFECYCLE.GAME_LIFECYCLE_END: {
                this.gameLifecycleDelay = this.configGameLifecycleEndDelay;
                break;
            }

            case GAME_LIFECYCLE.GAME_LIFECYCLE_WON: {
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

    public void setGameLevelLifecycle(int _gameLevelLifecycle)  {

        this.gameLevelLifecycle = _gameLevelLifecycle;

        switch (gameLevelLifecycle) {
            
            case GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_START: {
                this.gameLevelLifecycleDelay = configDisplayCountDownLevelStartDelay;
                break;
            }

            case GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING: {
                this.gameLevelLifecycleDelay = -1;
                break;
            }

            case GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END: {
                this.gameLevelLifecycleDelay = configDisplayCountDownLevelEndDelay;
                break;
            }

            case GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS: {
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
            this.gameActionHandler.handleChangeLevelLifecycleState(_gameLevelLifecycle);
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
        
        if (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL) {
                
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
        this.setGameMode(GAME_MODE.GAME_MODE_NORMAL);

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
        this.setGameMode(GAME_MODE.GAME_MODE_NORMAL);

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
        this.setGameMode(GAME_MODE.GAME_MODE_BONUS);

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
            this.setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU);

            this.gameMenu = createGameMenu();
            this.gameMenu.reset();
        }

        if (isInAppPurchases == true) {
            this.configInAppPurchasesSupported = true;
        }
    }
	
	/**
	 * Sets the controller up for one game namespace. Order matters: configuration is loaded first,
	 * then render rate, scale and shift are derived from it, then textures. Everything after
	 * loadTextures runs only when isGameMenu is false.
	 */
	private void initialize(String namespace, int version, boolean isGameMenu) {
		reset();
		
		soundManager.init(mContext);
		
		this.configGameNamespace = namespace;
		this.setGameVersion(version);
		this.setGameMode(GAME_MODE.GAME_MODE_DEMO);
	
		configLoader = new ConfigLoader(this, entityFactory, entityCreatorFactory, mContext, configGameNamespace);
		configLoader.loadGameConfiguration();
		
		// The loaded value is turned into its reciprocal times 1000, e.g. 40 becomes 25 and InSec
		// becomes 0.025. Running this twice restores the loaded value, so it must run exactly once
		// per load. A loaded 0 gives Infinity, not an exception.
		this.configGameRenderFrequencyPerSecActive = 1f / (this.configGameRenderFrequencyPerSecActive / 1000f); 
		this.configGameRenderFrequencyPerSecActiveInUse = this.configGameRenderFrequencyPerSecActive;
		this.configGameRenderFrequencyPerSecActiveInSec = this.configGameRenderFrequencyPerSecActive / 1000f;
		
		// Uniform scale from the smaller of the two axis ratios, so the whole logical screen fits.
		// screenSizeWidth/Height must be set before this, or the scale is 0.
		this.cachedScaleFactor 
			= ((this.screenSizeWidth / (float) this.configScreenWidth) < (this.screenSizeHeight / (float) this.configScreenHeight))
			? (this.screenSizeWidth / (float) this.configScreenWidth)
			: (this.screenSizeHeight / (float) this.configScreenHeight);

		// Centres the scaled width. For a 1440x1920 screen and a 320x480 config, the scale is
		// min(4.5, 4) = 4 and the shift is (1440 - 1280) / 2 = 80.
		this.cachedShiftX = (this.screenSizeWidth - (this.configScreenWidth * this.cachedScaleFactor)) / 2;
		
		loadTextures();
		
		if (! isGameMenu) {
			if (this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT) {
				// Only one axis is set to -1, chosen by orientation. The other keeps its loaded
				// value.
				this.configDisplayMessageTextLocationMessageLarge.x = -1f;
			} else {
				this.configDisplayMessageTextLocationMessageLarge.y = -1f;				
			}
			
			// Version 0 opens the demo menu only if configuration marks it available.
			if (this.gameVersion == 0) {
				this.menuDemoGamesOpen = this.configDisplayMenuDemoGamesAvailable;
			}
			
			{
				// Paired by position with the image indices, so both lists must have the same
				// length. The item count passed to Menu is taken from this list.
				List<Integer> itemIndicesList = Arrays.asList(20, 21, 22, 23, 24, 25, 26); 
				List<Integer> itemButtonImageIndices = Arrays.asList(6, 5, 4, 3, 2, 1, 0); 
				
				// The vertical offset depends on the opened demo image height, so it needs
				// configuration already loaded.
				socializeMenu = new Menu(this, this, 0, (int) (this.configDisplayMenuDemoGamesOpenedImage.height / 2f), 0, QRect.take(0, 0, 288, 60), itemButtonImageIndices, 240, 50, QRect.take(290, 0, 40, 40), 22, 22, 0.975f, 1.6f, itemIndicesList.size(), itemIndicesList, 8, 1.20f, QColorRGB.take(colorGrayDarkRGB), 0.85f, 0f, 0.99f);
			}
			
			{
				// Ids and image indices are paired by position. Reordering one list changes which
				// image each button shows.
				List<Integer> gameOptionsMenuButtonIds = Arrays.asList(30, 31, 32, 34, 33, 35);
				List<Integer> gameOptionsMenuButtonImageIndices = Arrays.asList(5, 4, 3, 2, 1, 0);
				settingsMenu = new Menu(this, this, 0, 0, 7, configDisplayMenuSettingsButtonTextureCoord, gameOptionsMenuButtonImageIndices, 186, 42, configDisplayMenuItemsTextureCoord, (int) configDisplayMenuItemsImage.width, (int) configDisplayMenuItemsImage.height, 1f, 1f, gameOptionsMenuButtonIds.size(), gameOptionsMenuButtonIds, 0, this.configDisplayMenuButtonSelectedEnlargeFactor, QColorRGB.take(colorGrayDarkRGB), configDisplayMenuDarkenAlpha, 0f, 0f);
			}
			
			{
				Resources res = mContext.getResources();
				
				// A namespace not listed here leaves these message strings unchanged. A null
				// namespace throws here.
				if (configGameNamespace.equals("Blaster")) {
					this.configDisplayMessageTextStringHighScore = res.getText(R.string.Blaster_configDisplayMessageTextStringHighScore).toString();
					this.configDisplayMessageTextStringScore = res.getText(R.string.Blaster_configDisplayMessageTextStringScore).toString();
					this.configDisplayMessageTextStringKidsMode = res.getText(R.string.Blaster_configDisplayMessageTextStringKidsMode).toString();
					this.configDisplayMessageTextStringLives = res.getText(R.string.Blaster_configDisplayMessageTextStringLives).toString();
					this.configDisplayMessageTextStringLevel = res.getText(R.string.Blaster_configDisplayMessageTextStringLevel).toString();
					this.configDisplayMessageTextStringTime = res.getText(R.string.Blaster_configDisplayMessageTextStringTime).toString();
					this.configDisplayMessageTextStringLeft = res.getText(R.string.Blaster_configDisplayMessageTextStringLeft).toString();
				} else if (configGameNamespace.equals("Blaster2")) {
					this.configDisplayMessageTextStringHighScore = res.getText(R.string.Blaster2_configDisplayMessageTextStringHighScore).toString();
					this.configDisplayMessageTextStringScore = res.getText(R.string.Blaster2_configDisplayMessageTextStringScore).toString();
					this.configDisplayMessageTextStringKidsMode = res.getText(R.string.Blaster2_configDisplayMessageTextStringKidsMode).toString();
					this.configDisplayMessageTextStringLives = res.getText(R.string.Blaster2_configDisplayMessageTextStringLives).toString();
					this.configDisplayMessageTextStringLevel = res.getText(R.string.Blaster2_configDisplayMessageTextStringLevel).toString();
					this.configDisplayMessageTextStringTime = res.getText(R.string.Blaster2_configDisplayMessageTextStringTime).toString();
					this.configDisplayMessageTextStringLeft = res.getText(R.string.Blaster2_configDisplayMessageTextStringLeft).toString();
				} else if (configGameNamespace.equals("Blaster3")) {
					this.configDisplayMessageTextStringHighScore = res.getText(R.string.Blaster3_configDisplayMessageTextStringHighScore).toString();
					this.configDisplayMessageTextStringScore = res.getText(R.string.Blaster3_configDisplayMessageTextStringScore).toString();
					this.configDisplayMessageTextStringKidsMode = res.getText(R.string.Blaster3_configDisplayMessageTextStringKidsMode).toString();
					this.configDisplayMessageTextStringLives = res.getText(R.string.Blaster3_configDisplayMessageTextStringLives).toString();
					this.configDisplayMessageTextStringLevel = res.getText(R.string.Blaster3_configDisplayMessageTextStringLevel).toString();
					this.configDisplayMessageTextStringTime = res.getText(R.string.Blaster3_configDisplayMessageTextStringTime).toString();
					this.configDisplayMessageTextStringLeft = res.getText(R.string.Blaster3_configDisplayMessageTextStringLeft).toString();
				} else if (configGameNamespace.equals("ByeBugs")) {
					this.configDisplayMessageTextStringHighScore = res.getText(R.string.ByeBugs_configDisplayMessageTextStringHighScore).toString();
					this.configDisplayMessageTextStringScore = res.getText(R.string.ByeBugs_configDisplayMessageTextStringScore).toString();
					this.configDisplayMessageTextStringKidsMode = res.getText(R.string.ByeBugs_configDisplayMessageTextStringKidsMode).toString();
					this.configDisplayMessageTextStringLives = res.getText(R.string.ByeBugs_configDisplayMessageTextStringLives).toString();
					this.configDisplayMessageTextStringLevel = res.getText(R.string.ByeBugs_configDisplayMessageTextStringLevel).toString();
					this.configDisplayMessageTextStringTime = res.getText(R.string.ByeBugs_configDisplayMessageTextStringTime).toString();
					this.configDisplayMessageTextStringLeft = res.getText(R.string.ByeBugs_configDisplayMessageTextStringLeft).toString();
				} else if (configGameNamespace.equals("BooBugs")) {
					this.configDisplayMessageTextStringHighScore = res.getText(R.string.BooBugs_configDisplayMessageTextStringHighScore).toString();
					this.configDisplayMessageTextStringScore = res.getText(R.string.BooBugs_configDisplayMessageTextStringScore).toString();
					this.configDisplayMessageTextStringKidsMode = res.getText(R.string.BooBugs_configDisplayMessageTextStringKidsMode).toString();
					this.configDisplayMessageTextStringLives = res.getText(R.string.BooBugs_configDisplayMessageTextStringLives).toString();
					this.configDisplayMessageTextStringLevel = res.getText(R.string.BooBugs_configDisplayMessageTextStringLevel).toString();
					this.configDisplayMessageTextStringTime = res.getText(R.string.BooBugs_configDisplayMessageTextStringTime).toString();
					this.configDisplayMessageTextStringLeft = res.getText(R.string.BooBugs_configDisplayMessageTextStringLeft).toString();
				} else if (configGameNamespace.equals("Invaders")) {
					this.configDisplayMessageTextStringHighScore = res.getText(R.string.Invaders_configDisplayMessageTextStringHighScore).toString();
					this.configDisplayMessageTextStringScore = res.getText(R.string.Invaders_configDisplayMessageTextStringScore).toString();
					this.configDisplayMessageTextStringKidsMode = res.getText(R.string.Invaders_configDisplayMessageTextStringKidsMode).toString();
					this.configDisplayMessageTextStringLives = res.getText(R.string.Invaders_configDisplayMessageTextStringLives).toString();
					this.configDisplayMessageTextStringLevel = res.getText(R.string.Invaders_configDisplayMessageTextStringLevel).toString();
					this.configDisplayMessageTextStringTime = res.getText(R.string.Invaders_configDisplayMessageTextStringTime).toString();
					this.configDisplayMessageTextStringLeft = res.getText(R.string.Invaders_configDisplayMessageTextStringLeft).toString();
				}
			}
			
			this.entityFactory.initialize();
			this.entityCreatorFactory.initialize();

			// Integer division, so any remainder is dropped: 330 / 8 gives 41. A zone dimension of
			// 0 throws ArithmeticException.
			this.zoneWidth = this.configBoardWidth / this.configBoardZoneDimensionWidth;
			this.zoneHeight = this.configBoardHeight / this.configBoardZoneDimensionHeight;
			
			this.backgroundRect[0] = 0;
			this.backgroundRect[1] = 0;
			// The background is 0 wide or high when its texture has no width or height. Otherwise
			// the header takes configGameHeaderSize off the height in portrait and off the width
			// in landscape.
			this.backgroundRect[2] = (this.configDisplayBackgroundTextureCoord.width == 0)
				? 0
				: ((this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT)
				? (this.configScreenWidth)
				: (this.configScreenWidth - this.configGameHeaderSize));
			
			this.backgroundRect[3] = (this.configDisplayBackgroundTextureCoord.height == 0)
				? 0
				: ((this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT)
				? (this.configScreenHeight - this.configGameHeaderSize)
				: (this.configScreenHeight));

			// Hands the previous rect back through QRect.release before taking a new one, so
			// repeated calls do not keep old rects.
			if (this.backgroundRectCached != null) QRect.release(this.backgroundRectCached);
			this.backgroundRectCached = QRect.take(this.backgroundRect[0], this.backgroundRect[1], this.backgroundRect[2], this.backgroundRect[3]);
			
			// Header strip at the far end of the height in portrait and of the width in landscape,
			// matching what the background leaves out.
			this.headerBackgroundRect[0] = (this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT)
					? 0
					: (this.configScreenWidth - this.configGameHeaderSize);

			this.headerBackgroundRect[1] = (this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT)
					? (this.configScreenHeight - this.configGameHeaderSize)
					: 0;

			this.headerBackgroundRect[2] = (this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT)
					? (this.configScreenWidth)
					: this.configGameHeaderSize;

			this.headerBackgroundRect[3] = (this.configGameOrientation == Configuration.ORIENTATION_PORTRAIT)
					? this.configGameHeaderSize
					: this.configScreenHeight;

			if (this.headerBackgroundRectCached != null) QRect.release(this.headerBackgroundRectCached);
			this.headerBackgroundRectCached = QRect.take(this.headerBackgroundRect[0], this.headerBackgroundRect[1], this.headerBackgroundRect[2], this.headerBackgroundRect[3]);
				
			// Grows the header rect by the configured buffer. A header (0, 430, 320, 50) with
			// buffer (0, 5, 0, 10) becomes (0, 425, 320, 60).
			this.headerBackgroundRectCached.x -= this.configDisplayHeaderImageBuffer.x;
			this.headerBackgroundRectCached.y -= this.configDisplayHeaderImageBuffer.y;
			this.headerBackgroundRectCached.width += this.configDisplayHeaderImageBuffer.width;
			this.headerBackgroundRectCached.height += this.configDisplayHeaderImageBuffer.height;
			
			boolean configBackgroundExtraAreaBottomOrTop = false;
			
			if (this.headerBackgroundExtraAreaRectCached != null) QRect.release(this.headerBackgroundExtraAreaRectCached);
			// Height left over beyond configScreenHeight, in logical units. For 1080x1920 at
			// 320x480, the scale is 3.375 and 1920 / 3.375 - 480 is about 88.9, so the rect starts
			// at y = 480 with height 88. A leftover of at most 1 gives an empty rect.
			if ((this.screenSizeHeight / this.cachedScaleFactor - (float) this.configScreenHeight) <= 1) {
				this.headerBackgroundExtraAreaRectCached = QRect.take(0, 0, 0, 0);
			} else {
				this.headerBackgroundExtraAreaRectCached = QRect.take(0, this.configScreenHeight, this.configScreenWidth, (int) (this.screenSizeHeight / this.cachedScaleFactor - (float) this.configScreenHeight));
			}
			if (configBackgroundExtraAreaBottomOrTop) {
				this.cachedShiftY = (this.headerBackgroundExtraAreaRectCached.height * this.cachedScaleFactor);
				this.headerBackgroundExtraAreaRectCached.y = 0f;
			}
			
			// The handler is built by reflection, and the class needs a constructor taking
			// (EntityFactory, EntityCreatorFactory, BoardController). Any failure is only printed,
			// and the field keeps its previous value.
			if (this.configClassGameActionHandler != null) {
				try {
					Class<?> myclass = Class.forName(this.configClassGameActionHandler);
					Constructor<?> ctor = myclass.getDeclaredConstructor(EntityFactory.class, EntityCreatorFactory.class, BoardController.class);
					this.gameActionHandler = (GameActionHandler) ctor.newInstance(this.entityFactory, this.entityCreatorFactory, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (this.configClassTouchActionHandler != null) {
				try {
					Class<?> myclass = Class.forName(this.configClassTouchActionHandler);
					Constructor<?> ctor = myclass.getDeclaredConstructor(EntityFactory.class, EntityCreatorFactory.class, BoardController.class);
					this.touchActionHandler = (TouchActionHandler) ctor.newInstance(this.entityFactory, this.entityCreatorFactory, this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			populateTextureCoord(this.displayHeaderMenuButtonOnTextureCoord, getTextureDimensionWithConfiguredType(4), this.configDisplayHeaderMenuButtonTextureCoord);
			populateTextureCoord(this.displayIntroductionTextureCoordinates, getTextureDimensionWithConfiguredType(2), this.configDisplayIntroductionTextureCoord);

			{
				float displayMenuDemoGamesTextureDimension = getTextureDimensionWithConfiguredType(7);
				// Index 0 holds the closed state and index 1 the opened state. These arrays are
				// not allocated here and must already exist.
				populateTextureCoord(this.displayMenuDemoGamesTextureCoord[0], displayMenuDemoGamesTextureDimension, this.configDisplayMenuDemoGamesClosedTextureCoord);
				populateTextureCoord(this.displayMenuDemoGamesTextureCoord[1], displayMenuDemoGamesTextureDimension, this.configDisplayMenuDemoGamesOpenedTextureCoord);
				
				this.displayMenuDemoGamesImage[0] = QRect.take((this.configScreenWidth - this.configDisplayMenuDemoGamesClosedImage.width) / 2f, 0f, this.configDisplayMenuDemoGamesClosedImage.width, this.configDisplayMenuDemoGamesClosedImage.height);
				this.displayMenuDemoGamesImage[1] = QRect.take((this.configScreenWidth - this.configDisplayMenuDemoGamesOpenedImage.width) / 2f, 0f, this.configDisplayMenuDemoGamesOpenedImage.width, this.configDisplayMenuDemoGamesOpenedImage.height);

				// Three slots with four equal gaps inside the opened image. For a 320 screen,
				// width 300 and slot 80: mdg_x = 11 and spacing = 15, so the slots start at 26,
				// 121 and 216.
				int mdg_x = (int) ((this.configScreenWidth - this.configDisplayMenuDemoGamesOpenedImage.width) / 2f + 1);
				int mdg_y = 5;
				int mdg_spacing;
				for (int i = 0; i < 3; i++) {
					populateTextureCoord(this.displayMenuDemoGamesSlotsTextureCoord[i], displayMenuDemoGamesTextureDimension, (i == 0) ? this.configDisplayMenuDemoGamesSlotsTextureCoord1 : ((i == 1) ? this.configDisplayMenuDemoGamesSlotsTextureCoord2 : ((i == 2) ? this.configDisplayMenuDemoGamesSlotsTextureCoord3 : this.configDisplayMenuDemoGamesSlotsTextureCoord4)));
					mdg_spacing = (int) ((this.configDisplayMenuDemoGamesOpenedImage.width - this.configDisplayMenuDemoGamesSlotsImage.width * 3f) / 4);
					this.displayMenuDemoGamesSlotsImage[i] = QRect.take(mdg_x + mdg_spacing + (mdg_spacing + this.configDisplayMenuDemoGamesSlotsImage.width) * i, mdg_y, this.configDisplayMenuDemoGamesSlotsImage.width, this.configDisplayMenuDemoGamesSlotsImage.height);
				}
				
				int touchx = mdg_x;
				// Touch areas split the opened image width into thirds, independent of the slot
				// spacing above. Here the width and height fields hold the far edges, not sizes.
				// With touchx 11 and slotArea 100, the first rect is x = 11, width = 111. These
				// three rects must already exist.
				int slotArea = (int) (this.configDisplayMenuDemoGamesOpenedImage.width / 3f);
				for (int i = 0; i < 3; i++) {
					this.displayMenuDemoGameSlotsTouchBoundingRect[i].x = touchx;
					this.displayMenuDemoGameSlotsTouchBoundingRect[i].y = mdg_y;
					this.displayMenuDemoGameSlotsTouchBoundingRect[i].width = touchx + slotArea;
					this.displayMenuDemoGameSlotsTouchBoundingRect[i].height = mdg_y + this.displayMenuDemoGamesSlotsImage[i].height;
					touchx += slotArea;
				}
				
				// -1 means no demo slot is touched.
				this.menuDemoGamesSlotTouched = -1;
			}
			
			{
				QRect r;
				// isHD is false here, so the non-HD rectangles and the single texture dimension
				// are used.
				boolean isHD = false;
				float displayFontTextureDimension = getTextureDimensionWithConfiguredType(4);
				if (isHD)
					r = this.configDisplayFontSmallTextureCoordHD;
				else
					r = this.configDisplayFontSmallTextureCoord;
				// Each renderer gets its own QRect built from the values of the configuration
				// rect.
				this.fontRendererSmall = new FontRenderer(
					this,
					(isHD) ? (int) (2f * displayFontTextureDimension) : (int) displayFontTextureDimension,
					QRect.take(r.x, r.y, r.width, r.height),
					true,
					isHD
				);
				if (isHD)
					r = this.configDisplayFontLargeTextureCoordHD;
				else
					r = this.configDisplayFontLargeTextureCoord;
				this.fontRendererLarge = new FontRenderer(
					this,
					(isHD) ? (int) (2f * displayFontTextureDimension) : (int) displayFontTextureDimension,
					QRect.take(r.x, r.y, r.width, r.height),
					false,
					isHD
				);
			}
			
			{
				float gameSettingsTextureDimension = getTextureDimensionWithConfiguredType(0);
				populateTextureCoord(this.displayMenuSettingsTextureCoord, gameSettingsTextureDimension, this.configDisplayMenuSettingsHeaderTextureCoord);
				// Centred horizontally, leaving a gap of 5% of configScreenHeight between its far
				// edge and configScreenHeight. With height 480 and header 60, y = 480 - 60 - 24 =
				// 396.
				this.displayMenuSettingsHeaderImage = QRect.take((this.configScreenWidth - this.configDisplayMenuSettingsHeaderImage.width) / 2f, this.configScreenHeight - this.configDisplayMenuSettingsHeaderImage.height - (float) this.configScreenHeight * 0.05f, this.configDisplayMenuSettingsHeaderImage.width, this.configDisplayMenuSettingsHeaderImage.height);
			}
			
			// Texture coordinates are filled even when Heyzap is disabled.
			populateTextureCoord(this.displayHeyZapButtonTextureCoord, getTextureDimensionWithConfiguredType(7), this.configGameApplicationHeyZapTextureCoord);
			if (this.configGameApplicationHeyZapEnabled) {
				HeyzapLib.load(DQQActivity.CONTEXT);
			}
			
			// Runs last, after all layout, menus and handlers are in place.
			drawViewGameLifecycleProgressState();
		}
	}

	// Shutting down: clears the splash and introduction display flags, records
	// the time of the last run, and saves any interrupted game state before resetting.

	public void terminate() {
		configGameLifecycleSplashScreenDoDisplayOverrideSuppress = false;
		configGameLifecycleIntroductionDoDisplayOverrideSuppress = false;
		
		SharedPreferences sharedPref = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong("setting_LastRun", new Date().getTime());
		// commit() writes synchronously, storing the last-run time before the save and reset
		// below.
		editor.commit();
		
		// Save pending game
		if (gameMode == GAME_MODE.GAME_MODE_BONUS && gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
			configLoader.saveBonusInterrupted();
		} else if (gameMode == GAME_MODE.GAME_MODE_NORMAL && gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
			configLoader.saveGameInterrupted();
		} else {
			// Also reached for modes 4 and 1 when lifecycle is 5; gameMode is cleared only when
			// nothing was saved.
			gameMode = GAME_MODE.GAME_MODE_DEMO;
		}

		reset();
	}

	/**
	 * Board controller that also serves as a MenuDelegate. Its configuration lives in public fields,
	 * and reset() returns each one to zero, false, null, an empty collection or a zero rect or point.
	 */

    /**
     * Clears all configuration values, textures, entities and game state of the board.
     */
    public void reset() {
        configGameNamespace = null;
    	configGameOrientation = 0;
    	configGameHeaderSize = 0;

        // Textures are deleted before texture[] is zeroed further down, because glDeleteTextures
        // reads the names from that array; zeroing it first would leave the GL textures allocated.
        // When any textures are loaded, gl must be non-null and its context must be current on the
        // calling thread.
        if(this.configGameOpenGLTextures > 0) {
            gl.glDeleteTextures(this.configGameOpenGLTextures, texture, 0);
        }

        // The sound manager is released only if one was created.
        if (this.soundManager != null) {
            this.soundManager.release();
        }
        // This is zeroed only after the delete above, so a second reset() skips the GL call
        // instead of deleting the same names again.
        this.configGameOpenGLTextures = 0;
        // The collection is emptied but kept, so the same instance is reused by the next load; the
        // null check covers a board that never created it.
        if (this.configGameOpenGLTextureDefs != null) {
            this.configGameOpenGLTextureDefs.clear();
        }
        this.configInAppPurchasesSupported = false;
        this.configCanUpgradeInApp = false;
        this.configHideGamePreviews = false;
        this.configGameUseAccelerometer = 0.f;
        this.configGameUseFreeAngles = false;
        // This resets to 1, not 0 like the fields around it.
        this.configGameUseFreeAnglesIncrementFactor = 1.f;
        this.configGameEntitiesRecheckMax = 0;
        this.configGameEntitiesMax = 0;
        this.configGameMainEntityType = 0;
        this.configGameScoreMax = 0;
        this.configGameScoreHasNotChangedDelay = 0;
        this.configGameScoreIncreaseBonusThreshold = 0;
        this.configGameScoreIncreaseConsecutiveThreshold = 0;
        this.configGameScoreIncreaseConsecutiveThresholdCountMax = 0;
        this.configGameScoreIncreaseConsecutiveThresholdCountReset = 0;
        this.configGameScoreIncreaseConsecutiveThresholdDecreaseDelay = 0;
        this.configGameLevelMaxTime = 0;
        this.configGameLivesMax = 0;
        this.configGameLivesStart = 0;
        this.configGameApplicationDisplayName = null;
        this.configGameApplicationDisplayNameLite = null;
        this.configGameApplicationFacebookAPIKey = null;
        this.configGameApplicationHeyZapEnabled = false;
        // Rectangle fields are given a zero rect rather than null, so code that reads their
        // coordinates after a reset gets zeros instead of a NullPointerException.
        this.configGameApplicationHeyZapImage = QRect.take(0,0,0,0);
        this.configGameApplicationHeyZapTextureCoord = QRect.take(0,0,0,0);
        this.configGameVersionGameSavedFile = null;
        this.configGameVersionGameInterruptedFile = null;
        this.configGameVersionGameHighScoreSavedFile = null;
        this.configGameURLHome = null;
        this.configGameURLBuy = null;
        this.configGameURLInfo = null;
        this.configGameURLRate = null;
        this.configGameURLRateLite = null;
        this.configGameURL = null;
        this.configGameURLLite = null;
        this.configGameURLMore = null;
        this.configGameURLIcon = null;
        this.configGameURLIconLite = null;
        this.configGamePromptToRateHighScore = 0;
        this.configGamePromptToRateDaysInstalled = 0;
        this.configGamePromptToRateLiteHighScore = 0;
        this.configGamePromptToRateLiteDaysInstalled = 0;
        this.configScreenWidth = 0;
        this.configScreenHeight = 0;
        this.configBoardWidth = 0;
        this.configBoardHeight = 0;
        this.configBoardOffsetX = 0;
        this.configBoardOffsetY = 0;
        this.configBoardZoneDimensionWidth = 0;
        this.configBoardZoneDimensionHeight = 0;
        this.configBoardFroozenEntityBlinkDelay = 0;
        this.configBoardFroozenEntityStartBlinkDelay = 0;
        this.configBoardFroozenEntityDelayMax = 0;
        this.configBoardEntityTimeToLiveRenderDelay = 0;
        this.configBoardEntityCreatorsFroozenDelay = 0;
        this.configBoardImpactAreaWidth = 0;
        this.configBoardImpactAreaHeight = 0;
        this.configGameLevelModeFunPrefix = null;
        this.configGameLevelModeDemoPrefix = null;
        this.configGameLevelModeLitePrefix = null;
        this.configGameLevelModeFullPrefix = null;
        this.configGameLevelModeFun = 0;
        this.configGameLevelModeDemoStart = 0;
        this.configGameLevelModeDemoEnd = 0;
        this.configGameLevelModeLiteStart = 0;
        this.configGameLevelModeLiteEnd = 0;
        this.configGameLevelModeFullStart = 0;
        this.configGameLevelModeFullEnd = 0;
        this.configGameLevelModeBonusOn = false;
        this.configGameLevelModeBonusPrefix = null;
        this.configGameLevelModeBonusStart = 0;
        this.configGameLevelModeBonusLite = 0;
        this.configGameLevelModeBonusFull = 0;
        this.configGameLifecycleSplashScreenDoDisplay = false;
        this.configGameLifecycleIntroductionDoDisplay = false;
        this.configGameLifecycleSplashScreenDelay = 0;
        this.configGameLifecycleIntroductionDelay = 0;
        this.configGameLifecycleEndDelay = 0;
        this.configGameLifecycleWonDelay = 0;
        this.configGameLifecycleBetweenLevelDelay = 0;
        // This resets to -1, not 0 like the fields around it.
        this.configGameLifecycleBetweenLevelEntityDestroyDefaultDirection = -1;
        this.configGameLifecycleDemoLevelLengthInSeconds = 0;
        // Both background colors fall back to black.
        this.configDisplayDefaultBackgroundColor = QColorRGB.take(0.f,0.f,0.f);
        this.configDisplayDefaultBackgroundColorHD = QColorRGB.take(0.f,0.f,0.f);
        this.configDisplaySplashScreenBackgroundColor = QColorRGB.take(0.f,0.f,0.f);
        this.configDisplaySplashScreenTextureCoord = QRect.take(0,0,0,0);
        this.configDisplaySplashScreenImage = QRect.take(0,0,0,0);
        this.configDisplayIntroductionTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayIntroductionImage = QRect.take(0,0,0,0);
        this.configDisplayBackgroundTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayHeaderFirst = false;
        this.configDisplayHeaderTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayHeaderImageBuffer = QRect.take(0,0,0,0);
        this.configDisplayHeaderMenuButtonTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayHeaderMenuButtonImage = QRect.take(0,0,0,0);
        this.configDisplayGameMenuButtonTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayGameMenuButtonImage = QRect.take(0,0,0,0);
        this.configDisplayGameMenuButtonSelectedEnlargeFactor = 0.f;
        this.configDisplayGameMenuItemsTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayGameMenuItemsImage = QRect.take(0,0,0,0);
        this.configDisplayGameMenuAlphaFadeRate = 0.f;
        this.configDisplayGameMenuAlphaFadeMin = 0.f;
        this.configDisplayGameMenuDarkenAlpha = 0.f;
        this.configDisplayMenuButtonTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMenuSettingsButtonTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMenuSettingsHeaderTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMenuSettingsHeaderImage = QRect.take(0,0,0,0);
        this.configDisplayMenuButtonImage = QRect.take(0,0,0,0);
        this.configDisplayMenuItemsTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMenuItemsImage = QRect.take(0,0,0,0);
        this.configDisplayMenuButtonSelectedEnlargeFactor = 0.f;
        this.configDisplayMenuSettingsAlphaFadeMin = 0;
        this.configDisplayMenuDarkenAlpha = 0.f;
        this.configDisplayMenuDemoGamesAvailable = false;
        this.configDisplayMenuDemoGamesClosedImage = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesClosedTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesOpenedImage = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesOpenedTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesSlotsGameName1 = null;
        this.configDisplayMenuDemoGamesSlotsGameName2 = null;
        this.configDisplayMenuDemoGamesSlotsGameName3 = null;
        this.configDisplayMenuDemoGamesSlotsGameName4 = null;
        this.configDisplayMenuDemoGamesSlotsTextureCoord1 = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesSlotsTextureCoord2 = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesSlotsTextureCoord3 = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesSlotsTextureCoord4 = QRect.take(0,0,0,0);
        this.configDisplayMenuDemoGamesSlotsImage = QRect.take(0,0,0,0);
        this.configDisplayFontSmallTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayFontLargeTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayFontSmallTextureCoordHD = QRect.take(0,0,0,0);
        this.configDisplayFontLargeTextureCoordHD = QRect.take(0,0,0,0);
        this.configDisplayMessageFades = false;
        this.configDisplayMessageLengthDefaultDelay = 0;
        this.configDisplayMessageTextLocationMessageLarge = QPoint.take(0,0);
        this.configDisplayMessageTextLocationMessageSmall = QPoint.take(0,0);
        this.configDisplayMessageTextLocationHighScore = QPoint.take(0,0);
        this.configDisplayMessageTextLocationScore = QPoint.take(0,0);
        this.configDisplayMessageTextLocationKidsMode = QPoint.take(0,0);
        this.configDisplayMessageTextLocationLives = QPoint.take(0,0);
        this.configDisplayMessageTextLocationLevel = QPoint.take(0,0);
        this.configDisplayMessageTextLocationLevelBonus = QPoint.take(0,0);
        this.configDisplayMessageTextLocationTime = QPoint.take(0,0);
        this.configDisplayCountDownTextureCoord = QRect.take(0,0,0,0);
        this.configDisplayMessageTextStringHighScore = null;
        this.configDisplayMessageTextStringScore = null;
        this.configDisplayMessageTextStringKidsMode = null;
        this.configDisplayMessageTextStringLives = null;
        this.configDisplayMessageTextStringLevel = null;
        this.configDisplayMessageTextStringTime = null;
        this.configDisplayMessageTextStringLeft = null;
        this.configDisplayCountDownImage = QRect.take(0,0,0,0);
        this.configDisplayCountDownLevelStartTimeToLive = 0;
        this.configDisplayCountDownLevelStartExpandRate = 0;
        this.configDisplayCountDownLevelStartAlphaMin = 0;
        this.configDisplayCountDownLevelStartDelay = 0;
        this.configDisplayCountDownLevelEndTimeToLive = 0;
        this.configDisplayCountDownLevelEndExpandRate = 0;
        this.configDisplayCountDownLevelEndAlphaMin = 0;
        this.configDisplayCountDownLevelEndDelay = 0;
        this.configDisplayPointsTextureCoordX = 0;
        this.configDisplayPointsTextureCoordY = 0;
        this.configDisplayPointsTimeToLive = 0;
        this.configDisplayPointsExpandRate = 0;
        this.configDisplayPointsAlphaMin = 0;
        this.configDisplayPointsFadeDelay = 0;
        this.configDisplayScreenFlashDelay = 0;
        this.configDisplayHeaderExtraAreaBannerTextureCoord = QRect.take(0,0,0,0);
        this.configClassEntityFactoryCreate = null;
        this.configClassEntityCreatorFactoryCreate = null;
        this.configClassGameActionHandler = null;
        this.configClassTouchActionHandler = null;
        this.gameActionHandler = null;
        this.touchActionHandler = null;

        // The mapping tables and both menu definition lists are cleared in place, not replaced;
        // each may still be null if nothing was loaded.
        if(this.configStringMappedToReplacement != null) {
            this.configStringMappedToReplacement.clear();
        }
        if(this.configEntityNameMappedToEntityType != null) {
            this.configEntityNameMappedToEntityType.clear();
        }
        this.configEntityAmountUsed = 0;
        if(this.configGameMenuDefs0 != null) {
            this.configGameMenuDefs0.clear();
        }
        if(this.configGameMenuDefs1 != null) {
            this.configGameMenuDefs1.clear();
        }

        setGameVersion(0);
        setGameMode(GAME_MODE.GAME_MODE_DEMO);
        setGameModeIsMenu(false);
        setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_NONE);
        setGameLifecycleDelay(0);
        // Sound is left on after a reset, while every score, lives and saves counter returns to 0.
        setGameSoundOn(true);
        setGameScore(0);
        setGameScoreHigh(0);
    	setGameScoreLevel(0);
        setGameScoreHasNotChangedDelayCount(0);
        setGameScoreNextBonusThresholdCount(0);
        setGameScoreLastThreshold(0);
        setGameScoreLastThresholdCount(0);
        setGameScoreLastThresholdCountDecreaseDelay(0);
        setGameLives(0);
        setGameSaves(0);

        setGameEntityCreatorFreezeCount(0);
        // Per-level entity data is cleared only if it exists.
        if(gameLevelEntityData != null) {
            gameLevelEntityData.clear();
        }
        this.messageTextToRenderTop = null;
        this.messageTextToRenderLengthTop = 0;
        // Both the top and bottom message colors go back to white, built from the shared
        // colorWhiteRGB.
        setMessageTextToRenderColorTop(QColorRGB.take(colorWhiteRGB));
        this.messageTextToRenderBottom = null;
        this.messageTextToRenderLengthBottom = 0;
        setMessageTextToRenderColorBottom(QColorRGB.take(colorWhiteRGB));


        // The fixed bounds in these loops must match the sizes the arrays were allocated with; a
        // larger bound throws ArrayIndexOutOfBoundsException, and a smaller one leaves stale
        // values behind.
        for(int i = 0; i < 100; i++) {
            this.entityDefMax[i] = 0;
        }
        this.entityLiveWinCount.x = 0;
        this.entityLiveWinCount.y = 0;
        for(int i = 0; i < 7; i++) {
            // A slot with no list comes back null and is skipped; null entries inside a list are
            // skipped as well.
            List<Entity> c = this.entitiesInteractive.get(i);
            if(c != null) {
                // The size is read once before the loop, so release() must not add to or remove
                // from c. Each entity is released before the list is cleared so none is dropped
                // unreleased.
                for(int j = 0, jmax = c.size(); j < jmax; j++) {
                    Entity e = c.get(j);
                    if(e != null) {
                        e.release();
                    }
                }
                c.clear();
            }
        }
        // The pending add and remove queues are drained the same way as the live lists, so
        // entities waiting in them are released too.
        if(this.entitiesInteractiveAddQueue != null) {
            for(int i = 0, imax = this.entitiesInteractiveAddQueue.size(); i < imax; i++) {
                Entity e = this.entitiesInteractiveAddQueue.get(i);
                if(e != null) {
                    e.release();
                }
            }
            this.entitiesInteractiveAddQueue.clear();
        }
        if(this.entitiesInteractiveRemoveQueue != null) {
            for(int i = 0, imax = this.entitiesInteractiveRemoveQueue.size(); i < imax; i++) {
                Entity e = this.entitiesInteractiveRemoveQueue.get(i);
                if(e != null) {
                    e.release();
                }
            }
            this.entitiesInteractiveRemoveQueue.clear();
        }

        // Walks a fixed 40 by 40 grid of zones, releasing every entity a zone holds and then
        // emptying that zone; a null zone is skipped.
        for(int i = 0; i < 40; i++) {
            for(int j = 0; j < 40; j++) {
                Map<Object, Entity> c = this.entitiesInteractiveFullZones.get(i,j);
                if(c != null) {
                    for(int k = 0, kmax = c.size(); k < kmax; k++) {
                        Entity e = c.get(k);
                        if(e != null) {
                            e.release();
                        }
                    }
                    c.clear();
                }
            }
        }
        if(this.alreadyImpactedByEntity != null) {
            // Values are released before clear(), since clear() only drops the map's references.
            Iterator<Entity> iterator = this.alreadyImpactedByEntity.values().iterator();
            while(iterator.hasNext()) {
                iterator.next().release();
            }
            this.alreadyImpactedByEntity.clear();
        }
        if(this.alreadyImpactedByRect != null) {
            Iterator<Entity> iterator = this.alreadyImpactedByRect.values().iterator();
            while(iterator.hasNext()) {
                iterator.next().release();
            }
            this.alreadyImpactedByRect.clear();
        }
        if(this.alreadyFoundInZones != null) {
            Iterator<Entity> iterator = this.alreadyFoundInZones.values().iterator();
            while(iterator.hasNext()) {
                iterator.next().release();
            }
            this.alreadyFoundInZones.clear();
        }
        if(this.entityActionAddQueue != null) {
            this.entityActionAddQueue.clear();
        }
        // Only the outer field is null-checked, so every slot from 0 to 99 must already hold a
        // collection; a null slot throws NullPointerException here.
        if(this.entityActions != null) {
            for(int i = 0; i < 100; i++) {
                this.entityActions.get(i).clear();
            }
        }
        for(int i = 0; i < 100; i++) {
            this.powerupDefChance[i] = 0;
        }
        if(this.entityCreators != null) {
            this.entityCreators.clear();
        }
        if(this.entityCreatorsArray != null) {
            this.entityCreatorsArray.clear();
        }
        this.zoneWidth = 0;
        this.zoneHeight = 0;

        for(int i = 0; i < 9; i++) {
            texture[i] = 0;
        }
        for(int i = 0; i < 9; i++) {
            textureIdMappedToType[i] = 0;
        }
        for(int i = 0; i < 9; i++) {
            textureIdMappedToDimension[i] = 0;
        }
        for(int i = 0; i < 8; i++) {
            imageStrippedRect[i] = 0;
        }
        // All four entries of each background rect array are zeroed, and the cached rect next to
        // it is replaced with a zero rect.
        this.backgroundRect[3] = 0;
        this.backgroundRect[2] = 0;
        this.backgroundRect[1] = 0;
        this.backgroundRect[0] = 0;
        this.backgroundRectCached = QRect.take(0, 0, 0, 0);
        this.headerBackgroundRect[3] = 0;
        this.headerBackgroundRect[2] = 0;
        this.headerBackgroundRect[1] = 0;
        this.headerBackgroundRect[0] = 0;
        this.headerBackgroundRectCached = QRect.take(0,0,0,0);
        this.headerBackgroundExtraAreaRectCached = QRect.take(0,0,0,0);
        for(int i = 0; i < 8; i++) {
            this.displayHeaderMenuButtonOnTextureCoord[i] = 0;
        }
        for(int i = 0; i < 8; i++) {
            this.displayIntroductionTextureCoordinates[i] = 0;
        }
        // Set to -1 rather than 0, so it can never equal any of the texture slots zeroed above.
        currentBoundTexture = -1;
        this.enumUsingBlockResults_isCollisionWithLocation = false;
        this.enumUsingBlockResults_isCollisionWithLocation2 = false;
        this.enumUsingBlockResults_isCollisionWithLocation3 = false;
        this.enumUsingBlockResults_isCollisionWithLocation4 = false;
        this.enumUsingBlockResults_invokeCollisionsWithEntityZone = false;
        this.enumUsingBlockResults_invokeEntitiesWithEntityZone = false;
        entityPassChecksCount = 0;
        entityPassChecksCountMax = 0;
        // The factories are reset and kept rather than set to null, so later code can keep using
        // the same factory objects.
        if(entityFactory != null) {
            entityFactory.reset();
        }
        if(entityCreatorFactory != null) {
            entityCreatorFactory.reset();
        }
        gameActionHandler = null;
        // This is called on the class rather than on entityFactory, so it runs even when
        // entityFactory is null.
        EntityFactory.cacheDestroyAll();
        // The loader and both font renderers are dropped; anything that uses them after reset()
        // has to recreate them first, or it will throw NullPointerException.
        configLoader = null;
        fontRendererSmall = null;
        fontRendererLarge = null;
        menuBoardAlpha = 0.99f;
        entityMain = null;
        // These loops rebuild the demo-game image rects (2 entries) and the slot image and touch
        // rects (4 entries each), matching the four slot name and texture fields above.
        for(int i = 0; i < 2; i++) {
            displayMenuDemoGamesImage[i] = QRect.take(0,0,0,0);
        }
        for(int i = 0; i < 4; i++) {
            displayMenuDemoGamesSlotsImage[i] = QRect.take(0,0,0,0);
        }
        for(int i = 0; i < 4; i++) {
            displayMenuDemoGameSlotsTouchBoundingRect[i] = QRect.take(0,0,0,0);
        }

    }
	
	public void playSoundWithId(int _id) {
		playSoundWithId(_id, false);
	}
	
	public void playSoundWithId(int _id, boolean _forced) {
		// Seeds the throttle clock on the first call so the gap is measured from the current level
		// time.
		if(playSoundLastGameTime == 0) playSoundLastGameTime = gameLevelTimeCurrent;
		boolean doPlay = _forced;
		if(!_forced) {
			// food for thought: is this the best strategy for "performance protection"?
			if(!gameModeIsMenu) { // let's not be performance paranoid when in menu
				doPlay = playSoundOverridePerformanceFix;
				if(!doPlay) {
					// The first three plays of a burst (playCount 0, 1 and 2) skip the spacing
					// check.
					if(playCount <= PLAY_SOUND_ANYWAY_COUNT) {
						doPlay = true;
					} else if(entityFactory.totalEntities() > PLAY_SOUND_PERF_FIX_TOTAL_ENTITIES) {
						// With more than 75 entities, sounds are spaced at least 0.04 s apart,
						// otherwise 0.02 s; a last play time under the gap value still counts as
						// early in the level and always plays.
						if(playSoundLastGameTime < PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT_2 || gameLevelTimeCurrent - playSoundLastGameTime > PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT_2) {
							doPlay = true;
						}
					} else {
						if(playSoundLastGameTime < PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT || gameLevelTimeCurrent - playSoundLastGameTime > PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT) {
							doPlay = true;
						}
					}
				}
			} else {
				doPlay = true;
			}
		}
		
		if(doPlay) {
			if(!restartingSessionSoDoNotPlaySound) {
				// game sound on, and in intro or playing the game
				if((gameSoundOn && gameMode != GAME_MODE.GAME_MODE_DEMO) || (gameSoundOn && gameModeIsMenu) || gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU || _forced) {
					soundManager.playSound(_id);
				}
			}
			// Time and count advance even when the sound was muted below, so muting still takes
			// part in throttling.
			playSoundLastGameTime = gameLevelTimeCurrent;
			playCount++;
		} else {
			// A skipped sound after a quiet spell of over 0.04 s restarts the burst, so the next
			// three sounds play unthrottled again.
			if((gameLevelTimeCurrent - playSoundLastGameTime) > PLAY_SOUND_PERF_FIX_MIN_DELAY_BEFORE_NEXT_2) {
				playSoundLastGameTime = gameLevelTimeCurrent;
				playCount = 0;
			}
		}
		// The override is cleared after every call, so it covers exactly one sound.
		playSoundOverridePerformanceFix = false;
	}

	private void playSoundPriority(int _id) {
		playSoundOverridePerformanceFix = true;
		playSoundWithId(_id, false);
	}

	private void playSoundPriority(int _id, boolean _forced) {
		playSoundOverridePerformanceFix = true;
		playSoundWithId(_id, _forced);
	}

	public void setPlaySoundOverridePerformanceFix() {
		playSoundOverridePerformanceFix = true;
	}

	/* accelerometer */
	public void accelerometer(float x, float y, float z) {
		if (gameActionHandler != null) {
			if (configGameUseAccelerometer != 0) {
				gameActionHandler.accelerometer(x, y, z);
			}
		}
	}

	public void touch(int x, int y, int touchType) {
		// Maps screen pixels into game space: both shifts that drawing adds are taken off, then
		// both divided by the cached scale. It must be non-zero before touches arrive, since its
		// initial 0 makes the float division infinite or NaN.
		int touchX = (int) ((x - cachedShiftX) / cachedScaleFactor);
		int touchY = (int) ((y - cachedShiftY) / cachedScaleFactor);

		if (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU) { // game selector
			if (gameMenu != null) {
				int result = gameMenu.touchSelectMenuSlotWithTouchType(touchType, touchX, touchY);

				if (result != -1) {
					if (result == 12) { // switch between main and other games
						gameMenuMainOrOther = !gameMenuMainOrOther;
						gameMenu = createGameMenu();
					} else {
						GameMenuDef def = getGameMenuDef(result, gameMenuMainOrOther);
						if (def != null) {
							String nameSpace = def.getGameName();
							boolean received = def.isUpgradeInApp();

							// Saved around initialize so the selected game keeps the bundle flag
							// of the launching one.
							boolean bundle = configLaunchedInBundle;
							initialize(nameSpace, 0, false);
							configLaunchedInBundle = bundle;
							configHideGamePreviews = true;
							
							// A game not upgraded in-app is sent to its upgrade URL.
							if(!received) {
								configForceUpgradeURL = true;
							}
						}
					}
				}
			}
		} else {
			if (gameActionHandler != null) {
				gameActionHandler.handleTouchType(touchType, touchX, touchY);
			}

			if (gameMode == GAME_MODE.GAME_MODE_SETTINGS_MENU) {
				touchMenuSettingsWithTouchType(touchType, touchX, touchY);
			} else if (gameMode == GAME_MODE.GAME_MODE_SOCIALIZE_MENU) {
				touchMenuSocializeWithTouchType(touchType, touchX, touchY);
			} else {
				// Captured before the toggle, so a tap that opens the menu is not also taken as a
				// menu selection, and a tap that closes it still reaches the menu handler.
				boolean _lastGameModeIsMenu = gameModeIsMenu;

				if (touchType == 2) {
					// toggle menu
					if (gameLifecycle >= GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL && gameMode != GAME_MODE.GAME_MODE_FUN) {
						// In mode 0 outside the menu any tap opens the menu; otherwise only a tap
						// inside the header button toggles it.
						if ((gameMode == GAME_MODE.GAME_MODE_DEMO && !gameModeIsMenu)
								|| (touchX >= configDisplayHeaderMenuButtonImage.x
										&& touchX <= configDisplayHeaderMenuButtonImage.x + configDisplayHeaderMenuButtonImage.width
										&& touchY >= configDisplayHeaderMenuButtonImage.y
										&& touchY <= configDisplayHeaderMenuButtonImage.y + configDisplayHeaderMenuButtonImage.height)) {
							setGameModeIsMenu(!gameModeIsMenu);
							playSoundPriority(41, gameSoundOn);
						}
					}
				}

				if (_lastGameModeIsMenu) {

					boolean passTouchToMainMenu = true;

					// check for clicking on HeyZap button
					if (configGameApplicationHeyZapEnabled) {
						if (QRect.RectContainsPoint(configGameApplicationHeyZapImage, QPoint.use(touchX, touchY))) {
							SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ",
									Context.MODE_PRIVATE);
							boolean isSocializeDisabled = prefs.getBoolean(scopeKey("setting_SocializeDisabled"),
									false);
							// The tap is handed to HeyZap and kept from the main menu only while
							// socialize is enabled in preferences.
							if (!isSocializeDisabled) {
								HeyzapLib.checkin(DQQActivity.CONTEXT);
								passTouchToMainMenu = false;
							}
						}
					}

					if (passTouchToMainMenu) {
						touchMenuMainWithTouchType(touchType, touchX, touchY);
					}
				} else {
					if (gameMode != GAME_MODE.GAME_MODE_BONUS_SELECT) {
						// Taps on the header strip are not passed to the board: in orientation 0
						// the strip is the rightmost configGameHeaderSize columns, in orientation
						// 1 the bottom configGameHeaderSize rows.
						if (((configGameOrientation == 0 && touchX < configScreenWidth
								- configGameHeaderSize
								&& touchY < configScreenHeight) || (configGameOrientation == 1
								&& touchY < configScreenHeight - configGameHeaderSize && touchX < configScreenWidth))) {
							int touchXLocal = Defines.BOARD_SHIFT_TOUCH_X(touchX, configBoardOffsetX);
							int touchYLocal = Defines.BOARD_SHIFT_TOUCH_Y(touchY, configBoardOffsetY);

							if (touchActionHandler != null) {
								touchActionHandler.doAction(touchType, touchXLocal, touchYLocal);
							}
						}
					}
				}
			}
		}
	}

	private void touchMenuMainWithTouchType(int _touchType, int _x, int _y) {
		// Main Menu
		boolean configDisplayMenuDemoGamesReallyAvailable = false;
		// Demo games show only if configured, not disabled in preferences, and previews are not
		// hidden.
		if (configDisplayMenuDemoGamesAvailable) {
			SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
			boolean isGamesDisabled = prefs.getBoolean(scopeKey("setting_GamesDisabled"), false);
			if (!isGamesDisabled) {
				configDisplayMenuDemoGamesReallyAvailable = true;
			}

			if (configHideGamePreviews) {
				configDisplayMenuDemoGamesReallyAvailable = false;
			}
		}

		QRect rectDemoGameSelector;

		if (configDisplayMenuDemoGamesReallyAvailable) {
			if (menuDemoGamesOpen) {
				rectDemoGameSelector = configDisplayMenuDemoGamesOpenedImage;
			} else {
				rectDemoGameSelector = configDisplayMenuDemoGamesClosedImage;
			}

			if (gameModeIsMenu) {
				if (menuDemoGamesOpen) {
					int menuDemoGamesTouched = -1;

					for (int i = 0; i < 3; i++) {
						// These slot rects keep their right and bottom edges in width and height,
						// so those fields are compared directly. Only the first three slots are
						// hit-tested.
						if (_x >= displayMenuDemoGameSlotsTouchBoundingRect[i].x
								&& _x <= displayMenuDemoGameSlotsTouchBoundingRect[i].width
								&& _y >= displayMenuDemoGameSlotsTouchBoundingRect[i].y
								&& _y <= displayMenuDemoGameSlotsTouchBoundingRect[i].height) {
							menuDemoGamesTouched = i;
							break;
						}
					}

					menuDemoGamesSlotTouched = menuDemoGamesTouched;

					if (_touchType == 2 && menuDemoGamesSlotTouched != -1) {
						String nameSpace = "";
						int received = 0;

						switch (menuDemoGamesSlotTouched) {
						case 0:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName1;
							break;
						case 1:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName2;
							break;
						case 2:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName3;
							break;
						case 3:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName4;
							break;
						default:
							break;
						}
						
						// carry an upgrade over to the earlier Blaster games
						boolean isBlaster;
						// A launched Blaster2 counts Blaster as upgraded when its own version is
						// 1, or when version is 0 and the stored Blaster purchase flag is set.
						// These preference keys are not passed through scopeKey.
						if (configLaunchedGameName.equals("Blaster2") && configGameNamespace.equals("Blaster2")) {
							isBlaster = nameSpace.equals("Blaster");
							
							if (isBlaster) {
								
								if (configLaunchedGameVersion == 1) {
									received = 1;
								} else if(configLaunchedGameVersion == 0) {
									boolean isBlasterReceived = mContext.getSharedPreferences("PREF_DQQ",
											Context.MODE_PRIVATE).getBoolean("isGameUpgradePurchased-Blaster", false);
									
									if(isBlasterReceived && isBlaster) {
										received = 1;
									}
								}
							}
						}
						
						// Same carry-over for Blaster3, covering both Blaster and Blaster2.
						if (configLaunchedGameName.equals("Blaster3") && configGameNamespace.equals("Blaster3")) {
							isBlaster = nameSpace.equals("Blaster");
							boolean isBlaster2 = nameSpace.equals("Blaster2");
							
							if (isBlaster || isBlaster2) {

								if (configLaunchedGameVersion == 1) {
									received = 1;
								} else if(configLaunchedGameVersion == 0) {
									boolean isBlasterReceived = mContext.getSharedPreferences("PREF_DQQ",
											Context.MODE_PRIVATE).getBoolean("isGameUpgradePurchased-Blaster", false);
									boolean isBlaster2Received = mContext.getSharedPreferences("PREF_DQQ",
											Context.MODE_PRIVATE).getBoolean("isGameUpgradePurchased-Blaster2", false);
									
									if((isBlasterReceived && isBlaster) || (isBlaster2Received && isBlaster2)) {
										received = 1;
									}
								}
							}
						}
						
						// Sound and demo availability are restored after initialize, and the
						// splash screen is skipped for the switched-to game.
						boolean _gameSoundOn = gameSoundOn;
						boolean _configDisplayMenuDemoGamesAvailable = configDisplayMenuDemoGamesAvailable;
						initialize(nameSpace, received, false);
						configDisplayMenuDemoGamesAvailable = _configDisplayMenuDemoGamesAvailable;
						configGameLifecycleSplashScreenDoDisplay = false;
						// The upgrade URL is forced only when no upgrade carried over.
						configForceUpgradeURL = (received == 0) ? true : false;

						setGameSoundOn(_gameSoundOn);

						menuDemoGamesOpen = false;
					}
				}
			}

			if (_touchType == 2) {
				// the header strip at the bottom edge of the selector toggles it
				int rectDemoGameSelectorHeaderY = (int) (rectDemoGameSelector.y + rectDemoGameSelector.height);
				if (_x >= rectDemoGameSelector.x
						&& _x <= rectDemoGameSelector.x + rectDemoGameSelector.width
						&& _y >= rectDemoGameSelectorHeaderY - 36
						&& _y <= rectDemoGameSelectorHeaderY) {
					// Leaving and re-entering menu mode refreshes the menu for the new selector
					// state.
					setGameModeIsMenu(false);
					menuDemoGamesOpen = !menuDemoGamesOpen;
					setGameModeIsMenu(true);
					playSoundPriority(41, gameSoundOn);
				}
			}
		}

		int result = mainMenu.touchSelectMenuSlotWithTouchType(_touchType, _x, _y);

		if (result != -1) {
			switch (result) {
			case 4:
			case 10:
				drawMessageWithText("", colorWhiteRGB);
				// From mode 4 play resumes as a mode 3 session; otherwise the demo session
				// restarts at lifecycle 3.
				if (gameMode == GAME_MODE.GAME_MODE_BONUS) {
					setGameMode(GAME_MODE.GAME_MODE_BONUS_SELECT);
					gameSessionRestartIsGameInit(false);
					setGameModeIsMenu(false);
				} else {
					setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL);
					gameSessionRestartDemoMode();
				}
				break;
			case 0:
				setGameModeIsMenu(false);
				break;
			case 1:
				setGameMode(GAME_MODE.GAME_MODE_NORMAL);
				gameSessionRestartIsGameInit(false);
				setGameModeIsMenu(false);
				break;
			case 2:
				gameSessionLoadGame();
				break;
			case 3:
				setGameMode(GAME_MODE.GAME_MODE_SOCIALIZE_MENU);
				socializeMenu.reset();
				break;
			case 5:
				setGameMode(GAME_MODE.GAME_MODE_FUN);
				gameSessionRestartIsGameInit(false);
				setGameModeIsMenu(false);
				break;
			case 6:
				setGameMode(GAME_MODE.GAME_MODE_SETTINGS_MENU);
				settingsMenu.reset();
				break;
			case 7:
				// Bonus levels always start from level 1, and both messages stay up twice the
				// default delay.
				setGameMode(GAME_MODE.GAME_MODE_BONUS_SELECT);
				setGameLevelCurrent(1);
				gameSessionRestartIsGameInit(false);
				setGameModeIsMenu(false);
				drawMessageWithText("Bonus Levels", colorWhiteRGB, configDisplayMessageLengthDefaultDelay * 2, true);
				drawMessageWithText("High level of difficulty", colorRedRGB, configDisplayMessageLengthDefaultDelay * 2,
						false);
				break;
			case 11:
				gotoURL(configGameURLBuy);
				break;
			case 8:
				setGameSaves(getGameSaves() + 1);
				// Saves are capped at 9999 after the increment, before the game is written out.
				if (getGameSaves() > Defines.GAME_MAX_SAVES)
					gameSaves = Defines.GAME_MAX_SAVES;
				configLoader.saveGame();
				drawMessageWithText("Game Saved x" + gameSaves, colorGreenRGB);
				setGameModeIsMenu(false);
				break;
			case 9:
				setGameSoundOn(!gameSoundOn);
				if (gameSoundOn)
					drawMessageWithText("Sound On", colorGreenRGB);
				else
					drawMessageWithText("Sound Off", colorGreenRGB);
				setGameModeIsMenu(false);
				break;
			}
		}
	}

	private void touchMenuSettingsWithTouchType(int _touchType, int _x, int _y) {
		// Settings Menu
		int result = settingsMenu.touchSelectMenuSlotWithTouchType(_touchType, _x, _y);

		if (result != -1) {
			switch (result) {
			case 31:
				// Each settings entry flips one scoped preference and commits it before the menu
				// is reset.
				SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isIntroDisabled = prefs.getBoolean(scopeKey("setting_IntroDisabled"), false);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_IntroDisabled"), !isIntroDisabled);
				editor.commit();
				settingsMenu.reset();
				break;
			case 32:
				prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isSocializeDisabled = prefs.getBoolean(scopeKey("setting_SocializeDisabled"), false);
				editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_SocializeDisabled"), !isSocializeDisabled);
				editor.commit();
				settingsMenu.reset();
				setGameModeIsMenu(false);
				setGameModeIsMenu(true); // force change in socialize button
				break;
			case 33:
				prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isUpgradeDisabled = prefs.getBoolean(scopeKey("setting_UpgradeDisabled"), false);
				editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_UpgradeDisabled"), !isUpgradeDisabled);
				editor.commit();
				settingsMenu.reset();
				setGameModeIsMenu(false);
				setGameModeIsMenu(true); // force menu refresh
				break;
			case 34:
				prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isGamesDisabled = prefs.getBoolean(scopeKey("setting_GamesDisabled"), false);
				editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_GamesDisabled"), !isGamesDisabled);
				editor.commit();
				settingsMenu.reset();
				setGameModeIsMenu(false);
				setGameModeIsMenu(true); // force change in Games switcher
				break;
			case 35:
				promptDialog(4);
				break;

			case 30:
				// The main menu is rebuilt, not just reset, since the settings changed here affect
				// its entries.
				setGameMode(GAME_MODE.GAME_MODE_DEMO);
				mainMenu = createMainMenu();
				mainMenu.reset();
				break;
			}
		}
	}

	public void setDialog(int _dialogType, int _dialogButton) {
		dialogType = _dialogType;
		dialogButton = _dialogButton;
	}

	private void promptDialog(int _dialogType) {
		Intent dialogIntent = new Intent(mContext, DialogActivity.class);
		dialogIntent.putExtra("DIALOG_TYPE", _dialogType);
		// The dialog type doubles as the request code, so results can be matched to the dialog
		// that raised them.
		DQQActivity.ACTIVITY.startActivityForResult(dialogIntent, _dialogType);
	}

	private void touchMenuSocializeWithTouchType(int _touchType, int _x, int _y) {
		// Socialize Menu
		int result = socializeMenu.touchSelectMenuSlotWithTouchType(_touchType, _x, _y);

		if (result != -1) {
			switch (result) {
			case 20:
				gotoURL("http://www.facebook.com/examplestudio");
				break;
			case 21:
				gotoURL("http://twitter.com/examplestudio");
				break;
			case 23:
				sendFeedbackMail();
				break;
			case 22:
				sendChallengeMail();
				break;

			case 24:
				promptDialog(3);
				break;
			case 25:
				gotoURL(configGameURLHome);
				break;
			case 26:
				setGameMode(GAME_MODE.GAME_MODE_DEMO);
				mainMenu.reset();
				break;
			}
		}
	}

	public void loadTextures() {
		// texture and textureIdMappedToDimension hold 9 entries, so configGameOpenGLTextures must
		// not exceed 9.
		gl.glGenTextures(configGameOpenGLTextures, texture, 0); // Create
																// Texture

		// Set Texture Names
		for (int i = 0; i < configGameOpenGLTextures; i++) {
			int jmax = configGameOpenGLTextureDefs.size();
			for (int j = 0; j < jmax; j++) {
				TextureDef textureDef = configGameOpenGLTextureDefs.get(j);
				// The first definition with a matching id wins; ids without one keep a generated
				// but empty texture and a zero dimension.
				if (textureDef.getTextureId() == i) {
					loadTextureWithName(i, textureDef.getTextureFileName());
					textureIdMappedToDimension[i] = textureDef.getTextureDimension();
					break;
				}
			}
		}
	}

	// Load texture from the assets by fileName
	public void loadTextureWithName(int _name, String _fileName) {

		Bitmap bmp = null;
		InputStream is = null;
		try {
			is = mContext.getResources().getAssets().open("texture/" + _fileName);
			bmp = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// If the asset cannot be opened or decoded, the texture name stays bound to no image.
		if (bmp != null) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[_name]);
			// Set Texture Parameters
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			// The bitmap is freed right after upload; GL keeps its own copy of the pixels.
			bmp.recycle();
		}

	}


	public int getLoadedTextureId() {
		return currentBoundTexture;
	}

	// load texture for rendering
	public void loadTexture(int _id) {
		// Skips redundant binds; the cache starts at 0, so a first request for texture 0 issues no
		// bind.
		if(currentBoundTexture != _id) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[_id]); // Select Our
																// Texture
			currentBoundTexture = _id;
		}
	}
	
	//message string
	public  void drawMessageWithText(String _text){
		 drawMessageWithText(_text,colorWhiteRGB,configDisplayMessageLengthDefaultDelay,true);
	}
	public void drawMessageWithText(String _text,QColorRGB _color){
		drawMessageWithText(_text,_color,configDisplayMessageLengthDefaultDelay,true);
	}
	public void drawMessageWithText(String _text,QColorRGB _color,boolean _topOrBottom){
		drawMessageWithText(_text,_color,configDisplayMessageLengthDefaultDelay,_topOrBottom);
	}
	/**
	 * Does nothing until gameLifecycle is at least 3. A top request on a free top slot also clears
	 * the bottom slot. A forced slot is never overwritten, and a top request against a forced top
	 * slot changes neither slot. Null text empties the slot and resets its length to 0 and its
	 * color to white.
	 */
	public void drawMessageWithText(String _text,QColorRGB _color,int _length,boolean _topOrBottom){
		if (gameLifecycle>=GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL){
			if (_topOrBottom&&!messageTextToRenderTopForced){
				messageTextToRenderTop=null;
				
				if (_text!=null){
					messageTextToRenderLengthTop=_length; 
					messageTextToRenderTop=_text;
					
					setMessageTextToRenderColorTop(QColorRGB.take(_color));
				}else{
					messageTextToRenderLengthTop=0;
					setMessageTextToRenderColorTop(QColorRGB.take(colorWhiteRGB));
				}		
				// the top slot was handled, so the bottom slot is cleared
				_topOrBottom=false;
				_text=null;
			}
			if (!_topOrBottom&&!messageTextToRenderBottomForced){
				messageTextToRenderBottom=null;
				
				if (_text!=null){
					messageTextToRenderLengthBottom=_length;
					messageTextToRenderBottom=_text;

		            setMessageTextToRenderColorBottom(QColorRGB.take(_color));
				}else{
					messageTextToRenderLengthBottom=0;
					setMessageTextToRenderColorBottom(QColorRGB.take(colorWhiteRGB));
				}
			}
		}
	}

	public void loadTextureId(int _configuredType) {
		loadTexture(getTextureId(_configuredType));
	}


	public int getTextureId(int _configuredType) {
		return textureIdMappedToType[ _configuredType ];
	}
	public int getTextureDimensionWithId(int _id){
		return textureIdMappedToDimension[_id];
	}
	public int getTextureDimensionWithConfiguredType(int _configuredType){
		return getTextureDimensionWithId(getTextureId(_configuredType));
	}
	public int getTexture(int _name){
		return texture[_name];
	}
	public void setTextureMap(int _textureType,int _textureReferencedId){
		textureIdMappedToType[ _textureType ] = 		_textureReferencedId;
	}
	/**
	 * A _blendAlpha of 0 draws nothing. textureCoords must hold 8 floats in the same corner order
	 * as the vertices. A nonzero _angle ends by resetting the whole matrix through
	 * loadIdentityTransformMatrix, so any transform applied before this call is lost.
	 */
	public void draw2DImageWithRect(QRect _rect, float textureCoords [], float _blendAlpha, boolean _imageHasAlpha, int _angle, QColorRGB _color, boolean _forcedColor,boolean _skipShift) {

		float rectX = _rect.x * cachedScaleFactor + (_skipShift?0:cachedShiftX);
		float rectY = _rect.y * cachedScaleFactor + (_skipShift?0:cachedShiftY);
		
		float rectWidth = _rect.width * cachedScaleFactor;
		float rectHeight = _rect.height * cachedScaleFactor;
		
		if (_blendAlpha!=0){
			
			if (!_forcedColor){
				_color = colorToApplyToImagesWithColor(_color);
			}
			
			float rectBottom = rectY + rectHeight,
			rectRight = rectX + rectWidth;
	//     				 X ,  Y

			vertexFloatBuffer.clear();
			// Corners go bottom-left, bottom-right, top-left, top-right, which is the order
			// GL_TRIANGLE_STRIP needs to cover the rect with two triangles.
			vertexFloatBuffer.put( rectX ); 								vertexFloatBuffer.put( rectBottom );
			vertexFloatBuffer.put( rectRight ); 			vertexFloatBuffer.put( rectBottom );
			vertexFloatBuffer.put( rectX );				vertexFloatBuffer.put( rectY );
			vertexFloatBuffer.put( rectRight );				vertexFloatBuffer.put( rectY );
			vertexFloatBuffer.position(0);

			textureFloatBuffer.clear();
			textureFloatBuffer.put( textureCoords );
			textureFloatBuffer.position(0);
			
			
			// A fully opaque image with alpha uses an alpha test at 0.5 instead of blending, so
			// its transparent pixels are cut out. A partly transparent one uses normal
			// source-alpha blending.
			if (_imageHasAlpha){
				if (_blendAlpha==1){
					gl.glDisable(GL10.GL_BLEND);
					gl.glEnable(GL10.GL_ALPHA_TEST);
					gl.glAlphaFunc (GL10.GL_GEQUAL, 0.5f);
					gl.glColor4f (_color.r, _color.g, _color.b, 1.0f);
				}else{
					gl.glEnable(GL10.GL_BLEND);
					gl.glDisable(GL10.GL_ALPHA_TEST);
					gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					gl.glColor4f (_color.r, _color.g, _color.b, _blendAlpha);
				}	
			}else{
				if (_blendAlpha==1){
					gl.glDisable(GL10.GL_BLEND);
					gl.glDisable(GL10.GL_ALPHA_TEST);
					gl.glColor4f (_color.r, _color.g, _color.b, 1f );
				}else{
					gl.glEnable(GL10.GL_BLEND);
					gl.glDisable(GL10.GL_ALPHA_TEST);
					// Images without alpha blend additively, so partial alpha brightens what lies
					// beneath.
					gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE );
					gl.glColor4f (_color.r, _color.g, _color.b, _blendAlpha);
				}
			}
			
			// Rotation is about the rect centre, so it translates there, rotates and translates
			// back.
			if (_angle!=0){
				float widthHalf = rectWidth/2,
				heightHalf = rectHeight/2;
				gl.glTranslatef(widthHalf + rectX, heightHalf + rectY, 0);
				gl.glRotatef(_angle, 0,0, 1.0f);
				gl.glTranslatef(-widthHalf - rectX, -heightHalf - rectY, 0);
			}

			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			
			gl.glFrontFace(GL10.GL_CCW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexFloatBuffer);
			
			gl.glEnable( GL10.GL_TEXTURE_2D );			
			gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
			
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureFloatBuffer);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			
			gl.glDisableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
			gl.glDisable( GL10.GL_TEXTURE_2D );				
			gl.glDisableClientState( GL10.GL_VERTEX_ARRAY );
			
			gl.glColor4f (_color.r, _color.g, _color.b, 1);
			if (_angle!=0){
				loadIdentityTransformMatrix(gl);
			}
		}
	}

	/**
	 * _width and _height are used as radii, not diameters. ellipseVertices must hold 2*_segments
	 * floats. The angle is truncated to a whole degree to index the tables. For example, 36
	 * segments step 10 degrees and fill 72 floats.
	 */
	public void draw2DEllipseWithSegments(int _segments, float _width, float _height, QPoint _center, boolean _isFilled,
			QColorRGB _color, float _alpha,boolean _skipShift) {
		
		QPoint center = QPoint.take(_center.x * cachedScaleFactor + (_skipShift?0:cachedShiftX),
				_center.y * cachedScaleFactor + (_skipShift?0:cachedShiftY));
		
		float radius1 = _width * cachedScaleFactor;
		float radius2 = _height * cachedScaleFactor;
		
		//colors and textures, the commands which are made irrelevant through any color changing i.e. glColorPointer() 
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		
		
		if (_alpha == 1){
			gl.glDisable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_ALPHA_TEST);
		}else{			
			gl.glEnable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_ALPHA_TEST);    
		    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE );
	    }
		gl.glColor4f (_color.r, _color.g, _color.b, _alpha);
		// Vertices are built around the origin and the centre is applied by translation, which is
		// undone before returning.
		gl.glTranslatef(center.x,center.y,0);
			
			int z=0;
			float iinc = (float)360.0/(float)_segments;
			for (float i=0;i<360;i+= iinc){
				
				 ellipseVertices[z++] = radius1*COS_TABLE[(int)i];
				 ellipseVertices[z++] = radius2*SIN_TABLE[(int)i];
			}

			ellipseFloatBuffer.clear();
			ellipseFloatBuffer.put( ellipseVertices );
			ellipseFloatBuffer.position(0);

			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, ellipseFloatBuffer);
			gl.glDrawArrays(_isFilled?GL10.GL_TRIANGLE_FAN:GL10.GL_LINE_LOOP,0,_segments);
			
		gl.glTranslatef(-center.x,-center.y,0);
		//re-enable textures
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// center was taken from the pool above and must go back exactly once.
		QPoint.release(center);
		
	}

	public void draw2DCircleWithSegments(int _segments, int _size, QPoint _center, boolean _isFilled,
			QColorRGB _color, float _alpha, boolean _skipShift) {
		// _size serves as both radii, giving a circle.
		draw2DEllipseWithSegments(_segments,_size,_size,_center,_isFilled,_color,_alpha,_skipShift);
	}

	public void drawWithText(String _text, int _x,int _y, float _alpha, QColorRGB _colorRGB,boolean _smallOrLarge) {
		if (_smallOrLarge){
			fontRendererSmall.drawWithText(_text,_x,_y,_alpha,_colorRGB);
		}else{		
			fontRendererLarge.drawWithText(_text,_x,_y,_alpha,_colorRGB);
		}
	}

	/**
	 * Fills the 8 floats in the vertex order of draw2DImageWithRect with Y negated. For example, a
	 * 256 texture and a rect at 64,0 sized 64x32 give 0.25,-0.125, 0.5,-0.125, 0.25,0, 0.5,0.
	 */
	public void populateTextureCoord(float[]_textureCoord,float _textureDim, QRect _rect){
			//populate the texture coords, we are doing some inverted texture stuff here (no pun)
		//X
		_textureCoord[0] = 
		_textureCoord[4] = _rect.x/_textureDim;
		//Y
		_textureCoord[1] = 
		_textureCoord[3] = -(_rect.y + _rect.height)/_textureDim ;
		//X
		_textureCoord[2] =
		_textureCoord[6] = (_rect.x + _rect.width)/_textureDim;
		//Y
		_textureCoord[5] =
		_textureCoord[7] = -_rect.y/_textureDim;
	
	}

	public void screenShakeWithSize(int _size){
		 gameScreenShake = _size;
	}

	public void screenFlashWithColor(QColorRGB _colorRGB) {
		setGameScreenFlashColor(_colorRGB);
		gameScreenFlashColorDelay = configDisplayScreenFlashDelay;
		
	}
	/**
	 * Groups digits by three using the default locale's separator. For example, 1234567 gives
	 * "1,234,567" in an English locale.
	 */
	public String stringFormatCommasWithNum(int  _num){
        double myNumber = _num;
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(myNumber);
	}

	/**
	 * This resets the current matrix to the stored offset and restores the flash color at full
	 * alpha.
	 */
	public void loadIdentityTransformMatrix(GL10 gl) {
		gl.glLoadIdentity();
		gl.glTranslatef(identityTransformMatrix.x,identityTransformMatrix.y,identityTransformMatrix.z);
		gl.glColor4f(gameScreenFlashColor.r,gameScreenFlashColor.g,gameScreenFlashColor.b,1);		
	}
	public QCoordXYZ getIdentityTransformMatrix() {
		return identityTransformMatrix;
	}
	/**
	 * Level ranges are inclusive at both ends. For example, start 1 and end 10 give 10.
	 */
	public int getLevelTotalToDisplay(){
		int _levelTotalToDisplay;
		
		// game modes 3 and 4 are the bonus levels
		if (gameMode == 3 || gameMode == 4){
			_levelTotalToDisplay = configGameLevelModeBonusFull - configGameLevelModeBonusStart + 1;
		}else{
			// game version 0 is lite
			if (gameVersion == 0){
				_levelTotalToDisplay= configGameLevelModeLiteEnd - configGameLevelModeLiteStart+ 1;
			}else{
				_levelTotalToDisplay= configGameLevelModeFullEnd - configGameLevelModeFullStart + 1;
			}
		}
		return _levelTotalToDisplay;
	}
	public boolean isBonusLevelAvailable(){
		//algorithm for bonus level availability
		boolean _returnVal=false;
		// A gameVersion other than 0 or 1 returns false.
		if (gameVersion == 1){
			//full version
			_returnVal = true;
		}else if (gameVersion == 0){
			//its lite, so make sure there's enough levels
			boolean isUpgraded = false;
			// isUpgraded is always false here, so lite depends only on the current level.
			if (isUpgraded){
				_returnVal = true;
			}else{
				if (gameLevelCurrent <= this.configGameLevelModeBonusLite){
					_returnVal = true;
				}else{
					_returnVal = false;
				}
			}
		}
		return _returnVal;		
	}
	public void setLevelPowerupDef(int _powerup, float _chance){
		powerupDefChance[_powerup] = _chance;
	}
	public float getLevelPowerupDefChance(int _powerup){
		return powerupDefChance[_powerup];
	}
	public void setGameLevelPowerup(int _powerup, int _countDelay){
		gameLevelPowerup=_powerup;
		gameLevelPowerupCountDelay = _countDelay;
	}
	/**
	 * A goal of -1 means no time limit and is left untouched. Extra time is capped at
	 * configGameLevelMaxTime.
	 */
	public void gameLevelTimeGoalAddTime(int _time){
		if (gameLevelTimeGoal!=-1){
			setGameLevelTimeGoal(gameLevelTimeGoal + _time);
			if (gameLevelTimeGoal >configGameLevelMaxTime){
				setGameLevelTimeGoal(configGameLevelMaxTime);
				drawMessageWithText("Max Level Time");
			}
			
			// This recomputes the end countdown against the new goal. For example, goal 60 and
			// current time 58.5 give 2. Time that pushes the goal more than 3 seconds ahead ends
			// the countdown.
			if (gameLevelIsCountDownToEnd && gameLevelTimeGoal >3){
				
				if ( gameLevelTimeCurrent >=gameLevelTimeGoal-1){
					setGameLevelCountDownNumber(1);
				}else if ( gameLevelTimeCurrent >=gameLevelTimeGoal-2){
					setGameLevelCountDownNumber(2);
				}else if ( gameLevelTimeCurrent >=gameLevelTimeGoal-3){
					setGameLevelCountDownNumber(3);
				}else{
					setGameLevelCountDownNumber(0);
					setGameLevelIsCountDownToEnd(false);									
					// back to the active level lifecycle
					setGameLevelLifecycle(GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING);

				}
				
			}
		}
	}

	
	/**
	 * Flags and goals are reset before the configuration load, so the level file can override
	 * them. Post-load adjustments come after it so that they override the file.
	 */
	public void gameLevelLoadWithForceAll(boolean _forceAll, boolean _includingMainEntity){
		
		gameLevelClearWithForceAll(_forceAll,_includingMainEntity);
		int
		levelInConfigToLoad;
		String
		filePrefix;
		
		// game modes: 0 demo, 2 fun, 3 and 4 bonus levels
		if (gameMode == GAME_MODE.GAME_MODE_FUN){
			levelInConfigToLoad = configGameLevelModeFun;
			filePrefix = configGameLevelModeFunPrefix;
		}else if (gameMode == GAME_MODE.GAME_MODE_DEMO){
			// Levels are 1-based. For example, start 5 and level 3 load configuration level 7. Fun
			// mode always loads its single configured level.
			levelInConfigToLoad = configGameLevelModeDemoStart + (gameLevelCurrent-1);
			filePrefix = configGameLevelModeDemoPrefix;
		}else if (gameMode == 3 || gameMode == 4){
			levelInConfigToLoad = configGameLevelModeBonusStart + (gameLevelCurrent-1);
			filePrefix = configGameLevelModeBonusPrefix;
		}else{
			if (gameVersion == 0){
				levelInConfigToLoad = configGameLevelModeLiteStart + (gameLevelCurrent-1);
				filePrefix = configGameLevelModeLitePrefix;
			}else{
				levelInConfigToLoad = configGameLevelModeFullStart + (gameLevelCurrent-1);
				filePrefix = configGameLevelModeFullPrefix;
			}
		}
		
		setGameScoreLevel(0);
		setGameScoreHasNotChangedDelayCount(0);
		setGameScoreLastThresholdCount(0);
		setGameScoreLastThresholdCountDecreaseDelay(0);
		

		setGameLevelIsUsingEntitiesToWin(false);
		setGameLevelIsUsingEntitiesToLive(false);
		//countdown
		setGameLevelIsUsingCountDownToStart(false);
		setGameLevelIsUsingCountDownToEnd(false);
		setGameLevelIsUsingClearLevelAfterLoseLife(false);
		//goals
		setGameLevelTimeGoal(-1);
		setGameLevelTimeGoalCountDown(false);
		setGameLevelTimeGoalWarning(0);
		setGameLevelScoreGoal(-1);
		//flags
		setGameLevelIsOver(false);
		setGameLevelIsOverBecauseTimeUp(false);								
		setGameLevelIsOverBecauseNoEntitiesLeftToLive(false);
		setGameLevelIsOverBecauseNoEntitiesLeftToWin(false);
		setGameLevelIsOverBecauseNoLivesLeft(false);
		setGameLevelIsOverBecauseForced(false);
		setGameLevelIsOverWonOrFailed(false);
        //Load vals
		int livesBeforeLoad = gameLives;
		configLoader.loadLevelConfigurationWithFilePrefix(filePrefix,levelInConfigToLoad);
		
		//post load adjustments
		if (gameMode == GAME_MODE.GAME_MODE_BONUS){
			//hack:force lives to old lives
			setGameLives(livesBeforeLoad);
		}else if (gameMode == 0){
			//set timer to the demo level length
			setGameLevelTimeGoal(configGameLifecycleDemoLevelLengthInSeconds);
			//set score
			setGameLevelScoreGoal(-1);
		}else if (gameMode == 2){
			//no time limit outside the lite version
			if (gameVersion!=0){	
				setGameLevelTimeGoal(-1);				
			}
			//set score
			setGameLevelScoreGoal(-1);
		}
		
		//pre render adjustments
		//hack: set count down
		setGameLevelCountDownNumber( gameLevelIsUsingCountDownToStart ? 3 : 0);
		setGameLevelIsCountDownToStart( gameMode != GAME_MODE.GAME_MODE_DEMO && gameLevelIsUsingCountDownToStart?true:false);
		setGameLevelIsCountDownToEnd(false);

		// lifecycle 1 counts down to start, 2 is active
		setGameLevelLifecycle(
			gameLevelIsCountDownToStart
			?1
			:2
		);

		setGameScreenFlashColor(QColorRGB.take(colorWhiteRGB));
		setGameScreenFlashColorDelay( 0);
		setGameScreenShake(0);
		setGameEntityCreatorFreezeCount(0);
		setGameLevelTimeCurrent(0);

		commitEntities();
		

	} /* gameLevelLoadWithForceAll */

  /**
   * Clears the board for a new load. Queued additions are committed first, so they are destroyed
   * or kept like every other entity.
   */
  public void gameLevelClearWithForceAll(boolean _forceAll, boolean _includingMainEntity) {

    entityPassChecksCount = 0;
    entityPassChecksCountMax = 0;

    commitEntities();

    entityCreators.clear();
    entityCreatorsArray.clear();

    // These maps hold entities that need release() before the map is cleared.
    for (Entity alreadyImpactedEntity : alreadyImpactedByEntity.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByEntity.clear();

    for (Entity alreadyImpactedEntity : alreadyImpactedByRect.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByRect.clear();

    for (Entity alreadyFoundInZonesEntity : alreadyFoundInZones.values()) {
      alreadyFoundInZonesEntity.release();
    } /* for */
    alreadyFoundInZones.clear();

    gameLevelEntityData.clear();

    // Resets all 100 powerup chances to zero.
    for (int i=0; i < 100; i++) {
      powerupDefChance[i] = 0.0f;
    } /* for i */

    // Without _forceAll, entities and zones stay as they are; only creators, impact maps, level
    // data and powerup chances are cleared.
    if (_forceAll) {
      int exceptFirstEntityDef;
      if (_includingMainEntity) { /* erase everything - all entities */
        // -1111 stands for a type no entity is expected to have, so every entity is destroyed, the
        // main one included.
        exceptFirstEntityDef = -1111;
      } else { /* erase everything except main entity */
        exceptFirstEntityDef = configGameMainEntityType;
      } /* if _includingMainEntity */

      for (int i=0; i < 7; i++) {

        // Destroying must only queue removals. A direct removal from the list being iterated would
        // throw ConcurrentModificationException.
        for (Entity entity : entitiesInteractive.get(i)) {
          if (entity.getEntityType() != exceptFirstEntityDef) {
            entity.destroyEntityWithExplode(false, false, -1, 0);
          } /* if */
        } /* for */

      } /* for i */

      // Applies the removals that the destroy calls queued.
      commitEntities();

      /* keep entities of the excepted type, release all others */
      List<Entity> temp = new ArrayList<Entity>();

      for (int i=0; i < 7; i++) {

        for (Entity entity : entitiesInteractive.get(i)) {
          if (entity.getEntityType() == exceptFirstEntityDef) {
            temp.add(entity);
          } else {
            entity.release();
          } /* if */
        } /* for */

      } /* for i */

      for (int i=0; i < 7; i++) {
        entitiesInteractive.get(i).clear();
      } /* for i */

      // Zones are emptied before the kept entities are re-added, so kept zoned entities are
      // rezoned once and not left in old cells. Both dimensions must stay within the 40 by 40 zone
      // grid.
      for (int x=0; x < configBoardZoneDimensionWidth; x++) {
        for (int y=0; y < configBoardZoneDimensionHeight; y++) {
          entitiesInteractiveFullZones.get(x, y).clear();
        } /* for y */
      } /* for x */

      entitiesInteractiveAddQueue.clear();
      entitiesInteractiveRemoveQueue.clear();

      // Kept entities go back through the add queue so the commit below puts them in their
      // interactive list and in the zones again.
      for (Entity entity : temp) {
        addEntity(entity);
      } /* for */

      commitEntities();

      temp.clear();

    } /* if _forceAll */

    // Tracking is dropped so it cannot point at a released entity.
    setEntityToTrack(null);

  } /* gameLevelClearWithForceAll */

  /**
   * Restarts the current level without reloading its entities. With _doClearTime false, the level
   * time carries on.
   */
  public void gameLevelEndRestartSameWithDoClearTime(boolean _doClearTime) {

    entityPassChecksCount = 0;
    entityPassChecksCountMax = 0;

    commitEntities();

    /* release entities saved as still impacted last level */
    for (Entity alreadyImpactedEntity : alreadyImpactedByEntity.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByEntity.clear();

    for (Entity alreadyImpactedEntity : alreadyImpactedByRect.values()) {
      alreadyImpactedEntity.release();
    } /* for */
    alreadyImpactedByRect.clear();

    for (Entity alreadyFoundInZonesEntity : alreadyFoundInZones.values()) {
      alreadyFoundInZonesEntity.release();
    } /* for */
    alreadyFoundInZones.clear();

    setGameScoreHasNotChangedDelayCount(0);
    setGameScoreLastThresholdCount(0);
    setGameScoreLastThresholdCountDecreaseDelay(0);

    // The countdown starts at 3 when the level uses one, otherwise 0.
    setGameLevelCountDownNumber(gameLevelIsUsingCountDownToStart ? 3 : 0);
    setGameLevelIsCountDownToStart(gameLevelIsUsingCountDownToStart);
    setGameLevelIsCountDownToEnd(false);
    setGameLevelIsOver(false);
    setGameLevelIsOverBecauseTimeUp(false);
    setGameLevelIsOverBecauseNoEntitiesLeftToLive(false);
    setGameLevelIsOverBecauseNoEntitiesLeftToWin(false);
    setGameLevelIsOverBecauseNoLivesLeft(false);
    setGameLevelIsOverBecauseForced(false);
    setGameLevelIsOverWonOrFailed(false);
    // Lifecycle 1 while counting down to start, otherwise 2. gameLevelEnd sets 4.
    setGameLevelLifecycle(gameLevelIsCountDownToStart ? 1 : 2);

    setGameScreenFlashColor(QColorRGB.take(colorWhiteRGB));
    setGameScreenFlashColorDelay(0);
    setGameScreenShake(0);

    setGameEntityCreatorFreezeCount(0);

    if (_doClearTime) {
      setGameLevelTimeCurrent(0.0f);
    } /* if */

  } /* gameLevelEndRestartSameWithDoClearTime */

  public int gameLevelGetRandomDemoLevel() {
    // nextInt gives 0 to gameLevelTotal - 1, so with start 1 and total 10 the result is 1 to 10.
    // gameLevelTotal must be above 0, or nextInt throws IllegalArgumentException.
    return this.configGameLevelModeDemoStart + (new Random()).nextInt(this.gameLevelTotal);
  } /* gameLevelGetRandomDemoLevel */

  public void gameLevelForceEnd() {
    setGameLevelIsOver(true);
    setGameLevelIsOverWonOrFailed(false);
    setGameLevelIsOverBecauseForced(true);
    gameLevelEnd();
  } /* gameLevelForceEnd */

  public void gameSessionRestart() {
    gameSessionRestartIsGameInit(false);
  } /* gameSessionRestart */

  public void gameLevelStart() {
    gameLevelLoadWithForceAll(false, false);
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelStart();
    } /* if */
  } /* gameLevelStart */

  public void gameLevelRestart() {
    if (this.gameLevelIsUsingClearLevelAfterLoseLife) {
      gameLevelLoadWithForceAll(false, false);
    } else {
      gameLevelEndRestartSameWithDoClearTime(false);
    } /* if */
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelStart();
    } /* if */
  } /* gameLevelRestart */

  public void gameLevelEnd() {
    setGameLevelLifecycle(GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS);
    // Queued additions and removals are applied before the level-end handler sees the board.
    commitEntities();
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelEnd();
    } /* if */
  } /* gameLevelEnd */

  /**
   * At game init there is no running session, so no session-end is reported.
   */
  public void gameSessionRestartIsGameInit(boolean _isGameInit) {

    this.restartingSessionSoDoNotPlaySound = true;

    if (this.gameActionHandler != null && !_isGameInit) {
      this.gameActionHandler.handleActionSessionEnd();
    } /* if */

    setGameScore(0);

    setGameScoreNextBonusThresholdCount(this.configGameScoreIncreaseBonusThreshold);
    setGameScoreLastThreshold(0);
    setGameScoreLastThresholdCount(0);
    setGameScoreLastThresholdCountDecreaseDelay(0);

    setGameLives(this.configGameLivesStart);
    setGameSaves(0);
    // Modes 3 and 4 use the bonus high score. Modes 0 to 2 pick the starting level. Any other mode
    // keeps the current level.
    if (this.gameMode == GAME_MODE.GAME_MODE_BONUS || this.gameMode == GAME_MODE.GAME_MODE_BONUS_SELECT) {
      bonusHighScoreLoad();
    } else {
      setGameScoreHigh(this.configLoader.gameHighScoreLoad());
    } /* if */

    if (this.gameMode == GAME_MODE.GAME_MODE_FUN) {
      setGameLevelCurrent(-1);
    } else if (this.gameMode == GAME_MODE.GAME_MODE_DEMO) {
      setGameLevelCurrent(gameLevelGetRandomDemoLevel());
    } else if (this.gameMode == GAME_MODE.GAME_MODE_NORMAL) {
      setGameLevelCurrent(1);
    } /* if */

    setGameLevelPowerup(-1);
    setGameLevelPowerupCountDelay(0);

    // A full load that removes every entity, the main one included.
    gameLevelLoadWithForceAll(true, true);

    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionSessionStart();
    } /* if */
    if (this.gameActionHandler != null) {
      this.gameActionHandler.handleActionLevelStart();
    } /* if */

    // Sound is suppressed only for the duration of the restart, handler callbacks included.
    this.restartingSessionSoDoNotPlaySound = false;

  } /* gameSessionRestartIsGameInit */

  public void gameSessionRestartDemoMode() {
    // The mode must be 0 before the restart so it picks a random demo level.
    setGameMode(0);
    gameSessionRestartIsGameInit(false);
    setGameModeIsMenu(false);
    if (this.gameVersion != 0) {
      String s = "Level " + this.gameLevelCurrent + " of " + getLevelTotalToDisplay();
      drawMessageWithText(s, BoardController.colorWhiteRGB, this.configDisplayCountDownLevelStartDelay * 4, true);
    } /* if */
  } /* gameSessionRestartDemoMode */

  public void setMainEntity(Entity _mainEntity) {
    this.entityMain = _mainEntity;
  } /* setMainEntity */

  public Entity getMainEntity() {
    return this.entityMain;
  } /* getMainEntity */

  public void setEntityToTrack(Entity _entity) {
    this.entityToTrack = _entity;
  } /* setEntityToTrack */

  public Entity getEntityToTrack() {
    return this.entityToTrack;
  } /* getEntityToTrack */

  public void addEntity(Entity _entity) {
    if (_entity != null) {
      this.entitiesInteractiveAddQueue.add(_entity);
    } /* if */
  } /* addEntity */

  public void removeEntity(Entity _entity) {
    if (_entity != null) {
      this.entitiesInteractiveRemoveQueue.add(_entity);
    } /* if */
  } /* removeEntity */

  /**
   * Adds and removes are queued and only take effect here. Additions are applied before removals,
   * so an entity queued for both ends up removed.
   */
  public void commitEntities() {
    commitEntitiesWithLiveWinCount(false);
  } /* commitEntities */

  public void commitEntitiesWithLiveWinCount(boolean _liveWinCount) {

    int i, imax, interactive;
    Entity entity;

    for (i = 0, imax = this.entitiesInteractiveAddQueue.size(); i < imax; i++) {
      entity = this.entitiesInteractiveAddQueue.get(i);
      if (entity != null) {
        // The interactive type selects one of the 7 lists, and 3 also places the entity in the
        // zones. The type must not change while the entity is on the board. Removal looks in the
        // list of its current type, so after a change the entity would stay in its old list.
        interactive = entity.getEntityInteractive();
        if (interactive == 3) {
          zonesAddWithEntity(entity);
        } /* if */
        this.entitiesInteractive.get(interactive).add(entity);

        // Only set by the move pass, because entities added this frame were not moved and so were
        // not counted yet.
        if (_liveWinCount) {
          if (entity.isEntityToLive()) {
            this.entityLiveWinCount.x++;
          } /* if */

          if (entity.isEntityToWin()) {
            this.entityLiveWinCount.y++;
          } /* if */
        } /* if */

      } /* if */
    } /* for i */

    for (i = 0, imax = this.entitiesInteractiveRemoveQueue.size(); i < imax; i++) {
      entity = this.entitiesInteractiveRemoveQueue.get(i);
      if (entity != null) {
        interactive = entity.getEntityInteractive();
        if (interactive == 3) {
          zonesRemoveWithEntity(entity);
        } /* if */
        this.entitiesInteractive.get(interactive).remove(entity);
      } /* if */
    } /* for i */

    this.entitiesInteractiveAddQueue.clear();
    this.entitiesInteractiveRemoveQueue.clear();

  } /* commitEntitiesWithLiveWinCount */

  /**
   * Returns the board's own list, not a copy. Changing it changes the board.
   */
  public List<Entity> getEntitiesWithInteractiveType(int _interactiveType) {
    return this.entitiesInteractive.get(_interactiveType);
  } /* getEntitiesWithInteractiveType */

  /**
   * Returns the same EntityMoveResults object on every call. Callers must read its values before
   * the next move.
   */
  public EntityMoveResults moveEntitiesWithDoRender(boolean _doRender) {

    int i, imax, j, jmax, entityType, entityActionEntityType;
    EntityActionHandler entityAction;
    Entity entity;
    List<Integer> entityTypes;

    this.entityPassChecksCount = 0; /* counts pass-checks done during this move */

    if (this.gameEntityCreatorFreezeCount > 0) {
      this.gameEntityCreatorFreezeCount--;
    } /* if */

    // A delay of 0 keeps the powerup until it is reset. A delay of 3 clears it on the third move.
    if (this.gameLevelPowerup != -1 && this.gameLevelPowerupCountDelay > 0 && --this.gameLevelPowerupCountDelay == 0) {
      /* powerup has run out */
      this.gameLevelPowerup = -1;
    } /* if */

    this.entityMoveResults.entitiesToLive = 0;
    this.entityMoveResults.entitiesToWin = 0;

    this.entityLiveWinCount.x = 0;
    this.entityLiveWinCount.y = 0;

    /* move non-zoned entities of the first three interactive types */
    moveNonInteractiveEntitiesOfEntityType(-1, 0, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 1, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 2, _doRender);

    /* move zoned entities and then call their entity action handlers */
    ArrayList<Entity> ei = this.entitiesInteractive.get(3);
    // imax is read once, so the zoned list must not shrink during this loop. Removals have to go
    // through the queue. Destroyed entities are skipped here, not removed.
    for (i = 0, imax = ei.size(); i < imax; i++) {
      entity = ei.get(i);
      entityType = entity.getEntityType();
      entity.move();
      if (entity.isEntityIsDestroyed()) {
        continue;
      } /* if */
      // Handlers for the entity's own type run first. Handlers under type 0 then run for every
      // entity.
      if (this.entityActions.get(entityType).size() > 0) {
        for (EntityActionHandler entityAction2 : this.entityActions.get(entityType)) {
          entityAction2.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (this.entityActions.get(0).size() > 0) {
        for (EntityActionHandler entityAction2 : this.entityActions.get(0)) {
          entityAction2.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (entity.isEntityIsDestroyed()) {
        continue;
      } /* if */
      if (_doRender) {
        entity.render();
      } /* if */
      /* count entities to live and to win in the same pass */
      if (entity.isEntityToLive()) {
        this.entityLiveWinCount.x++;
      } /* if */
      if (entity.isEntityToWin()) {
        this.entityLiveWinCount.y++;
      } /* if */
    } /* for i */
    // The maximum is taken after the zoned pass, so checks made while moving types 4 to 6 are not
    // included.
    if (this.entityPassChecksCount > this.entityPassChecksCountMax) {
      this.entityPassChecksCountMax = this.entityPassChecksCount;
    } /* if */

    /* move non-zoned entities of the remaining interactive types */
    moveNonInteractiveEntitiesOfEntityType(-1, 4, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 5, _doRender);
    moveNonInteractiveEntitiesOfEntityType(-1, 6, _doRender);

    /* commit queued additions and removals, counting added entities */
    commitEntitiesWithLiveWinCount(true);

    // The per-type handler lists are rebuilt every frame from the queue. A handler added once
    // applies only to the next move pass.
    this.alreadyImpactedByEntity.clear(); /* impacts between entities are only tracked within a single frame */
    for (i = 0; i < this.configEntityAmountUsed; i++) {
      this.entityActions.get(i).clear();
    } /* for i */
    /* add queued entity action handlers to per-type lists for easy per-frame access */
    for (i = 0, imax = this.entityActionAddQueue.size(); i < imax; i++) {
      entityAction = this.entityActionAddQueue.get(i);
      entityTypes = entityAction.entitiesToApplyTo();
      for (j = 0, jmax = entityTypes.size(); j < jmax; j++) { /* add to entity action lookup */
        entityActionEntityType = entityTypes.get(j);
        this.entityActions.get(entityActionEntityType).add(entityAction);
      } /* for j */
      // Empties the list the handler returned. If the handler returns the same list again without
      // refilling it, a re-added handler matches no types.
      entityTypes.clear();

    } /* for i */
    this.entityActionAddQueue.clear();

    // The counts are kept in a QPoint (x to live, y to win) and cast back to int.
    this.entityMoveResults.entitiesToLive = (int)this.entityLiveWinCount.x;
    this.entityMoveResults.entitiesToWin = (int)this.entityLiveWinCount.y;

    return this.entityMoveResults;

  } /* moveEntitiesWithDoRender */

  public void moveNonInteractiveEntitiesOfEntityType(int _entityType, int _interactive, boolean _doRender) {

    Entity entity;
    int i, entityType;

    // Zoned entities are moved only by moveEntitiesWithDoRender.
    if (_interactive == 3) {
      return;
    } /* if */

    for (i = this.entitiesInteractive.get(_interactive).size() - 1; i >= 0; i--) { /* going in reverse order so can remove while looping */
      entity = this.entitiesInteractive.get(_interactive).get(i);
      entityType = entity.getEntityType();
      // An _entityType of -1 moves every entity of this interactive type.
      if (_entityType != -1 && _entityType != entity.getEntityType()) {
        continue;
      } /* if */
      entity.move();
      // Removed directly, without the queue, because no zones need updating for this type.
      // Entities destroyed later by a handler are only skipped.
      if (entity.isEntityIsDestroyed()) {
        this.entitiesInteractive.get(_interactive).remove(i);
        continue;
      } /* if */
      if (this.entityActions.get(entityType).size() > 0) {
        for (EntityActionHandler entityAction : this.entityActions.get(entityType)) {
          entityAction.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (this.entityActions.get(0).size() > 0) {
        for (EntityActionHandler entityAction : this.entityActions.get(0)) {
          entityAction.handleActionWithEntity(entity);
        } /* for */
      } /* if */
      if (entity.isEntityIsDestroyed()) {
        continue;
      } /* if */
      if (_doRender) {
        entity.render();
      } /* if */
      if (entity.isEntityToLive()) {
        this.entityLiveWinCount.x++;
      } /* if */
      if (entity.isEntityToWin()) {
        this.entityLiveWinCount.y++;
      } /* if */
    } /* for i */

  } /* moveNonInteractiveEntitiesOfEntityType */

  public void addEntityActionHandler(EntityActionHandler _handler) {
    this.entityActionAddQueue.add(_handler);
  } /* addEntityActionHandler */

  public EntityCreator entityCreatorById(String _id) {
    return this.entityCreators.get(_id);
  } /* entityCreatorById */

  public void removeAllEntityCreators() {
    this.entityCreators.clear();
    this.entityCreatorsArray.clear();
  } /* removeAllEntityCreators */

  public void addEntityCreator(EntityCreator _entityCreator) {
    // A second creator with the same id replaces the map entry, but the list keeps both.
    this.entityCreators.put(_entityCreator.getEntityCreatorId(), _entityCreator);
    this.entityCreatorsArray.add(_entityCreator);
  } /* addEntityCreator */

  public List<EntityCreator> getEntityCreators() {
    return this.entityCreatorsArray;
  } /* getEntityCreators */

  public void removeEntityCreatorById(String _id) {
    EntityCreator ec = this.entityCreators.get(_id);
    if (ec != null) {
      // Only the creator currently mapped to the id is taken off the list.
      this.entityCreatorsArray.remove(ec);
    } /* if */
    this.entityCreators.remove(_id);
  } /* removeEntityCreatorById */
		
		
		public void drawView() {
			boolean isHD = false;
			QColorRGB colorToApply;
			
			long timeStart = System.currentTimeMillis();														//begin to calculate how much time was used
			gl.glLoadIdentity();
			if (isHD) {
				colorToApply = configDisplayDefaultBackgroundColorHD;
			} else {
				colorToApply = configDisplayDefaultBackgroundColor;
			}
			colorToApply = colorToApplyToImagesWithColor(colorToApply);
			// The settings (5) and socialize (6) menus are drawn on black instead of the
			// configured background. The game menu (-2) is excluded because it is tested first
			// below.
			if (gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU && (gameMode == GAME_MODE.GAME_MODE_SOCIALIZE_MENU || gameMode == GAME_MODE.GAME_MODE_SETTINGS_MENU)) {
                gl.glClearColor(0,0,0,1);
            } else {
                gl.glClearColor(colorToApply.r, colorToApply.g, colorToApply.b, 1.0f);						//set the color to clear the screen to
            }
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);								//clear the screen and perform any background handling 
			
			loadIdentityTransformMatrix(gl); //reset transformation
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnable(GL10.GL_ALPHA_TEST);
			gl.glEnable(GL10.GL_BLEND);
				
				
			if (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU) {
				drawViewGameLifecycleDrawGameMenu();
			} else if (gameMode == GAME_MODE.GAME_MODE_SETTINGS_MENU) {
				loadTextureId(0);
				draw2DImageWithRect(displayMenuSettingsHeaderImage , displayMenuSettingsTextureCoord, 0.99f, true, 0, colorWhiteRGB, true, false);
				settingsMenu.render();
				menuBoardAlpha = settingsMenu.getBackgroundAlpha();
			} else if (gameMode == GAME_MODE.GAME_MODE_SOCIALIZE_MENU) {
				socializeMenu.render();
				menuBoardAlpha = socializeMenu.getBackgroundAlpha();
			} else {
					//shake screen, if needed
					float shiftX = 0.0f;
					float shiftY = 0.0f;
					if(gameScreenShake > 0) {
						// The direction comes from the counter modulo 4, so the shake alternates
						// axes as it decays. Shake 6 moves up by 6 (6 % 4 = 2), then shake 5 moves
						// right by 5.
						int directionHint = gameScreenShake % 4;
						if(directionHint == 0) {
							shiftX -= gameScreenShake;
						} else if(directionHint == 1) {
							shiftX += gameScreenShake;
						} else if(directionHint == 2) {
							shiftY -= gameScreenShake;
						} else {
							shiftY += gameScreenShake;
						}
						
						// The counter only decays outside the menu, so an open menu holds the same
						// offset every frame.
						if (!gameModeIsMenu) {
							setGameScreenShake(gameScreenShake - 1);
						}
					}

                // The shift is stored before the transform reset below. A shifted frame is cleared
                // again so the strip uncovered by the offset shows the background color.
                identityTransformMatrix.set(shiftX, shiftY, 0.0f);
					//apply shift amount
					 if(identityTransformMatrix.x!=0 || identityTransformMatrix.y!=0 || identityTransformMatrix.z!=0) {
						gl.glLoadIdentity();
						gl.glClearColor(colorToApply.r, colorToApply.g, colorToApply.b, 1.0f);						//set the color to clear the screen to
						gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);								//clear the screen and perform any background handling 
					}
					loadIdentityTransformMatrix(gl); //reset transformation

					//drawing game
					if (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_SPLASH) {
			             gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
							gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glEnable(GL10.GL_ALPHA_TEST);
							gl.glEnable(GL10.GL_BLEND);
			            
							drawViewGameLifecycleDrawSplashScreen();
			            
			             gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glDisable(GL10.GL_ALPHA_TEST);
							gl.glDisable(GL10.GL_BLEND);
			            } else {
							// These states are switched off here. The board drawing turns on again
							// only what each pass needs.
							gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glDisable(GL10.GL_ALPHA_TEST);
							gl.glDisable(GL10.GL_BLEND);
													
								//update game lifecycle
								if ((!gameModeIsMenu) && (!gameLevelIsCountDownToStart) && (gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING ||
										gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END)) {
									// Level time grows by one frame's worth of seconds, but only
									// outside the menu, after the start countdown, and while the
									// level lifecycle is 2 or 3.
									setGameLevelTimeCurrent(gameLevelTimeCurrent + configGameRenderFrequencyPerSecActiveInSec);
								}
		
							//draw board
							drawViewGameLifecycleDrawBoard();
								
							//draw introduction on top
							if (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_INTRO) {
									drawViewGameLifecycleDrawIntroduction();
		                    } else if (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_WON && gameActionHandler != null) {
								gameActionHandler.handleRenderModeWon();
							}
						}															
						                            
						if (gameModeIsMenu) {
							drawViewGameLifecycleDrawMenuOverlay();
						} else {
					    	drawViewGameLifecycleProgressState();
					    	
				            //handle screen flashing
				            if(gameScreenFlashColorDelay > 0) {
									setGameScreenFlashColorDelay(gameScreenFlashColorDelay - 1);
				            }
				            
				            if(gameScreenFlashColorDelay <= 0) {
				                setGameScreenFlashColor(QColorRGB.take(colorWhiteRGB));
				            }
						}
		            }

					//change refresh rate
					if (lastInUse > configGameRenderFrequencyPerSecActive) {
						if (--revertBackCount<=0) {
							lastInUse = configGameRenderFrequencyPerSecActive;
						} else {
							lastInUse -= DELAY_DELTA;
						}
					}
					
					//put a limit on lastInUse
					if (lastInUse < configGameRenderFrequencyPerSecActive) {
						lastInUse = configGameRenderFrequencyPerSecActive;
					}

					long timeEnd = System.currentTimeMillis();
					actualDrawRefreshTimeElapsed = timeEnd - timeStart;

					if (actualDrawRefreshTimeElapsed < lastInUse) {
						try {
							// The cast truncates the target, so 33.9 sleeps as if it were 33. An
							// interrupt only ends the sleep early, and this frame is then shorter.
							Thread.sleep((long)lastInUse - actualDrawRefreshTimeElapsed);
						} catch (InterruptedException ie) {
							
						}
						
					}
					// A frame slower than the target becomes the new target. Pacing then eases
					// back down over DELAY_RESET frames instead of dropping straight to the
					// configured rate.
					if (actualDrawRefreshTimeElapsed > lastInUse) {//put a limit on elapsed time
	                    lastInUse = actualDrawRefreshTimeElapsed;
	                    revertBackCount = DELAY_RESET;
					}

		}



		public void drawViewGameLifecycleDrawGameMenu() {
			loadTexture(8);
            if (gameMenu != null) {
				gameMenu.render();
			}
		}

		
		public void drawViewGameLifecycleDrawSplashScreen() {
			gl.glClearColor(configDisplaySplashScreenBackgroundColor.r, configDisplaySplashScreenBackgroundColor.g, configDisplaySplashScreenBackgroundColor.b, 1.0f);						//set the color to clear the screen to
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);		
			
			loadTextureId(1);
			// The shifts are overwritten so the configured screen area sits centered on the
			// physical screen while the splash handler draws. Example: a width of 1080, a
			// configured width of 320 and scale 3 give (1080 - 960) / 2 = 60. The old values are
			// put back afterwards, so later drawing keeps its own shift.
			float tempCachedShiftX = cachedShiftX;
			float tempCachedShiftY = cachedShiftY;
			// configScreenWidth/2 is integer division, so an odd width of 321 centers on 160.
			QRect splashRect = QRect.use(configScreenWidth/2 - configDisplaySplashScreenImage.width/2.0f, configScreenHeight/2 - configDisplaySplashScreenImage.height/2.0f, configDisplaySplashScreenImage.width, configDisplaySplashScreenImage.height);
			cachedShiftX=(screenSizeWidth-(configScreenWidth*cachedScaleFactor))/2;
			cachedShiftY=(screenSizeHeight-(configScreenHeight*cachedScaleFactor))/2;
			if(gameActionHandler != null) {
				 gameActionHandler.handleRenderSplashScreenWithRect(splashRect);
	         }
			cachedShiftX = tempCachedShiftX;
			cachedShiftY = tempCachedShiftY;
		}

		public void drawViewGameLifecycleDrawIntroduction() {
			loadIdentityTransformMatrix(gl); //reset transformation
			loadTextureId(2);
			float imageAlpha = 0.99f;
			// The introduction fades in over its delay and stays at 0.99 for the final 15 steps.
			// Example: a delay setting of 100 with a current delay of 40 gives (40 + 15) / 100 =
			// 0.55.
			if (gameLifecycleDelay < configGameLifecycleIntroductionDelay - 15) {
				imageAlpha = (gameLifecycleDelay + 15f)/configGameLifecycleIntroductionDelay;
			}
			// In orientation 1 the image is centered horizontally at its configured y. Otherwise
			// it keeps its configured x and is centered vertically.
			draw2DImageWithRect(QRect.use(configGameOrientation==1?configScreenWidth/2-configDisplayIntroductionImage.width/2.0f:configDisplayIntroductionImage.x,configGameOrientation==1?configDisplayIntroductionImage.y:configScreenHeight/2-configDisplayIntroductionImage.height/2.0f,configDisplayIntroductionImage.width,configDisplayIntroductionImage.height), displayIntroductionTextureCoordinates, imageAlpha, true, 0, colorWhiteRGB, true , false);
		}


		public void drawViewGameLifecycleDrawBoard() {
			//switch on the textures:
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// Background and board are drawn with alpha test and blending off. Both are turned on
			// again before messages and the header extra area.
			gl.glDisable(GL10.GL_ALPHA_TEST);
			gl.glDisable(GL10.GL_BLEND);

         //title header
             if(configDisplayHeaderFirst) {
                 //draw header
                 drawViewGameLifecycleDrawHeader();
             }

           	//draw background
			loadTextureId(3);
            if(gameActionHandler != null) {
				gameActionHandler.handleRenderBackgroundWithRect(backgroundRectCached);
            }

			//integrate move transition, if applicable
			loadIdentityTransformMatrix(gl); //reset transformation
			loadTextureId(5);
			
	         gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
             if(gameActionHandler != null) {
				gameActionHandler.handleRenderMoveStart();
             }
			drawViewGameLifecycleDrawBoardAndControlLevel();
            
            if(!configDisplayHeaderFirst) {
	            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glDisable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				
                 //game header
                 drawViewGameLifecycleDrawHeader();
            }
	            
			gl.glEnable(GL10.GL_ALPHA_TEST);
			gl.glEnable(GL10.GL_BLEND);

            //display message
            drawViewGameLifecycleDrawDisplayMessage();
            
            //draw header extra area
			loadTextureId(4);
            // The cached rect starts at zero size. The extra area is skipped until it is given a
            // width.
            if(gameActionHandler != null && headerBackgroundExtraAreaRectCached.width != 0) {
				gameActionHandler.handleRenderHeaderExtraAreaWithRect(headerBackgroundExtraAreaRectCached);
            }
		}

		public void drawViewGameLifecycleDrawHeader() {
             loadIdentityTransformMatrix(gl); //reset transformation
             
             loadTextureId(4);
             if(gameActionHandler != null) {
 				gameActionHandler.handleRenderHeaderWithRect(headerBackgroundRectCached);
             }
             
             //display menu button
 			drawViewGameLifecycleDrawHeaderMenuButton();
 			
			//write counters					
 			loadTextureId(6);
             // Modes 0 and 3 show the high score. The other modes show the running score, or the
             // amount still left on the level goal.
             if(gameMode != GAME_MODE.GAME_MODE_DEMO && gameMode != GAME_MODE.GAME_MODE_BONUS_SELECT) {
                 //print level goal in red, if level is not completed yet
            	if (gameLevelScoreGoal != -1 && gameScoreLevel < gameLevelScoreGoal && (gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING || gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END)) {
                	// This value is negative while the goal is not reached. A goal of 500 and a
                	// level score of 320 show -180.
                	int gameScoreLeft = -(gameLevelScoreGoal - gameScoreLevel);
                	// The null test forces the first build even when the cached number already
                	// equals the current one, such as a starting value of 0. After that the string
                	// is only reformatted when the number changes.
                	if (!(gameScoreLeftCache == gameScoreLeft && gameScoreLeftCacheString != null)) {
                		gameScoreLeftCacheString = configDisplayMessageTextStringLeft + stringFormatCommasWithNum(gameScoreLeft);
                		gameScoreLeftCache = gameScoreLeft;
                	}
                     fontRendererLarge.drawWithText(gameScoreLeftCacheString, configDisplayMessageTextLocationScore.x,  configDisplayMessageTextLocationScore.y, 0.99f, colorRedRGB);
                 } else {
                	 if (!(gameScoreCache == gameScore && gameScoreCacheString != null)) {
                		 gameScoreCacheString = configDisplayMessageTextStringScore + stringFormatCommasWithNum(gameScore);
                		 gameScoreCache = gameScore;
                     }
                     // The score turns red whenever the total or the level score is negative.
                     fontRendererLarge.drawWithText(gameScoreCacheString, configDisplayMessageTextLocationScore.x,  configDisplayMessageTextLocationScore.y, 0.99f, gameScore>=0 && gameScoreLevel>=0?colorWhiteRGB:colorRedRGB);
                 }
            
	            // Mode 2 shows its label in place of lives and level. Lifecycle 5 hides both of
	            // them.
	            if (gameMode == GAME_MODE.GAME_MODE_FUN) {
	               fontRendererSmall.drawWithText(configDisplayMessageTextStringKidsMode, configDisplayMessageTextLocationKidsMode.x, configDisplayMessageTextLocationKidsMode.y, 0.99f, colorGrayLightRGB);
	            } else {
		            if (gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_WON) {
		               //lives
		               String livesString = configDisplayMessageTextStringLives + String.valueOf(gameLives);
		               fontRendererSmall.drawWithText(livesString, configDisplayMessageTextLocationLives.x, configDisplayMessageTextLocationLives.y, 0.99f, colorGrayLightRGB);
		               
		                //level
		               String levelString = configDisplayMessageTextStringLevel + String.valueOf(gameLevelCurrent);
		               fontRendererSmall.drawWithText(levelString, configDisplayMessageTextLocationLevel.x, configDisplayMessageTextLocationLevel.y, 0.99f, colorGrayLightRGB);
		            }
	            }
        		//print high score
        	} else {
                 // A zero high score outside mode 0 shows a status word instead of a number. Which
                 // word depends on isBonusLevelAvailable().
                 if(gameMode!=0 && gameScoreHigh == 0) { //upgrade or restart
                 	String messageString;
                 	if (!isBonusLevelAvailable()) {
                 		messageString = "Upgrade!";
    	            } else { //restart
                 		messageString = "Incomplete";
    	            }
                 	fontRendererLarge.drawWithText(messageString, configDisplayMessageTextLocationHighScore.x, configDisplayMessageTextLocationHighScore.y, 0.99f, colorRedRGB, true);
                 } else {
                	 if (!(gameScoreHighCache == gameScoreHigh && gameScoreHighCacheString != null)) {
                		 gameScoreHighCacheString = configDisplayMessageTextStringHighScore + stringFormatCommasWithNum(gameScoreHigh); 
                		 gameScoreHighCache = gameScoreHigh;
                     }
                     fontRendererLarge.drawWithText(gameScoreHighCacheString, configDisplayMessageTextLocationHighScore.x,  configDisplayMessageTextLocationHighScore.y, 0.99f, gameMode==GAME_MODE.GAME_MODE_BONUS_SELECT?colorGreenRGB:colorWhiteRGB);
                 }
            
                 if (gameMode == GAME_MODE.GAME_MODE_BONUS_SELECT) {
                	 //level
                 	String levelString = configDisplayMessageTextStringLevel + String.valueOf(gameLevelCurrent);
                 	fontRendererSmall.drawWithText(levelString, configDisplayMessageTextLocationLevelBonus.x, configDisplayMessageTextLocationLevelBonus.y, 0.99f, colorGrayLightRGB);
             	}
        	}
        	
			drawViewGameLifecycleDrawHeaderLevelTime();
		}

		public void drawViewGameLifecycleDrawHeaderLevelTime() {
			//remaining time to beat the level
			if ((gameMode!=0 || ((gameMode==2) && gameVersion==0)) && gameLifecycle==3 && gameMode != 3  && gameLevelTimeGoal!=-1) {
				int levelTimeDisplayed;
				boolean levelTimeWarningAlert;
				if (gameLevelTimeGoalCountDown) {									//if counting down
					// Counting down, the shown value is clamped to the range 0 to
					// gameLevelTimeGoal, with 1 added before truncation. With a goal of 60, 0.4 s
					// elapsed shows 60, 59.5 s shows 1, and 60.2 s shows 0.
					levelTimeDisplayed = Math.min(Math.max((int)(gameLevelTimeGoal - gameLevelTimeCurrent+1), 0), gameLevelTimeGoal);
					levelTimeWarningAlert = levelTimeDisplayed<=gameLevelTimeGoalWarning?true:false;
				} else {																//if counting up					
					// Counting up, the shown value stops at the goal. With goal 60 and warning 10
					// the text turns red from 50.
					levelTimeDisplayed = Math.min((int)gameLevelTimeCurrent, gameLevelTimeGoal);
					levelTimeWarningAlert = levelTimeDisplayed>=gameLevelTimeGoal-gameLevelTimeGoalWarning?true:false;
				}
		
				String levelTimeString = configDisplayMessageTextStringTime + String.valueOf(levelTimeDisplayed);
			    fontRendererSmall.drawWithText(levelTimeString, configDisplayMessageTextLocationTime.x,  configDisplayMessageTextLocationTime.y, 0.99f, levelTimeWarningAlert?colorRedRGB:colorGrayLightRGB);
			}
		}
		
		public void drawViewGameLifecycleDrawHeaderMenuButton() {
			// The menu button appears from lifecycle 3 on, except in mode 2. It is white while the
			// menu is open and gray otherwise.
			if ((gameLifecycle >= GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL) && (gameMode != GAME_MODE.GAME_MODE_FUN)) {
				draw2DImageWithRect(configDisplayHeaderMenuButtonImage , displayHeaderMenuButtonOnTextureCoord, 0.99f, true, 0, gameModeIsMenu?colorWhiteRGB:colorGrayRGB, true, false);
			} 
		}

		public void drawViewGameLifecycleDrawDisplayMessage() {
			loadTextureId(6);
            if(messageTextToRenderLengthTop > 0) {
            	// The counter counts frames and does not advance while the menu is open, so
            	// messages pause rather than expire behind it.
            	if (!gameModeIsMenu) {
					messageTextToRenderLengthTop--;
            	}

            	float textDisplayAlpha = 0.99f;
                // Over the last 50 frames the alpha falls linearly. 25 frames left gives 0.5.
                if (configDisplayMessageFades && messageTextToRenderLengthTop < 50) {
                    textDisplayAlpha = (messageTextToRenderLengthTop) / 50f;
                }
                if(messageTextToRenderTop != null) {
                    fontRendererLarge.drawWithText(messageTextToRenderTop, configDisplayMessageTextLocationMessageLarge.x, configDisplayMessageTextLocationMessageLarge.y, textDisplayAlpha, messageTextToRenderColorTop);
                }
            } else {
            	// Once the counter runs out, the forced flag is cleared and the text dropped,
            	// ready for the next message.
            	messageTextToRenderTopForced = false;
				messageTextToRenderLengthTop = 0;
                if(messageTextToRenderTop != null) {
					messageTextToRenderTop = null;
                }
            }
            if(messageTextToRenderLengthBottom > 0) {
            	if (!gameModeIsMenu) {
                    messageTextToRenderLengthBottom--;
            	}

            	float textDisplayAlpha = 0.99f;
                if (configDisplayMessageFades && messageTextToRenderLengthBottom < 50) {
                    textDisplayAlpha = (messageTextToRenderLengthBottom) / 50f;
                }
                if(messageTextToRenderBottom != null) {
                    fontRendererSmall.drawWithText(messageTextToRenderBottom, configDisplayMessageTextLocationMessageSmall.x, configDisplayMessageTextLocationMessageSmall.y, textDisplayAlpha, messageTextToRenderColorBottom);
                }
            } else {
				messageTextToRenderBottomForced = false;
				messageTextToRenderLengthBottom = 0;
                if(messageTextToRenderBottom != null) {
					messageTextToRenderBottom = null;
                }
            }
		}




	public void drawViewGameLifecycleDrawBoardAndControlLevel() {
		if ((gameMode != GAME_MODE.GAME_MODE_DEMO) && (gameMode != GAME_MODE.GAME_MODE_BONUS_SELECT) && (!gameModeIsMenu)) {
		    if (gameLevelLifecycle != GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) {
                /* time is almost up */
                if ((gameLevelIsUsingCountDownToEnd) &&
                    (!gameLevelIsCountDownToEnd) &&
                    (gameLevelTimeGoal != -1) &&
                    (gameLevelTimeGoal > 3) &&
                    (gameLevelTimeCurrent >= gameLevelTimeGoal - 3)) {
                    
                    setGameLevelCountDownNumber(3);
                    setGameLevelIsCountDownToEnd(true);
                    setGameLevelLifecycle(GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END);
        		}
                
                /* display countdown to start or end */
                if (gameLevelIsCountDownToStart || gameLevelIsCountDownToEnd) {
        			int delay;
                    if (gameLevelIsCountDownToStart) {
        				delay = configDisplayCountDownLevelStartDelay;
                    } else {
                        delay = configDisplayCountDownLevelEndDelay;
                    }
                    // A number entity is spawned only on the frame where the delay counter equals
                    // the configured delay, so each countdown step adds one entity rather than one
                    // per frame.
                    if (gameLevelLifecycleDelay == delay) {
        				
                        Entity countDownNumber = entityFactory.createWithEntityType(1, true, 2, new int[] {gameLevelCountDownNumber, gameLevelIsCountDownToStart ? 0 : 1});
        				if (gameLevelIsCountDownToEnd) {
        					countDownNumber.setSpriteImageColor(QColorRGB.take(colorRedRGB));
                        }
        				addEntity(countDownNumber);
                        playSoundPriority(20);
                    }
                }
        		
                if (gameLevelIsCountDownToStart) {
                    
                    /* display info text */
                    String textGoalIntro;
                    if (gameLevelCountDownNumber == 3) {
                        if (gameMode == GAME_MODE.GAME_MODE_FUN) {
                        	textGoalIntro = "Kids Mode";
        					// Shifts scale the message time: with a start delay of 30, <<2 shows
        					// for 120 and <<1 for 60.
        					drawMessageWithText(textGoalIntro, colorWhiteRGB, configDisplayCountDownLevelStartDelay<<2, true);
        					textGoalIntro = "To Quit, Exit App";
        					drawMessageWithText(textGoalIntro, colorGrayLightRGB,  configDisplayCountDownLevelStartDelay<<2, false);
                        } else {
        					if ((gameMode == GAME_MODE.GAME_MODE_BONUS_SELECT) || (gameMode == GAME_MODE.GAME_MODE_BONUS)) {
            					textGoalIntro = "Bonus Level " + gameLevelCurrent + " of " + getLevelTotalToDisplay();
        					} else {
            					textGoalIntro = "Level " + gameLevelCurrent + " of " + getLevelTotalToDisplay();
        					}
        					drawMessageWithText(textGoalIntro, colorWhiteRGB, configDisplayCountDownLevelStartDelay<<2, true);
                        }
                    } else if (gameLevelCountDownNumber == 2) {
        				if ((gameLevelScoreGoal != -1) && (gameMode != GAME_MODE.GAME_MODE_FUN)) {
    	                	int gameLevelPointsToGet = gameLevelScoreGoal - gameScoreLevel;
    	                	// Nothing is shown when the level score already meets or passes the
    	                	// goal.
    	                	if (gameLevelPointsToGet > 0) {
    							textGoalIntro = "Get " + stringFormatCommasWithNum(gameLevelPointsToGet) + " Points";
    							drawMessageWithText(textGoalIntro, colorRedRGB, configDisplayCountDownLevelStartDelay<<1, true);
    	                	}
                        }
                    } else if (gameLevelCountDownNumber == 1) {
                        if ((gameLevelTimeGoal != -1) && (gameMode != GAME_MODE.GAME_MODE_FUN)) {
        					// Current time is truncated before subtracting: goal 60 and current
        					// 2.7 gives "In 58 Seconds".
        					textGoalIntro = "In " + (gameLevelTimeGoal - (int)gameLevelTimeCurrent) + " Seconds";
        					drawMessageWithText(textGoalIntro, colorRedRGB, configDisplayCountDownLevelStartDelay<<1, true);
                        }
                    }
                }
		    }
		}
            

		/* render entityCreators */
        int entityCreatorCount = entityCreatorsArray.size();
        // The creator count is read once before the loop, so creators added during this loop are
        // not visited until the next frame.
        for (int entityCreatorIndex = 0; entityCreatorIndex<entityCreatorCount; entityCreatorIndex++) {
        	EntityCreator entityCreator = entityCreatorsArray.get(entityCreatorIndex);
            // Creators spawn only when not frozen, outside the menu, and in level lifecycle 2 or 3
            // or game lifecycle 5. They are still rendered every frame either way.
            if ((gameEntityCreatorFreezeCount == 0) && (!gameModeIsMenu) && ((gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING) || (gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END) || (gameLifecycle == GAME_LIFECYCLE.GAME_LIFECYCLE_WON))) {
                Entity eC = entityCreator.createEntityWithForced(false);
                if (eC != null) {
	            	addEntity(eC);
                }
            }
            entityCreator.render();
    	}
        

        /* move entities and render */
        if ((gameMode == GAME_MODE.GAME_MODE_BONUS_SELECT) || (gameModeIsMenu) || (gameLevelIsCountDownToStart)) {

            /* render entities without moving them, except during the start countdown */
        	Entity playerEntity = getMainEntity();
        	
        	int entitiesInteractiveListIndex;
            // Exactly 7 interactive lists are read; entitiesInteractive must hold at least 7 or
            // get() throws.
            for (entitiesInteractiveListIndex = 0; entitiesInteractiveListIndex<7; entitiesInteractiveListIndex++) {
            	
            	ArrayList<Entity> entitiesInteractiveList = entitiesInteractive.get(entitiesInteractiveListIndex);
            	int entitiesInteractiveCount = entitiesInteractiveList.size();
                for (int entityIndex = 0; entityIndex < entitiesInteractiveCount; entityIndex++) {
                	Entity entity = entitiesInteractiveList.get(entityIndex);
                
                    if (!entity.isEntityIsDestroyed()) {

                        // During the start countdown only the player entity and category -2
                        // entities move. Everything else is drawn in place.
                        if ((gameLevelIsCountDownToStart) && (!gameModeIsMenu)) {
                            // allow player ship to move for count down start
                            if (entity == playerEntity) {
                                entity.move();
                            } else if (entity.getEntityCategory() == -2) {
                                entity.move();
                            }
                        }
                        entity.render();
                    }
                }
            }
            commitEntities();
        } else {
            
            /* move existing entities */
        	if (gameActionHandler != null) {
	           	gameActionHandler.handleActionLevelMoveStart();
        	}
            EntityMoveResults moveResults = moveEntitiesWithDoRender(true);

            /* score passed the next bonus threshold */
            if (configGameScoreIncreaseBonusThreshold != 0) {
            	if (gameScore >= gameScoreNextBonusThresholdCount) {
            		if (gameActionHandler != null) {
            			gameActionHandler.handleScoreThreshold();
            		}
                	// The threshold advances by one step per frame. If the score jumps past
                	// several steps, the handler fires once per frame until caught up: step 1000,
                	// next 1000 and score 3500 fires on three frames (1000, 2000, 3000).
                	gameScoreNextBonusThresholdCount += configGameScoreIncreaseBonusThreshold;
                }
            }
            
            
            /* count frames toward the score-has-not-changed delay */
            if (((gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING) || (gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END)) && (configGameScoreHasNotChangedDelay != 0)) {
                // The pre-increment makes the handler fire on the frame where the count reaches
                // the delay. With a delay of 300 it fires every 300 playing frames, and this is
                // the only reset shown.
                if (++gameScoreHasNotChangedDelayCount >= configGameScoreHasNotChangedDelay) {
	        			if (gameActionHandler != null) {
	                    gameActionHandler.handleScoreHasNotChanged();
	        			}
                    gameScoreHasNotChangedDelayCount = 0;
                }
            }
            

            /* level ran past the maximum time */
            if ((configGameLevelMaxTime != 0) && (gameLevelLifecycle != GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) && (gameLevelTimeCurrent > configGameLevelMaxTime)) {
            	if (gameActionHandler != null) {
	                gameActionHandler.handleLevelMaxTime();
            	}
            }
            
            
            /* if playing run game session */
            if (gameLevelLifecycle != GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) {

    			/* check to see if no lives left */
                if (gameLives <= 0) {
                	
                	setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseNoLivesLeft(true);
                    setGameLevelIsOverWonOrFailed(false);
                    
                    drawMessageWithText("No lives left", colorRedRGB, false);
                    
                    gameLevelEnd();
                } else if (gameLevelIsUsingEntitiesToWin && (moveResults.entitiesToWin <= 0)) {
                    setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseNoEntitiesLeftToWin(true);
                    
                    // A level won by clearing its entities counts as won when it has no score
                    // goal, or when the goal is met.
                    if ((gameLevelScoreGoal == -1) || (gameLevelScoreGoal <= gameScoreLevel)) {
                        setGameLevelIsOverWonOrFailed(true);
                        
                        /* dialog to user that game over */
                        drawMessageWithText("Won!", colorWhiteRGB, true);
                        
                        if (gameMode != GAME_MODE.GAME_MODE_DEMO) {
        					if ((gameMode == GAME_MODE.GAME_MODE_BONUS) && (gameScore > gameScoreHigh)) {
        						drawMessageWithText("New High: " + stringFormatCommasWithNum(gameScore), gameScore < 0 ? colorRedRGB : colorYellowRGB, false);
        					} else {
        						drawMessageWithText("Level Points: " + stringFormatCommasWithNum(gameScoreLevel), gameScoreLevel < 0 ? colorRedRGB : colorGrayLightRGB, false);
        					}
        				}

                    } else {
                        setGameLevelIsOverWonOrFailed(false);
                    	
                        /* dialog to user that game over */
                        setGameLives(gameLives - 1);
                        if (gameLives <= 0) {
                        	setGameLevelIsOverBecauseNoLivesLeft(true);
                        }

                        if (gameMode != GAME_MODE.GAME_MODE_DEMO) {
							drawMessageWithText("Failed!", colorRedRGB, true);
                    		
                    		if (!gameModeIsMenu) {
                        		playSoundPriority(115);
                        	}

							// The goal is never -1 here, because that case is a win above. Goal
							// 5000 with 3200 level points reports 1800 more.
							drawMessageWithText(stringFormatCommasWithNum(gameLevelScoreGoal - gameScoreLevel) + " More Points", colorRedRGB, false);
                        }
                    }
                    
                    gameLevelEnd();
                } else if (gameLevelIsUsingEntitiesToLive && (moveResults.entitiesToLive <= 0)) {
                	setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseNoEntitiesLeftToLive(true);
                    setGameLevelIsOverWonOrFailed(false);

                    /* dialog to user that game over */
                    if (gameMode == 2) {
                    	
                        // In mode 2 the end message appears only for gameVersion 0, but the level
                        // ends regardless.
                        if (gameVersion == 0) {
    						drawMessageWithText("Kids Mode Over", colorWhiteRGB, true);
                        }
                        
                        gameLevelEnd();
                    } else {
                        if (gameMode != 0) {
                        	drawMessageWithText("Failed!", colorRedRGB);

                    		if (!gameModeIsMenu) {
                        		playSoundPriority(115);
                        	}
                        }
                    	
                        // Lives are decremented before the check, so the last life lost sets the
                        // no-lives flag on this same frame.
                        setGameLives(gameLives - 1);
                        if (gameLives <= 0) {
                        	setGameLevelIsOverBecauseNoLivesLeft(true);
							drawMessageWithText("No lives left", colorRedRGB, false);
                        } 
                        
                        gameLevelEnd();
                    }
                } else if ((gameLevelTimeGoal != -1) && (gameLevelTimeCurrent > gameLevelTimeGoal)) {
                	setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseTimeUp(true);

                    // A time-up ending is a win only with a score goal that is met, and only when
                    // the level does not use entities to win.
                    if ((gameLevelScoreGoal != -1) && (gameLevelScoreGoal <= gameScoreLevel) && (!gameLevelIsUsingEntitiesToWin)) {
                        setGameLevelIsOverWonOrFailed(true);

                        /* dialog to user that game over */
						drawMessageWithText("Won!", colorWhiteRGB, true);
                        
    					if ((gameMode == GAME_MODE.GAME_MODE_BONUS) && (gameScore > gameScoreHigh)) {
    						drawMessageWithText("New High: " + stringFormatCommasWithNum(gameScore), gameScore < 0 ? colorRedRGB : colorYellowRGB, false);
    					} else {
    						drawMessageWithText("Level Points: " + stringFormatCommasWithNum(gameScoreLevel), gameScoreLevel < 0 ? colorRedRGB : colorGrayLightRGB, false);
    					}
                    } else {
                    	setGameLevelIsOverWonOrFailed(false);

                        /* dialog to user that game over */
                        setGameLives(gameLives - 1);
                        if (gameLives <= 0) {
                        	setGameLevelIsOverBecauseNoLivesLeft(true);
                        }

                        if (gameMode != GAME_MODE.GAME_MODE_DEMO) {
                            if (gameMode == GAME_MODE.GAME_MODE_FUN) {
								drawMessageWithText("Kids Mode Over", colorWhiteRGB, true);
                            } else {
    							drawMessageWithText("Failed!", colorRedRGB, true);

                        		if (!gameModeIsMenu) {
                        			playSoundPriority(115);
                        		}
                        	
                        		if ((gameLevelScoreGoal != -1) && (gameLevelScoreGoal > gameScoreLevel) && (!gameLevelIsUsingEntitiesToWin)) {
        							drawMessageWithText(stringFormatCommasWithNum(gameLevelScoreGoal - gameScoreLevel) + " More Points", colorRedRGB, false);
                        		} else {
        							drawMessageWithText("Level Time Up", colorRedRGB, false);
                        		}
                        	}
                        }
                    }

                    gameLevelEnd();
                }
			}
        }
        
        if (gameActionHandler != null) {
        	gameActionHandler.handleActionLevelMoveEnd();
        	gameActionHandler.handleRenderMoveEnd();
        }


        /* count down the level lifecycle delay */
        if ((gameMode != GAME_MODE.GAME_MODE_BONUS_SELECT) && (!gameModeIsMenu) && (gameLevelLifecycle != GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING)) {
        	// The delay counts down every frame except in lifecycle 2, mode 3 or the menu. In
        	// lifecycle 2 it holds its value.
        	setGameLevelLifecycleDelay(gameLevelLifecycleDelay - 1);
        }
        
        
        if (gameLevelLifecycle == GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS) {
            // Integer division puts the sound at the midpoint: a delay of 120 plays it at 60, and
            // 121 also at 60.
            if (gameLevelLifecycleDelay == (configGameLifecycleBetweenLevelDelay/2)) {
                /* sound effect for level over */
                if (gameMode != GAME_MODE.GAME_MODE_FUN) {
                    if (gameLevelIsOverWonOrFailed) {
                		if (!gameModeIsMenu) {
                            // Sounds cycle every 4 levels: level 1 gives 30, level 4 gives 33,
                            // level 5 gives 30 again. The failure sounds below run 35 to 38 the
                            // same way.
                            playSoundPriority((gameLevelCurrent-1) % 4 + 30);
                        }
                    } else {
                        if (gameMode != GAME_MODE.GAME_MODE_DEMO) {
                        	if (!gameModeIsMenu) {
                        		playSoundPriority((gameLevelCurrent-1) % 4 + 35);
                        		screenShakeWithSize(8);
                        	}
                        }
                    }
                }
            } else if (gameLevelLifecycleDelay == 0) {
                if (gameMode == 0) {
	                gameSessionRestartDemoMode();
                } else {
                	if (gameMode == 2) {
                    	if (gameVersion == 0) {
                    		gameSessionRestartDemoMode();
                    	} else {
                        	gameSessionRestartIsGameInit(false);
                    	}
                	} else {
                        if (gameLives <= 0) {
                        	// When mode 4 runs out of lives it switches to mode 3 and restarts
                        	// without a full init.
                        	if (gameMode == GAME_MODE.GAME_MODE_BONUS) {
                            	setGameMode(GAME_MODE.GAME_MODE_BONUS_SELECT);
                                gameSessionRestartIsGameInit(false);
                            } else {
                                setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_END);
                            	if (gameMode != GAME_MODE.GAME_MODE_BONUS) {
                            		checkAndSaveHighScore();
                            	}
	                        }
                        } else if (gameLevelIsOverWonOrFailed) {
                        	if (gameMode == GAME_MODE.GAME_MODE_BONUS) {
                            	checkAndSaveHighScore();
                                // The level number is saved before the mode switch and restart and
                                // then written straight back to the field, without the setter.
                                // Mode 3 therefore continues from the level just won, whatever the
                                // restart did to it.
                                int tmpLevel = gameLevelCurrent;
                            	setGameMode(GAME_MODE.GAME_MODE_BONUS_SELECT);
                                gameSessionRestartIsGameInit(false);
                                gameLevelCurrent = tmpLevel;                                        
                            } else {
                                /* increment to next level */
                                setGameLevelCurrent(gameLevelCurrent + 1);
                                // Passing the last level sets game lifecycle 5 and saves the high
                                // score instead of starting another level.
                                if (gameLevelCurrent > gameLevelTotal) {
        	                        setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_WON);
        	                        checkAndSaveHighScore();
                                } else {
                                    gameLevelStart();
                                }
                            }
    					} else if (gameLevelIsOverBecauseTimeUp || gameLevelIsOverBecauseNoEntitiesLeftToWin || gameLevelIsOverBecauseForced) {
                            // Failures from time up, running out of entities to win, or a forced
                            // end start the level fresh. Only the remaining cases use
                            // gameLevelRestart.
                            gameLevelStart();
                        } else {
                            /* reset the level */
                            gameLevelRestart();
                        }
    				}
                }
			}
        } else if ((!gameModeIsMenu) && (gameMode != GAME_MODE.GAME_MODE_BONUS_SELECT)) {
    		if (gameLevelIsCountDownToStart) {
                if (gameLevelLifecycleDelay == 0) {
                    // Each time the delay reaches 0 the number drops by one. At 0 the level enters
                    // lifecycle 2; otherwise lifecycle 1 is set again for the next number.
                    setGameLevelCountDownNumber(gameLevelCountDownNumber - 1);
                    if (gameLevelCountDownNumber == 0) {
                        setGameLevelIsCountDownToStart(false);
                        setGameLevelLifecycle(GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING);
                        String remainingLivesString;
                        // Mode 4 shows the lives left in place of "Go!", with the singular for
                        // exactly one life.
                        if (gameMode == GAME_MODE.GAME_MODE_BONUS) {
                            if (gameLives == 1) {
                                remainingLivesString = "1 Life Left";
                            } else {
                            	remainingLivesString = gameLives + " Lives Left";
                            }
        					drawMessageWithText(remainingLivesString, colorGreenRGB, configDisplayCountDownLevelStartDelay<<1, true);
                        } else {
        					drawMessageWithText("Go!", colorWhiteRGB, configDisplayCountDownLevelStartDelay, true);
                        }
                        playSoundPriority(21);
                    } else {
                        setGameLevelLifecycle(GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_START);
                    }
                }
            } else if (gameLevelIsCountDownToEnd) {
                if (gameLevelLifecycleDelay == 0) {
                    setGameLevelCountDownNumber(gameLevelCountDownNumber - 1);
                    // When the end countdown reaches 0 only the sound plays here. The level's end
                    // is decided by the time check above.
                    if (gameLevelCountDownNumber == 0) {
                        playSoundPriority(21);
                    } else {
                        setGameLevelLifecycle(GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END);
                    }
                }
    		}
        }
	}

    /* draw menu over entities */
	public void drawViewGameLifecycleDrawMenuOverlay() {
		mainMenu.render();

        menuBoardAlpha = mainMenu.getBackgroundAlpha();
		float menuAlpha = mainMenu.getMenuAlpha();
		
		if (gameMode == GAME_MODE.GAME_MODE_DEMO) {
		    boolean doDisplaySocialize;

		    // Both menu settings are read from the same private preferences file, under keys
		    // passed through scopeKey. A missing key reads as false, so the item is shown.
		    SharedPreferences settings = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
		    doDisplaySocialize = configGameApplicationHeyZapEnabled && !settings.getBoolean(scopeKey("setting_SocializeDisabled"), false);
		    
		    if (doDisplaySocialize) {
		        draw2DImageWithRect(configGameApplicationHeyZapImage, displayHeyZapButtonTextureCoord, menuAlpha, true, 0, colorWhiteRGB, true, false);
		    }
		    
		    boolean doDisplayDemoGames = !settings.getBoolean(scopeKey("setting_GamesDisabled"), false) && !configHideGamePreviews && configDisplayMenuDemoGamesAvailable;
		    if (doDisplayDemoGames) {
		        draw2DImageWithRect(menuDemoGamesOpen ? displayMenuDemoGamesImage[1] : displayMenuDemoGamesImage[0], menuDemoGamesOpen ? displayMenuDemoGamesTextureCoord[1] : displayMenuDemoGamesTextureCoord[0], menuAlpha, true, 0, colorWhiteRGB, true, false);
		        
		        if (menuDemoGamesOpen) {
		            QRect displayMenuDemoGamesSlotImage;
                    QColorRGB displayMenuDemoGamesSlotImageColor;

                    // touched slot is drawn enlarged from a temporary rect that is released afterwards
                    boolean disposeShouldRelease;
		            for (int i = 0; i < 3; i++) {
                        disposeShouldRelease = false;

                        displayMenuDemoGamesSlotImage = displayMenuDemoGamesSlotsImage[i];

                        // Once any slot is touched, every other slot is drawn gray. The touched
                        // one is drawn white.
                        displayMenuDemoGamesSlotImageColor = menuDemoGamesSlotTouched != -1 ? colorGrayRGB : colorWhiteRGB;
		                if (menuDemoGamesSlotTouched == i) {
                            // The touched slot grows by 4 on each side: a 100x60 slot at (10,20)
                            // is drawn as 108x68 at (6,16).
                            displayMenuDemoGamesSlotImage = QRect.take(displayMenuDemoGamesSlotsImage[i].x - 4, displayMenuDemoGamesSlotsImage[i].y - 4, displayMenuDemoGamesSlotsImage[i].width + 8, displayMenuDemoGamesSlotsImage[i].height + 8);
                            disposeShouldRelease = true;
                            displayMenuDemoGamesSlotImageColor = colorWhiteRGB;
		                }
	                    draw2DImageWithRect(displayMenuDemoGamesSlotImage, displayMenuDemoGamesSlotsTextureCoord[i], menuAlpha, true, 0, displayMenuDemoGamesSlotImageColor, true, false);

		                // Only the rect obtained from QRect.take is released. The stored slot
		                // rects are never passed to release.
		                if (disposeShouldRelease) {
		                    QRect.release(displayMenuDemoGamesSlotImage);
		                }
		            }
		        }
		    }
		}
	}

	/**
	 * This class runs the startup lifecycle, builds the main and game menus, answers the menus'
	 * queries about disabled buttons and badge counts, and answers collision queries against the zone
	 * grid.
	 */
	
	public void drawViewGameLifecycleProgressState()
	{
		// A delay of -1 pauses the lifecycle. Otherwise each call counts down, and the transition
		// below fires once the delay reaches zero or less.
		if(gameLifecycleDelay != -1)
		{
			boolean disp_splash = (!configGameLifecycleSplashScreenDoDisplayOverrideSuppress) ? configGameLifecycleSplashScreenDoDisplay : false;
			boolean disp_intro = (!configGameLifecycleIntroductionDoDisplayOverrideSuppress) ? configGameLifecycleIntroductionDoDisplay : false;
			// A stored intro-disabled setting suppresses both the splash and the intro, whatever
			// the config and override flags say.
			boolean intro_disabled = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).getBoolean(scopeKey("setting_IntroDisabled"), false);
			
			if(intro_disabled) {
				disp_splash = disp_intro = false;
			}
			
			setGameLifecycleDelay(gameLifecycleDelay - 1);
			
			if(gameLifecycleDelay <= 0)
			{
				boolean startNewGame = false, resumeGame = false, resumeBonus = false;
				
				switch(gameLifecycle) {
					case 0:
					{
						boolean gameSavedBonusInterruptedExists = false;
						// The bonus save is checked first. If it exists, the regular save is never
						// queried and counts as absent, so a bonus resume always wins over a game
						// resume.
						boolean gameSavedInterruptedExists = (gameSavedBonusInterruptedExists = configLoader.doesSavedBonusInterruptedExist()) 
								? false : configLoader.doesSavedGameInterruptedExist();
						
						setGameMode(GAME_MODE.GAME_MODE_DEMO);
						
						// When the splash is shown, the session start waits until state 1 fires
						// after the next delay.
						if(disp_splash) {
							setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_SPLASH);
						} else {
							if(disp_intro) {
								// The intro is skipped when a regular interrupted game exists.
								// With only a bonus save, this check sees no regular save, so the
								// intro can still play.
								setGameLifecycle(gameSavedInterruptedExists ? 3 : 2);
							} else {
								setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL);
							}
							
							if(gameSavedBonusInterruptedExists) {
								resumeBonus = true;
							} else {
								if(gameSavedInterruptedExists) {
									resumeGame = true;
								} else {
									startNewGame = true;
								}
							}
						}
						
						break;
					}
					case 1:
					{
						boolean gameSavedBonusInterruptedExists = false;
						boolean gameSavedInterruptedExists = (gameSavedBonusInterruptedExists = configLoader.doesSavedBonusInterruptedExist()) 
								? false : configLoader.doesSavedGameInterruptedExist();
						
						if(disp_intro) {
							setGameLifecycle(gameSavedInterruptedExists ? 3 : 2);
						} else {
							setGameLifecycle(GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL);
						}
						
						if(gameSavedBonusInterruptedExists) {
							resumeBonus = true;
						} else {
							if(gameSavedInterruptedExists) {
								resumeGame = true;
							} else {
								startNewGame = true;
							}
						}
						
						break;
					}
					case 2: 
						setGameLifecycle(3); break;
					case 5: 
						// lite version that cannot upgrade in-app: open the buy page instead of restarting the demo
						if(gameVersion == 0 && (!configInAppPurchasesSupported || !configCanUpgradeInApp))
						{
							this.gotoURL(configGameURLBuy);
							setGameLifecycleDelay(-1);
							break;
						}
						// falls through
					case 4: 
						setGameLifecycle(3);	
						this.gameSessionRestartDemoMode();
						break;
				} 
				
				// At most one of these flags is set, and only states 0 and 1 set them, so states
				// 2, 4 and 5 never start or resume a session here.
				if(resumeBonus) {
					this.gameSessionLoadBonusInterrupted();
				} else {
					if(resumeGame) {
						this.gameSessionLoadGameInterrupted();
					} else {
						if(startNewGame) {
							this.gameSessionRestartIsGameInit(true);
						}
					}
				}
			}	
		}
	}
	
	private void displayHint() {
		drawMessageWithText("Save your game", colorGreenRGB, 2 * configDisplayMessageLengthDefaultDelay, true);
		drawMessageWithText("Retry at any point and time!", colorGreenDarkRGB, 2 * configDisplayMessageLengthDefaultDelay, false);
	}
	
	private Menu createMainMenu() {
		
		int btnId, item = 0;
		List<Integer> menu_buttonIds = new ArrayList<Integer>(10);
		List<Integer> menu_buttonTextureSlots = new ArrayList<Integer>(10);
		
		int mOffY = 0;
		int menuButtonsCount = 0;
		SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
		
		if(gameMode == 0)
		{
			boolean is_version_lite = (gameVersion == 0) ? true : false; 
			boolean upgrade_disabled = prefs.getBoolean(this.scopeKey("setting_UpgradeDisabled"), false);
			boolean game_level_mode_bonus = this.configGameLevelModeBonusOn;
			boolean upgrade_enabled = !upgrade_disabled;
			
			boolean gameSavedExists = configLoader.doesSavedGameExist();
			
			boolean socialize_enabled = prefs.getBoolean(scopeKey("setting_SocializeDisabled"), false) ? false : true;
			
			// Buttons are appended in display order. Because item always equals the list size,
			// add(item++, ...) appends, and in this menu the texture slot equals the button id.
			btnId = 1;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId);
			menuButtonsCount++;
			
			if(gameSavedExists) {
				btnId = 2;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			if(game_level_mode_bonus) {
				btnId = 7; 
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			btnId = 5;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(socialize_enabled) {
				btnId = 3;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			btnId = 4;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(!is_version_lite) {
				btnId = 6;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			// The upgrade button appears only in the lite version (gameVersion 0) and only while
			// the stored upgrade-disabled setting is off.
			if(is_version_lite && upgrade_enabled) {
				btnId = 11;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
		}
		else if(gameMode == 3)
		{
			boolean is_version_lite = (gameVersion == 0) ? true : false; 
			boolean upgrade_disabled = prefs.getBoolean(this.scopeKey("setting_UpgradeDisabled"), false);
			boolean upgrade_enabled = !upgrade_disabled;
			
			btnId = 10;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			btnId = 9;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(is_version_lite && upgrade_enabled) {
				btnId = 11;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
		}
		else
		{
			boolean is_version_lite = (gameVersion == 0) ? true : false; 
			boolean upgrade_disabled = prefs.getBoolean(this.scopeKey("setting_UpgradeDisabled"), false);
				
			// Mode 4, or lifecycle 4 or 5, hides buttons 8 and 9.
			int showSaveAndSoundButtons = (gameMode == 4 || gameLifecycle == 4 || gameLifecycle == 5) ? 0 : 1; 
			boolean upgrade_enabled = !upgrade_disabled;
			
			btnId = 0;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(showSaveAndSoundButtons > 0) {
				btnId = 8;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			btnId = 10;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(showSaveAndSoundButtons > 0) {
				btnId = 9;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			if(is_version_lite && upgrade_enabled) {
				btnId = 11;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
		}
		
		boolean games_open = prefs.getBoolean(scopeKey("setting_GamesDisabled"), false) ? false : true;
		
		if(games_open)
		{
			if(this.gameMode == GAME_MODE.GAME_MODE_DEMO)
			{
				if(this.menuDemoGamesOpen) {
					// Compound assignment truncates to int. A demo image height of 121 shifts the
					// menu down by 60.
					mOffY += configDisplayMenuDemoGamesOpenedImage.height / 2.0f;
				}	
			}
		}
		
		int menuTitleTextures = 7;
		
		return new Menu(this, this, 0, mOffY, 
				menuTitleTextures, this.configDisplayMenuButtonTextureCoord, menu_buttonTextureSlots, 
				(int) this.configDisplayMenuButtonImage.width, (int) this.configDisplayMenuButtonImage.height,
				this.configDisplayMenuItemsTextureCoord, (int) this.configDisplayMenuItemsImage.width, (int) this.configDisplayMenuItemsImage.height, 
				0.95f, 1.0f, menuButtonsCount, 
				menu_buttonIds, 0, this.configDisplayMenuButtonSelectedEnlargeFactor, QColorRGB.take(colorGrayDarkRGB), this.configDisplayMenuDarkenAlpha, 
				this.configDisplayMenuAlphaFadeRate, this.configDisplayMenuAlphaFadeMin);
	}
	
	public Menu createGameMenu() {
		
		int item = 0;
		List<Integer> menu_buttonIds = new ArrayList<Integer>(10);
		List<Integer> menu_buttonTextureSlots = new ArrayList<Integer>(10);
		 
		// Definitions are read from index 0 up and stop at the first null, so a gap hides every
		// later entry. There are at most 10 entries.
		for(int a = 0; a < 10; a++)
		{  
			GameMenuDef m = this.getGameMenuDef(a, this.gameMenuMainOrOther);
			
			if(m != null)
			{
				menu_buttonIds.add(a);
				menu_buttonTextureSlots.add(item++, m.getTextureSlot()); 
			} else {
				break;
			}
		} 
		
		// Button 12, with texture slot 6, is always last. This makes the count one more than the
		// number of definitions, up to 11.
		menu_buttonIds.add(12);
		menu_buttonTextureSlots.add(item++, 6);
		int menuButtonsCount = item;
		
		int menuTitleTextures = 8;
		
		return new Menu(this, this, 0, 0, 
				menuTitleTextures, this.configDisplayGameMenuButtonTextureCoord, menu_buttonTextureSlots, 
				(int) this.configDisplayGameMenuButtonImage.width, (int) this.configDisplayGameMenuButtonImage.height,
				this.configDisplayGameMenuItemsTextureCoord, (int) this.configDisplayGameMenuItemsImage.width, (int) this.configDisplayGameMenuItemsImage.height, 
				0.95f, 1.0f, menuButtonsCount, 
				menu_buttonIds, 10, this.configDisplayGameMenuButtonSelectedEnlargeFactor, QColorRGB.take(colorGrayDarkRGB), this.configDisplayGameMenuDarkenAlpha, 
				this.configDisplayGameMenuAlphaFadeRate, this.configDisplayGameMenuAlphaFadeMin);
	}
	
	@Override
	public boolean getMenuButtonDisabledWithButtonId(int _buttonId)
	{
		boolean disabled = false;
		
		// Lifecycle -2 reports every button as enabled and skips the preference reads.
		if(this.gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU)
		{
			switch(_buttonId)
			{
				case 9:
					// The sound button shows as disabled while sound is off.
					disabled = !this.gameSoundOn;
					break;
				case 31:
					disabled = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).getBoolean(scopeKey("setting_IntroDisabled"), false);
					break;
				case 32:
					disabled = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).getBoolean(scopeKey("setting_SocializeDisabled"), false);
					break;
				case 33:
					disabled = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).getBoolean(scopeKey("setting_UpgradeDisabled"), false);
					break;
				case 34:
					disabled = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).getBoolean(scopeKey("setting_GamesDisabled"), false);
					break;
				default:
					break;
			}
		}
		
		return disabled;
	}
	
	@Override
	public int getMenuButtonItemsCountWithButtonId(int _buttonId)
	{
		int itemsCount = 0;
		
		if(this.gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU)
		{
			switch(_buttonId)
			{
				case 3:
				{
					// Buttons 20 and 24 fall to the default case here and give 0, so this total is
					// the news count. Each part is capped at 9 before the sum is capped again.
					int total = this.getMenuButtonItemsCountWithButtonId(20);
					total += this.getMenuButtonItemsCountWithButtonId(24);
					total += this.getMenuButtonItemsCountWithButtonId(21);
					itemsCount = total;
					break;
				}
				case 7:
				{
					// bonus levels not yet scored
					itemsCount = this.configGameLevelModeBonusFull;
					// The count starts from the full bonus level count and drops by one per scoped
					// high score preference holding a nonzero int. Every key with that prefix must
					// be stored as an int, since getInt throws on other types. Nothing clamps the
					// result below zero.
					SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
					Map<String, ?> allPrefs = prefs.getAll();
					for(String prefKey : allPrefs.keySet())
					{
						if(prefKey.startsWith(scopeKey("bonus_Level_HighScore")))
						{
							if(prefs.getInt(prefKey, 0) != 0) {
								itemsCount--;
							}
						}
					}
					break;
				}
				case 11:
					itemsCount = 1;
					break;
				case 21:
					itemsCount = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).getInt(scopeKey("news_Count"), 0);
					break;
				default:
					break;
			}
		}
		
		// Counts are capped at 9. For example, 12 unread news items report 9.
		return (itemsCount > 9) ? 9 : itemsCount;
	}
	private QColorRGB colorToApplyToImagesWithColor(QColorRGB _color) {
		QColorRGB cApply = cToApply;
		// This returns the one shared cToApply instance, overwritten on every call, so callers
		// must copy the result before calling again. cToApply must be set before the first call.
		cApply.set(_color);
		
		// Lifecycle -2 leaves the color untouched.
		if(this.gameLifecycle != GAME_LIFECYCLE.GAME_LIFECYCLE_GAMEMENU)
		{
			if(this.gameModeIsMenu)
			{
				// Tints multiply. For example, red 1.0 with menuBoardAlpha 0.5 and no bonus level
				// available becomes 1.0 * 0.5 * 0.35 = 0.175.
				cApply.r *= this.menuBoardAlpha;
				cApply.g *= this.menuBoardAlpha;
				cApply.b *= this.menuBoardAlpha;
			}
			
			if(this.gameScreenFlashColorDelay > 0)
			{
				cApply.r *= this.gameScreenFlashColor.r;
				cApply.g *= this.gameScreenFlashColor.g;
				cApply.b *= this.gameScreenFlashColor.b;
			}
			
			// The bonus menu is dimmed to 35% while no bonus level is available.
			if(this.gameMode == 3 && !isBonusLevelAvailable())
			{
				cApply.r *= 0.35f;
				cApply.g *= 0.35f;
				cApply.b *= 0.35f;
			}
		}
		
		return cApply;
	}
	
/** Zones **/
	public boolean populateCollisionsWithArray(List<Entity> _array, QRect _location, int _entityType /*cannot ignore with null*/, Entity _ignore)
	{
		boolean isCollision = false;
		
		QRect rect = _location;
		
		//Compute the zones covered by the corners of the rectangle for the location
		int p1x = (int) rect.x;
		int p1y = (int) rect.y;
		
		// The last zone covered is found from the far edge, not the width, and is inclusive. With
		// zoneWidth 32, x 30 and width 10, zones 0 to (30+9)/32 = 1 are scanned. With width 2,
		// only zone 0 is scanned. zoneWidth and zoneHeight must be nonzero.
		int p4x = (int) ((p1x + rect.width - 1) / this.zoneWidth);
		int p4y = (int) ((p1y + rect.height - 1) / this.zoneHeight);
		p1x = p1x / this.zoneWidth;
		p1y = p1y / this.zoneHeight;
		
		for(int x = p1x; x <= p4x; x++)
		{
			for(int y = p1y; y <= p4y; y++)
			{
				// Once a hit is found, the short-circuit stops later zones from being scanned, so
				// _array holds matches only up to that zone.
				if(isCollision || this.populateCollisionWithArray(_array, _location, _ignore, _entityType, this.entitiesInteractiveFullZones.get(x, y)))
				{
					isCollision = true;
				}
			}
		}
		
		/* also check the ones waiting to be added */
		int imax = this.entitiesInteractiveAddQueue.size();
		for(int i = 0; i < imax; i++) { 
			Entity e = this.entitiesInteractiveAddQueue.get(i);
		
			if(e != null && e != _ignore && e.getEntityInteractive() == 3 && e.getEntityType() == _entityType) {
				
				QRect rC = e.getEntityRect();
		
				if(QRect.RectIntersectsRect(rC, rect)) {
					_array.add(e);
					isCollision = true;
				}
			}
		}
		
		return isCollision;
	}
	public boolean populateCollisionWithArray(List<Entity> _array, QRect _location, Entity _ignore, final int _entityType /*cannot ignore with null*/, Map<Object, Entity> _zone)
	{ 
		enumUsingBlockResults_isCollisionWithLocation3 = false;
		
		//Loop through all of the entities in the current collision zone
		Iterator<Entity> i = _zone.values().iterator();
		while(i.hasNext()) {
			Entity e = i.next();
			
			// The ignored entity, other types and destroyed entities are skipped. Every match is
			// appended to _array.
			if(e == _ignore || e.getEntityType() != _entityType || e.isEntityIsDestroyed()) continue;
			
			QRect rC = e.getEntityRect();

			if(QRect.RectIntersectsRect(_location, rC)) {
				enumUsingBlockResults_isCollisionWithLocation3 = true;
				_array.add(e);
			}
		}
		
		return enumUsingBlockResults_isCollisionWithLocation3;
	} 
	 
	public boolean isCollisionWithLocation(QRect _location, Entity _ignore)
	{
		QRect rect = _location;
		
		//Compute the zones covered by the corners of the rectangle for the location
		int p1x = (int) rect.x;
		int p1y = (int) rect.y;
		
		int p4x = (int) ((p1x + rect.width - 1) / this.zoneWidth);
		int p4y = (int) ((p1y + rect.height - 1) / this.zoneHeight);
		
		p1x = p1x / this.zoneWidth;
		p1y = p1y / this.zoneHeight;
		
		for(int x = p1x; x <= p4x; x++)
		{
			for(int y = p1y; y <= p4y; y++)
			{
				// This overload matches any entity type and returns on the first hit.
				if(isCollisionWithLocation(_location, _ignore, this.entitiesInteractiveFullZones.get(x, y)))
				{
					return true;
				}
			}
		}
		
		/* also check the ones waiting to be added */
		int imax = this.entitiesInteractiveAddQueue.size();
		for(int i = 0; i < imax; i++) { 
			Entity e = this.entitiesInteractiveAddQueue.get(i);
		
			if(e != null && e != _ignore && e.getEntityInteractive() == 3) {
				
				QRect rC = e.getEntityRect();
		
				if(QRect.RectIntersectsRect(rC, rect)) {
					return true;
				}
			}
		}
		
		return false;
	} 
	
	public boolean isCollisionWithLocation(QRect _location, Entity _ignore, int _entityType)
	{
		QRect rect = _location;
		
		//Compute the zones covered by the corners of the rectangle for the location
		int p1x = (int) rect.x;
		int p1y = (int) rect.y;
		
		int p4x = (int) ((p1x + rect.width - 1) / this.zoneWidth);
		int p4y = (int) ((p1y + rect.height - 1) / this.zoneHeight);
		
		p1x = p1x / this.zoneWidth;
		p1y = p1y / this.zoneHeight;
		
		for(int x = p1x; x <= p4x; x++)
		{
			for(int y = p1y; y <= p4y; y++)
			{
				// This overload matches only _entityType, in zones and in the queue, and returns
				// on the first hit.
				if(isCollisionWithLocation(_location, _ignore, _entityType, this.entitiesInteractiveFullZones.get(x, y)))
				{
					return true;
				}
			}
		}
		
		/* also check the ones waiting to be added */
		int imax = this.entitiesInteractiveAddQueue.size();
		for(int i = 0; i < imax; i++) { 
			Entity e = this.entitiesInteractiveAddQueue.get(i);
		
			if(e != null && e != _ignore && e.getEntityInteractive() == 3 && e.getEntityType() == _entityType) {
				
				QRect rC = e.getEntityRect();
		
				if(QRect.RectIntersectsRect(rC, rect)) {
					return true;
				}
			}
		}
		
		return false;
	}




  /**
   * Destroyed entities and _ignore never count. Stops at the first hit.
   */
  public boolean isCollisionWithLocation(
      QRect _location,
      Entity _ignore,
      Map<Object,Entity> _zone) {
    enumUsingBlockResults_isCollisionWithLocation = false;
    for (Entity entity : _zone.values()) {
      if (
          entity != _ignore &&
          !entity.isEntityIsDestroyed() &&
          QRect.RectIntersectsRect(_location, entity.getEntityRect())) {
        enumUsingBlockResults_isCollisionWithLocation = true;
        break;
      }
    }
    return enumUsingBlockResults_isCollisionWithLocation;
  }

  public boolean isCollisionWithLocation(
      QRect _location,
      Entity _ignore,
      int _entityType,
      Map<Object,Entity> _zone) {
    enumUsingBlockResults_isCollisionWithLocation2 = false;
    for (Entity entity : _zone.values()) {
      if (
          entity != _ignore &&
          entity.getEntityType() == _entityType &&
          !entity.isEntityIsDestroyed() &&
          QRect.RectIntersectsRect(_location, entity.getEntityRect())) {
        enumUsingBlockResults_isCollisionWithLocation2 = true;
        break;
      }
    }
    return enumUsingBlockResults_isCollisionWithLocation2;
  }

  public boolean isCollisionCheckIgnoreWithLocation(
      QRect _location,
      Entity _ignore,
      Entity _entityMoved) {
    int p1x = (int)_location.x;
    int p1y = (int)_location.y;
    int p4x = (int)((p1x+_location.width-1) / zoneWidth);
    int p4y = (int)((p1y+_location.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    if (isCollisionCheckIgnoreWithLocation(
        _location,
        _ignore,
        entitiesInteractiveFullZones.get(x,y),
        _entityMoved)) {
      return true;
    }
    }} // %zones

    // Entities still waiting in the add queue are not in any zone yet, so they are checked here
    // directly. Only queued type-3 entities can block.
    final int imax = entitiesInteractiveAddQueue.size();
    for (int i=0; i<imax; ++i) {
      final Entity e = entitiesInteractiveAddQueue.get(i);
      if (e==null) continue;
      else if (e==_ignore) continue;

      else if (e.getEntityInteractive()!=3) continue;
      else if (!QRect.RectIntersectsRect(e.getEntityRect(),_location)) continue;

      else if (!_entityMoved.checkMoveEntityAnywayWithImpactedEntity(e)) return true;
    }

    return false;
  }

  public boolean isCollisionCheckIgnoreWithLocation(
      QRect _location,
      Entity _ignore,
      Map<Object,Entity> _zone,
      Entity _entityMoved) {
    enumUsingBlockResults_isCollisionWithLocation4 = false;
    for (Entity entity : _zone.values()) {
      if (
          entity != _ignore &&
          !entity.isEntityIsDestroyed() &&
          QRect.RectIntersectsRect(_location, entity.getEntityRect()) &&
          !_entityMoved.checkMoveEntityAnywayWithImpactedEntity(entity)) {
        enumUsingBlockResults_isCollisionWithLocation4 = true;
        break;
      }
    }
    return enumUsingBlockResults_isCollisionWithLocation4;
  } // auto-resize

  public void invokeCollisionsWithEntity(final Entity _entity, final int _amountOfEntities) {
    // Cleared per move, so an entity that spans several zones is impacted at most once by this
    // mover.
    alreadyFoundInZones.clear();

    // %is anything in the way?
    boolean isSpaceAvailable = true;
    QRect newLocation = _entity.getLocationOnMove();
    int p1x = (int)newLocation.x;
    int p1y = (int)newLocation.y;
    // The far zone index is taken from the pixel value of p1x, so it must be computed before p1x
    // is turned into a zone index. The -1 keeps a rect ending exactly on a zone edge out of the
    // next zone: x=30, width=20, zoneWidth=16 covers zones 1..3 (49/16=3), while x=0, width=16
    // covers only zone 0.
    int p4x = (int)((p1x+newLocation.width-1) / zoneWidth);
    int p4y = (int)((p1y+newLocation.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    // The && stops once one zone reports a blocked move, so later zones are not visited and get no
    // impacts. Calling the zone method first would change which entities are hit.
    isSpaceAvailable = isSpaceAvailable && invokeCollisionsWithEntityZone(
        entitiesInteractiveFullZones.get(x,y),
        _entity,
        newLocation);
    }} // %zones

    if (_entity.isEntityIsDestroyed()) ; // do nothing
    else if (_entity.getEntityInteractive() !=3) _entity.setEntityRect(QRect.take(newLocation));
    else if (isSpaceAvailable) { // %CASE 1: we can move to this free space
      // Removal must come before setEntityRect, because it finds the zones from the current rect.
      // Setting the rect first would leave the entity listed in its old zones.
      zonesRemoveWithEntity(_entity);
      _entity.setEntityRect(QRect.take(newLocation));
      zonesAddWithEntity(_entity);
    }
    else if (_amountOfEntities<=configGameEntitiesRecheckMax) { // %CASE 2: we can guess our old location
      // %can we move anyway?
      QRect.release(newLocation);
      newLocation = _entity.getLocationOnMove();
      if (!isCollisionCheckIgnoreWithLocation(newLocation,_entity,_entity)) {
        // %CASE 2: guessed fine; move anyway
        zonesRemoveWithEntity(_entity);
        _entity.setEntityRect(QRect.take(newLocation));
        zonesAddWithEntity(_entity);
      } // %else: leave this entity where it is
    }
    QRect.release(newLocation);
  } // autoresize

  public boolean invokeCollisionsWithEntityZone(
      final Map<Object,Entity> _zone,
      final Entity _entity,
      final QRect _location) {
    // Starts true, so an empty zone, or one with no new intersecting entity, reports free space.
    // It turns false only when an impactable mover hits an entity that is still not destroyed
    // after the impacts.
    enumUsingBlockResults_invokeCollisionsWithEntityZone = true;
    for (Entity entity : _zone.values()) {
      entityPassChecksCount++;

      // %check for intersection
      if (entity==_entity) continue;
      else if (entity.isEntityIsDestroyed()) continue;
      else if (_entity.isEntityIsDestroyed()) continue;

      else if (!QRect.RectIntersectsRect(_location, entity.getEntityRect())) continue;

      // %have we already found this?
      else if (alreadyFoundInZones.get(entity)!=null) continue;
      alreadyFoundInZones.put(entity,entity);

      // %do the impact
      final int oldEntityDirection = _entity.getEntityDirection();
      final int sideHit = getSideOfImpactWithReceiverWithEntity(_entity,_location,entity.getEntityRect());
      if (sideHit!=QDirection.DIRECTION_NONE) {
        _entity.impactWithEntity(
            entity,
            sideHit,
            true,
            alreadyFoundInZones.get(_entity)==null); // %only if we haven't already been found in this set of impacts
        alreadyImpactedByEntity.put(_entity,_entity);
      }

      // %only if we're impactable
      if (_entity.getEntityInteractive()==3) {
        // %if we're not moving in the same quadrant as entity
        final boolean movingInSameQuadrant = QDirection.isMovingSameQuadrantWithDirection(oldEntityDirection,entity.getEntityDirection());
        if (!movingInSameQuadrant) {
          // %n-side hit from us to entity for a projectile-entity
          if (entity.getEntitySpeed()>0) {
            // The other entity's next location decides which side it hit from, and that rect is
            // released once the side is known.
            final QRect erect = entity.getLocationOnMove();
            final int sideHit2 = getSideOfImpactWithReceiverWithEntity(entity,erect,_location);
            QRect.release(erect);
            if (sideHit2!=QDirection.DIRECTION_NONE) {
              entity.impactWithEntity(
                  _entity,
                  sideHit2,
                  true,
                  alreadyImpactedByEntity.get(entity)==null);
              alreadyImpactedByEntity.put(entity,entity);
              _entity.impactWithEntity(entity,QDirection.oppositeWithDirection(sideHit2),false,false);
            }
          }
        }

        // %n-side hit from us to entity (here we are)
        entity.impactWithEntity(
            _entity,
            QDirection.oppositeWithDirection(sideHit), // (-1 ok)
            false,
            alreadyImpactedByEntity.get(entity)==null);
        alreadyImpactedByEntity.put(entity,entity);
        enumUsingBlockResults_invokeCollisionsWithEntityZone = enumUsingBlockResults_invokeCollisionsWithEntityZone && entity.isEntityIsDestroyed();
      }
    }
    return enumUsingBlockResults_invokeCollisionsWithEntityZone;
  } // dynamic // autoresize

  public boolean impactEntitiesWithLocation(
      final QRect _location,
      final Entity _ignore,
      final Entity _entity) {
    return invokeEntitiesWithLocation(_location,_ignore,false,_entity);
  }

  public boolean explodeEntitiesWithLocation(
      final QRect _location,
      final Entity _ignore) {
    // %camouflage with holes
    ArrayList<Entity> ei = entitiesInteractive.get(0);
    int i=0; int imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // %destroyable by projectiles
    ei = entitiesInteractive.get(1);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // %destroyable by movement
    ei = entitiesInteractive.get(2);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // %enemy projectiles
    ei = entitiesInteractive.get(5);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      invokeEntitiesActionWithEntity(entity,_location,_ignore,true,null);
    }
    // Groups 0, 1, 2 and 5 are only exploded here. The call then covers groups 4, 6 and the zones
    // with explode set. Entities destroyed earlier in this pass are skipped there.
    return invokeEntitiesWithLocation(_location,_ignore,true,null);
  }

  public boolean invokeEntitiesWithLocation(
      final QRect _location,
      final Entity _ignore,
      final boolean _explode,
      final Entity _impactor) {
    // %objects to pass through
    boolean anyImpact = false;
    boolean impact = false;

    // Groups are fixed indexes into entitiesInteractive, so the list must hold at least seven
    // groups.
    ArrayList<Entity> ei = entitiesInteractive.get(4);
    int i=0; int imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      // The call runs before the ||, so every entity is visited even after an impact has been
      // found.
      impact = invokeEntitiesActionWithEntity(entity,_location,_ignore,_explode,_impactor);
      anyImpact = anyImpact || impact;
    }

    // %enemy rec passing-through
    ei = entitiesInteractive.get(6);
    i=0; imax=ei.size();
    for (; i<imax; ++i) {
      final Entity entity = ei.get(i);
      impact = invokeEntitiesActionWithEntity(entity,_location,_ignore,_explode,_impactor);
      anyImpact = anyImpact || impact;
    }

    // %check the zones covered by the location
    int p1x = (int)_location.x;
    int p1y = (int)_location.y;
    int p4x = (int)((p1x+_location.width-1) / zoneWidth);
    int p4y = (int)((p1y+_location.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    impact = invokeEntitiesWithEntityZone(
        entitiesInteractiveFullZones.get(x,y),
        _location,
        _ignore,
        _explode,
        _impactor);
    anyImpact = anyImpact || impact;
    }} // %zones

    // Within one call, this map stops an entity listed both in groups 4/6 and in a zone from being
    // impacted twice. Clearing it lets the next call impact the same entities again.
    alreadyImpactedByRect.clear(); // %done with this cycle

    return anyImpact;
  }

  public boolean invokeEntitiesActionWithEntity(
      final Entity _entity,
      final QRect _location,
      final Entity _ignore,
      final boolean _explode,
      final Entity _impactor) {
    if (_entity==_ignore) ;
    else if (_entity.isEntityIsDestroyed()) ;
    else if (!QRect.RectIntersectsRect(_location,_entity.getEntityRect())) ;
    else {
      if (_explode) {
        _entity.destroyEntityWithExplode(true,false,-1,0);
      }
      else if (alreadyImpactedByRect.get(_entity)!=null) ; // %this entity has already been impacted
      else {
        _entity.impactWithRect(_location,_impactor);
        alreadyImpactedByRect.put(_entity,_entity);
      }
      // True for any intersecting entity, including one exploded or skipped as already impacted.
      return true;
    }
    return false;
  }

  public boolean invokeEntitiesWithEntityZone(
      final Map<Object,Entity> _zone,
      final QRect _location,
      final Entity _ignore,
      final boolean _explode,
      final Entity _impactor) {
    boolean impact = false;
    enumUsingBlockResults_invokeEntitiesWithEntityZone = false;
    for (Entity entity : _zone.values()) {
      impact = invokeEntitiesActionWithEntity(entity,_location,_ignore,_explode,_impactor);
      enumUsingBlockResults_invokeEntitiesWithEntityZone = enumUsingBlockResults_invokeEntitiesWithEntityZone || impact; // run it; then tag
    }
    return enumUsingBlockResults_invokeEntitiesWithEntityZone;
  } // all entities grouped by interactive-type

  public void zonesAddWithEntity(final Entity _entity) {
    // %add to zone
    final QRect rect = _entity.getEntityRect();
    int p1x = (int)rect.x;
    int p1y = (int)rect.y;
    int p4x = (int)((p1x+rect.width-1) / zoneWidth);
    int p4y = (int)((p1y+rect.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    entitiesInteractiveFullZones.get(x,y).put(_entity,_entity);
    }} // %zones
  }
  public void zonesRemoveWithEntity(final Entity _entity) {
    // %rem from zone
    final QRect rect = _entity.getEntityRect();
    int p1x = (int)rect.x;
    int p1y = (int)rect.y;
    int p4x = (int)((p1x+rect.width-1) / zoneWidth);
    int p4y = (int)((p1y+rect.height-1) / zoneHeight);
    p1x = p1x / zoneWidth;
    p1y = p1y / zoneHeight;
    for (int x=p1x; x<=p4x; x++) {for (int y=p1y; y<=p4y; y++) {
    entitiesInteractiveFullZones.get(x,y).remove(_entity);
    }} // %zones
  }

  /**
   * Returns -1 when the entity has no direction. For a diagonal mover whose rects overlap on both
   * axes, the side is chosen by comparing the two overlap extents. For example, moving north-east
   * with x1=10, w1=10, x2=5 and y1=12, h1=10, y2=4 gives 15 < 18, so 180. Any direction outside
   * the four diagonals gets its opposite direction.
   */
  public int getSideOfImpactWithReceiverWithEntity(
      final Entity _entity,
      final QRect _initiator,
      final QRect _receiver) {
    int sideOfImpact = -1;
    if (_entity.getEntityDirection()==QDirection.DIRECTION_NONE) ; // %no direction
    else {
      final QRect rect = _entity.getEntityRect();
      final int direction = _entity.getEntityDirection();

      final int x1 = (int)_initiator.x;
      final int y1 = (int)_initiator.y;
      final int w1 = (int)_initiator.width;
      final int h1 = (int)_initiator.height;
      final int x2 = (int)_receiver.x;
      final int y2 = (int)_receiver.y;
      final int w2 = (int)_receiver.width;
      final int h2 = (int)_receiver.height;

      final int x = (int)rect.x;
      final int y = (int)rect.y;
      final int w = (int)rect.width;
      final int h = (int)rect.height;

      if (QDirection.isMovingNorthEast(direction)) {
        if (x1 > x2 && y1 > y2) { // %impact diagonally
          if ((x1+w1)-x2 < (y1+h1)-y2) sideOfImpact = 180;
          else sideOfImpact = 270;
        }
        else if (x1 > x2) sideOfImpact = 270; // left
        else if (y1 > y2) sideOfImpact = 180; // down

        else if ((y2-(y+h)) < x2-(x+w)) sideOfImpact = 180; // down
        else sideOfImpact = 270; // left
      }
      else if (QDirection.isMovingNorthWest(direction)) {
        if (x1+w1 < x2+w2 && y1 > y2) { // %impact diagonally
          if ((x2+w2)-x1 < (y1+h1)-y2) sideOfImpact = 0;
          else sideOfImpact = 270;
        }
        else if (x1+w1 < x2+w2) sideOfImpact = 270;
        else if (y1 > y2) sideOfImpact = 0;

        else if ((y2-(y+h)) < x-(x2+w2)) sideOfImpact = 0; // right
        else sideOfImpact = 270; // left
      }
      else if (QDirection.isMovingSouthEast(direction)) {
        if (x1 > x2 && y2+h2 > y1+h1) { // %impact diagonally
          if ((x1+w1)-x2 < (y2+h2)-y1) sideOfImpact = 180;
          else sideOfImpact = 90;
        }
        else if (x1 > x2) sideOfImpact = 90;
        else if (y2+h2 > y1+h1) sideOfImpact = 180; // bottom

        else if ((y-(y2+h2)) < x2-(x+w)) sideOfImpact = 180;
        else sideOfImpact = 90;
      }
      else if (QDirection.isMovingSouthWest(direction)) {
        if (x1+w1 < x2+w2 && y2+h2 > y1+h1) { // %impact diagonally
          if ((x2+w2)-x1 < (y2+h2)-y1) sideOfImpact = 0;
          else sideOfImpact = 90;
        }
        else if (x1+w1 < x2+w2) sideOfImpact = 90;
        else if (y2+h2 > y1+h1) sideOfImpact = 0; // right

        else if ((y-(y2+h2)) < x-(x2+w2)) sideOfImpact = 0;
        else sideOfImpact = 90;
      }
      else sideOfImpact = QDirection.oppositeWithDirection(direction);
    }
    return sideOfImpact;
  }
  /**
   * The same side seen from the other rect: the opposite of the receiver's side.
   */
  public int getSideOfImpactWithInitiatorWithEntity(
      final Entity _entity,
      final QRect _initiator,
      final QRect _receiver) {
    return QDirection.oppositeWithDirection(getSideOfImpactWithReceiverWithEntity(_entity,_initiator,_receiver));
  }


  /**
   * Before leaving for the browser, an interrupted game is saved only when lifecycle is 3 and the
   * mode is not 0, 5 or 6.
   */
  public void gotoURL(final String _url) {
    if (gameMode==GAME_MODE.GAME_MODE_DEMO) {}
    else if (gameMode==GAME_MODE.GAME_MODE_SETTINGS_MENU) {}
    else if (gameMode==GAME_MODE.GAME_MODE_SOCIALIZE_MENU) {}
    else if (gameLifecycle==GAME_LIFECYCLE.GAME_LIFECYCLE_NORMAL) {
      if (gameMode==GAME_MODE.GAME_MODE_BONUS) configLoader.saveBonusInterrupted();
      else configLoader.saveGameInterrupted();
    }

    final Intent browse = new Intent(Intent.ACTION_VIEW,Uri.parse(_url));
    DQQActivity.ACTIVITY.startActivity(browse);
  }

  public void sendChallengeMail() {
    final Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");
    // Version 0 uses the Lite display name.
    final String appName = gameVersion==0?configGameApplicationDisplayNameLite:configGameApplicationDisplayName;
    final String to_s = "";
    final String subject_s = appName;
    final String body_s =
        "Check out this Android game called "+appName+". "+
        "I've achieved a high score of "+stringFormatCommasWithNum(gameScoreHigh)+" using a total of "+gameSaves+" saved games. "+
        "Can you beat it?"+
        "\n\n"+
        "";

    i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to_s});
    i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject_s);
    i.putExtra(android.content.Intent.EXTRA_TEXT, body_s);

    // With no app to handle the share, the exception is dropped and the game carries on without
    // sending.
    try {
      DQQActivity.ACTIVITY.startActivity(Intent.createChooser(i, "Send mail..."));
    } catch (android.content.ActivityNotFoundException ex) {}
  }

  public void sendFeedbackMail() {
    final Intent i = new Intent(Intent.ACTION_SEND);
    i.setType("text/plain");

    final String appName = gameVersion==0?configGameApplicationDisplayNameLite:configGameApplicationDisplayName;
    final String to_s = "feedback@studio.example";
    final String subject_s = "Feedback for "+appName;
    final String body_s =
        new StringBuilder(
          ""+
          ""+
          "").toString();

    i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{to_s});
    i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject_s);
    i.putExtra(android.content.Intent.EXTRA_TEXT, body_s);

    try {
      DQQActivity.ACTIVITY.startActivity(Intent.createChooser(i, "Send mail..."));
    } catch (android.content.ActivityNotFoundException ex) {}
  }

  /**
   * One key per level, for example level 3 gives "bonus_Level_HighScore3", which is then passed
   * through scopeKey.
   */
  private String bonusHighScoreKey() {
    return scopeKey("bonus_Level_HighScore"+gameLevelCurrent);
  }

  private void bonusHighScoreLoad() {
    // A level with no stored score loads as 0.
    final SharedPreferences settings = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
    // %load prefs for high score
    setGameScoreHigh(settings.getInt(bonusHighScoreKey(),0));
  }

        /**
         * Plain int constants for gameLifecycle. There is no enum, so any int can be stored and
         * checks have to compare against these values.
         */
        public class GAME_LIFECYCLE {
                /**
                 * The menu state is -2, below NONE, so it falls outside the 0 to 5 run used by the
                 * other states.
                 */
                public final static int GAME_LIFECYCLE_GAMEMENU = -2;
                public final static int GAME_LIFECYCLE_NONE = 0;
                public final static int GAME_LIFECYCLE_SPLASH = 1;
                public final static int GAME_LIFECYCLE_INTRO = 2;
                public final static int GAME_LIFECYCLE_NORMAL = 3;
                public final static int GAME_LIFECYCLE_END = 4;
                public final static int GAME_LIFECYCLE_WON = 5;
        }

        /**
         * Plain int constants for gameMode. checkAndSaveHighScore treats BONUS, FUN and DEMO
         * specially and every other value, including BONUS_SELECT and the menu modes, as a normal
         * game for high scores.
         */
        public class GAME_MODE {
                public final static int GAME_MODE_DEMO = 0;
                public final static int GAME_MODE_NORMAL = 1;
                public final static int GAME_MODE_FUN = 2;
                public final static int GAME_MODE_BONUS_SELECT = 3;
                public final static int GAME_MODE_BONUS = 4;
                public final static int GAME_MODE_SETTINGS_MENU = 5;
                public final static int GAME_MODE_SOCIALIZE_MENU = 6;
        }

        /**
         * Writes gameScore under the key from bonusHighScoreKey() only when it beats the stored
         * value, and returns true only when it wrote. Example: with 1200 stored, a score of 1500
         * writes 1500 and returns true. A score of 1200 writes nothing and returns false.
         */
        private boolean bonusHighScoreSave() {
                boolean result = false;
                String key = bonusHighScoreKey();
                // The read here and the write below must name the same "PREF_DQQ" file, or the
                // comparison would be made against a different store.
                SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
                // With no stored entry the default 0 applies, so any positive score is saved the
                // first time, while a score of 0 or below never is.
                int savedScore = prefs.getInt(key, 0);

                // Strictly less, so a tie keeps the stored entry and reports no new high.
                if (savedScore < gameScore) {
                        SharedPreferences.Editor prefsEditor = mContext
                                        .getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).edit();
                        prefsEditor.putInt(key, gameScore);
                        // commit() writes synchronously on the calling thread before returning.
                        prefsEditor.commit();
                        result = true;
                }
                return result;
        }

        /**
         * Three paths. Bonus mode compares against the stored per-key score and shows a message on
         * a new high. Fun and demo keep nothing. Every other mode raises gameScoreHigh if beaten
         * and saves it through configLoader.
         */
        private void checkAndSaveHighScore() {

                // Bonus scores are kept apart from gameScoreHigh, under their own preference key.
                if (gameMode == GAME_MODE.GAME_MODE_BONUS) {
                        boolean saved = bonusHighScoreSave();
                        if (saved) {
                                // Shown only when bonusHighScoreSave actually wrote a higher
                                // score; a tie or lower score shows nothing.
                                drawMessageWithText(
                                                "New High: "
                                                                + stringFormatCommasWithNum(gameScore),
                                                BoardController.colorYellowRGB, true);
                        }
                } else if (gameMode == GAME_MODE.GAME_MODE_FUN
                                || gameMode == GAME_MODE.GAME_MODE_DEMO) {
                        // fun and demo games keep no high score
                } else {
                        // Strictly greater, so a tie leaves gameScoreHigh as it is.
                        if (gameScore > gameScoreHigh) {
                                setGameScoreHigh(gameScore);
                        }
                        // Runs on every call in these modes, even when gameScoreHigh did not
                        // change.
                        configLoader.gameHighScoreSave(gameScoreHigh);
                }

        }

        /**
         * Plain int values 0 to 4 for gameLevelLifecycle. Like the other constant holders, it is
         * an inner class used only for its static fields.
         */
        public class GAME_LEVEL_LIFECYCLE {
                public final static int GAME_LEVEL_LIFECYCLE_NONE = 0;
                public final static int GAME_LEVEL_LIFECYCLE_COUNTDOWN_START = 1;
                public final static int GAME_LEVEL_LIFECYCLE_RUNNING = 2;
                public final static int GAME_LEVEL_LIFECYCLE_COUNTDOWN_END = 3;
                public final static int GAME_LEVEL_LIFECYCLE_BETWEEN_LEVELS = 4;
        }

        /**
         * @return the gameLevelScoreGoal
         */
        public int getGameLevelScoreGoal() {
                return gameLevelScoreGoal;
        }

        /**
         * @param gameLevelScoreGoal
         *                the gameLevelScoreGoal to set
         */
        public void setGameLevelScoreGoal(int gameLevelScoreGoal) {
                this.gameLevelScoreGoal = gameLevelScoreGoal;
        }

        /**
         * @return the gameLevelTimeCurrent
         */
        public float getGameLevelTimeCurrent() {
                return gameLevelTimeCurrent;
        }

        /**
         * @param gameLevelTimeCurrent
         *                the gameLevelTimeCurrent to set
         */
        public void setGameLevelTimeCurrent(float gameLevelTimeCurrent) {
                this.gameLevelTimeCurrent = gameLevelTimeCurrent;
        }

        /**
         * @return the messageTextToRenderTop
         */
        public String getMessageTextToRenderTop() {
                return messageTextToRenderTop;
        }

        /**
         * @param messageTextToRenderTop
         *                the messageTextToRenderTop to set
         */
        public void setMessageTextToRenderTop(String messageTextToRenderTop) {
                this.messageTextToRenderTop = messageTextToRenderTop;
        }

        /**
         * @return the messageTextToRenderLengthTop
         */
        public int getMessageTextToRenderLengthTop() {
                return messageTextToRenderLengthTop;
        }

        /**
         * @param messageTextToRenderLengthTop
         *                the messageTextToRenderLengthTop to set
         */
        public void setMessageTextToRenderLengthTop(int messageTextToRenderLengthTop) {
                this.messageTextToRenderLengthTop = messageTextToRenderLengthTop;
        }

        /**
         * @return the messageTextToRenderColorTop
         */
        public QColorRGB getMessageTextToRenderColorTop() {
                return messageTextToRenderColorTop;
        }

        /**
         * @param messageTextToRenderColorTop
         *                the messageTextToRenderColorTop to set
         */
        public void setMessageTextToRenderColorTop(
                        QColorRGB messageTextToRenderColorTop) {
                // The controller owns the color it holds. The previous color is handed to
                // QColorRGB.release before being replaced, so a caller must not release a color
                // after passing it in. A caller also must not pass in the instance already held,
                // which would be released and then kept. null empties the slot without storing
                // anything new.
                if (this.messageTextToRenderColorTop != null) {
                        QColorRGB.release(this.messageTextToRenderColorTop);
                }

                // Stored as given. A color returned by the getter stays owned here and is released
                // on the next set, so it must not be kept beyond that.
                this.messageTextToRenderColorTop = messageTextToRenderColorTop;
        }

        /**
         * @return the messageTextToRenderBottom
         */
        public String getMessageTextToRenderBottom() {
                return messageTextToRenderBottom;
        }

        /**
         * @param messageTextToRenderBottom
         *                the messageTextToRenderBottom to set
         */
        public void setMessageTextToRenderBottom(String messageTextToRenderBottom) {
                this.messageTextToRenderBottom = messageTextToRenderBottom;
        }

        /**
         * @return the messageTextToRenderLengthBottom
         */
        public int getMessageTextToRenderLengthBottom() {
                return messageTextToRenderLengthBottom;
        }

        /**
         * @param messageTextToRenderLengthBottom
         *                the messageTextToRenderLengthBottom to set
         */
        public void setMessageTextToRenderLengthBottom(
                        int messageTextToRenderLengthBottom) {
                this.messageTextToRenderLengthBottom = messageTextToRenderLengthBottom;
        }

        /**
         * @return the messageTextToRenderColorBottom
         */
        public QColorRGB getMessageTextToRenderColorBottom() {
                return messageTextToRenderColorBottom;
        }

        /**
         * @param messageTextToRenderColorBottom
         *                the messageTextToRenderColorBottom to set
         */
        public void setMessageTextToRenderColorBottom(
                        QColorRGB messageTextToRenderColorBottom) {
                // Same ownership rule as the top color: the held color is released before the new
                // one is stored. Passing in the instance already held would release it and then
                // keep it.
                if (this.messageTextToRenderColorBottom != null) {
                        QColorRGB.release(this.messageTextToRenderColorBottom);
                }

                this.messageTextToRenderColorBottom = messageTextToRenderColorBottom;
        }

        /**
         * @return the gameScreenFlashColor
         */
        public QColorRGB getGameScreenFlashColor() {
                return gameScreenFlashColor;
        }

        /**
         * @param gameScreenFlashColor
         *                the gameScreenFlashColor to set
         */
        public void setGameScreenFlashColor(QColorRGB gameScreenFlashColor) {

                // Same ownership rule as the message colors: the held flash color is released
                // before replacement. A color returned by the getter must not be used after the
                // next set.
                if (this.gameScreenFlashColor != null) {
                        QColorRGB.release(this.gameScreenFlashColor);
                }

                this.gameScreenFlashColor = gameScreenFlashColor;
        }

        /**
         * @return the gameScreenFlashColorDelay
         */
        public int getGameScreenFlashColorDelay() {
                return gameScreenFlashColorDelay;
        }

        /**
         * @param gameScreenFlashColorDelay
         *                the gameScreenFlashColorDelay to set
         */
        public void setGameScreenFlashColorDelay(int gameScreenFlashColorDelay) {
                this.gameScreenFlashColorDelay = gameScreenFlashColorDelay;
        }

        /**
         * @return the gameScreenShake
         */
        public int getGameScreenShake() {
                return gameScreenShake;
        }

        /**
         * @param gameScreenShake
         *                the gameScreenShake to set
         */
        public void setGameScreenShake(int gameScreenShake) {
                this.gameScreenShake = gameScreenShake;
        }

        /**
         * @return the gameVersion
         */
        public int getGameVersion() {
                return gameVersion;
        }

        /**
         * @param gameVersion
         *                the gameVersion to set
         */
        public void setGameVersion(int gameVersion) {
                this.gameVersion = gameVersion;
        }

        /**
         * @return the gameLifecycle
         */
        public int getGameLifecycle() {
                return gameLifecycle;
        }

        /**
         * @return the gameLifecycleDelay
         */
        public int getGameLifecycleDelay() {
                return gameLifecycleDelay;
        }

        /**
         * @param gameLifecycleDelay
         *                the gameLifecycleDelay to set
         */
        public void setGameLifecycleDelay(int gameLifecycleDelay) {
                this.gameLifecycleDelay = gameLifecycleDelay;
        }

        /**
         * @return the gameMode
         */
        public int getGameMode() {
                return gameMode;
        }

        public boolean isGameModeIsMenu() {
                return gameModeIsMenu;
        }

        /**
         * @return the gameScore
         */
        public int getGameScore() {
                return gameScore;
        }

        /**
         * @param gameScore
         *                the gameScore to set
         */
        public void setGameScore(int gameScore) {
                this.gameScore = gameScore;
        }

        /**
         * @return the gameScoreHigh
         */
        public int getGameScoreHigh() {
                return gameScoreHigh;
        }

        /**
         * @param gameScoreHigh
         *                the gameScoreHigh to set
         */
        public void setGameScoreHigh(int gameScoreHigh) {
                // No check here, so any value, lower included, replaces the high score.
                // checkAndSaveHighScore does the greater-than test before calling it.
                this.gameScoreHigh = gameScoreHigh;
        }

        /**
         * @return the gameScoreLevel
         */
        public int getGameScoreLevel() {
                return gameScoreLevel;
        }

        /**
         * @param gameScoreLevel
         *                the gameScoreLevel to set
         */
        public void setGameScoreLevel(int gameScoreLevel) {
                this.gameScoreLevel = gameScoreLevel;
        }

        /**
         * @return the gameScoreHasNotChangedDelayCount
         */
        public int getGameScoreHasNotChangedDelayCount() {
                return gameScoreHasNotChangedDelayCount;
        }

        /**
         * @param gameScoreHasNotChangedDelayCount
         *                the gameScoreHasNotChangedDelayCount to set
         */
        public void setGameScoreHasNotChangedDelayCount(
                        int gameScoreHasNotChangedDelayCount) {
                this.gameScoreHasNotChangedDelayCount = gameScoreHasNotChangedDelayCount;
        }

        /**
         * @return the gameScoreNextBonusThresholdCount
         */
        public int getGameScoreNextBonusThresholdCount() {
                return gameScoreNextBonusThresholdCount;
        }

        /**
         * @param gameScoreNextBonusThresholdCount
         *                the gameScoreNextBonusThresholdCount to set
         */
        public void setGameScoreNextBonusThresholdCount(
                        int gameScoreNextBonusThresholdCount) {
                this.gameScoreNextBonusThresholdCount = gameScoreNextBonusThresholdCount;
        }

        /**
         * @return the gameScoreLastThreshold
         */
        public int getGameScoreLastThreshold() {
                return gameScoreLastThreshold;
        }

        /**
         * @param gameScoreLastThreshold
         *                the gameScoreLastThreshold to set
         */
        public void setGameScoreLastThreshold(int gameScoreLastThreshold) {
                this.gameScoreLastThreshold = gameScoreLastThreshold;
        }

        /**
         * @return the gameScoreLastThresholdCount
         */
        public int getGameScoreLastThresholdCount() {
                return gameScoreLastThresholdCount;
        }

        /**
         * @param gameScoreLastThresholdCount
         *                the gameScoreLastThresholdCount to set
         */
        public void setGameScoreLastThresholdCount(
                        int gameScoreLastThresholdCount) {
                this.gameScoreLastThresholdCount = gameScoreLastThresholdCount;
        }

        /**
         * @return the gameScoreLastThresholdCountDecreaseDelay
         */
        public int getGameScoreLastThresholdCountDecreaseDelay() {
                return gameScoreLastThresholdCountDecreaseDelay;
        }

        /**
         * @param gameScoreThresholdCountDecreaseDelay
         *                the gameScoreLastThresholdCountDecreaseDelay to set
         */
        public void setGameScoreLastThresholdCountDecreaseDelay(
                        int gameScoreThresholdCountDecreaseDelay) {
                this.gameScoreLastThresholdCountDecreaseDelay = gameScoreThresholdCountDecreaseDelay;
        }

        /**
         * @return the gameLives
         */
        public int getGameLives() {
                return gameLives;
        }

        /**
         * @param gameLives
         *                the gameLives to set
         */
        public void setGameLives(int gameLives) {
                this.gameLives = gameLives;
        }

        /**
         * @return the gameSaves
         */
        public int getGameSaves() {
                return gameSaves;
        }

        /**
         * @param gameSaves
         *                the gameSaves to set
         */
        public void setGameSaves(int gameSaves) {
                this.gameSaves = gameSaves;
        }

        /**
         * @return the gameEntityCreatorFreezeCount
         */
        public int getGameEntityCreatorFreezeCount() {
                return gameEntityCreatorFreezeCount;
        }

        /**
         * @param gameEntityCreatorFreezeCount
         *                the gameEntityCreatorFreezeCount to set
         */
        public void setGameEntityCreatorFreezeCount(
                        int gameEntityCreatorFreezeCount) {
                this.gameEntityCreatorFreezeCount = gameEntityCreatorFreezeCount;
        }

        /**
         * @return the menuBoardAlpha
         */
        public float getMenuBoardAlpha() {
                return menuBoardAlpha;
        }

        /**
         * @param menuBoardAlpha
         *                the menuBoardAlpha to set
         */
        public void setMenuBoardAlpha(float menuBoardAlpha) {
                this.menuBoardAlpha = menuBoardAlpha;
        }

        /**
         * @return the gameSoundOn
         */
        public boolean getGameSoundOn() {
                return gameSoundOn;
        }

        /**
         * @param isOn
         *                the gameSoundOn to set
         */
        public void setGameSoundOn(boolean isOn) {
                gameSoundOn = isOn;
        }

        /**
         * @return the gameLevelCurrent
         */
        public int getGameLevelCurrent() {
                return gameLevelCurrent;
        }

        /**
         * @param gameLevelCurrent
         *                the gameLevelCurrent to set
         */
        public void setGameLevelCurrent(int gameLevelCurrent) {
                this.gameLevelCurrent = gameLevelCurrent;
        }

        /**
         * @return the gameLevelTotal
         */
        public int getGameLevelTotal() {
                return gameLevelTotal;
        }

        /**
         * @param gameLevelTotal
         *                the gameLevelTotal to set
         */
        public void setGameLevelTotal(int gameLevelTotal) {
                this.gameLevelTotal = gameLevelTotal;
        }

        /**
         * @return the gameLevelPowerup
         */
        public int getGameLevelPowerup() {
                return gameLevelPowerup;
        }

        /**
         * @param gameLevelPowerup
         *                the gameLevelPowerup to set
         */
        public void setGameLevelPowerup(int gameLevelPowerup) {
                this.gameLevelPowerup = gameLevelPowerup;
        }

        /**
         * @return the gameLevelPowerupCountDelay
         */
        public int getGameLevelPowerupCountDelay() {
                return gameLevelPowerupCountDelay;
        }

        /**
         * @param gameLevelPowerupCountDelay
         *                the gameLevelPowerupCountDelay to set
         */
        public void setGameLevelPowerupCountDelay(int gameLevelPowerupCountDelay) {
                this.gameLevelPowerupCountDelay = gameLevelPowerupCountDelay;
        }

        /**
         * @return the gameLevelLifecycle
         */
        public int getGameLevelLifecycle() {
                return gameLevelLifecycle;
        }

        /**
         * @return the gameLevelLifecycleDelay
         */
        public int getGameLevelLifecycleDelay() {
                return gameLevelLifecycleDelay;
        }

        /**
         * @param gameLevelLifecycleDelay
         *                the gameLevelLifecycleDelay to set
         */
        public void setGameLevelLifecycleDelay(int gameLevelLifecycleDelay) {
                this.gameLevelLifecycleDelay = gameLevelLifecycleDelay;
        }

        /**
         * @return the gameLevelIsUsingEntitiesToWin
         */
        public boolean isGameLevelIsUsingEntitiesToWin() {
                return gameLevelIsUsingEntitiesToWin;
        }

        /**
         * @param gameLevelIsUsingEntitiesToWin
         *                the gameLevelIsUsingEntitiesToWin to set
         */
        public void setGameLevelIsUsingEntitiesToWin(
                        boolean gameLevelIsUsingEntitiesToWin) {
                this.gameLevelIsUsingEntitiesToWin = gameLevelIsUsingEntitiesToWin;
        }

        /**
         * @return the gameLevelIsUsingEntitiesToLive
         */
        public boolean isGameLevelIsUsingEntitiesToLive() {
                return gameLevelIsUsingEntitiesToLive;
        }

        /**
         * @param gameLevelIsUsingEntitiesToLive
         *                the gameLevelIsUsingEntitiesToLive to set
         */
        public void setGameLevelIsUsingEntitiesToLive(
                        boolean gameLevelIsUsingEntitiesToLive) {
                this.gameLevelIsUsingEntitiesToLive = gameLevelIsUsingEntitiesToLive;
        }

        /**
         * @return the gameLevelIsUsingCountDownToStart
         */
        public boolean isGameLevelIsUsingCountDownToStart() {
                return gameLevelIsUsingCountDownToStart;
        }

        /**
         * @param gameLevelIsUsingCountDownToStart
         *                the gameLevelIsUsingCountDownToStart to set
         */
        public void setGameLevelIsUsingCountDownToStart(
                        boolean gameLevelIsUsingCountDownToStart) {
                this.gameLevelIsUsingCountDownToStart = gameLevelIsUsingCountDownToStart;
        }

        /**
         * @return the gameLevelIsUsingCountDownToEnd
         */
        public boolean isGameLevelIsUsingCountDownToEnd() {
                return gameLevelIsUsingCountDownToEnd;
        }

        /**
         * @param gameLevelIsUsingCountDownToEnd
         *                the gameLevelIsUsingCountDownToEnd to set
         */
        public void setGameLevelIsUsingCountDownToEnd(
                        boolean gameLevelIsUsingCountDownToEnd) {
                this.gameLevelIsUsingCountDownToEnd = gameLevelIsUsingCountDownToEnd;
        }

        /**
         * @return the gameLevelIsUsingClearLevelAfterLoseLife
         */
        public boolean isGameLevelIsUsingClearLevelAfterLoseLife() {
                return gameLevelIsUsingClearLevelAfterLoseLife;
        }

        /**
         * @param gameLevelIsUsingClearLevelAfterLoseLife
         *                the gameLevelIsUsingClearLevelAfterLoseLife to set
         */
        public void setGameLevelIsUsingClearLevelAfterLoseLife(
                        boolean gameLevelIsUsingClearLevelAfterLoseLife) {
                this.gameLevelIsUsingClearLevelAfterLoseLife = gameLevelIsUsingClearLevelAfterLoseLife;
        }

        /**
         * @return the gameLevelCountDownNumber
         */
        public int getGameLevelCountDownNumber() {
                return gameLevelCountDownNumber;
        }

        /**
         * @param gameLevelCountDownNumber
         *                the gameLevelCountDownNumber to set
         */
        public void setGameLevelCountDownNumber(int gameLevelCountDownNumber) {
                this.gameLevelCountDownNumber = gameLevelCountDownNumber;
        }

        /**
         * @return the gameLevelIsCountDownToStart
         */
        public boolean isGameLevelIsCountDownToStart() {
                return gameLevelIsCountDownToStart;
        }

        /**
         * @param gameLevelIsCountDownToStart
         *                the gameLevelIsCountDownToStart to set
         */
        public void setGameLevelIsCountDownToStart(
                        boolean gameLevelIsCountDownToStart) {
                this.gameLevelIsCountDownToStart = gameLevelIsCountDownToStart;
        }

        /**
         * @return the gameLevelIsCountDownToEnd
         */
        public boolean isGameLevelIsCountDownToEnd() {
                return gameLevelIsCountDownToEnd;
        }

        /**
         * @param gameLevelIsCountDownToEnd
         *                the gameLevelIsCountDownToEnd to set
         */
        public void setGameLevelIsCountDownToEnd(boolean gameLevelIsCountDownToEnd) {
                this.gameLevelIsCountDownToEnd = gameLevelIsCountDownToEnd;
        }

        /**
         * @return the gameLevelIsOver
         */
        public boolean isGameLevelIsOver() {
                return gameLevelIsOver;
        }

        /**
         * @param gameLevelIsOver
         *                the gameLevelIsOver to set
         */
        public void setGameLevelIsOver(boolean gameLevelIsOver) {
                this.gameLevelIsOver = gameLevelIsOver;
        }

        /**
         * @return the gameLevelIsOverBecauseTimeUp
         */
        public boolean isGameLevelIsOverBecauseTimeUp() {
                return gameLevelIsOverBecauseTimeUp;
        }

        /**
         * @param gameLevelIsOverBecauseTimeUp
         *                the gameLevelIsOverBecauseTimeUp to set
         */
        public void setGameLevelIsOverBecauseTimeUp(
                        boolean gameLevelIsOverBecauseTimeUp) {
                this.gameLevelIsOverBecauseTimeUp = gameLevelIsOverBecauseTimeUp;
        }

        /**
         * @return the gameLevelIsOverBecauseNoEntitiesLeftToLive
         */
        public boolean isGameLevelIsOverBecauseNoEntitiesLeftToLive() {
                return gameLevelIsOverBecauseNoEntitiesLeftToLive;
        }

        /**
         * @param gameLevelIsOverBecauseNoEntitiesLeftToLive
         *                the gameLevelIsOverBecauseNoEntitiesLeftToLive to set
         */
        public void setGameLevelIsOverBecauseNoEntitiesLeftToLive(
                        boolean gameLevelIsOverBecauseNoEntitiesLeftToLive) {
                this.gameLevelIsOverBecauseNoEntitiesLeftToLive = gameLevelIsOverBecauseNoEntitiesLeftToLive;
        }

        /**
         * @return the gameLevelIsOverBecauseNoEntitiesLeftToWin
         */
        public boolean isGameLevelIsOverBecauseNoEntitiesLeftToWin() {
                return gameLevelIsOverBecauseNoEntitiesLeftToWin;
        }

        /**
         * @param gameLevelIsOverBecauseNoEntitiesLeftToWin
         *                the gameLevelIsOverBecauseNoEntitiesLeftToWin to set
         */
        public void setGameLevelIsOverBecauseNoEntitiesLeftToWin(
                        boolean gameLevelIsOverBecauseNoEntitiesLeftToWin) {
                this.gameLevelIsOverBecauseNoEntitiesLeftToWin = gameLevelIsOverBecauseNoEntitiesLeftToWin;
        }

        /**
         * @return the gameLevelIsOverBecauseNoLivesLeft
         */
        public boolean isGameLevelIsOverBecauseNoLivesLeft() {
                return gameLevelIsOverBecauseNoLivesLeft;
        }

        /**
         * @param gameLevelIsOverBecauseNoLivesLeft
         *                the gameLevelIsOverBecauseNoLivesLeft to set
         */
        public void setGameLevelIsOverBecauseNoLivesLeft(
                        boolean gameLevelIsOverBecauseNoLivesLeft) {
                this.gameLevelIsOverBecauseNoLivesLeft = gameLevelIsOverBecauseNoLivesLeft;
        }

        /**
         * @return the gameLevelIsOverBecauseForced
         */
        public boolean isGameLevelIsOverBecauseForced() {
                return gameLevelIsOverBecauseForced;
        }

        /**
         * @param gameLevelIsOverBecauseForced
         *                the gameLevelIsOverBecauseForced to set
         */
        public void setGameLevelIsOverBecauseForced(
                        boolean gameLevelIsOverBecauseForced) {
                this.gameLevelIsOverBecauseForced = gameLevelIsOverBecauseForced;
        }

        /**
         * @return the gameLevelIsOverWonOrFailed
         */
        public boolean isGameLevelIsOverWonOrFailed() {
                return gameLevelIsOverWonOrFailed;
        }

        /**
         * @param gameLevelIsOverWonOrFailed
         *                the gameLevelIsOverWonOrFailed to set
         */
        public void setGameLevelIsOverWonOrFailed(boolean gameLevelIsOverWonOrFailed) {
                this.gameLevelIsOverWonOrFailed = gameLevelIsOverWonOrFailed;
        }

        /**
         * @return the gameLevelTimeGoal
         */
        public int getGameLevelTimeGoal() {
                return gameLevelTimeGoal;
        }

        /**
         * @param gameLevelTimeGoal
         *                the gameLevelTimeGoal to set
         */
        public void setGameLevelTimeGoal(int gameLevelTimeGoal) {
                this.gameLevelTimeGoal = gameLevelTimeGoal;
        }

        /**
         * @return the gameLevelTimeGoalCountDown
         */
        public boolean isGameLevelTimeGoalCountDown() {
                return gameLevelTimeGoalCountDown;
        }

        /**
         * @param gameLevelTimeGoalCountDown
         *                the gameLevelTimeGoalCountDown to set
         */
        public void setGameLevelTimeGoalCountDown(
                        boolean gameLevelTimeGoalCountDown) {
                this.gameLevelTimeGoalCountDown = gameLevelTimeGoalCountDown;
        }

        /**
         * @return the gameLevelTimeGoalWarning
         */
        public int getGameLevelTimeGoalWarning() {
                return gameLevelTimeGoalWarning;
        }

        /**
         * @param gameLevelTimeGoalWarning
         *                the gameLevelTimeGoalWarning to set
         */
        public void setGameLevelTimeGoalWarning(int gameLevelTimeGoalWarning) {
                this.gameLevelTimeGoalWarning = gameLevelTimeGoalWarning;
        }
}
