/*
 * Tests three ways music gets set. Picking the second of three bundled tracks stores it as the
 * app's audioSource and closes the picker with RESULT_OK. Cutting a generated four-second tone
 * from 1 s to 3 s leaves song_cut.mp3, about two seconds long, as the music. A .mp3 file holding
 * plain text makes the song editor show an error dialog. The waitFor and run helpers poll the
 * screen and call the ffmpeg tools.
 */
package com.dravotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.exampleqwe.foldergallery.MyApplication;
import com.loopixo.lovephototovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 2400 polls of a 50 ms sleep plus 50 ms of looper time allow about two minutes for
        // background work.
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes()).trim();
        // The tool's output is the assertion message, so a failed ffmpeg or ffprobe run shows its
        // own error.
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    @Test
    public void bundledTrackBecomesTheMusic() {
        PredefineMusicScreen screen = Robolectric.buildActivity(PredefineMusicScreen.class).setup().get();
        ListView list = screen.findViewById(R.id.listMusic);
        assertEquals(3, list.getCount());
        // Position 1 of the three bundled tracks is the one named "Tone C".
        shadowOf(list).performItemClick(1);
        screen.findViewById(R.id.btnUseMusic).performClick();
        assertEquals("Tone C", MyApplication.getInstance().audioSource.name);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void songPartBecomesTheMusic() throws Exception {
        File song = new File(Environment.getExternalStorageDirectory(), "Music/song.mp3");
        song.getParentFile().mkdirs();
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", song.getPath());
        // The shadow media player has no real lengths; registering 4000 ms for this path lets the
        // editor fill in its end field.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        VideoSongEditScreen screen = Robolectric.buildActivity(VideoSongEditScreen.class).setup().get();
        waitFor(() -> screen.endField.length() > 0);
        assertEquals(4.0, Double.parseDouble(screen.endField.getText().toString()), 0.1);
        // Each field gets focus before its text is set, as it would when a user types.
        screen.startField.requestFocus();
        screen.startField.setText("1");
        screen.endField.requestFocus();
        screen.endField.setText("3");
        screen.findViewById(R.id.btnSaveSong).performClick();
        waitFor(screen::isFinishing);
        String cut = MyApplication.getInstance().getMusicData().getPath();
        assertTrue(VideoSongEditScreen.musicSelected && cut.endsWith("song_cut.mp3"));
        // Cut from 1 s to 3 s, the file should last 3 − 1 = 2 s, with ±0.15 allowed.
        double length = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", cut));
        assertEquals(2.0, length, 0.15);
    }

    @Test
    public void unreadableSongShowsError() throws Exception {
        File bad = new File(Environment.getExternalStorageDirectory(), "Music/bad.mp3");
        bad.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(bad)) {
            // Plain text under an .mp3 name gives a file with a song's extension but no audio in
            // it.
            out.write("not a song".getBytes());
        }
        VideoSongEditScreen screen = Robolectric.buildActivity(VideoSongEditScreen.class).setup().get();
        // The expected message is the bad-extension text, a space, and the file's extension.
        String expected = screen.getString(R.string.bad_extension_error) + " mp3";
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && expected.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }
}
