/*
 * Item-click callback that shows the number of images selected in the application and refreshes
 * the album adapter so its rows reflect the new selection.
 */
package com.dravotor.activity;

import android.view.View;

import com.dravotor.adapter.ItemClickListener;

class SelectionCountAlbumListener implements ItemClickListener {
	final ImageSelectionScreen owner;

	SelectionCountAlbumListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View v, Object obj) {
		owner.countText.setText(String.valueOf(owner.application.getSelectedImages().size()));
		owner.albumAdapter.notifyDataSetChanged();
	}
}
