package com.peldavo.dqq;
import android.content.Context;
import android.content.SharedPreferences;
import com.peldavo.dqq.util.QColorRGB;

public class BoardController implements MenuDelegate {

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

        private int gameVersion;
        private int gameLifecycle;
        private int gameLifecycleDelay;
        private int gameMode;
        private boolean gameModeIsMenu;
        /**
         * Used only for non-bonus, non-fun, non-demo modes. checkAndSaveHighScore raises it only
         * when the score is strictly greater; setGameScoreHigh can set any value. Bonus scores
         * never touch it.
         */
        private int gameScoreHigh;
        private int gameScoreLevel;
        private int gameScoreNextBonusThresholdCount;
        private int gameScoreLastThreshold;
        private int gameScoreLastThresholdCount;
        private int gameScoreLastThresholdCountDecreaseDelay;
        private int gameScoreHasNotChangedDelayCount;
        private int gameScore;
        private int gameLives;


        /**
         * Static, so one value is shared by every instance. The code here only reads it, as the
         * color of the bonus high score message, and like any static reference it is null until
         * assigned.
         */
        static public QColorRGB colorYellowRGB;

        /**
         * Writes gameScore under the key from bonusHighScoreKey() only when it beats the stored
         * value, and returns true only when it wrote. Example: with 1200 stored, a score of 1500
         * writes 1500 and returns true. A score of 1200 writes nothing and returns false.
         */
        private boolean bonusHighScoreSave() {
                boolean result = false;
                String key = bonusHighScoreKey();
                // Mode 0 is Context.MODE_PRIVATE. The read here and the write below must name the
                // same "PREF_DQQ" file, or the comparison would be made against a different store.
                SharedPreferences getPrefs = mContext.getSharedPreferences("PREF_DQQ", 0);
                // With no stored entry the default 0 applies, so any positive score is saved the
                // first time, while a score of 0 or below never is.
                int savedScore = getPrefs.getInt(key, 0);

                // Strictly less, so a tie keeps the stored entry and reports no new high.
                if (savedScore < gameScore) {
                        SharedPreferences.Editor prefsEditor = mContext
                                        .getSharedPreferences("PREF_DQQ", 0).edit();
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
                                                                + stringFormatCommasWithNum(getGameScoreLevel()),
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

        private int gameScreenShake;
        private QColorRGB gameScreenFlashColor;
        private int gameScreenFlashColorDelay;

        private String messageTextToRenderTop;
        private int messageTextToRenderLengthTop;
        private QColorRGB messageTextToRenderColorTop;

        private String messageTextToRenderBottom;
        private int messageTextToRenderLengthBottom;
        private QColorRGB messageTextToRenderColorBottom;

        private int gameSaves;
        private float menuBoardAlpha;
        private int gameEntityCreatorFreezeCount;
        private boolean gameSoundOn;

        /**
         * configLoader receives non-bonus high scores and mContext opens the bonus preferences.
         * Each must be non-null before checkAndSaveHighScore runs in the mode that uses it.
         */
        private ConfigLoader configLoader;
        private Context mContext;

        private int gameLevelCurrent;
        private int gameLevelTotal;
        private int gameLevelScoreGoal;

        /**
         * A float, while gameLevelTimeGoal and gameLevelTimeGoalWarning are ints, so comparisons
         * between them mix float and int.
         */
        private float gameLevelTimeCurrent;
        private int gameLevelTimeGoal;
        private boolean gameLevelTimeGoalCountDown;
        private int gameLevelTimeGoalWarning;

        private int gameLevelPowerup;
        private int gameLevelPowerupCountDelay;

        private int gameLevelLifecycle;
        private int gameLevelLifecycleDelay;

        private boolean gameLevelIsUsingEntitiesToWin;
        private boolean gameLevelIsUsingEntitiesToLive;
        private boolean gameLevelIsUsingCountDownToStart;
        private boolean gameLevelIsUsingCountDownToEnd;
        private boolean gameLevelIsUsingClearLevelAfterLoseLife;

        private int gameLevelCountDownNumber;
        private boolean gameLevelIsCountDownToStart;
        private boolean gameLevelIsCountDownToEnd;

        // level is over
        private boolean gameLevelIsOver;
        /**
         * Each end reason is a separate flag, and no setter here clears the others, so several can
         * be true at once. Any reset has to clear each one.
         */
        private boolean gameLevelIsOverBecauseTimeUp;
        private boolean gameLevelIsOverBecauseNoEntitiesLeftToLive;
        private boolean gameLevelIsOverBecauseNoEntitiesLeftToWin;
        private boolean gameLevelIsOverBecauseNoLivesLeft;
        private boolean gameLevelIsOverBecauseForced;

        /**
         * Set independently of gameLevelIsOver and of the reason flags; nothing here keeps them in
         * step.
         */
        private boolean gameLevelIsOverWonOrFailed;

        /**
         * Two counters carried together; both start at 0. The class is not static, so an instance
         * needs an enclosing BoardController.
         */
        class EntityMoveResults {
                public int entitiesToLive;
                public int entitiesToWin;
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
