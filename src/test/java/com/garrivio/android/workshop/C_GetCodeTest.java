/*
 * Checks the gift code screen against three kinds of input. GiftService is started before each
 * test. V_VideoViewTest.getCode asks it for a gift for a device id and returns the intent the
 * video screen would open C_GetCode with. A successful answer fills six one-character boxes, the
 * gift's text and a picture loaded through ImageLoader. A null device id gets a failed answer and
 * the gift6 picture. Extras built by hand mimic the list's launch, which shows the header and the
 * gift number.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import giftservice.GiftService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift code screen, as the video screen opens it with the service's answer. */
@RunWith(RobolectricTestRunner.class)
public class C_GetCodeTest {

	@Before
	public void startService() throws Exception {
		GiftService.start();
	}

	private static String text(C_GetCode screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheGiftTheServiceGave() {
		Intent answer = V_VideoViewTest.getCode("code-device");
		C_GetCode screen = Robolectric.buildActivity(C_GetCode.class, answer).setup().get();
		String code = answer.getStringExtra("code");
		// A code such as "ABC234" puts one character per box, "A" in TextView_C01 through "4" in
		// TextView_C06.
		int[] chars = { R.id.TextView_C01, R.id.TextView_C02, R.id.TextView_C03, R.id.TextView_C04,
				R.id.TextView_C05, R.id.TextView_C06 };
		for (int i = 0; i < 6; i++) {
			assertEquals(code.substring(i, i + 1), text(screen, chars[i]));
		}
		assertEquals("Discount 10%", text(screen, R.id.textView_name));
		assertEquals("10% off any one item", text(screen, R.id.textView_detail));
		assertEquals(answer.getStringExtra("date"), text(screen, R.id.textView_exp));
		assertEquals("Workshop, 2nd floor, CentralFestival Chiang Mai", text(screen, R.id.textView_locationuse));
		// The picture comes from the service through ImageLoader.
		ImageView picture = screen.findViewById(R.id.imageView_ar_back);
		// ImageLoader sets the drawable asynchronously, so the looper runs until the drawable
		// arrives.
		Host.idleUntil(() -> picture.getDrawable() != null);
		// Opened from the video: no header, no gift number, the bottom bar shown.
		assertFalse(screen.findViewById(R.id.LinearLayout_header).isShown());
		assertFalse(screen.findViewById(R.id.gift_num).isShown());
		assertTrue(screen.findViewById(R.id.bottom_layout).isShown());

		screen.findViewById(R.id.ImageView_mygift).performClick();
		assertEquals(D_MyGift.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aDeviceWithoutIdGetsTheNoGiftPicture() {
		Intent answer = V_VideoViewTest.getCode(null);
		assertFalse("Success".equals(answer.getStringExtra("result")));
		C_GetCode screen = Robolectric.buildActivity(C_GetCode.class, answer).setup().get();
		ImageView picture = screen.findViewById(R.id.imageView_ar_back);
		assertEquals(R.drawable.gift6, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// With no code to split, the first box is left empty.
		assertEquals("", text(screen, R.id.TextView_C01));
	}

	@Test
	public void fromTheListItShowsHeaderAndNumberAndBackOpensTheList() {
		// The flags are strings. hide_lauout_bottom "1" hides the bottom bar, hide_header "0"
		// keeps the header, and gift_num "2" is shown as "Gift No.2".
		Intent intent = new Intent().putExtra("result", "Success").putExtra("code", "ABC234")
				.putExtra("hide_lauout_bottom", "1").putExtra("hide_header", "0").putExtra("gift_num", "2");
		C_GetCode screen = Robolectric.buildActivity(C_GetCode.class, intent).setup().get();
		assertFalse(screen.findViewById(R.id.bottom_layout).isShown());
		assertTrue(screen.findViewById(R.id.LinearLayout_header).isShown());
		assertEquals("Gift No.2", text(screen, R.id.gift_num));
		screen.findViewById(R.id.imageView_back).performClick();
		assertNotNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.isFinishing());

		// A second screen is built because the first one is already finishing after Back.
		C_GetCode other = Robolectric.buildActivity(C_GetCode.class, intent).setup().get();
		other.findViewById(R.id.ImageView_home).performClick();
		assertTrue(other.isFinishing());
	}
}
