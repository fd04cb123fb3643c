package com.soundfile.editor;

/**
 * Small working stand-in for the audio library's progress callback (not served here).
 */
public interface ProgressListener {
    /** Gets the part done (0 to 1); returns false to stop. */
    boolean onProgress(double fraction);
}
