/*
 * Tests the Share dialog of the gift code screen, item by item. share builds C_GetCode from
 * success extras, clicks the share image, picks an item from the dialog and returns the next
 * intent the screen started, or null. Items 0 and 1 open the store's pages in G_Webview, and 2
 * opens the Facebook post screen with a message and a picture. Item 3 sends the picture to
 * Instagram if it is installed, or opens its store listing if not.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.flurry.android.FlurryAgent;
import com.garrivio.android.lib.facebook.PostFacbookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The gift code screen's Share dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** Opens the Share dialog on a gift code screen and picks the item. */
	static Intent share(int item) {
		Intent intent = new Intent().putExtra("result", "Success").putExtra("code", "ABC234")
				.putExtra("hide_lauout_bottom", "0").putExtra("hide_header", "1").putExtra("gift_num", "0");
		C_GetCode screen = Robolectric.buildActivity(C_GetCode.class, intent).setup().get();
		screen.findViewById(R.id.ImageView_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		// Returns null when the chosen item started nothing, as when the picture can't be saved.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void pagesOpenInTheWebViewAndFacebookOpensThePostScreen() {
		Intent facebookPage = share(0);
		assertEquals(G_Webview.class.getName(), facebookPage.getComponent().getClassName());
		assertEquals("https://www.facebook.com/examplestorepage", facebookPage.getStringExtra("URL"));
		Intent instagramPage = share(1);
		assertEquals(G_Webview.class.getName(), instagramPage.getComponent().getClassName());
		assertEquals("http://instagram.com/examplestorepage", instagramPage.getStringExtra("URL"));

		Intent post = share(2);
		assertEquals(PostFacbookActivity.class.getName(), post.getComponent().getClassName());
		// The picture is passed as an android.resource Uri of thumb_share in the app's package,
		// which PostFacbookActivity reads through the content resolver.
		assertEquals(Uri.parse("android.resource://com.garrivio.android.workshop/" + R.drawable.thumb_share),
				post.getParcelableExtra("path_img"));
		assertTrue(post.getStringExtra("str_msg").startsWith("Workshop"));
		assertTrue(ShadowLog.getLogsForTag(FlurryAgent.TAG).stream()
				.anyMatch(log -> log.msg.equals("logEvent ShareFacebook")));
	}

	/**
	 * Registers a launcher activity for Instagram's package, which is enough for the package
	 * manager to report the app as installed.
	 */
	private static void installInstagram() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
		shadowOf(pm).addActivityIfNotPresent(instagram);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(instagram, launcher);
	}

	/** An image store that takes no picture, as when storage can't be written. */
	public static class FullImageStore extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		/**
		 * Put in place under MediaStore.AUTHORITY, this provider answers every insert with null,
		 * and the test then expects share(3) to start nothing.
		 */
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void instagramGetsThePictureWhenInstalled() throws Exception {
		installInstagram();
		Intent sent = share(3);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.instagram.android", sent.getPackage());
		assertEquals("image/jpeg", sent.getType());
		Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
		// A content Uri shows the picture was saved through a provider before it was sent.
		assertEquals("content", picture.getScheme());
	}

	@Test
	public void instagramSendsNothingWhenThePictureCantBeStored() throws Exception {
		installInstagram();
		// Replaces the media store provider for this test only, so saving the picture fails.
		Robolectric.setupContentProvider(FullImageStore.class, MediaStore.AUTHORITY);
		assertNull(share(3));
	}

	@Test
	public void withoutInstagramItsStoreListingOpens() {
		Intent market = share(3);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.instagram.android", market.getDataString());
		// Masking with the flag checks that bit alone, whatever other flags are set.
		assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
