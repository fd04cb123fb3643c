/*
 * Paints a circle in the stroke colour, then a smaller one in the solid colour, both centred and
 * sized to the shorter side, then the text on top. Colours are strings read by Color.parseColor.
 */
package com.dravotor.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn on a filled circle with a stroke around it.
 */
public class CircularTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    /**
     * Both are 0, fully transparent, until set.
     */
    private int solidColor, strokeColor;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeWidth(int dp) {
        // dp to pixels: 2 dp at density 3 is 6 px.
        strokeWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
        invalidate();
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(strokeColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(solidColor);
        // The ring shows as the gap between the two radii.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - strokeWidth, paint);
        // Text is drawn last, so it sits over the circles.
        super.onDraw(canvas);
    }
}
