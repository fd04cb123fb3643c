/*
 * Base of the photo lists: every cell is inflated from row_photo, the Holder keeps its image,
 * check and text views for subclasses to fill in onBindViewHolder, and load draws a file path
 * through Glide, centre-cropped.
 */
package com.dravotor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopixo.lovephototovideomaker.R;

import java.io.File;

/**
 * A list of photo cells (row_photo) that tells an ItemClickListener of taps.
 */
public abstract class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {
    /**
     * Shared with subclasses, which choose the item they pass: a path in one, a position in
     * another.
     */
    protected ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_photo, parent, false));
    }

    protected static void load(ImageView view, String path) {
        Glide.with(view.getContext()).load(new File(path)).centerCrop().into(view);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;
        public final TextView text;

        /**
         * Looks the three views up once per cell, so binding does no searching.
         */
        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            check = view.findViewById(R.id.check);
            text = view.findViewById(R.id.text);
        }
    }
}
