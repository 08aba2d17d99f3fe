/*
 * Models one bug on the board. The constant tables give each species its size, collision buffer,
 * sprite sheet cell, animation, behaviour chances, turn step, points and hits; the constructor
 * takes those values as arguments and scales each chance by 10000. Each move() makes up to three
 * random.nextInt(1000000) rolls: hiding, flying away, and landing or taking off. The latest roll
 * stays in rand and also decides direction changes, full turns and the sideways wiggle in
 * getLocationOnMoveWithRect. Hits enter through impactWithRect, which tests a central box and
 * hands damage to impactWithPowerup, and a kill lets finalActionBeforeDeathWithExplode spawn
 * follow-up bugs or one powerup. A level-wide flyaway counter in
 * boardController.gameLevelEntityData rises when a flyaway starts and falls in
 * destroyEntityWithExplode.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QDirection;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import java.util.Map;
import java.util.Random;

/**
 * Behaviour is switched by entityType number in several methods (for example 19, 21, 27, 38, 57
 * and 58) and by entityInteractive. A bug goes from state 4 to 3 when it lands, from 3 to 4 when
 * it takes off, and to 6 when it flies away; each of these changes is made by cloning the bug and
 * destroying the old instance. oldSpeed and hideCount together mark a paused bug: both 0 means
 * active, and move(), imageFrameIncrementIndexes and getSpriteImageLocationX all test them that
 * way.
 */
public class Bugs_Bug extends Bugs_ImpactEntity {

