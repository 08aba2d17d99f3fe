package com.peldavo.dqq;

import android.content.Context;

import com.peldavo.dqq.util.QArray;
import com.peldavo.dqq.util.QArray2D;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QCoordXYZ;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
	private static String _APP_NAME = null;
	private static int _APP_VERSION = 0;
	private static final float PIXEL_FACTOR = 0.00000f;
	
	//lookup tables indexed by whole degrees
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

	/**
	 * Static, so these buffers are shared by all instances. They are null until allocated, so any
	 * use must come after allocation.
	 */
	private static ByteBuffer vertexByteBuffer = null;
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
	public int configBoardWidth = 0;
	public int configBoardHeight = 0;
	public int configBoardOffsetX = 0;
	public int configBoardOffsetY = 0;
	public int configBoardZoneDimensionWidth = 0;
	public int configBoardZoneDimensionHeight = 0;
	public int configBoardImpactAreaWidth = 0;
	public int configBoardImpactAreaHeight = 0;

	public int configEntityAmountUsed = 0;

	//game splash and intro lifecycle
	public boolean configGameLifecycleSplashScreenDoDisplayOverrideSuppress = false;
	public boolean configGameLifecycleSplashScreenDoDisplay = false;
	public int configGameLifecycleSplashScreenDelay = 0;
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
	public String configClassGameActionHandler = null;
	public String configClassEntityFactoryCreate = null;
	public String configClassEntityCreatorFactoryCreate = null;

	public int configGameLifecycleBetweenLevelDelay = 0;
	public int configGameLifecycleBetweenLevelEntityDestroyDefaultDirection = 0;

	public int configGameLifecycleEndDelay = 0;

	public boolean configGameApplicationHeyZapEnabled = false;

	public int configScreenWidth = 0;
	public int configScreenHeight = 0;
	public int configGameEntitiesMax = 0;//max amount of entities
	public int configGameEntitiesRecheckMax = 0;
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

	public QRect configDisplayFontLargeTextureCoord = null;
	public QRect configDisplayFontLargeTextureCoordHD = null;
	public QRect configDisplayFontSmallTextureCoord = null;
	public QRect configDisplayFontSmallTextureCoordHD = null;

	public QRect configDisplayBackgroundTextureCoord = null;
	public QColorRGB configDisplaySplashScreenBackgroundColor = null;
	public QColorRGB configDisplayDefaultBackgroundColor = null;
	public QColorRGB configDisplayDefaultBackgroundColorHD = null;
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
	private QArray2D<Map<Object, Entity>> entitiesInteractiveFullZones = new QArray2D<Map<Object, Entity>>(40, 40, false);
	//temporary collections
	private Map<Object, Entity> alreadyImpactedByEntity = new HashMap<Object, Entity>(4, 1);
	/**
	 * This map, the one above it and the one below are built with load factor 1, so a table fills
	 * completely before it grows. With capacity 4 the table holds 4 slots and resizes only when a
	 * fifth entry is added. With capacity 2 it resizes on the third entry.
	 */
	private Map<Object, Entity> alreadyImpactedByRect = new HashMap<Object, Entity>(4, 1);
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
	private List<EntityCreator> entityCreatorsArray = new ArrayList<EntityCreator>();
	private EntityCreatorFactory entityCreatorFactory = null;
	/**
	 * This array has 100 slots, indices 0 to 99, the same size as the entity definition arrays
	 * above.
	 */
	private float powerupDefChance[] = new float[100];
	private int gameEntityCreatorFreezeCount = 0;

	/*
	 * main objects
	 */
	private Entity entityToTrack = null;
	private GameActionHandler gameActionHandler = null;
	private TouchActionHandler touchActionHandler = null;
	private SoundManager soundManager = null;
	private FontRenderer fontRendererLarge = null;
	private FontRenderer fontRendererSmall = null;

	/*
	 * rendering
	 */
	private GL10 gl = null;
	/**
	 * In OpenGL, 0 names the default texture. Starting here means no texture created by this class
	 * is recorded as bound.
	 */
	private int currentBoundTexture = 0;
	private QCoordXYZ identityTransformMatrix = QCoordXYZ.take(0, 0, 0);
	/**
	 * This array and the next two are all sized 9, so any index used with them must stay within 0
	 * to 8.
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
	private boolean gameLevelIsOverBecauseTimeUp = false;
	private boolean gameLevelIsOverWonOrFailed = false;
	private boolean gameLevelIsOverBecauseForced = false;
	private boolean gameLevelIsOver = false;
	private boolean gameLevelIsUsingEntitiesToWin = false;
	private boolean gameLevelIsUsingCountDownToEnd = false;
	private boolean gameLevelIsUsingCountDownToStart = false;
	private int gameLevelTimeGoal = 0;
	private int gameLevelTimeGoalWarning = 0;
	private int gameLevelPowerupCountDelay = 0;
	private boolean gameLevelTimeGoalCountDown = false;
	private float gameLevelTimeCurrent = 0;
	private int gameLevelLifecycle = 0;
	private int gameLevelLifecycleDelay = 0;
	private boolean playSoundOverridePerformanceFix = false;

	private boolean gameSoundOn = false;
	private int gameVersion = 0;
	private int gameMode = 0;
	private boolean gameModeIsMenu = false;
	private int gameLives = 0;
	private int gameSaves = 0;
	private int gameScore = 0;
	private int gameScoreHigh = 0;
	private int gameScoreLevel = 0;

	private Menu gameMenu = null;
	private boolean gameMenuMainOrOther = true;

	private int gameLifecycle = 0;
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

	private long actualDrawRefreshTimeElasped = 0;

	private Menu mainMenu = null;
	private Menu socializeMenu = null;
	private Menu settingsMenu = null;
	private boolean menuDemoGamesOpen = false;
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
	private Context mContext = null;

	/**
	 * This is a non-static inner class, so every instance is tied to an enclosing BoardController
	 * and can only be created through one. Both counts start at 0.
	 */
	class EntityMoveResults{
		public int entitiesToWin = 0;
		public int entitiesToLive = 0;
	}

}
