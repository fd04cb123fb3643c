/*
 * Shows the player's controls view while its animation runs and makes it invisible when the
 * animation ends; INVISIBLE keeps the view's layout space, unlike GONE.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class PlayerControlsAnimationListener implements Animation.AnimationListener {
	final VideoVideoPlayScreen owner;
	PlayerControlsAnimationListener(VideoVideoPlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.controlsView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.controlsView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
