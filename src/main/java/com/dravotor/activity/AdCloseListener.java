/*
 * When an interstitial ad closes, runs the edit screen's proceed step if pendingActionId is 171,
 * then reloads the ad whatever the id was.
 */
package com.dravotor.activity;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final VideoImageEditScreen screen;

    AdCloseListener(VideoImageEditScreen videoImageEditScreen) {
        this.screen = videoImageEditScreen;
    }

    @Override
    public void onAdClosed() {
        switch (screen.pendingActionId) {
            case 171:
                screen.proceed();
                break;
        }

        screen.reloadAd();
    }
}
