/*
 * Handler that ColorPickerClickListener registers under "ok". It applies the chosen color to the
 * screen's preview text, re-renders that text, then resets the color button and label highlight.
 */
package com.dravotor.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.loopixo.lovephototovideomaker.R;

class ColorDialogOkListener implements com.b.a.a.a {
	final ColorPickerClickListener owner;
	private final TextView label;

	ColorDialogOkListener(ColorPickerClickListener owner, TextView label) {
		this.owner = owner;
		this.label = label;
	}

	@Override
	public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
		// The shader is cleared first because a paint shader would otherwise override the plain
		// text color set next; applyText then re-runs with the current text, font, style and
		// effect.
		owner.owner.previewText.getPaint().setShader(null);
		owner.owner.previewText.setTextColor(selectedColor);
		owner.owner.applyText(owner.owner.currentText, owner.owner.textFont, owner.owner.textStyle, owner.owner.textEffect);
		owner.owner.colorButton.setBackgroundColor(Color.TRANSPARENT);
		label.setTextColor(owner.owner.getResources().getColor(R.color.text_color));
	}
}
