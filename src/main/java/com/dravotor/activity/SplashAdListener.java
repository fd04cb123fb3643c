/*
 * Listener for the splash interstitial: once the ad is closed, it starts the next screen and then
 * loads another interstitial.
 */
package com.dravotor.activity;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final VideoSplashScreen screen;

    SplashAdListener(VideoSplashScreen videoSplashScreen) {
        this.screen = videoSplashScreen;
    }

    public void onAdClosed() {
        this.screen.startNextScreen();
        this.screen.loadInterstitialAd();
    }
}
