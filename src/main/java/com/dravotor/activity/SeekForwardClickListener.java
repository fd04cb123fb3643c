/*
 * Moves playback forward 5000 ms when the media is ready, but not past maxTime; before that, it
 * focuses and selects the end button instead.
 */
package com.dravotor.activity;

import android.view.View;

class SeekForwardClickListener implements View.OnClickListener {
    final VideoSongEditScreen screen;

    SeekForwardClickListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void onClick(View view) {
        if (this.screen.mediaReady) {
            int currentPosition = this.screen.mediaPlayer.getCurrentPosition() + 5000;
            if (currentPosition > this.screen.maxTime) {
                // With maxTime 60000 and position 58000, the target 63000 is lowered to 60000.
                currentPosition = this.screen.maxTime;
            }
            this.screen.mediaPlayer.seekTo(currentPosition);
            return;
        }
        this.screen.endButton.requestFocus();
        this.screen.focusAndSelect(this.screen.endButton);
    }
}
