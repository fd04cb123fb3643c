/*
 * Click handler that calls finishSelection on its ImageSelectionScreen, the same call
 * ImageSelectionDoneClickListener makes.
 */
package com.dravotor.activity;

import android.view.View;

class ImageSelectionRefreshClickListener implements View.OnClickListener {
	final ImageSelectionScreen owner;

	ImageSelectionRefreshClickListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finishSelection();
	}
}
