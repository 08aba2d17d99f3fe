/*
 * Base type for the Blaster action handlers; it adds no behaviour and only forwards the factory
 * and board controller upward.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityFactory;

public class Blaster_EntityActionHandler extends EntityActionHandler {
	public Blaster_EntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}
}
