package com.dravotor.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    /**
     * The {@link Dialog} which should be dismissed.
     */
    private final Dialog dialog;

    final VideoPreviewScreen screen;

    /**
     * Instantiates a new {@link DialogDismissListener} to dismiss the given {@link Dialog}.
     *
     * @param dialog The instance of {@link Dialog} which should be dismissed.
     */
    DialogDismissListener(VideoPreviewScreen videoPreviewScreen, Dialog dialog) {
        this.screen = videoPreviewScreen;
        this.dialog = dialog;
    }

    /**
     * Every click dismisses, whichever view was clicked; the stored screen plays no part.
     */
    public void onClick(View view) {
        dialog.dismiss();
    }
}
