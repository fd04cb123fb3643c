/*
 * Self-rescheduling task that every 100 ms copies the video's position into the seek bar and both
 * time labels, and adds 100 to elapsedTime.
 */
package com.dravotor.activity;

import android.annotation.TargetApi;
import android.os.Build;

import com.videolib.libffmpeg.VideoUtils;

class ProgressUpdater implements Runnable {
	final VideoVideoPlayScreen owner;
	ProgressUpdater(VideoVideoPlayScreen owner) {
		this.owner = owner;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void run() {
		if (!owner.isCompleted) {
			owner.currentPosition = owner.videoView.getCurrentPosition();
			owner.elapsedTime += 100;
			owner.currentTimeText.setText(VideoUtils.formatTime(owner.videoView.getCurrentPosition()));
			owner.durationText.setText(VideoUtils.formatTime(owner.videoView.getDuration()));
			owner.seekBar.setProgress(owner.currentPosition);
			// It reposts itself only while isCompleted is false, so completion ends the loop.
			owner.handler.postDelayed(this, 100);
		}
	}
}
