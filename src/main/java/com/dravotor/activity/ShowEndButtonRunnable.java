/*
 * Sets the end-button visibility flag and restores the button to full opacity, so the flag and the
 * button's look change together.
 */
package com.dravotor.activity;

class ShowEndButtonRunnable implements Runnable {
    final VideoSongEditScreen screen;

    ShowEndButtonRunnable(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void run() {
        this.screen.endButtonVisible = true;
        this.screen.endButton.setAlpha(1.0f);
    }
}
