/*
 * Drives the video screen V_VideoView under Robolectric against the local GiftService, which the
 * @Before method starts. The tests cover playback end revealing Get Code, the extras that the
 * service's getCode answer puts into the C_GetCode intent, a fresh code and the next catalogue
 * gift on each request, the skip position surviving pause and resume, the offline toast, and My
 * Gift with the back button. The service keeps gifts per user in memory for the whole JVM. Each
 * test therefore passes its own id to Host.prepare, and the expected gift depends on how many that
 * user already has.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import giftservice.GiftService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The video and Get Code, against the gift service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class V_VideoViewTest {

	/**
	 * GiftService.start returns at once when a server already exists, and silently when the port
	 * is taken, so calling it before every test leaves one service running.
	 */
	@Before
	public void startService() throws Exception {
		GiftService.start();
	}

	/** Plays the video, skips it and asks for a code; returns what the video screen started. */
	static Intent getCode(String androidId) {
		// Wraps the whole path from skipping the video to the Get Code click, so a test can ask
		// for several codes in a row.
		Host.prepare(androidId);
		V_VideoView video = Robolectric.buildActivity(V_VideoView.class).setup().get();
		video.findViewById(R.id.imageView_Skip).performClick();
		video.findViewById(R.id.ImageView_getCode).performClick();
		// Peeks rather than takes, so the intent stays queued for getNextStartedActivity on the
		// return line, which removes it.
		Host.idleUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
		assertTrue(video.isFinishing());
		return shadowOf(video).getNextStartedActivity();
	}

	@Test
	public void videoEndRevealsGetCodeWhichOpensTheServiceAnswer() {
		Host.prepare("video-device");
		V_VideoView video = Robolectric.buildActivity(V_VideoView.class).setup().get();
		VideoView view = video.findViewById(R.id.view_of_video);
		// The expected URI joins the app package with the raw resource id of the workshop video.
		assertEquals("android.resource://com.garrivio.android.workshop/" + R.raw.workshop,
				shadowOf(view).getVideoURIString());
		View getCode = video.findViewById(R.id.ImageView_getCode);
		// Before playback ends, Get Code is hidden and ImageView01 is shown; the completion call
		// below swaps them.
		assertFalse(getCode.isShown());
		assertTrue(video.findViewById(R.id.ImageView01).isShown());

		// Fires the listener the activity registered on the VideoView directly, standing for the
		// end of playback; the MediaPlayer is only an argument.
		shadowOf(view).getOnCompletionListener().onCompletion(new MediaPlayer());
		assertTrue(getCode.isShown());
		assertTrue(video.findViewById(R.id.imageView_My_gift).isShown());
		assertFalse(video.findViewById(R.id.ImageView01).isShown());

		getCode.performClick();
		Host.idleUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
		Intent code = shadowOf(video).getNextStartedActivity();
		assertEquals(C_GetCode.class.getName(), code.getComponent().getClassName());
		// A user with no gifts gets CATALOGUE[0 % 4], so the name is "Discount 10%" and the image
		// is BASE + "images/" + "gift1.png"; the code has six characters from newCode.
		assertEquals("Success", code.getStringExtra("result"));
		assertEquals(6, code.getStringExtra("code").length());
		assertEquals("Discount 10%", code.getStringExtra("name"));
		assertEquals("https://service.example/Az/images/gift1.png", code.getStringExtra("image"));
		assertEquals("0", code.getStringExtra("hide_lauout_bottom"));
		assertEquals("1", code.getStringExtra("hide_header"));
		assertTrue(video.isFinishing());
	}

	@Test
	public void eachCodeIsFreshAndTheCatalogueGoesOn() {
		// Both calls use one id. The first finds an empty list and gets index 0; the second finds
		// one gift and gets CATALOGUE[1 % 4], the tote bag.
		Intent first = getCode("video-device-2");
		Intent second = getCode("video-device-2");
		// newCode draws again until the code is new to the service's set of codes, which spans all
		// users, so two codes never match.
		assertFalse(first.getStringExtra("code").equals(second.getStringExtra("code")));
		assertEquals("Free tote bag", second.getStringExtra("name"));
	}

	@Test
	public void aSkippedVideoStaysAtItsEndAfterLeavingAndComingBack() {
		Host.prepare("video-device-5");
		ActivityController<V_VideoView> controller = Robolectric.buildActivity(V_VideoView.class).setup();
		VideoView view = controller.get().findViewById(R.id.view_of_video);
		// A known duration gives the skip a defined end: 5000 ms must still be the position after
		// pause and resume.
		shadowOf(view).setDuration(5000);
		controller.get().findViewById(R.id.imageView_Skip).performClick();
		controller.pause().resume();
		assertEquals(5000, view.getCurrentPosition());
	}

	@Test
	public void withoutConnectionGetCodeOnlyToasts() {
		Host.prepare("video-device-3");
		Host.disconnect();
		V_VideoView video = Robolectric.buildActivity(V_VideoView.class).setup().get();
		video.findViewById(R.id.imageView_Skip).performClick();
		video.findViewById(R.id.ImageView_getCode).performClick();
		Host.idleUntil(() -> true);
		assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
		// Null means the Get Code click started no activity.
		assertNull(shadowOf(video).getNextStartedActivity());
	}

	@Test
	public void myGiftOpensTheListAndBackAnswersOk() {
		Host.prepare("video-device-4");
		V_VideoView video = Robolectric.buildActivity(V_VideoView.class).setup().get();
		video.findViewById(R.id.imageView_Skip).performClick();
		video.findViewById(R.id.imageView_My_gift).performClick();
		assertEquals(D_MyGift.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());

		// A second, new screen checks back alone: it sets RESULT_OK and finishes.
		V_VideoView other = Robolectric.buildActivity(V_VideoView.class).setup().get();
		other.onBackPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
		assertTrue(other.isFinishing());
	}
}
