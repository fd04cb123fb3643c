/*
 * Background thread that decodes the screen's audio file into an AudioEditor, reporting progress
 * to the given listener, then dismisses the dialog and posts the next step to the handler. A null
 * editor is reported as a bad or missing file extension, and a thrown exception as a read error.
 * On success the screen either reloads or finishes, depending on its flags.
 */
package com.dravotor.activity;

import com.loopixo.lovephototovideomaker.R;
import com.soundfile.editor.AudioEditor;
import com.soundfile.editor.ProgressListener;

class AudioLoadThread extends Thread {
    private final ProgressListener callback;
    final VideoSongEditScreen screen;

    AudioLoadThread(VideoSongEditScreen videoSongEditScreen, ProgressListener progressListener) {
        this.screen = videoSongEditScreen;
        this.callback = progressListener;
    }

    @Override
    public void run() {
        try {
            this.screen.audioEditor = AudioEditor.create(this.screen.audioFile.getAbsolutePath(), this.callback);
            if (this.screen.audioEditor == null) {
                this.screen.progressDialog.dismiss();
                // Splitting the lower-cased name on dots puts the extension in the last piece:
                // "song.MP3" yields "mp3", while "song" yields one piece and gets the no-extension
                // message.
                String[] split = this.screen.audioFile.getName().toLowerCase().split("\\.");
                String message;
                if (split.length < 2) {
                    message = this.screen.getResources().getString(R.string.no_extension_error);
                } else {
                    message = this.screen.getResources().getString(R.string.bad_extension_error) + " " + split[split.length - 1];
                }
                this.screen.handler.post(new ExtensionErrorRunnable(this, message));
                return;
            }
        } catch (Exception e) {
            this.screen.progressDialog.dismiss();
            e.printStackTrace();
            // The error text is stored on the screen before the alert is posted.
            this.screen.errorMessage = e.toString();
            this.screen.runOnUiThread(new EmptyRunnable(this));
            this.screen.handler.post(new LoadFailedRunnable(this, e));
            return;
        }
        this.screen.progressDialog.dismiss();
        // continueLoading is the same flag SongEditProgressCallback returns to the editor; when it
        // is false, the screen finishes only if finishWhenLoaded is set.
        if (this.screen.continueLoading) {
            this.screen.handler.post(new ReloadRunnable(this));
        } else if (this.screen.finishWhenLoaded) {
            this.screen.finish();
        }
    }
}
