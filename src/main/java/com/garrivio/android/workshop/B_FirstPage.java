/*
 * Shows the start menu, whose buttons open the AR scanner, the gift screen, the location screen,
 * or social pages in the in-app web view; every button except gifts logs an analytics event first.
 * On creation it also writes the Base64 SHA digest of each signing certificate to the error log,
 * ignoring any failure to do so.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class B_FirstPage extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_b__first_page);
		
		
		try {
			// Looks up the package by a fixed name. If that lookup fails or SHA is unavailable,
			// the exception is swallowed and the menu is still wired up below.
			PackageInfo info = getPackageManager().getPackageInfo("com.garrivio.android.workshop", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// A fresh digest per signature, so each logged hash covers exactly one
				// certificate.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			
		} catch (NoSuchAlgorithmException e) {
			
		}
		
		findViewById(R.id.imageView_ar_scan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("OpenMenu AR");
				startActivity(new Intent(B_FirstPage.this, ARActivity.class));
			}
		});
		// The only button that logs no analytics event before opening its screen.
		findViewById(R.id.ImageView_mygift).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(B_FirstPage.this, D_MyGift.class));
			}
		});
		findViewById(R.id.imageView_location).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("OpenMenu Location");
				startActivity(new Intent(B_FirstPage.this, C_Location_Activity.class));
			}
		});
		findViewById(R.id.imageView_facebook).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("OpenMenu Facebook");
				// The page address travels to the web view under the extra key URL.
				Intent intent = new Intent(B_FirstPage.this, G_Webview.class);
				intent.putExtra("URL", "https://www.facebook.com/samplepage");
				startActivity(intent);
			}
		});
		findViewById(R.id.imageView_instragram).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FlurryAgent.logEvent("OpenMenu Instagram");
				Intent intent = new Intent(B_FirstPage.this, G_Webview.class);
				intent.putExtra("URL", "http://instagram.com/sampleaccount");
				startActivity(intent);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Back finishes this activity directly instead of going through the superclass.
		finish();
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
