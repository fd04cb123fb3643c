/*
 * Drives the app from its launch intent through at most two screens. Each pass turns the current
 * intent into an activity class, builds and sets it up, lets the main looper run, and saves the
 * decor view as a PNG. It then polls the application's queue of started activities for the next
 * intent. The loop ends after the second screen, or as soon as no activity is started within the
 * polling window.
 */
package com.dravotor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the manifest's launcher activity as Android would, follows
 * the screens it opens, prints each and saves a screenshot of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Screens count from 1, so files read screen-1 and screen-2. A null intent, when there is
        // no launcher activity or the screen opens nothing, ends the loop.
        for (int screen = 1; intent != null && screen <= 2; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(activity, new File("target/screen-" + screen + "-" + type.getSimpleName() + ".png"));
            intent = null;
            // The intent is cleared first, so the old one is never reused. Up to 200 ticks of 100
            // ms give each screen 20 seconds of looper time to start the next activity.
            for (int tick = 0; tick < 200 && intent == null; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1×1, since createBitmap rejects a zero width or
        // height from a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + activity.getClass().getName() + " (screenshot " + file + ")");
    }
}
