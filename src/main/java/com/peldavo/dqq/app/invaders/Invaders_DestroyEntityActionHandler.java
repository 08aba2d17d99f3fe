/*
 * Decides, for each entity passed to it, whether to explode it, freeze it or leave it alone. It
 * bases this on the entity's type and on the board's level-over flags, game mode and remaining
 * lives.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityActionHandler;
import com.peldavo.dqq.EntityFactory;

public class Invaders_DestroyEntityActionHandler extends EntityActionHandler {

	public Invaders_DestroyEntityActionHandler(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory, _boardController);
		applyToEntityType(0);
	}

	@Override
	public void handleActionWithEntity(Entity _entity) {
		final int entityType					= _entity.getEntityType();
		Invaders_Entity entity	= ((Invaders_Entity)_entity);
		
		// level won with lives left: only moving powerups explode;
		// otherwise every entity except the craft, scenery and particles is destroyed (or frozen when no lives are left)
		
		if(boardController.isGameLevelIsOverBecauseNoEntitiesLeftToLive() && boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO && boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_FUN && boardController.getGameLives() > 0) {
			// In this branch, entities of every other type are left untouched, and so is a powerup
			// whose speed is 0 or less.
			if(entityType == Invaders_Defines.ENTITY_TYPE_INVADERS_POWERUP) {
				if(entity.getEntitySpeed() > 0) {
					// The powerup explodes without forcing, with direction -1 and 0 points.
					entity.destroyEntityWithExplode(true, false, -1, 0);
				}
			}
		} else {
		
			// The literal types 1 and 2 are excluded alongside the named ones, but they have no
			// constant in Invaders_Defines.
			if(			entityType != Invaders_Defines.ENTITY_TYPE_INVADERS_PARTICLE
					&&	entityType != Invaders_Defines.ENTITY_TYPE_INVADERS_CRAFT
					&&	entityType != Invaders_Defines.ENTITY_TYPE_INVADERS_GALAXY
					&&	entityType != Invaders_Defines.ENTITY_TYPE_INVADERS_STAR
					&&	entityType != Invaders_Defines.ENTITY_TYPE_INVADERS_PLANET
					&&	entityType != Invaders_Defines.ENTITY_TYPE_INVADERS_ASTEROID
					&&	entityType != 1
					&&	entityType != 2
				) {
				// This branch also runs in demo and fun modes, or when lives are 0, because the
				// first condition needs all four of its tests to hold.
				if(boardController.isGameLevelIsOverBecauseNoLivesLeft()) {
					entity.setEntityFroozen(true);
				} else {
					// Unlike the powerup case above, this explosion is forced.
					entity.destroyEntityWithExplode(true, true, -1, 0);
				}
			}				
		
		}
		
	}

}
