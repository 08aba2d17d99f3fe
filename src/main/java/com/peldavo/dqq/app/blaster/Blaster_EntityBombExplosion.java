/*
 * Models a short-lived bomb blast that removes certain entities it touches. The constructor and
 * reinitialize both place a 30 by 30 collision rect at the given point and give the base entity
 * the 40-tick time-to-live. reinitialize also resets the sprite fade delay to 0. While the
 * time-to-live is above zero, impactWithEntity forwards the hit to type 3 entities and explodes
 * types 4, 12, 13, 14 and 17. Each move reverses the direction after the base move, and explosion
 * particles are produced only once the level is over.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

public class Blaster_EntityBombExplosion extends Blaster_Entity {
	
	//Constants:
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_WIDTH = 30; //Starting collision width...
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_HEIGHT = 30; //Starting collision height...
	
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_WIDTH = 30;
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_HEIGHT = 30;
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_X = 944;
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_Y = 826;
	
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_TIME_TO_LIVE_INACTIVE = 0;
	/**
	 * Passed to the base constructor and again to setEntityTimeToLive on reuse, so a recycled
	 * blast gets the same lifetime as a new one.
	 */
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_TIME_TO_LIVE = 40;
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION_EXPAND_RATE = 3;
	public static final float ENTITY_TYPE_BLASTER_BOMBEXPLOSION_ALPHA_MIN = 0f;
	
		
	//Constructor(s):
	public Blaster_EntityBombExplosion(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory,_boardController,0,0);
	}
	public Blaster_EntityBombExplosion(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y) {
		super(			_entityFactory,_boardController,
						16,6,
						QRect.take(_x, _y, ENTITY_TYPE_BLASTER_BOMBEXPLOSION_WIDTH, ENTITY_TYPE_BLASTER_BOMBEXPLOSION_HEIGHT),
						90,
						null,
						1,
						-1111,
						7,
						false,false,
						0,0,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_TIME_TO_LIVE,0,0,
						0,-1111,-1111,
						
						-1111,
						
						true,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_WIDTH,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_HEIGHT,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_X,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_SPRITE_Y,true,0.99F,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_EXPAND_RATE,true,0,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_ALPHA_MIN,
						
						-1111,0,0,
						
						false,0,false,
						
						0,-1111,-1111,
						
						0,0,0,false,
						
						-1111,-1111
				);
	}
	
	@Override
	public Entity reinitialize(EntityFactory _entityFactory,BoardController _boardController,int[] _vars) {
		super.reinitialize(_entityFactory,_boardController,_vars);
		int _varsCount = _vars.length;
		// _vars holds x then y; a missing entry falls back to 0, so an empty array places the
		// blast at the origin.
		setEntityRect(QRect.take((_varsCount>0?_vars[0]:0), (_varsCount>1?_vars[1]:0), ENTITY_TYPE_BLASTER_BOMBEXPLOSION_WIDTH, ENTITY_TYPE_BLASTER_BOMBEXPLOSION_HEIGHT));
		setEntityTimeToLive(ENTITY_TYPE_BLASTER_BOMBEXPLOSION_TIME_TO_LIVE,ENTITY_TYPE_BLASTER_BOMBEXPLOSION_TIME_TO_LIVE_INACTIVE);
		setSpriteImageDoFadeDelay(0);
		return this;
	}
	
	@Override
	public void move() {
		super.move();
		// Reversing after every base move makes consecutive moves alternate between two opposite
		// directions.
		entityDirection = QDirection.oppositeWithDirection(entityDirection);
	}
	
	@Override
	public void impactWithEntity(Entity _entity,int _sideHit,boolean _originator,boolean _firstImpact) {
		// Once the time-to-live reaches 0 the blast no longer affects anything it touches.
		if(entityTimeToLive>0) {
			int eType = _entity.getEntityType();
			if(eType==3) {
				// Type 3 is notified instead of destroyed, with the side reversed so it sees the
				// hit from its own side, as a non-originating first impact.
				_entity.impactWithEntity(this,QDirection.oppositeWithDirection(_sideHit),false,true);
			} else if(
					eType==4 ||
					eType==13 ||
					eType==17 ||
					eType==14 ||
					eType==12
					) {
				// The other listed types are exploded directly, using the reversed side as the
				// explosion direction.
				_entity.destroyEntityWithExplode(true,false,QDirection.oppositeWithDirection(_sideHit),0);
			}
		}
	}
	
	@Override
	public void generateExplosionWithDirection(int _direction,boolean _forced) {
		// During play this does nothing; only after the level is over is a particle burst spawned
		// at the rect's center.
		if(boardController.isGameLevelIsOver()) {
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,(int)(entityRect.x+entityRect.width/2.0F),(int)(entityRect.y+entityRect.height/2.0F),_direction,0,0,true);
		}
	}
	
	
}
