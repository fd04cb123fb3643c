/*
 * Ok handler registered by ShaderPickerClickListener. It stores the chosen color in the screen's
 * selectedColor, clears any paint shader from the preview text and re-renders the text with
 * applyText.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

class ShaderDialogOkListener implements com.b.a.a.a {
	final ShaderPickerClickListener owner;

	ShaderDialogOkListener(ShaderPickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
		owner.owner.selectedColor = selectedColor;
		owner.owner.previewText.getPaint().setShader(null);
		owner.owner.applyText(owner.owner.currentText, owner.owner.textFont, owner.owner.textStyle, owner.owner.textEffect);
	}
}
