package com.dravotor.activity;

import android.view.animation.Animation;

/**
 * Keeps the controls view visible during the fade-out and sets it invisible once the fade ends.
 */
class ControlsAnimationListener implements Animation.AnimationListener {
    final ControlsVisibilityRunnable owner;

    ControlsAnimationListener(ControlsVisibilityRunnable controlsVisibilityRunnable) {
        this.owner = controlsVisibilityRunnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 4 is View.INVISIBLE, so the view keeps its layout space.
        this.owner.screen.controlsView.setVisibility(4);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 0 is View.VISIBLE; this shows the view while it fades.
        this.owner.screen.controlsView.setVisibility(0);
    }
}
