/*
 * Save handler for the text dialog. With non-empty preview text, it turns the text into a trimmed
 * bitmap, adds that bitmap as a sticker, closes the dialog and may clear stored colour or
 * font-style choices.
 */
package com.dravotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;

class TextSaveClickListener implements View.OnClickListener {
    final VideoTextAndStickerScreen screen;

    TextSaveClickListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public void onClick(View v) {
        // Empty text shows a toast and leaves the dialog open.
        if (this.screen.previewText.getText().toString().equals("")) {
            Toast.makeText(this.screen.context, R.string.add_text_first_to_continue, Toast.LENGTH_SHORT).show();
            return;
        }
        // Render the preview text into a bitmap and add it as a sticker
        ImageView imageView = new ImageView(this.screen.getApplicationContext());
        // The drawing cache is built first, so getDrawingCache returns the text's current
        // rendering.
        this.screen.previewText.buildDrawingCache();
        imageView.setImageBitmap(this.screen.previewText.getDrawingCache());
        imageView.setVisibility(View.GONE);
        // The ImageView is never attached; it only carries the cached bitmap into
        // getBitmapFromView, whose result is trimmed and kept in the static textBitmap.
        VideoTextAndStickerScreen.textBitmap = VideoTextAndStickerScreen.getBitmapFromView(imageView);
        VideoTextAndStickerScreen.textBitmap = screen.trimBitmap(VideoTextAndStickerScreen.textBitmap);
        screen.addTextSticker(VideoTextAndStickerScreen.textBitmap);
        this.screen.textDialog.dismiss();
        // Keys default to 0 when missing, so the clearing below happens only for stored values of
        // -2 or lower.
        int colorPosition = this.screen.preferences.getInt("position", 0);
        int fontStylePosition = this.screen.preferences.getInt("posOfFontStyle", 0);
        if (colorPosition < -1) {
            this.screen.colorAdapter.preferences.edit().clear().commit();
        }
        if (fontStylePosition < -1) {
            this.screen.fontStyleAdapter.preferences.edit().clear().commit();
        }
    }
}
