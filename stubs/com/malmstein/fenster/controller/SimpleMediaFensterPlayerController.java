package com.malmstein.fenster.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.malmstein.fenster.view.PlayStateListener;

/**
 * Small working stand-in for the Fenster player library (not served here): controls over the video
 * (play/pause, previous b, next a in the row c); a tap shows or hides them, they hide 3 s after
 * showing.
 */
public class SimpleMediaFensterPlayerController extends FrameLayout implements PlayStateListener, View.OnClickListener {
    /** The row of previous and next, hidden in landscape. */
    public static View c;
    public Button a, b;
    private final Button playPause;
    private final LinearLayout panel;
    private MediaController.MediaPlayerControl player;
    private b visibilityListener;
    private final Runnable hider = () -> setShown(false);

    public SimpleMediaFensterPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        playPause = button("Pause");
        LinearLayout row = new LinearLayout(context);
        b = button("Previous");
        a = button("Next");
        row.addView(b);
        row.addView(a);
        c = row;
        panel.addView(playPause);
        panel.addView(row);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playPause.setOnClickListener(this);
        setOnClickListener(this);
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        return button;
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
    }

    public void setVisibilityListener(b listener) {
        visibilityListener = listener;
    }

    public void show() {
        setShown(true);
        removeCallbacks(hider);
        postDelayed(hider, 3000);
    }

    private void setShown(boolean shown) {
        panel.setVisibility(shown ? VISIBLE : GONE);
        if (visibilityListener != null) visibilityListener.a(shown);
    }

    /** Hides previous and next: a video opened from outside the album has no list to step through. */
    public void c() {
        a.setVisibility(GONE);
        b.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v != playPause) {
            if (panel.getVisibility() == VISIBLE) setShown(false); else show();
        } else if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        playPause.setText(playing ? "Pause" : "Play");
        show();
    }
}
