package com.malmstein.fenster.view;

/**
 * Small working stand-in for the Fenster player library (not served here): told when the video
 * starts or stops playing.
 */
public interface PlayStateListener {
    void onPlayStateChanged(boolean playing);
}
