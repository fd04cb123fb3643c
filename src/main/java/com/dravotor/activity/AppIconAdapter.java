/*
 * Shows the exit screen's appIcons resource ids as rows of row_applist, one icon per row, each
 * started on one of two scale animations chosen by whether its position is even or odd.
 */
package com.dravotor.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.loopixo.lovephototovideomaker.R;

class AppIconAdapter extends BaseAdapter {

    final VideoExitScreen screen;

    /**
     * Both animations are loaded once in the constructor and shared by every row, so all even rows
     * run the same Animation instance, as do all odd rows.
     */
    Animation evenAnimation,oddAnimation;

    public AppIconAdapter(VideoExitScreen videoExitScreen) {
        screen = videoExitScreen;
        oddAnimation = AnimationUtils.loadAnimation(videoExitScreen, R.anim.exit_scale_anim1);
        evenAnimation = AnimationUtils.loadAnimation(videoExitScreen, R.anim.exit_scale_anim2);
    }

    public int getCount() {
        return screen.appIcons.length;
    }

    public Object getItem(int position) {
        return screen.appIcons[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as given, and only a null view is inflated; attachToRoot false
        // leaves adding the row to the AdapterView.
        if (view == null) {
            view = LayoutInflater.from(screen).inflate(R.layout.row_applist, viewGroup, false);
        }
        ImageView imageView = view.findViewById(R.id.imgAppIcon);
        imageView.setImageResource(screen.appIcons[position]);
        if (position % 2 == 0) {
            imageView.startAnimation(evenAnimation);
        } else {
            imageView.startAnimation(oddAnimation);
        }
        return view;
    }
}
