/*
 * Lets the user pick one of the device's songs, view its waveform, place start and end markers,
 * play the selection and save the part between the markers as the video's music. Picking a song
 * sets songPath and calls loadSelectedSong, which runs two threads at once: one prepares a
 * MediaPlayer and one decodes the audio. reload then shows the decoded waveform. refreshDisplay
 * clamps the markers and places them, and while playing it reposts itself through the handler.
 * Marker and play positions are waveform pixels, converted to seconds or frames only when playing
 * or cutting. Saving runs AudioCutThread, and saveResult points selectedMusic at the cut file.
 */
package com.dravotor.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravotor.model.AudioTrackInfo;
import com.dravotor.util.Logger;
import com.dravotor.view.WaveformView;
import com.loopixo.lovephototovideomaker.R;
import com.soundfile.editor.AudioEditor;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The song trimmer: the device's songs, the chosen one's waveform with start and end markers and
 * fields, play and 5 s seeks; save cuts the part between the markers and keeps it as the video's music.
 * Marker and play positions are waveform pixels.
 */
public class VideoSongEditScreen extends AppCompatActivity {
    public static boolean musicSelected;
    final Handler handler = new Handler();
    /**
     * Posted first from onCreate, 100 ms after start, on the same handler that onDestroy clears.
     */
    final Runnable timeUpdater = new TimeFieldUpdateRunnable(this);
    private final Runnable refresher = new RefreshRunnable(this);
    ArrayList<AudioTrackInfo> musicList = new ArrayList<>();
    AudioTrackInfo selectedMusic;
    String songPath;
    boolean songChanged;
    File audioFile;
    AudioEditor audioEditor;
    ProgressDialog progressDialog;
    String errorMessage;
    /**
     * continueLoading is set true in loadSelectedSong and cleared in onDestroy; isLoading is set
     * true with it when a load begins.
     */
    boolean continueLoading;
    boolean finishWhenLoaded;
    boolean isLoading;
    /**
     * Milliseconds from now(), set when a load starts.
     */
    long lastUpdate;
    /** Whether the player seeks accurately (SeekTest). */
    boolean seeksAccurately;
    MediaPlayer mediaPlayer;
    /** True while the part plays, from minTime to maxTime (ms). */
    boolean mediaReady;
    /**
     * minTime and maxTime are in milliseconds of the song, set by playFrom; refreshDisplay stops
     * playback once the player reaches maxTime.
     */
    int minTime;
    int maxTime;
    /**
     * Marker positions in waveform pixels, kept within 0..maxPos() with startTime <= endTime by
     * refreshDisplay.
     */
    int startTime;
    int endTime;
    /**
     * Set to -1 by reload, a value no real marker position can take.
     */
    int lastStartTime;
    int lastEndTime;
    /**
     * Pixels of waveform scrolled off the left edge; every on-screen x is a waveform position
     * minus offset.
     */
    private int offset;
    ImageView startButton;
    ImageView endButton;
    boolean startButtonVisible = true;
    boolean endButtonVisible = true;
    EditText startField;
    EditText endField;
    WaveformView waveformView;
    /**
     * Display density, pixels per dp.
     */
    float scaleFactor;
    private RecyclerView recyclerView;
    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_song_edit);
        scaleFactor = getResources().getDisplayMetrics().density;
        recyclerView = findViewById(R.id.musicRecyclerView);
        waveformView = findViewById(R.id.waveform);
        startButton = findViewById(R.id.startMarker);
        endButton = findViewById(R.id.endMarker);
        startField = findViewById(R.id.startText);
        endField = findViewById(R.id.endText);
        startField.addTextChangedListener(new TimeTextWatcher(this));
        endField.addTextChangedListener(new TimeTextWatcher(this));
        playButton = findViewById(R.id.btnPlay);
        playButton.setOnClickListener(new EditStartClickListener(this));
        findViewById(R.id.btnRewind).setOnClickListener(new SeekBackClickListener(this));
        findViewById(R.id.btnForward).setOnClickListener(new SeekForwardClickListener(this));
        findViewById(R.id.btnSaveSong).setOnClickListener(new SaveSongClickListener(this));
        // Posted before the song list loads, so this runnable is already pending when the screen
        // first shows.
        handler.postDelayed(timeUpdater, 100);
        // Fills musicList in the background; setupMusicList then shows it.
        new MusicLoaderTask(this).execute();
    }

    void setupMusicList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MusicListAdapter(this, musicList));
    }

    /** Decodes songPath for the waveform and prepares a player for it, behind a progress dialog. */
    void loadSelectedSong() {
        // Releases the previous song's player first, so that switching songs never leaves two
        // players holding audio.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioFile = new File(songPath);
        lastUpdate = now();
        continueLoading = true;
        isLoading = true;
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.music_loading);
        progressDialog.setOnCancelListener(new SongCancelListener(this));
        progressDialog.show();
        // Preparing the player and decoding the waveform run side by side; either may finish
        // first.
        new MediaPlayerPrepareThread(this).start();
        new AudioLoadThread(this, new SongEditProgressCallback(this)).start();
    }

    long now() {
        // System.nanoTime / 1e6 gives monotonic milliseconds that do not move when the wall clock
        // changes.
        return System.nanoTime() / 1000000;
    }

    /** The song is decoded: show its waveform with the whole song selected. */
    void reload() {
        waveformView.setAudio(audioEditor);
        startTime = 0;
        // The end marker starts at the waveform's last pixel, so before any edit the whole song is
        // selected.
        endTime = waveformView.maxPos();
        lastStartTime = -1;
        lastEndTime = -1;
        offset = 0;
        // Posted rather than run here, so the zoom setup happens on the handler's thread after
        // this call returns.
        handler.post(new ZoomSetupRunnable(this, waveformView.getZoomLevel()));
    }

    /** Keeps the markers in the song, places them and the waveform, and follows playback. */
    synchronized void refreshDisplay() {
        int max = waveformView.maxPos();
        // Clamps both markers into range, and the end marker to at least the start marker; for
        // example, with max 1000, start 1200 and end 900, both become 1000.
        startTime = Math.max(0, Math.min(startTime, max));
        endTime = Math.max(startTime, Math.min(endTime, max));
        if (mediaReady) {
            // The player's position in ms; at or past maxTime (the end marker) playback stops and
            // the play line is removed.
            int now = mediaPlayer.getCurrentPosition();
            if (now >= maxTime) {
                setPlaybackPosition(-1);
            } else {
                int position = waveformView.secondsToPixels(now / 1000.0);
                waveformView.setPlayback(position);
                // Scrolls the waveform so that the play line sits mid-view; for example, position
                // 900 in a 600 px wide view gives offset 600, and early positions clamp to 0.
                offset = Math.max(0, position - waveformView.getWidth() / 2);
                // Removing before posting keeps at most one pending refresher, so repeated calls
                // do not stack 50 ms loops.
                handler.removeCallbacks(refresher);
                handler.postDelayed(refresher, 50);
            }
        }
        waveformView.setParameters(startTime, endTime, offset);
        // Centres the marker image on its pixel. If even its right edge lies left of the view (for
        // example start 40, offset 100, width 48 gives -84, and -84 + 48 < 0), it is hidden and
        // parked at x 0.
        int startX = startTime - offset - startButton.getWidth() / 2;
        if (startX + startButton.getWidth() >= 0) {
            if (!startButtonVisible) {
                // Shows it again through a posted runnable, only when it was hidden before.
                handler.post(new ShowStartButtonRunnable(this));
            }
        } else {
            startButton.setAlpha(0f);
            startButtonVisible = false;
            startX = 0;
        }
        int endX = endTime - offset - endButton.getWidth() / 2;
        if (endX + endButton.getWidth() >= 0) {
            if (!endButtonVisible) {
                handler.post(new ShowEndButtonRunnable(this));
            }
        } else {
            endButton.setAlpha(0f);
            endButtonVisible = false;
            endX = 0;
        }
        startButton.setTranslationX(startX);
        endButton.setTranslationX(endX);
    }

    /** Scrolls the waveform to the marker. */
    void focusAndSelect(View marker) {
        // Centres the view on the chosen marker, clamped at 0 so the view never scrolls before the
        // song start.
        offset = Math.max(0, (marker == startButton ? startTime : endTime) - waveformView.getWidth() / 2);
        handler.postDelayed(refresher, 100);
    }

    String formatTime(int position) {
        // Locale.US keeps the decimal point a dot whatever the device locale; two decimals, for
        // example "12.35".
        return String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(position));
    }

    /** Plays from the position to the end marker; pauses when already playing. */
    synchronized void playFrom(int position) {
        // A second call while playing acts as pause.
        if (mediaReady) {
            setPlaybackPosition(-1);
            return;
        }
        if (mediaPlayer == null) {
            return;
        }
        // Converts pixels to ms; playback runs from the given position to the end marker, not to
        // the song end.
        minTime = (int) (waveformView.pixelsToSeconds(position) * 1000);
        maxTime = (int) (waveformView.pixelsToSeconds(endTime) * 1000);
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        // On API 26 and newer, when seeksAccurately is false, SEEK_CLOSEST asks for the exact
        // frame; otherwise the plain seekTo is used.
        if (!seeksAccurately && Build.VERSION.SDK_INT >= 26) {
            mediaPlayer.seekTo(minTime, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo(minTime);
        }
        mediaPlayer.start();
        // Set only after start(), so refreshDisplay polls the player only once it is running.
        mediaReady = true;
        playButton.setText(R.string.music_pause);
        refreshDisplay();
    }

    /** Pauses playback and shows the play line at the position (-1: none). */
    synchronized void setPlaybackPosition(int position) {
        // pause() is called only when playing, since mediaReady is never true without a started
        // player.
        if (mediaReady) {
            mediaPlayer.pause();
        }
        mediaReady = false;
        waveformView.setPlayback(position);
        playButton.setText(R.string.music_play);
    }

    void onPlaybackFinished() {
        setPlaybackPosition(-1);
    }

    /** Cuts the part between the markers into the temp folder. */
    void finishSongSelection() {
        // Stops playback before cutting, so the player is not running while the file is cut.
        setPlaybackPosition(-1);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.music_saving);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Creates the temp folder if it is absent, so the cut file can be written there.
        FileUtils.tempDirectory.mkdirs();
        // The cut's length in ms; for example, markers at 1.25 s and 4.5 s give 3250.
        int length = (int) ((waveformView.pixelsToSeconds(endTime) - waveformView.pixelsToSeconds(startTime)) * 1000);
        new AudioCutThread(this, new File(FileUtils.tempDirectory, "song_cut.mp3").getAbsolutePath(),
                waveformView.pixelsToFrames(startTime), waveformView.pixelsToFrames(endTime), selectedMusic.title, length).start();
    }

    /** The cut is written: the chosen music (already the app's) becomes the cut part; back to the preview. */
    void saveResult(CharSequence title, String path, File file, int length) {
        // Edits the chosen track in place, so whoever holds selectedMusic sees the cut path and
        // length; title and file are not used here.
        selectedMusic.path = path;
        selectedMusic.duration = length;
        finish();
    }

    void showError(String name, CharSequence message, Exception e) {
        Logger.info("VideoSongEditScreen", name + ": " + e);
        showFinalAlert(e, message);
    }

    /** Shows the error; OK closes the screen. */
    void showFinalAlert(Exception e, CharSequence message) {
        // Marks the screen as cancelled before the dialog shows, so the caller gets that result
        // whichever way the screen closes.
        setResult(RESULT_CANCELED);
        new AlertDialog.Builder(this).setTitle(R.string.music_error_title).setMessage(message)
                .setPositiveButton(android.R.string.ok, new FinishDialogListener(this)).setCancelable(false).show();
    }

    @Override
    protected void onDestroy() {
        // Clears the loading flag and every pending handler post before the player is released.
        continueLoading = false;
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
