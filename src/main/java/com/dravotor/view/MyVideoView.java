/*
 * Calls the listener after each start and pause, so the play icon fades out when playback begins
 * and in when it pauses.
 */
package com.dravotor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its PlayPauseListener when it starts or pauses.
 */
public class MyVideoView extends VideoView {
    private PlayPauseListener playPauseListener;

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayPauseListner(PlayPauseListener listener) {
        playPauseListener = listener;
    }

    @Override
    public void start() {
        super.start();
        // The listener must be set before start or pause runs; with none set this throws a
        // NullPointerException.
        playPauseListener.fadeOutPlayIcon();
    }

    @Override
    public void pause() {
        super.pause();
        playPauseListener.fadeInPlayIcon();
    }
}
