/*
 * Button listener for VideoSettingsScreen dialogs that only dismisses the dialog it was clicked
 * in, whichever button was pressed.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final VideoSettingsScreen screen;

    DismissDialogListener(VideoSettingsScreen videoSettingsScreen) {
        this.screen = videoSettingsScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
