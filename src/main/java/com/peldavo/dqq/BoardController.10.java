package com.peldavo.dqq;

import android.content.Context;
import android.content.SharedPreferences;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QRect;
import java.util.ArrayList;
import java.util.List;

public class BoardController implements MenuDelegate {
	
	/**
	 * These are the counts returned by moveEntitiesWithDoRender; a count of zero or below ends the
	 * level when that rule is in use.
	 */
	class EntityMoveResults {
		public int entitiesToWin;
		public int entitiesToLive;
	}

	public static QColorRGB colorGrayRGB;
	public static QColorRGB colorGrayLightRGB;
	public static QColorRGB colorWhiteRGB;
	public static QColorRGB colorRedRGB;
	public static QColorRGB colorGreenRGB;
	public static QColorRGB colorYellowRGB;

	private int gameVersion;
	
	private Context mContext;
	private EntityFactory entityFactory;
	private GameActionHandler gameActionHandler;
	
	private Menu mainMenu;
	public boolean configGameApplicationHeyZapEnabled;
	public QRect configGameApplicationHeyZapImage;
	public boolean configHideGamePreviews;
	public boolean configDisplayMenuDemoGamesAvailable;
	private float menuBoardAlpha;
	
	public int configGameLifecycleBetweenLevelDelay;
	public int configDisplayCountDownLevelStartDelay;
	public int configDisplayCountDownLevelEndDelay;
	
	public int configGameScoreIncreaseBonusThreshold;
	public int configGameScoreHasNotChangedDelay;
	public int configGameLevelMaxTime;
	
	
	private int gameLifecycle;
	private int gameLevelLifecycle;
	private int gameMode;
	private boolean gameModeIsMenu;
	private int gameLives;
	private int gameScore;
	private int gameScoreLevel;
	private int gameScoreHigh;
	private int gameScoreHasNotChangedDelayCount;
	private int gameScoreNextBonusThresholdCount;

	private boolean gameLevelIsUsingEntitiesToWin;
	private boolean gameLevelIsUsingEntitiesToLive;
	private boolean gameLevelIsUsingCountDownToEnd;
	private boolean gameLevelIsCountDownToStart;
	private boolean gameLevelIsCountDownToEnd;
	private boolean gameLevelIsOverWonOrFailed;
	private boolean gameLevelIsOverBecauseTimeUp;
	private boolean gameLevelIsOverBecauseNoEntitiesLeftToWin;
	private boolean gameLevelIsOverBecauseForced;
	
	private boolean menuDemoGamesOpen;
	private int menuDemoGamesSlotTouched;
	private int gameLevelTimeGoal;
	private float gameLevelTimeCurrent;
	private int gameLevelScoreGoal;
	private int gameLevelCountDownNumber;
	private int gameLevelTotal;
	private int gameLevelCurrent;
	private int gameEntityCreatorFreezeCount;
	private int gameLevelLifecycleDelay;
	
	// Rendering
	private List<EntityCreator> entityCreatorsArray = new ArrayList<EntityCreator>();
	private ArrayList<ArrayList<Entity>> entitiesInteractive = new ArrayList<ArrayList<Entity>>();
	
	// Menu
	private QRect[] displayMenuDemoGamesImage;
	private float[][] displayMenuDemoGamesTextureCoord;
	private QRect[] displayMenuDemoGamesSlotsImage;
	private float[] displayHeyZapButtonTextureCoord;
	private float[][] displayMenuDemoGamesSlotsTextureCoord;




