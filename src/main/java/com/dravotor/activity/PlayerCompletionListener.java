/*
 * On playback completion, marks the screen completed and removes the pending progress updater,
 * then shows the full duration in both the current-time and duration labels. The completed flag
 * also stops ProgressUpdater from rescheduling itself.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;

import com.videolib.libffmpeg.VideoUtils;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoVideoPlayScreen owner;

	PlayerCompletionListener(VideoVideoPlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.isCompleted = true;
		owner.handler.removeCallbacks(owner.progressUpdater);
		owner.currentTimeText.setText(VideoUtils.formatTime(mp.getDuration()));
		owner.durationText.setText(VideoUtils.formatTime(mp.getDuration()));
	}
}
