/*
 * Runs the make-video path with real files. Two solid-colour JPEGs are chosen, ffmpeg makes a
 * ten-second tone as the music, and an empty old.mp4 is planted so that name is taken. The preview
 * screen's service is run by hand until 40 frames exist. The name dialog is then fed four names,
 * the next service writes trip.mp4, and ffprobe checks it for video, audio and length before the
 * progress screen's play button opens it. A second test checks that the blank screen's dialog
 * button finishes it.
 */
package com.dravotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.dravotor.model.AudioTrackInfo;
import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.VideoDirectoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MakeVideoJobTest {
    @Test
    public void namesAndMakesTheVideoWithMusicThenOpensIt() throws Exception {
        MyApplication app = MyApplication.getInstance();
        File ext = Environment.getExternalStorageDirectory();
        // These statics set the frame size for every later step. They are set before any screen
        // starts, so the frames and the video come out at 320×240.
        MyApplication.videoWidth = 320;
        MyApplication.videoHeight = 240;
        for (int i = 0; i < 2; i++) {
            Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(i == 0 ? 0xffff0000 : 0xff0000ff);
            File file = new File(ext, "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Each add lowers minChangedPosition to its index, so the first add leaves it at 0 and
            // the frames are made from the first photo.
            app.addSelectedImage(file.getAbsolutePath());
        }
        File song = new File(ext, "song.mp3");
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=10", song.getPath());
        AudioTrackInfo music = new AudioTrackInfo();
        music.path = song.getPath();
        app.setMusicData(music);
        VideoDirectoryManager.myVideoDir.mkdirs();
        // The empty old.mp4 makes both "old" and "old.mp4" count as taken names in the dialog
        // below.
        new File(VideoDirectoryManager.myVideoDir, "old.mp4").createNewFile();

        VideoPreviewScreen preview = Robolectric.buildActivity(VideoPreviewScreen.class).setup().get();
        // Robolectric records a started service without running it, so the next one is built and
        // started here by hand.
        startNextService();
        // Two photos give 40 frames; the test waits for all of them before opening the name
        // dialog.
        waitFor(() -> app.videoImages.size() == 40);
        preview.findViewById(R.id.btnDone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.etVideoName);
        // typed and refused line up by index: a blank name gets the enter-a-name toast, while
        // "old" and "old.mp4" both get the already-exists toast. Only "trip", at index 3, is
        // accepted, so the toast and still-showing checks run for i < 3 alone.
        String[] typed = {"", "old", "old.mp4", "trip"};
        int[] refused = {R.string.please_enter_story_name_, R.string.video_name_already_exist_,
                R.string.video_name_already_exist_};
        for (int i = 0; i < 4; i++) {
            name.setText(typed[i]);
            dialog.findViewById(R.id.btnSave).performClick();
            if (i < 3) {
                assertEquals(app.getString(refused[i]), ShadowToast.getTextOfLatestToast());
                assertTrue(dialog.isShowing());
            }
        }
        // Saving an accepted name starts a second service, the one that writes the video; it is
        // run by hand the same way.
        startNextService();
        VideoProgressScreen screen = Robolectric.buildActivity(VideoProgressScreen.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The appearance of notification 307 is taken as the sign that the video has been written.
        waitFor(() -> shadowOf(nm).getNotification(307) != null);

        File video = new File(VideoDirectoryManager.myVideoDir, "trip.mp4");
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "csv=p=0", video.getPath());
        assertTrue(probe, probe.contains("video") && probe.contains("audio"));
        // The regex keeps the first decimal number in the output, the format duration. Two photos
        // at the default 2.0 s each give 4.0 s, with ±0.2 allowed.
        assertEquals(4.0, Double.parseDouble(probe.replaceAll("(?s).*?(\\d+\\.\\d+).*", "$1")), 0.2);

        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the last progress update to the screen before its text is read.
        assertEquals("100.0%", screen.percentText.getText().toString());
        screen.findViewById(R.id.btnPlay).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimpleMediaPlayerScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("FromProgress", next.getStringExtra("KEY"));
        assertEquals(video.getAbsolutePath(), next.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void blankScreenDialogButtonClosesTheScreen() {
        BlankScreenScreen screen = Robolectric.buildActivity(BlankScreenScreen.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static void startNextService() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().startCommand(0, 1);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Each poll idles the main looper so posted callbacks run, then sleeps 100 ms for
        // background threads; 600 polls allow about a minute.
        for (int i = 0; i < 600 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One last call after the loop turns a timeout into a failed assertion.
        assertTrue(done.call());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall the tool;
        // redirectErrorStream has merged stderr into it.
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }
}
