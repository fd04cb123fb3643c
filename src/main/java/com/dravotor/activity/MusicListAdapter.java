/*
 * RecyclerView adapter that shows each track title as a checkbox row. checkedStates records which
 * row is ticked, and selectedPosition records which track the screen has loaded. Row clicks go
 * through MusicItemClickListener, which updates both and triggers a rebind.
 */
package com.dravotor.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.model.AudioTrackInfo;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter<MusicViewHolder> {
    final VideoSongEditScreen        screen;
    int                     selectedPosition = 0;
    SparseBooleanArray checkedStates    = new SparseBooleanArray();
    private ArrayList<AudioTrackInfo> musicList;

    public MusicListAdapter(VideoSongEditScreen videoSongEditScreen, ArrayList<AudioTrackInfo> musicList) {
        this.screen = videoSongEditScreen;
        this.musicList = musicList;
        // Row 0 starts ticked to match selectedPosition 0 and the first track that MusicLoaderTask
        // selects.
        this.checkedStates.put(0, true);
    }

    public MusicViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MusicViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_list_items, viewGroup, false));
    }

    public void selectMusic(int position) {
        // Reselecting the loaded position skips the reload. This method reads screen.musicList
        // while rows bind from the adapter's own list, so a position names the same track only
        // when both lists share an order.
        if (this.selectedPosition != position) {
            this.screen.selectedMusic = this.screen.musicList.get(position);
            this.screen.songPath = this.screen.selectedMusic.getPath();
            this.screen.loadSelectedSong();
        }
        this.selectedPosition = position;
    }

    public void onBindViewHolder(MusicViewHolder holder, int position) {
        holder.checkBox.setText(this.musicList.get(position).title);
        holder.checkBox.setChecked(this.checkedStates.get(position, false));
        holder.checkBox.setOnClickListener(new MusicItemClickListener(this, position));
    }

    public int getItemCount() {
        return this.musicList.size();
    }
}
