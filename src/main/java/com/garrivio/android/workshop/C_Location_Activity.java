/*
 * Shows a map with one marker on the store, with its floor in the snippet and the camera centred
 * on it at zoom 16. A Flurry session opens in onStart and closes in onStop, so each stretch during
 * which the screen is visible is one session.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The store's location: a marker on Workshop's branch at CentralFestival Chiang Mai, with the map
 * centred on it.
 */
public class C_Location_Activity extends Activity {

	/**
	 * The marker and the camera both use this point, so they always coincide.
	 */
	static final LatLng STORE = new LatLng(18.8075, 99.0189);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c__location_);
		GoogleMap map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
		map.addMarker(new MarkerOptions().position(STORE).title("Workshop")
				.snippet("2nd floor, CentralFestival Chiang Mai"));
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(STORE, 16));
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
