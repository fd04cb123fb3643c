/*
 * Handler that ColorPickerClickListener registers under "cancel". It drops the highlight from the
 * screen's color button and restores the given label's normal text color, and leaves the preview
 * text unchanged.
 */
package com.dravotor.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.loopixo.lovephototovideomaker.R;

class ColorDialogCancelListener implements DialogInterface.OnClickListener {
	final ColorPickerClickListener owner;
	private final TextView label;

	ColorDialogCancelListener(ColorPickerClickListener owner, TextView label) {
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.colorButton.setBackgroundColor(Color.TRANSPARENT);
		label.setTextColor(owner.owner.getResources().getColor(R.color.text_color));
	}
}
