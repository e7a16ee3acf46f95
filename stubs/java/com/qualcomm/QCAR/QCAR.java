package com.qualcomm.QCAR;

import android.app.Activity;

/**
 * Stand-in for the QCAR AR engine's Java side (not rebuilt). Its native half, with the tracker,
 * the camera and the frame, is libQCAR (stubs/native/qcar.c), which ARActivity loads. There is no
 * image recognition: a run puts a target in front of the camera with {@link #holdTarget}.
 */
public final class QCAR {

	public static final int GL_11 = 1;
	public static final int GL_20 = 2;

	private QCAR() {
	}

	public static void setInitParameters(Activity activity, int flags) {
	}

	/** Answers the engine's init progress: 100, done. */
	public static int init() {
		return 100;
	}

	public static void deinit() {
	}

	public static void onSurfaceCreated() {
	}

	public static void onSurfaceChanged(int width, int height) {
	}

	/**
	 * Holds the image target of this name in front of the camera, or takes it away when name is
	 * null. The frame tracks it while the camera runs and the loaded data set holds the name.
	 */
	public static native void holdTarget(String name);
}
