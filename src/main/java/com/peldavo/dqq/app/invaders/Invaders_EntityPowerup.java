/*
 * Defines a collectible pickup, drawn as an 8-frame animated sprite, that applies one of 16
 * effects when an entity of type 3, handled as an Invaders_EntityCraft, touches it. The
 * constructor picks the effect at random through setEntitySubType, which also selects the sprite
 * row. impactWithEntity plays the pickup sound and dispatches on entitySubType. It can heal, speed
 * up or transform the craft, or change lives, score, level time or enemies through the
 * BoardController. It then defers to the superclass for every impact.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityPowerup extends Invaders_Entity {
	/**
	 * Subtypes 0..9 each have their own sprite row, 10..15 share the row of SPECIAL_0, and TOTAL
	 * is the exclusive bound for the random pick.
	 */
	public static final int INVADERS_ENTITY_POWERUP_TYPE_ENERGY = 0;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPEED = 1;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_NEW = 2;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_PULSATOR = 3;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_LASER = 4;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_WAVE = 5;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_BOMB = 6;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_CANONS = 7;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_ROCKETS = 8;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_GUNS = 9;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_0 = 10;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_1 = 11;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_2 = 12;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_3 = 13;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_4 = 14;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_5 = 15;
	public static final int INVADERS_ENTITY_POWERUP_TYPE_TOTAL = 16;
	public static final int INVADERS_ENTITY_POWERUP_WIDTH_IMAGE_BUFFER = 16;
	public static final int INVADERS_ENTITY_POWERUP_HEIGHT_IMAGE_BUFFER = 0;
	/**
	 * The hitbox is 32 - 16 = 16 wide and 14 high, while the drawn sprite stays 32×14, so
	 * collisions use a narrower area than the image.
	 */
	public static final int INVADERS_ENTITY_POWERUP_WIDTH = 32 - INVADERS_ENTITY_POWERUP_WIDTH_IMAGE_BUFFER;
	public static final int INVADERS_ENTITY_POWERUP_HEIGHT = 14 - INVADERS_ENTITY_POWERUP_HEIGHT_IMAGE_BUFFER;
	public static final int INVADERS_ENTITY_POWERUP_SPRITE_WIDTH = 32;
	public static final int INVADERS_ENTITY_POWERUP_SPRITE_HEIGHT = 14;
	public static final int INVADERS_ENTITY_POWERUP_SPRITE_X = 468;
	public static final int INVADERS_ENTITY_POWERUP_SPRITE_Y = 610;
	public static final int INVADERS_ENTITY_POWERUP_SPRITE_FRAMES = 8;
	public static final int INVADERS_ENTITY_POWERUP_SPRITE_FRAME_DELAY = 2;
	public static final int INVADERS_ENTITY_POWERUP_CRAFT_IMPACT_HEALTH = 0;
	public static final int INVADERS_ENTITY_POWERUP_HEALTH = -1111;
	public static final int INVADERS_ENTITY_POWERUP_SPEED = 3;
	public static final int INVADERS_ENTITY_POWERUP_POINTS = 0;
	public static final int INVADERS_ENTITY_POWERUP_CRAFT_IMPACT_POINTS = 10;
	/**
	 * Health added to the craft by the energy pickup.
	 */
	public static final int INVADERS_ENTITY_POWERUP_TYPE_ENERGY_HEALTH = 30;
	public static final int INVADERS_ENTITY_POWERUP_MAX = 3;
	
	public Invaders_EntityPowerup(
		EntityFactory _entityFactory,
		BoardController _boardController)
	{
		super(
				_entityFactory,
				_boardController,
				13,
				6,
				QRect.take(0, 0, INVADERS_ENTITY_POWERUP_WIDTH, INVADERS_ENTITY_POWERUP_HEIGHT),
				270,
				null,
				3,
				INVADERS_ENTITY_POWERUP_HEALTH,
				0,
				false,
				false,
				INVADERS_ENTITY_POWERUP_SPRITE_FRAMES,
				0,
				-1,
				0,
				20,
				1,
				-1111,
				-1111,
				-1111,
				true,
				INVADERS_ENTITY_POWERUP_SPRITE_WIDTH,
				INVADERS_ENTITY_POWERUP_SPRITE_HEIGHT,
				INVADERS_ENTITY_POWERUP_SPRITE_X,
				INVADERS_ENTITY_POWERUP_SPRITE_Y,
				true,
				0.99f,
				0,
				false,
				0,
				0.99f,
				-1111,
				INVADERS_ENTITY_POWERUP_SPRITE_FRAMES,
				INVADERS_ENTITY_POWERUP_SPRITE_FRAME_DELAY,
				false, 0,
				false, INVADERS_ENTITY_POWERUP_CRAFT_IMPACT_POINTS,
				-1111,
				-1111,
				0,
				0,
				0
		);
		// nextInt(16) gives a subtype from 0 to 15 and sets the matching sprite row.
		setEntitySubType(random.nextInt(INVADERS_ENTITY_POWERUP_TYPE_TOTAL));
	}
	
	/**
	 * Rows are 14 pixels apart starting at y = 610: subtype 4 gives 610 + 4×14 = 666, and subtypes
	 * 10 to 15 all use 610 + 10×14 = 750.
	 */
	@Override
	public void setEntitySubType(int _entitySubType) {
		super.setEntitySubType(_entitySubType);
		if (_entitySubType < INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_0) {
			setSpriteImageLocationY(INVADERS_ENTITY_POWERUP_SPRITE_Y + (_entitySubType * (INVADERS_ENTITY_POWERUP_SPRITE_HEIGHT + INVADERS_ENTITY_POWERUP_HEIGHT_IMAGE_BUFFER)));
		}
		else {
			setSpriteImageLocationY(INVADERS_ENTITY_POWERUP_SPRITE_Y + (INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_0 * (INVADERS_ENTITY_POWERUP_SPRITE_HEIGHT + INVADERS_ENTITY_POWERUP_HEIGHT_IMAGE_BUFFER)));
		}
	}
	
	/**
	 * Returns the field set by setEntitySubType directly rather than through the superclass
	 * getter.
	 */
	@Override
	public int getSpriteImageLocationY() {
		return spriteImageLocationY;
	}
	
	@Override
	public void impactWithEntity(Entity _entity,
			int _sideHit,
			boolean _originator,
			boolean _firstImpact)
	{
		// Only contact with entity type 3 triggers an effect, and that entity is cast to
		// Invaders_EntityCraft. The pickup sound plays for every subtype before the dispatch.
		if (_entity.getEntityType() == 3) {
			Invaders_EntityCraft craft = (Invaders_EntityCraft)_entity;
			boardController.setPlaySoundOverridePerformanceFix();
			boardController.playSoundWithId(106);
			// Sound 116 plays only when the craft's health is below 90, checked before the
			// 30-point gain is added.
			if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_ENERGY) {
				boardController.drawMessageWithText("Powerup Energy");
				if (craft != null && craft.getHealth() < 90) {
					boardController.playSoundWithId(116);
				}
				craft.adjustHealth(INVADERS_ENTITY_POWERUP_TYPE_ENERGY_HEALTH);
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPEED) {
				if (craft != null) {
					craft.setSpeedAdjustTo(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED_MAX);
					boardController.drawMessageWithText("Powerup Speedup");
				}
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_NEW) {
				// Adds one life and flashes the screen blue; SPECIAL_2 adds two lives without the
				// flash.
				boardController.setGameLives(boardController.getGameLives() + 1);
				boardController.drawMessageWithText("New Life");
				boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorBlueRGB));
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_PULSATOR) {
				// Subtypes 3 to 9 each switch the craft to one transform type and show a matching
				// message.
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_YELLOW);
				boardController.drawMessageWithText("Powerup Pulsator");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_LASER) {
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_RED);
				boardController.drawMessageWithText("Powerup Laser");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_WAVE) {
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_BLUE);
				boardController.drawMessageWithText("Powerup Wave");
			}	
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_BOMB) {
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GOLD);
				boardController.drawMessageWithText("Powerup Bomb");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_CANONS) {
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_PURPLE);
				boardController.drawMessageWithText("Powerup Canons");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_ROCKETS) {
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_GREEN);
				boardController.drawMessageWithText("Powerup Rockets");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_GUNS) {
				craft.doTransformWithType(Invaders_EntityCraft.CRAFT_TRANSFORM_TYPE.CRAFT_TRANSFORM_TYPE_ORANGE);
				boardController.drawMessageWithText("Powerup Guns");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_0) {
				// All four target entity types are added to the handler before it is registered
				// with the board controller.
				Invaders_KillEnemiesEntityActionHandler kill = new Invaders_KillEnemiesEntityActionHandler(
						entityFactory, boardController);
				kill.applyToEntityType(5);
				kill.applyToEntityType(10);
				kill.applyToEntityType(28);
				kill.applyToEntityType(30);					
				boardController.addEntityActionHandler(kill);
				boardController.drawMessageWithText("Kill All Enemies");	
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_1) {
				boardController.gameScoreAdjustWithPoints(1000);
				boardController.drawMessageWithText("1000 Extra Points");	
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_2) {
				boardController.setGameLives(boardController.getGameLives() + 2);
				boardController.drawMessageWithText("New Life x2");
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_3) {
				// The message shows the goal actually gained rather than the 10 requested: a goal
				// of 60 that becomes 70 shows "Extra 10 Seconds", and if the goal does not change
				// no message is drawn.
				int time = boardController.getGameLevelTimeGoal();
				boardController.gameLevelTimeGoalAddTime(10);
				time = boardController.getGameLevelTimeGoal() - time;
				if (time > 0) {
					boardController.drawMessageWithText("Extra " + time + " Seconds");	
				}
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_4) {
				if (craft != null) {
					// SPECIAL_4 and SPECIAL_5 differ from SPEED only in the target passed to
					// setSpeedAdjustTo, and like SPEED they are skipped when craft is null.
					craft.setSpeedAdjustTo(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED_MAX_X2);
					boardController.drawMessageWithText("Speedup x2");
				}
			}
			else if (entitySubType == INVADERS_ENTITY_POWERUP_TYPE_SPECIAL_5) {
				if (craft != null) {
					craft.setSpeedAdjustTo(Invaders_EntityCraft.INVADERS_ENTITY_CRAFT_SPEED_MAX_EXTREME);
					boardController.drawMessageWithText("Extreme Speedup");
				}
			}
		}
		// Runs for every impact, whatever the entity type, after any effect has been applied.
		super.impactWithEntity(_entity, _sideHit, _originator, _firstImpact);
	}
}
