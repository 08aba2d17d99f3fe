/*
 * Checks BooBugs' demo-games selector from the main menu. Tapping its first slot switches the
 * board to ByeBugs, and its top strip toggles it open and closed. A stored setting makes it ignore
 * taps, and a touch-down only marks a slot while only an up inside one switches. The sound setting
 * survives a switch. Tests pass board coordinates, which AppHost maps to screen points before
 * dispatch.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: the demo-games selector in BooBugs' main menu (opened image 300x100 at the board's bottom, slots 80x50). */
@RunWith(RobolectricTestRunner.class)
public class DemoGamesSelectorTest {
	private AppHost host;

	/** Launches the app and opens BooBugs' main menu over its demo. */
	private void mainMenu() {
		host = new AppHost(System.out).start();
		host.frames(90);
		host.tap(160, 240);
	}

	/**
	 * Converts board coordinates to screen pixels with AppHost.boardToScreen, evaluated on the GL
	 * thread.
	 */
	private float[] screen(float bx, float by) {
		return host.onGL(() -> host.boardToScreen(host.board(), bx, by));
	}

	private Object read(String field) {
		return host.onGL(() -> AppHost.field(host.board(), field));
	}

	private String namespace() {
		return host.onGL(() -> host.board().configGameNamespace);
	}

	private boolean selectorOpen() {
		return (Boolean) read("menuDemoGamesOpen");
	}

	@Test
	public void j11FirstSlotSwitchesTheBoardToByeBugs() {
		mainMenu();
		assertTrue("the Lite edition starts with the selector open", selectorOpen());

		// Board point 66,30 lies in slot 0, the leftmost third of the opened selector.
		host.tapBoard(66, 30);
		assertEquals("ByeBugs", namespace());
		assertEquals("ByeBugs' own slots", "BooBugs", host.onGL(() -> host.board().configDisplayMenuDemoGamesSlotsGameName1));
		assertEquals(0, read("gameVersion"));

		host.frames(90);
		assertEquals(3, read("gameLifecycle"));
		assertEquals(0, read("gameMode"));
		assertTrue(host.entities().containsKey("ENTITY_TYPE_BUGS_ANTFIRE"));
	}

	@Test
	public void headerStripTogglesTheSelectorAndTheSettingHidesIt() {
		mainMenu();
		// The same point closes the selector, then misses once it is closed; only the lower strip
		// at y 18 reopens it.
		host.tapBoard(160, 80); // top strip of the opened selector
		assertFalse(selectorOpen());
		host.tapBoard(160, 80); // above the closed one
		assertFalse(selectorOpen());
		host.tapBoard(160, 18); // strip of the closed selector
		assertTrue(selectorOpen());

		// The setting is written after launch, and the very next taps already see it.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE).edit()
				.putBoolean("BooBugs_L_setting_GamesDisabled", true).commit();
		host.tapBoard(160, 80);
		assertTrue("hidden: strip ignored", selectorOpen());
		host.tapBoard(66, 30);
		assertEquals("hidden: slot ignored", "BooBugs", namespace());
	}

	private void touch(int action, float bx, float by) {
		float[] p = screen(bx, by);
		long now = SystemClock.uptimeMillis();
		// Each event goes straight to the view and is followed by one frame, so the board has
		// handled it before its fields are read.
		host.view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, p[0], p[1], 0));
		host.frames(1);
	}

	@Test
	public void slotHitAreasSplitTheOpenedSelectorInThirdsAndOnlyAnUpSwitches() {
		mainMenu();
		// Each case is board x, board y and the expected touched slot, with -1 for none. Slot 0
		// holds at x 54 and 121, slot 1 at 127 and 194, and slot 2 at 200 and 267, while x 48 and
		// y 2 and 59 miss.
		int[][] cases = { { 54, 30, 0 }, { 121, 52, 0 }, { 127, 8, 1 }, { 194, 30, 1 }, { 200, 30, 2 }, { 267, 30, 2 },
				{ 48, 30, -1 }, { 66, 59, -1 }, { 66, 2, -1 } };
		for (int[] c : cases) {
			touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
			assertEquals(c[0] + "," + c[1], c[2], read("menuDemoGamesSlotTouched"));
		}
		assertEquals("downs alone switch nothing", "BooBugs", namespace());
		// An up at x 8 falls left of every slot, so nothing switches even after the downs.
		touch(MotionEvent.ACTION_UP, 8, 30);
		assertEquals("an up outside the slots switches nothing", "BooBugs", namespace());
	}

	@Test
	public void switchingKeepsTheSoundSetting() {
		mainMenu();
		// The setter runs inside onGL like every board access here; returning null satisfies
		// onGL's value-returning lambda.
		host.onGL(() -> {
			host.board().setGameSoundOn(false);
			return null;
		});
		host.tapBoard(66, 30);
		assertEquals("ByeBugs", namespace());
		assertFalse(host.onGL(() -> host.board().getGameSoundOn()));
	}
}
