/*
 * Shows one cell per path given to setPhotos, with a check mark when the path is in
 * MyApplication's selected-images list; a tap adds the path to that list or removes it, then hands
 * the path to the listener.
 */
package com.dravotor.adapter;

import android.view.View;

import com.exampleqwe.foldergallery.MyApplication;

import java.util.ArrayList;

/**
 * The photos of the chosen folder; a tap selects a photo or unselects it.
 */
public class ImageAdapter extends PhotoAdapter {
    private ArrayList<String> photos = new ArrayList<>();

    public void setPhotos(ArrayList<String> photos) {
        // Keeps the caller's list itself, not a copy, and nothing here calls notify, so callers
        // refresh the adapter after changing it.
        this.photos = photos;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String path = photos.get(position);
        final ArrayList<String> selected = MyApplication.getInstance().getSelectedImages();
        holder.check.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
        load(holder.image, path);
        holder.itemView.setOnClickListener(v -> {
            if (selected.contains(path)) {
                MyApplication.getInstance().removeSelectedImage(path);
            } else {
                MyApplication.getInstance().addSelectedImage(path);
            }
            // The listener is optional here: with none set, a tap still toggles the selection.
            if (listener != null) {
                listener.onItemClick(v, path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
