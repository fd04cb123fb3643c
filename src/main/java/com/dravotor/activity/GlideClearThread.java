/*
 * Clears Glide's disk cache on its own thread, because Glide requires clearDiskCache to run off
 * the main thread.
 */
package com.dravotor.activity;

import com.bumptech.glide.Glide;

class GlideClearThread extends Thread {

    final VideoPreviewScreen screen;

    GlideClearThread(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    public void run() {
        Glide.get(screen).clearDiskCache();
    }
}
