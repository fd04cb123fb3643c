/*
 * Rows come from the static videoList, each with a Glide thumbnail of the video path and the file
 * name. The row and its full-screen button both carry the position as a tag and share one click
 * handler, which picks the screen by the clicked view's id, passes the path as EXTRA_TEXT and
 * starts it with a scale-up transition from the tapped view.
 */
package com.dravotor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravotor.activity.SimpleMediaPlayerScreen;
import com.dravotor.activity.VideoVideoPlayScreen;
import com.dravotor.data.VideoData;
import com.dravotor.util.ActivityTransitions;
import com.loopixo.lovephototovideomaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The made videos, a thumbnail and the name a row; a tap plays one in VideoVideoPlayScreen, the
 * full-screen button opens it in SimpleMediaPlayerScreen.
 */
public class VideoAlbumAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Static, so every adapter instance reads the same list; getCount reads its size on each call.
     */
    public static ArrayList<VideoData> videoList = new ArrayList<>();
    private final Activity activity;

    public VideoAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return videoList.size();
    }

    public Object getItem(int position) {
        return videoList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View row, ViewGroup parent) {
        // A recycled row skips only the inflate; every value below is set again, since the row may
        // still show another position.
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.row_video_album, parent, false);
        }
        String path = videoList.get(position).videoPath;
        Glide.with(activity).load(path).centerCrop().into((ImageView) row.findViewById(R.id.ivVideoThumb));
        ((TextView) row.findViewById(R.id.tvVideoName)).setText(new File(path).getName());
        View fullScreen = row.findViewById(R.id.btnFullScreen);
        // Tags are set on each bind, so a recycled row and its button report their new position.
        row.setTag(position);
        fullScreen.setTag(position);
        row.setOnClickListener(this);
        fullScreen.setOnClickListener(this);
        return row;
    }

    public void onClick(View v) {
        int position = (Integer) v.getTag();
        Intent intent = new Intent(activity, VideoVideoPlayScreen.class);
        // Only the full-screen button goes to SimpleMediaPlayerScreen, with the "FromAlbum" marker
        // and the position; a tap on the row keeps VideoVideoPlayScreen.
        if (v.getId() == R.id.btnFullScreen) {
            intent = new Intent(activity, SimpleMediaPlayerScreen.class).putExtra("KEY", "FromAlbum")
                    .putExtra(activity.getString(R.string.video_position_key), position);
        }
        // Both intents get the video path as EXTRA_TEXT.
        ActivityTransitions.launch(v, intent.putExtra(Intent.EXTRA_TEXT, videoList.get(position).videoPath));
    }
}
