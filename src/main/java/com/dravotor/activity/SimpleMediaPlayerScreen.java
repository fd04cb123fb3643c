/*
 * Plays one video in a FensterVideoView driven by a SimpleMediaFensterPlayerController, reading
 * the path and launch source from the starting intent on every resume. onCreate finds both views,
 * clears the static path and the position, and then links them: the controller becomes the view's
 * media controller and play-state listener, and this activity is registered as the controller's
 * visibility listener. Its a(boolean) switches the window between immersive and normal system UI.
 * Playback starts in onResume and pauses in onPause, and back returns to VideoVideoAlbumScreen.
 */
package com.dravotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.loopixo.lovephototovideomaker.R;
import com.malmstein.fenster.controller.SimpleMediaFensterPlayerController;
import com.malmstein.fenster.view.FensterVideoView;

public class SimpleMediaPlayerScreen extends Activity implements com.malmstein.fenster.controller.b {

    FensterVideoView videoView;
    SimpleMediaFensterPlayerController videoController;

    /**
     * Static, so the last path stays readable through the class until a new instance's onCreate
     * clears it.
     */
    public static String videoPath;
    int videoPosition, targetPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_media_player);
        initViews();
        resetState();
        setListeners();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void setListeners() {
        videoController.setVisibilityListener(this);
        videoView.setMediaController(videoController);
        videoView.setOnPlayStateListener(videoController);
        videoController.a.setOnClickListener(new NextVideoClickListener(this));
        videoController.b.setOnClickListener(new PreviousVideoClickListener(this));
    }

    private void resetState() {
        videoPath = "";
        videoPosition = 0;
    }
    /**
     * The three LAYOUT flags are always set so content is laid out as if the bars were hidden,
     * which avoids a relayout when they come and go; visible=false adds the flags that actually
     * dim and hide them.
     */
    private void applyFullscreen(boolean visible) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Hide the system bars while the player controls are hidden
        if (!visible) {
            flags = flags | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // The listener is registered again on every call and replaces the previous one.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(this));
    }
    @Override
    protected void onUserLeaveHint () {
        super.onUserLeaveHint();
    }

    @Override
    public void a(boolean visible) {
        applyFullscreen(visible);
    }

    private void initViews() {
        videoView = findViewById(R.id.play_video_texture);
        videoController = findViewById(R.id.play_video_controller);
    }

    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The position extra defaults to 0 when the intent does not carry it.
        videoPosition = getIntent().getIntExtra(getString(R.string.video_position_key), 0);
        Intent intent = getIntent();
        String position = intent.getStringExtra("KEY");

        // Read again on each resume, so coming back from the background reloads the path from the
        // same launching intent.
        videoPath = intent.getStringExtra(Intent.EXTRA_TEXT);

        // Launches tagged FromProgress and Notification both get the same extra controller call
        // before playback starts.
        if(position.equals("FromProgress")){
            videoController.c();
        }

        if(position.equals("Notification")){
            videoController.c();
        }
        // setVideo and start run on every resume, which resumes the playback that onPause paused.
        videoView.setVideo(videoPath);
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, VideoVideoAlbumScreen.class);
        // CLEAR_TOP brings back an existing album screen and removes the activities above it, and
        // the intent is marked with EXTRA_FROM_VIDEO set to true.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_FROM_VIDEO",true);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only for configuration changes the activity handles itself; any other change
        // recreates it.
        if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE)
            SimpleMediaFensterPlayerController.c.setVisibility(View.GONE);
        else
            SimpleMediaFensterPlayerController.c.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the start in onResume, so playback stops whenever the activity leaves the
        // foreground.
        videoView.pause();
    }
}
