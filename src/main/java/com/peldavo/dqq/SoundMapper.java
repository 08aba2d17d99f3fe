/*
 * Maps a game name and a numeric sound id to one raw audio resource and passes both to the given
 * SoundManager's addSound. The single method branches first on the exact, case-sensitive game name
 * and then on the id. Because of this, the same id can mean different sounds in different games:
 * id 101 gives the laser sound under Blaster, the craft guns sound under Invaders and no call at
 * all under ByeBugs or BooBugs. The id is forwarded unchanged, so the caller picks the ids and
 * repeats the call once for each id it wants mapped.
 */
package com.peldavo.dqq;

/**
 * Holds no state, so one instance can serve any number of games and calls.
 */
public class SoundMapper {
	
	/**
	 * Makes at most one addSound call per invocation and returns nothing, so a caller cannot tell
	 * whether a mapping happened. An unknown game name, or an id without a case, falls through
	 * every branch with no call and no error. A null gameName throws NullPointerException at the
	 * first equals, while a null sm throws only when a case matches. For example, ("Blaster2",
	 * 104, sm) reaches the first branch and calls sm.addSound(104,
	 * R.raw.sound_app_blaster_cannon2).
	 */
	public void mapSoundForGame( String gameName, int id, SoundManager sm){
		
		// Blaster
		if (gameName.equals("Blaster") || gameName.equals("Blaster2") || gameName.equals("Blaster3")){
			// Ids 0, 5, 15, 20, 21, 30 to 33, 35 to 38, 40 and 41 appear in all four tables. Ids
			// from 100 up are per-game, so the same number maps to unrelated sounds across games.
			switch (id){
			
			// GENERAL SOUND LIST
			case 0: // DUCK
				// Ids 0 and 5 both get the quack resource here and in Invaders, so two distinct
				// ids can carry the same sound; the bug games use id 5 for info_1 instead.
				sm.addSound( id, R.raw.sound_app_general_quack);
				break;
				
			case 5: // FIRST TOUCH DUCK
				sm.addSound( id, R.raw.sound_app_general_quack);
				break;
				
			case 15: //GAMEOVER
				// Game over reuses the die2 resource that ids 35 to 38 and 116 also get, so
				// replacing that file changes all six events.
				sm.addSound( id, R.raw.sound_app_blaster_die2);
				break;
			
			case 20: // 3
				// Ids 20 and 21 use the two general countdown resources in every table, in that
				// order.
				sm.addSound( id, R.raw.sound_app_general_countdown_1);
				break;
				
			case 21: // 4
				sm.addSound( id, R.raw.sound_app_general_countdown_2);
				break;
				
			case 30: //LEVEL WIN
				// All four level-win ids map to cleared2 here, as does id 113; id 112 is the only
				// Blaster id using plain cleared.
				sm.addSound( id, R.raw.sound_app_blaster_cleared2);
				break;
				
			case 31: //LEVEL WIN2
				sm.addSound( id, R.raw.sound_app_blaster_cleared2);
				break;
				
			case 32: //LEVEL WIN3
				sm.addSound( id, R.raw.sound_app_blaster_cleared2);
				break;
				
			case 33: //LEVEL WIN4
				sm.addSound( id, R.raw.sound_app_blaster_cleared2);
				break;
				
			case 35: //LEVEL FAIL
				sm.addSound( id, R.raw.sound_app_blaster_die2);
				break;	
				
			case 36: //LEVEL FAIL2
				sm.addSound( id, R.raw.sound_app_blaster_die2);
				break;						

			case 37: //LEVEL FAIL3
				sm.addSound( id, R.raw.sound_app_blaster_die2);
				break;
				
			case 38: //LEVEL FAIL4
				sm.addSound( id, R.raw.sound_app_blaster_die2);
				break;	
				
			case 40: // SELECT 1
				sm.addSound( id, R.raw.sound_app_general_select_1);
				break;	
				
			case 41: // SELECT 2
				sm.addSound( id, R.raw.sound_app_general_select_2);
				break;
				
			case 45:
				// Id 45 exists only in this table and shares the explode resource with id 105, so
				// other games given 45 make no call.
				sm.addSound( id, R.raw.sound_app_blaster_explode);
				break;
				
			// IN GAME EVENTS
			case 100: // SHOOT BALL
				// Ids 100 to 130 run without gaps, so any id in that range passed with a Blaster
				// name gets a sound.
				sm.addSound( id, R.raw.sound_app_blaster_ball);
				break;	
				
			case 101: // SHOOT LASER
				sm.addSound( id, R.raw.sound_app_blaster_laser);
				break;	
				
			case 102: // SHOOT GUNS
				sm.addSound( id, R.raw.sound_app_blaster_guns);
				break;	
				
			case 103: // SHOOT CANNON
				sm.addSound( id, R.raw.sound_app_blaster_cannon);
				break;
				
			case 104: // SHOOT MORTAR
				sm.addSound( id, R.raw.sound_app_blaster_cannon2);
				break;
				
			case 105: // EXPLODE1
				sm.addSound( id, R.raw.sound_app_blaster_explode);
				break;
				
			case 106: // EXPLODE2
				sm.addSound( id, R.raw.sound_app_blaster_explode2);
				break;
				
			case 107: // PULSATOR CREATE
				sm.addSound( id, R.raw.sound_app_blaster_pulsator);
				break;
				
			case 108: // CREATE POWERUP
				sm.addSound( id, R.raw.sound_app_blaster_powerup);
				break;
				
			case 109: // BALL OFF WALL
				sm.addSound( id, R.raw.sound_app_blaster_clink);
				break;		
							
			case 110: // TRANSFORM
				sm.addSound( id, R.raw.sound_app_blaster_transformpulsator);
				break;												
				
			case 111: // RELEASE BALL
				sm.addSound( id, R.raw.sound_app_blaster_release);
				break;
				
			case 112: // LEVELWIN
				sm.addSound( id, R.raw.sound_app_blaster_cleared);
				break;	
				
			case 113: // LEVELWIN2
				sm.addSound( id, R.raw.sound_app_blaster_cleared2);
				break;				
				
			case 114: // FADEOUT SYNTH
				sm.addSound( id, R.raw.sound_app_blaster_fadeout);
				break;	
				
			case 115: // DIE 1
				sm.addSound( id, R.raw.sound_app_blaster_die);
				break;				
				
			case 116: // DIE 2
				sm.addSound( id, R.raw.sound_app_blaster_die2);
				break;
				
			case 117: // DIE 3
				sm.addSound( id, R.raw.sound_app_blaster_die3);
				break;
				
			case 118: // ENEMYGUNS
				sm.addSound( id, R.raw.sound_app_blaster_enemyguns);
				break;
				
			case 119: // CRAFT EXPLOSION
				sm.addSound( id, R.raw.sound_app_blaster_craftexplode);
				break;
				
			case 120: // SHOOT LASERBEAM
				sm.addSound( id, R.raw.sound_app_blaster_laserbeam);
				break;
				
			case 121: // BOMB
				sm.addSound( id, R.raw.sound_app_blaster_bomb);
				break;
				
			case 122: // FREEZEBEAM
				sm.addSound( id, R.raw.sound_app_blaster_freezebeam);
				break;
				
			case 123: // pulsator shot
				sm.addSound( id, R.raw.sound_app_blaster_pulsator2);
				break;				
				
			case 124: // CREATE POWERUP
				// Ids 108 and 124 both carry the create powerup label but map to different
				// resources, powerup and powerup2.
				sm.addSound( id, R.raw.sound_app_blaster_powerup2);
				break;
				
			case 125: // WEAPON READY
				sm.addSound( id, R.raw.sound_app_blaster_weaponready);
				break;
				
			case 126: // EXPLOSION GENERAL
				// Ids 126 to 130 use general resources that Invaders also maps under other ids,
				// for instance explode_1 here at 126 and at 100 there.
				sm.addSound( id, R.raw.sound_app_general_explode_1);
				break;
				
			case 127: // ADDENERGY
				sm.addSound( id, R.raw.sound_app_general_addenergy);
				break;
				
			case 128: // TECH GUN 1
				sm.addSound( id, R.raw.sound_app_general_gun_1);
				break;		
				
			case 129: // TECH GUN 2
				sm.addSound( id, R.raw.sound_app_general_gun_2);
				break;	
				
			case 130: // EXPLOSION GENERAL 2
				sm.addSound( id, R.raw.sound_app_general_explode_2);
				break;						
				
			}
		}
		
		// Invaders
		else if (gameName.equals("Invaders")){
			// Invaders reuses the shared low ids but points game over, level win and level fail at
			// its own cleared and failed resources; it has no id 45 case.
			switch (id){
			
			// GENERAL SOUND LIST
			case 0: // DUCK
				sm.addSound( id, R.raw.sound_app_general_quack);
				break;
				
			case 5: // FIRST TOUCH DUCK
				sm.addSound( id, R.raw.sound_app_general_quack);
				break;	
				
			case 15: //GAMEOVER
				sm.addSound( id, R.raw.sound_app_invaders_failed);
				break;	
				
			case 20: // 3
				sm.addSound( id, R.raw.sound_app_general_countdown_1);
				break;
				
			case 21: // 4
				sm.addSound( id, R.raw.sound_app_general_countdown_2);
				break;
				
			case 30: //LEVEL WIN
				sm.addSound( id, R.raw.sound_app_invaders_cleared);
				break;
				
			case 31: //LEVEL WIN2
				sm.addSound( id, R.raw.sound_app_invaders_cleared);
				break;
				
			case 32: //LEVEL WIN3
				sm.addSound( id, R.raw.sound_app_invaders_cleared);
				break;
				
			case 33: //LEVEL WIN4
				sm.addSound( id, R.raw.sound_app_invaders_cleared);
				break;
				
			case 35: //LEVEL FAIL
				sm.addSound( id, R.raw.sound_app_invaders_failed);
				break;	
				
			case 36: //LEVEL FAIL2
				sm.addSound( id, R.raw.sound_app_invaders_failed);
				break;						

			case 37: //LEVEL FAIL3
				sm.addSound( id, R.raw.sound_app_invaders_failed);
				break;
				
			case 38: //LEVEL FAIL4
				sm.addSound( id, R.raw.sound_app_invaders_failed);
				break;	
				
			case 40: // SELECT 1
				sm.addSound( id, R.raw.sound_app_general_select_1);
				break;	
				
			case 41: // SELECT 2
				sm.addSound( id, R.raw.sound_app_general_select_2);
				break;
				
			// IN GAME EVENTS
			case 100: // GENERAL EXPLOSION
				// Invaders in-game ids run without gaps from 100 to 123. The general gun and
				// explode resources appear here under 112, 118 and 120, not at the ids Blaster
				// uses for them.
				sm.addSound( id, R.raw.sound_app_general_explode_1);
				break;	
			
			case 101: // HERO GUNS
				sm.addSound( id, R.raw.sound_app_invaders_craft_guns);
				break;	
				
			case 102: // ENEMY0 GUNS
				sm.addSound( id, R.raw.sound_app_invaders_enemy0_guns);
				break;	
				
			case 103: // ENEMY GETS HIT
				sm.addSound( id, R.raw.sound_app_invaders_enemy_hit);
				break;	
				
			case 104: // ENEMY0 EXPLODES
				sm.addSound( id, R.raw.sound_app_invaders_enemy0_explode);
				break;	
				
			case 105: // ENEMY0 EXPLODES2
				sm.addSound( id, R.raw.sound_app_invaders_enemy0_explode2);
				break;	
				
			case 106: // POWERUP
				sm.addSound( id, R.raw.sound_app_invaders_powerup);
				break;
				
			case 107: // PULSATOR CREATED
				sm.addSound( id, R.raw.sound_app_invaders_pulsator_create);
				break;
				
			case 108: // PULSATOR SHOT
				sm.addSound( id, R.raw.sound_app_invaders_pulsator_shot);
				break;		
				
			case 109: // CANON
				sm.addSound( id, R.raw.sound_app_invaders_canon);
				break;	
				
			case 110: // HERO GUNS HIT
				sm.addSound( id, R.raw.sound_app_invaders_craft_hit);
				break;
				
			case 111: // GENERAL GUN SOUND
				sm.addSound( id, R.raw.sound_app_invaders_gun);
				break;	
				
			case 112:
				// Ids 112 to 123 carry no label, so the resource name is the only record of which
				// event each number stands for.
				sm.addSound( id, R.raw.sound_app_general_gun_2);
				break;	
				
			case 113:
				sm.addSound( id, R.raw.sound_app_invaders_rockets);
				break;						
				
			case 114:
				sm.addSound( id, R.raw.sound_app_invaders_powerup_newlife);
				break;	
				
			case 115:
				sm.addSound( id, R.raw.sound_app_invaders_weaponready);
				break;		
				
			case 116:
				sm.addSound( id, R.raw.sound_app_general_addenergy);
				break;
				
			case 117:
				sm.addSound( id, R.raw.sound_app_invaders_pulsator_explode);
				break;								
				
			case 118:
				sm.addSound( id, R.raw.sound_app_general_gun_1);
				break;		
								
			case 119:
				sm.addSound( id, R.raw.sound_app_invaders_bomb);
				break;
				
			case 120:
				sm.addSound( id, R.raw.sound_app_general_explode_2);
				break;
				
			case 121:
				sm.addSound( id, R.raw.sound_app_invaders_enemy1_guns);
				break;	
				
			case 122:
				sm.addSound( id, R.raw.sound_app_invaders_enemy2_guns);
				break;		
				
			case 123:
				sm.addSound( id, R.raw.sound_app_invaders_enemy3_guns);
				break;											
			
			
			}
		}
		
		
		// Bye Bugs
		else if (gameName.equals("ByeBugs")){
			// ByeBugs and BooBugs share most ids and many resources. This table differs in mapping
			// level win to levelwin_5 through levelwin_8, level fail to levelfail_2, ouch to
			// ouch_3 and ouch_4, and ids 126 and 127 to the byebugs raging files.
			switch (id){
			
		
			// GENERAL SOUND LIST
			case 0: // DUCK
				sm.addSound( id, R.raw.sound_app_general_quack);
				break;
				
			case 5: // GAMEINTRO
				// Ids 5 and 10 both map to the info_1 resource; id 10 exists only in the two bug
				// tables.
				sm.addSound( id, R.raw.sound_app_bugs_info_1);
				break;	
					
			case 10:
				sm.addSound( id, R.raw.sound_app_bugs_info_1);
				break;	
				
			case 15: //GAMEOVER
				sm.addSound( id, R.raw.sound_app_bugs_splat_all);
				// Game over uses the same splat_all resource as in-game id 120.
				break;	
			
			case 20: // 3
				sm.addSound( id, R.raw.sound_app_general_countdown_1);
				break;
				
			case 21: // 4
				sm.addSound( id, R.raw.sound_app_general_countdown_2);
				break;
				
			case 30: //LEVEL WIN
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_5);
				break;
				
			case 31: //LEVEL WIN2
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_6);
				break;
				
			case 32: //LEVEL WIN3
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_7);
				break;
				
