/*
 * Once the player is prepared, records its duration in milliseconds on the song entry and then
 * stops the player, so the length is read without playback continuing.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;

import com.dravotor.model.AudioTrackInfo;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
	final PredefineMusicScreen owner;
	private final AudioTrackInfo song;

	MusicPreparedListener(PredefineMusicScreen owner, AudioTrackInfo song) {
		this.owner = owner;
		this.song = song;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		song.duration = player.getDuration();
		player.stop();
	}
}
