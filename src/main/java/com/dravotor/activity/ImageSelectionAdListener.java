package com.dravotor.activity;

import com.google.android.gms.ads.a_2;

class ImageSelectionAdListener extends a_2 {
	final ImageSelectionScreen owner;

	ImageSelectionAdListener(ImageSelectionScreen owner) {
		this.owner = owner;
	}

	@Override
	public void c() {
		// The value 151 comes from the next button; any other value only reloads.
		switch (owner.pendingAction) {
			case 151:
				owner.proceedToNext();
				break;

		}
		owner.loadInterstitialAd();
	}
}
