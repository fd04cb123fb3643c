/*
 * Item-click callback that shows the number of images selected in the application and refreshes
 * the image adapter so its items reflect the new selection.
 */
package com.dravotor.activity;

import android.view.View;

import com.dravotor.adapter.ItemClickListener;

class SelectionCountListener implements ItemClickListener {
	final ImageSelectionScreen owner;

	SelectionCountListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View v, Object obj) {
		owner.countText.setText(String.valueOf(owner.application.getSelectedImages().size()));
		owner.imageAdapter.notifyDataSetChanged();
	}
}
