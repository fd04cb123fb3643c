/*
 * Posted after a successful, uncancelled load; runs the screen's reload on the handler's thread.
 */
package com.dravotor.activity;

class ReloadRunnable implements Runnable {
    final AudioLoadThread owner;

    ReloadRunnable(AudioLoadThread audioLoadThread) {
        this.owner = audioLoadThread;
    }

    @Override
    public void run() {
        this.owner.screen.reload();
    }
}
