/*
 * Holds the numeric constants shared by the bugs game: entity categories, entity and creator
 * types, flower colour subtypes, sprite and size figures for the poop, bootprint, hand and hands
 * entities, powerup ids with their hit counts and delays, and sound ids. It has only static final
 * fields with constant values, so callers compile the values in. The classes shown read the flower
 * and poop types, the flower colours, ENTITY_CATEGORY_BUGS_BUG and POWERUP_TYPE_BUGS_KILL.
 */
package com.peldavo.dqq.app.bugs;

public class Bugs_Defines {
    
    /**
     * Category codes compared with getEntityCategory; together with the debris and spray
     * categories further down, they take 0 through 6 without repeats, so a category test picks out
     * one group. Bugs_DestroyBugEntityActionHandler acts only on category 5.
     */
    public static final int ENTITY_CATEGORY_BUGS_IMPACTOR = 3;
    public static final int ENTITY_CATEGORY_BUGS_OBSTACLE = 2;
    public static final int ENTITY_CATEGORY_BUGS_POWERUP = 4;
    public static final int ENTITY_CATEGORY_BUGS_BUG = 5;
    public static final int ENTITY_CATEGORY_BUGS_POWERUPFLYAWAY = 6;
    
    public static final int ENTITYCREATOR_TYPE_BUGS_BUG				= 0;

    /**
     * Entity types 3 to 20 cover effects, powerups, debris, the egg and poop; the values are
     * unique across the whole list up to 59, and Bugs_Debris.assignType switches on 6, 7 and 20
     * from this range.
     */
    public static final int ENTITY_TYPE_BUGS_SPLAT					= 3;
    public static final int ENTITY_TYPE_BUGS_DEBRIS					= 4;
    public static final int ENTITY_TYPE_BUGS_SPRAY					= 5;
    public static final int ENTITY_TYPE_BUGS_FLOWERSMALL            = 6;
    public static final int ENTITY_TYPE_BUGS_FLOWERMEDIUM           = 7;
    public static final int ENTITY_TYPE_BUGS_HAND					= 8;
    public static final int ENTITY_TYPE_BUGS_HANDS					= 9;
    public static final int ENTITY_TYPE_BUGS_BOOTPRINT				= 10;
    public static final int ENTITY_TYPE_BUGS_POWERUPBOOT            = 11;
    public static final int ENTITY_TYPE_BUGS_POWERUPSPRAY			= 12;
    public static final int ENTITY_TYPE_BUGS_POWERUPKILL            = 13;
    public static final int ENTITY_TYPE_BUGS_POWERUPTIME            = 14;
    public static final int ENTITY_TYPE_BUGS_POWERUPHEART           = 15;
    public static final int ENTITY_TYPE_BUGS_POWERUPHAND            = 16;
    public static final int ENTITY_TYPE_BUGS_POWERUPHANDS           = 17;
    public static final int ENTITY_TYPE_BUGS_POWERUPFLYAWAY         = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG			= 19;
    public static final int ENTITY_TYPE_BUGS_POOP					= 20;

    /**
     * Types 21 to 59 name individual bug kinds; entries ending in 2 are separate types with their
     * own values, not aliases of the first ones.
     */
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK			= 21;
    public static final int ENTITY_TYPE_BUGS_ANT					= 22;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR			= 23;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL		= 24;
    public static final int ENTITY_TYPE_BUGS_INCHWORM				= 25;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL			= 26;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED			= 27;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE			= 28;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT				= 29;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING        = 30;
    public static final int ENTITY_TYPE_BUGS_GNAT					= 31;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY				= 32;
    public static final int ENTITY_TYPE_BUGS_LADYBUG				= 33;
    public static final int ENTITY_TYPE_BUGS_FLY					= 34;
    public static final int ENTITY_TYPE_BUGS_BEE					= 35;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW       = 36;
    public static final int ENTITY_TYPE_BUGS_BEETLE					= 37;
    public static final int ENTITY_TYPE_BUGS_GHOST					= 38;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB				= 39;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG      = 40;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY         = 41;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN            = 42;
    public static final int ENTITY_TYPE_BUGS_COCKROACH				= 43;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW           = 44;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN        = 45;
    public static final int ENTITY_TYPE_BUGS_MILKWEED				= 46;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE				= 47;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE				= 48;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED2			= 49;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE2         = 50;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT2             = 51;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING2       = 52;
    public static final int ENTITY_TYPE_BUGS_GNAT2					= 53;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2				= 54;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2				= 55;
    public static final int ENTITY_TYPE_BUGS_FLY2                   = 56;
    public static final int ENTITY_TYPE_BUGS_WASP					= 57;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY				= 58;
    public static final int ENTITY_TYPE_BUGS_LEAF					= 59;

