package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class InterstitialStepThreeAnimationListener implements Animation.AnimationListener {
	final InterstitialActivity owner;

	InterstitialStepThreeAnimationListener(InterstitialActivity owner) {
		this.owner = owner;
	}

	/**
	 * Closes the first and third loop by hiding the third view and restarting the first, raised so
	 * it draws above the others.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.thirdView.setVisibility(View.GONE);
		owner.firstView.startAnimation(owner.firstViewAnimation);
		owner.firstView.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
