/*
 * Cancel handler registered by ShaderPickerClickListener; it takes no action, so the text keeps
 * its current look.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

class ShaderDialogCancelListener implements DialogInterface.OnClickListener {
	final ShaderPickerClickListener owner;

	ShaderDialogCancelListener(ShaderPickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
