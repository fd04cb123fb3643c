/*
 * Single-choice listener for a resolution preference that stores the clicked index itself as the
 * preference value.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

import com.dravotor.util.AppPreferences;

class ResolutionChoiceListener implements DialogInterface.OnClickListener {
    private final String[] resolutions;
    private final int selected;
    final VideoSettingsScreen screen;
    private final String title;
    private final String prefKey;

    ResolutionChoiceListener(VideoSettingsScreen videoSettingsScreen, String[] resolutions, String title, String prefKey, int selected) {
        this.screen = videoSettingsScreen;
        this.resolutions = resolutions;
        this.title = title;
        this.prefKey = prefKey;
        this.selected = selected;
    }

    // The first two choices ask for confirmation before being saved.
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0 || which == 1) {
            // The warning receives the list, title, key, previous selection and clicked index, and
            // this dialog is closed without saving anything.
            this.screen.showQualityWarning(this.resolutions, this.title, this.prefKey, this.selected, which);
            dialogInterface.dismiss();
            return;
        }
        // which is the position in the resolutions list, so choosing the third entry stores 2.
        AppPreferences.getInstance(this.screen).putInt(this.prefKey, which);
        this.screen.updateResolutionText();
        this.screen.applyVideoQualitySettings();
        dialogInterface.dismiss();
    }
}
