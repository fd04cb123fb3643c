/*
 * When the video is prepared, seeks to 100 ms, sets the seek bar's maximum to the duration in
 * milliseconds, passes the duration to setupProgress and fills both time labels.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;

import com.videolib.libffmpeg.VideoUtils;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoVideoPlayScreen owner;

	PlayerPreparedListener(VideoVideoPlayScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		try {
			mp.seekTo(100);
			owner.seekBar.setMax(mp.getDuration());
			owner.setupProgress(mp.getDuration(), mp.getDuration());
			owner.currentTimeText.setText(VideoUtils.formatTime(mp.getCurrentPosition()));
			owner.durationText.setText(VideoUtils.formatTime(mp.getDuration()));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
