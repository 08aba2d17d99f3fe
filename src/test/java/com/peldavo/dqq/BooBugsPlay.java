package com.peldavo.dqq;

import com.peldavo.dqq.util.QRect;

import java.util.ArrayList;
import java.util.List;

/** Moves through BooBugs with the start command's own steps, tapping board points and bugs. */
class BooBugsPlay {
	static final int ANT = 22;

	final AppHost host = new AppHost(System.out);

	/** Launch, splash and intro, then a tap opens the main menu over the demo. */
	BooBugsPlay toMainMenu() {
		host.start().frames(80);
		host.tap(160, 240);
		return this;
	}

	/** A new game from the main menu, through its count-down. */
	BooBugsPlay newGame() {
		toMainMenu().host.button(1).frames(60);
		return this;
	}

	BoardController board() {
		return host.board();
	}

	AppHost tapHeaderButton() {
		QRect r = board().configDisplayHeaderMenuButtonImage;
		return host.tapBoard(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** Centres of the live entities of this type, read on the GL thread. */
	List<float[]> centres(final int type) {
		return host.onGL(() -> {
			List<float[]> out = new ArrayList<float[]>();
			for (int i = 0; i < 7; i++) {
				for (Entity e : board().getEntitiesWithInteractiveType(i)) {
					if (e.getEntityType() == type && !e.isEntityIsDestroyed()) {
						QRect r = e.getEntityRect();
						out.add(new float[] { r.x + r.width / 2, r.y + r.height / 2 });
					}
				}
			}
			return out;
		});
	}

	/** Taps the first live entity of this type that no creator released (the level's own). */
	AppHost tapFirst(int type) {
		float[] c = centres(type).get(0);
		return host.tapBoard(c[0], c[1]);
	}

	int count(String typeName) {
		Integer n = host.entities().get(typeName);
		return n == null ? 0 : n;
	}

	Object field(String name) {
		return host.onGL(() -> AppHost.field(board(), name));
	}
}
