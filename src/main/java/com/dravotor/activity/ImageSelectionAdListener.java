/*
 * When an ad closes, calls proceedToNext if the pending action is 151, then calls
 * loadInterstitialAd so another ad is ready.
 */
package com.dravotor.activity;

import com.google.android.gms.ads.AdListener;

class ImageSelectionAdListener extends AdListener {
	final ImageSelectionScreen owner;

	ImageSelectionAdListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		switch (owner.pendingAction) {
			case 151:
				owner.proceedToNext();
				break;

		}
		owner.loadInterstitialAd();
	}
}
