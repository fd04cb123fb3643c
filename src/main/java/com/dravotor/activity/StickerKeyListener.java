/*
 * Key listener for the text dialog that consumes only a completed back-key release, which closes
 * the dialog; every other key event returns false, so the dialog handles it as usual.
 */
package com.dravotor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

class StickerKeyListener implements DialogInterface.OnKeyListener {
    final VideoTextAndStickerScreen screen;

    StickerKeyListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // A cancelled release is not consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || event.isCanceled()) {
            new Intent(this.screen, ImageSelectionScreen.class).putExtra("position", this.screen.imagePosition);
            return false;
        }
        // Back key released: close the text dialog
        this.screen.textDialog.dismiss();
        // Returning true keeps the dialog's default back handling from also running.
        return true;
    }
}
