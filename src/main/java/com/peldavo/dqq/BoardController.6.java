package com.peldavo.dqq;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import com.peldavo.dqq.util.QColorRGB;
import com.peldavo.dqq.util.QPoint;
import com.peldavo.dqq.util.QRect;
import com.heyzap.sdk.HeyzapLib;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BoardController implements MenuDelegate {

	private Context mContext;
	
	// GL library
	private GL10 gl;

	// class holder
	private GameActionHandler gameActionHandler;
	private TouchActionHandler touchActionHandler;
	private EntityFactory entityFactory;
	private ConfigLoader configLoader;
	private SoundManager soundManager;

	// game state
	private float gameLevelTimeCurrent;
	private int gameLifecycle;
	private int gameMode;
	private boolean gameModeIsMenu;

	// USER modifiable saves config
	private int gameSaves;
	private boolean gameSoundOn;

	// menu instances
	private Menu mainMenu;
	private Menu gameMenu;
	private boolean gameMenuMainOrOther;
	private boolean menuDemoGamesOpen;
	private int menuDemoGamesSlotTouched;
	private QRect[] displayMenuDemoGameSlotsTouchBoundingRect;

	private Menu settingsMenu;

	private Menu socializeMenu;

	// sound related
	private float playSoundLastGameTime;
	private int playCount;
	private boolean playSoundOverridePerformanceFix;

	private boolean restartingSessionSoDoNotPlaySound;

	private int currentBoundTexture;
	
	public float cachedScaleFactor = 0;
	public float cachedShiftX = 0;
	public float cachedShiftY = 0;


	/* config */
	public String configGameNamespace;
	public String configGameURLBuy;

	public boolean configLaunchedInBundle;
	public String configLaunchedGameName;
	public int configLaunchedGameVersion;
	public String configGameURLHome;
	public int configGameOrientation;

	public QRect configDisplayHeaderMenuButtonImage;

	public int configDisplayMessageLengthDefaultDelay;

	public boolean configGameLifecycleSplashScreenDoDisplay;

	public List<TextureDef> configGameOpenGLTextureDefs = new ArrayList<TextureDef>();
	public int configGameOpenGLTextures;
	private int[] texture = new int[9];
	private int[] textureIdMappedToDimension = new int[9];

	public int configBoardOffsetX;
	public int configBoardOffsetY;

	public int configScreenWidth;
	public int configScreenHeight;
	public int configGameHeaderSize;
	public boolean configDisplayMenuDemoGamesAvailable;
	public QRect configDisplayMenuDemoGamesOpenedImage;
	public QRect configDisplayMenuDemoGamesClosedImage;

	public String configDisplayMenuDemoGamesSlotsGameName1;
	public String configDisplayMenuDemoGamesSlotsGameName2;
	public String configDisplayMenuDemoGamesSlotsGameName3;
	public String configDisplayMenuDemoGamesSlotsGameName4;

	public boolean configHideGamePreviews;

	public float configGameUseAccelerometer;
	public boolean configGameApplicationHeyZapEnabled;
	public QRect configGameApplicationHeyZapImage;

	public static QColorRGB colorWhiteRGB;
	public static QColorRGB colorRedRGB;
	public static QColorRGB colorGreenRGB;

	private int dialogType;
	private int dialogButton;
	
	public boolean configForceUpgradeURL;
	
	public void playSoundWithId(int _id) {
		playSoundWithId(_id, false);
	}
	
	public void playSoundWithId(int _id, boolean _forced) {
		// Seeds the throttle clock on the first call so the gap is measured from the current level
		// time.
		if(playSoundLastGameTime == 0) playSoundLastGameTime = gameLevelTimeCurrent;
		boolean doPlay = _forced;
		if(!_forced) {
			// food for thought: is this the best strategy for "performance protection"?
			if(!gameModeIsMenu) { // let's not be performance paranoid when in menu
				doPlay = playSoundOverridePerformanceFix;
				if(!doPlay) {
					// The first three plays of a burst (playCount 0, 1 and 2) skip the spacing
					// check.
					if(playCount <= 2) {
						doPlay = true;
					} else if(entityFactory.totalEntities() > 75) {
						// With more than 75 entities, sounds are spaced at least 0.04 s apart,
						// otherwise 0.02 s; a last play time under the gap value still counts as
						// early in the level and always plays.
						if(playSoundLastGameTime < 0.04f || gameLevelTimeCurrent - playSoundLastGameTime > 0.04f) {
							doPlay = true;
						}
					} else {
						if(playSoundLastGameTime < 0.02f || gameLevelTimeCurrent - playSoundLastGameTime > 0.02f) {
							doPlay = true;
						}
					}
				}
			} else {
				doPlay = true;
			}
		}
		
		if(doPlay) {
			if(!restartingSessionSoDoNotPlaySound) {
				// game sound on, and in intro or playing the game
				if((gameSoundOn && gameMode != 0) || (gameSoundOn && gameModeIsMenu) || gameLifecycle == -2 || _forced) {
					soundManager.playSound(_id);
				}
			}
			// Time and count advance even when the sound was muted below, so muting still takes
			// part in throttling.
			playSoundLastGameTime = gameLevelTimeCurrent;
			playCount++;
		} else {
			// A skipped sound after a quiet spell of over 0.04 s restarts the burst, so the next
			// three sounds play unthrottled again.
			if((gameLevelTimeCurrent - playSoundLastGameTime) > 0.04f) {
				playSoundLastGameTime = gameLevelTimeCurrent;
				playCount = 0;
			}
		}
		// The override is cleared after every call, so it covers exactly one sound.
		playSoundOverridePerformanceFix = false;
	}

	private void playSoundPriority(int _id) {
		playSoundOverridePerformanceFix = true;
		playSoundWithId(_id, false);
	}

	private void playSoundPriority(int _id, boolean _forced) {
		playSoundOverridePerformanceFix = true;
		playSoundWithId(_id, _forced);
	}

	public void setPlaySoundOverridePerformanceFix() {
		playSoundOverridePerformanceFix = true;
	}

	/* accelerometer */
	public void accelerator(float x, float y, float z) {
		if (gameActionHandler != null) {
			if (configGameUseAccelerometer != 0) {
				gameActionHandler.accelerometer(x, y, z);
			}
		}
	}

	public void touch(int x, int y, int touchType) {
		// Maps screen pixels into game space: X is shifted right, Y shifted up, then both divided
		// by the cached scale. It must be non-zero before touches arrive, since its initial 0
		// makes the float division infinite or NaN.
		int touchX = (int) ((x + cachedShiftX) / cachedScaleFactor);
		int touchY = (int) ((y - cachedShiftY) / cachedScaleFactor);

		if (gameLifecycle == -2) { // game selector
			if (gameMenu != null) {
				int result = gameMenu.touchSelectMenuSlotWithTouchType(touchType, touchX, touchY);

				if (result != -1) {
					if (result == 12) { // switch between main and other games
						gameMenuMainOrOther = !gameMenuMainOrOther;
						gameMenu = createGameMenu();
					} else {
						GameMenuDef def = getGameMenuDef(result, gameMenuMainOrOther);
						if (def != null) {
							String nameSpace = def.getGameName();
							boolean received = def.isUpgradeInApp();

							// Saved around initialize so the selected game keeps the bundle flag
							// of the launching one.
							boolean bundle = configLaunchedInBundle;
							initialize(nameSpace, 0, false);
							configLaunchedInBundle = bundle;
							configHideGamePreviews = true;
							
							// A game not upgraded in-app is sent to its upgrade URL.
							if(!received) {
								configForceUpgradeURL = true;
							}
						}
					}
				}
			}
		} else {
			if (gameActionHandler != null) {
				gameActionHandler.handleTouchType(touchType, touchX, touchY);
			}

			if (gameMode == 5) {
				touchMenuSettingsWithTouchType(touchType, touchX, touchY);
			} else if (gameMode == 6) {
				touchMenuSocializeWithTouchType(touchType, touchX, touchY);
			} else {
				// Captured before the toggle, so a tap that opens the menu is not also taken as a
				// menu selection, and a tap that closes it still reaches the menu handler.
				boolean _lastGameModeIsMenu = gameModeIsMenu;

				if (touchType == 2) {
					// toggle menu
					if (gameLifecycle >= 3 && gameMode != 2) {
						// In mode 0 outside the menu any tap opens the menu; otherwise only a tap
						// inside the header button toggles it.
						if ((gameMode == 0 && !gameModeIsMenu)
								|| (touchX >= configDisplayHeaderMenuButtonImage.x
										&& touchX <= configDisplayHeaderMenuButtonImage.x + configDisplayHeaderMenuButtonImage.width
										&& touchY >= configDisplayHeaderMenuButtonImage.y
										&& touchY <= configDisplayHeaderMenuButtonImage.y + configDisplayHeaderMenuButtonImage.height)) {
							setGameModeIsMenu(!gameModeIsMenu);
							playSoundPriority(41, gameSoundOn);
						}
					}
				}

				if (_lastGameModeIsMenu) {

					boolean doMainMenuGameCenter = true;

					// check for clicking on GameCenter button
					if (configGameApplicationHeyZapEnabled) {
						if (QRect.RectContainsPoint(configGameApplicationHeyZapImage, QPoint.use(touchX, touchY))) {
							SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ",
									Context.MODE_PRIVATE);
							boolean isSocializeDisabled = prefs.getBoolean(scopeKey("setting_SocializeDisabled"),
									false);
							// The tap is handed to HeyZap and kept from the main menu only while
							// socialize is enabled in preferences.
							if (!isSocializeDisabled) {
								HeyzapLib.checkin(DQQActivity.CONTEXT);
								doMainMenuGameCenter = false;
							}
						}
					}

					if (doMainMenuGameCenter) {
						touchMenuMainWithTouchType(touchType, touchX, touchY);
					}
				} else {
					if (gameMode != 3) {
						// Taps on the header strip are not passed to the board: in orientation 0
						// the strip is the rightmost configGameHeaderSize columns, in orientation
						// 1 the bottom configGameHeaderSize rows.
						if (((configGameOrientation == 0 && touchX < configScreenWidth
								- configGameHeaderSize
								&& touchY < configScreenHeight) || (configGameOrientation == 1
								&& touchY < configScreenHeight - configGameHeaderSize && touchX < configScreenWidth))) {
							int touchXLocal = Defines.BOARD_SHIFT_TOUCH_X(touchX, configBoardOffsetX);
							int touchYLocal = Defines.BOARD_SHIFT_TOUCH_Y(touchY, configBoardOffsetY);

							if (touchActionHandler != null) {
								touchActionHandler.doAction(touchType, touchXLocal, touchYLocal);
							}
						}
					}
				}
			}
		}
	}

	private void touchMenuMainWithTouchType(int _touchType, int _x, int _y) {
		// Main Menu
		boolean configDisplayMenuDemoGamesReallyAvailable = false;
		// Demo games show only if configured, not disabled in preferences, and previews are not
		// hidden.
		if (configDisplayMenuDemoGamesAvailable) {
			SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
			boolean isGamesDisabled = prefs.getBoolean(scopeKey("setting_GamesDisabled"), false);
			if (!isGamesDisabled) {
				configDisplayMenuDemoGamesReallyAvailable = true;
			}

			if (configHideGamePreviews) {
				configDisplayMenuDemoGamesReallyAvailable = false;
			}
		}

		QRect rectDemoGameSelector;

		if (configDisplayMenuDemoGamesReallyAvailable) {
			if (menuDemoGamesOpen) {
				rectDemoGameSelector = configDisplayMenuDemoGamesOpenedImage;
			} else {
				rectDemoGameSelector = configDisplayMenuDemoGamesClosedImage;
			}

			if (gameModeIsMenu) {
				if (menuDemoGamesOpen) {
					int menuDemoGamesTouched = -1;

					for (int i = 0; i < 3; i++) {
						// These slot rects keep their right and bottom edges in width and height,
						// so those fields are compared directly. Only the first three slots are
						// hit-tested.
						if (_x >= displayMenuDemoGameSlotsTouchBoundingRect[i].x
								&& _x <= displayMenuDemoGameSlotsTouchBoundingRect[i].width
								&& _y >= displayMenuDemoGameSlotsTouchBoundingRect[i].y
								&& _y <= displayMenuDemoGameSlotsTouchBoundingRect[i].height) {
							menuDemoGamesTouched = i;
							break;
						}
					}

					menuDemoGamesSlotTouched = menuDemoGamesTouched;

					if (_touchType == 2 && menuDemoGamesSlotTouched != -1) {
						String nameSpace = "";
						int received = 0;

						switch (menuDemoGamesSlotTouched) {
						case 0:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName1;
							break;
						case 1:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName2;
							break;
						case 2:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName3;
							break;
						case 3:
							nameSpace = configDisplayMenuDemoGamesSlotsGameName4;
							break;
						default:
							break;
						}
						
						// carry an upgrade over to the earlier Blaster games
						boolean isBlaster;
						// A launched Blaster2 counts Blaster as upgraded when its own version is
						// 1, or when version is 0 and the stored Blaster purchase flag is set.
						// These preference keys are not passed through scopeKey.
						if (configLaunchedGameName.equals("Blaster2") && configGameNamespace.equals("Blaster2")) {
							isBlaster = nameSpace.equals("Blaster");
							
							if (isBlaster) {
								
								if (configLaunchedGameVersion == 1) {
									received = 1;
								} else if(configLaunchedGameVersion == 0) {
									boolean isBlasterReceived = mContext.getSharedPreferences("PREF_DQQ",
											Context.MODE_PRIVATE).getBoolean("isGameUpgradePurchased-Blaster", false);
									
									if(isBlasterReceived && isBlaster) {
										received = 1;
									}
								}
							}
						}
						
						// Same carry-over for Blaster3, covering both Blaster and Blaster2.
						if (configLaunchedGameName.equals("Blaster3") && configGameNamespace.equals("Blaster3")) {
							isBlaster = nameSpace.equals("Blaster");
							boolean isBlaster2 = nameSpace.equals("Blaster2");
							
							if (isBlaster || isBlaster2) {

								if (configLaunchedGameVersion == 1) {
									received = 1;
								} else if(configLaunchedGameVersion == 0) {
									boolean isBlasterReceived = mContext.getSharedPreferences("PREF_DQQ",
											Context.MODE_PRIVATE).getBoolean("isGameUpgradePurchased-Blaster", false);
									boolean isBlaster2Received = mContext.getSharedPreferences("PREF_DQQ",
											Context.MODE_PRIVATE).getBoolean("isGameUpgradePurchased-Blaster2", false);
									
									if((isBlasterReceived && isBlaster) || (isBlaster2Received && isBlaster2)) {
										received = 1;
									}
								}
							}
						}
						
						// Sound and demo availability are restored after initialize, and the
						// splash screen is skipped for the switched-to game.
						boolean _gameSoundOn = gameSoundOn;
						boolean _configDisplayMenuDemoGamesAvailable = configDisplayMenuDemoGamesAvailable;
						initialize(nameSpace, received, false);
						configDisplayMenuDemoGamesAvailable = _configDisplayMenuDemoGamesAvailable;
						configGameLifecycleSplashScreenDoDisplay = false;
						// The upgrade URL is forced only when no upgrade carried over.
						configForceUpgradeURL = (received == 0) ? true : false;

						setGameSoundOn(_gameSoundOn);

						menuDemoGamesOpen = false;
					}
				}
			}

			if (_touchType == 2) {
				// the header strip at the bottom edge of the selector toggles it
				int rectDemoGameSelectorHeaderY = (int) (rectDemoGameSelector.y + rectDemoGameSelector.height);
				if (_x >= rectDemoGameSelector.x
						&& _x <= rectDemoGameSelector.x + rectDemoGameSelector.width
						&& _y >= rectDemoGameSelectorHeaderY - 36
						&& _y <= rectDemoGameSelectorHeaderY) {
					// Leaving and re-entering menu mode refreshes the menu for the new selector
					// state.
					setGameModeIsMenu(false);
					menuDemoGamesOpen = !menuDemoGamesOpen;
					setGameModeIsMenu(true);
					playSoundPriority(41, gameSoundOn);
				}
			}
		}

		int result = mainMenu.touchSelectMenuSlotWithTouchType(_touchType, _x, _y);

		if (result != -1) {
			switch (result) {
			case 4:
			case 10:
				drawMessageWithText("", colorWhiteRGB);
				// From mode 4 play resumes as a mode 3 session; otherwise the demo session
				// restarts at lifecycle 3.
				if (gameMode == 4) {
					setGameMode(3);
					gameSessionRestartIsGameInit(false);
					setGameModeIsMenu(false);
				} else {
					setGameLifecycle(3);
					gameSessionRestartDemoMode();
				}
				break;
			case 0:
				setGameModeIsMenu(false);
				break;
			case 1:
				setGameMode(1);
				gameSessionRestartIsGameInit(false);
				setGameModeIsMenu(false);
				break;
			case 2:
				gameSessionLoadGame();
				break;
			case 3:
				setGameMode(6);
				socializeMenu.reset();
				break;
			case 5:
				setGameMode(2);
				gameSessionRestartIsGameInit(false);
				setGameModeIsMenu(false);
				break;
			case 6:
				setGameMode(5);
				settingsMenu.reset();
				break;
			case 7:
				// Bonus levels always start from level 1, and both messages stay up twice the
				// default delay.
				setGameMode(3);
				setGameLevelCurrent(1);
				gameSessionRestartIsGameInit(false);
				setGameModeIsMenu(false);
				drawMessageWithText("Bonus Levels", colorWhiteRGB, configDisplayMessageLengthDefaultDelay * 2, true);
				drawMessageWithText("High level of difficulty", colorRedRGB, configDisplayMessageLengthDefaultDelay * 2,
						false);
				break;
			case 11:
				gotoURL(configGameURLBuy);
				break;
			case 8:
				setGameSaves(getGameSaves() + 1);
				// Saves are capped at 9999 after the increment, before the game is written out.
				if (getGameSaves() > 9999)
					gameSaves = 9999;
				configLoader.saveGame();
				drawMessageWithText("Game Saved x" + gameSaves, colorGreenRGB);
				setGameModeIsMenu(false);
				break;
			case 9:
				setGameSoundOn(!gameSoundOn);
				if (gameSoundOn)
					drawMessageWithText("Sound On", colorGreenRGB);
				else
					drawMessageWithText("Sound Off", colorGreenRGB);
				setGameModeIsMenu(false);
				break;
			}
		}
	}

	private void touchMenuSettingsWithTouchType(int _touchType, int _x, int _y) {
		// Settings Menu
		int result = settingsMenu.touchSelectMenuSlotWithTouchType(_touchType, _x, _y);

		if (result != -1) {
			switch (result) {
			case 31:
				// Each settings entry flips one scoped preference and commits it before the menu
				// is reset.
				SharedPreferences prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isIntroDisabled = prefs.getBoolean(scopeKey("setting_IntroDisabled"), false);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_IntroDisabled"), !isIntroDisabled);
				editor.commit();
				settingsMenu.reset();
				break;
			case 32:
				prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isSocializeDisabled = prefs.getBoolean(scopeKey("setting_SocializeDisabled"), false);
				editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_SocializeDisabled"), !isSocializeDisabled);
				editor.commit();
				settingsMenu.reset();
				setGameModeIsMenu(false);
				setGameModeIsMenu(true); // force change in socialize button
				break;
			case 33:
				prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isUpgradeDisabled = prefs.getBoolean(scopeKey("setting_UpgradeDisabled"), false);
				editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_UpgradeDisabled"), !isUpgradeDisabled);
				editor.commit();
				settingsMenu.reset();
				setGameModeIsMenu(false);
				setGameModeIsMenu(true); // force menu refresh
				break;
			case 34:
				prefs = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
				boolean isGamesDisabled = prefs.getBoolean(scopeKey("setting_GamesDisabled"), false);
				editor = prefs.edit();
				editor.putBoolean(scopeKey("setting_GamesDisabled"), !isGamesDisabled);
				editor.commit();
				settingsMenu.reset();
				setGameModeIsMenu(false);
				setGameModeIsMenu(true); // force change in Games switcher
				break;
			case 35:
				promptDialog(4);
				break;

			case 30:
				// The main menu is rebuilt, not just reset, since the settings changed here affect
				// its entries.
				setGameMode(0);
				mainMenu = createMainMenu();
				mainMenu.reset();
				break;
			}
		}
	}

	public void setDialog(int _dialogType, int _dialogButton) {
		dialogType = _dialogType;
		dialogButton = _dialogButton;
	}

	private void promptDialog(int _dialogType) {
		Intent dialogIntent = new Intent(mContext, DialogActivity.class);
		dialogIntent.putExtra("DIALOG_TYPE", _dialogType);
		// The dialog type doubles as the request code, so results can be matched to the dialog
		// that raised them.
		DQQActivity.ACTIVITY.startActivityForResult(dialogIntent, _dialogType);
	}

	private void touchMenuSocializeWithTouchType(int _touchType, int _x, int _y) {
		// Socialize Menu
		int result = socializeMenu.touchSelectMenuSlotWithTouchType(_touchType, _x, _y);

		if (result != -1) {
			switch (result) {
			case 20:
				gotoURL("http://www.facebook.com/examplestudio");
				break;
			case 21:
				gotoURL("http://twitter.com/examplestudio");
				break;
			case 23:
				getFeedbackMailString();
				break;
			case 22:
				getChallengeMailString();
				break;

			case 24:
				promptDialog(3);
				break;
			case 25:
				gotoURL(configGameURLHome);
				break;
			case 26:
				setGameMode(0);
				mainMenu.reset();
				break;
			}
		}
	}

	public void loadTextures() {
		// texture and textureIdMappedToDimension hold 9 entries, so configGameOpenGLTextures must
		// not exceed 9.
		gl.glGenTextures(configGameOpenGLTextures, texture, 0); // Create
																// Texture

		// Set Texture Names
		for (int i = 0; i < configGameOpenGLTextures; i++) {
			int jmax = configGameOpenGLTextureDefs.size();
			for (int j = 0; j < jmax; j++) {
				TextureDef textureDef = configGameOpenGLTextureDefs.get(j);
				// The first definition with a matching id wins; ids without one keep a generated
				// but empty texture and a zero dimension.
				if (textureDef.getTextureId() == i) {
					loadTextureWithName(i, textureDef.getTextureFileName());
					textureIdMappedToDimension[i] = textureDef.getTextureDimension();
					break;
				}
			}
		}
	}

	// Load texture from the assets by fileName
	public void loadTextureWithName(int _name, String _fileName) {

		Bitmap bmp = null;
		try {
			bmp = BitmapFactory.decodeStream(mContext.getResources().getAssets().open("texture/" + _fileName));
		} catch (IOException e) {
			e.printStackTrace();
		}

		// If the asset cannot be opened or decoded, the texture name stays bound to no image.
		if (bmp != null) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[_name]);
			// Set Texture Parameters
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
			// The bitmap is freed right after upload; GL keeps its own copy of the pixels.
			bmp.recycle();
		}

	}


	public int getLoadedTextureId() {
		return currentBoundTexture;
	}

	// load texture for rendering
	public void loadTexture(int _id) {
		// Skips redundant binds; the cache starts at 0, so a first request for texture 0 issues no
		// bind.
		if(currentBoundTexture != _id) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[_id]); // Select Our
																// Texture
			currentBoundTexture = _id;
		}
	}
}
