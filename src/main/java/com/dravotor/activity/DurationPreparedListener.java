/*
 * TempAudioExtractThread sets this listener on its player before calling prepare, so the track's
 * duration is filled in when preparation completes.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;

import com.dravotor.model.AudioTrackInfo;

/**
 * Records the player's duration on the track, then stops and releases the player.
 */
class DurationPreparedListener implements MediaPlayer.OnPreparedListener {
    private final AudioTrackInfo track;
    final TempAudioExtractThread owner;

    DurationPreparedListener(TempAudioExtractThread tempAudioExtractThread, AudioTrackInfo audioTrackInfo) {
        this.owner = tempAudioExtractThread;
        this.track = audioTrackInfo;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // MediaPlayer reports the duration in milliseconds; the player is released here and must
        // not be used afterwards.
        this.track.duration = mediaPlayer.getDuration();
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
