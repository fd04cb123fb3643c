/*
 * Shows how far video making has got, fed by services through the static current field. Each
 * report is posted with runOnUiThread, so services can call from their own threads.
 * onImageProgress and onVideoProgress hand the percent to runnables, and onVideoCreated stores the
 * path and jumps to 100 with the done panel shown. Play and Share store 150 or 151 in state, then
 * show the loaded interstitial or call VideoProgressAdListener.onAdClosed directly, so both paths
 * continue the same way.
 */
package com.dravotor.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravotor.service.ImageCreatorService;
import com.exampleqwe.foldergallery.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopixo.lovephototovideomaker.R;

import java.io.File;

/**
 * Shows how far the video is made: the frames fill the first quarter, ffmpeg the rest; then
 * offers to play or share the new video.
 */
public class VideoProgressScreen extends AppCompatActivity {
    /** The open progress screen, which the services report to. */
    public static VideoProgressScreen current;

    /** HSV colours of the percent text at 0 % and 100 %, and now. */
    final float[] startValues = {0f, 0.8f, 0.9f};
    final float[] endValues = {120f, 0.8f, 0.7f};
    final float[] currentValues = startValues.clone();
    TextView percentText;
    boolean animationFinished = true;
    /** 150: play the new video; 151: share it, then play it. */
    int state;
    String pendingPath;
    private TextView stageText;
    private ProgressBar progressBar;
    private View donePanel;
    private InterstitialAd interstitialAd;
    private ValueAnimator animator;
    private float lastValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_progress);
        percentText = findViewById(R.id.tvPercent);
        stageText = findViewById(R.id.tvStage);
        progressBar = findViewById(R.id.progressBar);
        donePanel = findViewById(R.id.donePanel);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_id));
        interstitialAd.setAdListener(new VideoProgressAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        View.OnClickListener doneClick = v -> {
            state = v.getId() == R.id.btnShare ? 151 : 150;
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                new VideoProgressAdListener(this).onAdClosed();
            }
        };
        findViewById(R.id.btnPlay).setOnClickListener(doneClick);
        findViewById(R.id.btnShare).setOnClickListener(doneClick);
        // Registered once the views exist, since a service may call in as soon as it is set.
        current = this;
        // A running ImageCreatorService means frames are still being made, so the bar starts at 0.
        // Otherwise the frames, the first quarter, are done and it starts at 25.
        setProgressValue(MyApplication.isServiceRunning(this, ImageCreatorService.class) ? 0 : 25);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this is still the registered screen, so a newer instance that has
        // already registered keeps its place.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    public void onImageProgress(float percent) {
        runOnUiThread(new ProgressPercentRunnable(this, percent));
    }

    public void onVideoProgress(float percent) {
        runOnUiThread(new ProgressRemainderRunnable(this, percent));
    }

    public void onVideoCreated(final String path) {
        runOnUiThread(() -> {
            pendingPath = path;
            setProgressValue(100);
            stageText.setText(R.string.video_created);
            donePanel.setVisibility(View.VISIBLE);
        });
    }

    /** Animates the bar and the percent from the last value to this one (0..100). */
    void setProgressValue(float value) {
        // Below 25 is the frame stage and 25 and up the ffmpeg stage: 24.9 shows preparing and 25
        // shows making.
        stageText.setText(value < 25 ? R.string.preparing_photos : R.string.making_video);
        // The running animation is cancelled so two never update the bar at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(lastValue, value).setDuration(300);
        // lastValue jumps to the target at once. If 0→25 is cut short, the next call to 40
        // animates 25→40, not from where the bar stopped.
        lastValue = value;
        animator.addUpdateListener(new ProgressTextUpdateListener(this));
        // Registered after ProgressTextUpdateListener. It rounds the animated value for the bar
        // and colours the text from currentValues.
        animator.addUpdateListener(a -> {
            progressBar.setProgress(Math.round((Float) a.getAnimatedValue()));
            percentText.setTextColor(Color.HSVToColor(currentValues));
        });
        animator.addListener(new ProgressAnimatorListener(this));
        animator.start();
    }

    void onProgressComplete() {
        startActivity(new Intent(this, SimpleMediaPlayerScreen.class).putExtra("KEY", "FromProgress")
                .putExtra(Intent.EXTRA_TEXT, pendingPath));
        finish();
    }

    void shareVideo(String path) {
        File file = new File(path);
        // Up to API 19 a file URI is shared. Later versions use FileProvider, with the package
        // name plus .provider as the authority.
        Uri uri = Build.VERSION.SDK_INT <= 19 ? Uri.fromFile(file)
                : FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("video/mp4")
                .putExtra(Intent.EXTRA_STREAM, uri), getString(R.string.video_share_chooser)));
    }
}
