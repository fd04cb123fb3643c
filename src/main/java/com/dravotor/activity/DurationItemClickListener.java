/*
 * Click handler for one duration item; each item gets its own instance carrying that item's value.
 */
package com.dravotor.activity;

import android.view.View;

/**
 * Makes the clicked duration the selection and applies it to the application.
 */
class DurationItemClickListener implements View.OnClickListener {
    private final float duration;
    final DurationListAdapter owner;

    DurationItemClickListener(DurationListAdapter durationListAdapter, float duration) {
        this.owner = durationListAdapter;
        this.duration = duration;
    }

    @Override
    public void onClick(View view) {
        this.owner.screen.selectedDuration = this.duration;
        this.owner.screen.app.setDuration(this.owner.screen.selectedDuration);
        // Rebinding every item moves the white outline to the newly selected duration.
        this.owner.notifyDataSetChanged();
        // hide restarts the progress tick, whose delay is derived from the new selectedDuration.
        this.owner.screen.controlsRunnable.hide();
    }
}
