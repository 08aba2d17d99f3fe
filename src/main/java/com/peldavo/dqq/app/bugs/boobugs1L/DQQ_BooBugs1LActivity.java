/*
 * Sets up the BooBugs activity: after the base onCreate runs, it stores the app name and version 0
 * in BoardController's static settings.
 */
package com.peldavo.dqq.app.bugs.boobugs1L;

import android.os.Bundle;

import com.peldavo.dqq.BoardController;
import com.peldavo.dqq.DQQActivity;

public class DQQ_BooBugs1LActivity extends DQQActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        BoardController.set_APP_NAME("BooBugs");
        BoardController.set_APP_VERSION(0);
    }
	
}
