/*
 * Click handler that ends image selection on its ImageSelectionScreen by calling finishSelection.
 */
package com.dravotor.activity;

import android.view.View;

class ImageSelectionDoneClickListener implements View.OnClickListener {
	final ImageSelectionScreen owner;

	ImageSelectionDoneClickListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finishSelection();
	}
}
