/*
 * Models a falling brick bomb whose contact with the main entity costs health and points. move
 * speeds it up through a gravity counter before the base move. impactWithEntity reacts according
 * to the other entity's type and then always passes the hit to the base class. The color given to
 * the constructor or reinitialize picks the health and points impact through setEntityColor. The
 * gravity counter and its limit are added to the base serialization, so a restored bomb keeps
 * accelerating from the same point.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

import java.util.Map;

public class Blaster_EntityBrickBomb extends Blaster_Entity {
	
	//Constants:
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_WIDTH = 12; //Starting collision width...
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEIGHT = 25; //Starting collision height...
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_SPEED_DEFAULT = 1;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_SPEED_MAX = 10;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_GRAVITY_DELAY_MAX = 3;
	
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_YELLOW = -5;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_GREEN = -5;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_BLUE = -10;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_RED = -25;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_GRAY = -50;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_PURPLE = -10;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_GOLD = -100;
	
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_YELLOW = -5;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_GREEN = -10;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_BLUE = -20;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_RED = -25;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_GRAY = -40;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_PURPLE = -15;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_GOLD = -50;
	
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_WIDTH = 12;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_HEIGHT = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_X = 830;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_Y = 169;
	
	//Instance:
	private int entityGravityDelayCount;
	/**
	 * Speed rises when the counter passes this value, so a value of 3 means one speed step every
	 * fourth move.
	 */
	private int entityGravityDelayCountMax;
	
	//Getters / Setters:
	public int getEntityGravityDelayCount() {
		return entityGravityDelayCount;
	}
	public void setEntityGravityDelayCount(int entityGravityDelayCount) {
		this.entityGravityDelayCount = entityGravityDelayCount;
	}
	public int getEntityGravityDelayCountMax() {
		return entityGravityDelayCountMax;
	}
	public void setEntityGravityDelayCountMax(int entityGravityDelayCountMax) {
		this.entityGravityDelayCountMax = entityGravityDelayCountMax;
	}
	
	
	//Constructor(s):
	public Blaster_EntityBrickBomb(EntityFactory _entityFactory, BoardController _boardController) {
		// Default color 2 has no case of its own in setEntityColor and takes the yellow values.
		this(_entityFactory,_boardController,0,0,2);
	}
	public Blaster_EntityBrickBomb(EntityFactory _entityFactory, BoardController _boardController, int _x, int _y, int _color) {
		super(			_entityFactory,_boardController,
						23,3,
						QRect.take(_x, _y, ENTITY_TYPE_BLASTER_BRICKBOMB_WIDTH, ENTITY_TYPE_BLASTER_BRICKBOMB_HEIGHT),
						270,
						null,
						1,
						-1111,
						7,
						false,false,
						0,0,-1,-1,0,
						1,-1111,-1111,
						
						_color,
						
						true,ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_WIDTH,ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_HEIGHT,ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_X,ENTITY_TYPE_BLASTER_BRICKBOMB_SPRITE_Y,true,0.99F,0,false,0,0.99F,
						
						-1111,0,0,
						
						false,0,false,
						
						-5,-1111,-1111,
						0,0,-5,false,
						-1111,-1111
				);
		setEntityGravityDelayCountMax(ENTITY_TYPE_BLASTER_BRICKBOMB_GRAVITY_DELAY_MAX);
		setEntityColor(_color);//Applies the color's health and points impact.
	}
	
	@Override
	public Entity reinitialize(EntityFactory _entityFactory,BoardController _boardController,int[] _vars) {
		super.reinitialize(_entityFactory,_boardController,_vars);
		int _varsCount = _vars.length;
		// _vars is [x, y, color]; missing entries default to 0, 0 and color 2, and a recycled bomb
		// restarts at speed 1 with a zeroed gravity counter.
		setEntityRect(QRect.take((_varsCount>0?_vars[0]:0), (_varsCount>1?_vars[1]:0), ENTITY_TYPE_BLASTER_BRICKBOMB_WIDTH, ENTITY_TYPE_BLASTER_BRICKBOMB_HEIGHT));
		setEntitySpeed(ENTITY_TYPE_BLASTER_BRICKBOMB_SPEED_DEFAULT);
		setEntityGravityDelayCount(0);
		setEntityGravityDelayCountMax(ENTITY_TYPE_BLASTER_BRICKBOMB_GRAVITY_DELAY_MAX);
		setEntityColor((_varsCount>2?_vars[2]:2));
		return this;
	}
	
	@Override
	public void setEntityColor(int _entityColor) {
		// Maps the color code to a health and points pair; e.g. 4 gives -50 health and -100
		// points, while 2 and any unlisted code fall to the default -5 and -5.
		switch(_entityColor) {
			case 0:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_RED);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_RED);
			break;
			case 1:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_BLUE);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_BLUE);
			break;
			case 3:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_GRAY);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_GRAY);
			break;
			case 4:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_GOLD);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_GOLD);
			break;
			case 5:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_GREEN);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_GREEN);
			break;
			case 6:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_PURPLE);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_PURPLE);
			break;
			default:
				setHealthImpactToMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_HEALTH_IMPACT_TO_CRAFT_YELLOW);
				setPointsForImpactMainEntity(ENTITY_TYPE_BLASTER_BRICKBOMB_POINTS_IMPACT_TO_CRAFT_YELLOW);
			break;
		}
		super.setEntityColor(_entityColor);
	}
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		_properties.put("entityGravityDelayCount", String.valueOf(getEntityGravityDelayCount()));
		_properties.put("entityGravityDelayCountMax", String.valueOf(getEntityGravityDelayCountMax()));
	}
	
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		super.deserializeWithProperties(_properties);
		String entityGravityDelayCount = _properties.get("entityGravityDelayCount");
		// Keys are optional: an absent one keeps the current value, and a non-numeric one makes
		// Integer.parseInt throw NumberFormatException.
		if(entityGravityDelayCount!=null) setEntityGravityDelayCount(Integer.parseInt(entityGravityDelayCount));
		String entityGravityDelayCountMax = _properties.get("entityGravityDelayCountMax");
		if(entityGravityDelayCountMax!=null) setEntityGravityDelayCountMax(Integer.parseInt(entityGravityDelayCountMax));
	}
	
	@Override
	public void move() {
		//Gravity: the falling speed grows by one every few frames while it is below the max.
		setEntityGravityDelayCount(getEntityGravityDelayCount()+1);
		// With a max of 3 the counter runs 1,2,3,4, and on 4 it resets and speed rises, so speed
		// grows once every 4 moves. The limit is checked before the increment, so speed stops at
		// SPEED_MAX = 10.
		if(entityGravityDelayCount>entityGravityDelayCountMax) {
			setEntityGravityDelayCount(0);
			// Starting from speed 1 after reinitialize, nine steps of four moves reach 10 after 36
			// moves, and the speed is held there.
			if(entitySpeed<ENTITY_TYPE_BLASTER_BRICKBOMB_SPEED_MAX) {
				setEntitySpeed(getEntitySpeed()+1);
			}
		}
		super.move();
	}
	
	@Override
	public void impactWithEntity(Entity _entity,int _sideHit,boolean _originator,boolean _firstImpact) {
		if(entityRectOldLocation.x==entityRect.x && entityRectOldLocation.y==entityRect.y) {//If it did not move, then reset the gravity speed.
			setEntitySpeed(ENTITY_TYPE_BLASTER_BRICKBOMB_SPEED_DEFAULT);
		}
		int eType = _entity.getEntityType();
		// For type 11 only the first impact counts, and no points or effects are produced once the
		// level is over.
		if(eType==11) {
			if(_firstImpact && !boardController.isGameLevelIsOver()) {
				//Points:
				int[] vars = new int[]{pointsForImpactMainEntity,(int)(entityRect.x+entityRect.width/2.0F),(int)(_entity.getEntityRect().y)};
				Entity points = entityFactory.createWithEntityType(2,true,vars.length,vars);
				// The factory may return null, in which case nothing is added to the board.
				if(points!=null) boardController.addEntity(points);
				Blaster_EntityCraft craft = (Blaster_EntityCraft)(boardController.getMainEntity());
				if(craft!=null) {
					// Bursts start at the bomb's horizontal center and the craft's bottom edge,
					// e.g. a craft at y 400 with height 20 gives y 420.
					float x = entityRect.x+entityRect.width/2.0F;
					float y = craft.getEntityRect().y+craft.getEntityRect().height;
					// Four bursts in the bomb's color: two toward 90 with different counts, and
					// one each toward 180 and 0.
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,((int)x),((int)y),90,this.entityColor,this.entityColor,2,4,true);
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,((int)x),((int)y),90,this.entityColor,this.entityColor,1,4,false);
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,((int)x),((int)y),180,this.entityColor,this.entityColor,1,2,false);
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,((int)x),((int)y),0,this.entityColor,this.entityColor,1,2,false);
					boardController.playSoundWithId(130);
					boardController.screenShakeWithSize(10);
				}
			}
		} else if(
				eType==22 ||
				eType==17 ||
				eType==13 ||
				eType==12
				) {
			// Contact with types 22, 17, 13 or 12 always destroys the bomb with a burst and sound
			// 130, exploding along the other entity's direction.
			Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,(int)(_entity.getEntityRect().x+entityRect.width/2.0F),(int)(_entity.getEntityRect().y+entityRect.height/2.0F),270,this.entityColor,this.entityColor,1,4,true);
			boardController.playSoundWithId(130);
			super.destroyEntityWithExplode(true,false,_entity.getEntityDirection(),0);
		} else if(eType==8) {
			boolean doDestroy = false;
			// A type 8 entity moving at exactly speed 9 destroys the bomb on contact; at any other
			// speed the craft must also be close.
			if(_entity.getEntitySpeed()==9) {
				doDestroy = true;
			} else {
				Blaster_EntityCraft craft = (Blaster_EntityCraft)(boardController.getMainEntity());//Destroy only if the craft is in the area right above this brick bomb.
				// The test area has the bomb's size and sits directly above it, e.g. a bomb at y
				// 100 with height 25 checks y 75 to 100.
				if(craft!=null && QRect.RectIntersectsRect(craft.getEntityRect(), QRect.use(entityRect.x, entityRect.y-entityRect.height, entityRect.width, entityRect.height))) {
					doDestroy = true;
				}
			}
			if(doDestroy) {
				Blaster_EntityParticle.explodeWithEntityFactory(entityFactory,boardController,(int)(_entity.getEntityRect().x+entityRect.width/2.0F),(int)(_entity.getEntityRect().y+entityRect.height/2.0F),270,this.entityColor,this.entityColor,1,4,true);
				boardController.playSoundWithId(130);
				super.destroyEntityWithExplode(true,false,_entity.getEntityDirection(),0);
			}
		}
		// The base handling runs for every hit, including after the bomb has been destroyed above.
		super.impactWithEntity(_entity,_sideHit,_originator,_firstImpact);
	}
	
}
