/*
 * Defines a 30 by 30 bomb that starts stationary. It is destroyed on first impact with a ball,
 * laser or cannonball, or with a bullet travelling at direction 90, and it bounces off other
 * entities only while it moves. Destruction goes through the parent's
 * destroyEntityWithExplodeDirection. When its explosion is generated, it adds a bomb-explosion
 * entity, plays the bomb sound, shakes and flashes the screen, and then lets the parent emit
 * particles.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityBomb extends Blaster_Entity {
	public static final int ENTITY_TYPE_BLASTER_BOMB_WIDTH = 30;
	public static final int ENTITY_TYPE_BLASTER_BOMB_HEIGHT = 30;
	public static final int ENTITY_TYPE_BLASTER_BOMB_SPRITE_X = 874;
	public static final int ENTITY_TYPE_BLASTER_BOMB_SPRITE_Y = 926;
	public static final int ENTITY_TYPE_BLASTER_BOMB_SPRITE_WIDTH = ENTITY_TYPE_BLASTER_BOMB_WIDTH;
	public static final int ENTITY_TYPE_BLASTER_BOMB_SPRITE_HEIGHT = ENTITY_TYPE_BLASTER_BOMB_HEIGHT;
	public static final int ENTITY_TYPE_BLASTER_BOMB_FRAMES = 5;
	public static final int ENTITY_TYPE_BLASTER_BOMB_FRAMES_DELAY = 2;

	public Blaster_EntityBomb(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0);
	}
    /**
     * Sets health and max health to 1, speed to 0 and direction to -1, and turns particles on with
     * both colours 3. The sprite has five frames with a frame delay of 2 and decrementing frames.
     */
    public Blaster_EntityBomb(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
    	super(_entityFactory, _boardController, Blaster_Defines.ENTITY_TYPE_BLASTER_BOMB, 3, QRect.take(_x, _y, ENTITY_TYPE_BLASTER_BOMB_WIDTH, ENTITY_TYPE_BLASTER_BOMB_HEIGHT),
    			-1, null, 0, -1111, Blaster_Defines.ENTITY_CATEGORY_BLASTER_BOMB, false, false, 0, 0, -1, -1, 0,
    			0, -1111, -1111, -1111, true, ENTITY_TYPE_BLASTER_BOMB_SPRITE_WIDTH, ENTITY_TYPE_BLASTER_BOMB_SPRITE_HEIGHT,
    			ENTITY_TYPE_BLASTER_BOMB_SPRITE_X, ENTITY_TYPE_BLASTER_BOMB_SPRITE_Y, true, (float)0.99, 0, false, 0, (float)0.99, -1111, ENTITY_TYPE_BLASTER_BOMB_FRAMES, ENTITY_TYPE_BLASTER_BOMB_FRAMES_DELAY, true,
    			0, false, 0, 1, 1, 0, 0, 0, true, 3, 3);
    }
    
    /* override */
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int _vars[]) {
		super.reinitialize(_entityFactory, _boardController, _vars);
		// vars[0] and vars[1] give the top-left x and y, and a missing entry stays 0. So vars {40}
		// places the bomb at (40, 0), and an empty array places it at (0, 0).
		int _x = 0;
		int _y = 0;
		int _varsCount = 0;
		if ((_varsCount = _vars.length) > 0) {_x = _vars[0];}
		if (_varsCount > 1) {_y = _vars[1];}
		setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_BOMB_WIDTH, ENTITY_TYPE_BLASTER_BOMB_HEIGHT));
		// Resets the movement and health a previous life may have changed, back to the
		// constructor's values.
		setEntityDirection(-1);
		setEntitySpeed(0);
		setHealth(1);
		setHealthMax(1);
		return this;
	}

	/* override */
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
    	if (_firstImpact) {
    		int eType = _entity.getEntityType();
	    	if (eType == Blaster_Defines.ENTITY_TYPE_BLASTER_BALL || eType == Blaster_Defines.ENTITY_TYPE_BLASTER_LASER || eType == Blaster_Defines.ENTITY_TYPE_BLASTER_CANNONBALL) {
	    		destroyEntityWithExplodeDirection(-1);
	    	}else if (eType == Blaster_Defines.ENTITY_TYPE_BLASTER_BULLET) {
	    		// Bullets destroy the bomb only at direction 90; at any other direction they
	    		// neither destroy it nor make it bounce.
	    		if (_entity.getEntityDirection() == 90) {
	        		destroyEntityWithExplodeDirection(-1);
	    		}
	    	}else{
	    		// bounce
		    	if (entitySpeed > 0) {
		    		if (eType == Blaster_Defines.ENTITY_TYPE_BLASTER_BRICK) {
	    				// A brick with a larger y than the bomb leaves the direction unchanged;
	    				// any other brick, and any other entity type, reverses it.
	    				if (_entity.getEntityRect().y > entityRect.y) {
	    					// don't change direction
	    				}else{
	    					entityDirection = QDirection.oppositeWithDirection(entityDirection);
	    				}
		    		}else{
		    			entityDirection = QDirection.oppositeWithDirection(entityDirection);
		    		}
		    	}
	    	}
    	}
    }
	
	public void generateExplosionWithDirection(int _direction, boolean _forced) {
		int vars[] = new int[2];
		vars[0] = (int)entityRect.x;
		vars[1] = (int)entityRect.y;
		// Creates the explosion entity from the bomb's top-left x and y, passed as the two vars.
		Entity entity = entityFactory.createWithEntityType(Blaster_Defines.ENTITY_TYPE_BLASTER_BOMBEXPLOSION, true, vars.length, vars);
    	// If the factory returns null, there is no sound, shake or flash, but the parent's
    	// particles below still run.
    	if (entity != null) {
    		boardController.addEntity(entity);
    		boardController.playSoundWithId(Blaster_Defines.SOUND_ID_BLASTER_BOMB);
    		boardController.screenShakeWithSize(12);
    		boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorRedRGB));
    	}
    	super.generateExplosionWithDirection(_direction, _forced);
	}
}
