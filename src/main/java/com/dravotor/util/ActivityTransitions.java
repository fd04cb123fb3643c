package com.dravotor.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

/**
 * Starts a screen with a scale-up transition from the view that was tapped.
 */
public class ActivityTransitions {
    public static void launch(View view, Intent intent) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight());
        ((Activity) view.getContext()).startActivity(intent, options.toBundle());
    }

    public static void startActivity(View view, Intent intent) {
        launch(view, intent);
    }
}
