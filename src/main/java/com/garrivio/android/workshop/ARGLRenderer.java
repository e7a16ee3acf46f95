package com.garrivio.android.workshop;

import android.opengl.GLSurfaceView;
import android.util.Log;

import com.qualcomm.QCAR.QCAR;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Drives the AR frame loop on the GLSurfaceView render thread.
 */
public class ARGLRenderer implements GLSurfaceView.Renderer {

	private String TAG; 
	private native void nativeInit();
	private native void nativeUpdate(int width, int height);
	private native void nativeDraw();

	public ARActivity activity;

	public ARGLRenderer() {
		this.TAG = ARGLView.class.getSimpleName();
	}

	public void onDrawFrame(GL10 gl)
	{
		// activity is null until ARActivity sets it. Marker checks then start with the next frame.
		if(activity!=null) activity.onNativeUpdate();
		nativeDraw();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		Log.i(TAG, "onSurfaceChanged [width = "+width+", height = "+height+"]");
		nativeUpdate(width, height);
		// Call QCAR function to handle render surface size changes:
		QCAR.onSurfaceChanged(width, height);
	}

	// Called when the surface is created or re-created
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		Log.i(TAG, "onSurfaceCreated");
		nativeInit();
		// Call QCAR function to re create surface after it is destroyed 
		QCAR.onSurfaceCreated();

	}
}
