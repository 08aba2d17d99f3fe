package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.AppHost;
import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the invaders tests: reaching Invaders from the app's start and reading the board. */
class InvadersPlay {
	final AppHost host;

	InvadersPlay(AppHost host) {
		this.host = host;
	}

	BoardController board() {
		return host.board();
	}

	/** From the app's start (BooBugs, after splash and intro) through BooBugs' demo-games selector. */
	void startInvaders() {
		host.start().untilPlaying().selectGame("Invaders");
	}

	void newGame() {
		host.tap(160, 200); // a tap in the demo opens the menu
		host.button(1);
	}

	/** The fire button: the bottom-right corner of the screen. */
	void fire() {
		host.tapBoard(280, 40);
	}

	Invaders_EntityCraft craft() {
		return host.onGL(() -> (Invaders_EntityCraft) board().getMainEntity());
	}

	int count(int type) {
		return host.onGL(() -> ((EntityFactory) AppHost.field(board(), "entityFactory")).countWithEntityType(type));
	}

	String top() {
		return board().getMessageTextToRenderTop();
	}

	/** Removes the level's entities but the craft, then puts the given ones on the board. */
	@SuppressWarnings("unchecked")
	void clearBoard() {
		host.onGL(() -> {
			List<Entity> all = new ArrayList<Entity>();
			for (List<Entity> list : (List<List<Entity>>) AppHost.field(board(), "entitiesInteractive")) {
				all.addAll(list);
			}
			for (Entity e : all) {
				if (e != board().getMainEntity()) {
					e.destroyEntityWithExplode(false, false, -1, 0);
				}
			}
			board().commitEntities();
			return null;
		});
	}

	/** An entity of this type made by the game's factory, with level-file properties ("key=value"). */
	Entity add(int type, String... properties) {
		return host.onGL(() -> {
			Map<String, String> map = new HashMap<String, String>();
			for (String p : properties) {
				map.put(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
			}
			Entity e = ((EntityFactory) AppHost.field(board(), "entityFactory")).createWithEntityType(type, true);
			e.deserializeWithProperties(map);
			e.prepareEntity();
			board().addEntity(e);
			board().commitEntities();
			return e;
		});
	}
}
