package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.AppHost;
import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the blaster tests: reaching a game from the app's start and reading the board. */
class BlasterPlay {
	final AppHost host;

	BlasterPlay(AppHost host) {
		this.host = host;
	}

	BoardController board() {
		return host.board();
	}

	/** Switches from the shown game's demo-games selector to the game named in one of its slots. */
	boolean switchBySlot(String game) {
		boolean switched = host.selectGame(game);
		host.frames(2);
		return switched;
	}

	/** From the app's start (BooBugs) to Blaster, through BooBugs' demo-games selector. */
	void startBlaster() {
		if (!host.start().untilPlaying().selectGame("Blaster")) {
			throw new AssertionError("BooBugs' demo-games selector does not switch to Blaster");
		}
	}

	void newGame() {
		if (!(Boolean) AppHost.field(board(), "gameModeIsMenu")) {
			host.tap(160, 200);
		}
		host.button(1);
	}

	void dragCraftTo(float x) {
		float[] from = host.onGL(() -> host.boardToScreen(board(), craft().getEntityRect().x + 50, 200));
		float[] to = host.onGL(() -> host.boardToScreen(board(), x, 200));
		host.drag(from[0], from[1], to[0], to[1], 3);
	}

	Blaster_EntityCraft craft() {
		return (Blaster_EntityCraft) board().getMainEntity();
	}

	Blaster_GameActionHandler handler() {
		return (Blaster_GameActionHandler) board().getGameActionHandler();
	}

	List<Entity> ofType(int type) {
		return host.onGL(() -> {
			List<Entity> found = new ArrayList<Entity>();
			for (int i = 0; i < 7; i++) {
				for (Entity e : board().getEntitiesWithInteractiveType(i)) {
					if (e.getEntityType() == type && !e.isEntityIsDestroyed()) {
						found.add(e);
					}
				}
			}
			return found;
		});
	}

	int count(int type) {
		return ofType(type).size();
	}

	int lives() {
		return board().getGameLives();
	}

	/** Leaves only the craft on the board, with no ball held on it. */
	void clearBoard() {
		host.onGL(() -> {
			board().gameLevelClearWithForceAll(true, false);
			craft().setBallGeneratedAndNotReleased(false);
			return null;
		});
	}

	/** Puts a new entity made by the game's own factory on the board. */
	Entity add(int type, int... vars) {
		return host.onGL(() -> {
			EntityFactory f = (EntityFactory) AppHost.field(board(), "entityFactory");
			Entity e = f.createWithEntityType(type, true, vars.length, vars);
			board().addEntity(e);
			board().commitEntities();
			return e;
		});
	}
}
