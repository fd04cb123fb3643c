package com.dravotor.activity;

import java.io.File;

/**
 * Hands the saved clip's label, path, file and value to the screen through the handler.
 */
class SaveResultRunnable implements Runnable {
    private final File file;
    private final CharSequence message;
    private final String path;
    final AudioCutThread owner;
    private final int value;

    SaveResultRunnable(AudioCutThread audioCutThread, CharSequence charSequence, String str, File file, int i) {
        this.owner = audioCutThread;
        this.message = charSequence;
        this.path = str;
        this.file = file;
        this.value = i;
    }

    @Override
    public void run() {
        // Runs on the handler's thread after the worker has dismissed the dialog.
        this.owner.screen.saveResult(this.message, this.path, this.file, this.value);
    }
}
