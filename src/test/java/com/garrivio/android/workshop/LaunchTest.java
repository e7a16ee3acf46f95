/*
 * Finds the launcher activity through the package manager's launch intent rather than by naming
 * it, then builds it from that intent. Each of the five menu buttons must be shown and have a
 * click listener, and its text is printed along with the activity's name and title. The class
 * check comes last, so a wrong launcher still prints what it started.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would: the manifest's MAIN/LAUNCHER activity, under Robolectric.
 * README: mvn -B test -Dtest=LaunchTest
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherActivityStartsWithItsFiveButtons() throws Exception {
		// Gives the package a signature and the device an id before anything starts.
		Host.prepare("launch-device");
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		System.out.println("Started " + activity.getClass().getName() + " (" + activity.getTitle() + ")");
		int[] buttons = { R.id.imageView_ar_scan, R.id.ImageView_mygift, R.id.imageView_location,
				R.id.imageView_facebook, R.id.imageView_instragram };
		for (int id : buttons) {
			View button = activity.findViewById(id);
			assertTrue(button.isShown() && button.hasOnClickListeners());
			System.out.println("  button: " + ((TextView) button).getText());
		}
		assertEquals(B_FirstPage.class, activity.getClass());
	}
}
