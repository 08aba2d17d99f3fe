/*
 * Turns touch input into craft control for the blaster game and ignores every touch in demo and
 * bonus-select modes. Action types 0 and 1 slide the craft so its centre follows the touch x. Type
 * 2 is a press: it reports to the craft while the level runs and checks for a double press that
 * drops the current transform. abandonPowerupDelay and timePress keep their values between presses
 * and gate that double press.
 */
package com.peldavo.dqq.app.blaster;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.EntityCreatorFactory;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.TouchActionHandler;
import com.peldavo.dqq.util.QRect;

public class Blaster_TouchActionHandler extends TouchActionHandler {
	
	private int abandonPowerupDelay;
	private float timePress;
	
	public Blaster_TouchActionHandler(EntityFactory _entityFactory, EntityCreatorFactory _entityCreatorFactory, BoardController _boardController) {
		super(_entityFactory, _entityCreatorFactory, _boardController);
	}

	@Override
	public void doAction(int _actionType, int _x, int _y) {
		if (boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_DEMO
			|| boardController.getGameMode() == BoardController.GAME_MODE.GAME_MODE_BONUS_SELECT) {
			return;
		}
		Blaster_EntityCraft craft = (Blaster_EntityCraft)boardController.getMainEntity();
		if (craft != null) {
			if (_actionType == 0) {
				moveCraft(_x, _y);
			} else if (_actionType == 1) {
				moveCraft(_x, _y);
			} else if (_actionType == 2) {
				int transformType = craft.getTransformType();
				if (craft.isBallGeneratedAndNotReleased()
					&& craft.getTransformState() == Blaster_EntityCraft.CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED
					&& (transformType == 7
						|| transformType == 14
						|| transformType == 17)) {
					abandonPowerupDelay = 2;
				}
				// The first setting of 2 runs before this decrement and leaves 1, so that press
				// cannot abandon; the weapon setting below runs after it and leaves 2, which
				// blocks the following press as well.
				if (abandonPowerupDelay > 0) {
					abandonPowerupDelay--;
				}
				if (boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING) {
					if (transformType == 15
						&& craft.canFireWeapon()) {
						abandonPowerupDelay = 2;
					}
					craft.reportPress();
				}
				// two presses in quick succession abandon the current powerup
				float oldTimePress = timePress;
				timePress = boardController.getGameLevelTimeCurrent();
				// The >= test skips the double press when level time has gone backwards; presses
				// 0.2 apart qualify and presses 0.3 apart do not.
				if (timePress >= oldTimePress && timePress - oldTimePress < 0.25f) {
					int powerupType = craft.getTransformType();
					if ((craft.getTransformState() == Blaster_EntityCraft.CRAFT_TRANSFORM_STATE.CRAFT_TRANSFORM_STATE_TRANSFORMED)
						&& (powerupType != 1
							&& powerupType != 8
							&& powerupType != 3
							&& powerupType != 19
							&& powerupType != 30
							&& abandonPowerupDelay <= 0)) {
						craft.doTransformWithType(0);
						boardController.playSoundWithId(114);
						boardController.drawMessageWithText("Abandon Powerup");
					}
				}
			}
		}
	}

	public void moveCraft(int _x, int _y) {
		Blaster_EntityCraft craft = (Blaster_EntityCraft)boardController.getMainEntity();
		QRect crect = craft.getEntityRect();
		// Example: a craft at x 100 with width 40 has its centre at 120, so a touch at 150 gives a
		// delta of 30.
		int deltaX = (int)(_x - (crect.x + crect.width / 2.0f));
		craft.moveToDeltaLocationWithX(deltaX);
	}
	
}
