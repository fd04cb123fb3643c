/*
 * Handles the done action of the text input. It closes the input and, if text was entered, stores
 * it as the screen's current text, renders it with the current font, style and effect, and hides
 * the input panel.
 */
package com.dravotor.activity;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;

class DoneTextClickListener implements View.OnClickListener {
	final VideoTextAndStickerScreen owner;
	DoneTextClickListener(VideoTextAndStickerScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Log.d("tag1", "Done Click It...");
		VideoTextAndStickerScreen.closeInput(owner.textInput);
		if (owner.textInput.getText().toString().equals("")) {
			Toast.makeText(owner.context, "add text first", Toast.LENGTH_SHORT).show();
		} else {
			owner.currentText = owner.textInput.getText().toString();
			owner.applyText(owner.currentText, owner.textFont, owner.textStyle, owner.textEffect);
			owner.textInputPanel.setVisibility(View.GONE);
			owner.textInputPanel.startAnimation(AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.push_up_in));
			owner.textInputPanel.startAnimation(AnimationUtils.loadAnimation(owner.getApplicationContext(), R.anim.push_up_out));
		}
		// The field is cleared on both paths, so the input starts empty next time; the applied
		// text stays in currentText.
		owner.textInput.setText("");
	}
}
