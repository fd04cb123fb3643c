/*
 * Toggles the text style panel on VideoTextAndStickerScreen. With no preview text, or with the
 * input panel still showing, it only shows a toast and returns early, leaving every panel as it
 * is. Otherwise it opens or closes the style panel along with the highlight on its button and
 * labelOne. It then hides the three option panels and resets the color button, the option buttons
 * and the other labels, so at most the style tool looks active.
 */
package com.dravotor.activity;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;

class TextStyleClickListener implements View.OnClickListener {
	final VideoTextAndStickerScreen owner;
	/**
	 * labelOne belongs to the style button; labelTwo to labelFive belong to the other tools.
	 */
	private final TextView labelOne;
	private final TextView labelTwo;
	private final TextView labelThree;
	private final TextView labelFour;
	private final TextView labelFive;

	TextStyleClickListener(VideoTextAndStickerScreen owner, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
		this.owner = owner;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
	}

	@Override
	public void onClick(View v) {
		if (owner.previewText.getText().toString().equalsIgnoreCase("") || owner.textInputPanel.getVisibility() != View.GONE) {
			Toast.makeText(owner.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
			return;
		}
		// Visibility holds the toggle state: GONE means closed, so a click opens the panel, and
		// any other value closes it.
		if (owner.textStylePanel.getVisibility() == View.GONE) {
			owner.textStylePanel.startAnimation(AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.push_up_out));
			owner.textStylePanel.startAnimation(AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.push_up_in));
			owner.textStylePanel.setVisibility(View.VISIBLE);
			owner.textStyleButton.setBackgroundColor(owner.getResources().getColor(R.color.colorPrimaryDarkShadow));
			labelOne.setTextColor(owner.getResources().getColor(R.color.white));
		} else {
			owner.textStyleButton.setBackgroundColor(Color.TRANSPARENT);
			labelOne.setTextColor(owner.getResources().getColor(R.color.text_color));
			owner.textStylePanel.startAnimation(AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.push_up_in));
			owner.textStylePanel.startAnimation(AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.push_up_out));
			owner.textStylePanel.setVisibility(View.GONE);
		}
		// These resets run on both branches, so closing the style panel leaves every tool
		// unhighlighted.
		labelTwo.setTextColor(owner.getResources().getColor(R.color.text_color));
		labelThree.setTextColor(owner.getResources().getColor(R.color.text_color));
		labelFour.setTextColor(owner.getResources().getColor(R.color.text_color));
		labelFive.setTextColor(owner.getResources().getColor(R.color.text_color));
		owner.colorButton.setBackgroundColor(Color.TRANSPARENT);
		owner.optionButtonOne.setBackgroundColor(Color.TRANSPARENT);
		owner.optionButtonTwo.setBackgroundColor(Color.TRANSPARENT);
		owner.optionButtonThree.setBackgroundColor(Color.TRANSPARENT);
		owner.optionPanelOne.setVisibility(View.GONE);
		owner.optionPanelTwo.setVisibility(View.GONE);
		owner.optionPanelThree.setVisibility(View.GONE);
	}
}
