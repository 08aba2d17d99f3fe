/*
 * Runs one enemy craft in the blaster mode. Its subtype picks the explosion particle colours, and
 * subtypes 3 to 8 also get a shot timer and regenerating health. Each move() call advances the
 * shot counter while the enemy is below the top quarter of the board, spawns a type 12 entity
 * aimed at 270 and sets this enemy's direction to 90, then may pick a random direction before
 * handing off to the superclass. impactWithEntity turns the other entity's type code into damage,
 * and adjustHealth starts a countdown that render() uses to fade a health bar above the enemy. The
 * shot and impact state goes through the property-map serialization.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Defines;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;
import java.util.Random;

public class Blaster_EntityEnemy extends Blaster_Entity {
	
	//Image Properties
	public static final int ENTITY_TYPE_BLASTER_ENEMY_IMAGE_WIDTH				= 30;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_IMAGE_HEIGHT				= 30;
	
	//Sprite Properties
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPRITE_X					= 0;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPRITE_Y					= 0;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPRITE_WIDTH				= 30;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPRITE_HEIGHT				= 30;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPRITE_FRAMES				= 16;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPRITE_FRAMEDELAY			= 3;
	
	/**
	 * Collision box is 28x28, while the image and sprite are 30x30; render() also uses this width
	 * for the health bar.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMY_WIDTH						= 28;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEIGHT					= 28;
	
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HIT_POINTS				= -50;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_POINTS					= 15;
	
	public static final int ENTITY_TYPE_BLASTER_ENEMY_TOTAL_AMOUNT				= 3;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_TOTAL_AMOUNT_2			= 6;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_TOTAL_AMOUNT_3			= 9;

	public static final int ENTITY_TYPE_BLASTER_ENEMY_SPEED_DEFAULT				= 1;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_STUCK_TRIES				= 5;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_STUCK_DELAY				= 10;
	/**
	 * move() rolls nextInt(250) each frame, so a random change of direction has a one-in-250
	 * chance per call.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMY_DIRECTION_CHANGE			= 250;
	
	/**
	 * Frames counted in move() between shots; each shooting subtype starts its counter at a random
	 * value in 0..99 so enemies created together fire at different times.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY				= 100;
	
	/**
	 * Starting and maximum health for subtypes 3 to 8, applied only when doApplyHealth is set;
	 * they rise in steps of 2, from 2 up to 12.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_3_MAX				= 2;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_4_MAX				= 4;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_5_MAX				= 6;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_6_MAX				= 8;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_7_MAX				= 10;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_8_MAX				= 12;
	
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY	= 150;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT	= 1;
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_IMPACT_TO_CRAFT	= -2;
	
	/**
	 * Frames the health bar stays visible after damage; render() uses countdown/50 as alpha, so 25
	 * frames left draws at 0.5.
	 */
	public static final int ENTITY_TYPE_BLASTER_ENEMY_HEALTH_SHOT_COUNTDOWN_MAX = 50;
	
	/**
	 * One generator is shared by every enemy instance.
	 */
	private static Random random = new Random();
	
	/**
	 * -1111 marks a subtype that never shoots; move() checks for it before counting.
	 */
	private int entityShootDelay;
	private int entityShootDelayCount;
	private int entityShootColor;
	private int entityShootLastCountdown;
	
	/**
	 * Set once a type 8 entity has damaged this enemy; cleared on each first impact, so such an
	 * entity deals damage at most once per contact.
	 */
	private boolean isEnemyAlreadyImpactedByBall;
	
	public int getEntityShootDelay() {
		return entityShootDelay;
	}

	public void setEntityShootDelay(int entityShootDelay) {
		this.entityShootDelay = entityShootDelay;
	}

	public int getEntityShootDelayCount() {
		return entityShootDelayCount;
	}

	public void setEntityShootDelayCount(int entityShootDelayCount) {
		this.entityShootDelayCount = entityShootDelayCount;
	}

	public int getEntityShootColor() {
		return entityShootColor;
	}

	public void setEntityShootColor(int entityShootColor) {
		this.entityShootColor = entityShootColor;
	}

	public int getEntityShootLastCountdown() {
		return entityShootLastCountdown;
	}

	public void setEntityShootLastCountdown(int entityShootLastCountdown) {
		this.entityShootLastCountdown = entityShootLastCountdown;
	}

	public boolean isEnemyAlreadyImpactedByBall() {
		return isEnemyAlreadyImpactedByBall;
	}

	public void setEnemyAlreadyImpactedByBall(boolean isEnemyAlreadyImpactedByBall) {
		this.isEnemyAlreadyImpactedByBall = isEnemyAlreadyImpactedByBall;
	}

	/**
	 * Eight texture floats per quad. The background, start cap and end cap are filled once in the
	 * constructor; the middle array is rebuilt in every render because its width follows health.
	 */
	private float[] healthImageTextCoord = new float[8];
	private float[] healthImageStartTextCoord = new float[8];
	private float[] healthImageMidTextCoord = new float[8];
	private float[] healthImageEndTextCoord = new float[8];
	
	/**
	 * A direction of -1111 means a random direction. The subtype is applied after the base
	 * constructor so that its setters overwrite the defaults passed to super.
	 */
	public Blaster_EntityEnemy(EntityFactory _entityFactory, BoardController _boardController, int _enemyType, int _x, int _y, int _direction, int _speed) {
		super(_entityFactory, _boardController,
			  4, 3, 
			  QRect.take(_x, _y, ENTITY_TYPE_BLASTER_ENEMY_WIDTH, ENTITY_TYPE_BLASTER_ENEMY_HEIGHT), 
			  _direction == -1111 ? QDirection.getRandom() : _direction, null, _speed, _enemyType, 1,
			  false, false, 1,
			  1, -1, -1,
			  0, 0,
			  10, 5,
			  -1111,
			  true, 30, 30,
			  0, 0,
			  true, 0.99F, 0,
			  false,
			  0, 0.99F, -1111,
			  16, 3,
			  false, 15,
			  false, 15,
			  1, 1,
			  0, 0,
			  -2,
			  true,
			  2, 2);
		setEntityPropertiesWithSubType(_enemyType);
		
		// Texture size of configured type 5, used to turn the pixel rectangles below into texture
		// coordinates for the health bar pieces.
		float healthImageTextDim = boardController.getTextureDimensionWithConfiguredType(5);
		boardController.populateTextureCoord(healthImageTextCoord, healthImageTextDim, QRect.use(684f, 984f, 28f, 6f));
		boardController.populateTextureCoord(healthImageStartTextCoord, healthImageTextDim, QRect.use(684f, 978f, 3f, 6f));
		boardController.populateTextureCoord(healthImageEndTextCoord, healthImageTextDim, QRect.use(709f, 978f, 3f, 6f));
	}

	/**
	 * Subtype 0 falls to the default branch: a non-shooting enemy at 0,0 with direction 90 and
	 * speed 1.
	 */
	public Blaster_EntityEnemy(EntityFactory _entityFactory, BoardController _boardController) {
		this(_entityFactory, _boardController, 0, 0, 0, 90, 1);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		super.reinitialize(_entityFactory, _boardController, _vars);
		
		int _varsCount = _vars.length;
		int _subtype = _varsCount > 0 ? _vars[0] : -1111;
		int _x = _varsCount > 1 ? _vars[1] : 0;
		int _y = _varsCount > 2 ? _vars[2] : 0;
		int _dir = _varsCount > 3 ? _vars[3] : -1111;
		int speed = _varsCount > 4 ? _vars[4] : ENTITY_TYPE_BLASTER_ENEMY_SPEED_DEFAULT;

		setEntityRect(QRect.take(_x, _y, ENTITY_TYPE_BLASTER_ENEMY_WIDTH, ENTITY_TYPE_BLASTER_ENEMY_HEIGHT));
		setEntityDirection(_dir == -1111 ? QDirection.getRandom() : _dir);
		setEntityDirectionPath(null);
		setEntitySpeed(speed);
		// Health is reset to 1 with no regeneration before the subtype is applied, so a
		// non-shooting subtype does not keep values from the previous use; shooting subtypes
		// overwrite them when doApplyHealth is set.
		setHealth(1);
		setHealthMax(1);
		setHealthRejuvenateAmount(0);
		setHealthRejuvenateDelay(0);
		// Clears the bar countdown so a reused instance does not start with a visible health bar.
		setEntityShootLastCountdown(0);
		
		setEntityPropertiesWithSubType(_subtype);
		
		return this;
	}

	@Override
	public void setEntitySubType(int _entitySubType) {
		this.entitySubType = _entitySubType;
		setEntityPropertiesWithSubType(_entitySubType);
	}
	
	/**
	 * Subtypes 1, 2 and any other value not handled get a shot delay of -1111 and only set
	 * colours; subtypes 3 to 8 shoot every 100 frames and carry health.
	 */
	public void setEntityPropertiesWithSubType(int _subType) {
		switch(_subType) {
			case 1:
				setEntityExplodeParticleColor1(2);
				setEntityExplodeParticleColor2(5);
				setEntityShootDelay(-1111);
				break;
			case 2:
				setEntityExplodeParticleColor1(5);
				setEntityExplodeParticleColor2(6);
				setEntityShootDelay(-1111);
				break;
			case 3:
				setEntityExplodeParticleColor1(5);
				setEntityExplodeParticleColor2(0);
				setEntityShootDelay(ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY);
				setEntityShootColor(5);
				// Must follow setEntityShootDelay because it reads the field; nextInt(100) returns
				// 0..99.
				setEntityShootDelayCount(random.nextInt(this.entityShootDelay));
				// Health is applied only when the base entity has doApplyHealth enabled; otherwise
				// only colours and shot timing change.
				if(doApplyHealth) {
					setHealth(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_3_MAX);
					setHealthMax(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_3_MAX);
					setHealthRejuvenateAmount(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT);
					setHealthRejuvenateDelay(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY);
				}
				break;
			case 4:
				setEntityExplodeParticleColor1(0);
				setEntityExplodeParticleColor2(5);
				setEntityShootDelay(ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY);
				setEntityShootColor(5);
				setEntityShootDelayCount(random.nextInt(this.entityShootDelay));
				if(doApplyHealth) {
					setHealth(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_4_MAX);
					setHealthMax(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_4_MAX);
					setHealthRejuvenateAmount(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT);
					setHealthRejuvenateDelay(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY);
				}
				break;
			case 5:
				setEntityExplodeParticleColor1(1);
				setEntityExplodeParticleColor2(2);
				setEntityShootDelay(ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY);
				setEntityShootColor(2);
				setEntityShootDelayCount(random.nextInt(this.entityShootDelay));
				if(doApplyHealth) {
					setHealth(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_5_MAX);
					setHealthMax(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_5_MAX);
					setHealthRejuvenateAmount(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT);
					setHealthRejuvenateDelay(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY);
				}
				break;
			case 6:
				setEntityExplodeParticleColor1(6);
				setEntityExplodeParticleColor2(1);
				setEntityShootDelay(ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY);
				setEntityShootColor(6);
				setEntityShootDelayCount(random.nextInt(this.entityShootDelay));
				if(doApplyHealth) {
					setHealth(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_6_MAX);
					setHealthMax(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_6_MAX);
					setHealthRejuvenateAmount(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT);
					setHealthRejuvenateDelay(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY);
				}
				break;
			case 7:
				setEntityExplodeParticleColor1(6);
				setEntityExplodeParticleColor2(5);
				setEntityShootDelay(ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY);
				setEntityShootColor(6);
				setEntityShootDelayCount(random.nextInt(this.entityShootDelay));
				if(doApplyHealth) {
					setHealth(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_7_MAX);
					setHealthMax(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_7_MAX);
					setHealthRejuvenateAmount(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT);
					setHealthRejuvenateDelay(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY);
				}
				break;
			case 8:
				setEntityExplodeParticleColor1(2);
				setEntityExplodeParticleColor2(1);
				setEntityShootDelay(ENTITY_TYPE_BLASTER_ENEMY_SHOOT_DELAY);
				setEntityShootColor(2);
				setEntityShootDelayCount(random.nextInt(this.entityShootDelay));
				if(doApplyHealth) {
					setHealth(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_8_MAX);
					setHealthMax(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_8_MAX);
					setHealthRejuvenateAmount(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_AMOUNT);
					setHealthRejuvenateDelay(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_REJUVENATE_DELAY);
				}
				break;
			// Reached by 0 (default constructor) and -1111 (reinitialize with no subtype).
			default:
				setEntityExplodeParticleColor1(0);
				setEntityExplodeParticleColor2(1);
				setEntityShootDelay(-1111);
				break;
		}
	}
	
	@Override
	public void adjustHealth(int _health) {
		if(_health < 0) {
			setEntityShootLastCountdown(ENTITY_TYPE_BLASTER_ENEMY_HEALTH_SHOT_COUNTDOWN_MAX);
		}
		super.adjustHealth(_health);
	}
	
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		// Base keys are written first; this class adds five more.
		super.serializeWithProperties(_properties);
		
		_properties.put("entityShootDelay", String.valueOf(getEntityShootDelay()));
		_properties.put("entityShootDelayCount", String.valueOf(getEntityShootDelayCount()));
		_properties.put("entityShootColor", String.valueOf(getEntityShootColor()));
		_properties.put("entityShootLastCountdown", String.valueOf(getEntityShootLastCountdown()));
		// The boolean is stored as 1 or 0, and deserialization treats only "1" as true.
		_properties.put("isEnemyAlreadyImpactedByBall", String.valueOf(isEnemyAlreadyImpactedByBall() ? 1 : 0));

	}
	
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		// Each key is optional: an absent key keeps the current value. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		super.deserializeWithProperties(_properties);

		String shootDelayValue = _properties.get("entityShootDelay");
		if(shootDelayValue != null) {
			setEntityShootDelay(Integer.parseInt(shootDelayValue));
		}
		String shootDelayCountValue = _properties.get("entityShootDelayCount");
		if(shootDelayCountValue != null) {
			setEntityShootDelayCount(Integer.parseInt(shootDelayCountValue));
		}
		String shootColorValue = _properties.get("entityShootColor");
		if(shootColorValue != null) {
			setEntityShootColor(Integer.parseInt(shootColorValue));
		}
		String shootLastCountdownValue = _properties.get("entityShootLastCountdown");
		if(shootLastCountdownValue != null) {
			setEntityShootLastCountdown(Integer.parseInt(shootLastCountdownValue));
		}
		String impactedValue = _properties.get("isEnemyAlreadyImpactedByBall");
		if(impactedValue != null) {
			setEnemyAlreadyImpactedByBall(Integer.parseInt(impactedValue) == 1);
		}
	}

	@Override
	public void move() {
		
		// A frozen enemy neither counts toward a shot nor changes direction, but the base move
		// still runs.
		if(isEntityFroozen()) {
			super.move();
			return;
		}
		
		// Shots happen only for shooting subtypes, while the level is running, and when y is past
		// a quarter of the board height; with a height of 480, y must exceed 120.
		if(entityShootDelay != -1111 && entityRect.y > (boardHeight / 4) && !boardController.isGameLevelIsOver()
				
		) {
			// Pre-increment: starting from 0 with a delay of 100, the shot fires on the 101st call
			// and the counter returns to 0.
			if(++entityShootDelayCount > entityShootDelay) {
				entityShootDelayCount = 0;
				
				// A 4x10 rectangle centred on the enemy and starting 11 above its top edge; x=100
				// and width 28 give x=112.
				QRect r = QRect.use((entityRect.x + ((entityRect.width / 2f) - 2f)), 
								(entityRect.y - 10f - 1f), 
									4f, 10f);
				
				// If the spot is occupied the shot is skipped, and because the counter was already
				// reset, the next try waits a full delay.
				if(!boardController.isCollisionWithLocation(r, null)) {
					// Position, colour and direction 270 passed in order to the factory for entity
					// type 12.
					int[] vars = {
						(int) r.x, (int) r.y, 
						entityShootColor,
						270
					};
					Entity bullet = entityFactory.createWithEntityType(12, false, vars.length, vars);
					if(bullet != null) {
						boardController.addEntity(bullet);
						Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int) r.x, (int) (entityRect.y), 270, entityShootColor, entityShootColor, 1, 2);
						boardController.playSoundWithId(118);								
						// The direction is set to 90 only when a bullet was actually created.
						entityDirection = 90;
					}
				}
								
			}
		}
		
		//change direction at random or when at the top edge
		if(random.nextInt(ENTITY_TYPE_BLASTER_ENEMY_DIRECTION_CHANGE) == 0 ||
				!(entityRect.y > 1f) )
		{
			// The condition also holds whenever y is 1 or less, so an enemy at the top picks a new
			// direction every frame until it leaves.
			entityDirection = QDirection.getRandom();
		}
		
		super.move();
	}
	
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		
		if(_firstImpact) {
			// A first impact clears the flag so that a new contact with a type 8 entity can damage
			// again.
			isEnemyAlreadyImpactedByBall = false;
		}
		
		// Non-type-8 entities are handled only on a first impact; a type 8 entity is handled on
		// any impact until it has already dealt damage.
		boolean shouldDoCheck = (_firstImpact && (_entity.getEntityType() != 8)) || ((_entity.getEntityType() == 8) && !isEnemyAlreadyImpactedByBall);
		
		if(!isEntityIsDestroyed() && shouldDoCheck) {
			
			int eType = _entity.getEntityType();
			
			// Type 13 destroys the enemy at once, exploding toward the side hit.
			if(eType == 13) {
				destroyEntityWithExplodeDirection(_sideHit);
			}
			else if(((eType == 22) || (eType == 8)) && ((_entity.getEntitySpeed() != 0) || 
					_entity.isEntityFroozen())) 
			{
				setEntityDirectionToExplode(_sideHit);
				if(eType == 22) 
				{
					// -10 kills subtypes 3 to 7 outright, but subtype 8 (max 12) survives with 2.
					adjustHealth(-10);
				}
				else {
					
					// Default damage is 1; a ball fired from the craft cannon deals 2, and powerup
					// 7 deals the current health, taking it to 0.
					int healthImpact = -1;
		
					if(eType == 8) {
						isEnemyAlreadyImpactedByBall = true;
						if(((Blaster_EntityBall) _entity).isFromCraftCannonBall()) {
							healthImpact = ENTITY_TYPE_BLASTER_ENEMY_HEALTH_IMPACT_TO_CRAFT;
						} else if(((Blaster_EntityBall) _entity).getPowerupType() == 7) {
							healthImpact = -health;
						}
					}
					adjustHealth(healthImpact);
					
					// The hit sound plays only if the enemy survived.
					if(health > 0) {
						boardController.playSoundWithId(100);
					}
				}
			}
			else if((eType == 12) && _entity.getEntityDirection() == 90) {
				setEntityDirectionToExplode(90);
				adjustHealth(-1);
			}
			else if(eType == 11 && entityRect.y < _entity.getEntityRect().y + _entity.getEntityRect().height) {
				// For type 11, when this enemy's top is above the other's bottom edge, the side
				// hit becomes the opposite of the other entity's direction before it goes to the
				// superclass.
				_sideHit = QDirection.oppositeWithDirection(_entity.getEntityDirection());				
			}
			else {
				// Any other impact, including the ones excluded above, sends the enemy off in a
				// random direction.
				entityDirection = QDirection.getRandom();
			}
		}
		
		// The base impact handling always runs, using the side hit as adjusted here.
		super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
	}
	
	@Override
	public void render() {
		super.render();
		
		//health
		if(doApplyHealth && health != -1111 && health > 0 && !isEntityIsDestroyed() && entityShootLastCountdown > 0) {
			
			// Alpha is taken before the decrement, so it runs from 1.0 at 50 down to 0.02 at 1.
			float alpha = entityShootLastCountdown / (float) ENTITY_TYPE_BLASTER_ENEMY_HEALTH_SHOT_COUNTDOWN_MAX;
			
			setEntityShootLastCountdown(getEntityShootLastCountdown() - 1);
						
			// Centres a 28-wide bar on the rectangle; since the rectangle is also 28 wide, the
			// offset is 0.
			int _x = ((int) entityRect.x) + (((int) entityRect.width - ENTITY_TYPE_BLASTER_ENEMY_WIDTH) / 2);
			// The bar sits 8 pixels above the enemy's top, shifted by the board's render offset.
			int _y =  Defines.BOARD_SHIFT_RENDER_Y((int) entityRect.y - 8, boardOffsetY);
			
			boardController.draw2DImageWithRect(QRect.use(Defines.BOARD_SHIFT_RENDER_X(_x, boardOffsetX), _y, (float) ENTITY_TYPE_BLASTER_ENEMY_WIDTH, 6f), healthImageTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
			
			if(health > 0) {
				// Fill length is health/healthMax*22, truncated; 6 of 12 gives 11, so caps plus a
				// full fill span 3+22+3=28.
				int shieldImageLengthToShow = (int) ((health / (float) healthMax) * 22f);
				
				boardController.draw2DImageWithRect(QRect.use(Defines.BOARD_SHIFT_RENDER_X(_x, boardOffsetX), _y, 3f, 6f), healthImageStartTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				
				// The middle texture rectangle starts at x=687 and is exactly the fill length
				// wide, so the texture is cropped rather than stretched.
				boardController.populateTextureCoord(healthImageMidTextCoord, boardController.getTextureDimensionWithConfiguredType(5), QRect.use(687f, 978f, (float) shieldImageLengthToShow, 6f));
				boardController.draw2DImageWithRect(QRect.use(Defines.BOARD_SHIFT_RENDER_X(_x + 3, boardOffsetX), _y, (float) shieldImageLengthToShow, 6f), healthImageMidTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
				
				// The end cap is drawn right after the fill, so it moves left as health drops.
				boardController.draw2DImageWithRect(QRect.use(Defines.BOARD_SHIFT_RENDER_X(_x + 3 + shieldImageLengthToShow, boardOffsetX), _y, 3f, 6f), healthImageEndTextCoord, alpha, true, 0, BoardController.colorWhiteRGB, false, false);
			}
		}
	}
	
	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		if(_explode) {
			// Sound 106 plays only when the enemy is destroyed with an explosion.
			boardController.playSoundWithId(106);
		}
		super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
	}
}
