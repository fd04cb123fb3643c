/*
 * After the launcher's interstitial ad closes, carries out the click it was shown for:
 * clickedButtonId selects settings or the video album, each given lastClickedView. Any other id
 * opens nothing, and a new ad is requested either way.
 */
package com.dravotor.activity;

import com.google.android.gms.ads.AdListener;
import com.loopixo.lovephototovideomaker.R;

class InterstitialAdListener extends AdListener {

    final VideoLauncherScreen screen;

    InterstitialAdListener(VideoLauncherScreen videoLauncherScreen) {
        this.screen = videoLauncherScreen;
    }

    @Override
    public void onAdClosed() {
        switch (screen.clickedButtonId) {

            case R.id.btnSettingVideo:
                screen.openSettings(screen.lastClickedView);
                break;
            case R.id.btnViewVideo:
                screen.openVideoAlbum(screen.lastClickedView);
                break;

        }

        screen.reloadAd();
    }
}
