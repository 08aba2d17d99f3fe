/*
 * Holds the integer ids shared across the Blaster game code: entity categories, entity types,
 * entity-creator types, sound ids and power-up codes, plus a few amount and delay constants.
 * Nothing here runs on its own. Other classes pass these values into the base entity constructors,
 * the entity factory and the board controller, as Blaster_EntityBomb does with the bomb type, bomb
 * category, bomb-explosion type and bomb sound. Values are unique only within a group, so a number
 * must be read together with the group it came from.
 */
package com.peldavo.dqq.app.blaster;

public class Blaster_Defines {
	/**
	 * Category ids run from 0 to 10 without gaps. Blaster_Entity subclasses pass one as the
	 * category constructor argument, which is kept separate from the entity type.
	 */
	public static final int ENTITY_CATEGORY_BLASTER_BRICK = 0;
	public static final int ENTITY_CATEGORY_BLASTER_ENEMY = 1;
	public static final int ENTITY_CATEGORY_BLASTER_PARTICLE = 2;
	public static final int ENTITY_CATEGORY_BLASTER_WALL = 3;
	public static final int ENTITY_CATEGORY_BLASTER_CAPSULE = 4;
	public static final int ENTITY_CATEGORY_BLASTER_BALL = 5;
	public static final int ENTITY_CATEGORY_BLASTER_POWERBUMPER = 6;
	public static final int ENTITY_CATEGORY_BLASTER_BOMB = 7;
	public static final int ENTITY_CATEGORY_BLASTER_CRAFT = 8;
	public static final int ENTITY_CATEGORY_BLASTER_BULLET = 9;
	public static final int ENTITY_CATEGORY_BLASTER_POWERUP = 10;
	
	/**
	 * Entity type ids start at 3 and run without gaps to 24. Blaster_Entity.adjustHealth compares
	 * entityType against ENTITY_TYPE_BLASTER_CRAFT, and the bomb's impact handling branches on
	 * these values, so renumbering one changes which branch an entity takes.
	 */
	public static final int ENTITY_TYPE_BLASTER_BRICK = 3;
	public static final int ENTITY_TYPE_BLASTER_ENEMY = 4;
	public static final int ENTITY_TYPE_BLASTER_PARTICLE = 5;
	public static final int ENTITY_TYPE_BLASTER_WALL = 6;
	public static final int ENTITY_TYPE_BLASTER_CAPSULE = 7;
	public static final int ENTITY_TYPE_BLASTER_BALL = 8;
	public static final int ENTITY_TYPE_BLASTER_POWERBUMPER = 9;
	public static final int ENTITY_TYPE_BLASTER_BOMB = 10;
	public static final int ENTITY_TYPE_BLASTER_CRAFT = 11;
	public static final int ENTITY_TYPE_BLASTER_BULLET = 12;
	public static final int ENTITY_TYPE_BLASTER_LASER = 13;
	public static final int ENTITY_TYPE_BLASTER_FREEZEWAVE = 14;
	public static final int ENTITY_TYPE_BLASTER_LASERBEAM = 15;
	public static final int ENTITY_TYPE_BLASTER_BOMBEXPLOSION = 16;
	public static final int ENTITY_TYPE_BLASTER_CANNONBALL = 17;
	public static final int ENTITY_TYPE_BLASTER_WALLHIGHLIGHT = 18;
	public static final int ENTITY_TYPE_BLASTER_POWERUP = 19;
	public static final int ENTITY_TYPE_BLASTER_POWERUPFADEAWAY = 20;
	public static final int ENTITY_TYPE_BLASTER_PULSATORWAVE = 21;
	public static final int ENTITY_TYPE_BLASTER_CRAFTCANNONBALL = 22;
	public static final int ENTITY_TYPE_BLASTER_BRICKBOMB = 23;
	public static final int ENTITY_TYPE_BLASTER_ENEMYLASERBEAM = 24;
	
	/**
	 * Creator type ids reuse the range 0 to 8, which overlaps both the category ids and the type
	 * ids, so they must not be compared with either.
	 */
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICK = 0;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMY = 1;
	public static final int ENTITYCREATOR_TYPE_BLASTER_PARTICLE = 2;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CANNONBALL = 3;
	public static final int ENTITYCREATOR_TYPE_BLASTER_CAPSULE = 4;
	public static final int ENTITYCREATOR_TYPE_BLASTER_POWERUP = 5;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYGUN = 6;
	public static final int ENTITYCREATOR_TYPE_BLASTER_ENEMYLASER = 7;
	public static final int ENTITYCREATOR_TYPE_BLASTER_BRICKBOMB = 8;
	
