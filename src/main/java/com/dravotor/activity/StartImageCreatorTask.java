package com.dravotor.activity;

import android.content.Intent;

import com.exampleqwe.foldergallery.MyApplication;
import com.dravotor.service.ImageCreatorService;

class StartImageCreatorTask implements Runnable {

    final VideoPreviewScreen screen;

    StartImageCreatorTask(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    /**
     * Resets change tracking before the service starts. MAX_VALUE lets the next Math.min in
     * ReorderTouchCallback take any index.
     */
    public void run() {
        MyApplication.imagesChanged = false;
        screen.app.videoImages.clear();
        screen.app.minChangedPosition = Integer.MAX_VALUE;

        // This Intent will start the service which creates the images for the selected theme.

        Intent intent = new Intent(screen.getApplicationContext(), ImageCreatorService.class);
        // The theme is passed as the "selected_theme" extra.
        intent.putExtra("selected_theme", screen.app.getSelectedTheme());

        // Call the service and ask it to start creating the images.
        screen.startService(intent);
    }
}
