/*
 * Drives the app from launch through BooBugs' demo-games selector into ByeBugs, starts a game with
 * button 1, then checks that two squishes score, that level 1 is won with ByeBugs' own win sound,
 * and that a life is lost when level 2's time runs out. Board fields are read by reflection on the
 * GL thread through AppHost.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: ByeBugs, reached from BooBugs' selector, plays its own Lite levels with its own sounds. */
@RunWith(RobolectricTestRunner.class)
public class ByeBugsTest {
	private AppHost host;

	/**
	 * Fetches a board field by name with AppHost's reflection helper, evaluated on the GL thread
	 * through onGL.
	 */
	private Object read(String field) {
		return host.onGL(() -> AppHost.field(host.board(), field));
	}

	@Test
	public void j12NewGameSquishesWinsALevelAndLosesALife() {
		host = new AppHost(System.out).start();
		host.frames(90);
		host.tap(160, 240);
		host.tapBoard(66, 30); // ByeBugs' slot
		host.frames(90);
		host.tap(160, 240);
		host.button(1);
		assertEquals("ByeBugs", host.onGL(() -> host.board().configGameNamespace));
		assertEquals(1, read("gameMode"));

		host.frames(60);
		host.tapBoard(73, 213); // the two fire ants of ByeBugs_Lite_1
		host.tapBoard(233, 213);
		assertEquals(2, read("gameScore"));
		assertTrue(host.entities().containsKey("ENTITY_TYPE_BUGS_SPLAT"));

		host.frames(200);
		assertEquals("level 1 won", 2, read("gameLevelCurrent"));
		// The sound manager's SoundPool is reached by reflection so that Robolectric's shadow can
		// report which raw resources were played.
		SoundPool pool = (SoundPool) host.onGL(() -> AppHost.field(AppHost.field(host.board(), "soundManager"), "mSoundPool"));
		assertTrue("ByeBugs' own level-win sound", shadowOf(pool).wasResourcePlayed(R.raw.sound_app_byebugs_levelwin_5));

		host.frames(180);
		assertEquals("level 2 time up, goal missed", 1, read("gameLives"));
	}
}
