/*
 * Models a bullet that travels in a set direction, costs health and points when it first hits type
 * 11, and is destroyed after any impact. reinitialize sets the live speed to 1 and keeps the
 * requested speed in entitySpeedToUse. move copies that value into the speed after each base move,
 * so the first move after reinitialize runs at 1 and the rest at the requested speed. The
 * requested speed is added to the base serialization, so it survives a save and restore.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityBullet extends Blaster_Entity {
	
	//Constants:
	public static final int ENTITY_TYPE_BLASTER_BULLET_WIDTH = 4; //Actual collision width...
	public static final int ENTITY_TYPE_BLASTER_BULLET_HEIGHT = 10; //Actual collision height...
	public static final int ENTITY_TYPE_BLASTER_BULLET_SPEED_DEFAULT = 7;
	public static final int ENTITY_TYPE_BLASTER_BULLET_HEALTH_IMPACT_TO_CRAFT = -5;
	public static final int ENTITY_TYPE_BLASTER_BULLET_HEALTH_IMPACT_TO_ENEMY = -1;
	
	public static final int ENTITY_TYPE_BLASTER_BULLET_GUNS_SHOT_DELAY = 18;
	public static final int ENTITY_TYPE_BLASTER_BULLET_GUNS_SHOT_RAPID_DELAY = 10;
	
	public static final int ENTITY_TYPE_BLASTER_BULLET_SPRITE_WIDTH = 4;
	public static final int ENTITY_TYPE_BLASTER_BULLET_SPRITE_HEIGHT = 10;
	public static final int ENTITY_TYPE_BLASTER_BULLET_SPRITE_X = 437;
	public static final int ENTITY_TYPE_BLASTER_BULLET_SPRITE_Y = 607;
	
	
	//Instance:
	private int entitySpeedToUse;
	
	//Getters / Setters:
	public int getEntitySpeedToUse() {
		return entitySpeedToUse;
	}
	public void setEntitySpeedToUse(int entitySpeedToUse) {
		this.entitySpeedToUse = entitySpeedToUse;
	}
	
	//Constructor(s):
	public Blaster_EntityBullet(EntityFactory _entityFactory, BoardController _boardController) {
		// The no-argument form uses direction 270 and speed 7, while reinitialize uses direction
		// 90 when none is given.
		this(_entityFactory,_boardController,0,0,0,270,ENTITY_TYPE_BLASTER_BULLET_SPEED_DEFAULT);
	}
	public Blaster_EntityBullet(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _color, int _direction, int _speed) {
		super(			_entityFactory,_boardController,
						12,3,
						QRect.take(_x, _y, ENTITY_TYPE_BLASTER_BULLET_WIDTH, ENTITY_TYPE_BLASTER_BULLET_HEIGHT),
						_direction,
						null, 
						1,
						-1111,
						9,
						false,false,
						0,0,-1,-1,0,
						1,-1111,-1111,
						_color,
						true,ENTITY_TYPE_BLASTER_BULLET_SPRITE_WIDTH,ENTITY_TYPE_BLASTER_BULLET_SPRITE_HEIGHT,ENTITY_TYPE_BLASTER_BULLET_SPRITE_X,ENTITY_TYPE_BLASTER_BULLET_SPRITE_Y,false,0.99F,0,false,0,0.99F,
						-1111,0,0,
						false,0,false,
						0,1,1,
						0,0,0,false,
						-1111,-1111
				);
		// Stored after super so that move has the requested speed to copy.
		setEntitySpeedToUse(_speed);
	}
	
	@Override
	public Entity reinitialize(EntityFactory _entityFactory,BoardController _boardController,int[] _vars) {
		super.reinitialize(_entityFactory,_boardController,_vars);
		int _varsCount = _vars.length;
		// _vars is [x, y, color, direction, speed], and missing entries default to 0, 0, 0, 90 and
		// SPEED_DEFAULT 7.
		setEntityRect(QRect.take((_varsCount>0?_vars[0]:0), (_varsCount>1?_vars[1]:0), ENTITY_TYPE_BLASTER_BULLET_WIDTH, ENTITY_TYPE_BLASTER_BULLET_HEIGHT));
		setEntityDirection((_varsCount>3?_vars[3]:90));
		setEntitySpeed(1);
		setEntityColor((_varsCount>2?_vars[2]:0));
		// Health and its maximum are reset to 1 on each reuse.
		setHealth(1);
		setHealthMax(1);
		setEntitySpeedToUse((_varsCount>4?_vars[4]:ENTITY_TYPE_BLASTER_BULLET_SPEED_DEFAULT));
		return this;
	}
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		_properties.put("entitySpeedToUse", String.valueOf(getEntitySpeedToUse()));
	}
	
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		String entitySpeedToUse = _properties.get("entitySpeedToUse");
		// An absent key keeps the current value, and a non-numeric one makes Integer.parseInt
		// throw NumberFormatException.
		if(entitySpeedToUse!=null) setEntitySpeedToUse(Integer.parseInt(entitySpeedToUse));
	}
	
	@Override
	public void move() {
		super.move();
		// Because the speed is set after the base move, a changed entitySpeedToUse takes effect
		// from the next move on.
		setEntitySpeed(entitySpeedToUse);
	}
	
	@Override
	public void impactWithEntity(Entity _entity,int _sideHit,boolean _originator,boolean _firstImpact) {
		int eType = _entity.getEntityType();
		if(eType==8) {
			Blaster_EntityBall ball = (Blaster_EntityBall)_entity;
			int particleColor;
			// The particle color is passed as both color arguments of the particle explosion; cannon balls
			// get 6, others 3.
			if(ball.isFromCraftCannonBall()) {
				particleColor = 6;
			} else {
				particleColor = 3;
			}
			// The burst is centered on the bullet and goes in a random direction from
			// QDirection.getNonAngleRandom.
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,(int)(entityRect.x+entityRect.width/2.0F),(int)(entityRect.y+entityRect.height/2.0F),QDirection.getNonAngleRandom(),particleColor,particleColor,1,2);
		} else if(eType==11) {
			// Only the first impact with type 11 applies the -5 health change and the score.
			if(_firstImpact) {
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,(int)(entityRect.x+entityRect.width/2.0F),(int)(entityRect.y+entityRect.height/2.0F),90,this.entityColor,this.entityColor,1);
				boardController.playSoundWithId(119);
				_entity.adjustHealth(ENTITY_TYPE_BLASTER_BULLET_HEALTH_IMPACT_TO_CRAFT);
				if(!boardController.isGameLevelIsOver()) {
					// The score change and the type 2 entity both use ten times the health impact,
					// so -5 × 10 = -50 points; both are skipped once the level is over.
					boardController.gameScoreAdjustWithPoints(ENTITY_TYPE_BLASTER_BULLET_HEALTH_IMPACT_TO_CRAFT*10);
					int[] vars = new int[]{ENTITY_TYPE_BLASTER_BULLET_HEALTH_IMPACT_TO_CRAFT*10,(int)(entityRect.x+entityRect.width/2.0F),(int)(_entity.getEntityRect().y)};
					Entity points = entityFactory.createWithEntityType(2,true,vars.length,vars);
					if(points!=null) boardController.addEntity(points);
				}
			}
		}
		super.impactWithEntity(_entity,_sideHit,_originator,_firstImpact);
		// Every impact ends the bullet whatever the other entity's type, with -1 passed as the
		// direction.
		destroyEntityWithExplodeDirection(-1);
	}
	
}