	public void drawViewGameLifecycleDrawBoardAndControlLevel() {
		if ((gameMode != 0) && (gameMode != 3) && (!gameModeIsMenu)) {
		    if (gameLevelLifecycle != 4) {
                /* time is almost up */
                if ((gameLevelIsUsingCountDownToEnd) &&
                    (!gameLevelIsCountDownToEnd) &&
                    (gameLevelTimeGoal != -1) &&
                    (gameLevelTimeGoal > 3) &&
                    (gameLevelTimeCurrent >= gameLevelTimeGoal - 3)) {
                    
                    setGameLevelCountDownNumber(3);
                    setGameLevelIsCountDownToEnd(true);
                    setGameLevelLifecycle(3);
        		}
                
                /* display countdown to start or end */
                if (gameLevelIsCountDownToStart || gameLevelIsCountDownToEnd) {
        			int delay;
                    if (gameLevelIsCountDownToStart) {
        				delay = configDisplayCountDownLevelStartDelay;
                    } else {
                        delay = configDisplayCountDownLevelEndDelay;
                    }
                    // A number entity is spawned only on the frame where the delay counter equals
                    // the configured delay, so each countdown step adds one entity rather than one
                    // per frame.
                    if (gameLevelLifecycleDelay == delay) {
        				
                        Entity countDownNumber = entityFactory.createWithEntityType(1, true, 2, new int[] {gameLevelCountDownNumber, gameLevelIsCountDownToStart ? 0 : 1});
        				if (gameLevelIsCountDownToEnd) {
        					countDownNumber.setSpriteImageColor(QColorRGB.take(colorRedRGB));
                        }
        				addEntity(countDownNumber);
                        playSoundPriority(20);
                    }
                }
        		
                if (gameLevelIsCountDownToStart) {
                    
                    /* display info text */
                    String textGoalIntro;
                    if (gameLevelCountDownNumber == 3) {
                        if (gameMode == 2) {
                        	textGoalIntro = "Kids Mode";
        					// Shifts scale the message time: with a start delay of 30, <<2 shows
        					// for 120 and <<1 for 60.
        					drawMessageWithText(textGoalIntro, colorWhiteRGB, configDisplayCountDownLevelStartDelay<<2, true);
        					textGoalIntro = "To Quit, Exit App";
        					drawMessageWithText(textGoalIntro, colorGrayLightRGB,  configDisplayCountDownLevelStartDelay<<2, false);
                        } else {
        					if ((gameMode == 3) || (gameMode == 4)) {
            					textGoalIntro = "Bonus Level " + gameLevelCurrent + " of " + getLevelTotalToDisplay();
        					} else {
            					textGoalIntro = "Level " + gameLevelCurrent + " of " + getLevelTotalToDisplay();
        					}
        					drawMessageWithText(textGoalIntro, colorWhiteRGB, configDisplayCountDownLevelStartDelay<<2, true);
                        }
                    } else if (gameLevelCountDownNumber == 2) {
        				if ((gameLevelScoreGoal != -1) && (gameMode != 2)) {
    	                	int gameLevelPointsToGet = gameLevelScoreGoal - gameScoreLevel;
    	                	// Nothing is shown when the level score already meets or passes the
    	                	// goal.
    	                	if (gameLevelPointsToGet > 0) {
    							textGoalIntro = "Get " + stringFormatCommasWithNum(gameLevelPointsToGet) + " Points";
    							drawMessageWithText(textGoalIntro, colorRedRGB, configDisplayCountDownLevelStartDelay<<1, true);
    	                	}
                        }
                    } else if (gameLevelCountDownNumber == 1) {
                        if ((gameLevelTimeGoal != -1) && (gameMode != 2)) {
        					// Current time is truncated before subtracting: goal 60 and current
        					// 2.7 gives "In 58 Seconds".
        					textGoalIntro = "In " + (gameLevelTimeGoal - (int)gameLevelTimeCurrent) + " Seconds";
        					drawMessageWithText(textGoalIntro, colorRedRGB, configDisplayCountDownLevelStartDelay<<1, true);
                        }
                    }
                }
		    }
		}
            

		/* render entityCreators */
        int entityCreatorCount = entityCreatorsArray.size();
        // The creator count is read once before the loop, so creators added during this loop are
        // not visited until the next frame.
        for (int entityCreatorIndex = 0; entityCreatorIndex<entityCreatorCount; entityCreatorIndex++) {
        	EntityCreator entityCreator = entityCreatorsArray.get(entityCreatorIndex);
            // Creators spawn only when not frozen, outside the menu, and in level lifecycle 2 or 3
            // or game lifecycle 5. They are still rendered every frame either way.
            if ((gameEntityCreatorFreezeCount == 0) && (!gameModeIsMenu) && ((gameLevelLifecycle == 2) || (gameLevelLifecycle == 3) || (gameLifecycle == 5))) {
                Entity eC = entityCreator.createEntityWithForced(false);
                if (eC != null) {
	            	addEntity(eC);
                }
            }
            entityCreator.render();
    	}
        

        /* move entities and render */
        if ((gameMode == 3) || (gameModeIsMenu) || (gameLevelIsCountDownToStart)) {

            /* render entities without moving them, except during the start countdown */
        	Entity playerEntity = getMainEntity();
        	
        	int entitiesInteractiveListIndex;
            // Exactly 7 interactive lists are read; entitiesInteractive must hold at least 7 or
            // get() throws.
            for (entitiesInteractiveListIndex = 0; entitiesInteractiveListIndex<7; entitiesInteractiveListIndex++) {
            	
            	ArrayList<Entity> entitiesInteractiveList = entitiesInteractive.get(entitiesInteractiveListIndex);
            	int entitiesInteractiveCount = entitiesInteractiveList.size();
                for (int entityIndex = 0; entityIndex < entitiesInteractiveCount; entityIndex++) {
                	Entity entity = entitiesInteractiveList.get(entityIndex);
                
                    if (!entity.isEntityIsDestroyed()) {

                        // During the start countdown only the player entity and category -2
                        // entities move. Everything else is drawn in place.
                        if ((gameLevelIsCountDownToStart) && (!gameModeIsMenu)) {
                            // allow player ship to move for count down start
                            if (entity == playerEntity) {
                                entity.move();
                            } else if (entity.getEntityCategory() == -2) {
                                entity.move();
                            }
                        }
                        entity.render();
                    }
                }
            }
            commitEntities();
        } else {
            
            /* move existing entities */
        	if (gameActionHandler != null) {
	           	gameActionHandler.handleActionLevelMoveStart();
        	}
            EntityMoveResults moveResults = moveEntitiesWithDoRender(true);

            /* score passed the next bonus threshold */
            if (configGameScoreIncreaseBonusThreshold != 0) {
            	if (gameScore >= gameScoreNextBonusThresholdCount) {
            		if (gameActionHandler != null) {
            			gameActionHandler.handleScoreThreshold();
            		}
                	// The threshold advances by one step per frame. If the score jumps past
                	// several steps, the handler fires once per frame until caught up: step 1000,
                	// next 1000 and score 3500 fires on three frames (1000, 2000, 3000).
                	gameScoreNextBonusThresholdCount += configGameScoreIncreaseBonusThreshold;
                }
            }
            
            
            /* count frames toward the score-has-not-changed delay */
            if (((gameLevelLifecycle == 2) || (gameLevelLifecycle == 3)) && (configGameScoreHasNotChangedDelay != 0)) {
                // The pre-increment makes the handler fire on the frame where the count reaches
                // the delay. With a delay of 300 it fires every 300 playing frames, and this is
                // the only reset shown.
                if (++gameScoreHasNotChangedDelayCount >= configGameScoreHasNotChangedDelay) {
	        			if (gameActionHandler != null) {
	                    gameActionHandler.handleScoreHasNotChanged();
	        			}
                    gameScoreHasNotChangedDelayCount = 0;
                }
            }
            

            /* level ran past the maximum time */
            if ((configGameLevelMaxTime != 0) && (gameLevelLifecycle != 4) && (gameLevelTimeCurrent > configGameLevelMaxTime)) {
            	if (gameActionHandler != null) {
	                gameActionHandler.handleLevelMaxTime();
            	}
            }
            
            
            /* if playing run game session */
            if (gameLevelLifecycle != 4) {

    			/* check to see if no lives left */
                if (gameLives <= 0) {
                	
                	setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseNoLivesLeft(true);
                    setGameLevelIsOverWonOrFailed(false);
                    
                    drawMessageWithText("No lives left", colorRedRGB, false);
                    
                    gameLevelEnd();
                } else if (gameLevelIsUsingEntitiesToWin && (moveResults.entitiesToWin <= 0)) {
                    setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseNoEntitiesLeftToWin(true);
                    
                    // A level won by clearing its entities counts as won when it has no score
                    // goal, or when the goal is met.
                    if ((gameLevelScoreGoal == -1) || (gameLevelScoreGoal <= gameScoreLevel)) {
                        setGameLevelIsOverWonOrFailed(true);
                        
                        /* dialog to user that game over */
                        drawMessageWithText("Won!", colorWhiteRGB, true);
                        
                        if (gameMode != 0) {
        					if ((gameMode == 4) && (gameScore > gameScoreHigh)) {
        						drawMessageWithText("New High: " + stringFormatCommasWithNum(gameScore), gameScore < 0 ? colorRedRGB : colorYellowRGB, false);
        					} else {
        						drawMessageWithText("Level Points: " + stringFormatCommasWithNum(gameScoreLevel), gameScoreLevel < 0 ? colorRedRGB : colorGrayLightRGB, false);
        					}
        				}

                    } else {
                        setGameLevelIsOverWonOrFailed(false);
                    	
                        /* dialog to user that game over */
                        setGameLives(gameLives - 1);
                        if (gameLives <= 0) {
                        	setGameLevelIsOverBecauseNoLivesLeft(true);
                        }

                        if (gameMode != 0) {
							drawMessageWithText("Failed!", colorRedRGB, true);
                    		
                    		if (!gameModeIsMenu) {
                        		playSoundPriority(115);
                        	}

							// The goal is never -1 here, because that case is a win above. Goal
							// 5000 with 3200 level points reports 1800 more.
							drawMessageWithText(stringFormatCommasWithNum(gameLevelScoreGoal - gameScoreLevel) + " More Points", colorRedRGB, false);
                        }
                    }
                    
                    gameLevelEnd();
                } else if (gameLevelIsUsingEntitiesToLive && (moveResults.entitiesToLive <= 0)) {
                	setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseNoEntitiesLeftToLive(true);
                    setGameLevelIsOverWonOrFailed(false);

                    /* dialog to user that game over */
                    if (gameMode == 2) {
                    	
                        // In mode 2 the end message appears only for gameVersion 0, but the level
                        // ends regardless.
                        if (gameVersion == 0) {
    						drawMessageWithText("Kids Mode Over", colorWhiteRGB, true);
                        }
                        
                        gameLevelEnd();
                    } else {
                        if (gameMode != 0) {
                        	drawMessageWithText("Failed!", colorRedRGB);

                    		if (!gameModeIsMenu) {
                        		playSoundPriority(115);
                        	}
                        }
                    	
                        // Lives are decremented before the check, so the last life lost sets the
                        // no-lives flag on this same frame.
                        setGameLives(gameLives - 1);
                        if (gameLives <= 0) {
                        	setGameLevelIsOverBecauseNoLivesLeft(true);
							drawMessageWithText("No lives left", colorRedRGB, false);
                        } 
                        
                        gameLevelEnd();
                    }
                } else if ((gameLevelTimeGoal != -1) && (gameLevelTimeCurrent > gameLevelTimeGoal)) {
                	setGameLevelIsOver(true);
                    setGameLevelIsOverBecauseTimeUp(true);

                    // A time-up ending is a win only with a score goal that is met, and only when
                    // the level does not use entities to win.
                    if ((gameLevelScoreGoal != -1) && (gameLevelScoreGoal <= gameScoreLevel) && (!gameLevelIsUsingEntitiesToWin)) {
                        setGameLevelIsOverWonOrFailed(true);

                        /* dialog to user that game over */
						drawMessageWithText("Won!", colorWhiteRGB, true);
                        
    					if ((gameMode == 4) && (gameScore > gameScoreHigh)) {
    						drawMessageWithText("New High: " + stringFormatCommasWithNum(gameScore), gameScore < 0 ? colorRedRGB : colorYellowRGB, false);
    					} else {
    						drawMessageWithText("Level Points: " + stringFormatCommasWithNum(gameScoreLevel), gameScoreLevel < 0 ? colorRedRGB : colorGrayLightRGB, false);
    					}
                    } else {
                    	setGameLevelIsOverWonOrFailed(false);

                        /* dialog to user that game over */
                        setGameLives(gameLives - 1);
                        if (gameLives <= 0) {
                        	setGameLevelIsOverBecauseNoLivesLeft(true);
                        }

                        if (gameMode != 0) {
                            if (gameMode == 2) {
								drawMessageWithText("Kids Mode Over", colorWhiteRGB, true);
                            } else {
    							drawMessageWithText("Failed!", colorRedRGB, true);

                        		if (!gameModeIsMenu) {
                        			playSoundPriority(115);
                        		}
                        	
                        		if ((gameLevelScoreGoal != -1) && (gameLevelScoreGoal > gameScoreLevel) && (!gameLevelIsUsingEntitiesToWin)) {
        							drawMessageWithText(stringFormatCommasWithNum(gameLevelScoreGoal - gameScoreLevel) + " More Points", colorRedRGB, false);
                        		} else {
        							drawMessageWithText("Level Time Up", colorRedRGB, false);
                        		}
                        	}
                        }
                    }

                    gameLevelEnd();
                }
			}
        }
        
        if (gameActionHandler != null) {
        	gameActionHandler.handleActionLevelMoveEnd();
        	gameActionHandler.handleRenderMoveEnd();
        }


        /* count down the level lifecycle delay */
        if ((gameMode != 3) && (!gameModeIsMenu) && (gameLevelLifecycle != 2)) {
        	// The delay counts down every frame except in lifecycle 2, mode 3 or the menu. In
        	// lifecycle 2 it holds its value.
        	setGameLevelLifecycleDelay(gameLevelLifecycleDelay - 1);
        }
        
        
        if (gameLevelLifecycle == 4) {
            // Integer division puts the sound at the midpoint: a delay of 120 plays it at 60, and
            // 121 also at 60.
            if (gameLevelLifecycleDelay == (configGameLifecycleBetweenLevelDelay/2)) {
                /* sound effect for level over */
                if (gameMode != 2) {
                    if (gameLevelIsOverWonOrFailed) {
                		if (!gameModeIsMenu) {
                            // Sounds cycle every 4 levels: level 1 gives 30, level 4 gives 33,
                            // level 5 gives 30 again. The failure sounds below run 35 to 38 the
                            // same way.
                            playSoundPriority((gameLevelCurrent-1) % 4 + 30);
                        }
                    } else {
                        if (gameMode != 0) {
                        	if (!gameModeIsMenu) {
                        		playSoundPriority((gameLevelCurrent-1) % 4 + 35);
                        		screenShakeWithSize(8);
                        	}
                        }
                    }
                }
            } else if (gameLevelLifecycleDelay == 0) {
                if (gameMode == 0) {
	                gameSessionRestartDemoMode();
                } else {
                	if (gameMode == 2) {
                    	if (gameVersion == 0) {
                    		gameSessionRestartDemoMode();
                    	} else {
                        	gameSessionRestartIsGameInit(false);
                    	}
                	} else {
                        if (gameLives <= 0) {
                        	// When mode 4 runs out of lives it switches to mode 3 and restarts
                        	// without a full init.
                        	if (gameMode == 4) {
                            	setGameMode(3);
                                gameSessionRestartIsGameInit(false);
                            } else {
                                setGameLifecycle(4);
                            	if (gameMode != 4) {
                            		checkAndSaveHighScore();
                            	}
	                        }
                        } else if (gameLevelIsOverWonOrFailed) {
                        	if (gameMode == 4) {
                            	checkAndSaveHighScore();
                                // The level number is saved before the mode switch and restart and
                                // then written straight back to the field, without the setter.
                                // Mode 3 therefore continues from the level just won, whatever the
                                // restart did to it.
                                int tmpLevel = gameLevelCurrent;
                            	setGameMode(3);
                                gameSessionRestartIsGameInit(false);
                                gameLevelCurrent = tmpLevel;                                        
                            } else {
                                /* increment to next level */
                                setGameLevelCurrent(gameLevelCurrent + 1);
                                // Passing the last level sets game lifecycle 5 and saves the high
                                // score instead of starting another level.
                                if (gameLevelCurrent > gameLevelTotal) {
        	                        setGameLifecycle(5);
        	                        checkAndSaveHighScore();
                                } else {
                                    gameLevelStart();
                                }
                            }
    					} else if (gameLevelIsOverBecauseTimeUp || gameLevelIsOverBecauseNoEntitiesLeftToWin || gameLevelIsOverBecauseForced) {
                            // Failures from time up, running out of entities to win, or a forced
                            // end start the level fresh. Only the remaining cases use
                            // gameLevelRestart.
                            gameLevelStart();
                        } else {
                            /* reset the level */
                            gameLevelRestart();
                        }
    				}
                }
			}
        } else if ((!gameModeIsMenu) && (gameMode != 3)) {
    		if (gameLevelIsCountDownToStart) {
                if (gameLevelLifecycleDelay == 0) {
                    // Each time the delay reaches 0 the number drops by one. At 0 the level enters
                    // lifecycle 2; otherwise lifecycle 1 is set again for the next number.
                    setGameLevelCountDownNumber(gameLevelCountDownNumber - 1);
                    if (gameLevelCountDownNumber == 0) {
                        setGameLevelIsCountDownToStart(false);
                        setGameLevelLifecycle(2);
                        String remainingLivesString;
                        // Mode 4 shows the lives left in place of "Go!", with the singular for
                        // exactly one life.
                        if (gameMode == 4) {
                            if (gameLives == 1) {
                                remainingLivesString = "1 Life Left";
                            } else {
                            	remainingLivesString = gameLives + " Lives Left";
                            }
        					drawMessageWithText(remainingLivesString, colorGreenRGB, configDisplayCountDownLevelStartDelay<<1, true);
                        } else {
        					drawMessageWithText("Go!", colorWhiteRGB, configDisplayCountDownLevelStartDelay, true);
                        }
                        playSoundPriority(21);
                    } else {
                        setGameLevelLifecycle(1);
                    }
                }
            } else if (gameLevelIsCountDownToEnd) {
                if (gameLevelLifecycleDelay == 0) {
                    setGameLevelCountDownNumber(gameLevelCountDownNumber - 1);
                    // When the end countdown reaches 0 only the sound plays here. The level's end
                    // is decided by the time check above.
                    if (gameLevelCountDownNumber == 0) {
                        playSoundPriority(21);
                    } else {
                        setGameLevelLifecycle(3);
                    }
                }
    		}
        }
	}

