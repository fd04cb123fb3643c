/*
 * Item-click callback that only notifies the image adapter that its data changed, so the image
 * list redraws.
 */
package com.dravotor.activity;

import android.view.View;

import com.dravotor.adapter.ItemClickListener;

class SelectionAdapterRefreshListener implements ItemClickListener {
	final ImageSelectionScreen owner;

	SelectionAdapterRefreshListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(View v, Object obj) {
		owner.imageAdapter.notifyDataSetChanged();
	}
}
