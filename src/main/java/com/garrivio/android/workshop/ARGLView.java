package com.garrivio.android.workshop;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The AR camera view: a GL ES 2 surface that ARActivity gives its ARGLRenderer.
 */
public class ARGLView extends GLSurfaceView {

	public ARGLView(Context context) {
		super(context);
		// QCAR was initialised for GL ES 2 (QCAR.GL_20), so the surface asks for that version.
		setEGLContextClientVersion(2);
	}
}
