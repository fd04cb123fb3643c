/*
 * When its animation ends, hides image2, starts slideAnimation4 on image4 and brings image4 to the
 * front so it draws above the other images; the other callbacks do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class InterstitialStepTwoAnimationListener implements Animation.AnimationListener {
	final InterstitialActivity owner;

	InterstitialStepTwoAnimationListener(InterstitialActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.image2.setVisibility(View.GONE);
		owner.image4.startAnimation(owner.slideAnimation4);
		owner.image4.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
