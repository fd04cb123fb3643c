/*
 * Tests the preview step with two solid photos, red then blue, added through the application. One
 * test runs ImageCreatorService directly and checks that it makes 40 JPEG frames of the video
 * size, with a blended middle frame. The other taps a duration on the preview screen, then
 * confirms a new project, which empties the selection and returns to photo choice.
 */
package com.dravotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dravotor.service.ImageCreatorService;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PreviewJobTest {
    private MyApplication twoPhotos() throws Exception {
        MyApplication app = MyApplication.getInstance();
        for (int i = 0; i < 2; i++) {
            Bitmap photo = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
            photo.eraseColor(i == 0 ? 0xffff0000 : 0xff0000ff);
            File file = new File(Environment.getExternalStorageDirectory(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // addSelectedImage flags the images as changed from position 0, which gives the
            // service frames to make.
            app.addSelectedImage(file.getPath());
        }
        return app;
    }

    @Test
    public void makesFadedFramesOfTheVideoSize() throws Exception {
        MyApplication app = twoPhotos();
        Robolectric.buildService(ImageCreatorService.class).create().startCommand(0, 1);
        // Polls up to 1200 × 100 ms. It stops only when all 40 frames are listed and the service
        // has cleared its running flag, so the checks below see finished files.
        for (int t = 0; t < 1200 && (app.videoImages.size() < 40 || MyApplication.isServiceRunning(app, ImageCreatorService.class)); t++) {
            Thread.sleep(100);
        }
        assertEquals(40, app.videoImages.size());
        for (String path : app.videoImages) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the size and type of each file, without decoding its
            // pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            assertEquals("image/jpeg", o.outMimeType);
            assertEquals(MyApplication.videoWidth, o.outWidth);
            assertEquals(MyApplication.videoHeight, o.outHeight);
        }
        int mid = BitmapFactory.decodeFile(app.videoImages.get(25)).getPixel(MyApplication.videoWidth / 2, MyApplication.videoHeight / 2);
        // Frame 25 lies between the red and the blue photo, so both its red and blue channels
        // should exceed 80 of 255. The hex colour serves as the failure message.
        assertTrue(Integer.toHexString(mid), ((mid >> 16) & 255) > 80 && (mid & 255) > 80);
    }

    @Test
    public void durationTapAndNewProject() throws Exception {
        MyApplication app = twoPhotos();
        VideoPreviewScreen screen = Robolectric.buildActivity(VideoPreviewScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvDuration);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The tapped row sets app.duration to durations[4] itself, so no difference is allowed.
        assertEquals(screen.durations[4], app.duration, 0f);

        screen.findViewById(R.id.btnNewProject).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive button lets the dialog's handler clear the selection and start
        // photo choice.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.items.isEmpty());
        assertEquals(ImageSelectionScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
