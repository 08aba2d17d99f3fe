/*
 * Builds entity creators through a game-specific EntityCreatorFactoryCreate whose class name comes
 * from board configuration. initialize must run before any create call, because until then, after
 * reset, or when loading fails, every create method returns null.
 */
package com.peldavo.dqq;

import java.util.Map;

public class EntityCreatorFactory {

	// entity factory
	private EntityFactory entityFactory;

	// board host
	private BoardController boardController;
	
	// entity factory create
	private EntityCreatorFactoryCreate entityCreatorFactoryCreate;
		
	// constructor
	public EntityCreatorFactory(final EntityFactory _entityFactory, final BoardController _boardController){
		super();
		entityFactory = _entityFactory;
		boardController = _boardController;
	}

	// initialization
	public void initialize() {
		// A missing class name leaves the delegate null; a class that can't be loaded, built or
		// cast only prints its stack trace and also leaves it null.
		if (boardController.configClassEntityCreatorFactoryCreate != null) {
			try {
				entityCreatorFactoryCreate = 
						(EntityCreatorFactoryCreate) Class.forName(boardController.configClassEntityCreatorFactoryCreate).newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// reset
	public void reset() {
		entityCreatorFactoryCreate = null;
	}

	// creating
	public EntityCreator createWithEntityCreatorType(final int _entityCreatorType) {
		return createWithEntityCreatorType(_entityCreatorType, null);
	}

	public EntityCreator createWithEntityCreatorType(final int _entityCreatorType, final String _entityCreateTypeString) {
		EntityCreator newEntityCreator = null;

		if (entityCreatorFactoryCreate != null) {
			newEntityCreator = entityCreatorFactoryCreate.create(
					entityFactory, 
					boardController, 
					_entityCreatorType, 
					_entityCreateTypeString);
		}
		return newEntityCreator;
	}

	public EntityCreator createWithEntityCreatorType(
			final int _entityCreatorType, final String _entityCreateTypeString, final Map<String, String> _properties) {
		EntityCreator newEntityCreator = null;

		newEntityCreator = createWithEntityCreatorType(_entityCreatorType, _entityCreateTypeString);
		// Properties are applied only when a creator was made; with no delegate the map is ignored
		// and null is returned.
		if (newEntityCreator != null) {
			newEntityCreator.deserializeWithProperties(_properties);
		}
		return newEntityCreator;
	}

}
