/*
 * Loads the page from the "URL" extra into a WebView with JavaScript enabled. A Flurry session
 * opens in onStart and closes in onStop.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.flurry.android.FlurryAgent;

/**
 * Shows the page named by the "URL" extra; links that it follows stay in this view.
 */
public class G_Webview extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_hotel_reservation_2);
		WebView webView = (WebView) findViewById(R.id.webView_hotel_reservation_activity_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting any client, even this empty one, makes the WebView load followed links itself.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
