package com.dravotor.activity;

import android.view.animation.Animation;

class SplashEndAnimationListener implements Animation.AnimationListener {
    final VideoSplashScreen screen;

    SplashEndAnimationListener(VideoSplashScreen mVideoSplashScreen) {
        this.screen = mVideoSplashScreen;
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * Goes straight to the next screen when interstitialAd is null or a() returns false; otherwise
     * it only calls b().
     */
    public void onAnimationEnd(Animation animation) {
        if (this.screen.interstitialAd == null || !this.screen.interstitialAd.a()) {
            this.screen.startNextScreen();
        } else {
            this.screen.interstitialAd.b();
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
