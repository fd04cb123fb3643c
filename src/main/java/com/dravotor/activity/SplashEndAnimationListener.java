package com.dravotor.activity;

import android.view.animation.Animation;

class SplashEndAnimationListener implements Animation.AnimationListener {
    final VideoSplashScreen screen;

    SplashEndAnimationListener(VideoSplashScreen videoSplashScreen) {
        this.screen = videoSplashScreen;
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * Goes straight to the next screen when interstitialAd is null or isLoaded() returns false; otherwise
     * it only calls show().
     */
    public void onAnimationEnd(Animation animation) {
        if (this.screen.interstitialAd == null || !this.screen.interstitialAd.isLoaded()) {
            this.screen.startNextScreen();
        } else {
            this.screen.interstitialAd.show();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
