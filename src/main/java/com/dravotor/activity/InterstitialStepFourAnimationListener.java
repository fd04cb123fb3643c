/*
 * When its animation ends, hides image4, starts slideAnimation2 on image2 and brings image2 to the
 * front so it draws above the other images; the other callbacks do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class InterstitialStepFourAnimationListener implements Animation.AnimationListener {
	final InterstitialActivity owner;

	InterstitialStepFourAnimationListener(InterstitialActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.image4.setVisibility(View.GONE);
		owner.image2.startAnimation(owner.slideAnimation2);
		owner.image2.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
