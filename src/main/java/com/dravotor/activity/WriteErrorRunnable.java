/*
 * Posted by AudioCutThread when writing fails; shows the error under the WriteError tag with the
 * chosen message, and with a null exception in the out-of-space case.
 */
package com.dravotor.activity;

class WriteErrorRunnable implements Runnable {
    private final Exception e;
    private final CharSequence message;
    final AudioCutThread owner;

    WriteErrorRunnable(AudioCutThread audioCutThread, CharSequence message, Exception exception) {
        this.owner = audioCutThread;
        this.message = message;
        this.e = exception;
    }

    @Override
    public void run() {
        this.owner.screen.showError("WriteError", this.message, this.e);
    }
}
