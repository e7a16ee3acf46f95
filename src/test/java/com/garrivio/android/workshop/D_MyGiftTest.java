/*
 * Checks that the gift list shows the device's gifts from the service and hides those deleted on
 * the device. openList builds a fresh D_MyGift and runs the looper until its list gets an adapter,
 * since the gifts load in the background. The first test asks for two gifts for one device, then
 * taps one, deletes another and reopens the list. The second test takes the network away and
 * expects only a toast.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import giftservice.GiftService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The device's gifts from the service, less those deleted on this device. */
@RunWith(RobolectricTestRunner.class)
public class D_MyGiftTest {

	@Before
	public void startService() throws Exception {
		GiftService.start();
	}

	private static ListView openList() {
		D_MyGift list = Robolectric.buildActivity(D_MyGift.class).setup().get();
		ListView view = list.findViewById(R.id.listView1);
		Host.idleUntil(() -> view.getAdapter() != null);
		return view;
	}

	private static String name(ListView view, int position) {
		return ((ItemList) view.getAdapter().getItem(position)).getName();
	}

	@Test
	public void listsTapsAndDeletesTheDevicesGifts() {
		Intent first = V_VideoViewTest.getCode("list-device");
		Intent second = V_VideoViewTest.getCode("list-device");
		ListView view = openList();
		// Both getCode calls used one device id, so the list holds those two gifts.
		assertEquals(2, view.getAdapter().getCount());
		assertEquals("Discount 10%", name(view, 0));
		assertEquals("Free tote bag", name(view, 1));
		TextView given = view.getAdapter().getView(0, null, view).findViewById(R.id.TextView02);
		assertEquals(10, given.getText().length());

		// A tap opens the gift's code screen with its number and no bottom bar.
		shadowOf(view).performItemClick(1);
		D_MyGift list = (D_MyGift) view.getContext();
		Intent tapped = shadowOf(list).getNextStartedActivity();
		assertEquals(second.getStringExtra("code"), tapped.getStringExtra("code"));
		// gift_num is the tapped position plus one, so position 1 gives "2".
		assertEquals("2", tapped.getStringExtra("gift_num"));
		assertEquals("1", tapped.getStringExtra("hide_lauout_bottom"));
		assertTrue(list.isFinishing());

		// A long press and Yes record the gift as deleted here, and the list drops it.
		view = openList();
		// The long press is handled, so no item click follows it.
		assertTrue(view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idleUntil(() -> "Gift has been removed.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, view.getAdapter().getCount());
		assertEquals("Free tote bag", name(view, 0));
		// A new DBClass reads the records the list wrote. The deleted gift's "date" is stored as
		// its date_use.
		DBClass db = new DBClass(view.getContext());
		List<ItemList> deleted = db.SelectAllData();
		assertEquals(first.getStringExtra("code"), deleted.get(0).getCode());
		assertEquals(first.getStringExtra("date"), deleted.get(0).getDate_use());
		assertTrue(db.IsDataWithCode(first.getStringExtra("code")));
		assertFalse(db.IsDataWithCode(second.getStringExtra("code")));

		// It stays out of the next list.
		view = openList();
		assertEquals(1, view.getAdapter().getCount());
		assertEquals("Free tote bag", name(view, 0));
	}

	@Test
	public void withoutConnectionOnlyToasts() {
		Host.prepare("list-device-2");
		// A null active network is what NetworkUtil reports as "Not connected to Internet".
		Host.disconnect();
		D_MyGift list = Robolectric.buildActivity(D_MyGift.class).setup().get();
		assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) list.findViewById(R.id.listView1)).getAdapter());
	}
}
