/*
 * Click handler that starts playback from the screen's startTime, read when the click happens
 * rather than when the listener was made.
 */
package com.dravotor.activity;

import android.view.View;

class EditStartClickListener implements View.OnClickListener {
    final VideoSongEditScreen screen;

    EditStartClickListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void onClick(View view) {
        this.screen.playFrom(this.screen.startTime);
    }
}
