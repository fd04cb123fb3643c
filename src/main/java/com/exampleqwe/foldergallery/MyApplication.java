package com.exampleqwe.foldergallery;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.audio.source.model.AudioSource;
import com.dravotor.model.AudioTrackInfo;
import com.dravotor.util.AppPreferences;
import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.FileUtils;
import com.videolib.libffmpeg.VideoDirectoryManager;
import com.videolib.libffmpeg.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The application: the photo folders of the device, the photos chosen for the video, its music,
 * and the frames that ImageCreatorService made from them.
 */
public class MyApplication extends Application {
    private static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList("jpg", "jpeg", "png"));
    private static final Set<String> AUDIO_EXTENSIONS = new HashSet<>(Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac", "amr"));
    /** Class names of the services whose work is under way; they add and remove themselves. */
    private static final Set<String> RUNNING_SERVICES = Collections.synchronizedSet(new HashSet<String>());
    private static MyApplication instance;

    public static boolean isEditMode;
    public static boolean imagesChanged;
    public static boolean resetRequested;
    public static int videoWidth = 1280;
    public static int videoHeight = 720;

    /** Paths of the frames of the video, in order. */
    public final ArrayList<String> videoImages = new ArrayList<>();
    /** The lowest position whose photo changed since the frames were made. */
    public int minChangedPosition = Integer.MAX_VALUE;

    /** Folder path to the photos in it, in the order found. */
    private final LinkedHashMap<String, ArrayList<String>> allFolders = new LinkedHashMap<>();
    /** The chosen photos in the order of the video (VideoPreviewScreen reads it as app.items). */
    public final ArrayList<String> items = new ArrayList<>();
    /** The bundled track chosen in PredefineMusicScreen, copied out by TempAudioExtractThread. */
    public AudioSource audioSource;
    /** Seconds each photo shows in the video. */
    public float duration = 2.0f;
    /** The frame the preview shows. */
    public int position;
    private AudioTrackInfo musicData;
    private String selectedTheme = "Fade";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File base = new File(Environment.getExternalStorageDirectory(), ".LovePhotoToVideo");
        FileUtils.tempDirectory = new File(base, "temp");
        VideoUtils.imageDirectory = new File(base, "images");
        VideoDirectoryManager.myVideoDir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_MOVIES + "/" + getString(R.string.app_name));
    }

    /** Applies the stored video quality and makes the video folder. */
    public void initialize() {
        String[] sizes = getResources().getStringArray(R.array.video_height_width);
        String size = sizes[AppPreferences.getInstance(this).getInt("pref_key_video_quality", 2)];
        videoWidth = Integer.parseInt(size.split(Pattern.quote("*"))[0]);
        videoHeight = Integer.parseInt(size.split(Pattern.quote("*"))[1]);
        VideoDirectoryManager.myVideoDir.mkdirs();
    }

    /** Finds the folders of the device's storage that hold photos, hidden folders left out. */
    public void loadImageFolders() {
        allFolders.clear();
        ArrayList<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), IMAGE_EXTENSIONS, found);
        for (File file : found) {
            String folder = file.getParent();
            if (!allFolders.containsKey(folder)) {
                allFolders.put(folder, new ArrayList<String>());
            }
            allFolders.get(folder).add(file.getAbsolutePath());
        }
    }

    public LinkedHashMap<String, ArrayList<String>> getAllFolders() {
        return allFolders;
    }

    public ArrayList<String> getSelectedImages() {
        return items;
    }

    public void addSelectedImage(String path) {
        items.add(path);
        photosChanged(items.size() - 1);
    }

    /** Removes the last time the photo was chosen. */
    public void removeSelectedImage(String path) {
        int index = items.lastIndexOf(path);
        if (index >= 0) {
            items.remove(index);
            photosChanged(index);
        }
    }

    /** The frames from this photo on no longer match the selection. */
    private void photosChanged(int index) {
        imagesChanged = true;
        minChangedPosition = Math.min(minChangedPosition, index);
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMusicData(AudioTrackInfo musicData) {
        this.musicData = musicData;
    }

    public AudioTrackInfo getMusicData() {
        return musicData;
    }

    /** The songs on the device's storage. */
    public ArrayList<AudioTrackInfo> getMusicList() {
        ArrayList<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), AUDIO_EXTENSIONS, found);
        ArrayList<AudioTrackInfo> list = new ArrayList<>();
        for (File file : found) {
            AudioTrackInfo track = new AudioTrackInfo();
            track.path = file.getAbsolutePath();
            String name = file.getName();
            track.title = name.substring(0, name.lastIndexOf('.'));
            list.add(track);
        }
        return list;
    }

    public String getSelectedTheme() {
        return selectedTheme;
    }

    /** Only on the two makers whose auto-start screen VideoLauncherScreen knows. */
    public boolean shouldRequestAutoStart(String appName, int launchCount) {
        return Build.MANUFACTURER.equals("Xiaomi") || Build.MANUFACTURER.equals("asus");
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return RUNNING_SERVICES.contains(serviceClass.getName());
    }

    /** Called by a service when its work starts (true) and ends (false). */
    public static void setServiceRunning(Class<?> serviceClass, boolean running) {
        if (running) {
            RUNNING_SERVICES.add(serviceClass.getName());
        } else {
            RUNNING_SERVICES.remove(serviceClass.getName());
        }
    }

    private static void collect(File folder, Set<String> extensions, ArrayList<File> found) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, extensions, found);
            } else if (name.lastIndexOf('.') > 0
                    && extensions.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US))) {
                found.add(file);
            }
        }
    }
}
