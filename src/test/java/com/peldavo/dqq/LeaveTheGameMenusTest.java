/*
 * Walks the BooBugs main menu to the actions that leave the game. Socialize buttons start view and
 * send intents or show a messages dialog, and a check-in call stops once a stored setting turns it
 * off. The upgrade button opens a store URL while the game stays Lite. In a full edition switched
 * on from test code, the settings toggles and a reset dialog are tried. Each test uses one AppHost
 * whose printed output is captured for dialog checks, and started intents are read from the host.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8 socialize, J9 upgrade, J10 settings (tried behind the Lite check). */
@RunWith(RobolectricTestRunner.class)
public class LeaveTheGameMenusTest {
	/**
	 * Captures everything the host prints, so the lines for dialogs opening and closing can be
	 * searched.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final AppHost host = new AppHost(new PrintStream(printed, true));

	private AppHost openMainMenu() {
		host.frames(100);
		host.tap(160, 240);
		return host;
	}

	/**
	 * Takes only the first buttonCount entries of the menu's slot-id array, in slot order, on the
	 * GL thread.
	 */
	private List<Integer> mainMenuIds() {
		return host.onGL(() -> {
			Menu menu = (Menu) AppHost.field(host.board(), "mainMenu");
			int[] ids = (int[]) AppHost.field(menu, "buttonSlotId");
			List<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < (Integer) AppHost.field(menu, "buttonCount"); i++) {
				list.add(ids[i]);
			}
			return list;
		});
	}

	/**
	 * Returns the most recently started intent; the get throws if none has been started yet.
	 */
	private Intent lastStarted() {
		return host.started().get(host.started().size() - 1);
	}

	private SharedPreferences prefs() {
		return host.activity().getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
	}

	@Test
	public void socializeOpensLinksMailsAndMessages() {
		host.start();
		openMainMenu().button(3);
		host.button(20);
		assertEquals("http://www.facebook.com/examplestudio", lastStarted().getDataString());
		host.button(25);
		assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
		assertEquals("http://www.example.com/boobugs", lastStarted().getDataString());
		host.button(23);
		// The send intent arrives wrapped in the started intent's EXTRA_INTENT, not as the started
		// intent itself.
		Intent feedback = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("feedback@studio.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		host.button(22);
		Intent challenge = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		// Nothing has been scored or saved yet, so both numbers in the challenge text are 0.
		assertTrue(challenge.getStringExtra(Intent.EXTRA_TEXT).contains("high score of 0 using a total of 0 saved games"));
		host.button(26);
		assertTrue(host.state().contains("mode=DEMO menu=open"));

		host.button(3);
		host.button(24);
		assertTrue(printed.toString().contains("dialog shown: Messages / No messages"));
		host.dialog("OK");
		assertTrue(printed.toString().contains("dialog closed: result CANCELED"));
		assertTrue(host.state().contains("ns=BooBugs"));
	}

	@Test
	public void heyzapButtonChecksInOnlyWhileSocializeIsEnabled() {
		// The check-in is detected from text written to System.out, so stdout is redirected and
		// then restored in finally, even when an assertion fails.
		PrintStream stdout = System.out;
		ByteArrayOutputStream sdk = new ByteArrayOutputStream();
		System.setOut(new PrintStream(sdk, true));
		try {
			host.start();
			openMainMenu();
			// Board point 30,450 is where the check-in button is tapped, mapped to screen
			// coordinates on the GL thread.
			float[] heyzap = host.onGL(() -> host.boardToScreen(host.board(), 30, 450));
			host.tap(heyzap[0], heyzap[1]);
			assertTrue(sdk.toString().contains("HeyzapLib.checkin"));

			sdk.reset();
			// The setting is written after launch and takes effect on the very next tap.
			prefs().edit().putBoolean("BooBugs_L_setting_SocializeDisabled", true).commit();
			host.tap(heyzap[0], heyzap[1]);
			assertFalse(sdk.toString().contains("HeyzapLib.checkin"));
		} finally {
			System.setOut(stdout);
		}
	}

	@Test
	public void upgradeOpensTheBuyUrlAndTheGameStaysLite() {
		host.start();
		openMainMenu();
		assertFalse("Lite shows no settings", mainMenuIds().contains(6));
		host.button(11);
		assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
		assertEquals("market://details?id=com.peldavo.dqq.app.bugs.boobugs1F", lastStarted().getDataString());
		// After leaving for the store intent and coming back, 11 is still offered and 6 is still
		// absent.
		host.leave().back();
		openMainMenu();
		assertTrue(mainMenuIds().contains(11));
		assertFalse(mainMenuIds().contains(6));
	}

	private void startFull() {
		// The full edition exists only here, in test code.
		host.start(() -> BoardController.set_APP_VERSION(1));
		openMainMenu();
	}

	@Test
	public void settingsTogglesChangeStoredSettingsAndMenus() {
		startFull();
		// The full edition lists settings button 6 last, the button that the Lite test finds
		// absent.
		assertEquals(List.of(1, 7, 5, 3, 4, 6), mainMenuIds());
		host.button(6);
		assertTrue(host.state().contains("mode=SETTINGS_MENU"));
		// The three presses together set the three disabled flags checked below under the
		// BooBugs_F_ prefix.
		host.button(31);
		host.button(32);
		host.button(34);
		assertTrue(prefs().getBoolean("BooBugs_F_setting_IntroDisabled", false));
		assertTrue(prefs().getBoolean("BooBugs_F_setting_SocializeDisabled", false));
		assertTrue(prefs().getBoolean("BooBugs_F_setting_GamesDisabled", false));
		host.button(33);
		assertTrue(prefs().getBoolean("BooBugs_F_setting_UpgradeDisabled", false));
		// After button 30, the main menu lacks 3, the socialize entry now hidden by its setting.
		host.button(30);
		assertEquals("socialize hidden", List.of(1, 7, 5, 4, 6), mainMenuIds());
	}

	@Test
	public void resetYesWipesSavesHighScoreAndSettingsAndNoWayChangesNothing() {
		startFull();
		host.onGL(() -> {
			ConfigLoader loader = (ConfigLoader) AppHost.field(host.board(), "configLoader");
			// A saved high score and a saved game give the reset something to wipe; id 2 appears
			// in the main menu once a saved game exists.
			loader.gameHighScoreSave(1234);
			loader.saveGame();
			return null;
		});
		prefs().edit().putBoolean("BooBugs_F_setting_IntroDisabled", true).commit();
		host.leave().back();
		openMainMenu();
		host.button(6);
		host.button(35);
		// Declining keeps the save, the high score and the setting.
		host.dialog("No way!");
		openMainMenu();
		assertTrue(mainMenuIds().contains(2));
		assertTrue(host.state().contains("high=1234"));
		assertTrue(prefs().getBoolean("BooBugs_F_setting_IntroDisabled", false));

		host.button(6);
		host.button(35);
		host.dialog("Yes");
		// A few frames pass before preferences and state are read.
		host.frames(5);
		// The key is checked with contains because reset removes it rather than writing false.
		assertFalse(prefs().contains("BooBugs_F_setting_IntroDisabled"));
		assertTrue(host.state().contains("high=0"));
		openMainMenu();
		assertFalse("saved game gone", mainMenuIds().contains(2));
	}
}
