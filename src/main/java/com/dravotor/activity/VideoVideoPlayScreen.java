/*
 * Plays a single video file whose path comes from the launching intent's EXTRA_TEXT, and lets the
 * user share it. onCreate sets the layout, then loads the banner ad, binds views, sets up toolbar
 * and video, and registers listeners, in that order because each later step uses views that
 * bindViews found. The video view calls fadeInPlayIcon and fadeOutPlayIcon through
 * PlayPauseListener: the first cancels the queued progressUpdater, and the second schedules it.
 * Seek-bar drags cancel the updater and restart it only while the video is still playing. Sharing
 * sends an ACTION_SEND intent with a file or FileProvider URI, either to a chooser or to one
 * installed app.
 */
package com.dravotor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.loopixo.lovephototovideomaker.R;
import com.dravotor.util.ActivityTransitions;
import com.dravotor.util.FontHelper;
import com.dravotor.view.MyVideoView;
import com.dravotor.view.PlayPauseListener;

import java.io.File;

/**
 * Acts as its own click, seek-bar and play/pause listener, so one onClick handles every button.
 */
public class VideoVideoPlayScreen extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayPauseListener {

    private Toolbar toolbar;
    MyVideoView videoView;
    TextView currentTimeText, durationText;
    ImageView playPauseView;
    SeekBar seekBar;
    boolean paused, isCompleted;
    int currentPosition, elapsedTime;
    View controlsView;
    int seekPosition;
    /**
     * Created while the activity is built, so progressUpdater is posted to that thread's looper.
     */
    Handler handler = new Handler();
    Long lastTime = 0L;
    /**
     * A single instance, so each removeCallbacks cancels exactly the run that postDelayed queued.
     */
    Runnable progressUpdater = new ProgressUpdater(this);
    private File videoFile;
    private String videoPath;
    private ImageButton whatsappButton;
    private ImageButton facebookButton;
    private ImageButton instagramButton;
    private ImageButton shareMoreButton;
    private ImageView twitterButton;


    /**
     * Counts the package as installed whenever getPackageInfo returns, and only
     * NameNotFoundException counts as absent.
     */
    private boolean isAppInstalled(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    private void loadAd(){
        // findViewById searches the content view, so this needs setContentView to have run first.
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        videoView = findViewById(R.id.videoView);
        currentTimeText = findViewById(R.id.tvDuration1);
        durationText = findViewById(R.id.tvDuration);
        playPauseView = findViewById(R.id.ivPlayPause);
        seekBar = findViewById(R.id.sbVideo);
        whatsappButton = findViewById(R.id.iBtnWhatsapp);
        facebookButton = findViewById(R.id.iBtnFacebook);
        instagramButton = findViewById(R.id.iBtnInstagram);
        shareMoreButton = findViewById(R.id.iBtnShareMore);
        twitterButton = findViewById(R.id.iBtnTwitterShare);
        controlsView = findViewById(R.id.controlsView);
    }

    /**
     * Needs bindViews to have run. Title TextViews get the helper font before setSupportActionBar.
     * If the intent has no EXTRA_TEXT, videoPath is null and new File throws NullPointerException.
     */
    private void initVideo() {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View localView = toolbar.getChildAt(i);
            if (localView instanceof TextView) {
                ((TextView) localView).setTypeface(FontHelper.getTypeface(this));
            }
        }
        setSupportActionBar(toolbar);
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoFile = new File(videoPath);
        videoView.setVideoPath(videoPath);
        // getSupportActionBar returns the toolbar just installed, which enables the up arrow
        // handled in onOptionsItemSelected.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setListeners() {
        videoView.setOnPlayPauseListner(this);
        videoView.setOnPreparedListener(new PlayerPreparedListener(this));
        findViewById(R.id.list_item_video_clicker).setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        shareMoreButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        videoView.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        videoView.setOnCompletionListener(new PlayerCompletionListener(this));
    }

    /**
     * Truncates to whole seconds. Example: progress 50, duration 125000 ms gives 125 s, 50 / 100.0
     * * 125 = 62.5, cast to 62, result 62000 ms.
     */
    public int computeSeekPosition(int progress, int duration) {
        return (int) (progress / 100.0 * (duration / 1000)) * 1000;
    }

