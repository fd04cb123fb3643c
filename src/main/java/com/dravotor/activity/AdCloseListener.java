package com.dravotor.activity;

import com.google.android.gms.ads.a_2;

class AdCloseListener extends a_2 {

    final VideoImageEditScreen screen;

    AdCloseListener(VideoImageEditScreen videoImageEditScreen) {
        this.screen = videoImageEditScreen;
    }

    @Override
    public void c() {
        // Only pendingActionId 171, which AdShowClickListener sets, proceeds; reloadAd runs for
        // every id.
        switch (screen.pendingActionId) {
            case 171:
                screen.proceed();
                break;
        }

        screen.reloadAd();
    }
}
