/*
 * Runnable that calls the song edit screen's refreshDisplay, so a refresh can be posted to run
 * later.
 */
package com.dravotor.activity;

class RefreshRunnable implements Runnable {
    final VideoSongEditScreen screen;

    RefreshRunnable(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    public void run() {
        this.screen.refreshDisplay();
    }
}
