/*
 * Sets the start-button visibility flag and restores the button to full opacity, so the flag and
 * the button's look change together.
 */
package com.dravotor.activity;

class ShowStartButtonRunnable implements Runnable {
    final VideoSongEditScreen screen;

    ShowStartButtonRunnable(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void run() {
        this.screen.startButtonVisible = true;
        this.screen.startButton.setAlpha(1.0f);
    }
}
