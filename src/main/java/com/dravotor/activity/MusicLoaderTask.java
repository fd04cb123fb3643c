/*
 * Loads the device's music list into the edit screen behind a progress dialog. doInBackground
 * forwards to loadMusicInBackground on the worker thread, which picks the first track or sets
 * songPath to "record" when there is none. onPostExecute forwards to showMusicResult on the UI
 * thread, which dismisses the dialog and then either warns about an empty list or sets up the list
 * and loads the chosen song. onPreExecute creates the dialog, so it must run before
 * showMusicResult dismisses it.
 */
package com.dravotor.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.exampleqwe.foldergallery.MyApplication;

public class MusicLoaderTask extends AsyncTask<Void, Integer, Void> {
    ProgressDialog   progressDialog;
    final VideoSongEditScreen screen;

    public MusicLoaderTask(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    protected Void loadMusicInBackground(Void... params) {
        this.screen.musicList = MyApplication.getInstance().getMusicList();
        if (this.screen.musicList.size() > 0) {
            this.screen.selectedMusic = this.screen.musicList.get(0);
            this.screen.songPath = this.screen.selectedMusic.getPath();
        } else {
            // showMusicResult tests for this value to skip the list setup.
            this.screen.songPath = "record";
        }
        return null;
    }

    protected void showMusicResult(Void result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        if (this.screen.songPath.equals("record")) {
            if (this.screen.musicList.size() == 0) {
                Toast.makeText(this.screen.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
            }
            return;
        }
        this.screen.setupMusicList();
        this.screen.loadSelectedSong();
        // Asks the activity to rebuild its options menu once a song is loaded.
        this.screen.supportInvalidateOptionsMenu();
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.screen);
        this.progressDialog.setTitle("Please wait");
        this.progressDialog.setMessage("Loading music...");
        this.progressDialog.show();
    }

    protected Void doInBackground(Void... voidArr) {
        return loadMusicInBackground(voidArr);
    }

    protected void onPostExecute(Void result) {
        showMusicResult(result);
    }
}
