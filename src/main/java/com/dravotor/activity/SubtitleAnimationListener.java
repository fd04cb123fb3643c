/*
 * Chains the splash sequence: when the watched animation ends, it shows the subtitle view and
 * starts the screen's subtitle animation on it. Start and repeat do nothing.
 */
package com.dravotor.activity;

import android.view.View;
import android.view.animation.Animation;

class SubtitleAnimationListener implements Animation.AnimationListener {
    final VideoSplashScreen screen;

    SubtitleAnimationListener(VideoSplashScreen videoSplashScreen) {
        this.screen = videoSplashScreen;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Visibility is set first, so the animation that follows plays on a shown view.
        this.screen.subtitleView.setVisibility(View.VISIBLE);
        this.screen.subtitleView.startAnimation(this.screen.subtitleAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
