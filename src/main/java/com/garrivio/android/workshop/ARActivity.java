/*
 * Runs the augmented-reality camera screen through a chain of start-up steps: native preload, QCAR
 * init, image tracker init, native renderer init, marker data load, then showing the GL view and
 * starting the camera. updateApplicationStatus drives the chain. Each background task calls it
 * with the next state from onPostExecute on success, so a failed step leaves the chain stopped
 * with the splash dialog still up. Once running, the renderer calls onNativeUpdate before every
 * frame. That asks native code for a recognized marker name and, through the isshow latch, opens
 * the video screen until its result comes back.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.qualcomm.QCAR.QCAR;

import java.io.File;

public class ARActivity extends Activity {

	static {
		// Both libraries are loaded when the class is first used, so the native methods declared
		// below can resolve.
		System.loadLibrary("QCAR");
		System.loadLibrary("GARRIVIO");
	}

	private native int nativeInitNative(AssetManager assetManager, int width, int height, int colorDepthBit, String externalStoragePath);
	private native void nativePreload(int nativeOrientation);
	private native int nativeInitImageTracker();
	private native void nativeDeinitImageTracker();
	private native int nativeLoadTrackerData(String filepath);
	private native void nativeStartCamera();
	private native void nativeStopCamera();
	private native boolean nativeSetFocusMode(int focusMode);
	private native boolean nativeAutoFocus();
	private native void nativeDeinitNative();
	private native void nativeDeinitTrackerData();
	private native void nativeSetProjectionMatrix();
	private native String nativeGotMarkerName();

	private DisplayMetrics displayMetrics;
	private File externalDirectory;
	private Context context;
	private Activity activity;

	private InitApplicatioNativeAsyn initApplicatioNativeAsyn;
	private InitQCARAsyn initQCARAsyn;
	private InitImageTrackerAsyn initImageTrackerAsyn;
	private InitTrackerDataAsyn initTrackerDataAsyn;
	private ProgressDialog progressDialog;
	/**
	 * Current start-up step, one of the APPSTATUS_ values; it is set to APPSTATUS_UNINITED first
	 * so that the first update to APPSTATUS_INIT_APP counts as a change.
	 */
	private int appStatus;

	private static final int APPSTATUS_UNINITED = -1; // Native side is not
														// inited
	private static final int APPSTATUS_INIT_APP = 0; // Initial state
	private static final int APPSTATUS_INIT_QCAR = 1; // Initializing QCAR
	private static final int APPSTATUS_INIT_TRACKER = 2; // Initializing tracker
	private static final int APPSTATUS_INIT_APP_AR = 3; // Initializing native
														// application
	private static final int APPSTATUS_LOAD_TRACKER = 4; // Loading tracker data
	private static final int APPSTATUS_INITED = 5; // AR view is about to start
	private static final int APPSTATUS_CAMERA_RUNNING = 6; // Camera is started
															// and ARView is
															// running
	private static final int APPSTATUS_CAMERA_STOPPED = 7; // Camera stopped

	/**
	 * Focus mode codes handed to nativeSetFocusMode; continuous is tried first when the camera
	 * starts, and normal is the fallback.
	 */
	private static final int FOCUS_MODE_NORMAL = 2;
	private static final int FOCUS_MODE_CONTINUOUS = 1;

	/**
	 * Marker database given to nativeLoadTrackerData as a bare file name, not a full path.
	 */
	private static final String MARKER_FILENAME = "AIIZ_WORKSHOP.xml";

	private ARGLRenderer glRenderer;
	private ARGLView glView;

	private Object syncObject;

	// Orientation values passed to the native code
	public static final int NATIVE_PORTRAIT = 1;
	public static final int NATIVE_LANDSCAPE = 2;
	/**
	 * Never reassigned here, so nativePreload always receives NATIVE_PORTRAIT.
	 */
	private int mNativeOrientation = NATIVE_PORTRAIT;
	
	private String TAG;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TAG = getClass().getSimpleName();
		activity = this;
		context = this;

		syncObject = new Object();

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// DisplayMetrics
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// Get external directory (<external storage>/Android/data/<package>)
		externalDirectory = new File(Environment.getExternalStorageDirectory(), "Android/data/" + getPackageName());
		// A failed mkdirs is not checked; the path is still handed to nativeInitNative later.
		if (!externalDirectory.exists()) {
			externalDirectory.mkdirs();
		}

		// Setup ProgressDialog
		ViewGroup.LayoutParams vglp;
		// The dialog is shown before its content is set and serves as a full-screen splash; it
		// cannot be cancelled, so it stays until the CAMERA_RUNNING step or onDestroy dismisses
		// it.
		progressDialog = new ProgressDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		vglp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		View v = LayoutInflater.from(context).inflate(R.layout.slashscreen, null);
		progressDialog.setContentView(v, vglp);

		// Initialization step of native applications, following these steps
		// 0.Initialization of the native and java
		// 1.Initialization of QCAR
		// 2.Initialization of the image tracker
		// 3.Initialization of application details to a native
		// 4.Initialization of the tracker data
		// 5.After completion of the initialization step is started the AR view.

		appStatus = APPSTATUS_UNINITED;
		// INIT_APP runs synchronously and moves straight on to the QCAR step, whose task then
		// carries the chain forward.
		updateApplicationStatus(APPSTATUS_INIT_APP);
	}

	// Update the status and run the matching initialization step
	public synchronized void updateApplicationStatus(int appStatus) {
		// Setting the current state again does nothing, so a repeated call cannot rerun a step.
		// The nested calls from INIT_APP and INITED re-enter this synchronized method on the same
		// thread, which Java monitors allow.
		if (this.appStatus != appStatus) {
			this.appStatus = appStatus;

			switch (this.appStatus) {
				case APPSTATUS_INIT_APP :
					nativePreload(mNativeOrientation);
					updateApplicationStatus(APPSTATUS_INIT_QCAR);
					break;
				case APPSTATUS_INIT_QCAR :
					initQCARAsyn = new InitQCARAsyn();
					initQCARAsyn.execute();
					break;
				case APPSTATUS_INIT_TRACKER :
					initImageTrackerAsyn = new InitImageTrackerAsyn();
					initImageTrackerAsyn.execute();
					break;
				case APPSTATUS_INIT_APP_AR :
					// The view and renderer are built on the main thread before the native init
					// task runs, and the renderer gets this activity so each frame can report back
					// through onNativeUpdate.
					glView = new ARGLView(context);
					glRenderer = new ARGLRenderer();
					glRenderer.activity = this;
					glView.setRenderer(glRenderer);

					initApplicatioNativeAsyn = new InitApplicatioNativeAsyn();
					initApplicatioNativeAsyn.execute();
					break;
				case APPSTATUS_LOAD_TRACKER :
					initTrackerDataAsyn = new InitTrackerDataAsyn();
					initTrackerDataAsyn.execute();
					break;
				case APPSTATUS_INITED :
					// The GL view replaces the activity's content, but the splash dialog stays on
					// top until the next step dismisses it.
					setContentView(glView);
					updateApplicationStatus(APPSTATUS_CAMERA_RUNNING);
					break;
				case APPSTATUS_CAMERA_RUNNING :					
					nativeStartCamera();
					nativeSetProjectionMatrix();

					// Set continuous auto-focus if supported by the device,
					// otherwise default back to regular auto-focus mode. This
					// will be activated by a tap to the screen in this
					// application.
					if (!nativeSetFocusMode(FOCUS_MODE_CONTINUOUS)) {
						nativeSetFocusMode(FOCUS_MODE_NORMAL);
					}

					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

                    //Call auto-focus
					nativeAutoFocus();
					
					// Overlays are added after setContentView, so addContentView places them above
					// the GL view; this happens once per start-up because CAMERA_RUNNING is not
					// re-entered while it is the current state.
					initializeUIView();
					
					break;
				case APPSTATUS_CAMERA_STOPPED :
					nativeStopCamera();
					break;
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// glView stays null until the INIT_APP_AR step, so a pause early in start-up touches
		// neither the view nor the camera.
		if (glView != null) {
			glView.onPause();
			nativeStopCamera();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (glView != null) {
			glView.onResume();
			// Before start-up reaches CAMERA_RUNNING, the chain starts the camera itself.
			if (appStatus == APPSTATUS_CAMERA_RUNNING) {
				nativeStartCamera();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Runs even if start-up never finished, so the splash may still show. QCAR itself is
		// released last, after the native pieces built on it.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		nativeDeinitNative();
		nativeDeinitTrackerData();
		nativeDeinitImageTracker();
		QCAR.deinit();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Pass on touch events to the native code to call auto-focus
		if (appStatus == APPSTATUS_CAMERA_RUNNING) {
			nativeAutoFocus();
		}

		return super.onTouchEvent(event);
	}
	
	View cross_hair;
	private View mUIView;
	/**
	 * Inflates the overlay layout twice: the first copy carries the back button, and the second
	 * becomes mUIView, hidden until a marker is recognized.
	 */
	public void initializeUIView() {
		
		cross_hair = LayoutInflater.from(context).inflate(R.layout.activity_main_ar_view, null);
		addContentView(cross_hair, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		
		mUIView = LayoutInflater.from(context).inflate(R.layout.activity_main_ar_view, null);
		addContentView(mUIView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// mUIView was just added and is visible, so this posts a hide to the UI thread.
		hideUIView();
		
		ImageView imageView_ar_back = (ImageView) cross_hair.findViewById(R.id.imageView_ar_back) ;
		imageView_ar_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	/**
	 * Called from the GL thread. isshow is cleared before the UI-thread work is posted, so later
	 * frames skip this until a blank name or an OK result from the video screen sets it back.
	 */
	public void showUIView(){
		if(isshow){			
			isshow = false;
			if(mUIView.getVisibility() != View.VISIBLE){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The name is read again here on the UI thread, so it can differ from the
						// one onNativeUpdate saw on the GL thread.
						String temp_markerName = nativeGotMarkerName();
						Log.e("OpenMarker",temp_markerName+"::");
						// A blank or missing name means no marker. The latch is released so a later
						// frame can try again.
						if(temp_markerName != null && temp_markerName.trim().length() > 0){
							FlurryAgent.logEvent("OpenMarker "+temp_markerName);
							// Request code 901 is matched in onActivityResult; mUIView stays
							// visible until that result arrives.
							startActivityForResult(new Intent(ARActivity.this,V_VideoView.class),901);
							mUIView.setVisibility(View.VISIBLE);
						} else {
							mUIView.setVisibility(View.GONE);
							isshow = true;
						}
					}
				});
			}
		}
	}
	
	/**
	 * True when a recognized marker may open the video screen.
	 */
	boolean isshow = true;
	
	public void hideUIView(){
		
		if(mUIView.getVisibility() == View.VISIBLE){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mUIView.setVisibility(View.GONE);
				}
			});
		}
		
	}

	/**
	 * Runs on the GL thread before each draw. Any non-null name, even a blank one, reaches
	 * showUIView, which filters out blanks itself.
	 */
	public void onNativeUpdate() {
		if(nativeGotMarkerName() != null){
			showUIView();
		}
	}

	private class InitApplicatioNativeAsyn extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... arg0) {
			// Native code receives the storage path with a trailing slash.
			String externalPath = externalDirectory.getAbsolutePath() + "/";

			// Width and height come from the metrics read in onCreate, and 16 is passed as the
			// color depth in bits.
			int ret = nativeInitNative(getAssets(), displayMetrics.widthPixels, displayMetrics.heightPixels, 16, externalPath);
			// As in every init task here, a nonzero native result means success; zero leaves
			// appStatus at its current step and the chain stops.
			if (ret != 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// onPostExecute runs on the main thread, so the next step and any view work it does
			// start there.
			if (result) {
				updateApplicationStatus(APPSTATUS_LOAD_TRACKER);
			}
		}
	}

	private class InitImageTrackerAsyn extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... arg0) {
			int ret = nativeInitImageTracker();
			if (ret != 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				updateApplicationStatus(APPSTATUS_INIT_APP_AR);
			}
		}
	}

	private class InitQCARAsyn extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			// QCAR gets the activity and the OpenGL ES 2.0 setting before init, which runs off the
			// main thread.
			QCAR.setInitParameters(activity, QCAR.GL_20);
			int result = QCAR.init();

			if (result != 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				updateApplicationStatus(APPSTATUS_INIT_TRACKER);
			}
		}

	}

	private class InitTrackerDataAsyn extends AsyncTask<Void, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Void... params) {
			int result = nativeLoadTrackerData(MARKER_FILENAME);
			if (result != 0) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// Success moves to INITED, which shows the GL view and then starts the camera.
				updateApplicationStatus(APPSTATUS_INITED);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	public static final int REQUEST_CODE_STARTUP = 911;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK hides the overlay and reopens the latch so another marker can open the video.
		// RESULT_CANCELED, which Android also returns when the video screen finishes without
		// setting a result, closes this screen too.
		if (requestCode == 901 && resultCode == Activity.RESULT_OK) {
			mUIView.setVisibility(View.GONE);
			isshow = true;
		} else if(requestCode == 901 && resultCode == Activity.RESULT_CANCELED){
			finish();
		}
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    // The analytics session opened here is closed in onStop.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}
	
}
