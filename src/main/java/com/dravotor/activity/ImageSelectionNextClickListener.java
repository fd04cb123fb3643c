package com.dravotor.activity;

import android.view.View;

class ImageSelectionNextClickListener implements View.OnClickListener {
	final ImageSelectionScreen owner;

	ImageSelectionNextClickListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Recorded first so that the ad listener's callback can resume with proceedToNext.
		owner.pendingAction = 151;
		// Show the loaded interstitial first; the ad listener continues once it is closed
		if (owner.interstitialAd != null && owner.interstitialAd.isLoaded()) {
			owner.interstitialAd.show();
		} else {
			owner.proceedToNext();
		}
	}
}
