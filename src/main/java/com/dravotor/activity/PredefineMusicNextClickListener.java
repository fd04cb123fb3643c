/*
 * Opens VideoSongEditScreen with request code 101 when the music manager lists at least one track,
 * then finishes this screen and stops its player. With an empty list it shows a long toast and
 * stays on this screen.
 */
package com.dravotor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PredefineMusicNextClickListener implements View.OnClickListener {
	final PredefineMusicScreen owner;

	PredefineMusicNextClickListener(PredefineMusicScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		if (owner.musicManager.getMusicList().size() > 0) {
			Intent intent = new Intent(owner, VideoSongEditScreen.class);
			owner.startActivityForResult(intent, 101);
			owner.finish();
			owner.stopPlayer(owner.mediaPlayer);
		} else {
			Toast.makeText(owner.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
		}
	}
}
