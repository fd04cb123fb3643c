/*
 * Lists the font assets, each row drawn in its own font, for the text dialog. A tap sets the
 * screen's fontIndex, stores it as "posOfFontStyle" in the screen's shared preferences, applies
 * the font to the preview and rebinds rows so that the highlight follows.
 */
package com.dravotor.adapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravotor.activity.VideoTextAndStickerScreen;
import com.loopixo.lovephototovideomaker.R;

import java.util.ArrayList;

/**
 * The fonts (asset paths), each shown in itself; a tap applies it and is kept as "posOfFontStyle".
 */
public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.Holder> {
    private final VideoTextAndStickerScreen screen;
    private final ArrayList<String> fontList;
    public SharedPreferences preferences;

    public FontStyleAdapter(VideoTextAndStickerScreen screen, ArrayList<String> fontList) {
        this.screen = screen;
        this.fontList = fontList;
        // Uses the screen's preferences, so the highlight survives reopening the dialog.
        this.preferences = screen.preferences;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_font, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Loads the typeface from assets on every bind.
        holder.name.setTypeface(Typeface.createFromAsset(screen.getAssets(), fontList.get(position)));
        // The default -1 matches no row, so nothing is highlighted before the first choice.
        holder.name.setBackgroundColor(position == preferences.getInt("posOfFontStyle", -1) ? Color.LTGRAY : Color.TRANSPARENT);
        holder.name.setOnClickListener(v -> {
            // Uses the row's position at tap time; the index is stored before applyFont loads that
            // font.
            screen.fontIndex = holder.getAdapterPosition();
            preferences.edit().putInt("posOfFontStyle", screen.fontIndex).apply();
            screen.applyFont(screen.fontIndex);
            // Rebinds every row, so only the newly chosen font is highlighted.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