    /**
     * Flower colour subtypes passed with a flower type to Bugs_Debris.assignType, which maps
     * purple, yellow and blue to sprite x 680, 716 and 644, so the numeric order differs from the
     * sprite order.
     */
    public static final int ENTITY_TYPE_BUGS_FLOWER_TYPE_PURPLE		= 0;
    public static final int ENTITY_TYPE_BUGS_FLOWER_TYPE_YELLOW		= 1;
    public static final int ENTITY_TYPE_BUGS_FLOWER_TYPE_BLUE		= 2;

	/**
	 * Poop figures: sprite and entity size are both 60 by 70 and the speed is 0, and the hit count
	 * of 100000 equals the hits that Bugs_DestroyBugEntityActionHandler passes with the kill
	 * powerup. Bugs_Debris draws poop debris from its own 24 by 24 sprite values, not from these.
	 */
	public static final int ENTITY_TYPE_BUGS_POOP_SPRITE_X = 830;
	public static final int ENTITY_TYPE_BUGS_POOP_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_POOP_SPRITE_WIDTH = 60;
	public static final int ENTITY_TYPE_BUGS_POOP_SPRITE_HEIGHT = 70;
	public static final int ENTITY_TYPE_BUGS_POOP_WIDTH = 60;
	public static final int ENTITY_TYPE_BUGS_POOP_HEIGHT = 70;
	public static final int ENTITY_TYPE_BUGS_POOP_SPEED = 0;
	public static final int ENTITY_TYPE_BUGS_POOP_HITS = 100000;
	public static final int ENTITY_TYPE_BUGS_POOP_POINTS = -100;
	
	/**
	 * Bootprint, hand and hands each use equal sprite and entity sizes and the same time to live
	 * of 14.
	 */
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_X = 602;
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_WIDTH = 50;
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_SPRITE_HEIGHT = 130;
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_WIDTH = 50;
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_HEIGHT = 130;
	public static final int ENTITY_TYPE_BUGS_BOOTPRINT_TIME_TO_LIVE = 14;

	public static final int ENTITY_TYPE_BUGS_HAND_SPRITE_X = 778;
	public static final int ENTITY_TYPE_BUGS_HAND_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_HAND_SPRITE_WIDTH = 50;
	public static final int ENTITY_TYPE_BUGS_HAND_SPRITE_HEIGHT = 50;
	public static final int ENTITY_TYPE_BUGS_HAND_WIDTH = 50;
	public static final int ENTITY_TYPE_BUGS_HAND_HEIGHT = 50;
	public static final int ENTITY_TYPE_BUGS_HAND_TIME_TO_LIVE = 14;

	public static final int ENTITY_TYPE_BUGS_HANDS_SPRITE_X = 652;
	public static final int ENTITY_TYPE_BUGS_HANDS_SPRITE_Y = 618;
	public static final int ENTITY_TYPE_BUGS_HANDS_SPRITE_WIDTH = 60;
	public static final int ENTITY_TYPE_BUGS_HANDS_SPRITE_HEIGHT = 120;
	public static final int ENTITY_TYPE_BUGS_HANDS_WIDTH = 60;
	public static final int ENTITY_TYPE_BUGS_HANDS_HEIGHT = 120;
	public static final int ENTITY_TYPE_BUGS_HANDS_TIME_TO_LIVE = 14;

