/*
 * Posted by MediaPlayerPrepareThread after prepare throws an IOException; shows the screen's error
 * under the ReadError tag with the read-error text and the caught exception.
 */
package com.dravotor.activity;

import com.loopixo.lovephototovideomaker.R;

import java.io.IOException;

class ReadErrorRunnable implements Runnable {
    private final IOException error;
    final MediaPlayerPrepareThread owner;

    ReadErrorRunnable(MediaPlayerPrepareThread mediaPlayerPrepareThread, IOException error) {
        this.owner = mediaPlayerPrepareThread;
        this.error = error;
    }

    @Override
    public void run() {
        this.owner.screen.showError("ReadError", this.owner.screen.getResources().getText(R.string.read_error), this.error);
    }
}
