package com.dravotor.activity;

import android.view.View;

class AdShowClickListener implements View.OnClickListener {

    final VideoImageEditScreen screen;

    AdShowClickListener(VideoImageEditScreen videoImageEditScreen) {
        this.screen = videoImageEditScreen;
    }

    public void onClick(View view) {
        // Set before branching so both paths lead to proceed. With no interstitial, or when isLoaded()
        // returns false, it proceeds directly.
        screen.pendingActionId = 171;
        if (screen.interstitialAd == null || !screen.interstitialAd.isLoaded()) {
            screen.proceed();
        } else {
            screen.interstitialAd.show();
        }
    }
}
