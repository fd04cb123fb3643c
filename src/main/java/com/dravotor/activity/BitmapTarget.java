/*
 * Receives a bitmap that Glide has finished loading and puts it into the preview screen's
 * previewImage. onResourceReady passes the resource straight to showBitmap, which ignores the
 * animation argument.
 */
package com.dravotor.activity;

import android.graphics.Bitmap;

class BitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final VideoPreviewScreen screen;

    BitmapTarget(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    public void showBitmap(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        screen.previewImage.setImageBitmap(bitmap);
    }

    @Override
    public    void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        showBitmap(resource, glideAnimation);
    }
}
