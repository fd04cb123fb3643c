/*
 * Numbers the selected images from 1 and lets them be reordered in place with moveItem; a tap
 * reports the cell's current position, an Integer, as the item.
 */
package com.dravotor.adapter;

import android.view.View;

import com.exampleqwe.foldergallery.MyApplication;

import java.util.ArrayList;

/**
 * The selected photos in the order of the video, numbered; a tap tells the listener the position.
 */
public class ImageEditAdapter extends PhotoAdapter {
    private final ArrayList<String> items = MyApplication.getInstance().getSelectedImages();

    public ImageEditAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void moveItem(int from, int to) {
        // Remove, then insert at the target index: moving 0 to 2 in [a,b,c] gives [b,c,a].
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(String.valueOf(position + 1));
        load(holder.image, items.get(position));
        // getAdapterPosition is read at tap time, so a cell moved since it was bound reports where
        // it is now.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
