/*
 * Holds the program's shared constants: game names and the purchase keys built from them, touch
 * phases, texture, color, menu, sound and entity IDs, preference keys, and a few angle and
 * board-offset helpers. DQQRenderer produces the touch phases, and DQQActivity uses
 * UNDEFINED_VALUE to mark that no dialog result is pending. Many groups keep a total constant that
 * must match the number of IDs in the group.
 */
package com.peldavo.dqq;

public class Defines
{
	/**
	 * Every debug switch is off; being static final, each one changes only by editing this class
	 * and rebuilding.
	 */
	public static final boolean DEBUG_IN_APP_PURCHASES = false;
	public static final boolean DEBUG_ENTITY_AMOUNT = false;
	public static final boolean DEBUG_ACCELEROMETER = false;
	public static final boolean DEBUG_AVG_ENTITY_CHECKS = false;
	public static final boolean DEBUG_ZONE_CHECKS = false;
	
	/**
	 * The names double as suffixes of the purchase keys below; BugsMania and BlasterTrilogy have
	 * no such key here.
	 */
	public static final String GAME_NAME_BOOBUGS = "BooBugs";
	public static final String GAME_NAME_BUGS_MANIA = "BugsMania";
	public static final String GAME_NAME_INVADERS = "Invaders";
	public static final String GAME_NAME_BLASTER = "Blaster";
	public static final String GAME_NAME_BLASTER2 = "Blaster2";
	public static final String GAME_NAME_BLASTER3 = "Blaster3";
	public static final String GAME_NAME_BLASTER_TRILOGY = "BlasterTrilogy";
	public static final String GAME_NAME_BYEBUGS = "ByeBugs";
	public static final int GAME_VERSION_LITE = 0; //free
	public static final int GAME_VERSION_FULL = 1; //paid
	
	/**
	 * Each key joins a fixed prefix and a game name, e.g. GAMEUPGRADEPURCHASED_BOOBUGS is
	 * "isGameUpgradePurchased-BooBugs", so renaming a GAME_NAME constant changes the matching key
	 * too.
	 */
	public static final String GAMEUPGRADEPURCHASED_BOOBUGS = "isGameUpgradePurchased-"+GAME_NAME_BOOBUGS;
	public static final String GAMEUPGRADEPURCHASED_INVADERS = "isGameUpgradePurchased-"+GAME_NAME_INVADERS;
	public static final String GAMEUPGRADEPURCHASED_BLASTER = "isGameUpgradePurchased-"+GAME_NAME_BLASTER;
	public static final String GAMEUPGRADEPURCHASED_BLASTER2 = "isGameUpgradePurchased-"+GAME_NAME_BLASTER2;
	public static final String GAMEUPGRADEPURCHASED_BLASTER3 = "isGameUpgradePurchased-"+GAME_NAME_BLASTER3;
	public static final String GAMEUPGRADEPURCHASED_BYEBUGS = "isGameUpgradePurchased-"+GAME_NAME_BYEBUGS;

	public static final int GAME_ORIENTATION_VERTICAL = 1;
	public static final int GAME_ORIENTATION_HORIZONTAL = 0;
	
	public static final int GAME_MAX_SAVES = 9999;
	
	/**
	 * 10000 is 10 to the fourth power, matching the four decimals noted beside it.
	 */
	public static final float RANDOM_MULTIPLIER_PERCENTAGE = 10000.f; //4 decimals of accuracy
	/**
	 * A million, which is a hundred times RANDOM_MULTIPLIER_PERCENTAGE.
	 */
	public static final int RANDOM_MULTIPLIER_VALUE = 1000000;
	
	public static final int TEXTURE_COORDS = 8;//4 quad points, each with X and Y
	/**
	 * Equals TEXTURE_TYPES_TOTAL, one slot for each TEXTURE_TYPE_ value 0..8.
	 */
	public static final int TEXTURES_MAX = 9;
	/**
	 * Touch phases emitted by DQQRenderer.onTouchEvent; they must stay distinct from -1, which
	 * that method uses for no action.
	 */
	public static final int TOUCH_BEGAN = 0;
	public static final int TOUCH_MOVED = 1;
	public static final int TOUCH_ENDED = 2;
	public static final int TOUCH_CANCELED = 3;
	
