package com.dravotor.activity;

import android.view.View;

import com.dravotor.adapter.VideoAlbumAdapter;

class NextVideoClickListener implements View.OnClickListener {

    SimpleMediaPlayerScreen screen;

    NextVideoClickListener(SimpleMediaPlayerScreen simpleMediaPlayerScreen) {

        this.screen = simpleMediaPlayerScreen;
    }

    public void onClick(View view) {

        // Advances only when a later item exists. targetPosition gets the new index before
        // videoPosition increments, so both end equal.
        if (screen.videoPosition < VideoAlbumAdapter.videoList.size() - 1) {
            screen.targetPosition = screen.videoPosition + 1;
            SimpleMediaPlayerScreen.videoPath = VideoAlbumAdapter.videoList.get(screen.targetPosition).videoPath;
            screen.videoView.setVideo(SimpleMediaPlayerScreen.videoPath);
            screen.videoView.start();
            screen.videoView.invalidate();
            screen.videoPosition++;
        }
    }
}
