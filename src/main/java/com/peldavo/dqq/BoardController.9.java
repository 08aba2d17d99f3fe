package com.peldavo.dqq;

import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QCoordXYZ;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;

import javax.microedition.khronos.opengles.GL10;

public class BoardController implements MenuDelegate {
	private GL10	gl;
	public boolean              configDisplayHeaderFirst;
		

		//displaySettings
		public QColorRGB            configDisplayDefaultBackgroundColor;
		public QColorRGB            configDisplayDefaultBackgroundColorHD;
		
		public QColorRGB            configDisplaySplashScreenBackgroundColor;
		public QRect                configDisplaySplashScreenImage;
		
		public QRect                configDisplayIntroductionImage;
		
		public QRect						configDisplayHeaderMenuButtonImage;
		
		public String               configDisplayMessageTextStringHighScore;
		public String               configDisplayMessageTextStringScore;
		public String               configDisplayMessageTextStringLeft;
		public String               configDisplayMessageTextStringLives;
		public String               configDisplayMessageTextStringLevel;
		public String               configDisplayMessageTextStringTime;
		public String				configDisplayMessageTextStringKidsMode;
		public boolean              configDisplayMessageFades;
		
		public QPoint               configDisplayMessageTextLocationHighScore;
		public QPoint               configDisplayMessageTextLocationScore;
		public QPoint               configDisplayMessageTextLocationKidsMode;
		public QPoint               configDisplayMessageTextLocationLives;
		public QPoint               configDisplayMessageTextLocationLevel;
		public QPoint               configDisplayMessageTextLocationLevelBonus;
		public QPoint               configDisplayMessageTextLocationTime;
		public QPoint               configDisplayMessageTextLocationMessageLarge;
		public QPoint               configDisplayMessageTextLocationMessageSmall;

		//gameSettings
		public float                    configGameRenderFrequencyPerSecActive;
		public float                    configGameRenderFrequencyPerSecActiveInSec;

		public int                  configGameLifecycleIntroductionDelay;
		
		public int                  configGameOrientation;

		public int						configScreenWidth;
		public int						configScreenHeight;

		//display rotation cache variables
		public float						screenSizeWidth;
		public float						screenSizeHeight;
		public float						cachedScaleFactor;
		public float						cachedShiftX;
		public float						cachedShiftY;
		/**
		 * Reused every frame to hold the shake offset instead of taking a new coordinate.
		 */
		private QCoordXYZ					identityTransformMatrix = QCoordXYZ.take(0.0f, 0.0f, 0.0f);
		private QRect						backgroundRectCached = QRect.take(0, 0, 0, 0);
		private QRect						headerBackgroundRectCached = QRect.take(0, 0, 0, 0);
		private QRect						headerBackgroundExtraAreaRectCached = QRect.take(0, 0, 0, 0);
		private float[]							displayHeaderMenuButtonOnTextureCoord = new float[8];
		private float[]							displayIntroductionTextureCoordinates = new float[8];

		private QRect						displayMenuSettingsHeaderImage;
		private float[]							displayMenuSettingsTextureCoord;
		
		//font
		private FontRenderer				fontRendererSmall;
		private FontRenderer				fontRendererLarge;
		
		//game variables
		private GameActionHandler		gameActionHandler;
		private int							gameScreenFlashColorDelay;
		private int							gameScreenShake;
		private int							gameLifecycle;
		private int							gameMode;
		private boolean						gameModeIsMenu;
		private int							gameVersion;
		private int							gameLifecycleDelay;
		private int							gameScore;
		private int							gameScoreHigh;
		private int							gameLives;
		private int							gameLevelTimeGoal;
		private int							gameLevelTimeGoalWarning;
		private boolean						gameLevelTimeGoalCountDown;
		private int							gameLevelScoreGoal;
		private int							gameScoreLevel;
		private int							gameLevelCurrent;
		private float						gameLevelTimeCurrent;
		private int							gameLevelLifecycle;
		private boolean						gameLevelIsCountDownToStart;
		
		private int						gameScoreCache;
		private String						gameScoreCacheString;
		private int						gameScoreLeftCache;
		private String						gameScoreLeftCacheString;
		private int						gameScoreHighCache;
		private String						gameScoreHighCacheString;
		
		private Menu				    	gameMenu;
		private Menu						settingsMenu;
		private Menu						socializeMenu;
		
