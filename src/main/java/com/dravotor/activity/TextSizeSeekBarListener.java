/*
 * Seek bar handler that sets the preview text size and also stores it on the screen.
 */
package com.dravotor.activity;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoTextAndStickerScreen screen;

    TextSizeSeekBarListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 30 makes 30 the smallest size: progress 0 gives 30 and progress 20 gives 50,
        // which setTextSize(float) reads as sp.
        this.screen.textSize = progress + 30;
        this.screen.previewText.setTextSize(this.screen.textSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
