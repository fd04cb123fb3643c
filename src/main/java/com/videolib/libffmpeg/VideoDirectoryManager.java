package com.videolib.libffmpeg;

import java.io.File;

/**
 * Where the made videos are kept.
 */
public class VideoDirectoryManager {
    /** Set by MyApplication.onCreate under the device's external storage. */
    public static File myVideoDir;
}
