/*
 * Models one breakable brick on the board: its subtype fixes its size and sprite frame, its color
 * fixes its starting health, and impacts with other entities slow it, bounce it, damage it and
 * award points. When its health runs out, explodeWithImpactEntity may drop a capsule, split a
 * larger brick into small gravity-driven pieces through addSmallBrickWithX, or spawn a bomb
 * entity. move handles overlap with the main entity, gravity for those pieces, a sideways stall
 * check and the hit-flash countdown that getSpriteImageLocationX reads. Health is derived from the
 * color only while it holds -1111, so reinitialize and deserializeWithProperties clear it before
 * the color is applied.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QRect;

import java.util.Map;
import java.util.Random;

public class Blaster_EntityBrick extends Blaster_Entity
{
	
	/**
	 * Subtype codes passed as the brick type; setEntitySubType maps each one to a rect size and a
	 * sprite frame, and any other value falls back to subtype 0's.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_0 = 0;
	public static final int ENTITY_TYPE_BLASTER_BRICK_1 = 1;
	public static final int ENTITY_TYPE_BLASTER_BRICK_2 = 2;
	public static final int ENTITY_TYPE_BLASTER_BRICK_3 = 3;
	public static final int ENTITY_TYPE_BLASTER_BRICK_4 = 4;
	public static final int ENTITY_TYPE_BLASTER_BRICK_5 = 5;
	public static final int ENTITY_TYPE_BLASTER_BRICK_6 = 6;
	public static final int ENTITY_TYPE_BLASTER_BRICK_7 = 7;
	public static final int ENTITY_TYPE_BLASTER_BRICK_8 = 8;
	
	/**
	 * For every subtype the sprite width and height equal the on-board width and height, so the
	 * entity rect always matches the frame size; SPRITE_X and SPRITE_Y give the frame's corner in
	 * the sprite sheet.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_X = 480;
	public static final int ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_Y = 0;
	public static final int ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_WIDTH = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_HEIGHT = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_0_WIDTH = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_0_HEIGHT = 20;
	
	public static final int ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_X = 580;
	public static final int ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_Y = 0;
	public static final int ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_WIDTH = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_HEIGHT = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_1_WIDTH = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_1_HEIGHT = 20;
	
	public static final int ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_X = 584;
	public static final int ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_Y = 150;
	public static final int ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_WIDTH = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_HEIGHT = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_2_WIDTH = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_2_HEIGHT = 50;
	
	public static final int ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_X = 624;
	public static final int ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_Y = 325;
	public static final int ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_WIDTH = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_HEIGHT = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_3_WIDTH = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_3_HEIGHT = 25;
	
	/**
	 * Subtype 4 is the one explodeWithImpactEntity splits into four pieces; half its sprite width
	 * (25) is the x offset of the right-hand pieces.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_X = 480;
	public static final int ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_Y = 140;
	public static final int ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_WIDTH = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_HEIGHT = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_4_WIDTH = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_4_HEIGHT = 20;
	
	/**
	 * Subtype 5 is the 25 by 10 piece that addSmallBrickWithX creates.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_X = 292;
	public static final int ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_Y = 358;
	public static final int ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_WIDTH = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_HEIGHT = 10;
	public static final int ENTITY_TYPE_BLASTER_BRICK_5_WIDTH = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_5_HEIGHT = 10;
	
	public static final int ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_X = 974;
	public static final int ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_Y = 762;
	public static final int ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_WIDTH = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_HEIGHT = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_6_WIDTH = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_6_HEIGHT = 20;
	
	public static final int ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_X = 664;
	public static final int ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_Y = 325;
	public static final int ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_WIDTH = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_HEIGHT = 25;
	public static final int ENTITY_TYPE_BLASTER_BRICK_7_WIDTH = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_7_HEIGHT = 25;
	
	public static final int ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_X = 730;
	public static final int ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_Y = 204;
	public static final int ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_WIDTH = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_HEIGHT = 20;
	public static final int ENTITY_TYPE_BLASTER_BRICK_8_WIDTH = 50;
	public static final int ENTITY_TYPE_BLASTER_BRICK_8_HEIGHT = 20;
	
	/**
	 * Upper bound for the speed that gravity builds up in move.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_SPEED_MAX = 10;
	/**
	 * A broken brick can drop a capsule only when its y is 70 or more.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_MIN_CAPSULE_PRODUCED_Y = 70;
	/**
	 * Points added for each hit that leaves a destructible brick standing.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_POINTS_HIT = 1;
	public static final int ENTITY_TYPE_BLASTER_BRICK_POINTS_BREAK = 25;
	
	/**
	 * Used as the nextInt bound, so a qualifying break drops a capsule one time in four.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK_CAPSULE_DELAY = 4;
	
	/**
	 * Set to 3 on each damaging hit and lowered by one per move; while it is positive the sprite
	 * frame is shifted.
	 */
	private int hitDelay;
	/**
	 * Set for the pieces made by addSmallBrickWithX; it switches on the speed changes in move and
	 * disables the speed loss and reversal rules in impactWithEntity.
	 */
	private boolean useGravity;
	/**
	 * Counts move steps between gravity updates; reset to 0 each time gravity acts.
	 */
	private int gravityDelay;
	
	public int getHitDelay() {
		return hitDelay;
	}
	public void setHitDelay(int hitDelay) {
		this.hitDelay = hitDelay;
	}
	public boolean isUseGravity() {
		return useGravity;
	}
	public void setUseGravity(boolean useGravity) {
		this.useGravity = useGravity;
	}
	public int getGravityDelay() {
		return gravityDelay;
	}
	public void setGravityDelay(int gravityDelay) {
		this.gravityDelay = gravityDelay;
	}
	
	/**
	 * Builds a default brick of subtype 0 and color 2 at 0,0; color 2 gives health 1 when health
	 * is still -1111.
	 */
	public Blaster_EntityBrick(EntityFactory _entityFactory,
			BoardController _boardController) {
		this(_entityFactory, _boardController, ENTITY_TYPE_BLASTER_BRICK_0, 2, 0, 0);
	}
	
	/**
	 * Passes a zero-size rect at x,y to the base constructor along with fixed defaults; the two
	 * setters that follow size the rect and pick the sprite frame from the subtype, and derive
	 * health from the color.
	 */
	public Blaster_EntityBrick(EntityFactory _entityFactory, BoardController _boardController, int _brickType, int _brickColor, int _x, int _y) {
		// super with defaults
		super(_entityFactory, _boardController, 
				3, 3,
				QRect.take(_x, _y, 0, 0),
				-1, null, 0,
				_brickType, 0,
				true, false,
				0, 0, -1, -1, 0, 0,
				-1111, -1111,
				_brickColor, true,
				0, 0, 0, 0,
				false, 1.0f, 0, false, 0, 0.99f,
				-1111, 1, 0,
				false, 25, false, 25,
				-1111, 0, 0, 0, 0,
				false, -1111, -1111);
		
		// Runs this class's override, which also turns on particle explosions in the brick's
		// color.
		setEntityColor(_brickColor);
		setEntitySubType(_brickType);
	}
	
	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
		// The base reinitialize runs first, then every brick field is reset so that a reused brick
		// keeps nothing from its earlier use.
		super.reinitialize(_entityFactory, _boardController, _vars);
		
		// Missing trailing values keep their defaults of type 0, color 2, x 0 and y 0; for example
		// {4, 1} gives a subtype-4 brick of color 1 at 0,0.
		int _varsCount = _vars.length;
		
		int _brickType = 0;
		if(_varsCount > 0) {
			_brickType = _vars[0];
		}
		
		int _brickColor = 2;
		if(_varsCount > 1) {
			_brickColor = _vars[1];
		}
		
		int _x = 0;
		if(_varsCount > 2) {
			_x = _vars[2];
		}
		
		int _y = 0;
		if(_varsCount > 3) {
			_y = _vars[3];
		}
		
		setEntityInteractive(3);
		// The size is zero on purpose; setEntitySubType below writes the width and height into
		// this rect.
		setEntityRect(QRect.take(_x, _y, 0, 0));
		setEntityDirection(-1);
		setEntityDirectionPath(null);
		setEntitySpeed(0);
		setEntityToWin(true);
		setEntityToLive(false);
		setEntityTimeToLive(-1, -1);
		setEntityIndicateStuckDelay(-1111);
		setEntityIndicateStuckTries(-1111);
		// This must come before setEntityColor: color-based health is assigned only while health
		// is -1111, so without this step a reused brick would keep its old health.
		setHealth(-1111);
		setHealthMax(-1111);
		setHealthRejuvenateAmount(0);
		setHealthRejuvenateDelay(0);
		
		// local attributes
		setHitDelay(0);
		setUseGravity(false);
		setGravityDelay(0);
		
		// The color is applied first, then the subtype; subtype 8 sets speed 1 here, which
		// overrides the setEntitySpeed(0) above.
		setEntityColor(_brickColor);
		setEntitySubType(_brickType);
				
		return this;
	}
	
	/**
	 * Derives the starting health from the color, then stores the color and sets the explosion
	 * particles to it. Health is assigned only while it is -1111, so a later color change never
	 * alters health that is already set. Colors 0 to 6 map to 5, 4, 1, 10, indestructible, 2 and 3
	 * hits; color 4 also removes the brick from those needed to win, and any other color leaves
	 * health at -1111.
	 */
	@Override
	public void setEntityColor(int _entityColor) {
		
		// if health not set yet then default based on color
		if(health == -1111) {
			// adjust health
			switch (_entityColor) {
				case 0: {
					setHealth(5);
					setHealthMax(5);
					break;
				}
				case 1: {
					setHealth(4);
					setHealthMax(4);
					break;
				}
				case 2: {
					setHealth(1);
					setHealthMax(1);
					break;
				}
				case 3: {
					setHealth(10);
					setHealthMax(10);
					break;
				}
				case 4: {
					setHealth(Blaster_Defines.HITS_INDESTRUCTIBLE);
					setHealthMax(Blaster_Defines.HITS_INDESTRUCTIBLE);
					setEntityToWin(false);
					break;
				}
				case 5: {
					setHealth(2);
					setHealthMax(2);
					break;
				}
				case 6: {
					setHealth(3);
					setHealthMax(3);
					break;
				}
				default: {
					break;
				}
			}
		}
		
		super.setEntityColor(_entityColor);
		
		// explode
		setEntityExplodeDoParticles(true);
		
		setEntityExplodeParticleColor1(_entityColor);
		setEntityExplodeParticleColor2(_entityColor);
	}
	
	/**
	 * Writes the width and height straight into entityRect, so the rect must already exist. Sets
	 * the sprite frame and, for subtype 8 only, speed 1, then records the subtype in the base
	 * class.
	 */
	@Override
	public void setEntitySubType(int _entitySubType) {
		switch (_entitySubType) {
			case ENTITY_TYPE_BLASTER_BRICK_1: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_1_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_1_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_1_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_2: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_2_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_2_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_2_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_3: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_3_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_3_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_3_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_4: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_4_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_4_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_5: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_5_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_5_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_6: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_6_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_6_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_6_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_7: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_7_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_7_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_7_SPRITE_HEIGHT);
				break;
			}
			case ENTITY_TYPE_BLASTER_BRICK_8: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_8_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_8_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_8_SPRITE_HEIGHT);
				setEntitySpeed(1);
				break;
			}
			// Subtype 0 and any unknown code get the 50 by 20 size and frame.
			case ENTITY_TYPE_BLASTER_BRICK_0:
			default: {
				// adjust rect
				entityRect.width = ENTITY_TYPE_BLASTER_BRICK_0_WIDTH;
				entityRect.height = ENTITY_TYPE_BLASTER_BRICK_0_HEIGHT;
				// adjust animation 
				setSpriteImageLocationX(ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_X);
				setSpriteImageLocationY(ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_Y);
				setSpriteImageWidth(ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_WIDTH);
				setSpriteImageHeight(ENTITY_TYPE_BLASTER_BRICK_0_SPRITE_HEIGHT);
				break;
			}
		}
		
		super.setEntitySubType(_entitySubType);
	}
	
	/**
	 * Adds the three brick fields after the base properties; useGravity is written as 1 or 0 so
	 * that deserializeWithProperties can parse it back as a number.
	 */
	@Override
	public void serializeWithProperties(Map<String, String> _properties) {
		super.serializeWithProperties(_properties);
		
		_properties.put("hitDelay", String.valueOf(getHitDelay()));
		_properties.put("useGravity", String.valueOf(isUseGravity() ? 1 : 0));
		_properties.put("gravityDelay", String.valueOf(getGravityDelay()));
		
	}
	
	/**
	 * Absent keys leave the current values in place; present values go through Integer.parseInt,
	 * which throws NumberFormatException on non-numeric text.
	 */
	@Override
	public void deserializeWithProperties(Map<String, String> _properties) {
		
		// When a color is present, health is first cleared to -1111; setEntityColor assigns health
		// only while it holds that value, so any call to it during the base deserialization
		// rebuilds health from the restored color.
		if(_properties.get("entityColor") != null) {
			setHealth(-1111);
		}
		super.deserializeWithProperties(_properties);
		
		String hitDelayText = _properties.get("hitDelay");
		if (hitDelayText != null) {
			setHitDelay(Integer.parseInt(hitDelayText));
		}
		
		String useGravityText = _properties.get("useGravity");
		if (useGravityText != null) {
			// Only exactly 1 restores true; any other number gives false.
			setUseGravity(Integer.parseInt(useGravityText) == 1);
		}
		
		String gravityDelayText = _properties.get("gravityDelay");
		if (gravityDelayText != null) {
			setGravityDelay(Integer.parseInt(gravityDelayText));
		}
		
	}
	
	/**
	 * Handles a contact by the type of the other entity, then passes it on to the base
	 * impactWithEntity, except for a horizontally overlapping craft that is not mid-transform.
	 * Speed loss and direction reversal apply only when _firstImpact is true.
	 */
	@Override
	public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
		
		boolean doSuperMethodImpact = true;
		
		int eType = _entity.getEntityType();
		int eTypeDir = _entity.getEntityDirection();
		
		// destroyed
		if(entityIsDestroyed || (_entity.isEntityIsDestroyed() && !(eType == 22))) {
			return;
		}
		
		// brick to brick
		if(eType == 3) {
			
			// A head-on vertical contact (moving 270 and hit on side 90, or moving 90 and hit on
			// side 270) costs a non-gravity brick one speed unit instead of reversing it.
			if((entityDirection == 270 && _sideHit == 90) ||
					(entityDirection == 90 && _sideHit == 270)) {
				
				if(!useGravity && entitySpeed > 0 && _firstImpact) {
					--entitySpeed;
				}
			}
			else if(!useGravity && entityDirection != 270 && !(eType == 3 && _entity.getEntityRect().y >= (entityRect.y + entityRect.height)) && _firstImpact && entityDirection != -1) {
				// Other contacts reverse a moving non-gravity brick, unless it is heading 270 or
				// the other brick lies wholly below it, with its top at or under this brick's
				// bottom edge.
				entityDirection = QDirection.oppositeWithDirection(entityDirection);
			}

			// falling
			if(useGravity && QDirection.isMovingSouth(entityDirection) && entityRectOldLocation.x == entityRect.x && entityRectOldLocation.y == entityRect.y) {
				// A gravity brick heading south that has not moved since the last step is set to
				// direction 270 at speed 1.
				entityDirection = 270;
				entitySpeed = 1;
			}
		}
		else {
			
			// The same head-on slowdown applies for types 11, 3, 9 and 10, but only when this
			// brick moves 270 and is hit on side 90.
			if((eType == 11 || eType == 3 || eType == 9 || eType == 10) && 
					entityDirection == 270 && _sideHit == 90) {
				
				if(!useGravity && entitySpeed > 0 && _firstImpact) {
					--entitySpeed;
				}
				
				// craft
				if(eType == 11) {
					// With no horizontal overlap the craft touched from the side, so the side hit
					// becomes the opposite of the craft's direction; for example, a brick at x 0
					// with width 50 and a craft at x 60 gives 50 < 60, which selects this case.
					if((entityRect.x + entityRect.width) < _entity.getEntityRect().x || entityRect.x > (_entity.getEntityRect().x + _entity.getEntityRect().width)) {
						_sideHit = QDirection.oppositeWithDirection(_entity.getEntityDirection());
					}
					// craft overlaps the brick horizontally
					else {
						Blaster_EntityCraft craft = (Blaster_EntityCraft)_entity;
						int craftTransformState = craft.getTransformState();
						// An overlapping craft goes to the base impact only while it is
						// transforming, reforming, or transformed with animation frames left; in
						// every other state the base impact is skipped.
						if(craftTransformState == Blaster_EntityCraft.CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMING || 
								craftTransformState == Blaster_EntityCraft.CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_REFORMING || 
								(craftTransformState == Blaster_EntityCraft.CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED && craft.getTransformAnimatingFrames() > 0)) {
							doSuperMethodImpact = true;
						}
						else {
							doSuperMethodImpact = false;
						}
					}
				}
			}
			
			// falling
			if(useGravity && QDirection.isMovingSouth(entityDirection) && entityRectOldLocation.x == entityRect.x && entityRectOldLocation.y == entityRect.y) {
				entityDirection = 270;
				entitySpeed = 1;
			}
			
			// Uses the same reversal rule as brick contacts, except that ball hits (type 8) never
			// reverse the brick here.
			if(eType != 8 &&
					!useGravity && entityDirection != 270 && !(eType == 3 && _entity.getEntityRect().y >= (entityRect.y + entityRect.height)) && _firstImpact && entityDirection != -1) {
				entityDirection = QDirection.oppositeWithDirection(entityDirection);
			}
			
			// damaging impacts
			if(eType == 22 || 
					eType == 8 ||
					eType == 13 ||
					(eType == 12 &&
							eTypeDir == 90) ||
					eType == 14 ||
					eType == 16) {

				// Type 13 first drops a destructible brick to 1 health, so the single point of
				// damage below always breaks it.
				if(eType == 13 && health != Blaster_Defines.HITS_INDESTRUCTIBLE) {
					health = 1;
				}
				
				// The damage passed to adjustHealth is -1, or -2 for a cannon ball fired from the
				// craft, or -5 for type 22.
				int healthImpact = -1;
				
				// ball
				if(eType == 8 && ((Blaster_EntityBall)_entity).isFromCraftCannonBall()) {
					healthImpact *= 2;
				}
				else if(eType == 22) {
					healthImpact *= 5;
				}
				
				if(health != Blaster_Defines.HITS_INDESTRUCTIBLE) {
					
					// Starts the hit flash: move counts hitDelay down through 3, 2 and 1 to 0, and
					// getSpriteImageLocationX shifts the frame while it is positive.
					hitDelay = 3;
					
					adjustHealth(healthImpact);
					
					if(health <= 0) {
						// The explosion direction is taken from the side hit, and only when this
						// damage ended the brick's health.
						setEntityDirectionToExplode(_sideHit);
					}
				}
				
				boolean explode = false;
				if(health <= 0) {
					explode = true;
				}
				
				// One point for each hit that leaves a destructible brick standing.
				if(!explode && health != Blaster_Defines.HITS_INDESTRUCTIBLE) {
					boardController.gameScoreAdjustWithPoints(ENTITY_TYPE_BLASTER_BRICK_POINTS_HIT);
				}
							
				// A hitter moving at speed 9 or more throws particles from the brick's centre in
				// its color, even when the brick survives.
				if(health != Blaster_Defines.HITS_INDESTRUCTIBLE && !explode && _entity.getEntitySpeed() >= 9) {
					Blaster_EntityParticle.explodeWithEntityFactory(entityFactory, boardController, (int)((entityRect.x + entityRect.width / 2.0f)), (int)((entityRect.y + entityRect.height / 2.0f)), _sideHit, entityColor, entityColor);
				}
						
				// A broken brick runs explodeWithImpactEntity; a surviving brick plays sound 100;
				// an indestructible brick plays 109, except when hit by type 16 while its color is
				// 4.
				if(explode) {
					explodeWithImpactEntity(_entity, _sideHit);
				}
				else if(health != Blaster_Defines.HITS_INDESTRUCTIBLE) {
					boardController.playSoundWithId(100);
				}
				else {
					if(!(eType == 16 && entityColor == 4)) {
						boardController.playSoundWithId(109);
					}
				}
				
			}
		}
		
		// This is false only in the overlapping, non-transforming craft case above.
		if(doSuperMethodImpact) {
			super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
		}
		
	}
	
	/**
	 * Produces the results of a brick breaking: an optional capsule, then pieces or a bomb
	 * depending on the subtype, then sound 105. Nothing in this method removes this brick.
	 */
	public void explodeWithImpactEntity(Entity _impactEntity, int _sideHit) {
		
		// produce capsule
		// brick must be below a certain y pixel location on screen and only 1/4 times
		if(entityRect.y >= Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_MIN_CAPSULE_PRODUCED_Y && (entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_0 || entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_4 || entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_8)) {
			// A new Random is made on each call; nextInt(4) returns 0 one time in four, so only a
			// quarter of qualifying breaks drop a capsule.
			Random rand = new Random();
			if((rand.nextInt(Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_CAPSULE_DELAY)) == 0) {
				// The capsule vars are a random powerup, an x that centres a 40-wide capsule on
				// the brick, and a y 7 above the brick; for example, x 100 with width 50 gives 100
				// + (10 / 2) = 105.
				int[] vars = {Blaster_EntityCapsule.getRandomPowerupWithBoardController(boardController), (int)(entityRect.x + ((entityRect.width - 40) / 2)), (int)(entityRect.y - 7)};
				Entity capsule = entityFactory.createWithEntityType(7, false, vars.length, vars);
				if(capsule != null) {
					boardController.addEntity(capsule);
				}
			}
		}
		
		// supper size break into four pieces
		if(entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_4) {
			
			// Passing the ball lets addSmallBrickWithX drop any piece that would overlap it; other
			// impactors pass null, and their pieces are checked only against the board.
			Entity ballImpactedWith = null;
			if(_impactEntity.getEntityType() == 8) {
				ballImpactedWith = _impactEntity;
			}
			
			// left bottom
			this.addSmallBrickWithX((int)(entityRect.x), (int)(entityRect.y) + 10, 1, 270, ballImpactedWith);
			// right bottom
			this.addSmallBrickWithX((int)(entityRect.x) + (Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_WIDTH / 2), (int)(entityRect.y) + 10, 1, 270, ballImpactedWith);
			// left top
			this.addSmallBrickWithX((int)(entityRect.x), (int)(entityRect.y), 4, 90, ballImpactedWith);
			// right top
			this.addSmallBrickWithX((int)(entityRect.x) + (Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_4_SPRITE_WIDTH / 2), (int)(entityRect.y), 4, 90, ballImpactedWith);
		}
		// long size
		else if(entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_6) {
			
			// Subtype 6, 25 wide, yields only the left bottom and left top pieces.
			Entity ballImpactedWith = null;
			if(_impactEntity.getEntityType() == 8) {
				ballImpactedWith = _impactEntity;
			}
			
			// left bottom
			this.addSmallBrickWithX((int)(entityRect.x), (int)(entityRect.y) + 10, 1, 270, ballImpactedWith);
			// left top
			this.addSmallBrickWithX((int)(entityRect.x), (int)(entityRect.y), 4, 90, ballImpactedWith);
		}
		// brick bomb
		else if(entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_7 && !boardController.isCollisionWithLocation(entityRect, this)) {
			// Subtype 7 spawns a type 23 entity only when the brick's rect collides with no other
			// entity; the new entity takes the brick's color.
			Entity brickBomb = entityFactory.createWithEntityType(23);
			if(brickBomb != null) {
				// Centres the bomb on the brick; for example, a brick at x 100 with width 20 and a
				// bomb 10 wide gives 110 - 5 = 105.
				brickBomb.setEntityXY((entityRect.x + (entityRect.width / 2)) - (brickBomb.getEntityRect().width / 2), (entityRect.y + (entityRect.height / 2)) - (brickBomb.getEntityRect().height / 2));
				brickBomb.setEntityColor(entityColor);
				boardController.addEntity(brickBomb);
			}
		}
		// play sound
		boardController.playSoundWithId(105);
	}
	
	/**
	 * Creates one 25 by 10 subtype-5 brick with gravity at _x,_y, moving in _direction at _speed,
	 * unless that spot overlaps the ball or collides on the board. The rect from QRect.take is
	 * released on all three exits, and the new brick gets its position from the vars rather than
	 * from r.
	 */
	public void addSmallBrickWithX(int _x, int _y, int _speed, int _direction, Entity _ballImpactedWith) {
		
		QRect r = QRect.take(_x, _y, Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_WIDTH, Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_5_SPRITE_HEIGHT);
				
		if(_ballImpactedWith != null) {
			// avoid collision with self
			int impactedWithRectRef = 0;
			// An overlap with either the ball's current rect or its next-move rect drops the
			// piece; impactedWithRectRef only records which one occurred.
			if(QRect.RectIntersectsRect(r, _ballImpactedWith.getEntityRect())) {
				impactedWithRectRef = 1;
			}
			// avoid being able to 'jam' the ball between two pieces as on a corner
			else if(QRect.RectIntersectsRect(r, _ballImpactedWith.getLocationOnMove())) {
				impactedWithRectRef = 2;
			}
			
			if(impactedWithRectRef != 0) {
				// release and leave
				QRect.release(r);
				return;
			}
		}
		
		// The collision test passes this brick as the entity to ignore, so the breaking brick
		// itself does not block its own pieces.
		if(boardController.isCollisionWithLocation(r, this)) {
			QRect.release(r);
			return;
		}
		
		// The vars follow reinitialize's order: subtype, color, x, y.
		int[] vars = {ENTITY_TYPE_BLASTER_BRICK_5, entityColor, (int)r.x, (int)r.y};
		Entity brick = entityFactory.createWithEntityType(3, false, vars.length, vars);
		if(brick != null) {
			// Speed, direction and gravity are set after the factory returns the brick, so they
			// replace whatever values creation gave it.
			brick.setEntitySpeed(_speed);
			brick.setEntityDirection(_direction);
			((Blaster_EntityBrick)brick).setUseGravity(true);
			boardController.addEntity(brick);
			brick.render();
		}
		
		QRect.release(r);
	}
	
	/**
	 * Per-step update in a fixed order: the main-entity overlap check, base movement, gravity
	 * speed changes, a flip when a sideways-moving brick's x stayed the same, and then removal at
	 * the top edge or the hit-flash countdown.
	 */
	@Override
	public void move() {
		
		if(health != Blaster_Defines.HITS_INDESTRUCTIBLE) {
			// craft collision?
			Blaster_EntityCraft craft = (Blaster_EntityCraft)boardController.getMainEntity();
			if(craft != null) {
				if(QRect.RectIntersectsRect(entityRect, craft.getEntityRect())) {
					adjustHealth(-health);
					explodeWithImpactEntity(craft, 90);
				}
			}
		}
		
		super.move();
		
		// gravity
		if(useGravity) {
			
			// wait a couple of frames
			++gravityDelay;
			// Gravity acts every third step: gravityDelay runs through 1, 2 and 3, acts at 3 and
			// resets to 0.
			if(gravityDelay > 2) {

				// reset
				gravityDelay = 0;
				
				// A rising piece loses 2 speed per gravity step, and at 0 or less it is reflected
				// with reflectOnYAxisWithDirection and restarts at speed 1; for example, speed 4
				// becomes 2, then 0, which triggers the reflection.
				if(QDirection.isMovingNorth(entityDirection)) {
					entitySpeed = entitySpeed - 2;
					if(entitySpeed <= 0) {
						entityDirection = QDirection.reflectOnYAxisWithDirection(entityDirection);
						entitySpeed = 1;
					}
				}
				else if(entitySpeed < ENTITY_TYPE_BLASTER_BRICK_SPEED_MAX) {
					// The check comes before the increment, so the speed stops at 10.
					++entitySpeed;
				}
			}
		}
		
		// moving sideways but x did not change since last move
		if(entitySpeed > 0 && (entityDirection == 0 || entityDirection == 180) && entityRectOldLocation.x == entityRect.x && entityDirection != -1) {
			// flip direction
			entityDirection = QDirection.oppositeWithDirection(entityDirection);
		}
		
		// A brick at or above the top edge (y of 0 or less) is destroyed without an explosion,
		// through the base method, so the sound in this class's override does not play; otherwise
		// the hit flash counts down by one step.
		if(entityRect.y <= 0) {
			super.destroyEntityWithExplode(false, false, -1, 0);
		}
		else {
			// count down hit delay
			if(hitDelay > 0) {
				--hitDelay;
			}
		}
		
	}
	
	/**
	 * Changes the result only for subtype 8: its next location is shifted sideways by an amount
	 * that depends on the game action handler's previous direction, then pulled back towards no
	 * shift until the spot is free.
	 */
	@Override
	public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
		
		QRect locationOnMoveWithRect = super.getLocationOnMoveWithRect(_rect, _direction, _speed);
		
		if(entitySubType == Blaster_EntityBrick.ENTITY_TYPE_BLASTER_BRICK_8) {

			Blaster_GameActionHandler gah = (Blaster_GameActionHandler)boardController.getGameActionHandler();
			if(gah != null) {
				
				int previousDirection = gah.getPreviousDirection();
				
				// Smaller previous directions give a positive x shift and larger ones a negative
				// shift, tapering to 0 from 84 up to 92; for example, 45 gives 9, 95 gives -1, 130
				// gives -12 and 200 gives -16.
				int pixelsToMove = 0;
				if(previousDirection < 20) {
					pixelsToMove = 16;
				}
				else if(previousDirection < 40) {
					pixelsToMove = 12;
				}
				else if(previousDirection < 50) {
					pixelsToMove = 9;
				}
				else if(previousDirection < 60) {
					pixelsToMove = 6;
				}
				else if(previousDirection < 70) {
					pixelsToMove = 4;
				}
				else if(previousDirection < 80) {
					pixelsToMove = 2;
				}
				else if(previousDirection < 84) {
					pixelsToMove = 1;
				}
				else if(previousDirection < 88) {
					pixelsToMove = 0; // honor original requested direction
				}
				else if(previousDirection < 92) {
					pixelsToMove = 0;
				}
				else if(previousDirection < 96) {
					pixelsToMove = -1; 
				}
				else if(previousDirection < 100) {
					pixelsToMove = -2;
				}
				else if(previousDirection < 110) {
					pixelsToMove = -4;
				}
				else if(previousDirection < 120) {
					pixelsToMove = -6;
				}
				else if(previousDirection < 130) {
					pixelsToMove = -9;
				}
				else if(previousDirection < 150) {
					pixelsToMove = -12;
				}
				else {
					pixelsToMove = -16;
				}
				
				if(pixelsToMove != 0) {
					// try the full offset first, then step towards zero until open space is found
					QRect r = QRect.take(locationOnMoveWithRect.x + pixelsToMove, locationOnMoveWithRect.y, locationOnMoveWithRect.width, locationOnMoveWithRect.height);
					boolean spaceAvailable = true;
					if(boardController.isCollisionWithLocation(r, this)) {
						spaceAvailable = false;
					}
					// step backwards
					pixelsToMove += pixelsToMove < 0 ? 1 : -1;
					while(!spaceAvailable && pixelsToMove != 0) {
						r.set(locationOnMoveWithRect.x + pixelsToMove, locationOnMoveWithRect.y, locationOnMoveWithRect.width, locationOnMoveWithRect.height);
						if(boardController.isCollisionWithLocation(r, this)) {
							spaceAvailable = false;
						}
						else {
							spaceAvailable = true;
						}
						// step backwards
						pixelsToMove += pixelsToMove < 0 ? 1 : -1;
					}
					if(!spaceAvailable) {
						r.set(locationOnMoveWithRect.x, locationOnMoveWithRect.y, locationOnMoveWithRect.width, locationOnMoveWithRect.height);
					}
					// release the original location and return r instead
					QRect.release(locationOnMoveWithRect);
					locationOnMoveWithRect = r;
				}
			}
		}
		
		return locationOnMoveWithRect;
	}
	
	/**
	 * A brick also counts as rendered when it is frozen and indestructible, whatever the base
	 * result.
	 */
	@Override
	public boolean isRendered() {
		return super.isRendered() || (entityFroozen && health == Blaster_Defines.HITS_INDESTRUCTIBLE);
	}
	
	/**
	 * While hitDelay is positive, the frame is read spriteImageWidth pixels to the right of the
	 * normal one; for example, subtype 0 reads x 480 normally and x 530 during the hit flash.
	 */
	@Override
	public int getSpriteImageLocationX() {
		int x = super.getSpriteImageLocationX();
		if(hitDelay > 0) {
			x += spriteImageWidth;
		}
		return x;
	}
	
	/**
	 * Plays sound 105 before the base destruction runs.
	 */
	@Override
	public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
		boardController.playSoundWithId(105);
		super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
	}
	
}
