/*
 * RecyclerView adapter that lists the preview screen's durations array as circular labels and
 * outlines in white the one equal to selectedDuration. The overridden create and bind methods cast
 * and delegate to typed helpers. Each bind installs a new click listener carrying that position's
 * value.
 */
package com.dravotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.loopixo.lovephototovideomaker.R;

class DurationListAdapter extends RecyclerView.Adapter {
    final VideoPreviewScreen screen;

    DurationListAdapter(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    public DurationViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        return new DurationViewHolder(this, this.screen.inflater.inflate(R.layout.duration_list_item, viewGroup, false));
    }

    public void bindHolder(DurationViewHolder durationViewHolder, int position) {
        float duration = this.screen.durations[position];
        durationViewHolder.circleText.setStrokeWidth(1);
        durationViewHolder.circleText.setSolidColor("#000000");
        durationViewHolder.circleText.setText(String.valueOf(this.screen.durations[position]));
        // Exact float equality holds when selectedDuration was copied from this same array, as the
        // item click listener does; a value computed any other way may match no item.
        if (duration == this.screen.selectedDuration) {
            durationViewHolder.circleText.setStrokeColor("#ffffff");
        } else {
            // Unselected items get a black stroke on the black fill, so only the selected one
            // shows an outline.
            durationViewHolder.circleText.setStrokeColor("#000000");
        }
        durationViewHolder.circleText.setOnClickListener(new DurationItemClickListener(this, duration));
    }

    @Override
    public int getItemCount() {
        return this.screen.durations.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from createHolder.
        bindHolder((DurationViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
