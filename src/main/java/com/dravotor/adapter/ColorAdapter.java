/*
 * Shows the text colours as swatch rows for the text dialog. A tap sets the preview's text colour,
 * stores the row index as "position" in the screen's shared preferences and refreshes all rows, so
 * the highlight follows the stored index.
 */
package com.dravotor.adapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotor.activity.VideoTextAndStickerScreen;
import com.loopixo.lovephototovideomaker.R;

import java.util.ArrayList;

/**
 * The text colours as swatches; a tap colours the preview text and is kept as "position".
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    private final VideoTextAndStickerScreen screen;
    private final ArrayList<Integer> colorList;
    public SharedPreferences preferences;

    public ColorAdapter(VideoTextAndStickerScreen screen, ArrayList<Integer> colorList) {
        this.screen = screen;
        this.colorList = colorList;
        // Uses the screen's preferences, so the highlight matches what the screen last stored.
        this.preferences = screen.preferences;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.swatch.setBackgroundColor(colorList.get(position));
        // The stored index is highlighted; the default -1 matches no row, so nothing is
        // highlighted on first use.
        holder.itemView.setBackgroundColor(position == preferences.getInt("position", -1) ? Color.DKGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition gives the row's position at tap time, which may differ from the
            // position it was bound with.
            int pos = holder.getAdapterPosition();
            preferences.edit().putInt("position", pos).apply();
            // Removes any gradient so the plain colour shows; applyText puts one back only when
            // the screen's selectedColor is non-zero.
            screen.previewText.getPaint().setShader(null);
            screen.previewText.setTextColor(colorList.get(pos));
            screen.applyText(screen.currentText, screen.textFont, screen.textStyle, screen.textEffect);
            // Rebinds every row, so the highlight moves from the old row to the new one.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View swatch;

        Holder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.colorSwatch);
        }
    }
}
