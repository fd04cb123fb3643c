/*
 * Progress listener that ignores the reported fraction and always returns true, so a load given it
 * is never asked to stop.
 */
package com.dravotor.activity;

import com.soundfile.editor.ProgressListener;

class AlwaysContinueCallback implements ProgressListener {
    final AudioCutThread owner;

    AlwaysContinueCallback(AudioCutThread audioCutThread) {
        this.owner = audioCutThread;
    }

    @Override
    public boolean onProgress(double d) {
        return true;
    }
}
