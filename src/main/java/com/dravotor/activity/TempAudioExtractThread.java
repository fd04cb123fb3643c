package com.dravotor.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.audio.source.model.AudioSource;
import com.dravotor.model.AudioTrackInfo;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies the selected raw audio resource to a temporary file and sets it as the project's track.
 */
class TempAudioExtractThread extends Thread {
    final VideoPreviewScreen screen;

    TempAudioExtractThread(VideoPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Runs off the UI thread; the track is read from the application when the copy starts.
        AudioSource audioSource = this.screen.app.audioSource;
        try {
            FileUtils.tempDirectory.mkdirs();
            // Any earlier temp.mp3 is deleted, so each run writes a fresh copy.
            File file = new File(FileUtils.tempDirectory, "temp.mp3");
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
            // Both streams are closed when the copy ends, whether it completes or fails.
            try (InputStream openRawResource = this.screen.getResources().openRawResource(audioSource.getResourceId());
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] bArr = new byte[1024];
                // Copies in 1 KB chunks until read returns -1 at end of stream.
                while (true) {
                    int read = openRawResource.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            }
            MediaPlayer mediaPlayer = new MediaPlayer();
            AudioTrackInfo audioTrackInfo = new AudioTrackInfo();
            audioTrackInfo.path = file.getAbsolutePath();
            // The listener is set before prepare, so the prepared event always finds it.
            mediaPlayer.setOnPreparedListener(new DurationPreparedListener(this, audioTrackInfo));
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            audioTrackInfo.title = "temp";
            // The application receives the track only if every step above succeeded.
            this.screen.app.setMusicData(audioTrackInfo);
        } catch (Exception e) {
        }
        // Posted to the UI thread after the try block, so it runs whether or not the copy failed.
        this.screen.runOnUiThread(new PlaybackStopRunnable(this));
    }
}
