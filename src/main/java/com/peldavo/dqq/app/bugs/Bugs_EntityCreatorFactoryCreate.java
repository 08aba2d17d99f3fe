/*
 * Builds entity creators for the bug game. create maps creator type 0 to a private inner creator
 * with its image hidden, and returns null for every other type. That creator passes its configured
 * entity type through unchanged, except -2, which it swaps for a random bug type from a range
 * chosen by the game namespace.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.EntityCreator;
import com.peldavo.dqq.EntityCreatorFactoryCreate;
import com.peldavo.dqq.EntityFactory;

import java.util.Random;

public class Bugs_EntityCreatorFactoryCreate implements EntityCreatorFactoryCreate {
	
	public EntityCreator create(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) {
		
		EntityCreator entityCreator = null;
		
		switch (entityCreatorType) {
			case 0: {
				entityCreator = this.new Bugs_BugEntityCreator(entityFactory, boardController, entityCreatorType, entityCreatorId);
				entityCreator.setEntityCreatorImageDoDisplay(false);
				break;
			}
		}
		
		return entityCreator;
	}
	
	private class Bugs_BugEntityCreator extends EntityCreator {

		private boolean isBooBugs = false;
		private Random random = new Random();
		
		public Bugs_BugEntityCreator(EntityFactory entityFactory, BoardController boardController, int entityCreatorType, String entityCreatorId) {
			super(entityFactory, boardController, entityCreatorType, entityCreatorId);
			isBooBugs = (boardController.configGameNamespace != null) && boardController.configGameNamespace.equals("BooBugs");
		}
		
		public int entityTypeToCreate() {

			int eType = entityCreatorEntityType;
				
			// A fresh random type is drawn on each call with -2, so one creator can yield a mix of
			// bugs.
			if (eType == -2) {
				// ALWAYS return a random bug for this type of Entity Creator
				int entityTypeStart;
				if (isBooBugs) {
					entityTypeStart = 22;
				} else  {
					entityTypeStart = 39;						
				}
				int entityTypeEnd = isBooBugs ? 37 : 58;
				// nextInt excludes its bound, so the +1 makes both ends reachable: outside BooBugs
				// it is nextInt(20)+39, giving 39..58.
				eType = random.nextInt( entityTypeEnd - entityTypeStart + 1 ) + entityTypeStart;
				
			}
			return eType;
		}
	}

}
