/*
 * Chains the splash sequence: when the watched animation ends, it reveals the logo view and starts
 * the screen's logo animation. Start and repeat do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class LogoAnimationListener implements Animation.AnimationListener {
    final VideoSplashScreen screen;

    LogoAnimationListener(VideoSplashScreen videoSplashScreen) {
        this.screen = videoSplashScreen;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The view is made visible before its animation starts, so the animation plays on a view
        // that is shown.
        this.screen.logoView.setVisibility(View.VISIBLE);
        this.screen.logoView.startAnimation(this.screen.logoAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
