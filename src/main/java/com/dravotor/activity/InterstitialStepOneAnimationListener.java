/*
 * When its animation ends, hides image1, starts slideAnimation3 on image3 and brings image3 to the
 * front so it draws above the other images; the other callbacks do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class InterstitialStepOneAnimationListener implements Animation.AnimationListener {
	final InterstitialActivity owner;

	InterstitialStepOneAnimationListener(InterstitialActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.image1.setVisibility(View.GONE);
		owner.image3.startAnimation(owner.slideAnimation3);
		owner.image3.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
