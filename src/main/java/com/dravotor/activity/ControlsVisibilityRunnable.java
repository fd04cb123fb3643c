/*
 * Shows and hides the preview screen's controls with half-second fades, and doubles as the tick
 * that drives playback progress while they are hidden. hide schedules the first tick. Each run
 * updates progress and posts itself again only while visible is false, so calling show ends the
 * loop after the pending tick. The visible flag is the state that run and isVisible share.
 */
package com.dravotor.activity;

import android.support.design.widget.BottomSheetBehavior;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.ArrayList;

class ControlsVisibilityRunnable implements Runnable {
    ArrayList listeners;
    final VideoPreviewScreen screen;
    boolean visible;

    public ControlsVisibilityRunnable(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
        this.visible = false;
        this.listeners = new ArrayList();
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void hide() {
        this.visible = false;
        this.screen.onControlsHidden();
        // The tick delay is selectedDuration times 50, rounded to milliseconds; a duration of 2.0
        // gives 100 ms.
        this.screen.handler.postDelayed(this.screen.controlsRunnable, Math.round(this.screen.selectedDuration * 50.0f));
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        // setFillAfter keeps the view at the end alpha once the animation stops.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new ControlsAnimationListener(this));
        this.screen.controlsView.startAnimation(alphaAnimation);
        // An expanded sheet is hidden along with the controls.
        if (this.screen.sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.screen.sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void show() {
        this.visible = true;
        this.screen.onControlsShown();
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        this.screen.controlsView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new ControlsShowAnimationListener(this));
    }

    public void reset() {
        // Showing first sets visible, so any pending tick updates once and then stops posting; the
        // player is then rewound to 0 and stopped if it exists.
        show();
        this.screen.playbackPosition = 0;
        if (this.screen.mediaPlayer != null) {
            this.screen.mediaPlayer.stop();
        }
        this.screen.resetPlayback();
        // The seek bar is moved to the rewound position after resetPlayback.
        this.screen.seekBar.setProgress(this.screen.playbackPosition);
    }

    // Advances playback and keeps rescheduling itself while the controls are hidden.
    @Override
    public void run() {
        this.screen.updateProgress();
        if (!this.visible) {
            this.screen.handler.postDelayed(this.screen.controlsRunnable, Math.round(this.screen.selectedDuration * 50.0f));
        }
    }
}
