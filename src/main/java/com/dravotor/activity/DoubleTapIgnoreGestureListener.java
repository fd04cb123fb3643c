/*
 * Gesture listener whose only override reports every double tap as handled, doing nothing else;
 * all other gestures keep SimpleOnGestureListener's defaults.
 */
package com.dravotor.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapIgnoreGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoTextAndStickerScreen screen;

    DoubleTapIgnoreGestureListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}
