/*
 * Watches system UI visibility on the media player screen and shows its videoController again
 * whenever a change leaves the low-profile flag clear.
 */
package com.dravotor.activity;

import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final SimpleMediaPlayerScreen screen;

    UiVisibilityListener(SimpleMediaPlayerScreen simpleMediaPlayerScreen) {
        this.screen = simpleMediaPlayerScreen;
    }

    public void onSystemUiVisibilityChange(int visibility) {
        // Shows the controller whenever the low-profile flag is clear.
        if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
            screen.videoController.show();
        }
    }
}
