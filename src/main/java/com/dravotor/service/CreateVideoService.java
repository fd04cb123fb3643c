/*
 * Runs on the IntentService worker thread: it posts an ongoing notification, waits until
 * ImageCreatorService is no longer marked running, copies the frame paths, writes them to an
 * ffmpeg concat list and encodes them, with the chosen music if any, into the named file. ffmpeg's
 * output lines are parsed for the time reached, which drives the notification's progress bar and
 * VideoProgressScreen.current. On success the progress notification gives way to one that opens
 * the video; on failure it is only cancelled. The running flag in MyApplication is set for the
 * whole run.
 */
package com.dravotor.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dravotor.activity.BlankScreenScreen;
import com.dravotor.activity.SimpleMediaPlayerScreen;
import com.dravotor.activity.VideoProgressScreen;
import com.dravotor.model.AudioTrackInfo;
import com.dravotor.util.Logger;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.FFmpeg;
import com.videolib.libffmpeg.FileUtils;
import com.videolib.libffmpeg.VideoDirectoryManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the MP4 of the frames of ImageCreatorService and the chosen music with ffmpeg, into
 * VideoDirectoryManager.myVideoDir under the name of the "VideoName" extra.
 */
public class CreateVideoService extends IntentService {
    /**
     * Reads ffmpeg's progress field: "time=00:01:05.40" gives groups 00, 01 and 05.40.
     */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.?\\d*)");
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    /**
     * Starts at -1 so the first progress call, even at 0%, updates the notification.
     */
    private int lastPercent = -1;

    public CreateVideoService() {
        super("CreateVideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyApplication.setServiceRunning(CreateVideoService.class, true);
        try {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channels exist from API 26 on; older systems ignore the builder's channel id.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel("video", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // Tapping the notification while the video is made shows a note over whatever is on screen.
            builder = new NotificationCompat.Builder(this, "video").setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.creating_video)).setOngoing(true)
                    .setContentIntent(PendingIntent.getActivity(this, 1, new Intent(this, BlankScreenScreen.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE));
            // Id 1001 is the progress notification, updated by progress and cancelled on every way
            // out.
            manager.notify(1001, builder.build());
            // Polls every 200 ms so the frame list is complete before it is read.
            while (MyApplication.isServiceRunning(this, ImageCreatorService.class)) {
                Thread.sleep(200);
            }
            File out = new File(VideoDirectoryManager.myVideoDir, intent.getStringExtra("VideoName"));
            if (makeVideo(out)) {
                done(out.getAbsolutePath());
            } else {
                manager.cancel(1001);
            }
        } catch (Exception e) {
            Logger.info("CreateVideoService", "failed: " + e);
            manager.cancel(1001);
        } finally {
            MyApplication.setServiceRunning(CreateVideoService.class, false);
        }
    }

    private boolean makeVideo(File out) throws IOException {
        MyApplication app = MyApplication.getInstance();
        List<String> frames;
        // Copied under the lock ImageCreatorService holds while appending, so a half-added photo
        // is never read.
        synchronized (app.videoImages) {
            frames = new ArrayList<>(app.videoImages);
        }
        // Seconds each frame stays: a duration of 2 seconds per photo gives "0.1000".
        String frameTime = String.format(Locale.US, "%.4f", app.duration / ImageCreatorService.FRAMES);
        // Expected length in seconds: 60 frames (3 photos) at duration 2 give 6.0, used for -t and
        // for the percentage.
        final float total = frames.size() * app.duration / ImageCreatorService.FRAMES;
        // The concat demuxer keeps the duration of the last file only when that file is listed again.
        File list = new File(FileUtils.tempDirectory, "list.txt");
        FileWriter writer = new FileWriter(list);
        for (String frame : frames) {
            writer.write("file '" + frame + "'\nduration " + frameTime + "\n");
        }
        // The last frame is listed once more; with no frames this throws, and the catch cancels
        // the notification.
        writer.write("file '" + frames.get(frames.size() - 1) + "'\n");
        writer.close();
        // -y overwrites an existing file; -safe 0 lets the list name absolute paths.
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-f", "concat", "-safe", "0", "-i", list.getAbsolutePath()));
        AudioTrackInfo music = app.getMusicData();
        if (music != null) {
            // The song is a second input; the maps take video only from the list and audio only
            // from the song, as AAC.
            args.addAll(Arrays.asList("-i", music.getPath(), "-map", "0:v", "-map", "1:a", "-c:a", "aac"));
        }
        // libx264 when this ffmpeg build lists it, else mpeg4; -t cuts at total so a longer song
        // does not lengthen the video.
        args.addAll(Arrays.asList("-c:v", hasEncoder("libx264") ? "libx264" : "mpeg4", "-pix_fmt", "yuv420p", "-r", "25",
                "-t", String.format(Locale.US, "%.3f", total), out.getAbsolutePath()));
        int code = FFmpeg.run(args, new FFmpeg.LineListener() {
            @Override
            public void onLine(String line) {
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    // "00:01:05.40" is 65.4 s; with total 130 that reports 50.
                    float seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3));
                    progress(Math.min(100, seconds * 100 / total));
                }
            }
        });
        list.delete();
        // Exit code 0 is success; the frame files stay.
        return code == 0;
    }

    /**
     * Runs ffmpeg -encoders and looks for the name with a space on each side, so "libx264" does
     * not match "libx264rgb".
     */
    private static boolean hasEncoder(final String name) {
        // An array, so the listener can set the result.
        final boolean[] found = {false};
        FFmpeg.run(Arrays.asList("-hide_banner", "-encoders"), new FFmpeg.LineListener() {
            @Override
            public void onLine(String line) {
                found[0] |= line.contains(" " + name + " ");
            }
        });
        return found[0];
    }

    private void progress(float percent) {
        if (VideoProgressScreen.current != null) {
            VideoProgressScreen.current.onVideoProgress(percent);
        }
        // The screen gets every fractional update, the notification only a new whole percent: 49.2
        // then 49.8 posts once.
        if ((int) percent != lastPercent) {
            lastPercent = (int) percent;
            manager.notify(1001, builder.setProgress(100, lastPercent, false).build());
        }
    }

    private void done(String path) {
        // The progress notification is cancelled before the result is posted under a new id.
        manager.cancel(1001);
        Intent open = new Intent(this, SimpleMediaPlayerScreen.class).putExtra("KEY", "Notification")
                .putExtra(Intent.EXTRA_TEXT, path).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Id 307: the launcher takes it away when it opens.
        manager.notify(307, new NotificationCompat.Builder(this, "video").setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.video_created)).setContentText(path).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 2, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
        if (VideoProgressScreen.current != null) {
            VideoProgressScreen.current.onVideoCreated(path);
        }
    }
}
