/*
 * Defines the integer codes the Invaders game compares against: entity categories, sound
 * identifiers, entity types and entity-creator types. Values repeat across groups; for example, 5
 * is both the enemy-bullet category and the first enemy type. A number therefore means something
 * only next to constants of its own group, and must never be checked against another group's
 * constant. The destroy handler in this package tests entity types against these constants.
 */
package com.peldavo.dqq.app.invaders;

public class Invaders_Defines {
	
	/**
	 * Categories run consecutively from 0 to 5, one per constant.
	 */
	public static final int ENTITY_CATEGORY_INVADERS_BACKGROUND			= 0;
	public static final int ENTITY_CATEGORY_INVADERS_DEBRIS				= 1;
	public static final int ENTITY_CATEGORY_INVADERS_MAINENTITY			= 2;
	public static final int ENTITY_CATEGORY_INVADERS_MAINENTITYBULLET	= 3;
	public static final int ENTITY_CATEGORY_INVADERS_ENEMY				= 4;
	public static final int ENTITY_CATEGORY_INVADERS_ENEMYBULLET		= 5;
	
	/**
	 * Sound identifiers run without gaps from 100 to 123 and do not overlap the 0 to 5 category
	 * values. A new sound would take 124.
	 */
	public static final int SOUND_ID_INVADERS_CRAFT_EXPLODE	= 100;
	public static final int SOUND_ID_INVADERS_CRAFT_GUNS	= 101;
	public static final int SOUND_ID_INVADERS_ENEMY0_GUNS	= 102;
	public static final int SOUND_ID_INVADERS_ENEMY_HIT		= 103;
	public static final int SOUND_ID_INVADERS_ENEMY0_EXPLODE= 104;
	public static final int SOUND_ID_INVADERS_ENEMY0_EXPLODE2= 105;
	public static final int SOUND_ID_INVADERS_POWERUP				= 106;
	public static final int SOUND_ID_INVADERS_PULSATOR_CREATE		= 107;
	public static final int SOUND_ID_INVADERS_PULSATOR_SHOT			= 108;
	public static final int SOUND_ID_INVADERS_CANON					= 109;
	public static final int SOUND_ID_INVADERS_CRAFT_HIT				= 110;
	public static final int SOUND_ID_INVADERS_GUN					= 111;
	public static final int SOUND_ID_INVADERS_LASER					= 112;
	public static final int SOUND_ID_INVADERS_ROCKETS				= 113;
	public static final int SOUND_ID_INVADERS_POWERUP_NEWLIFE		= 114;
	public static final int SOUND_ID_INVADERS_WEAPONREADY			= 115;
	public static final int SOUND_ID_INVADERS_ADDENERGY				= 116;
	public static final int SOUND_ID_INVADERS_PULSATOR_EXPLODE		= 117;
	public static final int SOUND_ID_INVADERS_WAVE				= 118;
	public static final int SOUND_ID_INVADERS_BOMB				= 119;
	public static final int SOUND_ID_INVADERS_ENEMYBOMB_EXPLODE	= 120;
	public static final int SOUND_ID_INVADERS_ENEMY1_GUNS		= 121;
	public static final int SOUND_ID_INVADERS_ENEMY2_GUNS		= 122;
	public static final int SOUND_ID_INVADERS_ENEMY3_GUNS		= 123;
	
	/**
	 * Entity types are listed out of numeric order, but together they cover every value from 3 to
	 * 31 exactly once. The next free value is 32, and 0, 1 and 2 are not defined in this class.
	 */
	public static final int ENTITY_TYPE_INVADERS_PLANET			= 4;
	public static final int ENTITY_TYPE_INVADERS_CRAFT			= 3;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBOMB		    = 15;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBOMBONTOP	    = 26;
	/**
	 * The four enemy types are not consecutive (5, 10, 28, 30), so code cannot step from one enemy
	 * type to the next by adding 1.
	 */
	public static final int ENTITY_TYPE_INVADERS_ENEMY_0		    = 5;
	public static final int ENTITY_TYPE_INVADERS_ENEMY_1		    = 10;
	public static final int ENTITY_TYPE_INVADERS_ENEMY_2           = 28;
	public static final int ENTITY_TYPE_INVADERS_ENEMY_3          = 30;	
	public static final int ENTITY_TYPE_INVADERS_PARTICLE 		= 8;
	public static final int ENTITY_TYPE_INVADERS_ENEMYBULLET0 	= 9;
	public static final int ENTITY_TYPE_INVADERS_ENEMYBULLET1	= 25;
    public static final int ENTITY_TYPE_INVADERS_ENEMYBULLET2     = 29;
    public static final int ENTITY_TYPE_INVADERS_ENEMYBULLET3     = 31;
	public static final int ENTITY_TYPE_INVADERS_ENEMYBOMB	    = 11;
	public static final int ENTITY_TYPE_INVADERS_POWERUP		= 13;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLET			= 6;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETWAVE		= 12;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETROCKET	= 27;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETCANON		= 14;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETLASER		= 23;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETBOMBFRAG		= 17;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETPULSATOR		= 19;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETPULSATORFRAG		= 20;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBULLETMINI		= 22;
	public static final int ENTITY_TYPE_INVADERS_CRAFTBOMBSPIN		= 16;
	public static final int ENTITY_TYPE_INVADERS_CRAFTPULSATOR	= 18;
	public static final int ENTITY_TYPE_INVADERS_GALAXY			= 24;
	public static final int ENTITY_TYPE_INVADERS_STAR				= 21;
	public static final int ENTITY_TYPE_INVADERS_ASTEROID		=  7;
	/**
	 * Creator types form a third numbering, 0 to 2. These values overlap the category codes and
	 * must only be compared with one another.
	 */
	public static final int ENTITY_CREATOR_TYPE_INVADERS_ENEMY		 	= 0;
	public static final int ENTITY_CREATOR_TYPE_INVADERS_ENEMYBOMB	= 1;
	public static final int ENTITY_CREATOR_TYPE_INVADERS_POWERUP			= 2;
	
}
