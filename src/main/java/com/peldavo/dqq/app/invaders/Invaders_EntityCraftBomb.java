/*
 * Defines a 28 by 28 bomb entity with one health, moving at direction 90 and speed 14. It destroys
 * itself with an explosion on its first impact with anything not of type 3, or once its y passes
 * 450. Any destruction with _explode true goes through this class's destroyEntityWithExplode,
 * which first adds a type 16 entity at the bomb's rect to the board and then lets the superclass
 * finish. reinitialize sets movement, points and health back to these constants.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityCraftBomb extends Invaders_Entity {
	
	// Sprite
	public static final int INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_LOCATION_X							= 180;
	public static final int INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_LOCATION_Y							= 996;
	public static final int INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_WIDTH								= 28;
	public static final int INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_HEIGHT								= 28;
	
	public static final int INVADERS_ENTITY_CRAFTBOMB_WIDTH												= 28;
	public static final int INVADERS_ENTITY_CRAFTBOMB_HEIGHT											= 28;
	
	public static final int INVADERS_ENTITY_CRAFTBOMB_HEALTH											= 1;
	
	public static final int INVADERS_ENTITY_CRAFTBOMB_SPEED												= 14;
	// Value
	public static final int INVADERS_ENTITY_CRAFTBOMB_POINTS											= 0;
	public static final int INVADERS_ENTITY_CRAFTBOMB_CRAFT_IMPACT_HEALTH								= 0;
	public static final int INVADERS_ENTITY_CRAFTBOMB_CRAFT_IMPACT_POINTS								= 0;
	
	public Invaders_EntityCraftBomb(EntityFactory _entityFactory, BoardController _boardController) {
		super(_entityFactory,_boardController, 15, 4, QRect.take(0, 0, INVADERS_ENTITY_CRAFTBOMB_WIDTH, INVADERS_ENTITY_CRAFTBOMB_HEIGHT), 90, null, INVADERS_ENTITY_CRAFTBOMB_SPEED, -1111, 3, false, false, 0, 0, -1, 0, 20, 1, -1111, -1111,
				-1111, true, INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_WIDTH, INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_HEIGHT, INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_LOCATION_X, INVADERS_ENTITY_CRAFTBOMB_SPRITE_IMAGE_LOCATION_Y, true, 0.99f, 0, false, 0, 0.99f, 0, 1, 0, false, INVADERS_ENTITY_CRAFTBOMB_POINTS, false, INVADERS_ENTITY_CRAFTBOMB_CRAFT_IMPACT_POINTS, INVADERS_ENTITY_CRAFTBOMB_HEALTH, INVADERS_ENTITY_CRAFTBOMB_HEALTH, 0, 0, 0);
	}
	
	/**
	 * Resets direction, speed, points and health to the constants on the returned entity, and does
	 * not set the position. A null from the superclass comes back unchanged.
	 */
	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {

		Invaders_EntityCraftBomb self = (Invaders_EntityCraftBomb)super.reinitialize(_entityFactory,_boardController, _vars);
		
		if (self != null) {
			self.setEntityDirection(90);
			self.setEntitySpeed(INVADERS_ENTITY_CRAFTBOMB_SPEED);
			self.setPointsForNoHealth(INVADERS_ENTITY_CRAFTBOMB_POINTS);
			self.setPointsForNoHealthDoShow(false);
			self.setPointsForImpactMainEntity(INVADERS_ENTITY_CRAFTBOMB_CRAFT_IMPACT_POINTS);
			self.setHealth(INVADERS_ENTITY_CRAFTBOMB_HEALTH);
			self.setHealthMax(INVADERS_ENTITY_CRAFTBOMB_HEALTH);
			self.setHealthRejuvenateAmount(0);
			self.setHealthRejuvenateDelay(0);
			self.setHealthImpactToMainEntity(INVADERS_ENTITY_CRAFTBOMB_CRAFT_IMPACT_HEALTH);
		}
		
		return self;
	}
	
	/**
	 * Acts only on the first impact and only while both entities are still live. It ignores type 3
	 * entities and itself, and otherwise explodes. A later report for the same contact, or a hit
	 * from a type 3 entity, leaves the bomb intact.
	 */
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		
		if (_firstImpact) {
			if (!(_entity.isEntityIsDestroyed())) {
				if (!(isEntityIsDestroyed())) {
					int entityType = _entity.getEntityType();
					if (entityType != 3 && _entity != this) {
						destroyEntityWithExplode(true, false, -1, 0);
					}
				}
			}
		}
	}
	
	@Override
	public void move() {
		
		// Past y 450 the bomb explodes instead of moving, and the return keeps super.move from
		// running after destruction.
		if (entityRect.y > 450) {
			destroyEntityWithExplode(true, false, -1, 0);
			return;
		}
		
		super.move();
	}
	
	/**
	 * When _explode is true, a type 16 entity is created and placed at a QRect taken from the
	 * bomb's rect, so it appears where the bomb was. If the factory returns null, nothing is
	 * added. The superclass destroy runs afterwards in every case.
	 */
	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		
		if (_explode) {
			Invaders_Entity bombSpin = (Invaders_Entity)entityFactory.createWithEntityType(16, true);
			if (bombSpin != null) {
				bombSpin.setEntityRect(QRect.take(getEntityRect()));
				boardController.addEntity(bombSpin);
			}
		}
		
		super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
	}
}
