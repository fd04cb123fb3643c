package com.dravotor.activity;

import com.google.android.gms.ads.a_2;
import com.loopixo.lovephototovideomaker.R;

class InterstitialAdListener extends a_2 {

    final VideoLauncherScreen screen;

    InterstitialAdListener(VideoLauncherScreen videoLauncherScreen) {
        this.screen = videoLauncherScreen;
    }

    @Override
    public void c() {
        // Repeats the action for the button stored in clickedButtonId using lastClickedView; other
        // ids do nothing, and reloadAd always runs.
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
