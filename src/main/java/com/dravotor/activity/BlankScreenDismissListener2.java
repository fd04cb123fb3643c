/*
 * Receives cancel events for a dialog on behalf of a BlankScreenScreen and takes no action on
 * them.
 */
package com.dravotor.activity;

import android.content.DialogInterface;
import android.graphics.Color;

/**
 * When the dialog is dismissed, clears the BlankScreenScreen root view's background to fully
 * transparent and then finishes that screen.
 */
class BlankScreenDismissListener2 implements DialogInterface.OnDismissListener {
	final BlankScreenScreen owner;

	BlankScreenDismissListener2(BlankScreenScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		owner.rootView.setBackgroundColor(Color.parseColor("#00000000"));
		owner.finish();
	}
}
