package com.dravotor.activity;

import android.media.MediaPlayer;

import com.dravotor.util.Logger;

class SeekTestCompletionListener
        implements MediaPlayer.OnCompletionListener {

    /**
     * Stores the completion moment in SeekTest.lastCallbackTime as wall-clock milliseconds.
     */
    public synchronized void onCompletion(MediaPlayer mediaPlayer) {
        Logger.debug("Ringdroid", "Got callback");
        SeekTest.lastCallbackTime = System.currentTimeMillis();
    }
}