	public static final int ENTITY_TYPE_BUGS_SPRAY_TIME_TO_LIVE_DELAY = 16;
	
	/**
	 * Debris and spray take categories 0 and 1, completing the category codes above.
	 */
	public static final int ENTITY_CATEGORY_BUGS_DEBRIS							= 0;
	public static final int ENTITY_CATEGORY_BUGS_SPRAY							= 1;
	
	/**
	 * Powerup ids 0 to 6; POWERUP_TOTAL below is 7, one more than the highest id, so it can bound
	 * loops or arrays indexed by these ids.
	 */
	public static final int POWERUP_TYPE_BUGS_BOOT						= 0;
	public static final int POWERUP_TYPE_BUGS_SPRAY						= 1;
	public static final int POWERUP_TYPE_BUGS_KILL						= 2;
	public static final int POWERUP_TYPE_BUGS_HAND						= 3;
	public static final int POWERUP_TYPE_BUGS_HANDS						= 4;
	public static final int POWERUP_TYPE_BUGS_TIME						= 5;
	public static final int POWERUP_TYPE_BUGS_HEART						= 6;
	
	/**
	 * Hit counts for the spray, boot, hand and hands powerups; kill, time and heart have no entry
	 * here.
	 */
	public static final int POWERUP_TYPE_BUGS_SPRAY_HITS				= 2;
	public static final int POWERUP_TYPE_BUGS_BOOT_HITS					= 10;
	public static final int POWERUP_TYPE_BUGS_HAND_HITS					= 3;
	public static final int POWERUP_TYPE_BUGS_HANDS_HITS				= 8;
	
	public static final float POWERUP_TYPE_BUGS_SPRAY_IMPACT_ZONE		= 0.75f;
	
	public static final int POWERUP_TYPE_BUGS_TIME_ADD_LENGTH			= 10;
	
	public static final int POWERUP_TYPE_BUGS_BLINK_DELAY				= 5;
	
	public static final int POWERUP_TOTAL = 7;
	
	/**
	 * Durations for the lasting spray and boot powerups, plus one shorter value shared by instant
	 * powerups.
	 */
	public static final int POWERUP_TYPE_BUGS_SPRAY_LENGTH_DELAY				= 250;
	public static final int POWERUP_TYPE_BUGS_BOOT_LENGTH_DELAY					= 300;
	public static final int POWERUP_TYPE_BUGS_INSTANT_POWERUP_LENGTH_DELAY		= 50;
	
	/**
	 * Sound ids; all fourteen values are distinct, so each effect can be told apart by its id.
	 */
	public static final int SOUND_ID_BUGS_POWERUP_1		= 130;
	public static final int SOUND_ID_BUGS_SQUISH_1		= 105;
	public static final int SOUND_ID_BUGS_SQUISH_2		= 106;
	public static final int SOUND_ID_BUGS_GHOST_1		= 110;
	public static final int SOUND_ID_BUGS_GHOST_2		= 111;
	public static final int SOUND_ID_BUGS_THUD_1		= 100;
	public static final int SOUND_ID_BUGS_SPRAY_1		= 124;
	public static final int SOUND_ID_BUGS_RAGING_1		= 126;
	public static final int SOUND_ID_BUGS_RAGING_2		= 127;
	public static final int SOUND_ID_BUGS_OUCH_1		= 122;
	public static final int SOUND_ID_BUGS_OUCH_2		= 123;
	public static final int SOUND_ID_BUGS_SPLAT_ALL		= 120;
	public static final int SOUND_ID_BUGS_STOMP_1		= 132;
	public static final int SOUND_ID_BUGS_STOMP_2		= 133;
}
