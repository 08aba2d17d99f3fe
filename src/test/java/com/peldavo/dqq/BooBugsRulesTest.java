/*
 * Checks the BooBugs rules that the job tests rely on, reaching into the board on the GL thread.
 * It covers points per squish, losing a life and the game, when a level ends, what a save
 * restores, creator counts across save and load, and power-up effects. Each change to board state
 * happens inside one host.onGL task, so no frame runs between the change and the step that reads
 * it.
 */
package com.peldavo.dqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the BooBugs jobs rest on: scoring, lives, level end, save/load, power-up effects. */
@RunWith(RobolectricTestRunner.class)
public class BooBugsRulesTest {

	private final BooBugsPlay play = new BooBugsPlay();
	private final AppHost host = play.host;

	/**
	 * Creates a power-up of this type at board point (x, y) and commits it in the same GL task,
	 * ready for the tap that follows.
	 */
	private void addPowerup(final int type, final int x, final int y) {
		host.onGL(() -> {
			EntityFactory factory = (EntityFactory) AppHost.field(play.board(), "entityFactory");
			play.board().addEntity(factory.createWithEntityType(type, true, 2, x, y));
			play.board().commitEntities();
			return null;
		});
	}

	@Test
	public void aSquishScoresTheBugsPointsAndRageCrazyDoublesThem() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		assertEquals(1, play.board().getGameScore());
		host.onGL(() -> {
			// Power-up 4 with a long duration, plus a rage count of 485, makes the second ant
			// worth 2: the score goes from 1 to 3.
			play.board().setGameLevelPowerup(4, 100000);
			((com.peldavo.dqq.app.bugs.Bugs_GameActionHandler) play.board().getGameActionHandler()).setRageThresholdCount(485);
			return null;
		});
		play.tapFirst(BooBugsPlay.ANT);
		assertEquals(3, play.board().getGameScore());
	}

	@Test
	public void timeUpShortOfTheScoreGoalCostsALifeAndTheLastLifeEndsTheGameKeepingTheHighScore() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		// The level ends one squish short of its goal, so it fails and lives drop from 2 to 1.
		host.frames(125);
		String s = host.state();
		assertTrue(s, s.contains("levelLifecycle=4 mode=NORMAL menu=closed level=1 score=1 high=0 lives=1 top=\"Failed!\""));
		host.frames(280);
		assertTrue(host.state().contains("lifecycle=END") && host.state().contains("lives=0 top=\"Game Over\""));
		host.frames(45).leave();
		// A fresh host shows high=1, so the game-over score is still there on the next launch.
		AppHost next = new AppHost(System.out).start().frames(5);
		s = next.state();
		assertTrue(s, s.contains("mode=DEMO") && s.contains("high=1"));
	}

	@Test
	public void aLevelEndsWhenItsTimeGoalPassesAndIsWonWithTheScoreGoalMet() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		play.tapFirst(BooBugsPlay.ANT);
		// With the goal met, the level still runs at 110 frames but has ended by 125. It is won,
		// and both lives are kept.
		host.frames(110);
		assertEquals(2, play.board().getGameLevelLifecycle());
		host.frames(15);
		assertEquals(4, play.board().getGameLevelLifecycle());
		assertTrue(play.board().isGameLevelIsOverWonOrFailed());
		assertEquals(2, play.board().getGameLives());
	}

	@Test
	public void aSavedGameLoadsBackItsLevelScoreLivesAndBugs() {
		play.newGame();
		play.tapFirst(BooBugsPlay.ANT);
		String saved = host.onGL(() -> {
			BoardController b = play.board();
			b.setGameLives(5);
			b.setGameSaves(3);
			((ConfigLoader) AppHost.field(b, "configLoader")).saveGame();
			String s = AppHost.entityCounts(b).toString();
			// These values change after the save, so the load itself must bring back level 1,
			// score 1, 5 lives, 3 saves and the same entity counts.
			b.setGameScore(99);
			b.setGameLives(1);
			b.gameLevelClearWithForceAll(true, true);
			b.gameSessionLoadGame();
			return s;
		});
		BoardController b = play.board();
		assertEquals(1, b.getGameLevelCurrent());
		assertEquals(1, b.getGameScore());
		assertEquals(5, b.getGameLives());
		assertEquals(3, b.getGameSaves());
		assertEquals(saved, host.entities().toString());
	}

	/**
	 * Lists each entity creator as its id, entity count and delay count, joined by ';'.
	 */
	private String creatorCounts() {
		return host.onGL(() -> {
			StringBuilder s = new StringBuilder();
			for (EntityCreator c : play.board().getEntityCreators()) {
				s.append(c.getEntityCreatorId()).append(' ').append(c.getEntityCreatorEntities()).append(' ')
						.append(c.getEntityCreatorCreateDelayCount()).append(';');
			}
			return s.toString();
		});
	}

	private void saveClearAndLoad() {
		host.onGL(() -> {
			BoardController b = play.board();
			((ConfigLoader) AppHost.field(b, "configLoader")).saveGame();
			b.gameLevelClearWithForceAll(true, true);
			b.gameSessionLoadGame();
			return null;
		});
	}

	@Test
	public void aGameSavedAgainAfterALoadKeepsItsCreatorsCurrentCounts() {
		play.newGame();
		saveClearAndLoad();
		String loaded = creatorCounts();
		// Thirty frames must change some creator's counts. The next save and load must then
		// restore those played counts, not the ones first loaded.
		host.frames(30);
		String played = creatorCounts();
		assertTrue(loaded + " / " + played, !played.equals(loaded));
		saveClearAndLoad();
		assertEquals(played, creatorCounts());
	}

	@Test
	public void powerUpsChangeTimeLivesAndKillEveryBug() {
		play.newGame();
		addPowerup(14, 140, 300);
		play.host.tapBoard(160, 320);
		// Each tap lands 20 to the right of and 20 below the power-up's point. Type 14 sets the
		// time goal to 13, and type 15 adds a life.
		assertEquals(13, play.board().getGameLevelTimeGoal());
		addPowerup(15, 20, 300);
		play.host.tapBoard(40, 320);
		assertEquals(3, play.board().getGameLives());
		host.onGL(() -> {
			play.board().setGameLevelPowerup(4, 100000);
			return null;
		});
		addPowerup(15, 20, 300);
		play.host.tapBoard(40, 320);
		// With power-up 4 active, a heart gives two lives: 3 becomes 5.
		assertEquals(5, play.board().getGameLives());
		addPowerup(13, 220, 300);
		play.host.tapBoard(240, 320);
		// Within two frames, type 13 removes every ant and brings the score to at least 2.
		host.frames(2);
		assertEquals(0, play.count("ENTITY_TYPE_BUGS_ANT"));
		assertTrue(play.board().getGameScore() >= 2);
	}
}
