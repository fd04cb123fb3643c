/*
 * Resets shared state before image selection. It clears MyApplication's edit mode flag and stored
 * music, then opens ImageSelectionScreen through ActivityTransitions from the clicked view.
 */
package com.dravotor.activity;

import android.content.Intent;
import android.view.View;

import com.exampleqwe.foldergallery.MyApplication;
import com.dravotor.util.ActivityTransitions;

class OpenImageSelectionClickListener implements View.OnClickListener {
	final VideoVideoAlbumScreen owner;

	OpenImageSelectionClickListener(VideoVideoAlbumScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MyApplication.isEditMode = false;
		MyApplication.getInstance().setMusicData(null);
		ActivityTransitions.startActivity(v, new Intent(owner, ImageSelectionScreen.class));
	}
}