    // ATTRIBUTES
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_SPEED = 8;
    /**
     * Each species has a group of five sizes: speed, entity width and height, and two buffer
     * values. They match the constructor's _speed, _width, _height, _imageBufferWidth and
     * _imageBufferHeight. Width and height become the entity rectangle, while the buffers go to
     * the superclass and may be negative, as for the flying ant (-3 wide) and the small ladybug
     * (-1 wide).
     */
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_WIDTH = 58;
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_HEIGHT = 58;
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_WIDTH_BUFFER = 4;
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_HEIGHT_BUFFER = 3;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_SPEED = 6;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_WIDTH = 40;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_HEIGHT = 40;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_WIDTH_BUFFER = 4;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_SPEED = 4;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_WIDTH = 40;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_HEIGHT = 40;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_WIDTH_BUFFER = -3;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_HEIGHT_BUFFER = 10;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_WIDTH = 50;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_HEIGHT = 50;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_WIDTH_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_WIDTH = 86;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_HEIGHT = 86;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_WIDTH_BUFFER = 15;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_HEIGHT_BUFFER = 4;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_WIDTH = 84;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_HEIGHT = 84;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_WIDTH_BUFFER = 15;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_WIDTH = 62;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_HEIGHT = 62;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_WIDTH_BUFFER = 2;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_HEIGHT_BUFFER = 2;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_HEIGHT = 98;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_HEIGHT = 44;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_SPEED = 6;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_HEIGHT = 46;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_HEIGHT = 98;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_WIDTH = 20;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_HEIGHT = 20;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_WIDTH_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_SPEED = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_WIDTH = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_HEIGHT = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_SPEED = 6;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_WIDTH = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_HEIGHT = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_WIDTH_BUFFER = 1;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_WIDTH = 58;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_HEIGHT = 58;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_WIDTH_BUFFER = 10;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_WIDTH = 58;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_HEIGHT = 58;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_WIDTH_BUFFER = 10;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_WIDTH = 52;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_HEIGHT = 54;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_WIDTH_BUFFER = 6;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_HEIGHT_BUFFER = 3;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_WIDTH = 50;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_HEIGHT = 50;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_WIDTH_BUFFER = 2;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_HEIGHT_BUFFER = 12;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_WIDTH = 56;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_HEIGHT = 56;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_HEIGHT_BUFFER = 2;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_WIDTH = 28;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_HEIGHT = 28;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_WIDTH_BUFFER = -1;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_HEIGHT_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_HIT_SPEED = 8;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_WIDTH = 32;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_HEIGHT = 32;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_WIDTH_BUFFER = -2;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_HEIGHT_BUFFER = 4;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_WIDTH = 104;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_HEIGHT = 104;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_WIDTH_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_HEIGHT_BUFFER = 17;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_SPEED = 5;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_WIDTH = 92;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_HEIGHT = 76;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_SPEED = 3;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_WIDTH = 150;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_HEIGHT = 68;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_WIDTH = 52;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_HEIGHT = 52;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_HEIGHT_BUFFER = 9;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_WIDTH = 50;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_HEIGHT = 50;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_WIDTH_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_HEIGHT_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_SPEED = 4;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_WIDTH = 36;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_HEIGHT = 36;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_HEIGHT_BUFFER = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_SPEED = 1;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_WIDTH = 100;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_HEIGHT = 190;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_WIDTH_BUFFER = 10;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_SPEED = 6;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_WIDTH = 38;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_HEIGHT = 38;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_WIDTH_BUFFER = 4;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_HEIGHT_BUFFER = -1;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_SPEED = 6;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_WIDTH = 42;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_HEIGHT = 42;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_HEIGHT_BUFFER = 3;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_WIDTH = 100;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_HEIGHT = 70;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_HEIGHT_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_SPEED = 3;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_WIDTH = 36;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_HEIGHT = 36;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_WIDTH_BUFFER = 0;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_HEIGHT_BUFFER = 2;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_SPEED = 1;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_HEIGHT = 26;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_WIDTH_BUFFER = -1;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_HEIGHT_BUFFER = 1;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_SPEED = 2;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_WIDTH = 48;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_HEIGHT = 48;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_WIDTH_BUFFER = 2;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_HEIGHT_BUFFER = 3;
    // starting points in sprite tile map
    public static final int ENTITY_TYPE_BUGS_BEE_SPRITE_WIDTH = 66;
    /**
     * Sprite groups give the frame width and height and the x and y of the first frame on the
     * sheet, matching the constructor's _spriteWidth, _spriteHeight, _spriteX and _spriteY. Frame
     * size and entity size are independent: the bee frame is 66 by 64 while its entity is 58 by
     * 58, and the big black beetle frame is 120 wide for a 100 wide entity.
     */
    public static final int ENTITY_TYPE_BUGS_BEE_SPRITE_HEIGHT = 64;
    public static final int ENTITY_TYPE_BUGS_BEE_SPRITE_X = 690;
    public static final int ENTITY_TYPE_BUGS_BEE_SPRITE_Y = 360;
    public static final int ENTITY_TYPE_BUGS_WASP_SPRITE_WIDTH = 66;
    public static final int ENTITY_TYPE_BUGS_WASP_SPRITE_HEIGHT = 66;
    public static final int ENTITY_TYPE_BUGS_WASP_SPRITE_X = 520;
    public static final int ENTITY_TYPE_BUGS_WASP_SPRITE_Y = 424;
    public static final int ENTITY_TYPE_BUGS_ANT_SPRITE_WIDTH = 36;
    public static final int ENTITY_TYPE_BUGS_ANT_SPRITE_HEIGHT = 40;
    public static final int ENTITY_TYPE_BUGS_ANT_SPRITE_X = 690;
    public static final int ENTITY_TYPE_BUGS_ANT_SPRITE_Y = 320;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_SPRITE_WIDTH = 24;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_SPRITE_HEIGHT = 28;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_SPRITE_X = 798;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_SPRITE_Y = 106;
    public static final int ENTITY_TYPE_BUGS_FLY_SPRITE_WIDTH = 48;
    public static final int ENTITY_TYPE_BUGS_FLY_SPRITE_HEIGHT = 40;
    public static final int ENTITY_TYPE_BUGS_FLY_SPRITE_X = 900;
    public static final int ENTITY_TYPE_BUGS_FLY_SPRITE_Y = 46;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_SPRITE_WIDTH = 60;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_SPRITE_HEIGHT = 50;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_SPRITE_X = 900;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_SPRITE_Y = 214;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_SPRITE_WIDTH = 34;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_SPRITE_HEIGHT = 60;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_SPRITE_X = 798;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_SPRITE_Y = 46;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_SPRITE_WIDTH = 116;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_SPRITE_HEIGHT = 94;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_SPRITE_Y = 328;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_SPRITE_WIDTH = 114;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_SPRITE_HEIGHT = 84;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_SPRITE_X = 348;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_SPRITE_Y = 328;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_SPRITE_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_SPRITE_HEIGHT = 98;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_SPRITE_Y = 606;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_SPRITE_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_SPRITE_HEIGHT = 46;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_SPRITE_X = 600;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_SPRITE_Y = 274;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_SPRITE_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_SPRITE_HEIGHT = 98;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_SPRITE_X = 312;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_SPRITE_Y = 606;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_SPRITE_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_SPRITE_HEIGHT = 44;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_SPRITE_X = 808;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_SPRITE_Y = 274;
    public static final int ENTITY_TYPE_BUGS_GNAT_SPRITE_WIDTH = 30;
    public static final int ENTITY_TYPE_BUGS_GNAT_SPRITE_HEIGHT = 20;
    public static final int ENTITY_TYPE_BUGS_GNAT_SPRITE_X = 918;
    public static final int ENTITY_TYPE_BUGS_GNAT_SPRITE_Y = 138;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_SPRITE_WIDTH = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_SPRITE_HEIGHT = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_SPRITE_X = 918;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_SPRITE_Y = 158;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_SPRITE_WIDTH = 20;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_SPRITE_HEIGHT = 18;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_SPRITE_X = 936;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_SPRITE_Y = 158;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_SPRITE_WIDTH = 78;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_SPRITE_HEIGHT = 58;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_SPRITE_Y = 490;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_SPRITE_WIDTH = 78;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_SPRITE_HEIGHT = 58;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_SPRITE_Y = 548;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_SPRITE_WIDTH = 64;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_SPRITE_HEIGHT = 60;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_SPRITE_X = 736;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_SPRITE_Y = 490;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_SPRITE_WIDTH = 54;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_SPRITE_HEIGHT = 74;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_SPRITE_X = 520;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_SPRITE_Y = 490;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_SPRITE_WIDTH = 56;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_SPRITE_HEIGHT = 60;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_SPRITE_X = 784;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_SPRITE_Y = 424;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_SPRITE_WIDTH = 26;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_SPRITE_HEIGHT = 36;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_SPRITE_X = 942;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_SPRITE_Y = 0;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_SPRITE_WIDTH = 28;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_SPRITE_HEIGHT = 40;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_SPRITE_X = 912;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_SPRITE_Y = 264;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_SPRITE_WIDTH = 114;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_SPRITE_HEIGHT = 138;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_SPRITE_Y = 0;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_SPRITE_WIDTH = 92;
    /**
     * The width 92 and x 600 here are also the default frame width and default x that
     * imageFrameIncrementIndexes and getSpriteImageLocationX use for types 28 and 50.
     */
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_SPRITE_HEIGHT = 76;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_SPRITE_X = 600;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_SPRITE_Y = 138;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_SPRITE_WIDTH = 150;
    /**
     * The width 150 and x 0 here are also the default frame width and default x that
     * imageFrameIncrementIndexes and getSpriteImageLocationX use for types 27 and 49.
     */
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_SPRITE_HEIGHT = 68;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_SPRITE_Y = 422;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_SPRITE_WIDTH = 52;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_SPRITE_HEIGHT = 70;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_SPRITE_X = 312;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_SPRITE_Y = 490;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_SPRITE_WIDTH = 60;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_SPRITE_HEIGHT = 60;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_SPRITE_X = 600;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_SPRITE_Y = 214;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_SPRITE_WIDTH = 36;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_SPRITE_HEIGHT = 46;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_SPRITE_X = 798;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_SPRITE_Y = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_SPRITE_WIDTH = 120;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_SPRITE_HEIGHT = 190;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_SPRITE_X = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_SPRITE_Y = 138;
    public static final int ENTITY_TYPE_BUGS_BEETLE_SPRITE_WIDTH = 52;
    public static final int ENTITY_TYPE_BUGS_BEETLE_SPRITE_HEIGHT = 54;
    public static final int ENTITY_TYPE_BUGS_BEETLE_SPRITE_X = 480;
    public static final int ENTITY_TYPE_BUGS_BEETLE_SPRITE_Y = 564;
    public static final int ENTITY_TYPE_BUGS_FLY2_SPRITE_WIDTH = 46;
    public static final int ENTITY_TYPE_BUGS_FLY2_SPRITE_HEIGHT = 36;
    public static final int ENTITY_TYPE_BUGS_FLY2_SPRITE_X = 900;
    public static final int ENTITY_TYPE_BUGS_FLY2_SPRITE_Y = 86;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_SPRITE_WIDTH = 42;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_SPRITE_HEIGHT = 46;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_SPRITE_X = 312;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_SPRITE_Y = 560;
    public static final int ENTITY_TYPE_BUGS_GHOST_SPRITE_WIDTH = 100;
    public static final int ENTITY_TYPE_BUGS_GHOST_SPRITE_HEIGHT = 70;
    public static final int ENTITY_TYPE_BUGS_GHOST_SPRITE_X = 442;
    public static final int ENTITY_TYPE_BUGS_GHOST_SPRITE_Y = 618;
    // sprite image animation constants
    public static final int ENTITY_TYPE_BUGS_BEE_ANIMATE_FRAMES = 4;
    /**
     * Animation groups hold the frame count, a delay and a decrement flag. These match the
     * constructor's _frames, _framesDelay and _framesDecrement, which go to the superclass. The
     * superclass steps the frames, but this class calls that stepping only while the bug is active
     * and has moved or is turning, so a hiding, landed or stopped bug keeps its current frame.
     */
    public static final int ENTITY_TYPE_BUGS_BEE_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_BEE_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_WASP_ANIMATE_FRAMES = 3;
    public static final int ENTITY_TYPE_BUGS_WASP_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_WASP_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_ANT_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_ANT_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_ANT_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_ANIMATE_FRAMES = 3;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_ANTFIRE_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_FLY_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_FLY_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_FLY_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_FLYINGANTFLYING_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_ANIMATE_FRAMES = 3;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_FLYINGANT_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_ANIMATE_FRAMES = 3;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_DRAGONFLY_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_DRAGONFLY2_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_ANIMATE_FRAMES = 12;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_CATERPILLAR_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_ANIMATE_FRAMES = 8;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_CATERPILLARSMALL_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_ANIMATE_FRAMES = 5;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_INCHWORM_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_INCHWORMSMALL_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_GNAT_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_GNAT_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_GNAT_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_ANIMATE_FRAMES = 7;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_SPIDERYELLOW_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_ANIMATE_DELAY = 0;
    public static final boolean ENTITY_TYPE_BUGS_COCKROACH_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_LADYBUG_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_ANIMATE_FRAMES = 3;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_LADYBUG2_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_ANIMATE_FRAMES = 1;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_SPIDERCRABEGG_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_SPIDERCRABBABY_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_SPIDERCRAB_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_ROLLYPOLLY_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_MILKWEED_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_GHOST_ANIMATE_FRAMES = 1;
    public static final int ENTITY_TYPE_BUGS_GHOST_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_GHOST_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_ANIMATE_FRAMES = 5;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_BUTTERFLYBLUE_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_ANIMATE_FRAMES = 6;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_BUTTERFLYRED_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_BEETLEHORNGREEN_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_BEETLEGREEN_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_ANIMATE_FRAMES = 4;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_BEETLEBLUE_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_ANIMATE_FRAMES = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_BEETLEBIGBLACK_ANIMATE_FRAMES_DECREMENT = true;
    public static final int ENTITY_TYPE_BUGS_BEETLE_ANIMATE_FRAMES = 8;
    public static final int ENTITY_TYPE_BUGS_BEETLE_ANIMATE_DELAY = 2;
    public static final boolean ENTITY_TYPE_BUGS_BEETLE_ANIMATE_FRAMES_DECREMENT = false;
    public static final int ENTITY_TYPE_BUGS_FLY2_ANIMATE_FRAMES = 2;
    public static final int ENTITY_TYPE_BUGS_FLY2_ANIMATE_DELAY = 1;
    public static final boolean ENTITY_TYPE_BUGS_FLY2_ANIMATE_FRAMES_DECREMENT = false;
    // default percentages of certain actions
    public static final float ENTITY_TYPE_BUGS_BEE_DEFAULT_DIR_PERCENTAGE = 45.0f;
    /**
     * Behaviour chances are percents per move. After the constructor's scaling, 45.0 becomes
     * 450000 and passes on 45 percent of nextInt(1000000) rolls, and 0.5 becomes 5000 for half a
     * percent. A value of 0.0 never passes because no roll is below 0. A value of 100.0 becomes
     * 1000000 and always passes because the largest roll is 999999.
     */
    public static final float ENTITY_TYPE_BUGS_BEE_DEFAULT_TURN_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_BEE_DEFAULT_LAND_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BEE_DEFAULT_UNSTEADY_PERCENTAGE = 75.0f;
    public static final float ENTITY_TYPE_BUGS_BEE_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEE_DEFAULT_FLYAWAY_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_WASP_DEFAULT_DIR_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_WASP_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_WASP_DEFAULT_LAND_PERCENTAGE = 1.5f;
    /**
     * At 100 the wasp's unsteady check passes on every call, so each of its steps gets a random
     * sideways offset of -1, 0 or 1.
     */
    public static final float ENTITY_TYPE_BUGS_WASP_DEFAULT_UNSTEADY_PERCENTAGE = 100.0f;
    public static final float ENTITY_TYPE_BUGS_WASP_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_WASP_DEFAULT_FLYAWAY_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_ANT_DEFAULT_DIR_PERCENTAGE = 0.1f;
    public static final float ENTITY_TYPE_BUGS_ANT_DEFAULT_TURN_PERCENTAGE = 0.1f;
    public static final float ENTITY_TYPE_BUGS_ANT_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ANT_DEFAULT_UNSTEADY_PERCENTAGE = 100.0f;
    public static final float ENTITY_TYPE_BUGS_ANT_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ANT_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_DIR_PERCENTAGE = 0.002f;
    public static final float ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_TURN_PERCENTAGE = 0.002f;
    public static final float ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_UNSTEADY_PERCENTAGE = 100.0f;
    public static final float ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLY_DEFAULT_DIR_PERCENTAGE = 15.0f;
    public static final float ENTITY_TYPE_BUGS_FLY_DEFAULT_TURN_PERCENTAGE = 30.0f;
    public static final float ENTITY_TYPE_BUGS_FLY_DEFAULT_LAND_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_FLY_DEFAULT_UNSTEADY_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_FLY_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLY_DEFAULT_FLYAWAY_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_DIR_PERCENTAGE = 15.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_TURN_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_UNSTEADY_PERCENTAGE = 15.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_FLYAWAY_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_DIR_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_TURN_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_UNSTEADY_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_DIR_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_TURN_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_LAND_PERCENTAGE = 0.75f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_UNSTEADY_PERCENTAGE = 1.5f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_HIDE_PERCENTAGE = 0.00f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_FLYAWAY_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_DIR_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_TURN_PERCENTAGE = 1.5f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_LAND_PERCENTAGE = 0.75f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_UNSTEADY_PERCENTAGE = 1.5f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_HIDE_PERCENTAGE = 0.00f;
    public static final float ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_FLYAWAY_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_DIR_PERCENTAGE = 0.0f;
    /**
     * Some species have both the direction chance and the turn chance at 0: this one, the
     * inchworm, the spider crab egg, the yellow spider, the red butterfly, the big black beetle
     * and the ghost. When built with these values, fixDirection forces their heading to 90 or 270
     * whenever the direction is set.
     */
    public static final float ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_UNSTEADY_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_TURN_PERCENTAGE = 0.1f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_UNSTEADY_PERCENTAGE = 40.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_UNSTEADY_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_TURN_PERCENTAGE = 0.1f;
    public static final float ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_UNSTEADY_PERCENTAGE = 20.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GNAT_DEFAULT_DIR_PERCENTAGE = 50.0f;
    public static final float ENTITY_TYPE_BUGS_GNAT_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GNAT_DEFAULT_LAND_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_GNAT_DEFAULT_UNSTEADY_PERCENTAGE = 75.0f;
    public static final float ENTITY_TYPE_BUGS_GNAT_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GNAT_DEFAULT_FLYAWAY_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_UNSTEADY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_DIR_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_TURN_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_UNSTEADY_PERCENTAGE = 75.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_TURN_PERCENTAGE = 0.25f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_UNSTEADY_PERCENTAGE = 3.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_TURN_PERCENTAGE = 0.25f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_UNSTEADY_PERCENTAGE = 3.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_UNSTEADY_PERCENTAGE = 3.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_DIR_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_UNSTEADY_PERCENTAGE = 50.0f;
    public static final float ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_TURN_PERCENTAGE = 0.25f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_UNSTEADY_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_TURN_PERCENTAGE = 0.25f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_UNSTEADY_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_DIR_PERCENTAGE = 4.0f;
    public static final float ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_TURN_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_UNSTEADY_PERCENTAGE = 50.0f;
    public static final float ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_HIDE_PERCENTAGE = 0.50f;
    public static final float ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_UNSTEADY_PERCENTAGE = 75.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_DIR_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_TURN_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_UNSTEADY_PERCENTAGE = 25.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_FLYAWAY_PERCENTAGE = 0.1f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_UNSTEADY_PERCENTAGE = 25.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_UNSTEADY_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_UNSTEADY_PERCENTAGE = 1.0f;
    /**
     * A nonzero hide chance has two effects, here and for the beetle and the rolly polly. Each
     * surviving hit on a visible bug in impactWithPowerup stops it and starts hiding. On top of
     * that there is the per-move chance of hiding in move(), 0.5 percent at these values.
     */
    public static final float ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_HIDE_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_TURN_PERCENTAGE = 0.25f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_UNSTEADY_PERCENTAGE = 50.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_UNSTEADY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLE_DEFAULT_DIR_PERCENTAGE = 2.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLE_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BEETLE_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLE_DEFAULT_UNSTEADY_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_BEETLE_DEFAULT_HIDE_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_BEETLE_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLY2_DEFAULT_DIR_PERCENTAGE = 25.0f;
    public static final float ENTITY_TYPE_BUGS_FLY2_DEFAULT_TURN_PERCENTAGE = 2.5f;
    public static final float ENTITY_TYPE_BUGS_FLY2_DEFAULT_LAND_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_FLY2_DEFAULT_UNSTEADY_PERCENTAGE = 5.0f;
    public static final float ENTITY_TYPE_BUGS_FLY2_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_FLY2_DEFAULT_FLYAWAY_PERCENTAGE = 1.0f;
    public static final float ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_DIR_PERCENTAGE = 10.0f;
    public static final float ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_TURN_PERCENTAGE = 0.5f;
    public static final float ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_UNSTEADY_PERCENTAGE = 50.0f;
    public static final float ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GHOST_DEFAULT_DIR_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GHOST_DEFAULT_TURN_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GHOST_DEFAULT_LAND_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GHOST_DEFAULT_UNSTEADY_PERCENTAGE = 100.0f;
    public static final float ENTITY_TYPE_BUGS_GHOST_DEFAULT_HIDE_PERCENTAGE = 0.0f;
    public static final float ENTITY_TYPE_BUGS_GHOST_DEFAULT_FLYAWAY_PERCENTAGE = 0.0f;
    // default turn degree in creation
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_TURN_DEGREE = 8;
    /**
     * The turn degree is the step per move while turning, matching the constructor's
     * _turnDegreeIncrement. For a full 180 degree turn, the bee's 8 gives 21 heading changes of 8
     * (168 degrees) before the count reaches the maximum. The wasp's 2 gives 88 changes of 2
     * degrees.
     */
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_TURN_DEGREE = 2;
    /**
     * A step of 180 takes the one-move branch in move(), which ignores turnDegreeMax and reverses
     * the heading at once instead of sweeping round.
     */
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_TURN_DEGREE = 180;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_TURN_DEGREE = 180;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_TURN_DEGREE = 6;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_TURN_DEGREE = 15;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_TURN_DEGREE = 6;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_TURN_DEGREE = 12;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_TURN_DEGREE = 10;
    /**
     * With a step of 0, startTurningWithMaxDegree leaves turnDegreeCount at 0, so isTurning()
     * never becomes true and the heading never rotates; turnAgainDelay is still reset each time.
     */
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_TURN_DEGREE = 0;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_TURN_DEGREE = 180;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_TURN_DEGREE = 0;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_TURN_DEGREE = 180;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_TURN_DEGREE = 15;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_TURN_DEGREE = 0;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_TURN_DEGREE = 15;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_TURN_DEGREE = 4;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_TURN_DEGREE = 4;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_TURN_DEGREE = 4;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_TURN_DEGREE = 5;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_TURN_DEGREE = 4;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_TURN_DEGREE = 6;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_TURN_DEGREE = 6;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_TURN_DEGREE = 0;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_TURN_DEGREE = 6;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_TURN_DEGREE = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_TURN_DEGREE = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_TURN_DEGREE = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_TURN_DEGREE = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_TURN_DEGREE = 0;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_TURN_DEGREE = 5;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_TURN_DEGREE = 10;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_TURN_DEGREE = 5;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_TURN_DEGREE = 0;
    // default points/hits in creation
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_POINTS = 25;
    /**
     * Points and hits are passed to the constructor, which hands hits to the superclass twice.
     * impactWithPowerup lowers health by the hit count of the powerup in use and marks a kill at
     * health 0 or below. With health at 4, three single-hit impacts leave 1 and a fourth kills.
     */
    public static final int ENTITY_TYPE_BUGS_BEE_DEFAULT_HITS = 4;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_POINTS = -25;
    public static final int ENTITY_TYPE_BUGS_WASP_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_POINTS = 1;
    public static final int ENTITY_TYPE_BUGS_ANT_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_POINTS = 1;
    public static final int ENTITY_TYPE_BUGS_ANTFIRE_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_POINTS = 10;
    public static final int ENTITY_TYPE_BUGS_FLY_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_POINTS = 50;
    public static final int ENTITY_TYPE_BUGS_FLYINGANTFLYING_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_POINTS = 10;
    public static final int ENTITY_TYPE_BUGS_FLYINGANT_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_POINTS = 5;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY_DEFAULT_HITS = 2;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_POINTS = 5;
    public static final int ENTITY_TYPE_BUGS_DRAGONFLY2_DEFAULT_HITS = 2;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_POINTS = 10;
    public static final int ENTITY_TYPE_BUGS_CATERPILLAR_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_CATERPILLARSMALL_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_POINTS = 10;
    public static final int ENTITY_TYPE_BUGS_INCHWORM_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_POINTS = 50;
    public static final int ENTITY_TYPE_BUGS_INCHWORMSMALL_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_POINTS = 50;
    public static final int ENTITY_TYPE_BUGS_GNAT_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_POINTS = 10;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABEGG_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABBABY_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRAB_DEFAULT_HITS = 6;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_SPIDERCRABWITHEGG_DEFAULT_HITS = 6;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_SPIDERBLACKWIDOW_DEFAULT_HITS = 5;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_COCKROACH_DEFAULT_HITS = 10;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_POINTS = 5;
    public static final int ENTITY_TYPE_BUGS_LADYBUG_DEFAULT_HITS = 3;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_POINTS = 5;
    public static final int ENTITY_TYPE_BUGS_LADYBUG2_DEFAULT_HITS = 2;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_POINTS = 50;
    public static final int ENTITY_TYPE_BUGS_ROLLYPOLLY_DEFAULT_HITS = 5;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_POINTS = 100;
    public static final int ENTITY_TYPE_BUGS_SPIDERYELLOW_DEFAULT_HITS = 20;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYBLUE_DEFAULT_HITS = 2;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_POINTS = 25;
    public static final int ENTITY_TYPE_BUGS_BUTTERFLYRED_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_POINTS = 50;
    public static final int ENTITY_TYPE_BUGS_BEETLEHORNGREEN_DEFAULT_HITS = 10;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_POINTS = 100;
    public static final int ENTITY_TYPE_BUGS_BEETLEGREEN_DEFAULT_HITS = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_POINTS = 5;
    public static final int ENTITY_TYPE_BUGS_BEETLEBLUE_DEFAULT_HITS = 2;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_POINTS = 100;
    public static final int ENTITY_TYPE_BUGS_BEETLEBIGBLACK_DEFAULT_HITS = 375;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_POINTS = 100;
    public static final int ENTITY_TYPE_BUGS_BEETLE_DEFAULT_HITS = 5;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_POINTS = 10;
    public static final int ENTITY_TYPE_BUGS_FLY2_DEFAULT_HITS = 1;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_POINTS = 5;
    public static final int ENTITY_TYPE_BUGS_MILKWEED_DEFAULT_HITS = 2;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_POINTS = 100;
    public static final int ENTITY_TYPE_BUGS_GHOST_DEFAULT_HITS = 50;
    // impact constants
    public static final float ENTITY_TYPE_BUGS_BUG_IMPACT_RADIUS_PERCENTAGE = 75.0f;
    // general constants
    public static final int ENTITY_TYPE_BUGS_BUG_CREATE_SPLAT_AGAIN_DELAY = 6;
    public static final int ENTITY_TYPE_BUGS_BUG_DEFAULT_TURN_DEGREE = 6;
    /**
     * startTurningWithMaxDegree sets turnAgainDelay to this value. move() lowers it only on calls
     * where the bug has speed and is not turning, so another turn can start after ten such moves;
     * type 41 skips the wait.
     */
    public static final int ENTITY_TYPE_BUGS_BUG_TURN_DELAY = 10;
    // hide count
    public static final int ENTITY_TYPE_BUGS_BUG_DEFAULT_HIDE_COUNT_MAX = 100;
    // flyaway defaults
    public static final int ENTITY_TYPE_BUGS_BUG_FLYAWAY_FACTOR = 4;
    /**
     * At most two bugs per level fly away at once. move() checks the shared counter against this
     * value before starting a flyaway; otherwise it leaves the bug as it is for that call.
     */
    public static final int ENTITY_TYPE_BUGS_BUG_FLYAWAY_MAX = 2;
    public static final int ENTITY_TYPE_BUGS_BUG_FLYAWAY_MAX_SIZE = 160;
    // a random source
    private static Random random = new Random();
    // chances below are scaled by 10000 and compared against a roll below 1000000
    // chance of a small change of direction
    protected float dirChangePercentage;
    // chance of landing or taking off
    protected float landPercentage;
    // chance of a sideways wiggle
    protected float unsteadyPercentage;
    // chance of hiding
    protected float hidePercentage;
    // moves spent hiding; 0 when not hiding
    protected int hideCount;
    // speed kept while hiding or landed
    protected int oldSpeed;
    // chance of flying away
    protected float flyawayPercentage;
    // moves spent flying away; 0 when not flying away
    protected int flyawayCount;
    // moves until a flying away bug is removed
    protected int flyawayMaxCount;
    // alpha while flying away
    protected float flyawayAlpha;
    // chance of a full turn
    protected float turnPercentage;
    // how many degrees to turn per move
    protected int turnDegreeIncrement;
    // degrees turned so far; 0 when not turning
    protected int turnDegreeCount;
    // moves to wait after a turn before another turn can start
    protected int turnAgainDelay;
    // turning to what max degrees
    protected int turnDegreeMax;
    // turn direction
    protected boolean turnLeftOrRight;
    // true until the first move
    protected boolean firstMove;
    // moves to wait before another splat
    protected int createSplatAgainDelay;
    // key of the flyaway count in the level data
    private String flyawayCountKey;
    // last random roll
    protected int rand;

