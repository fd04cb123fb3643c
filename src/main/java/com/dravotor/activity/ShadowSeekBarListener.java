/*
 * Seek bar handler that moves the preview text's shadow diagonally by the bar's value.
 */
package com.dravotor.activity;

import android.widget.SeekBar;

class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoTextAndStickerScreen screen;

    ShadowSeekBarListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shifts progress down by 10 so the offset can go negative: 0 gives -10 (up and left), 10
        // gives no offset, and 20 gives +10. The radius stays 2, and each call replaces the whole
        // shadow layer.
        progress -= 10;
        this.screen.previewText.setShadowLayer(2.0f, progress, progress, this.screen.shadowColor);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
