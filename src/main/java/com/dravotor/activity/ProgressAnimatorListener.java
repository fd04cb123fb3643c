/*
 * Keeps VideoProgressScreen.animationFinished in step with an animator: false from the start, and
 * true once it ends or is cancelled, so a cancelled animation also counts as finished.
 */
package com.dravotor.activity;

import android.animation.Animator;

class ProgressAnimatorListener implements Animator.AnimatorListener {
    final VideoProgressScreen screen;

    ProgressAnimatorListener(VideoProgressScreen videoProgressScreen) {
        this.screen = videoProgressScreen;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled Animator also reports an end, so the flag is set twice with the same value.
        this.screen.animationFinished = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.screen.animationFinished = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.screen.animationFinished = false;
    }
}
