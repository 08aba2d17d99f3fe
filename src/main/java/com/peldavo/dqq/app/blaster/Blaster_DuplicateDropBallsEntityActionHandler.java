/*
 * Starts the duplicate-drop-balls delay on the entity, casting it to Blaster_EntityBall, with no
 * check of its speed or frozen state.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

class Blaster_DuplicateDropBallsEntityActionHandler extends Blaster_EntityActionHandler {
	public Blaster_DuplicateDropBallsEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}
	
	public void handleActionWithEntity(Entity _entity) {
		((Blaster_EntityBall)_entity).setDuplicateDropBallsDelay();
	}
}
