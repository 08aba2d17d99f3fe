/*
 * Defines a cannon ball that moves at direction 270 and is removed on its first contact with
 * anything. It is built by the five-argument constructor or reset for reuse through reinitialize,
 * which reads x, y and speed from an int array. When the contact is a first impact with an entity
 * of type 11, the ball first creates a type 7 entity carrying var 26 and makes it impact the
 * board's main entity. Every impact then destroys the ball, and its explosion adds a sound and
 * three particle bursts.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityCannonBall extends Blaster_Entity {
      
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_WIDTH = 16;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_HEIGHT = 16;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_X = 548;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_Y = 984;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_WIDTH = 16;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_HEIGHT = 16;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_SPEED_DEFAULT = 7;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL_HEALTH_IMPACT = -10;
	
	/**
	 * Places the ball at 0,0 with the default speed of 7; reinitialize can set the real position
	 * and speed afterwards.
	 */
	public Blaster_EntityCannonBall(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0, ENTITY_TYPE_BLASTER_CANNONBALL_SPEED_DEFAULT);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
    	super.reinitialize(_entityFactory, _boardController, _vars);

    	// retrieve parameters: x, y, speed
    	int _varsCount = _vars.length;
    	// Missing trailing vars fall back to defaults: an empty array gives 0,0 at speed 7, and
    	// {40, 100} gives 40,100 at speed 7.
    	int _x = (_varsCount > 0 ? _vars[0] : 0);
    	int _y = (_varsCount > 1 ? _vars[1] : 0);
    	int _speed = (_varsCount > 2 ? _vars[2] : ENTITY_TYPE_BLASTER_CANNONBALL_SPEED_DEFAULT);
		
    	// take a rect and set the cannon ball's initial properties and return self: 
    	setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_CANNONBALL_WIDTH, ENTITY_TYPE_BLASTER_CANNONBALL_HEIGHT)); // x, y, w, h
    	setEntitySpeed(_speed);

    	return this;
	}
	
	public Blaster_EntityCannonBall(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _speed) {
		// Entity type 17 and direction 270 are fixed for every ball; size and sprite sheet
		// position come from the constants above, so only position and speed vary per ball.
		super(_entityFactory, _boardController, 
				17, // _entityType
				3,
				QRect.take(_x, _y, ENTITY_TYPE_BLASTER_CANNONBALL_WIDTH, ENTITY_TYPE_BLASTER_CANNONBALL_HEIGHT), // x, y, w, h
				270, // _entityDirection
				null,
				_speed, // _speed
				-1111,
				9,
				false,
				false,
				0,
				0,
				-1,
				-1,
				0,
				1,
				-1111,
				-1111,
				-1111,
				true,
				ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_WIDTH, // _spriteImageWidth
				ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_HEIGHT, // _spriteImageHeight
				ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_X, // _spriteImageLocationX
				ENTITY_TYPE_BLASTER_CANNONBALL_SPRITE_Y, // _spriteImageLocationY
				true,
				0.99f,
				0,
				false,
				0,
				0.99f,
				-1111,
				0,
				0,
				false,
				0,
				false,
				0,
				1,
				1,
				0,
				0,
				0,
				true,
				0,
				0);
	}
	
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		// if the craft is hit, release a kill strike capsule onto the main entity
		if(_firstImpact && _entity.getEntityType() == 11) {
			// Type 7 is the entity type Blaster_EntityCapsule passes to its superclass, and 26 is
			// the capsule subtype whose message is Kill Strike; the new entity impacts the main
			// entity at once with side 90 and both originator and first-impact flags set.
			int[] vars = new int[]{26};
			Entity entity = entityFactory.createWithEntityType(7, true, vars.length, vars);
			entity.impactWithEntity(boardController.getMainEntity(), 90, true, true);
		}
		
		// destroy after impact
		destroyEntityWithExplodeDirection(270);
	}

	@Override
	public void generateExplosionWithDirection(int _direction, boolean _forced) {
		// The sound plays before the superclass explosion, and three particle bursts follow: one
		// offset 3 on y at direction 0, and two offset 8 to either side on x at directions 90 and
		// 180.
		boardController.playSoundWithId(106);
		
		super.generateExplosionWithDirection(_direction, _forced);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)entityRect.x, (int)(entityRect.y + 3), 0, 0, 0, 1, 3, true);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x + 8), (int)entityRect.y, 90, 0, 0, 1, 3);
		Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)(entityRect.x - 8), (int)entityRect.y, 180, 0, 0, 1, 3);
	}
	
}
