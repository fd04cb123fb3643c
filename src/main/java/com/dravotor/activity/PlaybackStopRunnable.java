/*
 * Run on the UI thread after TempAudioExtractThread ends, whether or not the copy succeeded:
 * resets playback and hides the controls.
 */
package com.dravotor.activity;

class PlaybackStopRunnable implements Runnable {
    final TempAudioExtractThread owner;

    PlaybackStopRunnable(TempAudioExtractThread tempAudioExtractThread) {
        this.owner = tempAudioExtractThread;
    }

    @Override
    public void run() {
        this.owner.screen.resetPlayback();
        this.owner.screen.controlsRunnable.hide();
    }
}
