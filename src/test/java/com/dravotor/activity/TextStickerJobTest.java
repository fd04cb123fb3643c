/*
 * A 200 x 100 blue JPEG in DCIM is added to the application's selected images, and the sticker
 * screen is opened at position 0. The test first checks that an empty text is refused, then adds
 * "Hello" as one sticker and saves. It then waits for the screen to finish and decodes the result
 * file.
 */
package com.dravotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.VideoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A text becomes a sticker on the photo, and the saved JPEG's path goes back. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerJobTest {
    @Test
    public void textStickerIsSavedIntoPhoto() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/p.jpg");
        photo.getParentFile().mkdirs();
        Bitmap blue = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The screen below is opened with position 0 and reads its photo from this
        // application-wide selection.
        MyApplication.getInstance().addSelectedImage(photo.getPath());
        VideoTextAndStickerScreen screen = Robolectric.buildActivity(VideoTextAndStickerScreen.class,
                new Intent().putExtra("position", 0)).setup().get();
        screen.findViewById(R.id.addTextButton).performClick();
        Dialog dialog = screen.textDialog;
        dialog.findViewById(R.id.saveTextButton).performClick();
        assertEquals(screen.getString(R.string.add_text_first_to_continue), ShadowToast.getTextOfLatestToast());
        // Saving an empty text only shows the toast and leaves the dialog open.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.textInput)).setText("Hello");
        dialog.findViewById(R.id.doneButton).performClick();
        // Each dialog click is followed by idling so posted UI work runs before the next step is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.saveTextButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, screen.stickers.size());
        // The single sticker is attached to the screen's sticker container.
        assertEquals(screen.stickerContainer, screen.stickers.get(0).getParent());

        screen.findViewById(R.id.saveButton).performClick();
        // The save does not complete within the click, so the loop sleeps 20 ms and runs posted
        // main-thread work, up to 3000 rounds (about 60 s), until the screen finishes.
        for (int i = 0; i < 3000 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String path = shadowOf(screen).getResultIntent().getStringExtra("ImgPath");
        // The JPEG is written straight into VideoUtils.imageDirectory.
        assertEquals(VideoUtils.imageDirectory, new File(path).getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image keeps the photo's 200-pixel width.
        assertEquals(200, saved.getWidth());
        int texted = 0;
        for (int x = 0; x < 200; x++) {
            // Pure blue has a red channel of 0, so counting pixels on row 50 with red above 128
            // finds drawn text. This leaves room for small JPEG colour errors.
            texted += Color.red(saved.getPixel(x, 50)) > 128 ? 1 : 0;
        }
        assertTrue(texted > 0);
    }
}
