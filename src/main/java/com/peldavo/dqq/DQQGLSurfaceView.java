/*
 * Hosts the OpenGL surface and forwards input to its DQQRenderer. Touch and acceleration callbacks
 * are queued onto the render thread with queueEvent. The board controller is passed on to the
 * renderer, so drawing and input share one controller.
 */
package com.peldavo.dqq;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * A view container where OpenGL ES graphics can be drawn on screen.
 *
 */
class DQQGLSurfaceView extends GLSurfaceView implements AccelerometerListener
{
    private DQQRenderer mRenderer;
    private BoardController mBoardController;

    public DQQGLSurfaceView(Context context)
    {
        super(context);
        mRenderer = new DQQRenderer();
        setRenderer(mRenderer);
    }
    
    public void setBoardController(BoardController boardController)
    {
    	mBoardController = boardController;
    	mRenderer.setBoardController(mBoardController);
    }
    
    public boolean onTouchEvent(final MotionEvent event)
    {
    	// The copy outlives this call, since the framework may reuse the original event once
    	// onTouchEvent returns.
    	final MotionEvent eventCopy = MotionEvent.obtain(event);
    	queueEvent(new Runnable() {
    		public void run() {
    			mRenderer.onTouchEvent(eventCopy);
    		}
    	});
    	// Every touch is consumed, so no touch reaches views behind the surface.
    	return true;
    }
    
    public void onAccelerationChanged(final float x, final float y, final float z)
    {
    	queueEvent(new Runnable() {
    		public void run() {
    			mRenderer.onAccelerationChanged(x, y, z);
    		}
    	});
    }
    public void onShake(final float force)
    {
    	
    }
}
