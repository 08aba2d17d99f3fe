package com.peldavo.dqq;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import com.heyzap.sdk.HeyzapLib;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

public class BoardController implements MenuDelegate {
	private Context mContext;
	private SoundManager soundManager;
	private int gameVersion;
	
	public float screenSizeWidth = 0;
	public float screenSizeHeight = 0;
	public float cachedScaleFactor = 0;
	public float cachedShiftX = 0;
	public float cachedShiftY = 0;
	
	private int[] backgroundRect = new int[4];
	private int[] headerBackgroundRect = new int[4];
	private QRect backgroundRectCached = QRect.take(0, 0, 0, 0);
	private QRect headerBackgroundRectCached = QRect.take(0, 0, 0, 0);
	private QRect headerBackgroundExtraAreaRectCached = QRect.take(0, 0, 0, 0);

	private int zoneWidth;
	private int zoneHeight;
	
	private float[] displayHeaderMenuButtonOnTextureCoord = new float[8];
	
	private float[] displayIntroductionTextureCoordinates = new float[8];
	
	private float[][] displayMenuDemoGamesTextureCoord;
	private QRect[] displayMenuDemoGamesImage;
	private float[][] displayMenuDemoGamesSlotsTextureCoord;
	private QRect[] displayMenuDemoGamesSlotsImage;
	private QRect[] displayMenuDemoGameSlotsTouchBoundingRect;

	private float[] displayMenuSettingsTextureCoord;
	private QRect displayMenuSettingsHeaderImage;

	private float[] displayHeyZapButtonTextureCoord;

	private Menu socializeMenu;
	private Menu settingsMenu;
	private boolean menuDemoGamesOpen;
	private int menuDemoGamesSlotTouched;
	
	private ConfigLoader configLoader;
	
	private FontRenderer fontRendererSmall;
	private FontRenderer fontRendererLarge;
	
	private GameActionHandler gameActionHandler;
	private TouchActionHandler touchActionHandler;

	private EntityFactory entityFactory;
	private EntityCreatorFactory entityCreatorFactory;
	
	/* ---- constant configuration ---- */

	/* -- General Game Configuration -- */
	public String configGameNamespace;
	public int configGameOrientation;
	public float configGameRenderFrequencyPerSecActive;
	public float configGameRenderFrequencyPerSecActiveInUse;
	public float configGameRenderFrequencyPerSecActiveInSec;
	public boolean configGameApplicationHeyZapEnabled;
	public QRect configGameApplicationHeyZapTextureCoord;
	public int configGameHeaderSize;

	/* -- Screen Configuration -- */
	public int configScreenWidth;
	public int configScreenHeight;
	
	/* -- Board Configuration -- */
	public int configBoardWidth;
	public int configBoardHeight;

	/* -- Board Zone Configuration -- */
	public int configBoardZoneDimensionWidth;
	public int configBoardZoneDimensionHeight;

	/* -- Game Classes Configuration -- */
	public String configClassGameActionHandler;
	public String configClassTouchActionHandler;
	
	/* -- Display Configuration -- */
	public QRect configDisplayBackgroundTextureCoord;
	public QRect configDisplayHeaderImageBuffer;
	public QRect configDisplayHeaderMenuButtonTextureCoord;
	public QRect configDisplayIntroductionTextureCoord;
	public QRect configDisplayMenuDemoGamesClosedTextureCoord;
	public QRect configDisplayMenuDemoGamesClosedImage;
	public QRect configDisplayMenuDemoGamesOpenedTextureCoord;
	public QRect configDisplayMenuDemoGamesOpenedImage;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord1;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord2;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord3;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord4;
	public QRect configDisplayMenuDemoGamesSlotsImage;
	public QRect configDisplayMenuSettingsHeaderTextureCoord;
	public QRect configDisplayMenuSettingsHeaderImage;
	public QRect configDisplayMenuSettingsButtonTextureCoord;
	public QRect configDisplayMenuItemsTextureCoord;
	public QRect configDisplayMenuItemsImage;
	
	public boolean configDisplayMenuDemoGamesAvailable;
	public float configDisplayMenuDarkenAlpha;
	public float configDisplayMenuButtonSelectedEnlargeFactor;
	
	/* -- Display Fonts -- */
	public QRect configDisplayFontLargeTextureCoord;
	public QRect configDisplayFontSmallTextureCoord;
	public QRect configDisplayFontLargeTextureCoordHD;
	public QRect configDisplayFontSmallTextureCoordHD;
		
	/* -- Display Message Text -- */
	public String configDisplayMessageTextStringScore;
	public String configDisplayMessageTextStringHighScore;
	public String configDisplayMessageTextStringKidsMode;
	public String configDisplayMessageTextStringLives;
	public String configDisplayMessageTextStringLevel;
	public String configDisplayMessageTextStringTime;
	public String configDisplayMessageTextStringLeft;
	public QPoint configDisplayMessageTextLocationMessageLarge;
	
	/* ---- system color configuration ---- */
	public static QColorRGB colorGrayDarkRGB;
	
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
		this.setGameMode(0);
	
		configLoader = new ConfigLoader(this, entityFactory, entityCreatorFactory, mContext, configGameNamespace);
		configLoader.loadGameConfiguration();
		
		// The loaded value is turned into its reciprocal times 1000, e.g. 40 becomes 25 and InSec
		// becomes 0.025. Running this twice restores the loaded value, so it must run exactly once
		// per load. A loaded 0 gives Infinity, not an exception.
		this.configGameRenderFrequencyPerSecActive = 1f / (this.configGameRenderFrequencyPerSecActive / 1000f); 
		this.configGameRenderFrequencyPerSecActiveInUse = this.configGameRenderFrequencyPerSecActive;
		this.configGameRenderFrequencyPerSecActiveInSec = (float) this.configGameRenderFrequencyPerSecActive / 1000f;
		
		// Uniform scale from the smaller of the two axis ratios, so the whole logical screen fits.
		// screenSizeWidth/Height must be set before this, or the scale is 0.
		this.cachedScaleFactor 
			= (((float) this.screenSizeWidth / (float) this.configScreenWidth) < ((float) this.screenSizeHeight / (float) this.configScreenHeight))
			? ((float) this.screenSizeWidth / (float) this.configScreenWidth)
			: ((float) this.screenSizeHeight / (float) this.configScreenHeight);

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
			if (((float) this.screenSizeHeight / (float) this.cachedScaleFactor - (float) this.configScreenHeight) <= 1) {
				this.headerBackgroundExtraAreaRectCached = QRect.take(0, 0, 0, 0);
			} else {
				this.headerBackgroundExtraAreaRectCached = QRect.take(0, this.configScreenHeight, this.configScreenWidth, (int) ((float) this.screenSizeHeight / (float) this.cachedScaleFactor - (float) this.configScreenHeight));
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
				int slotArea = (int) (this.configDisplayMenuDemoGamesOpenedImage.width / (float) 3f);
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
}
