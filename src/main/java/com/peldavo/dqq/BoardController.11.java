package com.peldavo.dqq;
import android.content.Context;
import android.content.SharedPreferences;
import com.peldavo.dqq.util.QArray2D;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class runs the startup lifecycle, builds the main and game menus, answers the menus'
 * queries about disabled buttons and badge counts, and answers collision queries against the zone
 * grid.
 */
public class BoardController implements MenuDelegate
{
	public static QColorRGB colorGreenRGB;
	public static QColorRGB colorGreenDarkRGB;
	public static QColorRGB colorGrayDarkRGB;
	
	private ConfigLoader configLoader;
	public String configGameURLBuy;
	public boolean configInAppPurchasesSupported;
	public boolean configCanUpgradeInApp;
	public boolean configGameLifecycleSplashScreenDoDisplay;
	public boolean configGameLifecycleIntroductionDoDisplay;
	public int configDisplayMessageLengthDefaultDelay;
	
	public boolean configGameLifecycleSplashScreenDoDisplayOverrideSuppress;
	public boolean configGameLifecycleIntroductionDoDisplayOverrideSuppress;
	
	/** Menu **/
	public QRect configDisplayMenuDemoGamesOpenedImage;
	public QRect configDisplayMenuButtonImage;
	public QRect configDisplayMenuButtonTextureCoord;
	public QRect configDisplayMenuItemsImage;
	public QRect configDisplayMenuItemsTextureCoord;
	public float configDisplayMenuDarkenAlpha;
	public float configDisplayMenuAlphaFadeRate;
	public float configDisplayMenuAlphaFadeMin;
	public float configDisplayMenuButtonSelectedEnlargeFactor;
	
	public QRect configDisplayGameMenuButtonImage;
	public QRect configDisplayGameMenuButtonTextureCoord;
	public QRect configDisplayGameMenuItemsImage;
	public QRect configDisplayGameMenuItemsTextureCoord;
	public float configDisplayGameMenuDarkenAlpha;
	public float configDisplayGameMenuAlphaFadeRate;
	public float configDisplayGameMenuAlphaFadeMin;
	public float configDisplayGameMenuButtonSelectedEnlargeFactor;
	
	public boolean configGameLevelModeBonusOn;
	public int configGameLevelModeBonusFull;
	
	private List<Entity> entitiesInteractiveAddQueue = new ArrayList<Entity>();
	
	/**
	 * This is a fixed 40 by 40 grid of per-zone entity maps, indexed by zone column and row. A
	 * rectangle's coordinates divided by zoneWidth and zoneHeight give its cell.
	 */
	private QArray2D<Map<Object, Entity>> entitiesInteractiveFullZones = new QArray2D<Map<Object, Entity>>(40, 40, false);
	
	private int gameLifecycle;
	private int gameLifecycleDelay;
	
	private int gameMode;
	private int gameVersion;
	
	private boolean gameModeIsMenu;
	private boolean gameSoundOn;
	/**
	 * This multiplies image colors while the menu is shown.
	 */
	private float menuBoardAlpha;
	private boolean menuDemoGamesOpen;
	
	private boolean gameMenuMainOrOther;
	
	private int gameScreenFlashColorDelay;
	private QColorRGB gameScreenFlashColor;
	
	private int zoneWidth;
	private int zoneHeight;
	
	private Context mContext;
	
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
						
						setGameMode(0);
						
