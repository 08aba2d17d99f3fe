/*
 * Base touch handler that keeps the three collaborators passed at construction in protected fields
 * for subclasses.
 */
package com.peldavo.dqq;

public class TouchActionHandler {
	
	protected EntityFactory entityFactory;	
	protected EntityCreatorFactory entityCreatorFactory;
	protected BoardController boardController;
	
	public TouchActionHandler( EntityFactory entityFactory, EntityCreatorFactory entityCreatorFactory, BoardController boardController ){
		this.entityFactory = entityFactory;
		this.entityCreatorFactory = entityCreatorFactory;
		this.boardController = boardController;
	}
	
	/**
	 * Does nothing here, so touches reach level logic only through a subclass override.
	 */
	public void doAction(int touchType, int x, int y){
		// Override in level and do your level functionality here!
	}

}
