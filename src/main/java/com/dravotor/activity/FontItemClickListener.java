/*
 * Item handler for a font picker dialog: the clicked position becomes the screen's font index,
 * that font is applied, and the dialog closes.
 */
package com.dravotor.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final VideoTextAndStickerScreen screen;
    private final Dialog dialog;

    FontItemClickListener(VideoTextAndStickerScreen videoTextAndStickerScreen, Dialog dialog) {
        this.screen = videoTextAndStickerScreen;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Stored before applyFont runs, so screen.fontIndex already holds the new choice while the
        // font is applied.
        this.screen.fontIndex = position;
        this.screen.applyFont(this.screen.fontIndex);
        this.dialog.dismiss();
    }
}
