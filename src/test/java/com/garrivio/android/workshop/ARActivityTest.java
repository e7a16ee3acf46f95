/*
 * Drives ARActivity under Robolectric, with QCAR's tracked target set by hand. Each test starts
 * from startScan, which waits out the start-up chain until the overlay's back button exists and
 * then plays the GL thread by calling the renderer's surface callbacks itself. twoFrames draws two
 * frames, runs the main looper once and returns the intent started for result, or null. The tests
 * cover a known marker opening the video, the result re-arming or closing the scan, an unknown
 * name, pause and resume, and the back button.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.qualcomm.QCAR.QCAR;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The AR scan. */
@RunWith(RobolectricTestRunner.class)
public class ARActivityTest {

	private ActivityController<ARActivity> controller;
	private ARActivity activity;
	private ARGLRenderer renderer;

	@Before
	public void startScan() {
		Host.prepare("ar-device");
		controller = Robolectric.buildActivity(ARActivity.class).setup();
		activity = controller.get();
		// The start-up chain runs its stages in AsyncTasks, up to the camera and its overlay.
		Host.idleUntil(() -> activity.findViewById(R.id.imageView_ar_back) != null);
		Dialog splash = ShadowDialog.getLatestDialog();
		assertFalse(splash.isShowing());
		assertTrue(activity.findViewById(R.id.imageView_ar_back).isShown());
		// The GL thread's part: the surface comes up.
		renderer = ReflectionHelpers.getField(activity, "glRenderer");
		renderer.onSurfaceCreated(null, null);
		// The surface is created and sized to 480 by 800 before any frame is drawn.
		renderer.onSurfaceChanged(null, 480, 800);
	}

	@After
	public void takeTargetAway() {
		// The held target is set through a static call on QCAR, so clearing it keeps one test's
		// target out of the next.
		QCAR.holdTarget(null);
	}

	private Intent twoFrames() {
		renderer.onDrawFrame(null);
		renderer.onDrawFrame(null);
		// A condition that is already true idles the looper exactly once, which lets work posted
		// by the frames run.
		Host.idleUntil(() -> true);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		if (started == null) {
			return null;
		}
		// Every launch from the scan is checked to use request code 901.
		assertEquals(901, started.requestCode);
		return started.intent;
	}

	@Test
	public void markerOpensVideoAndResultRearmsOrCloses() {
		QCAR.holdTarget("workshop_poster");
		Intent video = twoFrames();
		assertEquals(V_VideoView.class.getName(), video.getComponent().getClassName());
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream()
				.anyMatch(log -> log.msg.equals("logEvent OpenMarker workshop_poster")));
		// While the video is open, the scan opens nothing more.
		assertNull(twoFrames());

		shadowOf(activity).receiveResult(video, Activity.RESULT_OK, null);
		assertFalse(activity.isFinishing());
		assertEquals(V_VideoView.class.getName(), twoFrames().getComponent().getClassName());

		shadowOf(activity).receiveResult(video, Activity.RESULT_CANCELED, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nameOutsideTheDataSetOpensNothing() {
		QCAR.holdTarget("some_other_poster");
		assertNull(twoFrames());
		QCAR.holdTarget(null);
		assertNull(twoFrames());
	}

	@Test
	public void pauseStopsTheCameraAndResumeStartsIt() {
		// The target is held only after pause, so the null result shows that the paused scan opens
		// nothing, and that resume alone brings the video back.
		controller.pause();
		QCAR.holdTarget("workshop_logo");
		assertNull(twoFrames());
		controller.resume();
		assertEquals(V_VideoView.class.getName(), twoFrames().getComponent().getClassName());
	}

	@Test
	public void overlayBackClosesTheScan() {
		View back = activity.findViewById(R.id.imageView_ar_back);
		back.performClick();
		assertTrue(activity.isFinishing());
	}
}
