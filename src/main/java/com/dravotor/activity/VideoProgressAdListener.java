/*
 * When the ad closes, shares the pending video if the screen's state is 151, and in every case
 * then calls onProgressComplete.
 */
package com.dravotor.activity;

import com.google.android.gms.ads.AdListener;

class VideoProgressAdListener extends AdListener {
    final VideoProgressScreen screen;

    VideoProgressAdListener(VideoProgressScreen videoProgressScreen) {
        this.screen = videoProgressScreen;
    }

    @Override
    public void onAdClosed() {
        switch (this.screen.state) {
            case 151:
                this.screen.shareVideo(this.screen.pendingPath);
                break;
        }
        this.screen.onProgressComplete();
    }
}
