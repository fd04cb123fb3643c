package com.dravotor.data;

/**
 * A video that the app made.
 */
public class VideoData {
    public String videoPath;
}
