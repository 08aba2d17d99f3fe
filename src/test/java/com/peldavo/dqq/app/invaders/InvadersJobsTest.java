package com.peldavo.dqq.app.invaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavo.dqq.AppHost;
import com.peldavo.dqq.BoardController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15 through the app's start: BooBugs' selector to Invaders, then its Lite levels. */
@RunWith(RobolectricTestRunner.class)
public class InvadersJobsTest {

	@Test
	public void j15InvadersPlaysFromBooBugsSelector() {
		AppHost.addAccelerometer(RuntimeEnvironment.getApplication()); // a phone has one
		InvadersPlay p = new InvadersPlay(new AppHost(System.out));
		p.startInvaders();
		BoardController b = p.board();
		assertEquals("Invaders", b.configGameNamespace);
		assertTrue(p.host.until(20, () -> p.count(6) > 0)); // the demo craft fires behind the menu
		p.newGame();
		int lives = b.getGameLives();

		// Lite level 1: the laser power-up falls onto the craft, which turns into the laser craft
		assertTrue(p.host.until(20, () -> p.craft().getTransformType() == 1));
		assertEquals("Powerup Laser", p.top());
		assertTrue(p.host.until(40, () -> p.craft().canFireWeapon()));
		p.fire(); // the laser craft fires a burst of lasers
		assertTrue(p.host.until(10, () -> p.count(23) > 0));
		// its guns destroy both enemies: score up, level won
		assertTrue(p.host.until(60, () -> b.getGameLevelLifecycle() == 4));
		assertEquals("Won!", p.top());
		assertTrue(b.getGameScore() >= 20);

		// tilt steers the craft
		p.host.tilt(0.6f, 0, 9.8f);
		p.host.frames(5);
		assertTrue(p.craft().getEntityDirection() > 120);
		p.host.tilt(0, 0, 9.8f);

		// Lite level 2: an enemy crashes into the craft, a life is lost; a new craft clears the level
		assertTrue(p.host.until(60, () -> b.getGameLevelCurrent() == 2 && b.getGameLives() == lives - 1));
		assertEquals("Failed!", p.top());
		assertTrue(p.host.until(120, () -> b.getGameLifecycle() == 5)); // the Lite levels are done
		assertEquals("Invaders", b.configGameNamespace);
	}

	@Test
	public void kidsModeFiresAtEnemiesUntilTimeIsUpThenTheDemoReturns() {
		InvadersPlay p = new InvadersPlay(new AppHost(System.out));
		p.startInvaders();
		BoardController b = p.board();
		p.host.tap(160, 200);
		p.host.button(5);
		assertEquals(2, b.getGameMode());
		assertTrue(p.count(5) > 0); // the handler's enemies
		p.clearBoard();
		p.add(5, "entitySubType=0", "entityX=326", "entityY=420", "entitySpeed=0"); // in a gun's line
		assertTrue(p.host.until(60, () -> b.getGameScore() > 0)); // a shot kills it
		assertTrue(p.host.until(600, () -> "Kids Mode Over".equals(p.top())));
		assertTrue(p.host.until(60, () -> b.getGameMode() == 0)); // back to the demo
	}
}
