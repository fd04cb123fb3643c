/*
 * Runnable whose run does nothing; AudioLoadThread posts it to the UI thread.
 */
package com.dravotor.activity;

class EmptyRunnable implements Runnable {
    final AudioLoadThread owner;

    EmptyRunnable(AudioLoadThread audioLoadThread) {
        this.owner = audioLoadThread;
    }

    @Override
    public void run() {
    }
}
