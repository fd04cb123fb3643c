/*
 * Confirm-button listener that writes a preset int under a preference key, then refreshes the
 * resolution text, reapplies the quality settings and closes the dialog.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

import com.dravotor.util.AppPreferences;

class PreferenceSaveListener implements DialogInterface.OnClickListener {
    private final String prefKey;
    final VideoSettingsScreen screen;
    private final int value;

    PreferenceSaveListener(VideoSettingsScreen videoSettingsScreen, String prefKey, int value) {
        this.screen = videoSettingsScreen;
        this.prefKey = prefKey;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Saves the captured value, not which, the index of the clicked button.
        AppPreferences.getInstance(this.screen).putInt(this.prefKey, this.value);
        // The preference is written first, so the refresh and quality steps that follow run after
        // the new value is stored.
        this.screen.updateResolutionText();
        this.screen.applyVideoQualitySettings();
        dialogInterface.dismiss();
    }
}
