/*
 * Throttled progress listener that updates the dialog only when more than 100 units of now() have
 * passed since the last update. It scales the 0–1 fraction by the dialog's max, so max 100 and
 * 0.37 give 37. It returns continueLoading, so clearing that flag stops the load.
 */
package com.dravotor.activity;

import com.soundfile.editor.ProgressListener;

class SongEditProgressCallback implements ProgressListener {
    final VideoSongEditScreen screen;

    SongEditProgressCallback(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public boolean onProgress(double d) {
        long now = this.screen.now();
        if (now - this.screen.lastUpdate > 100) {
            this.screen.progressDialog.setProgress((int) (this.screen.progressDialog.getMax() * d));
            this.screen.lastUpdate = now;
        }
        return this.screen.continueLoading;
    }
}
