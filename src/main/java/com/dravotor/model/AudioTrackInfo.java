package com.dravotor.model;

/**
 * A song: its file, its title and its length in milliseconds.
 */
public class AudioTrackInfo {
    public String path;
    public String title;
    public long duration;

    public String getPath() {
        return path;
    }
}
