/*
 * Discard handler for the text dialog: it dismisses the dialog, then may clear the stored colour
 * or font-style choices.
 */
package com.dravotor.activity;

import android.view.View;

class DiscardClickListener implements View.OnClickListener {
    final VideoTextAndStickerScreen screen;

    DiscardClickListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public void onClick(View v) {
        this.screen.textDialog.dismiss();
        // Both keys default to 0 when absent, so the preferences are cleared only when a stored
        // value is -2 or lower; -1 and above leave them untouched.
        int colorPosition = this.screen.preferences.getInt("position", 0);
        int fontStylePosition = this.screen.preferences.getInt("posOfFontStyle", 0);
        if (colorPosition < -1) {
            this.screen.colorAdapter.preferences.edit().clear().commit();
        }
        if (fontStylePosition < -1) {
            this.screen.fontStyleAdapter.preferences.edit().clear().commit();
        }
    }
}
