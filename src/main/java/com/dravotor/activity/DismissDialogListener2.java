package com.dravotor.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when clicked. The screen reference is kept alongside it.
 */
class DismissDialogListener2 implements View.OnClickListener {
    /**
     * The {@link android.app.Dialog} which should be dismissed.
     */
    private final Dialog dialog;

    final BlankScreenScreen screen;

    /**
     * Initialises a new {@link DismissDialogListener2} to dismiss the given {@link Dialog}.
     * @param dialog The instance of {@link Dialog} which should be dismissed.
     */
    DismissDialogListener2(BlankScreenScreen blankScreenScreen, Dialog dialog) {
        this.screen = blankScreenScreen;
        this.dialog = dialog;
    }

    @Override
    public void onClick (View view) {
        // Every click dismisses, whichever view was clicked.
        dialog.dismiss();
    }
}
