package com.dravotor.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.loopixo.lovephototovideomaker.R;
import com.dravotor.service.CreateVideoService;
import com.dravotor.util.Logger;
import com.videolib.libffmpeg.VideoDirectoryManager;

import java.io.File;

class SaveVideoClickListener implements View.OnClickListener {

    /**
     * The {@link EditText} which should be checked for text to be entered.
     */
    private final EditText nameInput;

    /**
     * The {@link Dialog} within which this cancel/save functionality should take place.
     */
    private final Dialog dialog;

    final VideoPreviewScreen screen;

    private final Context context;

    /**
     * Instantiates a new {@link SaveVideoClickListener} that validates the entered video name and starts creating the video.
     *
     * @param videoPreviewScreen The screen that shows the dialog.
     * @param nameInput   The instance of {@link EditText} to contain the video name.
     * @param dialog      The instance of {@link Dialog} within which we should process the click.
     * @param context     The context used to hide the soft keyboard.
     */
    SaveVideoClickListener(VideoPreviewScreen videoPreviewScreen, EditText nameInput, Dialog dialog, Context context) {
        this.screen = videoPreviewScreen;
        this.nameInput = nameInput;
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * Only the exact empty string is rejected; a name of spaces passes. On rejection the dialog
     * stays open and the input keeps focus.
     */
    public void onClick(View view) {
        boolean validVideoName = true;
        String fileName = nameInput.getText() + "";

        // First check that the entered video name is not empty
        if (fileName.equals("")) {
            Toast.makeText(screen , R.string.please_enter_story_name_,
                    Toast.LENGTH_SHORT).show();
            nameInput.setFocusable(true);
            nameInput.setSelected(true);
            validVideoName = false;
        }
        // Then check that no video with the entered name already exists
        else {
            // The extension is added only when missing: "trip" becomes "trip.mp4", "trip.mp4"
            // stays as is.
            if (!fileName.endsWith(".mp4")) {
                fileName = fileName + ".mp4";
            }
            // The existence check looks in myVideoDir for the name that will be written.
            File keepVideoFile = new File(VideoDirectoryManager.myVideoDir, fileName);

            if (keepVideoFile.exists()) {
                Toast.makeText(screen , R.string.video_name_already_exist_, Toast.LENGTH_SHORT).show();
                nameInput.setFocusable(true);
                nameInput.setSelected(true);
                validVideoName = false;
            }
        }

        if (validVideoName) {
            // The keyboard is hidden before the dialog is dismissed, while nameInput still has a
            // window token.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(nameInput.getWindowToken(), 0);

            // From this point on we know that a video will be generated. Dismiss this dialog so that the user
            // can interact with the app.
            dialog.dismiss();
            // Pending controlsRunnable runs are removed so playback does not go on while the
            // video is built.
            screen.handler.removeCallbacks(screen.controlsRunnable);

            Intent createVideoIntent = new Intent(screen, CreateVideoService.class);

            Logger.info("TAG", "Video Name:- " + fileName);
            // The service reads the name from the "VideoName" extra.
            createVideoIntent.putExtra("VideoName", fileName);
            screen.startService(createVideoIntent);
            screen.openProgressScreen();
        }
    }
}
