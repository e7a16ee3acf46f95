/*
 * Opens the web page screen with the intent that the Share dialog's first item starts, so the URL
 * is the store's Facebook page. A false from shouldOverrideUrlLoading means the WebView loads the
 * followed link itself.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web page screen loads the URL it is given, and links stay inside. */
@RunWith(RobolectricTestRunner.class)
public class G_WebviewTest {

	@Test
	public void loadsTheGivenUrl() {
		G_Webview page = Robolectric.buildActivity(G_Webview.class, ShareTest.share(0)).setup().get();
		WebView web = page.findViewById(R.id.webView_hotel_reservation_activity_webview);
		assertEquals("https://www.facebook.com/examplestorepage", shadowOf(web).getLastLoadedUrl());
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.facebook.com/other"));
	}
}
