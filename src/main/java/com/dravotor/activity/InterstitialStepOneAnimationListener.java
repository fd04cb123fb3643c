package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class InterstitialStepOneAnimationListener implements Animation.AnimationListener {
	final InterstitialActivity owner;

	InterstitialStepOneAnimationListener(InterstitialActivity owner) {
		this.owner = owner;
	}

	/**
	 * Hides the first view and starts the third. Step three starts the first again, so these two
	 * alternate.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		owner.firstView.setVisibility(View.GONE);
		owner.thirdView.startAnimation(owner.thirdViewAnimation);
		owner.thirdView.bringToFront();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
