/*
 * Close handler for editing that takes the current sticker out of edit mode and then calls the
 * screen's finishEditing.
 */
package com.dravotor.activity;

import android.view.View;

class EditCloseClickListener implements View.OnClickListener {
    final VideoTextAndStickerScreen screen;

    EditCloseClickListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public void onClick(View v) {
        // The null check lets the close go through when no sticker is current.
        if (this.screen.currentSticker != null) {
            this.screen.currentSticker.setInEdit(false);
        }
        this.screen.finishEditing();
    }
}