	public static final String DEBUG_TAG = "DEBUG";
	/**
	 * DQQActivity keeps this in dialogRequestCode to mean no dialog result is pending; it differs
	 * from -1, the button index default read from the result intent.
	 */
	public static final int UNDEFINED_VALUE = -1111;
	public static final float ENTITY_CACHE_MAX = 2.0f;//cache backup multiplier
	public static final int SPEED_FROOZEN = -1;
	/**
	 * The default segment count is a sixth of MAX_ELLIPSE_SEGMENTS.
	 */
	public static final int ELLIPSE_OR_CIRCLE_SEGMENTS_DEFAULT = 60;
	/**
	 * Float approximation of pi; M_PI is an alias with the same value.
	 */
	public static final float PI = 3.1415927f;
	public static final float M_PI = PI;
	public static final int MAX_ELLIPSE_SEGMENTS = 360;
	public static final int SCREEN_SHAKE_SIZE_XLARGE = 12;
	public static final int SCREEN_SHAKE_SIZE_LARGE = 10;
	public static final int SCREEN_SHAKE_SIZE_MEDIUM = 8;
	public static final int SCREEN_SHAKE_SIZE_SMALL = 6;
	public static final int SCREEN_REFRESH_FULL = 0;
	public static final int SCREEN_REFRESH_BOARD_ONLY = 1;
	/**
	 * -1 lies outside the two refresh modes 0 and 1.
	 */
	public static final int SCREEN_REFRESH_UNDEFINED = -1;
	public static final int SCREEN_FLASH_DELAY = 5;
	public static final float BLEND_ALPHA_NONE = 0.99f;
	public static final int BOARD_ZONE_DIMENSION_WIDTH_MAX = 40;
	public static final int BOARD_ZONE_DIMENSION_HEIGHT_MAX = 40;
	public static final int ENTITY_IMAGE_ROTATION_GRANULARITY = 1;
	public static final float ENTITY_VIEWCONTROLLER_DIM_BONUS_SELECT_UNAVAILABLE = 0.35f;
	
	/**
	 * Multiplies before dividing; e.g. 90 gives 3.1415927 * 90 / 180 = 1.5707964.
	 */
	public static final float degreesToRadians(float degrees) {                                            
	    return PI * degrees / 180;                                                                  
	}
	/**
	 * The integer remainder is returned as a float; e.g. 90 gives 270 and 270 gives 90, and any
	 * input from -180 up lands in 0..359.
	 */
	public static final float reverseDegrees(int degrees) {
		return (degrees + 180) % 360;
	}
	/**
	 * Render shifts subtract the offset and touch shifts add it, so each touch shift undoes its
	 * render shift: value 100 with offset 20 renders at 80, and a touch at 80 maps back to 100.
	 */
	public static final int BOARD_SHIFT_RENDER_X(int value, int offset) {
		return value - offset;
	}
	public static final int BOARD_SHIFT_RENDER_Y(int value, int offset) {
		return value - offset;
	}
	public static final int BOARD_SHIFT_TOUCH_X(int value, int offset) {
		return value + offset;
	}
	public static final int BOARD_SHIFT_TOUCH_Y(int value, int offset) {
		return value + offset;
	}
	
	//MENU FUNCTIONAL
		public static final int MENU_BUTTON_ID_RESUME = 0;
		/**
		 * Top-level menu buttons take 0..12, socialize 20..26, settings 30..35 and game-menu slots
		 * 100..109, so no ID repeats across these groups.
		 */
		public static final int MENU_BUTTON_ID_NEWGAME = 1;
		public static final int MENU_BUTTON_ID_LOADGAME = 2;
		public static final int MENU_BUTTON_ID_SOCIALIZE = 3;
		public static final int MENU_BUTTON_ID_PREVIEW = 4;
		public static final int MENU_BUTTON_ID_FUNMODE = 5;
		public static final int MENU_BUTTON_ID_SETTINGS = 6;
		public static final int MENU_BUTTON_ID_BONUSLEVEL = 7;
		public static final int MENU_BUTTON_ID_SAVEGAME = 8;
		public static final int MENU_BUTTON_ID_TOGGLESOUND = 9;
		public static final int MENU_BUTTON_ID_QUITGAME = 10;
		public static final int MENU_BUTTON_ID_UPGRADE = 11;
		public static final int MENU_BUTTON_ID_GAMEMENUSWITCH = 12;
		public static final int MENU_MAX_SLOTS = 9;
		/**
		 * Each slot ID is 100 plus the slot number, from 0 through 9.
		 */
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_0 = 100;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_1 = 101;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_2 = 102;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_3 = 103;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_4 = 104;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_5 = 105;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_6 = 106;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_7 = 107;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_8 = 108;
		public static final int MENU_BUTTON_ID_GAMEMENU_SLOT_9 = 109;
		public static final int MENU_BUTTON_ID_SOCIALIZE_NEWS = 21;
		public static final int MENU_BUTTON_ID_SOCIALIZE_SHARE = 20;
		public static final int MENU_BUTTON_ID_SOCIALIZE_CHALLENGE = 22;
		public static final int MENU_BUTTON_ID_SOCIALIZE_FEEDBACK = 23;
		public static final int MENU_BUTTON_ID_SOCIALIZE_MESSAGES = 24;
		public static final int MENU_BUTTON_ID_SOCIALIZE_WEBSITE = 25;
		public static final int MENU_BUTTON_ID_SOCIALIZE_RETURN = 26;
		public static final int MENU_BUTTON_ID_SETTINGS_SOCIALIZE = 32;
		public static final int MENU_BUTTON_ID_SETTINGS_UPGRADE = 33;
		public static final int MENU_BUTTON_ID_SETTINGS_GAMES = 34;
		public static final int MENU_BUTTON_ID_SETTINGS_RESET = 35;
		public static final int MENU_BUTTON_ID_SETTINGS_RETURN = 30;
		public static final int MENU_BUTTON_ID_SETTINGS_INTRO = 31;
	
// ------------Shared preference keys
	public static final String PREFERENCES_DEFAULT = "PREF_DQQ";
	/**
	 * Stored values are looked up by these exact strings, so changing one leaves data saved under
	 * the old string unread.
	 */
	public static final String KEY_BONUSLEVELSCORE_ = "bonus_Level_HighScore";
	public static final String KEY_FIRSTRUN = "setting_FirstRun";
	public static final String KEY_SOCIALIZEDISABLED = "setting_SocializeDisabled";
	public static final String KEY_INTRODISABLED = "setting_IntroDisabled";
	public static final String KEY_UPGRADEDISABLED = "setting_UpgradeDisabled";
	public static final String KEY_GAMESDISABLED = "setting_GamesDisabled";
	public static final String KEY_ASKEDFORRATING = "setting_AskedForRating";
	public static final String KEY_LASTRUN = "setting_LastRun";
	public static final String KEY_NEWSKEY_ = "news_Key_";
	public static final String KEY_MESSAGEID_ = "message_Id_";
	public static final String KEY_NEWSCOUNT = "news_Count";

