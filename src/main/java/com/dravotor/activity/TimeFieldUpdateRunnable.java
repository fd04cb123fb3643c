/*
 * Tick that posts itself again every 100 ms and copies startTime and endTime into their text
 * fields when they have changed since the last write and the field is not focused.
 */
package com.dravotor.activity;

class TimeFieldUpdateRunnable implements Runnable {
    final VideoSongEditScreen screen;

    TimeFieldUpdateRunnable(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void run() {
        // A focused field is skipped so the timer does not overwrite what the user is typing;
        // lastStartTime stays stale, so the write happens once focus leaves the field.
        if (!(this.screen.startTime == this.screen.lastStartTime || this.screen.startField.hasFocus())) {
            this.screen.startField.setText(this.screen.formatTime(this.screen.startTime));
            this.screen.lastStartTime = this.screen.startTime;
        }
        if (!(this.screen.endTime == this.screen.lastEndTime || this.screen.endField.hasFocus())) {
            this.screen.endField.setText(this.screen.formatTime(this.screen.endTime));
            this.screen.lastEndTime = this.screen.endTime;
        }
        this.screen.handler.postDelayed(this.screen.timeUpdater, 100);
    }
}
