/*
 * Dialog button that discards the current project: it clears the application's items, sets its
 * position back to 0, sets the global reset flag, cancels notification 1001 and then starts a new
 * project.
 */
package com.dravotor.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.exampleqwe.foldergallery.MyApplication;

class PreviewResetClickListener implements DialogInterface.OnClickListener {
    final VideoPreviewScreen screen;

    PreviewResetClickListener(VideoPreviewScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.screen.app.items.clear();
        this.screen.app.setPosition(0);
        MyApplication.resetRequested = true;
        ((NotificationManager) this.screen.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1001);
        // startNewProject runs last, after the shared state above has been cleared.
        this.screen.startNewProject();
    }
}
