package com.dravotor.activity;

import java.io.File;

/**
 * Hands the saved clip's title, path, file and length to the screen through the handler.
 */
class SaveResultRunnable implements Runnable {
    private final File file;
    private final CharSequence title;
    private final String path;
    final AudioCutThread owner;
    private final int length;

    SaveResultRunnable(AudioCutThread audioCutThread, CharSequence title, String path, File file, int length) {
        this.owner = audioCutThread;
        this.title = title;
        this.path = path;
        this.file = file;
        this.length = length;
    }

    @Override
    public void run() {
        // Runs on the handler's thread after the worker has dismissed the dialog.
        this.owner.screen.saveResult(this.title, this.path, this.file, this.length);
    }
}
