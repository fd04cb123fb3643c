/*
 * Opens the com.b.a.a.b chain titled "Choose color" with select, ok and cancel handlers, but only
 * when preview text exists and the input panel is hidden; otherwise a toast asks for text first.
 * Unlike ColorPickerClickListener, it changes no button highlights or panels.
 */
package com.dravotor.activity;

import android.view.View;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;

class ShaderPickerClickListener implements View.OnClickListener {
	final VideoTextAndStickerScreen owner;

	ShaderPickerClickListener(VideoTextAndStickerScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.previewText.getText().toString().equalsIgnoreCase("") && owner.textInputPanel.getVisibility() == View.GONE) {
			com.b.a.a.b.a(owner.context, R.style.AppAlertDialog)
					.a("Choose color")
					.a(owner.getResources().getColor(R.color.colorPrimary))
					.a(com.b.a.f.FLOWER)
					.b(12)
					.a(new ShaderPickerSelectListener(this))
					.a("ok", new ShaderDialogOkListener(this))
					.a("cancel", new ShaderDialogCancelListener(this))
					.a()
					.show();
		} else {
			Toast.makeText(owner.context, R.string.please_add_text_first, Toast.LENGTH_SHORT).show();
		}
	}
}
