package com.garrivio.android.workshop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text rotated by an angle in degrees about the view's centre.
 */
public class CustomTextView extends TextView {

    private short mAngle = 0;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngle( short angle ) {

        // Limit to values between 0 and 360 degrees
        mAngle = (short) Math.max(0, Math.min(360, angle));

        invalidate(); // Causes the view to re-draw itself
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();

        // Configure the paint according to the TextView's parameters
        paint.setTypeface(getTypeface());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getTextSize());

        // Rotate the canvas about the center of the View
        canvas.rotate(mAngle, getWidth() / 2, getHeight() / 2);

        // Draw the text at the canvas origin
        canvas.drawText(getText().toString(), 0, 0, paint);

        // Call to parent to perform normal operations
        super.onDraw(canvas);
    }
}
