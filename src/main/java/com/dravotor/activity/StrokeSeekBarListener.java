/*
 * Seek bar handler that sets the preview text's shadow radius from the bar, with no offset.
 */
package com.dravotor.activity;

import android.util.Log;
import android.widget.SeekBar;

class StrokeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoTextAndStickerScreen screen;

    StrokeSeekBarListener(VideoTextAndStickerScreen videoTextAndStickerScreen) {
        this.screen = videoTextAndStickerScreen;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("tag111", "Progress of Stroke : " + progress);
        // Zero offsets spread the shadow evenly around the glyphs, and progress 0 gives radius 0,
        // which removes the shadow. Each call replaces any layer the shadow bar set.
        this.screen.previewText.setShadowLayer(progress, 0.0f, 0.0f, this.screen.shadowColor);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
