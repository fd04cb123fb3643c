/*
 * Forwards every touch on its view to the given GestureDetector and returns the detector's result,
 * so the event counts as consumed only when a gesture callback handled it.
 */
package com.dravotor.activity;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final VideoTextAndStickerScreen owner;
	private final GestureDetector gestureDetector;
	GestureTouchListener(VideoTextAndStickerScreen owner, GestureDetector gestureDetector) {
		this.owner = owner;
		this.gestureDetector = gestureDetector;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
