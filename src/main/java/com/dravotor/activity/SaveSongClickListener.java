/*
 * Save handler for song selection: the screen finishes selection first, then its selected track is
 * stored in the application singleton and the static musicSelected flag is set.
 */
package com.dravotor.activity;

import android.view.View;

import com.exampleqwe.foldergallery.MyApplication;

class SaveSongClickListener implements View.OnClickListener {
    final VideoSongEditScreen screen;

    SaveSongClickListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    public void onClick(View v) {
        this.screen.finishSongSelection();
        MyApplication.getInstance().setMusicData(this.screen.selectedMusic);
        VideoSongEditScreen.musicSelected = true;
    }
}
