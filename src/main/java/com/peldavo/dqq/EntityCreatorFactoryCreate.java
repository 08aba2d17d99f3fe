/*
 * Game-supplied hook that builds an entity creator from a numeric creator type and optional type
 * string.
 */
package com.peldavo.dqq;

public interface EntityCreatorFactoryCreate {
	EntityCreator create(
			final EntityFactory _entityFactory, 
			final BoardController _boardController, 
			final int _entityCreatorType, 
			final String _entityCreateTypeString);
}
