package com.peldavo.dqq;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Date;

// Shutting down: clears the splash and introduction display flags, records
// the time of the last run, and saves any interrupted game state before resetting.
public class BoardController implements MenuDelegate {
	
	// --- Declarations ---
	
	public boolean configGameLifecycleIntroductionDoDisplayOverrideSuppress;
	public boolean configGameLifecycleSplashScreenDoDisplayOverrideSuppress;

	// Config
	private ConfigLoader configLoader;

	// Game state
	private int gameLifecycle;
	private int gameMode;
	
	// Context
	private Context mContext;

	public void terminate() {
		configGameLifecycleSplashScreenDoDisplayOverrideSuppress = false;
		configGameLifecycleIntroductionDoDisplayOverrideSuppress = false;
		
		SharedPreferences sharedPref = mContext.getSharedPreferences("PREF_DQQ", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong("setting_LastRun", new Date().getTime());
		// commit() writes synchronously, storing the last-run time before the save and reset
		// below.
		editor.commit();
		
		// Save pending game
		if (gameMode == 4 && gameLifecycle != 5) {
			configLoader.saveBonusInterrupted();
		} else if (gameMode == 1 && gameLifecycle != 5) {
			configLoader.saveGameInterrupted();
		} else {
			// Also reached for modes 4 and 1 when lifecycle is 5; gameMode is cleared only when
			// nothing was saved.
			gameMode = 0;
		}

		reset();
	}

}
