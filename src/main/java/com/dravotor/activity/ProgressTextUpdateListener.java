/*
 * On each animator frame, moves three screen values from startValues toward endValues by the
 * animated percent, and shows that percent as text.
 */
package com.dravotor.activity;

import android.animation.ValueAnimator;

class ProgressTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoProgressScreen screen;

    ProgressTextUpdateListener(VideoProgressScreen videoProgressScreen) {
        this.screen = videoProgressScreen;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is treated as 0–100: with start 10, end 30 and value 50, the result
        // is 10 + 20·50/100 = 20.
        this.screen.currentValues[0] = this.screen.startValues[0] + (((this.screen.endValues[0] - this.screen.startValues[0]) * (float) valueAnimator.getAnimatedValue()) / 100.0f);
        this.screen.currentValues[1] = this.screen.startValues[1] + (((this.screen.endValues[1] - this.screen.startValues[1]) * (float) valueAnimator.getAnimatedValue()) / 100.0f);
        this.screen.currentValues[2] = this.screen.startValues[2] + (((this.screen.endValues[2] - this.screen.startValues[2]) * (float) valueAnimator.getAnimatedValue()) / 100.0f);
        float floatValue = (float) valueAnimator.getAnimatedValue();
        // %04.1f pads with zeros to four characters, so 5.0 shows as 05.0% and 42.37 as 42.4%.
        this.screen.percentText.setText(String.format("%04.1f%%", floatValue));
    }
}