	/**
	 * Sound ids run from 100 to 130 and are handed to boardController.playSoundWithId; a bomb
	 * explosion, for example, plays SOUND_ID_BLASTER_BOMB.
	 */
	public static final int SOUND_ID_BLASTER_BALL = 100;
	public static final int SOUND_ID_BLASTER_LASER = 101;
	public static final int SOUND_ID_BLASTER_GUNS = 102;
	public static final int SOUND_ID_BLASTER_CANNON = 103;
	public static final int SOUND_ID_BLASTER_CANNON2 = 104;
	public static final int SOUND_ID_BLASTER_EXPLODE = 105;
	public static final int SOUND_ID_BLASTER_EXPLODE2 = 106;
	public static final int SOUND_ID_BLASTER_PULSATOR = 107;
	public static final int SOUND_ID_BLASTER_POWERUP = 108;
	public static final int SOUND_ID_BLASTER_CLINK = 109;
	public static final int SOUND_ID_BLASTER_TRANSFORMPULSATOR = 110;
	public static final int SOUND_ID_BLASTER_RELEASE = 111;
	public static final int SOUND_ID_BLASTER_CLEARED = 112;
	public static final int SOUND_ID_BLASTER_CLEARED2 = 113;
	public static final int SOUND_ID_BLASTER_FADEOUT = 114;
	public static final int SOUND_ID_BLASTER_DIE = 115;
	public static final int SOUND_ID_BLASTER_DIE1 = 116;
	public static final int SOUND_ID_BLASTER_DIE2 = 117;
	public static final int SOUND_ID_BLASTER_ENEMYGUNS = 118;
	public static final int SOUND_ID_BLASTER_CRAFTEXPLODE = 119;
	public static final int SOUND_ID_BLASTER_LASERBEAM = 120;
	public static final int SOUND_ID_BLASTER_BOMB = 121;
	public static final int SOUND_ID_BLASTER_FREEZEBEAM = 122;
	public static final int SOUND_ID_BLASTER_PULSATOR2 = 123;
	public static final int SOUND_ID_BLASTER_POWERUP2 = 124;
	public static final int SOUND_ID_BLASTER_WEAPONREADY = 125;
	public static final int SOUND_ID_BLASTER_CRAFTDESTROY = 126;
	public static final int SOUND_ID_BLASTER_ADDENERGY = 127;
	public static final int SOUND_ID_BLASTER_ENEMYGUN = 128;
	public static final int SOUND_ID_BLASTER_ENEMYLASER = 129;
	public static final int SOUND_ID_BLASTER_EXPLODE3 = 130;
	
	/**
	 * Power-up codes 0 to 17 cover the plain levels and the 2_ and 3_ levels. The special, slow,
	 * divide, new and kill codes continue from 18 to 33, but they are not declared in numeric
	 * order.
	 */
	public static final int POWERUP_NONE = 0;
	public static final int POWERUP_TINY = 1;
	public static final int POWERUP_ENLARGE = 2;
	public static final int POWERUP_CANNONS = 3;
	public static final int POWERUP_FREEZE = 4;
	public static final int POWERUP_GUNS = 5;
	public static final int POWERUP_LASER = 6;
	public static final int POWERUP_PULSATOR = 7;
	public static final int POWERUP_2_TINY = 8;
	public static final int POWERUP_2_ENLARGE = 9;
	public static final int POWERUP_2_CANNONS = 10;
	public static final int POWERUP_2_FREEZE = 11;
	public static final int POWERUP_2_GUNS = 12;
	public static final int POWERUP_2_LASER = 13;
	public static final int POWERUP_2_PULSATOR = 14;
	public static final int POWERUP_3_CANNONS = 15;
	public static final int POWERUP_3_GUNS = 16;
	public static final int POWERUP_3_PULSATOR = 17;
	/**
	 * POWERUP_SPECIAL_ and POWERUP_SPECIAL_SUPER_LASER both equal 18, so a check against either
	 * one also matches the other.
	 */
	public static final int POWERUP_SPECIAL_ = 18;
	public static final int POWERUP_SPECIAL_SUPER_LASER = 18;
	public static final int POWERUP_SPECIAL_GUNS_RAPID = 20;
	public static final int POWERUP_SPECIAL_SUPER_CANNONS = 19;
	/**
	 * The _DELAY and _AMOUNT entries here and MANY_NEW_LIVES_AMOUNT below are counts, not power-up
	 * codes. Their values 5, 4 and 3 coincide with POWERUP_GUNS, POWERUP_FREEZE and
	 * POWERUP_CANNONS, so a power-up code must not be tested against them.
	 */
	public static final int POWERUP_SPECIAL_SUPER_CANNONS_DELAY = 5;
	public static final int POWERUP_SPECIAL_SUPER_CANNONS_AMOUNT = 4;
	public static final int POWERUP_SPECIAL_BLASTER_BALL = 27;
	public static final int POWERUP_SPECIAL_SUPER_DIVIDE_BALLS = 31;
	public static final int POWERUP_SPECIAL_MANY_NEW_LIVES = 32;
	public static final int POWERUP_SPECIAL_FREEZE_AND_SUPER_CANNONS = 30;
	public static final int POWERUP_SPECIAL_FREEZE_AND_GUNS = 29;
	public static final int POWERUP_SPECIAL_HEALTH = 33;
	public static final int POWERUP_SPECIAL_DESTROY_ENEMIES = 28;
	public static final int POWERUP_SPECIAL_MANY_NEW_LIVES_AMOUNT = 3;
	public static final int POWERUP_AMOUNT_OF_TRANSFORMATIONAL = 20;
	public static final int POWERUP_2_SLOW = 23;
	public static final int POWERUP_SLOW = 21;
	public static final int POWERUP_2_DIVIDE = 24;
	public static final int POWERUP_DIVIDE = 22;
	public static final int POWERUP_NEW = 25;
	public static final int POWERUP_KILL = 26;
	/**
	 * Shares the value 0 with POWERUP_NONE but belongs to a separate group.
	 */
	public static final int POWERUP_TYPE_BLASTER_TIME = 0;
	
	public static final int HITS_INDESTRUCTIBLE = 100000;
	
	public static final int POWERUP_CRAFT_DEMO_CHANCE_TO_SHOOT_MAX = 20;
	public static final int POWERUP_CRAFT_START_BLINK_DELAY = 75;
	public static final int POWERUP_CRAFT_MAX_TIME_DELAY = 500;
	public static final int POWERUP_CRAFT_BLINK_DELAY = 10;

}
