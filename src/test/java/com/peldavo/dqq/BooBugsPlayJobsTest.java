/*
 * Plays BooBugs from launch through BooBugsPlay. It covers the splash, the intro and the moving
 * demo, winning both levels of a new game, the page the app opens at the end, and the power-ups on
 * level 2. Progress is checked through the host.state() text, board getters and entity counts
 * between runs of frames.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1 launch, J2 new game, J3 power-ups, each run from the app's start as the host plays it. */
@RunWith(RobolectricTestRunner.class)
public class BooBugsPlayJobsTest {

	private final BooBugsPlay play = new BooBugsPlay();
	private final AppHost host = play.host;

	@Test
	public void j1LaunchShowsSplashIntroThenMovingDemoBugsAndTheMainMenu() {
		host.start();
		assertTrue(host.state().contains("ns=BooBugs lifecycle=SPLASH"));
		// The splash ends within 40 frames and the intro within 60 more. The demo then plays at
		// level lifecycle 2.
		host.frames(40);
		assertTrue(host.state().contains("lifecycle=INTRO"));
		host.frames(60);
		assertTrue(host.state().contains("lifecycle=NORMAL levelLifecycle=2 mode=DEMO menu=closed"));
		List<float[]> before = play.centres(BooBugsPlay.ANT);
		host.frames(5);
		List<float[]> after = play.centres(BooBugsPlay.ANT);
		assertTrue(before.size() > 0);
		// The first ant's y must change over five frames, which shows that the demo bugs move.
		assertNotEquals(before.get(0)[1], after.get(0)[1], 0.01f);
		host.tap(160, 240);
		assertTrue(host.state().contains("mode=DEMO menu=open"));
		assertEquals(Boolean.TRUE, play.field("gameModeIsMenu"));
	}

	@Test
	public void j2NewGameWinsBothLiteLevelsThenOpensTheBuyPage() {
		play.newGame();
		assertTrue(host.state().contains("levelLifecycle=2 mode=NORMAL menu=closed level=1 score=0"));
		play.tapFirst(BooBugsPlay.ANT);
		assertEquals(1, play.board().getGameScore());
		assertTrue(play.count("ENTITY_TYPE_BUGS_SPLAT") > 0);
		play.tapFirst(BooBugsPlay.ANT);
		// Two squishes meet level 1's goal. 125 frames later it shows "Won!", and 110 frames after
		// that level 2 starts with the score kept.
		host.frames(125);
		assertTrue(host.state().contains("top=\"Won!\""));
		host.frames(110);
		assertTrue(host.state().contains("levelLifecycle=2 mode=NORMAL menu=closed level=2 score=2"));
		play.tapFirst(BooBugsPlay.ANT);
		play.tapFirst(BooBugsPlay.ANT);
		host.frames(335);
		assertTrue(host.state().contains("lifecycle=WON"));
		// Winning the last level starts exactly one activity: a VIEW of configGameURLBuy. The game
		// version stays 0.
		assertEquals(1, host.started().size());
		Intent buy = host.started().get(0);
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals(play.board().configGameURLBuy, buy.getDataString());
		assertEquals(0, play.board().getGameVersion());
	}

	@Test
	public void j3PowerUpsArmOnTapAndTheNextTapUsesThem() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		play.tapFirst(BooBugsPlay.ANT);
		host.frames(235);
		assertEquals(2, play.board().getGameLevelCurrent());
		play.tapFirst(15); // heart
		// Taking the heart raises lives from 2 to 3.
		assertEquals(3, play.board().getGameLives());
		play.tapFirst(16); // hand: raging
		// The hand arms power-up 3, and the next ant squished leaves one hand entity.
		assertEquals(3, play.board().getGameLevelPowerup());
		play.tapFirst(BooBugsPlay.ANT);
		assertEquals(1, play.count("ENTITY_TYPE_BUGS_HAND"));
		play.tapFirst(11); // boot
		// The boot sets the power-up back to 0. Its squish leaves a bootprint and adds exactly one
		// point.
		assertEquals(0, play.board().getGameLevelPowerup());
		int score = play.board().getGameScore();
		play.tapFirst(BooBugsPlay.ANT);
		assertEquals(1, play.count("ENTITY_TYPE_BUGS_BOOTPRINT"));
		assertEquals(score + 1, play.board().getGameScore());
		assertTrue(play.count("ENTITY_TYPE_BUGS_POWERUPFLYAWAY") >= 3);
	}
}
