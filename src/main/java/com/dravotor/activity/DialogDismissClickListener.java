/*
 * Click handler that only dismisses the dialog it was built with; the stored screen reference is
 * not read when the click runs.
 */
package com.dravotor.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final BlankScreenScreen screen;
    private final Dialog dialog;

    DialogDismissClickListener(BlankScreenScreen blankScreenScreen, Dialog dialog) {
        this.screen = blankScreenScreen;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
