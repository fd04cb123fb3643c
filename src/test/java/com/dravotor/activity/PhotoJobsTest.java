/*
 * Tests choosing and arranging photos. setUp grants the storage permissions, writes three 8×8
 * JPEGs into Pictures/Trip, and has the application scan storage, so a folder holding a.jpg, b.jpg
 * and c.jpg exists. pickPhotos taps the folder and its photos, then checks the counter, the
 * refusal of a single photo, and that the selection keeps the order of choice. arrangePhotos moves
 * a photo, replaces one with an edited copy, and checks the lowest changed position before the
 * preview opens.
 */
package com.dravotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
        dir.mkdirs();
        for (String name : Arrays.asList("a.jpg", "b.jpg", "c.jpg")) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // loadImageFolders sorts each listing by name, so the folder's photos sit at positions 0,
        // 1 and 2 as a, b, c.
        app.loadImageFolders();
    }

    private static void tap(Activity activity, int listId, int position) {
        // Idling before the lookup lets the list lay out, since findViewHolderForAdapterPosition
        // finds only bound rows. Idling after lets the click's posted work run.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickPhotos() {
        ImageSelectionScreen screen = Robolectric.buildActivity(ImageSelectionScreen.class).setup().get();
        tap(screen, R.id.albumList, 0);
        tap(screen, R.id.recyclerView, 2);
        // Only c.jpg is chosen, so Next shows the select-more toast and starts no activity.
        assertEquals("1", ((TextView) screen.findViewById(R.id.countText)).getText().toString());
        screen.findViewById(R.id.nextButton).performClick();
        assertEquals(screen.getString(R.string.photos_select_more), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        tap(screen, R.id.recyclerView, 0);
        tap(screen, R.id.recyclerView, 1);
        // The second tap on b.jpg takes it out again, so two photos remain.
        tap(screen, R.id.recyclerView, 1);
        assertEquals("2", ((TextView) screen.findViewById(R.id.countText)).getText().toString());
        screen.findViewById(R.id.nextButton).performClick();
        assertEquals(VideoImageEditScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The selection keeps the order of the taps, c then a, not the folder order.
        assertEquals(Arrays.asList("c.jpg", "a.jpg"), names(app.getSelectedImages()));
    }

    @Test
    public void arrangePhotos() {
        // Fills the selection straight from the scanned folder as a, b, c, without going through
        // addSelectedImage.
        app.getSelectedImages().addAll(app.getAllFolders().values().iterator().next());
        VideoImageEditScreen screen = Robolectric.buildActivity(VideoImageEditScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.editList);
        // Moving position 0 to position 2 takes a out and puts it last, so a, b, c becomes b, c,
        // a.
        new ReorderTouchCallback(screen).onMoved(list, list.findViewHolderForAdapterPosition(0), 0,
                list.findViewHolderForAdapterPosition(2), 2, 0, 0);
        assertEquals(Arrays.asList("b.jpg", "c.jpg", "a.jpg"), names(app.getSelectedImages()));
        tap(screen, R.id.editList, 2);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, editor.getIntExtra("position", -1));
        // The editor's result replaces the photo at the position it was sent, index 2.
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("ImgPath", "/x/text.jpeg"));
        assertEquals("/x/text.jpeg", app.getSelectedImages().get(2));
        // addAll left minChangedPosition at Integer.MAX_VALUE. The replace at index 2 alone would
        // give 2, so the value 0 comes from the move out of position 0.
        assertEquals(0, app.minChangedPosition);
        screen.findViewById(R.id.nextButton).performClick();
        assertEquals(VideoPreviewScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> names(List<String> paths) {
        String[] names = new String[paths.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(paths.get(i)).getName();
        }
        return Arrays.asList(names);
    }
}