		private String						messageTextToRenderTop;
		private int							messageTextToRenderLengthTop;
		private boolean						messageTextToRenderTopForced;
		private QColorRGB					messageTextToRenderColorTop;
		
		private String						messageTextToRenderBottom;
		private int							messageTextToRenderLengthBottom;
		private boolean						messageTextToRenderBottomForced;
		private QColorRGB					messageTextToRenderColorBottom;
		
		private float						menuBoardAlpha;
		
		private long							actualDrawRefreshTimeElasped;
		private float							lastInUse;
		private int							revertBackCount;
		private float							DELAY_DELTA;
		private int							DELAY_RESET;
		
		public static QColorRGB colorGrayRGB;
		public static QColorRGB colorGrayLightRGB;
		public static QColorRGB colorWhiteRGB;
		public static QColorRGB colorRedRGB;
		public static QColorRGB colorGreenRGB;
		
		
		public void drawView() {
			boolean isHD = false;
			QColorRGB colorToApply;
			
			long timeStart = System.currentTimeMillis();														//begin to calculate how much time was used
			gl.glLoadIdentity();
			if (isHD) {
				colorToApply = configDisplayDefaultBackgroundColorHD;
			} else {
				colorToApply = configDisplayDefaultBackgroundColor;
			}
			colorToApply = colorToApplyToImagesWithColor(colorToApply);
			// The settings (5) and socialize (6) menus are drawn on black instead of the
			// configured background. The game menu (-2) is excluded because it is tested first
			// below.
			if (gameLifecycle != -2 && (gameMode == 6 || gameMode == 5)) {
                gl.glClearColor(0,0,0,1);
            } else {
                gl.glClearColor(colorToApply.r, colorToApply.g, colorToApply.b, 1.0f);						//set the color to clear the screen to
            }
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);								//clear the screen and perform any background handling 
			
			loadIdentityTransformMatrix(gl); //reset transformation
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnable(GL10.GL_ALPHA_TEST);
			gl.glEnable(GL10.GL_BLEND);
				
				
			if (gameLifecycle == -2) {
				drawVideGameLifecycleDrawGameMenu();
			} else if (gameMode == 5) {
				loadTextureId(0);
				draw2DImageWithRect(displayMenuSettingsHeaderImage , displayMenuSettingsTextureCoord, 0.99f, true, 0, colorWhiteRGB, true, false);
				settingsMenu.render();
				menuBoardAlpha = settingsMenu.getBackgroundAlpha();
			} else if (gameMode == 6) {
				socializeMenu.render();
				menuBoardAlpha = socializeMenu.getBackgroundAlpha();
			} else {
					//shake screen, if needed
					float shiftX = 0.0f;
					float shiftY = 0.0f;
					if(gameScreenShake > 0) {
						// The direction comes from the counter modulo 4, so the shake alternates
						// axes as it decays. Shake 6 moves up by 6 (6 % 4 = 2), then shake 5 moves
						// right by 5.
						int directionHint = gameScreenShake % 4;
						if(directionHint == 0) {
							shiftX -= gameScreenShake;
						} else if(directionHint == 1) {
							shiftX += gameScreenShake;
						} else if(directionHint == 2) {
							shiftY -= gameScreenShake;
						} else {
							shiftY += gameScreenShake;
						}
						
						// The counter only decays outside the menu, so an open menu holds the same
						// offset every frame.
						if (!gameModeIsMenu) {
							setGameScreenShake(gameScreenShake - 1);
						}
					}

                // The shift is stored before the transform reset below. A shifted frame is cleared
                // again so the strip uncovered by the offset shows the background color.
                identityTransformMatrix.set(shiftX, shiftY, 0.0f);
					//apply shift amount
					 if(identityTransformMatrix.x!=0 || identityTransformMatrix.y!=0 || identityTransformMatrix.z!=0) {
						gl.glLoadIdentity();
						gl.glClearColor(colorToApply.r, colorToApply.g, colorToApply.b, 1.0f);						//set the color to clear the screen to
						gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);								//clear the screen and perform any background handling 
					}
					loadIdentityTransformMatrix(gl); //reset transformation

