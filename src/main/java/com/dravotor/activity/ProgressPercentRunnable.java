/*
 * Maps a 0–100 percent onto the first quarter of the progress bar: 40 percent becomes 10, and 100
 * becomes 25.
 */
package com.dravotor.activity;

class ProgressPercentRunnable implements Runnable {
    private final float percent;
    final VideoProgressScreen screen;

    ProgressPercentRunnable(VideoProgressScreen videoProgressScreen, float percent) {
        this.screen = videoProgressScreen;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.screen.setProgressValue((25.0f * this.percent) / 100.0f);
    }
}
