/*
 * A click in the preview calls show on the screen's controlsRunnable, then opens the caption
 * dialog, passing the screen itself.
 */
package com.dravotor.activity;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {

    final VideoPreviewScreen screen;

    PreviewClickListener(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    public void onClick(View view) {
        screen.controlsRunnable.show();
        screen.showCaptionDialog(screen);
    }
}
