package com.dravotor.activity;

import android.view.View;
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
        // INVISIBLE, not GONE, so the view keeps its layout space.
        this.owner.screen.controlsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Shows the view while it fades.
        this.owner.screen.controlsView.setVisibility(View.VISIBLE);
    }
}
