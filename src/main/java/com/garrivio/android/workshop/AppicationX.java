package com.garrivio.android.workshop;

import android.app.Application;
import android.graphics.Typeface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up ImageLoader for the gift pictures and hands out the app's typefaces.
 */
public class AppicationX extends Application {

	public static final int NORMAL_FACE = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	/**
	 * No font file ships with the app, so every face is the system's normal one.
	 */
	public Typeface getTypeFace(int face) {
		return Typeface.DEFAULT;
	}
}
