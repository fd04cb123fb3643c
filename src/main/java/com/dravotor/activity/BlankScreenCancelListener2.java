package com.dravotor.activity;

import android.content.DialogInterface;

class BlankScreenCancelListener2 implements DialogInterface.OnCancelListener {
	final BlankScreenScreen owner;

	BlankScreenCancelListener2(BlankScreenScreen owner) {
		this.owner = owner;
	}

	/**
	 * A cancel also dismisses the dialog, so the dismiss listener still finishes the screen.
	 */
	@Override
	public void onCancel(DialogInterface dialogInterface) {
	}
}
