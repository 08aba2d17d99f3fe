/*
 * Turns a touch-down on the board into the selected powerup's effect. doAction reads game mode,
 * lifecycle and powerup from the shared BoardController, builds an impact rectangle around the
 * touch, spawns an effect entity via the EntityFactory, adds sound or shake, and lets entities
 * react to the rectangle. Powerups 0 and 1 have their own branches; any other value, -1 included,
 * takes a generic branch that can lower the rage threshold on a miss.
 */
package com.peldavo.dqq.app.bugs;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.Defines;
import com.peldavo.dqq.Entity;
import com.peldavo.dqq.EntityCreatorFactory;
import com.peldavo.dqq.EntityFactory;
import com.peldavo.dqq.TouchActionHandler;
import com.peldavo.dqq.util.QRect;

public class Bugs_TouchActionHandler extends TouchActionHandler {

	public Bugs_TouchActionHandler(EntityFactory ef, EntityCreatorFactory ecf, BoardController bc) {
		super(ef, ecf, bc);
	}
	
	@Override
	public void doAction(int actionCode, int x, int y) {
		if(actionCode == Defines.TOUCH_BEGAN) {
			// Only TOUCH_BEGAN acts, and only when the game mode is nonzero and the level
			// lifecycle is 2 or 3. Every other event is ignored.
			if((boardController.getGameMode() != BoardController.GAME_MODE.GAME_MODE_DEMO) &&
				(boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_RUNNING || boardController.getGameLevelLifecycle() == BoardController.GAME_LEVEL_LIFECYCLE.GAME_LEVEL_LIFECYCLE_COUNTDOWN_END)
			) {

				// Read once; the spray loop may change the stored powerup, but the branch for this
				// touch stays fixed.
				int curPowerup = boardController.getGameLevelPowerup();
				
				// RELEASE POWERUPS
				if(curPowerup == 0) {
					int bootWidth = Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_WIDTH;
					int bootHeight = Bugs_Defines.ENTITY_TYPE_BUGS_BOOTPRINT_HEIGHT;
					int bootImpactAreaX = bootWidth / 2;
					int bootImpactAreaY = bootHeight/ 2;
		
					// Shifts x left so x plus the half-width never passes the board width: with
					// width 320, half 30 and x 310, x becomes 290.
					if(x + bootImpactAreaX > boardController.configBoardWidth) {
						x -= (x + bootImpactAreaX) - boardController.configBoardWidth;
					}
		
					int offsetDiffX = 0;
					int offsetDiffY = 0;
					// The origin is half a size up and left of x,y, floored at 0; the width
					// shrinks only past configBoardWidth - 1: for a boot width of 60 and x 290,
					// min(319 - 320, 0) is -1, giving 59.
					QRect bootImpactRect = QRect.use((int)Math.max(x - bootImpactAreaX, 0), (int)Math.max(y - bootImpactAreaY, 0), (int)(bootWidth + Math.min(boardController.configBoardWidth - 1 - (x + bootImpactAreaX), offsetDiffX)), (int)(bootHeight + Math.min(boardController.configBoardHeight - 1 - (y + bootImpactAreaY), offsetDiffY)));
					
					// Sound, shake and impact run only when the factory returned an entity.
					Entity mBoot = entityFactory.createWithEntityType(10, false, 2, (int)bootImpactRect.x, (int)bootImpactRect.y);
					if(mBoot != null) {
						boardController.addEntity(mBoot);
						boardController.setPlaySoundOverridePerformanceFix();
						boardController.playSoundWithId(133);
						boardController.screenShakeWithSize(12);
						
						boardController.impactEntitiesWithLocation(bootImpactRect, null, null);
					}
					
				} else if(curPowerup == 1) { // BUG SPRAY
					Entity mBugSpray = null;
					
					int sprayWidth = Bugs_Spray.ENTITY_TYPE_BUGS_SPRAY_WIDTH;
					int sprayHeight = Bugs_Spray.ENTITY_TYPE_BUGS_SPRAY_HEIGHT;
					int sprayImpactAreaX = sprayWidth / 2;
					int sprayImpactAreaY = sprayHeight/ 2;
		
					if(x + sprayImpactAreaX > boardController.configBoardWidth) {
						x -= (x + sprayImpactAreaX) - boardController.configBoardWidth;
					}
		
					int offsetDiffX = 0;
					int offsetDiffY = 0;
					// This sprite-sized rectangle only places the spray entity; hits use the
					// rectangle rebuilt below from the board's impact-area config.
					QRect sprayImpactRect = QRect.use((int)Math.max(x - sprayImpactAreaX, 0), (int)Math.max(y - sprayImpactAreaY, 0), (int)(sprayWidth + Math.min(boardController.configBoardWidth - 1 - (x + sprayImpactAreaX), offsetDiffX)), (int)(sprayHeight + Math.min(boardController.configBoardHeight - 1 - (y + sprayImpactAreaY), offsetDiffY)));
					mBugSpray = entityFactory.createWithEntityType(5, false, 2, (int)sprayImpactRect.x, (int)sprayImpactRect.y);
					if(mBugSpray != null) {
						boardController.addEntity(mBugSpray);
						boardController.setPlaySoundOverridePerformanceFix();
						boardController.playSoundWithId(124);
					}
					
					sprayImpactAreaX = boardController.configBoardImpactAreaWidth / 2;
					sprayImpactAreaY = boardController.configBoardImpactAreaHeight / 2;
					
					if(x + sprayImpactAreaX > boardController.configBoardWidth) {
						x -= (x + sprayImpactAreaX) - boardController.configBoardWidth;
					}
					
					sprayImpactRect = QRect.use((int)Math.max(x - sprayImpactAreaX, 0), (int)Math.max(y - sprayImpactAreaY, 0), (int)(2*sprayImpactAreaX + Math.min(boardController.configBoardWidth - 1 - (x + sprayImpactAreaX), 0)), (int)(2*sprayImpactAreaY + Math.min(boardController.configBoardHeight - 1 - (y + sprayImpactAreaY), 0)));
					// Only entities of interactive type 3 and category 4 that overlap the spray
					// area are hit.
					for( Entity b : boardController.getEntitiesWithInteractiveType(3)) {
						if(b.getEntityCategory() == 4 && QRect.RectIntersectsRect(b.getEntityRect(), sprayImpactRect)) {
							// The stored powerup is -1 while each entity handles the impact and is
							// restored only for types 13 to 15; since pwrup is re-read each pass,
							// after any other type is hit it stays -1 and the next touch takes the
							// generic branch.
							int pwrup = boardController.getGameLevelPowerup();
							boardController.setGameLevelPowerup(-1);
							b.impactWithRect(sprayImpactRect, null);
							int type = b.getEntityType();
							// Only these entity types get the powerup restored after impact
							if(type == 13 || type == 14 || type == 15) {
								boardController.setGameLevelPowerup(pwrup);
							}
						}
					}

				} else {
					int mImpactAreaX = 0;
					int mImpactAreaY = 0;
					Entity mPowerupSprite = null;
					// The sprite starts at 0,0 and moves to the clamped rectangle origin once the
					// area size is known.
					int[] spriteCoords = {0, 0};
					
					if(curPowerup == 3) {
						mImpactAreaX = 25;
						mImpactAreaY = 25;
						mPowerupSprite = entityFactory.createWithEntityType(8, false, 2, spriteCoords[0], spriteCoords[1]);
						if(mPowerupSprite != null) {
							boardController.setPlaySoundOverridePerformanceFix();
							boardController.playSoundWithId(132);
							boardController.screenShakeWithSize(8);
						}
						
					} else if(curPowerup == 4) {
						mImpactAreaX = 30;
						mImpactAreaY = 60;
						mPowerupSprite = entityFactory.createWithEntityType(9, false, 2, spriteCoords[0], spriteCoords[1]);
						if(mPowerupSprite != null) {
							boardController.setPlaySoundOverridePerformanceFix();
							boardController.playSoundWithId(132);
							boardController.screenShakeWithSize(10);
						}
					}  else {
						// Any other powerup, -1 and 2 included, gets no sprite, just a shake and a
						// half-size from the board impact-area config.
						mImpactAreaX = boardController.configBoardImpactAreaWidth / 2;
						mImpactAreaY = boardController.configBoardImpactAreaHeight / 2;
						
						boardController.screenShakeWithSize(6);
					}

					// Same edge clamp; for powerup 3 the area is 50 wide before trimming.
					if(x + mImpactAreaX > boardController.configBoardWidth) {
						x -= (x + mImpactAreaX) - boardController.configBoardWidth;
					}

					int offsetDiffX = 0;
					int offsetDiffY = 0;

					QRect mImpactRect = QRect.use((int) Math.max(x - mImpactAreaX, 0), (int) Math.max(y - mImpactAreaY, 0), (int) (2 * mImpactAreaX + Math.min(boardController.configBoardWidth - 1 - (x + mImpactAreaX), offsetDiffX)), (int) (2 * mImpactAreaY + Math.min(boardController.configBoardHeight - 1 - (y + mImpactAreaY), offsetDiffY)));
					
					if(mPowerupSprite != null) {
						mPowerupSprite.setEntityX(mImpactRect.x);
						mPowerupSprite.setEntityY(mImpactRect.y);
						boardController.addEntity(mPowerupSprite);
					}
					
					// A null handler only skips the miss penalty below.
					Bugs_GameActionHandler gameActionHandler = (Bugs_GameActionHandler) boardController.getGameActionHandler();
					
					boolean isImpact = boardController.impactEntitiesWithLocation(mImpactRect, null, null);
					
					// Only powerup -1, 3 or 4 with no impact lowers the rage threshold count; 2
					// and others in this branch never do.
					if((curPowerup == -1 || curPowerup == 3 || curPowerup == 4) && !isImpact && gameActionHandler != null) {
						gameActionHandler.setRageThresholdCount(gameActionHandler.getRageThresholdCount() - Bugs_GameActionHandler.ENTITY_GAMEACTIONHANDLER_BUGS_POWERUP_RAGE_DECREASE_MISS);
					}
					
				}
			}
		}
	}

}
