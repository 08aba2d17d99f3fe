/*
 * Plays hand-placed Blaster entities on a cleared board in a new game. The tests check ball
 * bounces off brick sides and the craft's top, capsule effects on the craft, a held ball rising
 * with a growing craft, level clearing on the last brick, and the life lost to a missed ball. They
 * also check that only Blaster3 changes craft health. Entities are built with BlasterPlay.add,
 * which passes its int arguments straight to the game's factory.
 */
package com.peldavo.dqq.app.blaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavo.dqq.AppHost;
import com.peldavo.dqq.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules J13 and J14 rest on, played on a Blaster board in a new game. */
@RunWith(RobolectricTestRunner.class)
public class BlasterRulesTest {

	/**
	 * Reaches Blaster from BooBugs, starts a new game and leaves only the craft; every test here
	 * but two starts from it.
	 */
	private BlasterPlay play() {
		BlasterPlay p = new BlasterPlay(new AppHost(System.out));
		p.startBlaster();
		p.newGame();
		p.clearBoard();
		return p;
	}

	/**
	 * The bounds are exclusive, so a heading exactly on a bound, such as 180 for "south", fails
	 * the check.
	 */
	private static boolean heading(Entity e, int from, int to) {
		int d = e.getEntityDirection();
		return d > from && d < to;
	}

	@Test
	public void ballBouncesOffBrickBottomAndSideAndOffCraftTop() {
		BlasterPlay p = play();
		// The ball placed next, at 155,200 heading 90, starts below this brick; one hit takes its
		// health from 5 to 4.
		Entity above = p.add(3, 0, 0, 135, 250); // a 5-hit brick above the ball
		Entity up = p.add(8, 155, 200, 90, 4);
		Entity side = p.add(3, 0, 0, 240, 140); // a 5-hit brick east of the ball
		Entity east = p.add(8, 180, 145, 0, 4);
		Entity down = p.add(8, 120, 140, 270, 4); // falls onto the craft's top
		// Within 14 frames all three bounces happen. The two brick hits score a point each and the
		// craft bounce scores none, giving 2.
		p.host.frames(14);
		assertTrue(heading(up, 180, 360)); // bottom side hit: heads south
		assertEquals(4, above.getHealth());
		assertTrue(heading(east, 90, 270)); // west side hit: heads west
		assertEquals(4, side.getHealth());
		assertTrue(heading(down, 0, 180)); // craft's top hit: heads north
		assertEquals(2, p.board().getGameScore()); // a point a hit
	}

	@Test
	public void capsulesGiveTheirEffectsOnTheCraft() {
		BlasterPlay p = play();
		// This one-hit brick, kept out of the ball's way, leaves a brick on the board while the
		// capsules fall.
		p.add(3, 0, 2, 20, 400);
		p.add(8, 150, 300, 90, 4);
		int lives = p.lives();
		float width = p.craft().getEntityRect().width;
		p.add(7, 25, 140, 60); // new life
		p.add(7, 2, 140, 80); // craft enlarge
		p.add(7, 22, 140, 100); // ball divide
		// After 20 frames all three capsules have reached the craft. Enlarge sets transform type 2
		// and widens the craft.
		p.host.frames(20);
		assertEquals(lives + 1, p.lives());
		assertEquals(2, p.craft().getTransformType());
		assertTrue(p.craft().getEntityRect().width > width);
		assertTrue(p.count(Blaster_Defines.ENTITY_TYPE_BLASTER_BALL) > 1);
	}

	@Test
	public void heldBallMovesWithTheCraftAsAGrowingCapsuleTransformsIt() {
		BlasterPlay p = new BlasterPlay(new AppHost(System.out));
		p.startBlaster();
		p.newGame();
		// The board is not cleared here, so the new game's own ball, held on the craft, is the one
		// tracked.
		Blaster_EntityBall ball = (Blaster_EntityBall) p.ofType(Blaster_Defines.ENTITY_TYPE_BLASTER_BALL).get(0);
		float ballY = ball.getEntityRect().y;
		float craftHeight = p.craft().getEntityRect().height;
		// A capsule of subtype 7 at the craft's x plus 40 falls onto it, sets transform type 7 and
		// makes the craft taller.
		p.add(7, 7, (int) p.craft().getEntityRect().x + 40, 60);
		p.host.frames(30);
		assertEquals(7, p.craft().getTransformType());
		float growth = p.craft().getEntityRect().height - craftHeight;
		assertTrue(growth > 0);
		assertTrue(ball.isFroozenOnCraft());
		// The held ball's y grows by exactly the craft's height growth, within 0.01.
		assertEquals(ballY + growth, ball.getEntityRect().y, 0.01);
	}

	@Test
	public void lastBrickBrokenClearsTheLevelAndALostBallCostsALife() {
		BlasterPlay p = play();
		p.add(3, 0, 2, 135, 150); // the level's last brick, one hit
		p.add(8, 155, 100, 90, 4);
		p.host.frames(15);
		// The level is flagged over first; 25 more frames bring level 2.
		assertTrue(p.board().isGameLevelIsOverWonOrFailed());
		p.host.frames(25);
		assertEquals(2, p.board().getGameLevelCurrent());
		int lives = p.lives();
		p.clearBoard();
		p.add(3, 0, 2, 135, 400);
		// The brick at 400 keeps level 2 open, so the lost ball costs one life and no level
		// change.
		p.add(8, 20, 100, 270, 4); // misses the craft
		p.host.frames(30);
		assertEquals(lives - 1, p.lives());
		assertEquals(2, p.board().getGameLevelCurrent());
	}

	@Test
	public void onlyBlaster3AppliesCraftHealth() {
		BlasterPlay p = new BlasterPlay(new AppHost(System.out));
		p.startBlaster();
		// In Blaster, -30 leaves health at 100 and the health-bar hook draws nothing; after
		// switching to Blaster3, the same call brings health to 70.
		p.host.onGL(() -> { p.craft().adjustHealth(-30); return null; });
		assertEquals(100, p.craft().getHealth());
		long before = p.host.stubGL().getDrawCalls();
		p.host.onGL(() -> { p.handler().handleRenderMoveEnd(); return null; });
		assertEquals(0, p.host.stubGL().getDrawCalls() - before);
		assertTrue(p.switchBySlot("Blaster3"));
		p.newGame();
		p.host.onGL(() -> { p.craft().adjustHealth(-30); return null; });
		assertEquals(70, p.craft().getHealth());
		assertFalse(p.craft().isEntityIsDestroyed());
	}
}
