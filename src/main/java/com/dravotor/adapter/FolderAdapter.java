/*
 * Lists the photo folders with name and count, using each folder's first photo as its thumbnail,
 * and drives an ImageAdapter. The constructor shows the first folder's photos, and a tap shows the
 * tapped folder's photos and moves the highlight.
 */
package com.dravotor.adapter;

import android.view.View;

import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The folders that hold photos; a tap shows the folder's photos in the photo grid.
 */
public class FolderAdapter extends PhotoAdapter {
    /**
     * A snapshot of the folder keys taken at construction; later changes to MyApplication's map do
     * not add rows.
     */
    private final ArrayList<String> folders = new ArrayList<>(MyApplication.getInstance().getAllFolders().keySet());
    private final ImageAdapter images;
    private int selected;

    public FolderAdapter(ImageAdapter images) {
        this.images = images;
        if (!folders.isEmpty()) {
            // Shows the first folder's photos at once, which matches selected starting at 0.
            images.setPhotos(MyApplication.getInstance().getAllFolders().get(folders.get(0)));
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String folder = folders.get(position);
        final ArrayList<String> photos = MyApplication.getInstance().getAllFolders().get(folder);
        holder.text.setVisibility(View.VISIBLE);
        // Label example: "Camera (12)". photos.get(0) below needs each folder to hold at least one
        // photo.
        holder.text.setText(new File(folder).getName() + " (" + photos.size() + ")");
        holder.itemView.setBackgroundResource(position == selected ? R.color.colorAccent : R.color.white);
        load(holder.image, photos.get(0));
        holder.itemView.setOnClickListener(v -> {
            // The bound position is captured in the click listener, and notifyDataSetChanged
            // rebinds the rows so the highlight moves.
            selected = position;
            images.setPhotos(photos);
            notifyDataSetChanged();
            // The listener is optional and receives the folder's path.
            if (listener != null) {
                listener.onItemClick(v, folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
