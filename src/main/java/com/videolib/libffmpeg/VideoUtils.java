package com.videolib.libffmpeg;

import java.io.File;
import java.util.Locale;

/**
 * Where edited photos are kept, and the time format of the players.
 */
public class VideoUtils {
    /** Set by MyApplication.onCreate under the device's external storage. */
    public static File imageDirectory;

    /** Milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        int hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