    // getters / setters
    // --------------------------------------------------------------------------
    public int getOldSpeed() {
        return oldSpeed;
    }
    public void setOldSpeed(int oldSpeed) {
        // A nonzero oldSpeed marks the bug as paused. move() then skips the flyaway roll, and the
        // frame and sprite methods treat the bug as hidden or landed. Landing clones receive their
        // flying speed here, and take-off clones are reset to 0.
        this.oldSpeed = oldSpeed;
    }
    public int getRand() {
        return rand;
    }
    public void setRand(int rand) {
        // rand is shared between move() and getLocationOnMoveWithRect. The direction, turn and
        // wiggle checks compare their chances with whatever roll move() stored last rather than
        // drawing new ones.
        this.rand = rand;
    }
    public boolean isFirstMove() {
        return firstMove;
    }
    public void setFirstMove(boolean firstMove) {
        // While this is true, the next move() plays sound 110 for type 38 and then clears the flag
        // for every type; reinitialize and deserializeWithProperties can set it back.
        this.firstMove = firstMove;
    }
    public float getDirChangePercentage() {
        return dirChangePercentage;
    }
    public void setDirChangePercentage(float dirChangePercentage) {
        // Takes the already scaled value, as the constructor and deserializeWithProperties pass
        // it; a raw percentage given here would make the chance 10000 times smaller. fixDirection
        // reads this field, so a change affects the heading only the next time the direction is
        // set.
        this.dirChangePercentage = dirChangePercentage;
    }
    public float getLandPercentage() {
        return landPercentage;
    }
    public void setLandPercentage(float landPercentage) {
        this.landPercentage = landPercentage;
    }
    public float getUnsteadyPercentage() {
        return unsteadyPercentage;
    }
    public void setUnsteadyPercentage(float unsteadyPercentage) {
        this.unsteadyPercentage = unsteadyPercentage;
    }
    public float getHidePercentage() {
        return hidePercentage;
    }
    public void setHidePercentage(float hidePercentage) {
        this.hidePercentage = hidePercentage;
    }
    public int getHideCount() {
        return hideCount;
    }
    public void setHideCount(int hideCount) {
        // Nonzero means hiding. move() raises the count each call and restores the speed from
        // oldSpeed once it passes 100. Setting it without first parking the speed in oldSpeed
        // leaves the bug moving while hidden and then stopped at speed 0.
        this.hideCount = hideCount;
    }
    public float getFlyawayPercentage() {
        return flyawayPercentage;
    }
    public void setFlyawayPercentage(float flyawayPercentage) {
        this.flyawayPercentage = flyawayPercentage;
    }
    public int getFlyawayCount() {
        return flyawayCount;
    }
    public void setFlyawayCount(int flyawayCount) {
        // A nonzero count makes move() grow and fade the bug on each call until it passes
        // flyawayMaxCount, then destroy it. The shared level counter changes only in move() and
        // destroyEntityWithExplode, not here.
        this.flyawayCount = flyawayCount;
    }
    public int getFlyawayMaxCount() {
        return flyawayMaxCount;
    }
    public void setFlyawayMaxCount(int flyawayMaxCount) {
        this.flyawayMaxCount = flyawayMaxCount;
    }
    public float getFlyawayAlpha() {
        return flyawayAlpha;
    }
    public void setFlyawayAlpha(float flyawayAlpha) {
        // imageAlphaValue returns this for every type but 38, so it is the draw alpha of ordinary
        // bugs; move() lowers it while flying away but not below 0.3.
        this.flyawayAlpha = flyawayAlpha;
    }
    public float getTurnPercentage() {
        return turnPercentage;
    }
    public void setTurnPercentage(float turnPercentage) {
        this.turnPercentage = turnPercentage;
    }
    public int getTurnDegreeCount() {
        return turnDegreeCount;
    }
    public void setTurnDegreeCount(int turnDegreeCount) {
        // Any nonzero value is an active turn for isTurning(). move() adds the increment each call
        // and clears the count once it reaches turnDegreeMax.
        this.turnDegreeCount = turnDegreeCount;
    }
    public int getTurnAgainDelay() {
        return turnAgainDelay;
    }
    public void setTurnAgainDelay(int turnAgainDelay) {
        // While this is above 0, startTurningWithMaxDegree refuses new turns for every type except
        // 41.
        this.turnAgainDelay = turnAgainDelay;
    }
    public int getTurnDegreeIncrement() {
        return turnDegreeIncrement;
    }
    public void setTurnDegreeIncrement(int turnDegreeIncrement) {
        this.turnDegreeIncrement = turnDegreeIncrement;
    }
    public int getTurnDegreeMax() {
        return turnDegreeMax;
    }
    public void setTurnDegreeMax(int turnDegreeMax) {
        this.turnDegreeMax = turnDegreeMax;
    }
    public boolean isTurnLeftOrRight() {
        return turnLeftOrRight;
    }
    public void setTurnLeftOrRight(boolean turnLeftOrRight) {
        // true makes move() add the step to the heading and false subtract it, wrapping the result
        // into 0 to 359.
        this.turnLeftOrRight = turnLeftOrRight;
    }
    public int getCreateSplatAgainDelay() {
        return createSplatAgainDelay;
    }
    public void setCreateSplatAgainDelay(int createSplatAgainDelay) {
        // While this is above 0, hits on a visible bug make neither a splat nor the hit sound;
        // move() counts it down by one per call.
        this.createSplatAgainDelay = createSplatAgainDelay;
    }
    public String getFlyawayCountKey() {
        return flyawayCountKey;
    }
    public void setFlyawayCountKey(String flyawayCountKey) {
        // The key names the level-wide flyaway counter in gameLevelEntityData; a bug given a
        // different key would count against a separate limit.
        this.flyawayCountKey = flyawayCountKey;
    }

