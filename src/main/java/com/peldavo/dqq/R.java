package com.peldavo.dqq;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int glview=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int sound_app_blaster_ball=0x7f040000;
        public static final int sound_app_blaster_bomb=0x7f040001;
        public static final int sound_app_blaster_cannon=0x7f040002;
        public static final int sound_app_blaster_cannon2=0x7f040003;
        public static final int sound_app_blaster_cleared=0x7f040004;
        public static final int sound_app_blaster_cleared2=0x7f040005;
        public static final int sound_app_blaster_clink=0x7f040006;
        public static final int sound_app_blaster_craftexplode=0x7f040007;
        public static final int sound_app_blaster_die=0x7f040008;
        public static final int sound_app_blaster_die2=0x7f040009;
        public static final int sound_app_blaster_die3=0x7f04000a;
        public static final int sound_app_blaster_enemyguns=0x7f04000b;
        public static final int sound_app_blaster_explode=0x7f04000c;
        public static final int sound_app_blaster_explode2=0x7f04000d;
        public static final int sound_app_blaster_fadeout=0x7f04000e;
        public static final int sound_app_blaster_freezebeam=0x7f04000f;
        public static final int sound_app_blaster_guns=0x7f040010;
        public static final int sound_app_blaster_intro=0x7f040011;
        public static final int sound_app_blaster_laser=0x7f040012;
        public static final int sound_app_blaster_laserbeam=0x7f040013;
        public static final int sound_app_blaster_powerup=0x7f040014;
        public static final int sound_app_blaster_powerup2=0x7f040015;
        public static final int sound_app_blaster_pulsator=0x7f040016;
        public static final int sound_app_blaster_pulsator2=0x7f040017;
        public static final int sound_app_blaster_release=0x7f040018;
        public static final int sound_app_blaster_transformpulsator=0x7f040019;
        public static final int sound_app_blaster_weaponready=0x7f04001a;
        public static final int sound_app_boobugs_gameover_1=0x7f04001b;
        public static final int sound_app_boobugs_ghost_1=0x7f04001c;
        public static final int sound_app_boobugs_ghost_2=0x7f04001d;
        public static final int sound_app_boobugs_intro_1=0x7f04001e;
        public static final int sound_app_boobugs_levelwin_1=0x7f04001f;
        public static final int sound_app_boobugs_levelwin_2=0x7f040020;
        public static final int sound_app_bugs_info_1=0x7f040021;
        public static final int sound_app_bugs_raging_1=0x7f040022;
        public static final int sound_app_bugs_raging_2=0x7f040023;
        public static final int sound_app_bugs_splat_all=0x7f040024;
        public static final int sound_app_bugs_squish_1=0x7f040025;
        public static final int sound_app_bugs_squish_2=0x7f040026;
        public static final int sound_app_bugs_thud_1=0x7f040027;
        public static final int sound_app_byebugs_levelfail_1=0x7f040028;
        public static final int sound_app_byebugs_levelfail_2=0x7f040029;
        public static final int sound_app_byebugs_levelwin_1=0x7f04002a;
        public static final int sound_app_byebugs_levelwin_2=0x7f04002b;
        public static final int sound_app_byebugs_levelwin_3=0x7f04002c;
        public static final int sound_app_byebugs_levelwin_4=0x7f04002d;
        public static final int sound_app_byebugs_levelwin_5=0x7f04002e;
        public static final int sound_app_byebugs_levelwin_6=0x7f04002f;
        public static final int sound_app_byebugs_levelwin_7=0x7f040030;
        public static final int sound_app_byebugs_levelwin_8=0x7f040031;
        public static final int sound_app_byebugs_ouch_1=0x7f040032;
        public static final int sound_app_byebugs_ouch_2=0x7f040033;
        public static final int sound_app_byebugs_ouch_3=0x7f040034;
        public static final int sound_app_byebugs_ouch_4=0x7f040035;
        public static final int sound_app_byebugs_powerup_1=0x7f040036;
        public static final int sound_app_byebugs_raging_1=0x7f040037;
        public static final int sound_app_byebugs_raging_2=0x7f040038;
        public static final int sound_app_byebugs_spray_1=0x7f040039;
        public static final int sound_app_byebugs_stomp_1=0x7f04003a;
        public static final int sound_app_byebugs_stomp_2=0x7f04003b;
        public static final int sound_app_general_addenergy=0x7f04003c;
        public static final int sound_app_general_countdown_1=0x7f04003d;
        public static final int sound_app_general_countdown_2=0x7f04003e;
        public static final int sound_app_general_explode_1=0x7f04003f;
        public static final int sound_app_general_explode_2=0x7f040040;
        public static final int sound_app_general_gun_1=0x7f040041;
        public static final int sound_app_general_gun_2=0x7f040042;
        public static final int sound_app_general_quack=0x7f040043;
        public static final int sound_app_general_select_1=0x7f040044;
        public static final int sound_app_general_select_2=0x7f040045;
        public static final int sound_app_invaders_bomb=0x7f040046;
        public static final int sound_app_invaders_canon=0x7f040047;
        public static final int sound_app_invaders_cleared=0x7f040048;
        public static final int sound_app_invaders_craft_guns=0x7f040049;
        public static final int sound_app_invaders_craft_hit=0x7f04004a;
        public static final int sound_app_invaders_enemy0_explode=0x7f04004b;
        public static final int sound_app_invaders_enemy0_explode2=0x7f04004c;
        public static final int sound_app_invaders_enemy0_guns=0x7f04004d;
        public static final int sound_app_invaders_enemy1_guns=0x7f04004e;
        public static final int sound_app_invaders_enemy2_guns=0x7f04004f;
        public static final int sound_app_invaders_enemy3_guns=0x7f040050;
        public static final int sound_app_invaders_enemy_hit=0x7f040051;
        public static final int sound_app_invaders_failed=0x7f040052;
        public static final int sound_app_invaders_gun=0x7f040053;
        public static final int sound_app_invaders_powerup=0x7f040054;
        public static final int sound_app_invaders_powerup_newlife=0x7f040055;
        public static final int sound_app_invaders_pulsator_create=0x7f040056;
        public static final int sound_app_invaders_pulsator_explode=0x7f040057;
        public static final int sound_app_invaders_pulsator_shot=0x7f040058;
        public static final int sound_app_invaders_rockets=0x7f040059;
        public static final int sound_app_invaders_weaponready=0x7f04005a;
    }
    public static final class string {
        public static final int Blaster2_configDisplayMessageTextStringHighScore=0x7f050008;
        public static final int Blaster2_configDisplayMessageTextStringKidsMode=0x7f05000a;
        public static final int Blaster2_configDisplayMessageTextStringLeft=0x7f05000e;
        public static final int Blaster2_configDisplayMessageTextStringLevel=0x7f05000c;
        public static final int Blaster2_configDisplayMessageTextStringLives=0x7f05000b;
        public static final int Blaster2_configDisplayMessageTextStringScore=0x7f050009;
        public static final int Blaster2_configDisplayMessageTextStringTime=0x7f05000d;
        public static final int Blaster3_configDisplayMessageTextStringHighScore=0x7f05000f;
        public static final int Blaster3_configDisplayMessageTextStringKidsMode=0x7f050011;
        public static final int Blaster3_configDisplayMessageTextStringLeft=0x7f050015;
        public static final int Blaster3_configDisplayMessageTextStringLevel=0x7f050013;
        public static final int Blaster3_configDisplayMessageTextStringLives=0x7f050012;
        public static final int Blaster3_configDisplayMessageTextStringScore=0x7f050010;
        public static final int Blaster3_configDisplayMessageTextStringTime=0x7f050014;
        public static final int Blaster_configDisplayMessageTextStringHighScore=0x7f050001;
        public static final int Blaster_configDisplayMessageTextStringKidsMode=0x7f050003;
        public static final int Blaster_configDisplayMessageTextStringLeft=0x7f050007;
        public static final int Blaster_configDisplayMessageTextStringLevel=0x7f050005;
        public static final int Blaster_configDisplayMessageTextStringLives=0x7f050004;
        public static final int Blaster_configDisplayMessageTextStringScore=0x7f050002;
        public static final int Blaster_configDisplayMessageTextStringTime=0x7f050006;
        public static final int BooBugs_configDisplayMessageTextStringHighScore=0x7f05001d;
        public static final int BooBugs_configDisplayMessageTextStringKidsMode=0x7f05001f;
        public static final int BooBugs_configDisplayMessageTextStringLeft=0x7f050023;
        public static final int BooBugs_configDisplayMessageTextStringLevel=0x7f050021;
        public static final int BooBugs_configDisplayMessageTextStringLives=0x7f050020;
        public static final int BooBugs_configDisplayMessageTextStringScore=0x7f05001e;
        public static final int BooBugs_configDisplayMessageTextStringTime=0x7f050022;
        public static final int ByeBugs_configDisplayMessageTextStringHighScore=0x7f050016;
        public static final int ByeBugs_configDisplayMessageTextStringKidsMode=0x7f050018;
        public static final int ByeBugs_configDisplayMessageTextStringLeft=0x7f05001c;
        public static final int ByeBugs_configDisplayMessageTextStringLevel=0x7f05001a;
        public static final int ByeBugs_configDisplayMessageTextStringLives=0x7f050019;
        public static final int ByeBugs_configDisplayMessageTextStringScore=0x7f050017;
        public static final int ByeBugs_configDisplayMessageTextStringTime=0x7f05001b;
        public static final int Invaders_configDisplayMessageTextStringHighScore=0x7f050024;
        public static final int Invaders_configDisplayMessageTextStringKidsMode=0x7f050026;
        public static final int Invaders_configDisplayMessageTextStringLeft=0x7f05002a;
        public static final int Invaders_configDisplayMessageTextStringLevel=0x7f050028;
        public static final int Invaders_configDisplayMessageTextStringLives=0x7f050027;
        public static final int Invaders_configDisplayMessageTextStringScore=0x7f050025;
        public static final int Invaders_configDisplayMessageTextStringTime=0x7f050029;
        public static final int app_name=0x7f050000;
    }
}
