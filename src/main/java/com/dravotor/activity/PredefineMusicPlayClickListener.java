/*
 * Stops any current playback, then starts a new MusicPlayThread for the owning screen.
 */
package com.dravotor.activity;

import android.view.View;

class PredefineMusicPlayClickListener implements View.OnClickListener {
	final PredefineMusicScreen owner;

	PredefineMusicPlayClickListener(PredefineMusicScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.stopPlayer(owner.mediaPlayer);
		new MusicPlayThread(owner).start();
	}
}