    // INITIALIZERS
    // --------------------------------------------------------------------------
    public Bugs_Bug
    (EntityFactory _entityFactory, BoardController _boardController, int _entityType, int _entityInteractive
            ,int _x, int _y, int _width, int _height, int _speed, int _direction, int _frames, int _framesDelay,
            boolean _framesDecrement, int _points, int _hits, float _dirChangePercentage, float _landPercentage,
            float _unsteadyPercentage, float _hidePercentage, float _flyawayPercentage, float _turnPercentage,
            int _turnDegreeIncrement, int _spriteX, int _spriteY, int _spriteWidth, int _spriteHeight,
            int _imageBufferWidth, int _imageBufferHeight) {
        // The rectangle comes from QRect.take. The superclass also receives the bug category, the
        // image buffers, the sprite cell, the frame settings, the points and the hits twice, along
        // with literal arguments that are the same for every bug.
        super(_entityFactory, _boardController, _entityType, _entityInteractive, QRect.take(_x, _y, _width, _height), _direction,
                null, _speed, -1111,
                Bugs_Defines.ENTITY_CATEGORY_BUGS_BUG, false, false, _imageBufferWidth, _imageBufferHeight, -1, -1,
                0, 1, -1111, -1111, -1111, true,
                _spriteWidth, _spriteHeight, _spriteX, _spriteY, true, 0.99f, 0, false,
                0, 0.0f, 0, _frames, _framesDelay, _framesDecrement, _points,
                true, 0, _hits, _hits, 0, 0, 0);
        // set defaults
        this.setDirChangePercentage(10000 * _dirChangePercentage);
        this.setLandPercentage(10000 * _landPercentage);
        this.setUnsteadyPercentage(10000 * _unsteadyPercentage);
        this.setHidePercentage(10000 * _hidePercentage);
        this.setFlyawayPercentage(10000 * _flyawayPercentage);
        this.setTurnPercentage(10000 * _turnPercentage);
        // set turn degree increment
        this.setTurnDegreeIncrement(_turnDegreeIncrement);
        // firstMove lets move() play the type 38 start sound exactly once.
        this.setFirstMove(true);
        // Every instance gets this same literal, so all bugs of a level share one flyaway counter
        // and one limit of FLYAWAY_MAX.
        this.setFlyawayCountKey("KEY_BUG_FLYAWAY");
        // Starting alpha for imageAlphaValue; only flying away lowers it later.
        this.setFlyawayAlpha(0.99f);
        // fix direction issue
        setEntityDirection(fixDirection(this.entityDirection));
    }

