package com.dravotor.activity;

import android.view.View;

class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    final SimpleMediaPlayerScreen screen;

    UiVisibilityListener(SimpleMediaPlayerScreen simpleMediaPlayerScreen) {
        this.screen = simpleMediaPlayerScreen;
    }

    public void onSystemUiVisibilityChange(int i) {
        // Shows the controller whenever the lowest bit of the visibility flags is clear.
        if ((i & 1) == 0) {
            screen.videoController.show();
        }
    }
}
