/*
 * Row click handler in the music list that makes the clicked track the single checked and selected
 * one.
 */
package com.dravotor.activity;

import android.view.View;

class MusicItemClickListener implements View.OnClickListener {
    final MusicListAdapter adapter;
    private final int position;

    MusicItemClickListener(MusicListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Clearing first keeps at most one row ticked; notifyDataSetChanged then rebinds every
        // row, so the previously ticked checkbox shows unchecked.
        this.adapter.checkedStates.clear();
        this.adapter.checkedStates.put(this.position, true);
        this.adapter.screen.setPlaybackPosition(-1);
        this.adapter.selectMusic(this.position);
        this.adapter.screen.songChanged = true;
        this.adapter.notifyDataSetChanged();
    }
}
