/*
 * View holder for one music row; it wraps the row's radioMusicName checkbox, whose text and
 * checked state the adapter sets on each bind.
 */
package com.dravotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.loopixo.lovephototovideomaker.R;

public class MusicViewHolder extends RecyclerView.ViewHolder {
    final MusicListAdapter adapter;
    public CheckBox              checkBox;

    public MusicViewHolder(MusicListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.checkBox = itemView.findViewById(R.id.radioMusicName);
    }
}
