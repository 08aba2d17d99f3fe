/*
 * Background galaxy entity of type 24. It uses one of eight 50x50 sprite cells, picked at random
 * from a single sprite-sheet row, and is drawn with near-opaque alpha. The constructor passes its
 * size, sprite, alpha and motion settings to the Invaders_EntityBackground constructor.
 * reinitialize repeats the same setup on a recycled instance, so the two must be kept in step when
 * any of these values change.
 */
package com.peldavo.dqq.app.invaders;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.util.QRect;

public class Invaders_EntityGalaxy extends Invaders_EntityBackground
{
	/**
	 * Cells sit side by side along the row at y 840, starting at x 0, each one sprite width apart.
	 */
	public static final int	INVADERS_ENTITY_GALAXY_SPRITE_X			= 0;
	public static final int	INVADERS_ENTITY_GALAXY_SPRITE_Y			= 840;
	public static final int	INVADERS_ENTITY_GALAXY_SPRITE_WIDTH		= 50;
	public static final int	INVADERS_ENTITY_GALAXY_SPRITE_HEIGHT	= 50;
	public static final int	INVADERS_ENTITY_GALAXY_WIDTH			= INVADERS_ENTITY_GALAXY_SPRITE_WIDTH;
	public static final int	INVADERS_ENTITY_GALAXY_HEIGHT			= INVADERS_ENTITY_GALAXY_SPRITE_HEIGHT;
	public static final int	INVADERS_ENTITY_GALAXY_MOVE_DELAY_MIN	= 4;
	public static final int	INVADERS_ENTITY_GALAXY_MOVE_DELAY_MAX	= 8;
	public static final int	INVADERS_ENTITY_GALAXY_INC_CRAFT_MOVE_FACTOR	= 2;
	public static final int	INVADERS_ENTITY_GALAXY_CREATE_DELAY		= 20;
	public static final int	INVADERS_ENTITY_GALAXY_TYPES			= 8;

	public Invaders_EntityGalaxy(EntityFactory _entityFactory, BoardController _boardController)
	{
		// Sprite x is a random cell index from 0 to 7 times 50; for example, index 3 gives x 150,
		// with y always 840.
		super(_entityFactory, _boardController,
			24, -1111,
			QRect.take(
				0,
				0,
				INVADERS_ENTITY_GALAXY_WIDTH,
				INVADERS_ENTITY_GALAXY_HEIGHT
				),
			INVADERS_ENTITY_GALAXY_SPRITE_WIDTH,
			INVADERS_ENTITY_GALAXY_SPRITE_HEIGHT,
			(random.nextInt(INVADERS_ENTITY_GALAXY_TYPES) * INVADERS_ENTITY_GALAXY_SPRITE_WIDTH) + INVADERS_ENTITY_GALAXY_SPRITE_X,
			INVADERS_ENTITY_GALAXY_SPRITE_Y,
			true, // hasAlpha
			0.99f, // _spriteImageAlpha
			INVADERS_ENTITY_GALAXY_MOVE_DELAY_MIN,
			INVADERS_ENTITY_GALAXY_MOVE_DELAY_MAX,
			INVADERS_ENTITY_GALAXY_INC_CRAFT_MOVE_FACTOR
			);
	}

	@Override
	public Entity reinitialize(EntityFactory _entityFactory, BoardController _boardController, int[] _vars)
	{
		// A null from super.reinitialize is passed straight back with none of the settings below
		// applied.
		Invaders_EntityGalaxy	eReinit	= (Invaders_EntityGalaxy) super.reinitialize(_entityFactory, _boardController, _vars);

		if (eReinit != null)
		{
			eReinit.setEntitySubType(-1111);
			eReinit.setSpriteImageWidth(INVADERS_ENTITY_GALAXY_SPRITE_WIDTH);
			eReinit.setSpriteImageHeight(INVADERS_ENTITY_GALAXY_SPRITE_HEIGHT);
			eReinit.setSpriteImageLocationX(
				(random.nextInt(INVADERS_ENTITY_GALAXY_TYPES) * INVADERS_ENTITY_GALAXY_SPRITE_WIDTH) + INVADERS_ENTITY_GALAXY_SPRITE_X
			);
			eReinit.setSpriteImageLocationY(INVADERS_ENTITY_GALAXY_SPRITE_Y);
			eReinit.setSpriteImageHasAlpha(true);
			eReinit.setSpriteImageAlpha(0.99f);
			// nextInt(5) gives 0 to 4, and adding 4 puts the delay in the range 4 to 8 inclusive.
			setMoveDelay(
				random.nextInt(INVADERS_ENTITY_GALAXY_MOVE_DELAY_MIN + 1) + INVADERS_ENTITY_GALAXY_MOVE_DELAY_MIN
			);
			setMoveIncreaseFromCraftFactor(
				INVADERS_ENTITY_GALAXY_INC_CRAFT_MOVE_FACTOR
			);
		}

		return eReinit;
	}
}
