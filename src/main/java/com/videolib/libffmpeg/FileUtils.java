package com.videolib.libffmpeg;

import java.io.File;

/**
 * The app's working folder for frames and temporary audio.
 */
public class FileUtils {
    /** Set by MyApplication.onCreate under the device's external storage. */
    public static File tempDirectory;

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
