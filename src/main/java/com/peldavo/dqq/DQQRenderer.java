/*
 * Draws the board each frame and turns raw touches into the game's touch phases, all on the GL
 * thread. When the surface size changes it sets up a screen-pixel orthographic projection with its
 * origin at the bottom left, and touch y values are flipped to match. Calls reach the
 * BoardController only while one is set, since DQQActivity clears it in onPause.
 */
package com.peldavo.dqq;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class DQQRenderer implements GLSurfaceView.Renderer
{
    private BoardController mBoardController;
    private int mHeight;
    private boolean preventMultipleActionUpsFromOccurring;
    
    public DQQRenderer()
    {
    }

    public void setBoardController(BoardController boardController)
    {
    	mBoardController = boardController;
    }
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    	// Requires setBoardController to have been called with a non-null controller before the
    	// surface is created.
    	mBoardController.setGL(gl);
    	mBoardController.setup();
        gl.glDisable(GL10.GL_DITHER);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
    }
    
    public void onSurfaceChanged(GL10 gl, int w, int h)
    {
    	// Stored before the zero-size check, so touch flipping always uses the latest height.
    	mHeight = h;
    	mBoardController.setGL(gl);
    	if (w == 0 || h == 0) {
    	    return;
    	}

        // orthographic projection in screen pixels, origin at the bottom left
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, w, 0, h, 0, 1);
        gl.glViewport(0, 0, w, h);

        gl.glDisable(GL10.GL_DEPTH_TEST);

        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();

        gl.glClearColor(0.f, 0.0f, 0, 1.0f);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    }
    
    public void onDrawFrame(GL10 gl)
    {
    	if (mBoardController != null) {
    		mBoardController.drawView();
    	}
    }
    
    public boolean onTouchEvent(final MotionEvent event)
    {
    	if (mBoardController != null) {
	    	// Example: with an 800-pixel-high surface, a touch at raw y 100 maps to y 700.
	    	int x = (int)event.getX();
	        // flip to the bottom-left origin used by the projection
	        int y = mHeight - (int)event.getY();
	        
	        int action = -1;
	        switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	action = Defines.TOUCH_BEGAN;
	            	// The flag marks a gesture in progress; only an UP while it is set yields
	            	// TOUCH_ENDED, so a second UP without a new DOWN or MOVE is dropped.
	            	preventMultipleActionUpsFromOccurring = true;
	            break;
	            case MotionEvent.ACTION_UP:
	            	if (preventMultipleActionUpsFromOccurring) {
	            		action = Defines.TOUCH_ENDED;
	            		preventMultipleActionUpsFromOccurring = false;
		            }
	            break;
	            
	            case MotionEvent.ACTION_MOVE:
	            	// A MOVE after an UP or CANCEL reports TOUCH_BEGAN instead, so the controller
	            	// never sees moves without a start.
	            	if (preventMultipleActionUpsFromOccurring) {
	            		action = Defines.TOUCH_MOVED;
	            	} else {
	            		action = Defines.TOUCH_BEGAN;
	            	}
	            	preventMultipleActionUpsFromOccurring = true;
	            break;
	            
	            case MotionEvent.ACTION_CANCEL:
	            	action = Defines.TOUCH_CANCELED;
	            	preventMultipleActionUpsFromOccurring = false;
	            break;
	            case MotionEvent.ACTION_OUTSIDE:
	            break;
	        }
	        // -1 lies outside TOUCH_BEGAN..TOUCH_CANCELED (0..3), so OUTSIDE events and suppressed
	        // UPs reach no controller.
	        if (action != -1) {
	        	mBoardController.touch(x, y, action);
	        }
    	}
        return true;
    }
    public void onAccelerationChanged(final float x, final float y, final float z)
    {
    	if (mBoardController != null) {
    		mBoardController.accelerometer(x, y, z);
    	}
    }
}
