package com.dravotor.activity;

import android.content.DialogInterface;

import com.dravotor.util.AppPreferences;

/**
 * Single-choice handler for a resolution list; saves the chosen index under prefKey.
 */
class ResolutionChoiceListener implements DialogInterface.OnClickListener {
    private final String[] resolutions;
    private final int selected;
    final VideoSettingsScreen screen;
    private final String title;
    private final String prefKey;

    ResolutionChoiceListener(VideoSettingsScreen videoSettingsScreen, String[] strArr, String str, String str2, int i) {
        this.screen = videoSettingsScreen;
        this.resolutions = strArr;
        this.title = str;
        this.prefKey = str2;
        // The previously selected index is kept for the warning dialog.
        this.selected = i;
    }

    // The first two choices ask for confirmation before being saved.
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0 || i == 1) {
            this.screen.showQualityWarning(this.resolutions, this.title, this.prefKey, this.selected, i);
            dialogInterface.dismiss();
            return;
        }
        // Stores the list index, not the label text, and only for indices 2 and above.
        AppPreferences.getInstance(this.screen).putInt(this.prefKey, i);
        this.screen.updateResolutionText();
        this.screen.applyVideoQualitySettings();
        dialogInterface.dismiss();
    }
}
