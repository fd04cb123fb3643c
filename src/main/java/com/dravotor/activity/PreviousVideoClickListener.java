package com.dravotor.activity;

import android.view.View;

import com.dravotor.adapter.VideoAlbumAdapter;

class PreviousVideoClickListener implements View.OnClickListener {

    SimpleMediaPlayerScreen screen;

    PreviousVideoClickListener(SimpleMediaPlayerScreen simpleMediaPlayerScreen) {

        this.screen = simpleMediaPlayerScreen;
    }

    public void onClick(View view) {
        // Steps back only when an earlier item exists. targetPosition gets the new index before
        // videoPosition decrements, so both end equal.
        if (screen.videoPosition > 0) {
            screen.targetPosition = screen.videoPosition - 1;
            SimpleMediaPlayerScreen.videoPath = VideoAlbumAdapter.videoList.get(screen.targetPosition).videoPath;
            screen.videoView.setVideo(SimpleMediaPlayerScreen.videoPath);
            screen.videoView.start();
            screen.videoView.invalidate();
            screen.videoPosition-- ;
        }
    }
}
