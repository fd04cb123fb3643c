/*
 * Moves playback back 5000 ms when the media is ready, but not below minTime; before that, it
 * focuses and selects the start button instead.
 */
package com.dravotor.activity;

import android.view.View;

class SeekBackClickListener implements View.OnClickListener {
    final VideoSongEditScreen screen;

    SeekBackClickListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void onClick(View view) {
        if (this.screen.mediaReady) {
            int currentPosition = this.screen.mediaPlayer.getCurrentPosition() - 5000;
            if (currentPosition < this.screen.minTime) {
                // At position 3000 the target would be -2000, so it is raised to minTime.
                currentPosition = this.screen.minTime;
            }
            this.screen.mediaPlayer.seekTo(currentPosition);
            return;
        }
        this.screen.startButton.requestFocus();
        this.screen.focusAndSelect(this.screen.startButton);
    }
}
