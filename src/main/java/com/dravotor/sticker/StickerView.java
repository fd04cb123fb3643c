/*
 * Keeps the sticker's top-left corner in view coordinates, centred the first time the view is
 * sized and changed afterwards only by drags. The owning screen sets the bitmap and callback
 * before the view is laid out or touched, since both are used without a null check, and toggles
 * inEdit to show the frame; drawSticker paints the bitmap alone onto any canvas.
 */
package com.dravotor.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap laid over the photo. Dragging moves it, a tap selects it, and while selected a frame
 * and a delete corner (top right) show.
 */
public class StickerView extends View {
    /**
     * Radius of the delete corner, in pixels.
     */
    private static final float CORNER = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private StickerCallback callback;
    private boolean inEdit;
    /**
     * NaN means not yet placed, so a later resize keeps a dragged position.
     */
    private float left = Float.NaN, top, lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCallback(StickerCallback callback) {
        this.callback = callback;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (Float.isNaN(left)) {
            // Centred but never left of or above 0: a 300-wide bitmap in a 200-wide view starts at
            // 0, not -50.
            left = Math.max(0, (w - bitmap.getWidth()) / 2f);
            top = Math.max(0, (h - bitmap.getHeight()) / 2f);
        }
    }

    /** Draws just the bitmap where it stands, without the edit frame. */
    public void drawSticker(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSticker(canvas);
        if (inEdit) {
            float right = left + bitmap.getWidth();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(left, top, right, top + bitmap.getHeight(), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            // The delete corner is centred on the bitmap's top-right point.
            canvas.drawCircle(right, top, CORNER, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float right = left + bitmap.getWidth();
            // Tested before the bounds, since the corner circle reaches past the bitmap's edge.
            if (inEdit && Math.hypot(x - right, y - top) <= CORNER) {
                callback.removeSticker();
                return true;
            }
            if (x < left || x > right || y < top || y > top + bitmap.getHeight()) {
                // Returning false on a press outside the bitmap lets the touch go to views
                // beneath, and the rest of that gesture does not come here.
                return false;
            }
            callback.bringStickerToFront(this);
            callback.selectSticker(this);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves by the finger's change since the last event; the position is not kept inside
            // the view.
            left += x - lastX;
            top += y - lastY;
            invalidate();
        }
        // Updated on every event, including the press, so the first move measures from where the
        // finger went down.
        lastX = x;
        lastY = y;
        return true;
    }
}