					//drawing game
					if (gameLifecycle == 1) {
			             gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
							gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glEnable(GL10.GL_ALPHA_TEST);
							gl.glEnable(GL10.GL_BLEND);
			            
							drawViewGameLifecycleDrawSplashScreen();
			            
			             gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glDisable(GL10.GL_ALPHA_TEST);
							gl.glDisable(GL10.GL_BLEND);
			            } else {
							// These states are switched off here. The board drawing turns on again
							// only what each pass needs.
							gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glDisable(GL10.GL_ALPHA_TEST);
							gl.glDisable(GL10.GL_BLEND);
													
								//update game lifecycle
								if ((!gameModeIsMenu) && (!gameLevelIsCountDownToStart) && (gameLevelLifecycle == 2 ||
										gameLevelLifecycle == 3)) {
									// Level time grows by one frame's worth of seconds, but only
									// outside the menu, after the start countdown, and while the
									// level lifecycle is 2 or 3.
									setGameLevelTimeCurrent(gameLevelTimeCurrent + configGameRenderFrequencyPerSecActiveInSec);
								}
		
							//draw board
							drawViewGameLifecycleDrawBoard();
								
							//draw introduction on top
							if (gameLifecycle == 2) {
									drawViewGameLifecycleDrawIntroduction();
		                    } else if (gameLifecycle == 5 && gameActionHandler != null) {
								gameActionHandler.handleRenderModeWon();
							}
						}															
						                            