	/**
	 * Matches the seven COLOR_ values 0..6.
	 */
	public static final int COLORS_TOTAL = 7;
	
	public static final int POWERUP_TYPE_NONE = -1;
	public static final int POWERUP_TOTAL_MAX = 100;
	
//SoundEffects
	
	public static final int SOUNDS_TOTAL = 200;
	
// Entity
		public static final int ENTITY_TOTAL_MAX = 100;
		/**
		 * Type 0 means none and -1 unknown; the categories use the negative values -1 and -2, and
		 * a time to live of -1 means the entity never expires.
		 */
		public static final int ENTITY_TYPE_GENERAL_NONE = 0;
		public static final int ENTITY_TYPE_GENERAL_COUNTDOWN = 1;
		public static final int ENTITY_TYPE_GENERAL_UNKNOWN = -1;
		public static final int ENTITY_TYPE_GENERAL_POINTS = 2;
		public static final int ENTITY_CATEGORY_GENERAL = -1;
		public static final int ENTITY_CATEGORY_COUNTDOWN = -2;
		public static final int ENTITY_TIME_TO_LIVE_FOREVER = -1;
		
		//Texture typed resources
		public static final int TEXTURE_TYPES_TOTAL = 9;
		/**
		 * Texture types run 0..8, so TEXTURE_TYPES_TOTAL and TEXTURES_MAX, both 9, equal their
		 * count.
		 */
		public static final int TEXTURE_TYPE_GENERAL = 0;
		public static final int TEXTURE_TYPE_SPLASH = 1;
		public static final int TEXTURE_TYPE_INTRO = 2;
		public static final int TEXTURE_TYPE_BACKGROUND = 3;
		public static final int TEXTURE_TYPE_HEADER = 4;
		public static final int TEXTURE_TYPE_ENTITIES = 5;
		public static final int TEXTURE_TYPE_FONTS = 6;
		public static final int TEXTURE_TYPE_MENU = 7;
		public static final int TEXTURE_TYPE_GAMEMENU = 8;
		
		public static final int COLOR_RED = 0;
		public static final int COLOR_BLUE = 1;
		public static final int COLOR_YELLOW = 2;
		public static final int COLOR_GRAY = 3;
		public static final int COLOR_GOLD = 4;
		public static final int COLOR_GREEN = 5;
		public static final int COLOR_PURPLE = 6;
		
		/**
		 * Sound IDs are spaced in groups (0, 5, 10, 15, the 20s, 30s, 35s, 40s and 45), each one
		 * below SOUNDS_TOTAL of 200.
		 */
		public static final int SOUND_ID_GENERAL_QUACK = 0;
		public static final int SOUND_ID_GENERAL_INFO_1 = 5;

		public static final int SOUND_ID_GENERAL_INTRO_1 = 10;
		
		public static final int SOUND_ID_GENERAL_COUNTDOWN_1 = 20;
		public static final int SOUND_ID_GENERAL_COUNTDOWN_2 = 21;
		
		public static final int SOUND_ID_GENERAL_LEVELWIN_1 = 30;
		public static final int SOUND_ID_GENERAL_LEVELWIN_2 = 31;
		public static final int SOUND_ID_GENERAL_LEVELWIN_3 = 32;
		public static final int SOUND_ID_GENERAL_LEVELWIN_4 = 33;
		public static final int SOUND_ID_GENERAL_LEVELFAIL_1 = 35;
		public static final int SOUND_ID_GENERAL_LEVELFAIL_2 = 36;
		public static final int SOUND_ID_GENERAL_LEVELFAIL_3 = 37;
		public static final int SOUND_ID_GENERAL_LEVELFAIL_4 = 38;
		
		public static final int SOUND_ID_GENERAL_GAMEOVER_1 = 15;
		
		public static final int SOUND_ID_GENERAL_SELECT_1 = 40;
		public static final int SOUND_ID_GENERAL_SELECT_2 = 41;
		
		public static final int SOUND_ID_GENERAL_LEVEL_TIMEUP_1 = 45;
}
