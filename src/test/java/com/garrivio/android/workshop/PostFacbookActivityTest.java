/*
 * Builds the post screen from the intent that the Share dialog's third item starts, so it gets the
 * message and picture C_GetCode sends. Session keeps a list of posts. Each test notes the list's
 * size first and looks only past that point, so posts made elsewhere don't count.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.facebook.Session;
import com.garrivio.android.lib.facebook.PostFacbookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/** The Facebook post, as the Share dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class PostFacbookActivityTest {

	private static PostFacbookActivity open() {
		Intent intent = ShareTest.share(2);
		return Robolectric.buildActivity(PostFacbookActivity.class, intent).setup().get();
	}

	@Test
	public void postSendsTheEditedMessageAndThePicture() throws Exception {
		PostFacbookActivity screen = open();
		EditText message = screen.findViewById(R.id.edt_msg);
		// The editor starts with C_GetCode's autotext, the message passed in str_msg.
		assertEquals(new C_GetCode().autotext, message.getText().toString());
		message.setText("Come to Workshop today");
		int before = Session.getPosts().size();
		screen.findViewById(R.id.btn_post).performClick();

		Session.Post post = Session.getPosts().get(before);
		assertEquals("Come to Workshop today", post.message);
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.thumb_share)) {
			// path_img points at the thumb_share resource, so the posted bytes must equal that
			// resource read raw.
			assertArrayEquals(in.readAllBytes(), post.picture);
		}
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Posted to Facebook"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancelLeavesWithoutPosting() {
		PostFacbookActivity screen = open();
		int before = Session.getPosts().size();
		screen.findViewById(R.id.btn_cancel).performClick();
		// Cancel finishes without opening a session, so the post count is unchanged.
		assertEquals(before, Session.getPosts().size());
		assertTrue(screen.isFinishing());
	}
}
