/*
 * Background thread that runs the seek-accuracy test, then builds a MediaPlayer for the screen's
 * audio file and prepares it synchronously. The player is handed to the screen only after prepare
 * succeeds. On an IOException it is released instead, and a read error is posted to the handler.
 */
package com.dravotor.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

class MediaPlayerPrepareThread extends Thread {
    final VideoSongEditScreen screen;

    MediaPlayerPrepareThread(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void run() {
        // The test reads the activity's private preferences, and its result is stored on the
        // screen before the player exists.
        this.screen.seeksAccurately = SeekTest.canSeekAccurately(this.screen.getPreferences(Context.MODE_PRIVATE));
        System.out.println("Seek test done, creating media player.");
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.screen.audioFile.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            this.screen.mediaPlayer = mediaPlayer;
        } catch (IOException e) {
            // Only IOException is caught; the player is released and the error is shown through
            // the handler.
            mediaPlayer.release();
            this.screen.handler.post(new ReadErrorRunnable(this, e));
        }
    }
}
