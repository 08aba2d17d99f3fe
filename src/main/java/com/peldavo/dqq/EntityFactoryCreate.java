/*
 * Game-supplied hook that builds entity types other than 1 and 2 and names them for EntityFactory.
 */
package com.peldavo.dqq;

public interface EntityFactoryCreate {
	Entity create(
			final BoardController _boardController, 
			final EntityFactory _entityFactory, 
			final int _entityType, final boolean _force, final int _vcount, final int []_vars);
	String stringWithEntityType(final int _entityType);
}
