/*
 * Shows the controls view when a show animation starts, through the screen held by the owning
 * ControlsVisibilityRunnable, so the fade-in is visible from its first frame. End and repeat do
 * nothing, so the view then stays visible.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the controls view visible as it fades in (the show counterpart of ControlsAnimationListener).
 */
class ControlsShowAnimationListener implements Animation.AnimationListener {
    final ControlsVisibilityRunnable owner;

    ControlsShowAnimationListener(ControlsVisibilityRunnable controlsVisibilityRunnable) {
        this.owner = controlsVisibilityRunnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.owner.screen.controlsView.setVisibility(View.VISIBLE);
    }
}
