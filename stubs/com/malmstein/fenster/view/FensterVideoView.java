package com.malmstein.fenster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.malmstein.fenster.controller.SimpleMediaFensterPlayerController;

/**
 * Small working stand-in for the Fenster player library (not served here): a VideoView that plays
 * a file path and tells its play-state listener when playing starts or stops.
 */
public class FensterVideoView extends VideoView {
    private PlayStateListener playStateListener;

    public FensterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(mp -> notifyState(false));
    }

    public void setVideo(String path) {
        setVideoPath(path);
    }

    public void setMediaController(SimpleMediaFensterPlayerController controller) {
        controller.setMediaPlayer(this);
    }

    public void setOnPlayStateListener(PlayStateListener listener) {
        playStateListener = listener;
    }

    @Override
    public void start() {
        super.start();
        notifyState(true);
    }

    @Override
    public void pause() {
        super.pause();
        notifyState(false);
    }

    private void notifyState(boolean playing) {
        if (playStateListener != null) playStateListener.onPlayStateChanged(playing);
    }
}
