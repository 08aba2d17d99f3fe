/*
 * Drives BooBugs from launch through BooBugsPlay and its AppHost, testing the in-game header menu,
 * leaving and returning mid-game, fun mode and bonus levels. Each test reads the board through the
 * host.state() text and through private fields fetched on the GL thread. Menu buttons are pressed
 * by id through host.button, which taps the centre of that button in whichever menu is shown.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4 in-game menu, J5 interrupted game, J6 fun mode, J7 bonus levels, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BooBugsMenuJobsTest {

	private final BooBugsPlay play = new BooBugsPlay();
	private final AppHost host = play.host;

	@Test
	public void j4HeaderMenuPausesPlayAndSavesSoundEndsAndLoads() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		play.tapHeaderButton();
		// The level clock must not move while the header menu is open: ten frames later the
		// reading is exactly the same.
		float time = (Float) play.field("gameLevelTimeCurrent");
		host.frames(10);
		assertEquals(time, (Float) play.field("gameLevelTimeCurrent"), 0f);
		// By the assertions, button 9 closes the menu and turns sound off.
		host.button(9);
		assertTrue(host.state().contains("menu=closed") && host.state().contains("\"Sound Off\""));
		assertFalse(play.board().getGameSoundOn());
		play.tapHeaderButton();
		host.button(8);
		assertTrue(host.state().contains("top=\"Game Saved x1\""));
		play.tapHeaderButton();
		host.button(0);
		assertEquals(Boolean.FALSE, play.field("gameModeIsMenu"));
		play.tapHeaderButton();
		// Button 10 ends the game and returns to the demo with score 0. The centre tap then opens
		// the main menu, and its button 2 loads the save made with button 8.
		host.button(10);
		assertTrue(host.state().contains("mode=DEMO menu=closed level=") && host.state().contains("score=0"));
		host.tap(160, 240);
		host.button(2);
		assertTrue(host.state().contains("mode=NORMAL menu=closed level=1 score=1 high=0 lives=2 top=\"Game Loaded\""));
	}

	@Test
	public void j5LeavingMidGameSavesItAndComingBackResumesIt() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		host.leave();
		host.back();
		// Coming back reopens the game with its menu up and the level, score and lives it had
		// before leaving.
		assertTrue(host.state().contains("mode=NORMAL menu=open level=1 score=1 high=0 lives=2 top=\"Game Resumed\""));
		host.button(0).frames(5);
		assertEquals(Boolean.FALSE, play.field("gameModeIsMenu"));
		play.tapHeaderButton();
		host.button(10);
		host.tap(160, 240);
		// The same resume works for a bonus level, reached through the main menu's button 7 and
		// its select button.
		host.button(7);
		play.host.tapBoard(118, 240); // the bonus level's select button
		host.frames(60);
		host.leave();
		host.back();
		assertTrue(host.state().contains("mode=BONUS menu=open level=1") && host.state().contains("top=\"Level Resumed\""));
	}

	@Test
	public void j5UpgradeFromABonusLevelSavesItAsTheBonusLevel() {
		play.toMainMenu().host.button(7);
		play.host.tapBoard(118, 240); // select
		host.frames(60);
		play.tapHeaderButton();
		// Button 11, pressed inside a bonus level, leaves a bonus save and no regular game save.
		host.button(11);
		ConfigLoader loader = (ConfigLoader) play.field("configLoader");
		assertTrue(loader.doesSavedBonusInterruptedExist());
		assertFalse(loader.doesSavedGameInterruptedExist());
	}

	@Test
	public void j6FunModePlaysTheFunLevelWithoutScoreGoalOrMenu() {
		play.toMainMenu().host.button(5);
		assertTrue(host.state().contains("mode=FUN") && host.state().contains("top=\"Kids Mode\""));
		host.frames(60);
		// Fun mode has no score goal (-1), yet a squish still scores and the header tap leaves the
		// menu closed.
		assertEquals(-1, play.board().getGameLevelScoreGoal());
		play.tapFirst(BooBugsPlay.ANT);
		assertEquals(1, play.board().getGameScore());
		play.tapHeaderButton();
		assertEquals(Boolean.FALSE, play.field("gameModeIsMenu"));
		// After 165 frames the fun level is over, and 45 more frames bring back the demo.
		host.frames(165);
		assertTrue(host.state().contains("top=\"Kids Mode Over\""));
		host.frames(45);
		assertTrue(host.state().contains("mode=DEMO"));
	}

	@Test
	public void j7BonusLevelsKeepAHighScorePerLevel() {
		play.toMainMenu().host.button(7);
		assertTrue(host.state().contains("mode=BONUS_SELECT menu=closed level=1"));
		play.host.tapBoard(118, 240); // select
		host.frames(60);
		play.tapFirst(BooBugsPlay.ANT);
		host.frames(165);
		assertTrue(host.state().contains("mode=BONUS_SELECT menu=closed level=1 score=0 high=1"));
		play.host.tapBoard(120, 125); // next
		// Level 2 keeps a high score of its own, starting at 0.
		assertTrue(host.state().contains("level=2 score=0 high=0"));
		play.host.tapBoard(118, 240);
		host.frames(60);
		play.tapFirst(BooBugsPlay.ANT);
		play.tapFirst(BooBugsPlay.ANT);
		host.frames(165);
		assertTrue(host.state().contains("mode=BONUS_SELECT menu=closed level=2 score=0 high=2"));
		android.content.SharedPreferences prefs = host.activity().getSharedPreferences("PREF_DQQ", 0);
		// Each bonus level's best score is stored under its own key in PREF_DQQ.
		assertEquals(1, prefs.getInt("BooBugs_L_bonus_Level_HighScore1", 0));
		assertEquals(2, prefs.getInt("BooBugs_L_bonus_Level_HighScore2", 0));
	}
}
