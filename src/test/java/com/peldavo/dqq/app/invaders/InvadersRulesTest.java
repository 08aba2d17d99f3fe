package com.peldavo.dqq.app.invaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavo.dqq.AppHost;
import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules J15 rests on, played on an Invaders board in a new game cleared of its level. */
@RunWith(RobolectricTestRunner.class)
public class InvadersRulesTest {
	private InvadersPlay p;
	private BoardController b;
	private Entity keeper;

	/** A new game with the board cleared but the craft and one parked enemy to win, out of the guns' way. */
	private void play() {
		p = new InvadersPlay(new AppHost(System.out));
		p.startInvaders();
		p.newGame();
		b = p.board();
		p.clearBoard();
		keeper = p.add(5, "entitySubType=0", "entityX=480", "entityY=560", "entitySpeed=0", "entityToWin=1");
	}

	@Test
	public void craftBulletsHitEnemiesAndAKillScoresItsPoints() {
		play();
		Entity weak = p.add(5, "entitySubType=0", "entityX=220", "entityY=500", "entitySpeed=0", "entityToWin=1"); // health 3, 5 points
		Entity strong = p.add(5, "entitySubType=2", "entityX=260", "entityY=500", "entitySpeed=0", "entityToWin=1"); // health 9
		p.add(6, "entityX=231", "entityY=440", "entityDirection=90");
		p.add(6, "entityX=271", "entityY=440", "entityDirection=90");
		int score = b.getGameScore();
		p.host.frames(5);
		assertEquals(2, p.count(5)); // the weak one is gone; the strong one and the keeper are left
		assertEquals(score + 5, b.getGameScore());
		assertEquals(6, strong.getHealth()); // a bullet takes 3
		assertFalse(strong.isEntityIsDestroyed());
	}

	@Test
	public void powerUpsChangeTheCraftsWeapon() {
		play();
		p.add(13, "entitySubType=4", "entityX=352", "entityY=300"); // laser
		assertTrue(p.host.until(20, () -> p.craft().getTransformType() == 1));
		assertEquals("Powerup Laser", p.top());
		assertTrue(p.host.until(40, () -> p.craft().canFireWeapon()));
		p.fire();
		assertTrue(p.host.until(10, () -> p.count(23) > 0)); // lasers
		p.add(13, "entitySubType=5", "entityX=352", "entityY=300"); // wave
		assertTrue(p.host.until(20, () -> "Powerup Wave".equals(p.top())));
		assertTrue(p.host.until(80, () -> p.craft().getTransformType() == 2 && p.craft().canFireWeapon()));
		int shots = p.craft().getWeaponShotCount();
		p.fire();
		assertTrue(p.count(12) > 0); // waves
		assertEquals(shots - 1, p.craft().getWeaponShotCount());
	}

	@Test
	public void enemyFireHurtsTheCraftAndACrashCostsALife() {
		play();
		int lives = b.getGameLives();
		// a shooting enemy straight above the craft, between its guns, fires once
		p.add(5, "entitySubType=6", "entityX=345", "entityY=420", "entitySpeed=0", "shootDelay=500", "shootDelayCount=1");
		assertTrue(p.host.until(30, () -> p.craft().getHealth() < 100));
		assertEquals(lives, b.getGameLives());
		// an enemy crashing into the craft takes all its health: the craft explodes, a life is lost
		p.add(5, "entitySubType=0", "entityX=345", "entityY=330", "health=100", "healthImpactToMainEntity=-100");
		assertTrue(p.host.until(20, () -> b.getGameLives() == lives - 1));
		assertEquals("Failed!", p.top());
		// the level goes on with a new craft
		assertTrue(p.host.until(60, () -> b.getGameLevelLifecycle() == 2 && b.getMainEntity() != null));
		assertEquals(1, b.getGameLevelCurrent());
	}

	@Test
	public void everyEnemyKindShootsBack() {
		play();
		// the four kinds, parked away from the craft's guns, each with its own bullet type
		p.add(5, "entitySubType=6", "entityX=210", "entityY=560", "entitySpeed=0", "shootDelay=5", "shootDelayCount=1");
		p.add(10, "entityX=250", "entityY=560", "entitySpeed=0");
		p.add(28, "entityX=420", "entityY=560", "entitySpeed=0");
		p.add(30, "entityX=440", "entityY=500", "entitySpeed=0");
		int[] bullets = { 9, 25, 29, 31 };
		boolean[] seen = new boolean[4];
		for (int frame = 0; frame < 300 && !(seen[0] && seen[1] && seen[2] && seen[3]); frame++) {
			p.host.frames(1);
			for (int i = 0; i < 4; i++) {
				seen[i] |= p.count(bullets[i]) > 0;
			}
		}
		assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
	}

	@Test
	public void aKilledChargingEnemy2LetsTheNextOneFireARingThatHurtsTheCraft() {
		play();
		Entity charging = p.add(28, "entityX=420", "entityY=560", "entitySpeed=0");
		assertTrue(p.host.until(300, () -> b.gameLevelEntityData.containsKey("INVADERS_ENTITYENEMY2")));
		p.host.onGL(() -> { charging.destroyEntityWithExplode(true, false, -1, 0); return null; });
		// the next one, straight above the craft
		p.add(28, "entityX=340", "entityY=420", "entitySpeed=0");
		assertTrue(p.host.until(300, () -> p.count(29) > 0));
		assertTrue(p.host.until(60, () -> p.craft().getHealth() < 100));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aSecondSpinBombsReusedFragmentsStartAndFadeLikeNewOnes() {
		play();
		String[] bombs = new String[2];
		for (int bomb = 0; bomb < 2; bomb++) {
			p.add(16, "entityX=200", "entityY=600");
			assertTrue(p.host.until(5, () -> p.count(17) == 4));
			String fragments = p.host.onGL(() -> {
				java.util.TreeSet<String> found = new java.util.TreeSet<String>();
				for (java.util.List<Entity> list : (java.util.List<java.util.List<Entity>>) AppHost.field(b, "entitiesInteractive")) {
					for (Entity e : list) {
						if (e.getEntityType() == 17) found.add(e.getEntitySubType() + ":" + e.getEntityDirection() + ":" + (int) e.getEntityWidth());
					}
				}
				return found.toString();
			});
			int frames = 0;
			for (; p.count(17) > 0 && frames < 40; frames++) p.host.frames(1);
			bombs[bomb] = fragments + " gone after " + frames;
		}
		assertEquals("[0:135:14, 1:45:14, 2:225:14, 3:315:14] gone after 24", bombs[0]); // the last two fade out at their time to live
		assertEquals(bombs[0], bombs[1]);
	}

	@Test
	public void levelIsClearedOnlyWhenEveryEnemyToWinIsGone() {
		play();
		Entity last = p.add(5, "entitySubType=0", "entityX=220", "entityY=500", "entitySpeed=0", "entityToWin=1");
		p.add(5, "entitySubType=0", "entityX=260", "entityY=500", "entitySpeed=0"); // not needed to win
		p.host.onGL(() -> { keeper.destroyEntityWithExplode(true, false, -1, 5); return null; });
		p.host.frames(3);
		assertEquals(2, b.getGameLevelLifecycle()); // one enemy to win is left
		p.host.onGL(() -> { last.destroyEntityWithExplode(true, false, -1, 5); return null; });
		p.host.frames(3);
		assertEquals(4, b.getGameLevelLifecycle());
		assertEquals("Won!", p.top());
		assertTrue(p.host.until(60, () -> b.getGameLevelCurrent() == 2 && b.getGameLevelLifecycle() == 2)); // the next level
	}
}