    @Override
    public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars) {
        // super.reinitialize returns the entity to reset, or null.
        // Bugs_EntityFactoryCreate.setBugsProperties reapplies the species values for
        // this.entityType. Then every per-life field is cleared, so no hiding, landing, flyaway,
        // turn or splat state carries over from earlier use.
        Bugs_Bug self = (Bugs_Bug)super.reinitialize(_entityFactory,_boardController,_vars);
        if (self != null) {
            self = (Bugs_Bug) Bugs_EntityFactoryCreate.setBugsProperties(self, _entityFactory, _boardController,
                    this.entityType, _vars);
            self.setEntityTimeToLive(-1, -1);
            self.setSpriteImageHasAlpha(true);
            self.setSpriteImageAlpha(0.99f);
            self.setSpriteImageExpandRate(0);
            self.setSpriteImageDoFade(false);
            self.setSpriteImageDoFadeDelay(0);
            self.setSpriteImageAlphaMinimum(0.0f);
            self.setSpriteImageRotation(0);
            // oldSpeed and hideCount both at 0 mark an active bug for move() and for the frame and
            // sprite methods.
            self.setOldSpeed(0);
            self.setRand(0);
            self.setFirstMove(true);
            self.setHideCount(0);
            self.setFlyawayCount(0);
            self.setFlyawayMaxCount(0);
            self.setFlyawayAlpha(0.99f);
            self.setTurnDegreeCount(0);
            self.setTurnAgainDelay(0);
            self.setTurnDegreeMax(0);
            self.setTurnLeftOrRight(false);
            self.setCreateSplatAgainDelay(0);
            // set direction
            self.setEntityDirection(fixDirection(this.entityDirection));
        }
        // Can be null when the superclass returned null; the cast and the resets are skipped in
        // that case.
        return self;
    }
    @Override
    public void serializeWithProperties(Map<String,String> _properties) {
        // The superclass writes its own fields first. Chances are divided by 10000, so the saved
        // text is the percentage: a stored 450000 is written as 45.0. Booleans are written as 1 or
        // 0, and deserializeWithProperties reverses both conversions.
        super.serializeWithProperties(_properties);
        _properties.put("oldSpeed", String.valueOf(this.getOldSpeed()));
        _properties.put("rand", String.valueOf(this.getRand()));
        _properties.put("dirChangePercentage", String.valueOf(this.getDirChangePercentage() / 10000f));
        _properties.put("landPercentage", String.valueOf(this.getLandPercentage() / 10000f));
        _properties.put("unsteadyPercentage", String.valueOf(this.getUnsteadyPercentage() / 10000f));
        _properties.put("hidePercentage", String.valueOf(this.getHidePercentage() / 10000f));
        _properties.put("hideCount", String.valueOf(this.getHideCount()));
        _properties.put("flyawayPercentage", String.valueOf(this.getFlyawayPercentage() / 10000f));
        _properties.put("flyawayCount", String.valueOf(this.getFlyawayCount()));
        _properties.put("flyawayMaxCount", String.valueOf(this.getFlyawayMaxCount()));
        _properties.put("flyawayAlpha", String.valueOf(this.getFlyawayAlpha()));
        _properties.put("turnPercentage", String.valueOf(this.getTurnPercentage() / 10000f));
        _properties.put("turnDegreeCount", String.valueOf(this.getTurnDegreeCount()));
        _properties.put("turnAgainDelay", String.valueOf(this.getTurnAgainDelay()));
        _properties.put("turnDegreeIncrement", String.valueOf(this.getTurnDegreeIncrement()));
        _properties.put("turnDegreeMax", String.valueOf(this.getTurnDegreeMax()));
        _properties.put("turnLeftOrRight", String.valueOf(this.isTurnLeftOrRight()? 1 : 0));
        _properties.put("createSplatAgainDelay", String.valueOf(this.getCreateSplatAgainDelay()));
        _properties.put("firstMove", String.valueOf(this.isFirstMove()? 1 : 0));
    }
    @Override
    public void deserializeWithProperties(Map<String,String> _properties) {
        // Superclass fields are restored first. Each key is optional: a missing entry keeps the
        // current value. A present entry that is not a number makes Integer.parseInt or
        // Float.parseFloat throw NumberFormatException, leaving the fields read before it already
        // changed.
        super.deserializeWithProperties(_properties);
        // get oldSpeed...
        String oldSpeedText = _properties.get("oldSpeed");
        if (oldSpeedText != null) {
            this.setOldSpeed(Integer.parseInt(oldSpeedText));
        }
        // get rand...
        String randText = _properties.get("rand");
        if (randText != null) {
            this.setRand(Integer.parseInt(randText));
        }
        // get dirChangePercentage...
        String dirChangePercentageText = _properties.get("dirChangePercentage");
        if (dirChangePercentageText != null) {
            // Multiplying back by 10000 makes the value comparable with move()'s rolls again; for
            // example 45.0 becomes 450000.
            this.setDirChangePercentage(Float.parseFloat(dirChangePercentageText) * 10000f);
        }
        // get landPercentage...
        String landPercentageText = _properties.get("landPercentage");
        if (landPercentageText != null) {
            this.setLandPercentage(Float.parseFloat(landPercentageText) * 10000f);
        }
        String unsteadyPercentageText = _properties.get("unsteadyPercentage");
        if (unsteadyPercentageText != null) {
            this.setUnsteadyPercentage(Float.parseFloat(unsteadyPercentageText) * 10000f);
        }
        String hidePercentageText = _properties.get("hidePercentage");
        if (hidePercentageText != null) {
            this.setHidePercentage(Float.parseFloat(hidePercentageText) * 10000f);
        }
        String hideCountText = _properties.get("hideCount");
        if (hideCountText != null) {
            this.setHideCount(Integer.parseInt(hideCountText));
        }
        String flyawayPercentageText = _properties.get("flyawayPercentage");
        if (flyawayPercentageText != null) {
            this.setFlyawayPercentage(Float.parseFloat(flyawayPercentageText) * 10000f);
        }
        String flyawayCountText = _properties.get("flyawayCount");
        if (flyawayCountText != null) {
            this.setFlyawayCount(Integer.parseInt(flyawayCountText));
        }
        String flyawayMaxCountText = _properties.get("flyawayMaxCount");
        if (flyawayMaxCountText != null) {
            this.setFlyawayMaxCount(Integer.parseInt(flyawayMaxCountText));
        }
        String flyawayAlphaText = _properties.get("flyawayAlpha");
        if (flyawayAlphaText != null) {
            this.setFlyawayAlpha(Float.parseFloat(flyawayAlphaText));
        }
        String turnPercentageText = _properties.get("turnPercentage");
        if (turnPercentageText != null) {
            this.setTurnPercentage(Float.parseFloat(turnPercentageText) * 10000f);
        }
        String turnDegreeCountText = _properties.get("turnDegreeCount");
        if (turnDegreeCountText != null) {
            this.setTurnDegreeCount(Integer.parseInt(turnDegreeCountText));
        }
        String turnAgainDelayText = _properties.get("turnAgainDelay");
        if (turnAgainDelayText != null) {
            this.setTurnAgainDelay(Integer.parseInt(turnAgainDelayText));
        }
        String turnDegreeIncrementText = _properties.get("turnDegreeIncrement");
        if (turnDegreeIncrementText != null) {
            this.setTurnDegreeIncrement(Integer.parseInt(turnDegreeIncrementText));
        }
        String turnDegreeMaxText = _properties.get("turnDegreeMax");
        if (turnDegreeMaxText != null) {
            this.setTurnDegreeMax(Integer.parseInt(turnDegreeMaxText));
        }
        String turnLeftOrRightText = _properties.get("turnLeftOrRight");
        if (turnLeftOrRightText != null) {
            // Only the integer 1 reads as true; 0 or any other integer reads as false.
            this.setTurnLeftOrRight(Integer.parseInt(turnLeftOrRightText) == 1);
        }
        String createSplatAgainDelayText = _properties.get("createSplatAgainDelay");
        if (createSplatAgainDelayText != null) {
            this.setCreateSplatAgainDelay(Integer.parseInt(createSplatAgainDelayText));
        }
        String firstMoveText = _properties.get("firstMove");
        if (firstMoveText != null) {
            // The direction is fixed after all keys are read, because fixDirection needs the
            // restored direction and turn chances.
            this.setFirstMove(Integer.parseInt(firstMoveText) == 1);
        }
        // set direction
        setEntityDirection(fixDirection(this.getEntityDirection()));
    }


    // GENERAL METHODS
    // --------------------------------------------------------------------------
    public boolean isTurning() {
        return turnDegreeCount != 0;	/* non-zero: turning */
    }
    public void startTurning() {
        // A full turn ends once the accumulated degrees reach 180.
        startTurningWithMaxDegree(180);
    }
    public void startTurningWithMaxDegree(int _maxDegree) {
        // ignore if already turning or turned recently (type 41 may always turn again)
        if (!isTurning() && (turnAgainDelay <= 0 || entityType == 41)) {
            // turnAgainDelay is reset only when a turn actually starts. move() lowers it only on
            // moving, non-turning calls, so it counts moves after the turn has ended.
            turnAgainDelay = ENTITY_TYPE_BUGS_BUG_TURN_DELAY;
            turnDegreeMax = _maxDegree;
            // Starting the count at one step makes isTurning() true at once, so any further start
            // request in the same call is ignored.
            turnDegreeCount = this.turnDegreeIncrement;
            // nextInt(2) returns 0 or 1 with even odds, so turns go either way half the time.
            turnLeftOrRight = (random.nextInt(2) == 1);
        }
    }
    public void changeDirection() {
        // The maximum lands between 23 and 67 degrees. For example, a maximum of 40 with a step of
        // 8 starts the count at 8. move() then reaches 16, 24 and 32, turning 8 each time, and
        // ends at 40, so the heading moves 24 degrees in total.
        startTurningWithMaxDegree(random.nextInt(45) + 23);
    }

    @Override
    public void impactWithRect(QRect _rect, Entity _entity) {
        // The powerup in use is read once. It sets the damage through impactWithPowerup and
        // decides at the end whether the rage count may rise.
        int _powerup = boardController.getGameLevelPowerup();
        // only a hit near the center counts
        float radiusPercentage = Bugs_Bug.ENTITY_TYPE_BUGS_BUG_IMPACT_RADIUS_PERCENTAGE;
        // --------------------------------------------------------------------------------
        if (entityType == 29 || entityType == 51) {
            // Types 29 and 51 count only hits inside a box 5 percent of their size around the
            // center, types 30 and 52 use 25 percent, and all other types use 75 percent.
            radiusPercentage = 5f;
        } else if (entityType == 30 || entityType == 52) {
            radiusPercentage = 25f;
        }
        // --------------------------------------------------------------------------------
        int xmid = (int)(entityRect.x + entityRect.width / 2);
        int ymid = (int)(entityRect.y + entityRect.height / 2);
        int widthRadius = (int)(entityRect.width * (radiusPercentage / 100.0f));
        int heightRadius = (int)(entityRect.height * (radiusPercentage / 100.0f));
        QRect centralImpact = QRect.take(xmid - widthRadius / 2, ymid - heightRadius / 2, widthRadius, heightRadius);
        // --------------------------------------------------------------------------------
        if (!QRect.RectIntersectsRect(centralImpact, _rect)) {
            // A hit outside the box does nothing to most bugs. Types 29 and 51 are instead
            // destroyed without points and replaced at the same x, y and direction by type 30 or
            // 52, which starts a full turn. No health is taken in that case.
            if (entityType == 29) {
                // no points for this one
                pointsForNoHealth = 0;
                this.destroyEntityWithExplode(false, false, -1, 0);
                // replace it with a type 30 at the same place
                int[] vars = new int[] {(int)this.entityRect.x, (int)this.entityRect.y, this.entityDirection};
                // In every factory call in this class the count argument equals vars.length: 3
                // here, with x, y and direction.
                Entity e = this.entityFactory.createWithEntityType(30, true, 3, vars);
                // If the factory returns null, the original is gone with no replacement.
                if (e != null) {
                    // add him
                    this.boardController.addEntity(e);
                    // have him turn
                    ((Bugs_Bug)e).startTurning();
                }
            } else if (entityType == 51) {
                // no points for this one
                pointsForNoHealth = 0;
                this.destroyEntityWithExplode(false, false, -1, 0);
                // replace it with a type 52 at the same place
                int[] vars = new int[] {(int)this.entityRect.x, (int)this.entityRect.y, this.entityDirection};
                Entity e = this.entityFactory.createWithEntityType(52, true, 3, vars);
                if (e != null) {
                    // add him
                    this.boardController.addEntity(e);
                    // have him turn
                    ((Bugs_Bug)e).startTurning();
                }
            }
        } else {
            // Inside the box the powerup's damage applies, and the impacting rectangle serves as
            // the splat spot for type 21.
            this.impactWithPowerup(_powerup, _rect);
        }
        // give back
        QRect.release(centralImpact);
        // raise the rage count on hits during a running level
        if (!boardController.isGameModeIsMenu() && (boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING || boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END) && (_powerup == -1 || _powerup == 3 || _powerup == 4)) {
            // may be null when game is not running
            Bugs_GameActionHandler gameActionHandler = (Bugs_GameActionHandler)boardController.getGameActionHandler();
            // Rage rises only outside menu mode, while the level is running or at the end of its
            // countdown, and only with no powerup (-1) or with powerup 3 or 4. A destroyed bug
            // adds the kill increase only when killedByImpact is set. A surviving bug adds the hit
            // increase only when hideCount is still 0 after the hit, so a bug with a hide chance,
            // which starts hiding on that hit, adds nothing.
            if (gameActionHandler != null) {
                if (isEntityIsDestroyed()) {
                    if (killedByImpact) {
                        gameActionHandler.setRageThresholdCount(gameActionHandler.getRageThresholdCount() + Bugs_GameActionHandler.ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_INCREASE_KILL);
                    }
                } else if (hideCount == 0) {
                    gameActionHandler.setRageThresholdCount(gameActionHandler.getRageThresholdCount() + Bugs_GameActionHandler.ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_INCREASE_HIT);
                }
            }
        }
    }
    public void impactWithPowerups(int _powerup, int _hits) {
        // Uses the bug's own rectangle as the impact spot, so a type 21 splat lands at the center
        // of the bug.
        this.impactWithPowerup(_powerup, _hits, entityRect);
    }
    public void impactWithPowerup(int _powerup, QRect _impactRect) {
        // Powerups 0, 1, 3 and 4 take their hit counts from Bugs_Defines; any other value, -1
        // included, counts as a single hit.
        if (_powerup == 0) {
            this.impactWithPowerup(_powerup, Bugs_Defines.POWERUP_TYPE_BUGS_BOOT_HITS, _impactRect);
        } else if (_powerup == 1) {
            this.impactWithPowerup(_powerup, Bugs_Defines.POWERUP_TYPE_BUGS_SPRAY_HITS, _impactRect);
        } else if (_powerup == 3) {
            this.impactWithPowerup(_powerup, Bugs_Defines.POWERUP_TYPE_BUGS_HAND_HITS, _impactRect);
        } else if (_powerup == 4) {
            this.impactWithPowerup(_powerup, Bugs_Defines.POWERUP_TYPE_BUGS_HANDS_HITS, _impactRect);
        } else {
            this.impactWithPowerup(_powerup, 1, _impactRect);
        }
    }
    public void impactWithPowerup(int _powerup, int _hits, QRect _impactRect) {
        // A visible bug takes damage from every powerup except powerup 1 against type 19. A hiding
        // bug goes to the second branch, where only a few powerups hurt it.
        if (hideCount == 0) {
            // powerup 1 does not hurt type 19
            if (!(entityType == 19 && _powerup == 1)) {
                adjustHealth(-_hits);
                if (health <= 0) {
                    // killedByImpact tells finalActionBeforeDeathWithExplode and impactWithRect
                    // that a hit caused the death; this method does not destroy the bug itself.
                    killedByImpact = true;
                    // If type 57 is killed by any powerup other than -1 or 3, the sign of
                    // pointsForNoHealth flips. If it is killed with -1 or 3, it plays a sting
                    // sound, flashes the screen red and shows two messages, and its points keep
                    // their sign.
                    if (entityType == 57) {
                        if (_powerup != -1 && _powerup != 3) {
                            pointsForNoHealth *= -1;
                        } else {
                            boardController.setPlaySoundOverridePerformanceFix();
                            // Sound 122 or 123 is chosen with even odds.
                            boardController.playSoundWithId(random.nextInt(2) == 0? 122: 123);
                            // --------------------------------------------------------------------------------
                            boardController.screenFlashWithColor(QColorRGB.take(BoardController.colorRedRGB));
                            boardController.drawMessageWithText(
                                    "Ouch!", BoardController.colorRedRGB);
                            boardController.drawMessageWithText(
                                    "Stung by bee", BoardController.colorRedRGB, false);
                        }
                    }
                } else {
                    boolean createSplatter;
                    // A splat needs the delay at 0 and a powerup other than 1; the hiding step
                    // below runs either way.
                    if (createSplatAgainDelay == 0 && _powerup != 1) {
                        createSplatter = true;
                    } else {
                        createSplatter =  false;
                    }
                    // --------------------------------------------------------------------------------
                    if (hidePercentage > 0.0f) {	/* stop moving and start hiding	*/
                        // The speed is parked in oldSpeed so move() can restore it. The count runs
                        // 1, 2, and so on, and the restore happens on the call that takes it to
                        // 101, which is 100 moves after the hit.
                        oldSpeed = entitySpeed;
                        entitySpeed = 0;
                        hideCount = 1;
                    }
                    // --------------------------------------------------------------------------------
                    if (createSplatter) {
                        // The delay is set before the splat is made. Type 21 splats at the center
                        // of the impacting rectangle, and every other type uses createSplat with
                        // no location.
                        createSplatAgainDelay = Bugs_Bug.ENTITY_TYPE_BUGS_BUG_CREATE_SPLAT_AGAIN_DELAY;
                        // --------------------------------------------------------------------------------
                        if (this.entityType == 21) {
                            // splat at the impact location
                            createSplatWithLocation(
                                    QPoint.use(
                                            _impactRect.x + _impactRect.width / 2,
                                            _impactRect.y + _impactRect.height / 2));
                        } else {
                            createSplat();
                        }
                        // --------------------------------------------------------------------------------
                        boardController.setPlaySoundOverridePerformanceFix();
                        // The hit sound plays only together with a splat, so a visible bug hit
                        // during the splat delay makes no sound.
                        boardController.playSoundWithId(100);
                    }
                }
            }
        } else if (_powerup != 1) {
            // a hit hidden type 58 runs off in a random direction
            if (entityType == 58) {
                // A hiding type 58 hit by anything but powerup 1 gets a random heading and speed 8
                // while hideCount stays set. move() then slows it by one per call, so it stops
                // after 8 moves, still hidden.
                this.entityDirection = QDirection.getRandom();
                this.entitySpeed = 8;
            }
            // --------------------------------------------------------------------------------
            // only powerups 0, 2 and 4 hurt a hiding bug
            if (_powerup == 4 || _powerup == 0 || _powerup == Bugs_Defines.POWERUP_TYPE_BUGS_KILL) {
                // Damage and splat follow the visible path, but hiding does not restart, type 57
                // gets no special handling, and the splat uses the default spot even for type 21.
                adjustHealth(-_hits);
                if (createSplatAgainDelay == 0) {
                    createSplat();
                    createSplatAgainDelay = Bugs_Bug.ENTITY_TYPE_BUGS_BUG_CREATE_SPLAT_AGAIN_DELAY;
                }
                // A fatal hit while hiding only sets killedByImpact and plays no hit sound.
                if (health <= 0) {
                    killedByImpact = true;
                } else {
                    boardController.setPlaySoundOverridePerformanceFix();
                    boardController.playSoundWithId(100);
                }
            } else {
                // Any other powerup except 1 only plays the hit sound, leaving health and hide
                // state untouched; powerup 1 against a hiding bug does nothing at all.
                boardController.setPlaySoundOverridePerformanceFix();
                boardController.playSoundWithId(100);
            }
        }
    }
    @Override
    public void impactWithEntity(Entity _entity, int _sideHit, boolean _originator, boolean _firstImpact) {
        // same enemies interact to turn each other around...
        if (entityInteractive == _entity.getEntityInteractive() && _firstImpact && ((_entity.getEntityWidth() * _entity.getEntityHeight()) >= (entityRect.width * entityRect.height) ||  _entity.getEntitySpeed() == 0 || (entityRectOldLocation.x == entityRect.x && entityRectOldLocation.y == entityRect.y))) {
            // The turn happens only on the first contact with an entity in the same interactive
            // state, and only if that entity is at least as large in area, is stopped, or this bug
            // did not move since the last frame. Two bugs of equal area can therefore both turn,
            // while a larger moving bug meeting a smaller moving one makes only the smaller turn.
            this.impactWithEntityAction();

        }
    }
    public void impactWithEntityAction() {
        // The reaction is a full turn, still subject to the already-turning and delay checks in
        // startTurningWithMaxDegree.
        startTurning();
    }

    // ANIMATION METHODS
    // --------------------------------------------------------------------------
    @Override
    public void move() {
        // Cleared when this instance hands over to a landing or take-off clone, so the destroyed
        // original does not also move on that call.
        boolean doMove = true;
        // count down on timers
        if (createSplatAgainDelay > 0) {
            createSplatAgainDelay--;
        }
        // a hidden type 58 slows down
        if (entityType == 58 && hideCount != 0 && entitySpeed > 0) {
            // Speed drops by one per call, so a type 58 sent off at speed 8 in impactWithPowerup
            // stops after 8 moves.
            entitySpeed--;
        }
        // --------------------------------------------------------------------------------
        if (firstMove) {
            // Type 38 plays sound 110 on its first call only; the flag is cleared for every type.
            if (entityType == 38) {
                boardController.setPlaySoundOverridePerformanceFix();
                boardController.playSoundWithId(110);
            }
            firstMove = false;
        }
        // --------------------------------------------------------------------------------
        // time to hide or stop hiding?
        rand = random.nextInt(1000000);
        // A bug may start hiding only when it is neither hiding nor flying away. An already hiding
        // bug counts up here and resumes once the count passes HIDE_COUNT_MAX.
        if (hideCount == 0 && flyawayCount == 0 && rand < hidePercentage) {
            oldSpeed = entitySpeed;
            entitySpeed = 0;
            hideCount = 1;
        } else if (hideCount > 0 && ++hideCount > Bugs_Bug.ENTITY_TYPE_BUGS_BUG_DEFAULT_HIDE_COUNT_MAX) {
            // Hiding ends: the speed returns from oldSpeed, and oldSpeed goes back to 0, which
            // re-enables the flyaway roll below.
            hideCount = 0;
            entitySpeed = oldSpeed;
            oldSpeed = 0;
        }
        // --------------------------------------------------------------------------------
        // time to fly away?
        // --------------------------------------------------------------------------------
        if (hideCount == 0 && oldSpeed == 0) {
            // The flyaway roll and the flyaway steps run only for an active bug. A landed clone
            // carries its flying speed in oldSpeed, so it neither starts nor continues a flyaway.
            rand = random.nextInt(1000000);
            if (flyawayCount == 0 && rand < flyawayPercentage) {
                // --------------------------------------------------------------------------------
                int cnt = 0;
                // the level data limits how many bugs fly away at once
                Object val = boardController.gameLevelEntityData.get(flyawayCountKey);
                // A missing key counts as no bugs flying away yet.
                if (val != null) {
                    cnt = (Integer)val;
                }
                // --------------------------------------------------------------------------------
                if (cnt < Bugs_Bug.ENTITY_TYPE_BUGS_BUG_FLYAWAY_MAX) {
                    // The counter is raised before the clone exists. It is lowered again in
                    // destroyEntityWithExplode by an interactive-6 instance whose flyawayCount is
                    // above 0.
                    cnt++;
                    // store the new key value data...
                    boardController.gameLevelEntityData.put(flyawayCountKey, new Integer(cnt));
                    // Both counts are set on this instance before cloneEntity is called. The
                    // clone, not this instance, gets interactive state 6, which
                    // destroyEntityWithExplode requires before it lowers the shared counter.
                    flyawayCount = 1;
                    // A sprite image width of 66 gives min(198, 160) / 4 = 40 moves. A width of 20
                    // gives min(60, 160) / 4 = 15.
                    flyawayMaxCount =  Math.min(spriteImageWidth * 3, Bugs_Bug.ENTITY_TYPE_BUGS_BUG_FLYAWAY_MAX_SIZE) / Bugs_Bug.ENTITY_TYPE_BUGS_BUG_FLYAWAY_FACTOR;
                    // --------------------------------------------------------------------------------
                    Entity e = this.cloneEntity();
                    // change the interactive state to flyaway...
                    e.setEntityInteractive(6);
                    // --------------------------------------------------------------------------------
                    this.destroyEntityWithExplode(false, false, -1, 0);
                    boardController.addEntity(e);
                    e.render();
                }
            } else if (flyawayCount > 0) {
                // still flying away
                if (++flyawayCount > flyawayMaxCount) {
                    // The bug is destroyed on the call that takes the count past the maximum; for
                    // an instance in interactive state 6, destroyEntityWithExplode then lowers the
                    // shared counter.
                    this.destroyEntityWithExplode(false, false, -1, 0);
                } else {
                    // fade and grow from the center
                    flyawayAlpha = Math.max(((float)(flyawayMaxCount - flyawayCount) / flyawayMaxCount), 0.3f);
                    // Shifting x and y by 2 while width and height grow by 4 keeps the center
                    // fixed, so the bug swells in place.
                    entityRect.x -=  2f;
                    entityRect.y -= 2f;
                    entityRect.width += 4f;
                    entityRect.height += 4f;
                }
            }
        }
        // --------------------------------------------------------------------------------
        if (!isEntityIsDestroyed()) {
            // time to land or take off?
            rand = random.nextInt(1000000);
            // A bug in state 4 lands, or a stopped bug in state 3 takes off, when the land roll
            // passes. In both cases this instance is replaced by a clone in the other state and
            // doMove is cleared.
            if (hideCount == 0 && flyawayCount == 0 && rand < landPercentage) {
                // Only state 4 lands, and only where boardController reports no collision for the
                // current rectangle; otherwise the bug keeps flying this call.
                if (this.entityInteractive == 4) {
                    // land only where nothing else is
                    if (!boardController.isCollisionWithLocation(entityRect, null)) {
                        doMove = false;
                        Entity e = this.cloneEntity();
                        // change the interactive state to landed...
                        e.setEntityInteractive(3);
                        // keep the speed for the take off
                        ((Bugs_Bug)e).setOldSpeed(entitySpeed);
                        // The landed clone stands still, and its flying speed rides along in
                        // oldSpeed for the later take-off.
                        e.setEntitySpeed(0);
                        // --------------------------------------------------------------------------------
                        this.destroyEntityWithExplode(false, false, -1, 0);
                        boardController.addEntity(e);
                        e.render();
                    }
                } else if (entitySpeed == 0 && this.entityInteractive == 3) {
                    // Take-off needs state 3 and speed 0. The clone returns to state 4 with the
                    // speed saved at landing and oldSpeed cleared, which makes it active again.
                    doMove = false;
                    Entity e = this.cloneEntity();
                    // change the interactive state to flying...
                    e.setEntityInteractive(4);
                    // restore the speed from before landing
                    e.setEntitySpeed(this.oldSpeed);
                    ((Bugs_Bug)e).setOldSpeed(0);
                    // --------------------------------------------------------------------------------
                    this.destroyEntityWithExplode(false, false, -1, 0);
                    boardController.addEntity(e);
                    e.render();
                }
            }
            // --------------------------------------------------------------------------------
            // turn only while moving
            // --------------------------------------------------------------------------------
            if (entitySpeed > 0) {
                // The rand compared in this block is the land roll from above, not a fresh one.
                // New turns are considered only while not turning, and only then does
                // turnAgainDelay count down.
                if (!isTurning()) {
                    if (turnAgainDelay > 0) {
                        turnAgainDelay--;
                    }
                    // changeDirection starts a 23 to 67 degree turn, but only once the delay is at
                    // 0 or for type 41.
                    if (rand < dirChangePercentage) {
                        this.changeDirection();
                    }
                    // turn on chance or near the side edges
                    if (rand < turnPercentage || entityRect.x < 1f || entityRect.x > (boardWidth - entityRect.width - 1f)) {
                        // Within 1 of the left or right side the bug requests a full turn on every
                        // call, so it turns as soon as the delay allows.
                        this.startTurning();
                    }
                } else {
                    // A step of 180 reverses the heading in one call and clears the count, so the
                    // turn ends at once; for example, 90 becomes 270 whichever way it turns.
                    if (turnDegreeIncrement == 180) {
                        turnDegreeCount = 0;
                        if (turnLeftOrRight) {
                            int d = entityDirection + turnDegreeIncrement;
                            if (d >= 360) {
                                d -= 360;
                            }
                            // setEntityDirection also reapplies fixDirection and the sprite
                            // rotation, so each step updates the drawing.
                            this.setEntityDirection(d);
                        } else {
                            int d = entityDirection - turnDegreeIncrement;
                            if (d < 0) {
                                d += 360;
                            }
                            this.setEntityDirection(d);
                        }
                    } else {
                        // The count grows before the check, so the last step does not rotate. With
                        // step 6 and maximum 180 the count runs 12, 18 up to 174, changing the
                        // heading by 6 each time (28 changes, 168 degrees), then reaches 180 and
                        // ends.
                        turnDegreeCount += turnDegreeIncrement;
                        if (turnDegreeCount >= turnDegreeMax) {
                            // turn finished
                            turnDegreeCount = 0;
                        } else {
                            if (turnLeftOrRight) {
                                int d = entityDirection + turnDegreeIncrement;
                                if (d >= 360) {
                                    d -= 360;
                                }
                                this.setEntityDirection(d);
                            } else {
                                int d = entityDirection - turnDegreeIncrement;
                                if (d < 0) {
                                    d += 360;
                                }
                                this.setEntityDirection(d);
                            }
                        }
                    }
                }
            }
            // --------------------------------------------------------------------------------
            if (doMove) {
                super.move();
            }
            // --------------------------------------------------------------------------------
            // remove bugs that leave the board at the top or bottom
            // --------------------------------------------------------------------------------
            if (hideCount == 0 && flyawayCount == 0 && entitySpeed > 0) {
                // A moving bug that is neither hiding nor flying away is destroyed once past the
                // vertical limits. Moving north, that is when y reaches boardHeight plus
                // boardOffsetY; moving south, when y is at or below minus boardOffsetY minus its
                // height.
                if (QDirection.isMovingNorth(entityDirection)) {
                    if (entityRect.y >= boardHeight + boardOffsetY) {
                        this.destroyEntityWithExplode(false, false, -1, 0);
                    }
                } else if (QDirection.isMovingSouth(entityDirection)) {
                    if (entityRect.y <= 0 - boardOffsetY - entityRect.height) {
                        this.destroyEntityWithExplode(false, false, -1, 0);
                    }
                }
            }
        }
    }
    @Override
    public void destroyEntityWithExplode(boolean _explode, boolean _explodeForced, int _direction, int _points) {
        // --------------------------------------------------------------------------------
        if (_explode || _explodeForced) {
            // An explosion adds a type 1 splat plus the default splat before the superclass runs.
            createSplatWithType(1, -1, false, true);
            createSplat();
        }
        // decrement the flyaway count...
        // --------------------------------------------------------------------------------
        if (flyawayCount > 0 && entityInteractive == 6) {
            // The shared counter is lowered, clamped at 0, only for an interactive-6 bug that had
            // started flying away; this frees a slot under the limit of FLYAWAY_MAX.
            Object val = boardController.gameLevelEntityData.get(flyawayCountKey);
            if (val != null) {
                int cnt = (Integer)val;
                cnt--;
                // --------------------------------------------------------------------------------
                if (cnt < 0) {
                    cnt = 0;
                }
                // store the new key value data...
                boardController.gameLevelEntityData.put(flyawayCountKey, new Integer(cnt));
            }
        }
        // The superclass runs last, after the counter has been updated.
        super.destroyEntityWithExplode(_explode, _explodeForced, _direction, _points);
    }
    @Override
    public void finalActionBeforeDeathWithExplode(boolean _explode, int _direction) {
        // --------------------------------------------------------------------------------
        // some bugs leave other bugs behind; others may drop a powerup
        // --------------------------------------------------------------------------------
        if (killedByImpact) {
            // Only a bug with killedByImpact set gets the death sound, children or a powerup
            // chance; otherwise only the superclass action runs.
            boardController.setPlaySoundOverridePerformanceFix();
            boardController.playSoundWithId(105);
            if (entityType == 38) {
                boardController.setPlaySoundOverridePerformanceFix();
                boardController.playSoundWithId(111);

            } else if (entityType == 40) {
                // Type 40 leaves one 18 by 18 type 19 centered on itself, keeping its heading; the
                // rectangle is released right after addBugsWithEntityType returns.
                QRect newRect = QRect.take(entityRect.x + entityRect.width / 2 - 9f, entityRect.y + entityRect.height / 2 - 9f , 18f, 18f);
                addBugsWithEntityType(19, newRect, entityDirection);
                QRect.release(newRect);
            } else if (entityType == 19) {
                // four bugs, one in each direction
                int midx = (int)(entityRect.x + entityRect.width / 2 - 18f);
                // midx and midy are the center minus 18, so the four 18 by 18 boxes tile a 36 by
                // 36 square around the center. Offset (+18, +18) heads 0, (+18, 0) heads 270, (0,
                // 0) heads 180 and (0, +18) heads 90. Each box is skipped on its own if it
                // collides.
                int midy = (int)(entityRect.y + entityRect.height / 2 - 18f);
                QRect newRect = QRect.take(midx + 18, midy + 18, 18, 18);
                addBugsWithEntityType(41, newRect, 0);
                QRect.release(newRect);
                newRect = QRect.take(midx + 18, midy, 18, 18);
                addBugsWithEntityType(41, newRect, 270);
                QRect.release(newRect);
                newRect = QRect.take(midx, midy, 18, 18);
                addBugsWithEntityType(41, newRect, 180);
                QRect.release(newRect);
                newRect = QRect.take(midx, midy + 18, 18, 18);
                addBugsWithEntityType(41, newRect, 90);
                QRect.release(newRect);
            } else if (entityType == 23) {
                // Type 23 leaves one 26 by 46 type 24 at its own top-left corner, keeping its
                // heading.
                QRect newRect = QRect.take(entityRect.x, entityRect.y, 26f, 46f);
                addBugsWithEntityType(24, newRect, entityDirection);
                QRect.release(newRect);
            } else if (entityType == 25) {
                // two halves going opposite ways
                QRect newRect = QRect.take(entityRect.x, entityRect.y, 26f, 44f);
                addBugsWithEntityType(26, newRect, entityDirection);
                QRect.release(newRect);
                // The second half starts 54 below the first (98 minus 44) and heads the opposite
                // way via QDirection.oppositeWithDirection; either half is skipped if its spot
                // collides.
                newRect = QRect.take(entityRect.x, entityRect.y + 98f - 44f, 26f, 44f);
                addBugsWithEntityType(26, newRect, QDirection.oppositeWithDirection(entityDirection));
                QRect.release(newRect);
            } else if (this.pointsForNoHealth >= 0 && !boardController.isGameLevelIsOver()) {
                // Other killed bugs with non-negative pointsForNoHealth, while the level is not
                // over, try powerup types 0 to 6 except the active one. Each type gets its own
                // roll, and the loop stops at the first powerup that is actually placed.
                boolean done = false;
                for (int type = 0; type < 7 && !done; type++) {
                    if (type != boardController.getGameLevelPowerup()) {
                        rand = random.nextInt(1000000);
                        // The level's chance is scaled like the bug chances: a chance of 1.5
                        // becomes 15000, a 1.5 percent chance for that type.
                        float per = boardController.getLevelPowerupDefChance(type) * 10000f;
                        if (rand < per) {
                            // get the powerup entity type
                            int pEntityType = -1;
                            if (type == 0) {
                                pEntityType = 11;
                            } else if (type == 1) {
                                pEntityType = 12;
                            } else if (type == Bugs_Defines.POWERUP_TYPE_BUGS_KILL) {
                                pEntityType = 13;
                            } else if (type == 3) {
                                pEntityType = 16;
                            } else if (type == 4) {
                                pEntityType = 17;
                            } else if (type == 5) {
                                pEntityType = 14;
                            } else if (type == 6) {
                                pEntityType = 15;
                            }
                            // --------------------------------------------------------------------------------
                            if (pEntityType != -1) {
                                boolean createPowerup = true;
                                // powerup 5 only drops while level time is within the max time
                                if (type == 5) {
                                    if (boardController.getGameLevelTimeCurrent() <= boardController.configGameLevelMaxTime) {
                                        createPowerup = true;
                                    } else {
                                        createPowerup = false;
                                    }
                                }
                                // --------------------------------------------------------------------------------
                                if (createPowerup) {
                                    int[] vars = new int[2];
                                    vars[0] = (int)entityRect.x;
                                    vars[1] = (int)entityRect.y;
                                    // The powerup is created at the bug's x and y and then
                                    // re-centered on the bug below.
                                    Entity pup = entityFactory.createWithEntityType(pEntityType,false, 2, vars);
                                    // --------------------------------------------------------------------------------
                                    if (pup != null) {
                                        // center it on the bug
                                        float pupW = pup.getEntityRect().width;
                                        float pupH = pup.getEntityRect().height;
                                        // A 40 by 40 powerup from a 58 by 58 bug at (100, 200)
                                        // goes to (100 + 29 - 20, 200 + 29 - 20) = (109, 209).
                                        float pupX = entityRect.x + entityRect.width / 2 - pupW / 2;
                                        float pupY = entityRect.y + entityRect.height / 2 - pupH / 2;
                                        // only when on board
                                        if (pupX + pupW > boardOffsetX && pupY + pupH > boardOffsetY && pupY < (boardHeight - boardOffsetY)) {
                                            // The powerup is added only if its right edge is past
                                            // boardOffsetX, it lies within the vertical offsets,
                                            // and it collides with nothing but this bug. Otherwise
                                            // this type is abandoned and the loop rolls for the
                                            // next one.
                                            pup.setEntityX(pupX);
                                            pup.setEntityY(pupY);
                                            if (!boardController.isCollisionWithLocation(pup.getEntityRect(), this)) {
                                                boardController.addEntity(pup);
                                                done = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // --------------------------------------------------------------------------------
        super.finalActionBeforeDeathWithExplode(_explode, _direction);
    }
    public void addBugsWithEntityType(int _entityType, QRect _location, int _direction) {
        // Skips silently if the spot collides with anything but this bug. Callers release their
        // rectangle right after the call, and the new entity gets a rectangle from
        // QRect.take(_location) rather than _location itself.
        if (!boardController.isCollisionWithLocation(_location, this)) {
            int[] vars = new int[0];
            // The factory gets an empty vars array with a count of 0, and position and direction
            // are set afterwards.
            Entity e = this.entityFactory.createWithEntityType(_entityType, false, 0, vars);
            if (e != null) {
                e.setEntityRect(QRect.take(_location));
                e.setEntityDirection(_direction);
                // add him
                this.boardController.addEntity(e);
            }
        }
    }

    @Override
    public QRect getLocationOnMoveWithRect(QRect _rect, int _direction, int _speed) {
        // bug wiggles sideways to its direction of travel
        QRect locationOnMoveWithRect = super.getLocationOnMoveWithRect(_rect, _direction, _speed);
        // --------------------------------------------------------------------------------
        if (rand < unsteadyPercentage) {
            // The wiggle uses whatever roll move() stored last, so an unsteady chance of 100
            // wiggles on every step and 0 never does.
            float x = locationOnMoveWithRect.x;
            float y = locationOnMoveWithRect.y;
            // wiggle by -1, 0 or 1
            float delta = (random.nextInt(3) - 1);
            // --------------------------------------------------------------------------------
            if ((_direction > 45 && _direction < 135) || (_direction > 225 && _direction < 315)) {
                // Headings strictly between 45 and 135 or between 225 and 315 wiggle in x, and all
                // others in y. For example, 90 shifts x while 0, 45 and 180 shift y. The x path
                // goes through forceEntityOnBoardX, which starts a turn whenever it has to clamp.
                x = forceEntityOnBoardX(locationOnMoveWithRect.x + delta, locationOnMoveWithRect.width);
            } else {
                y = forceEntityOnBoardY(locationOnMoveWithRect.y + delta, locationOnMoveWithRect.height);
            }
            locationOnMoveWithRect.set(x, y, locationOnMoveWithRect.width, locationOnMoveWithRect.height);
        }
        return locationOnMoveWithRect;
    }

    @Override
    public float forceEntityOnBoardX(float _x, float _width) {
        // turn if forced back on board
        float x = super.forceEntityOnBoardX(_x, _width);
        // test for turn
        if (_x != x) {
            // Any clamping by the superclass requests a full turn, subject to the already-turning
            // and delay checks.
            this.startTurning();
        }
        return x;
    }
    // add rotation for direction and make sure horizontal/vertical
    @Override
    public void setEntityDirection(int _entityDirection) {
        // The superclass receives the raw value, then entityDirection is overwritten with the
        // fixed one. The rotation is the heading minus 90, so 90 gives 0 and 270 gives 180.
        super.setEntityDirection(_entityDirection);
        this.entityDirection = fixDirection(_entityDirection);
        this.setSpriteImageRotation(entityDirection - 90);
    }
    public int fixDirection(int _direction) {
        int dir;
        // --------------------------------------------------------------------------------
        // bugs that never change direction only move straight up or down
        if (dirChangePercentage == 0.0f && turnPercentage == 0.0f && !(_direction == 90 || _direction == 270)) {
            // Headings that QDirection.isMovingNorth accepts become 90 and all others 270. Exactly
            // 90 and 270 pass unchanged, as does any heading once either chance is nonzero.
            if (QDirection.isMovingNorth(_direction)) {
                dir = 90;
            } else {
                dir = 270;
            }
        } else {
            dir = _direction;
        }
        return dir;
    }

    // frames should only increment while moving or turning
    @Override
    public void imageFrameIncrementIndexes() {
        // Frames do not advance in menu mode or during the start countdown. They also stay put
        // while hiding or landed, or when the bug neither moved nor is turning.
        if (!boardController.isGameModeIsMenu() && boardController.getGameLevelLifecycle() != BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_START) {
            if (hideCount == 0 && oldSpeed == 0 && (didMove() || isTurning())) {
                super.imageFrameIncrementIndexes();
                // --------------------------------------------------------------------------------
                // frame widths differ; keep the bug centered
                // --------------------------------------------------------------------------------
                if (entityType == 27 || entityType == 49) {
                    // Types 27 and 49 set both sprite width and entity width per frame (150 for
                    // the default frame, then 122, 100, 72, 46 and 28) and shift x by half the
                    // change to keep the center. Going from the default frame to frame 1 moves x
                    // right by (150 - 122) / 2 = 14.
                    float oldWidth = this.getEntityRect().width;
                    switch (spriteImageFrameIndex) {
                        case 1 : {
                            setSpriteImageWidth(122);
                            setEntityWidth(122f);
                            break;
                        }
                        case 2 : {
                            setSpriteImageWidth(100);
                            setEntityWidth(100f);
                            break;
                        }
                        case 3 : {
                            setSpriteImageWidth(72);
                            setEntityWidth(72f);
                            break;
                        }
                        case 4: {
                            setSpriteImageWidth(46);
                            setEntityWidth(46f);
                            break;
                        }
                        case 5 : {
                            setSpriteImageWidth(28);
                            setEntityWidth(28f);
                            break;
                        }
                        default: {
                            setSpriteImageWidth(150);
                            setEntityWidth(150f);
                            break;
                        }
                    }
                    // --------------------------------------------------------------------------------
                    setEntityX(getEntityX() + (oldWidth - entityRect.width) / 2);
                } else if (entityType == 28 || entityType == 50) {
                    // Types 28 and 50 change only the sprite width. The entity width becomes
                    // height times sprite width over sprite height, so with an entity height equal
                    // to the sprite height, frame 2 is 64 wide; x then shifts by half the change.
                    float oldWidth = this.getEntityRect().width;
                    switch (spriteImageFrameIndex) {
                        case 1 : {
                            setSpriteImageWidth(78);
                            break;
                        }
                        case 2 : {
                            setSpriteImageWidth(64);
                            break;
                        }
                        case 3 : {
                            setSpriteImageWidth(48);
                            break;
                        }
                        case 4: {
                            setSpriteImageWidth(36);
                            break;
                        }
                        default: {
                            setSpriteImageWidth(92);
                            break;
                        }
                    }
                    // --------------------------------------------------------------------------------
                    setEntityWidth(entityRect.height * spriteImageWidth / spriteImageHeight);
                    setEntityX(getEntityX() + (oldWidth - entityRect.width)  / 2);
                }
            }
        }
    }
    @Override
    public int getSpriteImageLocationX() {
        int x;
        // Types 27 and 49 use fixed x positions whose gaps equal the frame widths set in
        // imageFrameIncrementIndexes: 0 + 150 = 150, 150 + 122 = 272, 272 + 100 = 372, 372 + 72 =
        // 444 and 444 + 46 = 490.
        if (this.entityType == 27 || this.entityType == 49) {
            switch (spriteImageFrameIndex) {
                case 1 : {
                    x = 150;
                    break;
                }
                case 2 : {
                    x = 272;
                    break;
                }
                case 3 : {
                    x = 372;
                    break;
                }
                case 4: {
                    x = 444;
                    break;
                }
                case 5 : {
                    x = 490;
                    break;
                }
                default: {
                    x = 0;
                    break;
                }
            }
        } else if (this.entityType == 28 || this.entityType == 50) {
            // Types 28 and 50 follow the same pattern: 600 + 92 = 692, 692 + 78 = 770, 770 + 64 =
            // 834 and 834 + 48 = 882.
            switch (spriteImageFrameIndex) {
                case 1 : {
                    x = 692;
                    break;
                }
                case 2 : {
                    x = 770;
                    break;
                }
                case 3 : {
                    x = 834;
                    break;
                }
                case 4: {
                    x = 882;
                    break;
                }
                default: {
                    x = 600;
                    break;
                }
            }
        } else {
            // the first frame of these types shows the bug hidden or landed
            boolean hasHideOrLandFrame;
            // For types 37, 42, 54, 57 and 58, an active bug draws from one sprite width right of
            // the superclass x, skipping the first cell. A hiding or landed bug uses the stored
            // spriteImageLocationX.
            if (this.entityType == 37 || this.entityType == 42 || this.entityType == 57 || this.entityType == 58 || this.entityType == 54) {
                hasHideOrLandFrame = true;
            } else {
                hasHideOrLandFrame = false;
            }
            if (hasHideOrLandFrame) {
                // hideCount at or below 0 together with oldSpeed 0 means active.
                if (hideCount <= 0 && oldSpeed == 0) {
                    x = super.getSpriteImageLocationX() + spriteImageWidth;
                } else {
                    x = spriteImageLocationX;
                }
            } else {
                x = super.getSpriteImageLocationX();
            }
        }
        return x;
    }

    @Override
    public QRect imageRenderRect() {
        QRect newImageRect;
        // --------------------------------------------------------------------------------
        if (landPercentage > 0.0f && this.entityInteractive == 3) {	/* landed bugs are drawn smaller	*/
            // Only landing-capable bugs in state 3 are shrunk, by 1.2 around the center. A 58 by
            // 58 rectangle becomes about 48.3 by 48.3 and moves about 4.8 right and down.
            float factor = 1.2f;
            // --------------------------------------------------------------------------------
            newImageRect = super.imageRenderRect();
            // --------------------------------------------------------------------------------
            int w = (int)newImageRect.width;
            int h = (int)newImageRect.height;
            // --------------------------------------------------------------------------------
            newImageRect.width = newImageRect.width / factor;
            newImageRect.height = newImageRect.height / factor;
            // --------------------------------------------------------------------------------
            newImageRect.x += (w - newImageRect.width) / 2;
            newImageRect.y += (h - newImageRect.height) / 2;
        } else {
            newImageRect = super.imageRenderRect();
        }
        return newImageRect;
    }

    @Override
    public float imageAlphaValue() {
        // Type 38 always draws at half alpha; every other type uses flyawayAlpha, which stays at
        // 0.99 until a flyaway lowers it toward 0.3.
        return entityType == 38 ?  0.5f : flyawayAlpha;
    }

}
