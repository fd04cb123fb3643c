/*
 * When its animation ends, hides image3, starts slideAnimation1 on image1 and brings image1 to the
 * front so it draws above the other images; the other callbacks do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class InterstitialStepThreeAnimationListener implements Animation.AnimationListener {
	final InterstitialActivity owner;

	InterstitialStepThreeAnimationListener(InterstitialActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.image3.setVisibility(View.GONE);
		owner.image1.startAnimation(owner.slideAnimation1);
		owner.image1.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