						if (gameModeIsMenu) {
							drawViewGameLifecycleDrawMenuOverlay();
						} else {
					    	drawViewGameLifecycleProgressState();
					    	
				            //handle screen flashing
				            if(gameScreenFlashColorDelay > 0) {
									setGameScreenFlashColorDelay(gameScreenFlashColorDelay - 1);
				            }
				            
				            if(gameScreenFlashColorDelay <= 0) {
				                setGameScreenFlashColor(QColorRGB.take(colorWhiteRGB));
				            }
						}
		            }

					//change refresh rate
					if (lastInUse > configGameRenderFrequencyPerSecActive) {
						if (--revertBackCount<=0) {
							lastInUse = configGameRenderFrequencyPerSecActive;
						} else {
							lastInUse -= DELAY_DELTA;
						}
					}
					
					//put a limit on lastInUse
					if (lastInUse < configGameRenderFrequencyPerSecActive) {
						lastInUse = configGameRenderFrequencyPerSecActive;
					}

					long timeEnd = System.currentTimeMillis();
					actualDrawRefreshTimeElasped = timeEnd - timeStart;

					if (actualDrawRefreshTimeElasped < lastInUse) {
						try {
							// The cast truncates the target, so 33.9 sleeps as if it were 33. An
							// interrupt only ends the sleep early, and this frame is then shorter.
							Thread.sleep((long)lastInUse - actualDrawRefreshTimeElasped);
						} catch (InterruptedException ie) {
							
						}
						
					}
					// A frame slower than the target becomes the new target. Pacing then eases
					// back down over DELAY_RESET frames instead of dropping straight to the
					// configured rate.
					if (actualDrawRefreshTimeElasped > lastInUse) {//put a limit on elapsed time
	                    lastInUse = actualDrawRefreshTimeElasped;
	                    revertBackCount = DELAY_RESET;
					}

		}



		public void drawVideGameLifecycleDrawGameMenu() {
			loadTexture(8);
            if (gameMenu != null) {
				gameMenu.render();
			}
		}

		
		public void drawViewGameLifecycleDrawSplashScreen() {
			gl.glClearColor(configDisplaySplashScreenBackgroundColor.r, configDisplaySplashScreenBackgroundColor.g, configDisplaySplashScreenBackgroundColor.b, 1.0f);						//set the color to clear the screen to
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);		
			
			loadTextureId(1);
			// The shifts are overwritten so the configured screen area sits centered on the
			// physical screen while the splash handler draws. Example: a width of 1080, a
			// configured width of 320 and scale 3 give (1080 - 960) / 2 = 60. The old values are
			// put back afterwards, so later drawing keeps its own shift.
			float tempCachedShiftX = cachedShiftX;
			float tempCachedShiftY = cachedShiftY;
			// configScreenWidth/2 is integer division, so an odd width of 321 centers on 160.
			QRect splashRect = QRect.use(configScreenWidth/2 - configDisplaySplashScreenImage.width/2.0f, configScreenHeight/2 - configDisplaySplashScreenImage.height/2.0f, configDisplaySplashScreenImage.width, configDisplaySplashScreenImage.height);
			cachedShiftX=(screenSizeWidth-(configScreenWidth*cachedScaleFactor))/2;
			cachedShiftY=(screenSizeHeight-(configScreenHeight*cachedScaleFactor))/2;
			if(gameActionHandler != null) {
				 gameActionHandler.handleRenderSplashScreenWithRect(splashRect);
	         }
			cachedShiftX = tempCachedShiftX;
			cachedShiftY = tempCachedShiftY;
		}

		public void drawViewGameLifecycleDrawIntroduction() {
			loadIdentityTransformMatrix(gl); //reset transformation
			loadTextureId(2);
			float imageAlpha = 0.99f;
			// The introduction fades in over its delay and stays at 0.99 for the final 15 steps.
			// Example: a delay setting of 100 with a current delay of 40 gives (40 + 15) / 100 =
			// 0.55.
			if (gameLifecycleDelay < configGameLifecycleIntroductionDelay - 15) {
				imageAlpha = (gameLifecycleDelay + 15f)/configGameLifecycleIntroductionDelay;
			}
			// In orientation 1 the image is centered horizontally at its configured y. Otherwise
			// it keeps its configured x and is centered vertically.
			draw2DImageWithRect(QRect.use(configGameOrientation==1?configScreenWidth/2-configDisplayIntroductionImage.width/2.0f:configDisplayIntroductionImage.x,configGameOrientation==1?configDisplayIntroductionImage.y:configScreenHeight/2-configDisplayIntroductionImage.height/2.0f,configDisplayIntroductionImage.width,configDisplayIntroductionImage.height), displayIntroductionTextureCoordinates, imageAlpha, true, 0, colorWhiteRGB, true , false);
		}


		public void drawViewGameLifecycleDrawBoard() {
			//switch on the textures:
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// Background and board are drawn with alpha test and blending off. Both are turned on
			// again at 363 before messages and the header extra area.
			gl.glDisable(GL10.GL_ALPHA_TEST);
			gl.glDisable(GL10.GL_BLEND);

         //title header
             if(configDisplayHeaderFirst) {
                 //draw header
                 drawViewGameLifecycleDrawHeader();
             }

           	//draw background
			loadTextureId(3);
            if(gameActionHandler != null) {
				gameActionHandler.handleRenderBackgroundWithRect(backgroundRectCached);
            }

			//integrate move transition, if applicable
			loadIdentityTransformMatrix(gl); //reset transformation
			loadTextureId(5);
			
	         gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
             if(gameActionHandler != null) {
				gameActionHandler.handleRenderMoveStart();
             }
			drawViewGameLifecycleDrawBoardAndControlLevel();
            
            if(!configDisplayHeaderFirst) {
	            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);														//prepare for drawing by making sure that we have enabled support for a vertex array and a texture coordinate array in OpenGL ES
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glDisable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				
                 //game header
                 drawViewGameLifecycleDrawHeader();
            }
	            
			gl.glEnable(GL10.GL_ALPHA_TEST);
			gl.glEnable(GL10.GL_BLEND);

            //display message
            drawViewGameLifecycleDrawDisplayMessage();
            
            //draw header extra area
			loadTextureId(4);
            // The cached rect starts at zero size. The extra area is skipped until it is given a
            // width.
            if(gameActionHandler != null && headerBackgroundExtraAreaRectCached.width != 0) {
				gameActionHandler.handleRenderHeaderExtraAreaWithRect(headerBackgroundExtraAreaRectCached);
            }
		}

		public void drawViewGameLifecycleDrawHeader() {
             loadIdentityTransformMatrix(gl); //reset transformation
             
             loadTextureId(4);
             if(gameActionHandler != null) {
 				gameActionHandler.handleRenderHeaderWithRect(headerBackgroundRectCached);
             }
             
             //display menu button
 			drawViewGameLifecycleDrawHeaderMenuButton();
 			
			//write counters					
 			loadTextureId(6);
             // Modes 0 and 3 show the high score. The other modes show the running score, or the
             // amount still left on the level goal.
             if(gameMode != 0 && gameMode != 3) {
                 //print level goal in red, if level is not completed yet
            	if (gameLevelScoreGoal != -1 && gameScoreLevel < gameLevelScoreGoal && (gameLevelLifecycle == 2 || gameLevelLifecycle == 3)) {
                	// This value is negative while the goal is not reached. A goal of 500 and a
                	// level score of 320 show -180.
                	int gameScoreLeft = -(gameLevelScoreGoal - gameScoreLevel);
                	// The null test forces the first build even when the cached number already
                	// equals the current one, such as a starting value of 0. After that the string
                	// is only reformatted when the number changes.
                	if (!(gameScoreLeftCache == gameScoreLeft && gameScoreLeftCacheString != null)) {
                		gameScoreLeftCacheString = configDisplayMessageTextStringLeft + stringFormatCommasWithNum(gameScoreLeft);
                		gameScoreLeftCache = gameScoreLeft;
                	}
                     fontRendererLarge.drawWithText(gameScoreLeftCacheString, configDisplayMessageTextLocationScore.x,  configDisplayMessageTextLocationScore.y, 0.99f, colorRedRGB);
                 } else {
                	 if (!(gameScoreCache == gameScore && gameScoreCacheString != null)) {
                		 gameScoreCacheString = configDisplayMessageTextStringScore + stringFormatCommasWithNum(gameScore);
                		 gameScoreCache = gameScore;
                     }
                     // The score turns red whenever the total or the level score is negative.
                     fontRendererLarge.drawWithText(gameScoreCacheString, configDisplayMessageTextLocationScore.x,  configDisplayMessageTextLocationScore.y, 0.99f, gameScore>=0 && gameScoreLevel>=0?colorWhiteRGB:colorRedRGB);
                 }
            
	            // Mode 2 shows its label in place of lives and level. Lifecycle 5 hides both of
	            // them.
	            if (gameMode == 2) {
	               fontRendererSmall.drawWithText(configDisplayMessageTextStringKidsMode, configDisplayMessageTextLocationKidsMode.x, configDisplayMessageTextLocationKidsMode.y, 0.99f, colorGrayLightRGB);
	            } else {
		            if (gameLifecycle != 5) {
		               //lives
		               String livesString = configDisplayMessageTextStringLives + String.valueOf(gameLives);
		               fontRendererSmall.drawWithText(livesString, configDisplayMessageTextLocationLives.x, configDisplayMessageTextLocationLives.y, 0.99f, colorGrayLightRGB);
		               
		                //level
		               String levelString = configDisplayMessageTextStringLevel + String.valueOf(gameLevelCurrent);
		               fontRendererSmall.drawWithText(levelString, configDisplayMessageTextLocationLevel.x, configDisplayMessageTextLocationLevel.y, 0.99f, colorGrayLightRGB);
		            }
	            }
        		//print high score
        	} else {
                 // A zero high score outside mode 0 shows a status word instead of a number. Which
                 // word depends on isBonusLevelAvailable().
                 if(gameMode!=0 && gameScoreHigh == 0) { //upgrade or restart
                 	String messageString;
                 	if (!isBonusLevelAvailable()) {
                 		messageString = "Upgrade!";
    	            } else { //restart
                 		messageString = "Incomplete";
    	            }
                 	fontRendererLarge.drawWithText(messageString, configDisplayMessageTextLocationHighScore.x, configDisplayMessageTextLocationHighScore.y, 0.99f, colorRedRGB, true);
                 } else {
                	 if (!(gameScoreHighCache == gameScoreHigh && gameScoreHighCacheString != null)) {
                		 gameScoreHighCacheString = configDisplayMessageTextStringHighScore + stringFormatCommasWithNum(gameScoreHigh); 
                		 gameScoreHighCache = gameScoreHigh;
                     }
                     fontRendererLarge.drawWithText(gameScoreHighCacheString, configDisplayMessageTextLocationHighScore.x,  configDisplayMessageTextLocationHighScore.y, 0.99f, gameMode==3?colorGreenRGB:colorWhiteRGB);
                 }
            
                 if (gameMode == 3) {
                	 //level
                 	String levelString = configDisplayMessageTextStringLevel + String.valueOf(gameLevelCurrent);
                 	fontRendererSmall.drawWithText(levelString, configDisplayMessageTextLocationLevelBonus.x, configDisplayMessageTextLocationLevelBonus.y, 0.99f, colorGrayLightRGB);
             	}
        	}
        	
			drawViewGameLifecycleDrawHeaderLevelTime();
		}

		public void drawViewGameLifecycleDrawHeaderLevelTime() {
			//remaining time to beat the level
			if ((gameMode!=0 || ((gameMode==2) && gameVersion==0)) && gameLifecycle==3 && gameMode != 3  && gameLevelTimeGoal!=-1) {
				int levelTimeDisplayed;
				boolean levelTimeWarningAlert;
				if (gameLevelTimeGoalCountDown) {									//if counting down
					// Counting down, the shown value is clamped to the range 0 to
					// gameLevelTimeGoal, with 1 added before truncation. With a goal of 60, 0.4 s
					// elapsed shows 60, 59.5 s shows 1, and 60.2 s shows 0.
					levelTimeDisplayed = Math.min(Math.max((int)(gameLevelTimeGoal - gameLevelTimeCurrent+1), 0), gameLevelTimeGoal);
					levelTimeWarningAlert = levelTimeDisplayed<=gameLevelTimeGoalWarning?true:false;
				} else {																//if counting up					
					// Counting up, the shown value stops at the goal. With goal 60 and warning 10
					// the text turns red from 50.
					levelTimeDisplayed = Math.min((int)gameLevelTimeCurrent, gameLevelTimeGoal);
					levelTimeWarningAlert = levelTimeDisplayed>=gameLevelTimeGoal-gameLevelTimeGoalWarning?true:false;
				}
		
				String levelTimeString = configDisplayMessageTextStringTime + String.valueOf(levelTimeDisplayed);
			    fontRendererSmall.drawWithText(levelTimeString, configDisplayMessageTextLocationTime.x,  configDisplayMessageTextLocationTime.y, 0.99f, levelTimeWarningAlert?colorRedRGB:colorGrayLightRGB);
			}
		}
		
		public void drawViewGameLifecycleDrawHeaderMenuButton() {
			// The menu button appears from lifecycle 3 on, except in mode 2. It is white while the
			// menu is open and gray otherwise.
			if ((gameLifecycle >= 3) && (gameMode != 2)) {
				draw2DImageWithRect(configDisplayHeaderMenuButtonImage , displayHeaderMenuButtonOnTextureCoord, 0.99f, true, 0, gameModeIsMenu?colorWhiteRGB:colorGrayRGB, true, false);
			} 
		}

		public void drawViewGameLifecycleDrawDisplayMessage() {
			loadTextureId(6);
            if(messageTextToRenderLengthTop > 0) {
            	// The counter counts frames and does not advance while the menu is open, so
            	// messages pause rather than expire behind it.
            	if (!gameModeIsMenu) {
					messageTextToRenderLengthTop--;
            	}

            	float textDisplayAlpha = 0.99f;
                // Over the last 50 frames the alpha falls linearly. 25 frames left gives 0.5.
                if (configDisplayMessageFades && messageTextToRenderLengthTop < 50) {
                    textDisplayAlpha = (messageTextToRenderLengthTop) / 50f;
                }
                if(messageTextToRenderTop != null) {
                    fontRendererLarge.drawWithText(messageTextToRenderTop, configDisplayMessageTextLocationMessageLarge.x, configDisplayMessageTextLocationMessageLarge.y, textDisplayAlpha, messageTextToRenderColorTop);
                }
            } else {
            	// Once the counter runs out, the forced flag is cleared and the text dropped,
            	// ready for the next message.
            	messageTextToRenderTopForced = false;
				messageTextToRenderLengthTop = 0;
                if(messageTextToRenderTop != null) {
					messageTextToRenderTop = null;
                }
            }
            if(messageTextToRenderLengthBottom > 0) {
            	if (!gameModeIsMenu) {
                    messageTextToRenderLengthBottom--;
            	}

            	float textDisplayAlpha = 0.99f;
                if (configDisplayMessageFades && messageTextToRenderLengthBottom < 50) {
                    textDisplayAlpha = (messageTextToRenderLengthBottom) / 50f;
                }
                if(messageTextToRenderBottom != null) {
                    fontRendererSmall.drawWithText(messageTextToRenderBottom, configDisplayMessageTextLocationMessageSmall.x, configDisplayMessageTextLocationMessageSmall.y, textDisplayAlpha, messageTextToRenderColorBottom);
                }
            } else {
				messageTextToRenderBottomForced = false;
				messageTextToRenderLengthBottom = 0;
                if(messageTextToRenderBottom != null) {
					messageTextToRenderBottom = null;
                }
            }
		}

}
