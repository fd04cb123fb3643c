package com.dravotor.activity;

import android.content.Context;

import com.bumptech.glide.h_2;

class GlideClearThread extends Thread {

    final VideoPreviewScreen screen;

    GlideClearThread(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    /**
     * Runs the call on its own thread once start() is used.
     */
    public void run() {
        h_2.a((Context) screen).i();
    }
}
