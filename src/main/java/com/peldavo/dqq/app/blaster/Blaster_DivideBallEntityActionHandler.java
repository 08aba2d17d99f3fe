/*
 * Splits a ball in two by calling duplicateBall on it when this action is applied, but only if the
 * ball is moving or frozen.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;

class Blaster_DivideBallEntityActionHandler extends Blaster_EntityActionHandler {
	public Blaster_DivideBallEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
	}
	
	public void handleActionWithEntity(Entity _entity) {
		// A stopped ball that is not frozen is left unchanged.
		if (_entity.getEntitySpeed() > 0 || _entity.isEntityFroozen()) {
			((Blaster_EntityBall)_entity).duplicateBall();
		}
	}
}
