/*
 * Runs with MyApplication's running flag set, which CreateVideoService waits on. For each selected
 * photo it fits the image to the video size, writes it once as a JPEG and builds FRAMES frame
 * paths: the still repeated, except that from the second photo on the first FADE frames are
 * written blends of the previous photo under this one at rising opacity. Each photo's frames are
 * appended to app.videoImages under its lock, and progress goes to VideoProgressScreen.current. An
 * exception stops the run and the flag is still cleared.
 */
package com.dravotor.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dravotor.activity.VideoProgressScreen;
import com.exampleqwe.foldergallery.MyApplication;
import com.videolib.libffmpeg.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Makes the frames of the video: each chosen photo fitted to the video size, 20 frames per photo,
 * the first 10 of each photo after the first a cross-fade from the photo before.
 */
public class ImageCreatorService extends IntentService {
    /**
     * Public because CreateVideoService divides each photo's duration by it.
     */
    public static final int FRAMES = 20;
    static final int FADE = 10;

    public ImageCreatorService() {
        super("ImageCreatorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        MyApplication.setServiceRunning(ImageCreatorService.class, true);
        try {
            makeFrames(MyApplication.getInstance());
        } catch (Exception e) {
        } finally {
            MyApplication.setServiceRunning(ImageCreatorService.class, false);
        }
    }

    private void makeFrames(MyApplication app) throws Exception {
        ArrayList<String> photos = new ArrayList<>(app.getSelectedImages());
        int w = MyApplication.videoWidth, h = MyApplication.videoHeight;
        File dir = new File(FileUtils.tempDirectory, "frames");
        dir.mkdirs();
        Bitmap before = null;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = fit(photos.get(i), w, h);
            ArrayList<String> frames = new ArrayList<>();
            // The still is written once and its path repeated, so the first photo costs one file
            // and each later one adds FADE blended files.
            String still = write(photo, new File(dir, i + ".jpg"));
            for (int j = 0; j < FRAMES; j++) {
                if (before != null && j < FADE) {
                    Bitmap mix = before.copy(Bitmap.Config.ARGB_8888, true);
                    // Opacity rises from 255*1/11 = 23 at j = 0 to 255*10/11 = 231 at j = 9, never
                    // full; frame 10 onward is the still itself.
                    paint.setAlpha(255 * (j + 1) / (FADE + 1));
                    new Canvas(mix).drawBitmap(photo, 0, 0, paint);
                    frames.add(write(mix, new File(dir, i + "_" + j + ".jpg")));
                    // Recycled as soon as it is on disk; only the path is kept.
                    mix.recycle();
                } else {
                    frames.add(still);
                }
            }
            synchronized (app.videoImages) {
                // A cleared list means the frames are being made anew by a later start.
                if (app.videoImages.size() != i * FRAMES) {
                    break;
                }
                app.videoImages.addAll(frames);
            }
            // Kept so the next photo fades in from it.
            before = photo;
            if (VideoProgressScreen.current != null) {
                // After photo 2 of 4 this reports 50.
                VideoProgressScreen.current.onImageProgress(100f * (i + 1) / photos.size());
            }
        }
    }

    /** The photo scaled to fit w x h, centred on black. */
    private static Bitmap fit(String path, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while halving still covers w by h: a 4000x3000 photo for
        // 1280x720 decodes at size 2 (2000x1500), never below the target.
        while (options.outWidth / (options.inSampleSize * 2) >= w && options.outHeight / (options.inSampleSize * 2) >= h) {
            options.inSampleSize *= 2;
        }
        Bitmap src = BitmapFactory.decodeFile(path, options);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        // A file that fails to decode leaves a plain black frame.
        if (src != null) {
            // Fits the whole photo: 2000x1500 into 1280x720 scales by min(0.64, 0.48) = 0.48 to
            // 960x720, placed 160 px from the left.
            float s = Math.min((float) w / src.getWidth(), (float) h / src.getHeight());
            float dw = src.getWidth() * s, dh = src.getHeight() * s;
            canvas.drawBitmap(src, null, new RectF((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
            src.recycle();
        }
        return out;
    }

    private static String write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
