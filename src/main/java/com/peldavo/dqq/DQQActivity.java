package com.peldavo.dqq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class DQQActivity extends Activity
{
	/**
	 * Static handles to the running activity, set in onCreate. They keep pointing at the most
	 * recently created instance.
	 */
	public static Activity ACTIVITY = null;
	public static Context CONTEXT = null;
	
    /** Hold a reference to our GLSurfaceView */
    private DQQGLSurfaceView mGLView;
    private BoardController mBoardController;
    private int dialogRequestCode = Defines.UNDEFINED_VALUE;
    private int dialogExtraButtonClicked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        ACTIVITY = this;
        CONTEXT = this;
        
        //set fullscreen (remove top status bar)
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
        mGLView = new DQQGLSurfaceView(this);
        setContentView(mGLView);
        mGLView.requestFocus();
    }

    @Override
    protected void onResume()
    {
        // Ideally a game should implement onResume() and onPause()
        // to take appropriate action when the activity looses focus
        super.onResume();
        if (AccelerometerManager.isSupported()) {
        	AccelerometerManager.startListening(mGLView);
        }
        // A new controller is made on every resume, and onPause terminates and drops it.
        mBoardController = new BoardController(this); 
        
        mGLView.setBoardController(mBoardController);
        
        // deliver a dialog result that arrived while the activity was paused
        if (dialogRequestCode != Defines.UNDEFINED_VALUE)
        {
        	mBoardController.setDialog(dialogRequestCode,dialogExtraButtonClicked);
        	// Reset so the same result is not applied again on the next resume.
        	dialogRequestCode = Defines.UNDEFINED_VALUE;
        }
        
        // Resumed after the controller is attached, because the renderer's onSurfaceCreated calls
        // the controller without a null check.
        mGLView.onResume();
    }

    @Override
    protected void onPause()
    {
        // Ideally a game should implement onResume() and onPause()
        // to take appropriate action when the activity looses focus
        super.onPause();
        if (AccelerometerManager.isListening()) {
        	AccelerometerManager.stopListening();
        }
        mGLView.onPause();
        // Detached before terminate so the view and renderer see null once the controller is gone.
        mGLView.setBoardController(null);
        
        mBoardController.terminate();
        mBoardController = null;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    { 
       super.onActivityResult(requestCode, resultCode, data); 

       // Only RESULT_OK results are kept. The reset dialog's "No way!" and the messages dialog's
       // "OK" return RESULT_CANCELED and are dropped.
       if (resultCode == Activity.RESULT_OK) 
       {
    	   // remembered here and applied to the new board controller in onResume()
    	   dialogRequestCode = requestCode;
    	   // -1 when the result carries no button extra.
    	   dialogExtraButtonClicked = data.getIntExtra(DialogDelegate.EXTRA_BUTTON_CLICKED, -1);
       } 
    }
}
