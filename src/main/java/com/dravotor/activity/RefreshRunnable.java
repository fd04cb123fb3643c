package com.dravotor.activity;

/**
 * Wraps refreshDisplay so it can be posted to run later.
 */
class RefreshRunnable implements Runnable {
    final VideoSongEditScreen screen;

    RefreshRunnable(VideoSongEditScreen mVideoSongEditScreen) {
        this.screen = mVideoSongEditScreen;
    }

    public void run() {
        this.screen.refreshDisplay();
    }
}