    /* draw menu over entities */
	public void drawViewGameLifecycleDrawMenuOverlay() {
		mainMenu.render();

        menuBoardAlpha = mainMenu.getBackgroundAlpha();
		float menuAlpha = mainMenu.getMenuAlpha();
		
		if (gameMode == 0) {
		    boolean doDisplaySocialize;

		    // Both menu settings are read from the same private preferences file, under keys
		    // passed through scopeKey. A missing key reads as false, so the item is shown.
		    SharedPreferences settings = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
		    doDisplaySocialize = configGameApplicationHeyZapEnabled && !settings.getBoolean(scopeKey("setting_SocializeDisabled"), false);
		    
		    if (doDisplaySocialize) {
		        draw2DImageWithRect(configGameApplicationHeyZapImage, displayHeyZapButtonTextureCoord, menuAlpha, true, 0, colorWhiteRGB, true, false);
		    }
		    
		    boolean doDisplayDemoGames = !settings.getBoolean(scopeKey("setting_GamesDisabled"), false) && !configHideGamePreviews && configDisplayMenuDemoGamesAvailable;
		    if (doDisplayDemoGames) {
		        draw2DImageWithRect(menuDemoGamesOpen ? displayMenuDemoGamesImage[1] : displayMenuDemoGamesImage[0], menuDemoGamesOpen ? displayMenuDemoGamesTextureCoord[1] : displayMenuDemoGamesTextureCoord[0], menuAlpha, true, 0, colorWhiteRGB, true, false);
		        
		        if (menuDemoGamesOpen) {
		            QRect displayMenuDemoGamesSlotImage;
                    QColorRGB displayMenuDemoGamesSlotImageColor;

                    // touched slot is drawn enlarged from a temporary rect that is released afterwards
                    boolean disposeShouldRelease;
		            for (int i = 0; i < 3; i++) {
                        disposeShouldRelease = false;

                        displayMenuDemoGamesSlotImage = displayMenuDemoGamesSlotsImage[i];

                        // Once any slot is touched, every other slot is drawn gray. The touched
                        // one is drawn white.
                        displayMenuDemoGamesSlotImageColor = menuDemoGamesSlotTouched != -1 ? colorGrayRGB : colorWhiteRGB;
		                if (menuDemoGamesSlotTouched == i) {
                            // The touched slot grows by 4 on each side: a 100x60 slot at (10,20)
                            // is drawn as 108x68 at (6,16).
                            displayMenuDemoGamesSlotImage = QRect.take(displayMenuDemoGamesSlotsImage[i].x - 4, displayMenuDemoGamesSlotsImage[i].y - 4, displayMenuDemoGamesSlotsImage[i].width + 8, displayMenuDemoGamesSlotsImage[i].height + 8);
                            disposeShouldRelease = true;
                            displayMenuDemoGamesSlotImageColor = colorWhiteRGB;
		                }
	                    draw2DImageWithRect(displayMenuDemoGamesSlotImage, displayMenuDemoGamesSlotsTextureCoord[i], menuAlpha, true, 0, displayMenuDemoGamesSlotImageColor, true, false);

		                // Only the rect obtained from QRect.take is released. The stored slot
		                // rects are never passed to release.
		                if (disposeShouldRelease) {
		                    QRect.release(displayMenuDemoGamesSlotImage);
		                }
		            }
		        }
		    }
		}
	}
}
