/*
 * Posted by AudioLoadThread when creating the editor throws; shows the final alert with the caught
 * exception and the read-error text, which is looked up when the runnable runs.
 */
package com.dravotor.activity;

import com.loopixo.lovephototovideomaker.R;

class LoadFailedRunnable implements Runnable {
    private final Exception error;
    final AudioLoadThread owner;

    LoadFailedRunnable(AudioLoadThread audioLoadThread, Exception exception) {
        this.owner = audioLoadThread;
        this.error = exception;
    }

    @Override
    public void run() {
        this.owner.screen.showFinalAlert(this.error, this.owner.screen.getResources().getText(R.string.read_error));
    }
}
