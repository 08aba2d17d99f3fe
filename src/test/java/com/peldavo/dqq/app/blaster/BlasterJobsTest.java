package com.peldavo.dqq.app.blaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.peldavo.dqq.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13 and J14 through the app as it starts: BooBugs, its demo-games selector, then the blaster games. */
@RunWith(RobolectricTestRunner.class)
public class BlasterJobsTest {

	@Test
	public void j13_blasterPlays() {
		AppHost.addAccelerometer(RuntimeEnvironment.getApplication());
		BlasterPlay p = new BlasterPlay(new AppHost(System.out));
		p.startBlaster();
		assertEquals("Blaster", p.board().configGameNamespace);
		p.newGame();
		assertEquals(1, p.board().getGameLevelCurrent());
		int lives = p.lives();
		p.host.frames(15); // level 1's capsule falls onto the craft: a new life
		assertEquals(lives + 1, p.lives());
		p.host.tilt(1f, 0f, 9.8f);
		assertEquals(165, p.handler().getPreviousDirection());
		p.host.tap(160, 200); // releases the ball
		p.host.frames(25);
		assertTrue(p.board().getGameScore() > 20); // the ball broke level 1's only brick
		p.host.frames(25);
		assertEquals(2, p.board().getGameLevelCurrent()); // level cleared: next level
		assertEquals(1, p.count(Blaster_Defines.ENTITY_TYPE_BLASTER_ENEMY));
		float craftX = p.craft().getEntityRect().x;
		p.host.tap(160, 200);
		p.dragCraftTo(290); // the craft follows the drag, away from the ball
		assertNotEquals(craftX, p.craft().getEntityRect().x, 0f);
		p.host.frames(40);
		assertEquals(lives, p.lives()); // ball lost: a life lost
	}

	@Test
	public void j14_blaster2AndBlaster3() {
		BlasterPlay p = new BlasterPlay(new AppHost(System.out));
		p.startBlaster();
		assertTrue(p.switchBySlot("Blaster2"));
		assertEquals("Blaster2", p.board().configGameNamespace);
		p.host.frames(30); // its demo level plays behind the menu
		assertTrue(p.count(Blaster_Defines.ENTITY_TYPE_BLASTER_BALL) + p.count(Blaster_Defines.ENTITY_TYPE_BLASTER_PARTICLE) > 0);
		assertTrue(p.switchBySlot("Blaster3"));
		assertEquals("Blaster3", p.board().configGameNamespace);
		p.newGame();
		p.host.tap(160, 200);
		p.host.frames(40);
		assertEquals(2, p.board().getGameLevelCurrent());
		assertEquals(100, p.craft().getHealth());
		long before = p.host.stubGL().getDrawCalls();
		p.host.onGL(() -> { p.handler().handleRenderMoveEnd(); return null; });
		assertEquals(4, p.host.stubGL().getDrawCalls() - before); // frame, start, fill and end of the health bar
	}

	@Test
	public void kidsModePlaysUntilTheBallIsLostThenTheDemoReturns() {
		BlasterPlay p = new BlasterPlay(new AppHost(System.out));
		p.startBlaster();
		p.host.tap(160, 200);
		p.host.button(5);
		assertEquals(2, p.board().getGameMode());
		assertTrue(p.count(Blaster_Defines.ENTITY_TYPE_BLASTER_BRICK) > 0); // the handler's random board
		for (int x = 20; x < 300; x += 20) {
			p.add(3, 0, 2, x, 380); // a row of one-hit bricks that the released ball must reach
		}
		p.host.tap(160, 200); // releases the ball
		assertTrue(p.host.until(600, () -> "Kids Mode Over".equals(p.board().getMessageTextToRenderTop())));
		assertTrue(p.board().getGameScore() > 0); // the ball broke bricks
		p.host.frames(45);
		assertEquals(0, p.board().getGameMode()); // back to the demo
		assertEquals("Blaster", p.board().configGameNamespace);
	}
}
