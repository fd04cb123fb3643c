package com.dravotor.activity;

import android.graphics.Bitmap;

class BitmapTarget extends com.bumptech.glide.g.b.g {

    final VideoPreviewScreen screen;

    BitmapTarget(VideoPreviewScreen videoPreviewScreen) {
        this.screen = videoPreviewScreen;
    }

    public void showBitmap(Bitmap bitmap, com.bumptech.glide.g.a.d dVar) {
        screen.previewImage.setImageBitmap(bitmap);
    }

    @Override
    public    void a(Object obj, com.bumptech.glide.g.a.d dVar) {
        showBitmap((Bitmap) obj,dVar);
    }
}
