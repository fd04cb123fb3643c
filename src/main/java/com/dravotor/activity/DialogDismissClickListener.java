package com.dravotor.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was given, not a field of the screen.
 */
class DialogDismissClickListener implements View.OnClickListener {
    final BlankScreenScreen screen;
    private final Dialog dialog;

    DialogDismissClickListener(BlankScreenScreen mBlankScreenScreen, Dialog dialog) {
        this.screen = mBlankScreenScreen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
