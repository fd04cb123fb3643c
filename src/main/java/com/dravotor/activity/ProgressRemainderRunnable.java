/*
 * Maps a 0–100 percent onto the remaining span of the bar, 25 to 100: 0 gives 25, 40 gives 55, and
 * 100 gives 100.
 */
package com.dravotor.activity;

class ProgressRemainderRunnable implements Runnable {
    private final float percent;
    final VideoProgressScreen screen;

    ProgressRemainderRunnable(VideoProgressScreen videoProgressScreen, float percent) {
        this.screen = videoProgressScreen;
        this.percent = percent;
    }

    @Override
    public void run() {
        this.screen.setProgressValue(25.0f + ((this.percent * 75.0f) / 100.0f));
    }
}
