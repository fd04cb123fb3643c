/*
 * Chains the splash sequence: when the watched animation finishes, it shows the title view and
 * starts the screen's title animation. Start and repeat do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class TextAnimationListener implements Animation.AnimationListener {
    final VideoSplashScreen screen;

    TextAnimationListener(VideoSplashScreen videoSplashScreen) {
        this.screen = videoSplashScreen;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The title is shown before its animation begins, so the animation is visible.
        this.screen.titleView.setVisibility(View.VISIBLE);
        this.screen.titleView.startAnimation(this.screen.titleAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
