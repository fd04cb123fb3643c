/*
 * Dialog button listener that finishes VideoSongEditScreen, whichever button was pressed.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final VideoSongEditScreen screen;

    FinishDialogListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.screen.finish();
    }
}
