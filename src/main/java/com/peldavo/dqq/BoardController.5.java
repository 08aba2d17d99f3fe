package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Board controller that also serves as a MenuDelegate. Its configuration lives in public fields,
 * and reset() returns each one to zero, false, null, an empty collection or a zero rect or point.
 */
public class BoardController implements MenuDelegate {
	public QPoint configDisplayMessageTextLocationLevel;
	public boolean configDisplayHeaderFirst;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord1;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord2;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord3;
	public QRect configDisplayMenuDemoGamesSlotsTextureCoord4;
	/**
	 * This is static and shared by every instance, and reset() reads it to rebuild the message
	 * colors, so it must be set before the first reset().
	 */
	public static QColorRGB colorWhiteRGB;

    public  int configBoardFroozenEntityStartBlinkDelay;
    public int configBoardEntityCreatorsFroozenDelay;
    public String configGameURL;
    public QRect configDisplayMenuDemoGamesSlotsImage;
    public QRect configDisplayMenuDemoGamesOpenedTextureCoord;
    public int configBoardFroozenEntityDelayMax;
    public int configBoardFroozenEntityBlinkDelay;

	public boolean configCanUpgradeInApp;
	public boolean configDisplayMenuDemoGamesAvailable;
	public int configDisplayMessageLengthDefaultDelay;
    public QPoint configDisplayMessageTextLocationHighScore;
	public QPoint configDisplayMessageTextLocationLives;
	public QRect configDisplayBackgroundTextureCoord;
	public QRect configDisplayMenuItemsImage;
	public QRect configDisplayMenuDemoGamesClosedImage;
	public QRect configDisplayMenuDemoGamesClosedTextureCoord;
	public QRect configDisplayIntroductionTextureCoord;
    public QRect configDisplayFontLargeTextureCoordHD;
    public QRect configDisplayMenuDemoGamesOpenedImage;
    public QPoint configDisplayMessageTextLocationKidsMode;
    public String configDisplayMenuDemoGamesSlotsGameName3;
    public QPoint configDisplayMessageTextLocationMessageLarge;
    public QRect configDisplayCountDownTextureCoord;
    public QRect configDisplayGameMenuItemsTextureCoord;
    public QRect configDisplayHeaderImageBuffer;
    public String configDisplayMenuDemoGamesSlotsGameName1;
	public int configDisplayCountDownLevelEndDelay;
	public int configBoardWidth;
	public QRect configDisplayIntroductionImage;
	public String configDisplayMenuDemoGamesSlotsGameName4;
	public boolean configDisplayMessageFades;
    public QRect configDisplayMenuSettingsButtonTextureCoord;
	public int configDisplayCountDownLevelEndTimeToLive;
	public int configDisplayCountDownLevelStartExpandRate;
	public int configBoardImpactAreaWidth;
    public String configDisplayMenuDemoGamesSlotsGameName2;
    public QRect configDisplayCountDownImage;
    public QRect configDisplayMenuSettingsHeaderImage;
	public QRect configDisplayGameMenuItemsImage;
    public float configDisplayCountDownLevelEndAlphaMin;
	public QRect configDisplayHeaderTextureCoord;
    public QRect configDisplayHeaderMenuButtonImage;
	public  float configDisplayMenuButtonSelectedEnlargeFactor;
    public  float configDisplayMenuDarkenAlpha;
	public int configDisplayCountDownLevelEndExpandRate;
	public QRect configDisplayMenuButtonImage;
	public QRect configDisplayHeaderMenuButtonTextureCoord;
	public QPoint configDisplayMessageTextLocationLevelBonus;
	public float configDisplayCountDownLevelStartAlphaMin;
	public int configDisplayCountDownLevelStartDelay;
	public int configDisplayCountDownLevelStartTimeToLive;
	public QRect configDisplayGameMenuButtonTextureCoord;
    public QRect configDisplayMenuItemsTextureCoord;
    public int configBoardZoneDimensionHeight;
	public QRect configDisplayGameMenuButtonImage;
	public QRect configDisplayFontLargeTextureCoord;
	public QRect configDisplayMenuSettingsHeaderTextureCoord;
	public QRect configDisplayFontSmallTextureCoordHD;
	public QColorRGB configDisplayDefaultBackgroundColor;
	public String configClassGameActionHandler;
	public QRect configDisplayFontSmallTextureCoord;
	public String configClassEntityFactoryCreate;
	public String configClassTouchActionHandler;

    public float configDisplayGameMenuButtonSelectedEnlargeFactor;
    public String configClassEntityCreatorFactoryCreate;
    public float configDisplayGameMenuAlphaFadeMin;
	public float configDisplayGameMenuDarkenAlpha;
    public int configBoardHeight;
	public float configDisplayGameMenuAlphaFadeRate;
	public QRect configDisplayHeaderExtraAreaBannerTextureCoord;
    public float configDisplayMenuSettingsAlphaFadeMin;
	public int configBoardOffsetX;
	public int configBoardZoneDimensionWidth;
    public int configBoardEntityTimeToLiveRenderDelay;
    public int configBoardImpactAreaHeight;
    public int configBoardOffsetY;
    public QColorRGB configDisplayDefaultBackgroundColorHD;
    public QRect configDisplayMenuButtonTextureCoord;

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
        setGameMode(0);
        setGameModeIsMenu(false);
        setGameLifecycle(0);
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
}
