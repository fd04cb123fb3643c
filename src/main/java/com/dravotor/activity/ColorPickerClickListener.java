/*
 * Handles the color button on VideoTextAndStickerScreen. When preview text exists and the input
 * panel is hidden, it highlights the button and its label and opens the com.b.a.a.b chain titled
 * "Choose color", whose ok and cancel handlers later undo that highlight. Otherwise it shows a
 * toast and clears the highlight. In both cases the other option panels are hidden and their
 * buttons and labels are reset, so only this tool can appear active.
 */
package com.dravotor.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;

class ColorPickerClickListener implements View.OnClickListener {
	final VideoTextAndStickerScreen owner;
	/**
	 * colorLabel belongs to this button; the other four labels belong to the other tools and are
	 * reset on each click.
	 */
	private final TextView colorLabel;
	private final TextView labelTwo;
	private final TextView labelThree;
	private final TextView labelFour;
	private final TextView labelFive;

	ColorPickerClickListener(VideoTextAndStickerScreen owner, TextView colorLabel, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
		this.owner = owner;
		this.colorLabel = colorLabel;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
	}

	@Override
	public void onClick(View v) {
		// equalsIgnoreCase("") matches only the empty string. A visible input panel means editing
		// is still in progress, so the chain is not opened.
		if (!owner.previewText.getText().toString().equalsIgnoreCase("") && owner.textInputPanel.getVisibility() == View.GONE) {
			owner.colorButton.setBackgroundColor(owner.getResources().getColor(R.color.colorPrimaryDarkShadow));
			colorLabel.setTextColor(owner.getResources().getColor(R.color.white));
			com.b.a.a.b.a(owner.context, R.style.AppAlertDialog)
					.a("Choose color")
					.a(owner.getResources().getColor(R.color.white))
					.a(com.b.a.f.FLOWER)
					.b(12)
					.a(new ColorPickerSelectListener(this))
					.a("ok", new ColorDialogOkListener(this, colorLabel))
					.a("cancel", new ColorDialogCancelListener(this, colorLabel))
					.a()
					.show();
		} else {
			Toast.makeText(owner.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
			owner.colorButton.setBackgroundColor(Color.TRANSPARENT);
		}
		owner.optionPanelThree.setVisibility(View.GONE);
		owner.textStylePanel.setVisibility(View.GONE);
		owner.optionPanelOne.setVisibility(View.GONE);
		owner.optionPanelTwo.setVisibility(View.GONE);
		labelTwo.setTextColor(owner.getResources().getColor(R.color.text_color));
		labelThree.setTextColor(owner.getResources().getColor(R.color.text_color));
		labelFour.setTextColor(owner.getResources().getColor(R.color.text_color));
		labelFive.setTextColor(owner.getResources().getColor(R.color.text_color));
		owner.textStyleButton.setBackgroundColor(Color.TRANSPARENT);
		owner.optionButtonOne.setBackgroundColor(Color.TRANSPARENT);
		owner.optionButtonTwo.setBackgroundColor(Color.TRANSPARENT);
		owner.optionButtonThree.setBackgroundColor(Color.TRANSPARENT);
	}
}