			case 33: //LEVEL WIN4
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_8);
				break;
				
			case 35: //LEVEL FAIL
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_2);
				break;	
				
			case 36: //LEVEL FAIL2
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_2);
				break;						

			case 37: //LEVEL FAIL3
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_2);
				break;
				
			case 38: //LEVEL FAIL4
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_2);
				break;	
				
			case 40: // SELECT 1
				sm.addSound( id, R.raw.sound_app_general_select_1);
				break;	
				
			case 41: // SELECT 2
				sm.addSound( id, R.raw.sound_app_general_select_2);
				break;
				
			// IN GAME EVENTS
			case 100: // BUGHIT
				// In-game ids here are sparse: only 100, 105, 106, 110, 111, 120, 122 to 124, 126,
				// 127, 130, 132 and 133 have cases, so any other id with this game name makes no
				// call.
				sm.addSound( id, R.raw.sound_app_bugs_thud_1);
				break;	
				
			case 105: // DIE 1
				sm.addSound( id, R.raw.sound_app_bugs_squish_1);
				break;	
				
			case 106: // DIE 2
				sm.addSound( id, R.raw.sound_app_bugs_squish_2);
				break;	
				
			case 110: // GHOST 1
				// The ghost resources carry a boobugs name yet are mapped in this table too, under
				// the same ids 110 and 111.
				sm.addSound( id, R.raw.sound_app_boobugs_ghost_1);
				break;	
				
			case 111: // GHOST 2
				sm.addSound( id, R.raw.sound_app_boobugs_ghost_2);
				break;				
				
			case 120: // SPLAT ALL
				sm.addSound( id, R.raw.sound_app_bugs_splat_all);
				break;	
				
			//  HERO SOUNDS
			case 122: // HERO OUCH
				sm.addSound( id, R.raw.sound_app_byebugs_ouch_3);
				break;	
				
			case 123: // HERO OUCH
				sm.addSound( id, R.raw.sound_app_byebugs_ouch_4);
				break;	
				
			case 124: // HERO SPRAY
				sm.addSound( id, R.raw.sound_app_byebugs_spray_1);
				break;	
				
			case 126: // MEH 1
				sm.addSound( id, R.raw.sound_app_byebugs_raging_1);
				break;	
				
			case 127: // MEH 2
				sm.addSound( id, R.raw.sound_app_byebugs_raging_2);
				break;		
								
			case 130: // POWERUP
				sm.addSound( id, R.raw.sound_app_byebugs_powerup_1);
				break;		
				
			case 132: // HERO STOMP
				sm.addSound( id, R.raw.sound_app_byebugs_stomp_1);
				break;	
				
			case 133: // HERO STOMP
				sm.addSound( id, R.raw.sound_app_byebugs_stomp_2);
				break;																																												
								
			}
		}
		
		// Boo Bugs
		else if (gameName.equals("BooBugs")){
			// Same set of ids as ByeBugs, so both games accept exactly the same numbers. Here,
			// though, level win alternates levelwin_1 and levelwin_2 over ids 30 to 33, all level
			// fails use levelfail_1, and ouch uses ouch_1 and ouch_2.
			switch (id){
			
		
			// GENERAL SOUND LIST
			case 0: // DUCK
				sm.addSound( id, R.raw.sound_app_general_quack);
				break;
				
			case 5: // GAMEINTRO
				sm.addSound( id, R.raw.sound_app_bugs_info_1);
				break;	
					
			case 10:
				sm.addSound( id, R.raw.sound_app_bugs_info_1);
				break;	
				
			case 15: //GAMEOVER
				sm.addSound( id, R.raw.sound_app_bugs_splat_all);
				break;	
				
			case 20: // READY?
				sm.addSound( id, R.raw.sound_app_general_countdown_1);
				break;
				
			case 21: // GO...
				sm.addSound( id, R.raw.sound_app_general_countdown_2);
				break;	
				
			case 30: //LEVEL WIN
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_1);
				break;
				
			case 31: //LEVEL WIN2
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_2);
				break;
				
			case 32: //LEVEL WIN3
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_1);
				break;
				
			case 33: //LEVEL WIN4
				sm.addSound( id, R.raw.sound_app_byebugs_levelwin_2);
				break;
				
			case 35: //LEVEL FAIL
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_1);
				break;	
				
			case 36: //LEVEL FAIL2
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_1);
				break;						

			case 37: //LEVEL FAIL3
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_1);
				break;
				
			case 38: //LEVEL FAIL4
				sm.addSound( id, R.raw.sound_app_byebugs_levelfail_1);
				break;	
				
			case 40: // SELECT 1
				sm.addSound( id, R.raw.sound_app_general_select_1);
				break;	
				
			case 41: // SELECT 2
				sm.addSound( id, R.raw.sound_app_general_select_2);
				break;					
				
			// IN GAME EVENTS
			case 100: // BUGHIT
				sm.addSound( id, R.raw.sound_app_bugs_thud_1);
				break;	
				
			case 105: // DIE 1
				sm.addSound( id, R.raw.sound_app_bugs_squish_1);
				break;	
				
			case 106: // DIE 2
				sm.addSound( id, R.raw.sound_app_bugs_squish_2);
				break;	
				
			case 110: // GHOST 1
				sm.addSound( id, R.raw.sound_app_boobugs_ghost_1);
				break;	
				
			case 111: // GHOST 2
				sm.addSound( id, R.raw.sound_app_boobugs_ghost_2);
				break;				
				
			case 120: // SPLAT ALL
				sm.addSound( id, R.raw.sound_app_bugs_splat_all);
				break;	
				
			//  HERO SOUNDS
			case 122: // HERO OUCH
				sm.addSound( id, R.raw.sound_app_byebugs_ouch_1);
				break;	
				
			case 123: // HERO OUCH
				sm.addSound( id, R.raw.sound_app_byebugs_ouch_2);
				break;	
				
			case 124: // HERO SPRAY
				sm.addSound( id, R.raw.sound_app_byebugs_spray_1);
				break;	
				
			case 126: // MEH 1
				// Unlike ByeBugs, ids 126 and 127 here use the bugs_raging resources rather than
				// byebugs_raging.
				sm.addSound( id, R.raw.sound_app_bugs_raging_1);
				break;	
				
			case 127: // MEH 2
				sm.addSound( id, R.raw.sound_app_bugs_raging_2);
				break;		
								
			case 130: // POWERUP
				sm.addSound( id, R.raw.sound_app_byebugs_powerup_1);
				break;		
				
			case 132: // HERO STOMP
				sm.addSound( id, R.raw.sound_app_byebugs_stomp_1);
				break;	
				
			case 133: // HERO STOMP
				// Ids 132 and 133 give two stomp variants, the same pair as in ByeBugs.
				sm.addSound( id, R.raw.sound_app_byebugs_stomp_2);
				break;																																												
								
			}
		}
		
		
		
		
	}


}
