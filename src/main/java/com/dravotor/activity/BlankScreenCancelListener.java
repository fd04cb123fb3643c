/*
 * Cancel listener for a BlankScreenScreen dialog whose handler takes no action when the dialog is
 * cancelled.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

class BlankScreenCancelListener implements DialogInterface.OnCancelListener {
    final BlankScreenScreen screen;

    BlankScreenCancelListener(BlankScreenScreen blankScreenScreen) {
        this.screen = blankScreenScreen;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
