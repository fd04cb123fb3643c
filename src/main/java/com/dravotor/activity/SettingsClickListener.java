/*
 * Shared click handler that passes whichever view was clicked to the settings screen's
 * changeSettingsWithId.
 */
package com.dravotor.activity;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final VideoSettingsScreen screen;

    SettingsClickListener(VideoSettingsScreen videoSettingsScreen) {
        this.screen = videoSettingsScreen;
    }

    @Override
    public void onClick(View view) {
        this.screen.changeSettingsWithId(view);
    }
}
