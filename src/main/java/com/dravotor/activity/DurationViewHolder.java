/*
 * Holds one duration list item and looks up its circular text view by id once, so each bind reuses
 * that reference instead of searching the view again.
 */
package com.dravotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.util.CircularTextView;

public class DurationViewHolder extends RecyclerView.ViewHolder {
    final DurationListAdapter adapter;
    CircularTextView circleText;

    public DurationViewHolder(DurationListAdapter durationListAdapter, View view) {
        super(view);
        this.adapter = durationListAdapter;
        this.circleText = view.findViewById(R.id.tvCircluar);
    }
}
