/*
 * Creates entities, counts live instances per type and in total, and keeps a static pool of
 * released entities per type that every factory instance shares. createWithBoardController checks
 * the global and per-type limits, builds types 1 and 2 itself after first trying the pool, and
 * hands other types to a game-specific EntityFactoryCreate loaded by initialize. Counts rise on
 * each successful create and fall only through destroyWithEntity; cacheRelease does not touch
 * them.
 */
package com.peldavo.dqq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityFactory {

	@SuppressWarnings("unused")
	private static final boolean DEBUG_CACHE = false;

	// entity number of instances
	private int countOfAllEntities;
	/**
	 * Indexed directly by entity type, so types must lie in 0 to 99; any other value throws
	 * ArrayIndexOutOfBoundsException in counting and creation.
	 */
	private int[] countOfEntities;

	// entity factory create
	private EntityFactoryCreate entityFactoryCreate;

	// board host
	private BoardController boardController;

	// cache
	private static Map<Integer, List<Entity>> cachePerEntityType = new HashMap<Integer, List<Entity>>();

	// cache take/release
	public static Entity cacheTake(
			final EntityFactory _entityFactory, final BoardController _boardController, final int _entityType, final int[] _vars) {
		// Types of 0 or below are never pooled. The first take for a type creates its list, sized
		// by the per-type cache maximum, and that list must exist before cacheRelease keeps
		// anything of that type.
		Entity newEntity = null;
		if (_entityType > 0) {
			List<Entity> theCache = cachePerEntityType.get(_entityType);
			if (theCache == null) {
				theCache = new ArrayList<Entity>(_boardController.getEntityDefMaxCache(_entityType));
				cachePerEntityType.put(_entityType, theCache);
			}
			int theCacheSize = theCache.size();
			if (theCacheSize == 0) {
				newEntity = null;
			} else {
				theCacheSize -= 1;
				// Takes from the end so removal shifts nothing (last released, first reused), then
				// reinitialize resets the entity with the new vars.
				newEntity = theCache.remove(theCacheSize).reinitialize(_entityFactory, _boardController, _vars);
			}
		}
		return newEntity;
	}

	public static void cacheRelease(
			final BoardController _boardController, final Entity _entity) {
		final int theType = _entity.getEntityType();
		if (theType > 0) {
			List<Entity> theCache = cachePerEntityType.get(theType);
			if (theCache != null) {
				// Once the list holds the per-type cache maximum, further released entities are
				// not kept.
				if (theCache.size() < _boardController.getEntityDefMaxCache(theType)) {
					theCache.add(_entity);
				}
			}
		}
	}

	public static void cacheDestroyAll() {
		for (Integer _entityTypeId : cachePerEntityType.keySet()) {
			List<Entity> _cache = cachePerEntityType.get(_entityTypeId);
			if (_cache != null) {
				for (Entity _entity : _cache) {
					_entity.setBoardController(null);
					_entity.setEntityFactory(null);
				}
				_cache.clear();
			}
		}
		cachePerEntityType.clear();
	}

	// constructor
	public EntityFactory(final BoardController _boardController){
		super();
		boardController = _boardController;
		countOfEntities = new int[100];
	}

	// initialization
	public void initialize() {
		if (boardController.configClassEntityFactoryCreate != null) {
			try {
				entityFactoryCreate = 
						(EntityFactoryCreate)Class.forName(boardController.configClassEntityFactoryCreate).newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// reset
	public void reset() {
		// Drops the delegate too, so initialize must run again before types other than 1 and 2 can
		// be created.
		entityFactoryCreate = null;
		for (int i = 0; i < countOfEntities.length; i++) {
			countOfEntities[i] = 0;
		}
		countOfAllEntities = 0;
	}

	// counting
	public int totalEntities() {
		return countOfAllEntities; 
	}

	public void destroyWithEntity(final Entity _entity) {
		final int theType = _entity.getEntityType();
		// Must be called once per entity returned by a create method, or the counts drift from the
		// entities actually alive.
		countOfEntities[theType]--;
		countOfAllEntities--;
	}

	public int countWithEntityType(final int _entityType) {
		return countOfEntities[_entityType];
	}

	public String stringWithEntityType(final int _entityType) {
		String theEntityTypeString = null;
		// Types 1 and 2 have fixed names; others come from the delegate, or null when none is
		// loaded.
		if (_entityType == 1) { 
			theEntityTypeString = "ENTITY_TYPE_GENERAL_COUNTDOWN";
		} else if (_entityType == 2) {
			theEntityTypeString = "ENTITY_TYPE_GENERAL_POINTS";
		} else {
			if (entityFactoryCreate != null) {
				theEntityTypeString = entityFactoryCreate.stringWithEntityType(_entityType);
			} 
		}
		return theEntityTypeString;
	}

	// creating
	public Entity createWithEntityType(final int _entityType) {
		// Passes an empty vars array, so built-in types use their defaults: number 1 at level
		// start, or 1 point at 0,0.
		return createWithEntityType(_entityType, false, 0, new int []{});
	}

	public Entity createWithEntityType(final int _entityType, final boolean _force) {
		return createWithEntityType(_entityType, _force, 0, new int []{});
	}

	public Entity createWithEntityType(
			final int _entityType, final boolean _force, final Map<String, String> _properties) {
		final Entity entity = 
				createWithEntityType(_entityType, _force, 0, new int []{});
		if (entity != null) {
			entity.deserializeWithProperties(_properties);
		}
		return entity;
	}

	public Entity createWithEntityType(final int _entityType, final Map<String, String> _properties) {
		return createWithEntityType(_entityType, false, _properties);
	}

	public Entity createWithEntityType(
			final int _entityType, final boolean _force, final int _vcount, final int... _vars) {
		return createWithBoardController(boardController, this, _entityType, _force, _vcount, _vars);
	}

	// creating helpers
	public Entity createWithBoardController(
			final BoardController _boardController, final EntityFactory _entityFactory, 
			final int _entityType, final boolean _force, final int _vcount, final int []_vars) {
		Entity newEntity = null;

		// create new xp only if allowed
		if (_force || 
				(countOfAllEntities < _boardController.configGameEntitiesMax &&
						countOfEntities[_entityType] < _boardController.getEntityDefMax(_entityType))) {
			if (_entityType == 1) {  
				// special entities take or reused from cache if it is available
				newEntity = cacheTake(
						_entityFactory, 
						_boardController, 
						1, 
						_vars);
				// Defaults mirror EntityCountDown.reinitialize, except that here any second value
				// above 0 means level end; the pool path reads _vars.length while this path reads
				// _vcount.
				if (newEntity == null) {
					int _number;
					if (_vcount > 0) {
						_number = _vars[0];
					} else {
						_number = 1;
					}
					int _endLevel;
					if (_vcount > 1) {
						_endLevel = _vars[1];
					} else {
						_endLevel = 0;
					}
					newEntity = new EntityCountDown(this, _boardController, _number, _endLevel > 0);
				}
			} else if (_entityType == 2) {  
				// special entities take or reused from cache if it is available
				newEntity = cacheTake(
						_entityFactory, 
						_boardController, 
						2, 
						_vars);
				if (newEntity == null) {
					int _points;
					if (_vcount > 0) {
						_points = _vars[0];
					} else {
						_points = 1;
					}
					int _x;
					if (_vcount > 1) {
						_x = _vars[1];
					} else {
						_x = 0;
					}
					int _y;
					if (_vcount > 2) {
						_y = _vars[2];
					} else {
						_y = 0;
					}
					newEntity = new EntityPoints(this, _boardController, _points, _x, _y);
				}
			} else if (entityFactoryCreate != null) {
				// use custom per game entity factory for other entities 
				newEntity = entityFactoryCreate.create(
						_boardController, _entityFactory, _entityType, _force, _vcount, _vars);
			}
		}
		if (newEntity != null) {
			// Forced creations are counted too, so the totals can exceed the configured maxima.
			countOfEntities[_entityType]++;
			countOfAllEntities++;
		}
		return newEntity;
	}

}
