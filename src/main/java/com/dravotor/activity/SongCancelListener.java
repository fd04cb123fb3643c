/*
 * Dialog cancel handler that only clears the song edit screen's isLoading flag.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

class SongCancelListener implements DialogInterface.OnCancelListener {
    final VideoSongEditScreen screen;

    SongCancelListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    public void onCancel(DialogInterface dialog) {
        this.screen.isLoading = false;
    }
}