						// When the splash is shown, the session start waits until state 1 fires
						// after the next delay.
						if(disp_splash) {
							setGameLifecycle(1);
						} else {
							if(disp_intro) {
								// The intro is skipped when a regular interrupted game exists.
								// With only a bonus save, this check sees no regular save, so the
								// intro can still play.
								setGameLifecycle(gameSavedInterruptedExists ? 3 : 2);
							} else {
								setGameLifecycle(3);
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
							setGameLifecycle(3);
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
			int notNot_promo_postgame = (gameMode == 4 || gameLifecycle == 4 || gameLifecycle == 5) ? 0 : 1; 
			boolean upgrade_enabled = !upgrade_disabled;
			
			btnId = 0;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(notNot_promo_postgame > 0) {
				btnId = 8;
				menu_buttonIds.add(btnId);
				menu_buttonTextureSlots.add(item++, btnId); 
				menuButtonsCount++;
			}
			
			btnId = 10;
			menu_buttonIds.add(btnId);
			menu_buttonTextureSlots.add(item++, btnId); 
			menuButtonsCount++;
			
			if(notNot_promo_postgame > 0) {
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
			if(this.gameMode == 0)
			{
				if(this.menuDemoGamesOpen) {
					// Compound assignment truncates to int. A demo image height of 121 shifts the
					// menu down by 60.
					mOffY += configDisplayMenuDemoGamesOpenedImage.height / 2.0f;
				}	
			}
		}
		
		int menuTitleTextures = 7;
		
		Menu thisMenu = new Menu(this, this, 0, mOffY, 
				menuTitleTextures, this.configDisplayMenuButtonTextureCoord, menu_buttonTextureSlots, 
				(int) this.configDisplayMenuButtonImage.width, (int) this.configDisplayMenuButtonImage.height,
				this.configDisplayMenuItemsTextureCoord, (int) this.configDisplayMenuItemsImage.width, (int) this.configDisplayMenuItemsImage.height, 
				0.95f, 1.0f, menuButtonsCount, 
				menu_buttonIds, 0, this.configDisplayMenuButtonSelectedEnlargeFactor, QColorRGB.take(colorGrayDarkRGB), this.configDisplayMenuDarkenAlpha, 
				this.configDisplayMenuAlphaFadeRate, this.configDisplayMenuAlphaFadeMin);
		 
		return thisMenu;
	}
	
	public Menu createGameMenu() {
		
		int item = 0;
		List<Integer> menu_buttonIds = new ArrayList<Integer>(10);
		List<Integer> menu_buttonTextureSlots = new ArrayList<Integer>(10);
		 
		// Definitions are read from index 0 up and stop at the first null, so a gap hides every
		// later entry. There are at most 10 entries.
		for(int a = 0; a < 10; a++)
		{  
			int i = a;
			GameMenuDef m = this.getGameMenuDef(a, this.gameMenuMainOrOther);
			
			if(m != null)
			{
				menu_buttonIds.add(i);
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
		
		Menu thisMenu = new Menu(this, this, 0, 0, 
				menuTitleTextures, this.configDisplayGameMenuButtonTextureCoord, menu_buttonTextureSlots, 
				(int) this.configDisplayGameMenuButtonImage.width, (int) this.configDisplayGameMenuButtonImage.height,
				this.configDisplayGameMenuItemsTextureCoord, (int) this.configDisplayGameMenuItemsImage.width, (int) this.configDisplayGameMenuItemsImage.height, 
				0.95f, 1.0f, menuButtonsCount, 
				menu_buttonIds, 10, this.configDisplayGameMenuButtonSelectedEnlargeFactor, QColorRGB.take(colorGrayDarkRGB), this.configDisplayGameMenuDarkenAlpha, 
				this.configDisplayGameMenuAlphaFadeRate, this.configDisplayGameMenuAlphaFadeMin);
		 
		return thisMenu;
	}
	
	@Override
	public boolean getMenuButtonDisabledWithButtonId(int _buttonId)
	{
		boolean disabled = false;
		
		// Lifecycle -2 reports every button as enabled and skips the preference reads.
		if(this.gameLifecycle != -2)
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
		
		if(this.gameLifecycle != -2)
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
	
	private QColorRGB cToApply;
	private QColorRGB colorToApplyToImagesWithColor(QColorRGB _color) {
		QColorRGB cApply = cToApply;
		// This returns the one shared cToApply instance, overwritten on every call, so callers
		// must copy the result before calling again. cToApply must be set before the first call.
		cApply.set(_color);
		
		// Lifecycle -2 leaves the color untouched.
		if(this.gameLifecycle != -2)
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
	
	private boolean enumUsingBlockResults_isCollisionWithLocation3;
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
}
