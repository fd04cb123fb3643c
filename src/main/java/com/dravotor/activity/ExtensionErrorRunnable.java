/*
 * Posted by AudioLoadThread when no editor could be made; shows the final alert with a new empty
 * Exception and the extension message.
 */
package com.dravotor.activity;

class ExtensionErrorRunnable implements Runnable {
    private final String message;
    final AudioLoadThread owner;

    ExtensionErrorRunnable(AudioLoadThread audioLoadThread, String message) {
        this.owner = audioLoadThread;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.screen.showFinalAlert(new Exception(), this.message);
    }
}
