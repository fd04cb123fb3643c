/*
 * Background thread that writes a slice of the screen's loaded audio to a file, then reopens that
 * file with AudioEditor, and posts either a save result or a write error through the screen's
 * handler. The progress dialog is dismissed on both paths before the posted work runs.
 */
package com.dravotor.activity;

import com.loopixo.lovephototovideomaker.R;
import com.soundfile.editor.AudioEditor;

import java.io.File;

class AudioCutThread extends Thread {
    private final CharSequence title;
    private final String path;
    final VideoSongEditScreen screen;
    private final int length;
    private final int start;
    private final int end;

    AudioCutThread(VideoSongEditScreen videoSongEditScreen, String path, int start, int end, CharSequence title, int length) {
        this.screen = videoSongEditScreen;
        this.path = path;
        this.start = start;
        this.end = end;
        this.title = title;
        this.length = length;
    }

    @Override
    public void run() {
        CharSequence message;
        File file = new File(this.path);
        try {
            // writeFile takes a start and a length, so the length is end minus start; with start
            // 100 and end 350 the slice is 250 long.
            this.screen.audioEditor.writeFile(file, this.start, this.end - this.start);
            // The returned editor is not kept; if this call throws, it takes the same write-error
            // path as a failed write.
            AudioEditor.create(this.path, new AlwaysContinueCallback(this));
        } catch (Exception e) {
            this.screen.progressDialog.dismiss();
            if ("No space left on device".equals(e.getMessage())) {
                message = this.screen.getResources().getText(R.string.no_space_error);
                // A full disk is reported by its message alone, so the exception is dropped and
                // showError receives null.
                e = null;
            } else {
                message = this.screen.getResources().getText(R.string.write_error);
            }
            this.screen.handler.post(new WriteErrorRunnable(this, message, e));
            return;
        }
        this.screen.progressDialog.dismiss();
        // The title and length pass through unchanged to saveResult.
        this.screen.handler.post(new SaveResultRunnable(this, this.title, this.path, file, this.length));
    }
}
