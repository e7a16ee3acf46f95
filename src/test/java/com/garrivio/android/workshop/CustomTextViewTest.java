/*
 * Measures and lays out a 200 by 100 CustomTextView, then draws it onto RecordingCanvas, which
 * logs only translate, rotate and drawText calls. rotation sets an angle, draws, and returns the
 * first rotate call logged. The three cases show 90 kept, 400 clamped to 360 and -30 clamped to 0.
 */
package com.garrivio.android.workshop;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** CustomTextView draws its text rotated about its centre, the angle kept in 0..360. */
@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {

	/** Records the transformations and the text drawn on it. */
	static class RecordingCanvas extends Canvas {
		/**
		 * Calls are logged in order as text, so a whole sequence can be compared with one equals.
		 */
		final List<String> calls = new ArrayList<String>();

		@Override
		public void translate(float dx, float dy) {
			calls.add("translate " + dx + "," + dy);
		}

		@Override
		public void rotate(float degrees) {
			calls.add("rotate " + degrees);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			calls.add("text " + text);
		}
	}

	@Test
	public void drawsTextRotatedAboutCentreWithAngleClamped() {
		CustomTextView view = new CustomTextView(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().build());
		view.setText("Gift");
		view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 200, 100);

		assertEquals("rotate 90.0", rotation(view, (short) 90));
		assertEquals("rotate 360.0", rotation(view, (short) 400));
		assertEquals("rotate 0.0", rotation(view, (short) -30));

		RecordingCanvas canvas = new RecordingCanvas();
		view.setAngle((short) 45);
		view.draw(canvas);
		// The centre of a 200 by 100 view is (100, 50). The canvas moves there, rotates, moves
		// back and only then draws, so the text turns about its centre. Only the first four calls
		// are compared.
		assertEquals(List.of("translate 100.0,50.0", "rotate 45.0", "translate -100.0,-50.0", "text Gift"),
				canvas.calls.subList(0, 4));
	}

	private static String rotation(CustomTextView view, short angle) {
		RecordingCanvas canvas = new RecordingCanvas();
		view.setAngle(angle);
		view.draw(canvas);
		// Canvas leaves out a rotation by 0 degrees.
		return canvas.calls.stream().filter(call -> call.startsWith("rotate")).findFirst().orElse("rotate 0.0");
	}
}
