/*
 * Opens the location screen and reads its map back. There must be exactly one marker, with the
 * store's title and snippet. The camera target must equal the marker's position, which shows the
 * camera was moved onto it.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store marked on the map, with the map centred on it. */
@RunWith(RobolectricTestRunner.class)
public class C_Location_ActivityTest {

	@Test
	public void marksTheStoreAndCentresOnIt() {
		C_Location_Activity screen = Robolectric.buildActivity(C_Location_Activity.class).setup().get();
		GoogleMap map = ((MapFragment) screen.getFragmentManager().findFragmentById(R.id.map)).getMap();
		// A second marker added anywhere on this screen would fail this count.
		assertEquals(1, map.getMarkers().size());
		Marker store = map.getMarkers().get(0);
		assertEquals("Workshop", store.getTitle());
		assertEquals("2nd floor, CentralFestival Chiang Mai", store.getSnippet());
		assertEquals(store.getPosition(), map.getCameraPosition().target);
	}
}
