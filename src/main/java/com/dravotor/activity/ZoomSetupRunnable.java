/*
 * Runnable that focuses the start button, applies the given zoom level and the screen's scale
 * factor to the waveform view, and then redraws.
 */
package com.dravotor.activity;

class ZoomSetupRunnable implements Runnable {
    final VideoSongEditScreen screen;
    private final int zoom;

    ZoomSetupRunnable(VideoSongEditScreen videoSongEditScreen, int zoom) {
        this.screen = videoSongEditScreen;
        this.zoom = zoom;
    }

    public void run() {
        this.screen.startButton.requestFocus();
        this.screen.focusAndSelect(this.screen.startButton);
        // Zoom and scale are set before refreshDisplay, so the redraw uses them.
        this.screen.waveformView.setZoomLevel(this.zoom);
        this.screen.waveformView.applyScale(this.screen.scaleFactor);
        this.screen.refreshDisplay();
    }
}
