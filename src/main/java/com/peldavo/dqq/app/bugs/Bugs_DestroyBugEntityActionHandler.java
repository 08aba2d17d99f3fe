/*
 * Registered through applyToEntityType(0), it kills any entity in the bug category by calling
 * impactWithPowerups with the kill powerup and 100000 hits; entities of other categories are left
 * untouched.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityFactory;

public class Bugs_DestroyBugEntityActionHandler extends EntityActionHandler {

	public Bugs_DestroyBugEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
		applyToEntityType(0);
	}

	@Override
	public void handleActionWithEntity(Entity _entity) {
		if (_entity.getEntityCategory() == Bugs_Defines.ENTITY_CATEGORY_BUGS_BUG) {
			((Bugs_Bug)_entity).impactWithPowerups(Bugs_Defines.POWERUP_TYPE_BUGS_KILL, 100000);
		}
	}

}
