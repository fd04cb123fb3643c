/*
 * Forwards the player's completion event to VideoSongEditScreen.onPlaybackFinished, which receives
 * no reference to the finished player.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoSongEditScreen screen;

    PlaybackCompletionListener(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.screen.onPlaybackFinished();
    }
}
