package com.dravotor.view;

/**
 * Told by MyVideoView when playing starts (fade the play icon out) or pauses (fade it in).
 */
public interface PlayPauseListener {
    void fadeInPlayIcon();

    void fadeOutPlayIcon();
}
