/*
 * Dialog button listener that closes its dialog and opens the video-quality single-choice list,
 * preselecting the saved pref_key_video_quality index, or 2 when none is saved.
 */
package com.dravotor.activity;

import android.content.DialogInterface;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.util.AppPreferences;

class VideoQualityListener implements DialogInterface.OnClickListener {
    final VideoSettingsScreen screen;

    VideoQualityListener(VideoSettingsScreen videoSettingsScreen) {
        this.screen = videoSettingsScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The list is read from resources again on each click.
        String[] resolutions = this.screen.getResources().getStringArray(R.array.video_resolution);
        this.screen.showSingleChoiceDialog(resolutions, "Video Quality", "pref_key_video_quality", AppPreferences.getInstance(this.screen.getApplicationContext()).getInt("pref_key_video_quality", 2));
    }
}