    /** The seek bar runs to max ms; a local file is all loaded, so the loaded part is duration. */
    void setupProgress(int max, int duration) {
        seekBar.setMax(max);
        seekBar.setSecondaryProgress(duration);
    }

    @Override
    public void fadeInPlayIcon() {
        // Stops progress updates while the icon fades in; the null checks guard against calls
        // before the fields are set.
        if (handler != null && progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
        }
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        playPauseView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new PlayerControlsAnimationListener(this));
    }

    /**
     * Builds the same video/mp4 share intent as the share-more button, but sends it only to
     * packageName when that app is installed. Otherwise it shows a long toast naming appName and
     * sends nothing.
     */
    public void shareToApp(String packageName,String appName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        Uri uri;
        // API 19 and below get a plain file URI. Later versions get a content URI from the
        // FileProvider whose authority is the package name plus .provider, which must match the
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT <= 19) {
            uri = Uri.fromFile(videoFile);
        } else {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        if (isAppInstalled(packageName, this)) {
            shareIntent.setPackage(packageName);
            startActivity(Intent.createChooser(shareIntent, "Share Video"));
        } else {
            Toast.makeText(getApplicationContext(),"Please Install " + appName, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void fadeOutPlayIcon() {
        scheduleProgressUpdate();
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        playPauseView.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new PlayerControlsAnimationListener(this));
    }

    /**
     * Removes any queued run before posting a new one 100 ms ahead, so repeated calls leave at
     * most one pending update.
     */
    public void scheduleProgressUpdate() {
        try {
            handler.removeCallbacks(progressUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(progressUpdater, 100);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first. CLEAR_TOP then closes any activities above an existing
        // album instance in the task, and EXTRA_FROM_VIDEO is passed as true.
        super.onBackPressed();
        Intent videoAlbum = new Intent(this, VideoVideoAlbumScreen.class);
        videoAlbum.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        videoAlbum.putExtra("EXTRA_FROM_VIDEO", true);
        ActivityTransitions.startActivity(toolbar, videoAlbum);
    }

    public void onClick(View v) {
        // The three toggle views share one branch: pause when playing, otherwise start and reset
        // paused and isCompleted. Each case returns, so nothing falls through into the share
        // cases.
        switch (v.getId()) {
            case R.id.ivPlayPause:
            case R.id.list_item_video_clicker:
            case R.id.videoView:
                if (videoView.isPlaying()) {

                    videoView.pause();
                    return;
                } else {
                    videoView.start();
                    paused = false;
                    isCompleted = false;
                    return;
                }
            case R.id.iBtnShareMore:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/mp4");
                Uri uri;
                if (Build.VERSION.SDK_INT <= 19) {
                    uri = Uri.fromFile(videoFile);
                } else {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Unlike shareToApp, no package is set, so the chooser lists every app that
                // accepts video/mp4.
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
                return;
            case R.id.iBtnWhatsapp:
                shareToApp("com.whatsapp","Whatsapp");
                return;
            case R.id.iBtnFacebook:
                shareToApp("com.facebook.katana","Facebook");
                return;
            case R.id.iBtnTwitterShare:
                shareToApp("com.twitter.android","Twitter");
                return;
            case R.id.iBtnInstagram:
                shareToApp("com.instagram.android","Instagram");
                return;
            default:
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        loadAd();
        bindViews();
        initVideo();
        setListeners();
    }

    protected void onDestroy() {
        // Playback stops and the queued progressUpdater is removed before super, so the runnable
        // does not fire on a destroyed screen.
        videoView.stopPlayback();
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Home leads to onBackPressed, and the superclass result is still returned for every item.
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Holds off progress updates while the user drags the thumb.
        handler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // seekPosition receives the computeSeekPosition value, and seekTo gets the bar's progress,
        // which setupProgress ties to milliseconds. Updates restart only if the video is still
        // playing, so a paused video stays frozen.
        handler.removeCallbacks(progressUpdater);
        int duration = videoView.getDuration();
        seekPosition = computeSeekPosition(seekBar.getProgress(), duration);
        videoView.seekTo(seekBar.getProgress());
        if (videoView.isPlaying()) {
            scheduleProgressUpdate();
        }
    }
}
