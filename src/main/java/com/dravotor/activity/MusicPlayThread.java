/*
 * On its own thread, makes a player for the track at the screen's selectedPosition, starts it and
 * stores it in mediaPlayer so the screen can release it. create returns null on failure, and then
 * nothing plays.
 */
package com.dravotor.activity;

import android.media.MediaPlayer;

/**
 * Plays the bundled track chosen in PredefineMusicScreen.
 */
class MusicPlayThread extends Thread {
    final PredefineMusicScreen owner;

    MusicPlayThread(PredefineMusicScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MediaPlayer player = MediaPlayer.create(owner, owner.tracks.get(owner.selectedPosition).getResourceId());
        if (player != null) {
            owner.mediaPlayer = player;
            player.start();
        }
    }
}
