/*
 * Previews the video by showing frames from app.videoImages one at a time while the chosen music
 * plays. Shown controls mean paused and hidden ones mean playing: onControlsShown pauses the
 * player, onControlsHidden restarts it, and updateProgress advances one frame per call and resets
 * after the last. onCreate clears Glide and starts frame creation again when the photos changed,
 * or when frames are missing and ImageCreatorService is not running. New music arrives from
 * PredefineMusicScreen or through a flag set by VideoSongEditScreen, and New project starts over
 * at photo selection.
 */
package com.dravotor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.dravotor.model.AudioTrackInfo;
import com.dravotor.service.ImageCreatorService;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import java.io.File;

/**
 * Plays the frames of the video in turn with its music; seconds per photo, music, naming the
 * video and a new project.
 */
public class VideoPreviewScreen extends AppCompatActivity implements View.OnClickListener {
    MyApplication app;
    final Handler handler = new Handler();
    ControlsVisibilityRunnable controlsRunnable;
    View controlsView;
    BottomSheetBehavior sheetBehavior;
    float[] durations = {1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 4.0f, 5.0f};
    float selectedDuration = 2.0f;
    LayoutInflater inflater;
    MediaPlayer mediaPlayer;
    int playbackPosition;
    SeekBar seekBar;
    ImageView previewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        app = MyApplication.getInstance();
        inflater = LayoutInflater.from(this);
        selectedDuration = app.duration;
        previewImage = findViewById(R.id.previewImage);
        controlsView = findViewById(R.id.ivPlayPause);
        seekBar = findViewById(R.id.sbPlayTimer);
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.durationSheet));
        RecyclerView list = findViewById(R.id.rvDuration);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new DurationListAdapter(this));
        for (int id : new int[]{R.id.flPreview, R.id.tvDuration, R.id.btnMusic, R.id.btnNewProject}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btnDone).setOnClickListener(new PreviewClickListener(this));
        controlsRunnable = new ControlsVisibilityRunnable(this);
        // Frames are remade when photos changed, or when the creator is not running and the count
        // is off. With 4 photos, 4 × FRAMES frames are expected, and any other count starts a new
        // run.
        if (MyApplication.imagesChanged || (!MyApplication.isServiceRunning(this, ImageCreatorService.class)
                && app.videoImages.size() != app.items.size() * ImageCreatorService.FRAMES)) {
            // The memory cache is cleared here on the main thread, while GlideClearThread does its
            // work on a thread of its own. StartImageCreatorTask is run in place, not on a new
            // thread.
            Glide.get(this).clearMemory();
            new GlideClearThread(this).start();
            new StartImageCreatorTask(this).run();
        }
        resetPlayback();
        controlsRunnable.hide();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flPreview:
                if (controlsRunnable.isVisible()) {
                    controlsRunnable.hide();
                } else {
                    controlsRunnable.show();
                }
                break;
            case R.id.tvDuration:
                // Any state but expanded, including hidden, goes to expanded.
                sheetBehavior.setState(sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.btnMusic:
                // Showing the controls puts the preview in its paused state before the music
                // screen opens.
                controlsRunnable.show();
                startActivityForResult(new Intent(this, PredefineMusicScreen.class), 101);
                break;
            case R.id.btnNewProject:
                controlsRunnable.show();
                // The null negative listener just closes the dialog, so only Yes resets the
                // project.
                new AlertDialog.Builder(this, R.style.AppAlertDialog).setMessage(R.string.preview_new_confirm)
                        .setPositiveButton(R.string.preview_yes, new PreviewResetClickListener(this))
                        .setNegativeButton(R.string.preview_no, null).show();
                break;
        }
    }

    /** Playing: the music goes on; only one tick chain runs. */
    void onControlsHidden() {
        handler.removeCallbacks(controlsRunnable);
        if (mediaPlayer != null) {
            // start resumes the music from where pause left it.
            mediaPlayer.start();
        }
    }

    /** Paused: the music pauses and a hidden duration sheet comes back. */
    void onControlsShown() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Only a hidden sheet is brought back, and an expanded one stays expanded.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /** Shows the next frame; waits for frames not made yet; resets after the last. */
    void updateProgress() {
        int total = app.items.size() * ImageCreatorService.FRAMES;
        // The maximum is set on every call, since the number of photos can change between calls.
        seekBar.setMax(total);
        if (playbackPosition >= total) {
            controlsRunnable.reset();
            return;
        }
        String frame = null;
        // Read under the list's own lock, the same one startNewProject clears it under.
        synchronized (app.videoImages) {
            if (playbackPosition < app.videoImages.size()) {
                frame = app.videoImages.get(playbackPosition);
            }
        }
        // A frame not made yet leaves the position unchanged, so the next call tries it again.
        // With 30 frames expected, 12 made and position 12, nothing is shown and the position
        // stays 12.
        if (frame != null) {
            Glide.with(this).load(new File(frame)).asBitmap().into(new BitmapTarget(this));
            // The bar gets the index of the frame just shown, then the position moves on.
            seekBar.setProgress(playbackPosition++);
        }
    }

    /** Back to the first frame with the music (re)loaded from the start. */
    void resetPlayback() {
        playbackPosition = 0;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        AudioTrackInfo music = app.getMusicData();
        // Without music the preview is silent. If prepare fails, the player is released and
        // mediaPlayer stays null, which every use of it here checks.
        if (music != null) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(music.getPath());
                player.prepare();
                mediaPlayer = player;
            } catch (Exception e) {
                player.release();
            }
        }
    }

    void showCaptionDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_video_name);
        EditText name = dialog.findViewById(R.id.etVideoName);
        dialog.findViewById(R.id.btnSave).setOnClickListener(new SaveVideoClickListener(this, name, dialog, context));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    void openProgressScreen() {
        startActivity(new Intent(this, VideoProgressScreen.class));
        // Finishing means Back from the progress screen does not return to the preview.
        finish();
    }

    /** A fresh project, as the launcher starts one: photo selection anew, no music. */
    void startNewProject() {
        synchronized (app.videoImages) {
            app.videoImages.clear();
        }
        // Turning edit mode off makes ImageSelectionScreen show Next again. CLEAR_TOP drops the
        // screens above an existing ImageSelectionScreen in the task.
        MyApplication.isEditMode = false;
        app.setMusicData(null);
        startActivity(new Intent(this, ImageSelectionScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result starts the extraction thread, whatever the request code.
        if (resultCode == RESULT_OK) {
            new TempAudioExtractThread(this).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is consumed once, then playback reloads with the new song.
        if (VideoSongEditScreen.musicSelected) {
            VideoSongEditScreen.musicSelected = false;
            resetPlayback();
            controlsRunnable.hide();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen puts it in the shown, paused state.
        if (!controlsRunnable.isVisible()) {
            controlsRunnable.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks keeps any pending tick from running after destroy.
        handler.removeCallbacks(controlsRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
