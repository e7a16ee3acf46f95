/*
 * Opens the menu on a prepared device and clicks each of its five images in turn. It checks the
 * activity each click starts and the URL handed to the web view. The Flurry events are then
 * checked as one ordered list. The My Gift image logs none, so there are four events for five
 * clicks.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The menu. */
@RunWith(RobolectricTestRunner.class)
public class B_FirstPageTest {

	@Test
	public void eachImageOpensItsScreenAfterItsEvent() {
		Host.prepare("menu-device");
		B_FirstPage menu = Robolectric.buildActivity(B_FirstPage.class).setup().get();
		// A KeyHash entry is expected once the menu is set up on the package that Host.prepare
		// signed.
		assertFalse(ShadowLog.getLogsForTag("KeyHash:").isEmpty());

		assertEquals(ARActivity.class.getName(), click(menu, R.id.imageView_ar_scan).getComponent().getClassName());
		assertEquals(D_MyGift.class.getName(), click(menu, R.id.ImageView_mygift).getComponent().getClassName());
		assertEquals(C_Location_Activity.class.getName(),
				click(menu, R.id.imageView_location).getComponent().getClassName());
		Intent facebook = click(menu, R.id.imageView_facebook);
		assertEquals(G_Webview.class.getName(), facebook.getComponent().getClassName());
		assertEquals("https://www.facebook.com/samplepage", facebook.getStringExtra("URL"));
		Intent instagram = click(menu, R.id.imageView_instragram);
		assertEquals(G_Webview.class.getName(), instagram.getComponent().getClassName());
		assertEquals("http://instagram.com/sampleaccount", instagram.getStringExtra("URL"));

		List<String> events = ShadowLog.getLogsForTag(FlurryAgent.TAG).stream().map(log -> log.msg)
				.filter(msg -> msg.startsWith("logEvent")).collect(Collectors.toList());
		assertEquals(List.of("logEvent OpenMenu AR", "logEvent OpenMenu Location", "logEvent OpenMenu Facebook",
				"logEvent OpenMenu Instagram"), events);
	}

	private static Intent click(B_FirstPage menu, int id) {
		// getNextStartedActivity takes the oldest unread started intent off the queue, so each
		// call returns the intent its own click started.
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}
}
