/*
 * Checks the video album end to end with real files. ffmpeg writes two one-second clips into the
 * video folder, and the album screen lists them. A row tap opens the play screen with that clip's
 * path, and the full-screen button opens the simple player, whose two controller buttons step
 * between the clips. The play screen shows an install prompt for a share target that is missing,
 * keeps its seek bar in step after playback ends, and reopens the album on back.
 */
package com.dravotor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import com.dravotor.adapter.VideoAlbumAdapter;
import com.loopixo.lovephototovideomaker.R;
import com.videolib.libffmpeg.VideoDirectoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** My videos, the two players, sharing and back. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {
    @Test
    public void albumPlaysStepsSharesAndGoesBack() throws Exception {
        // myVideoDir is set when the application is created, so only the folder itself has to be
        // made here.
        VideoDirectoryManager.myVideoDir.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                    "testsrc=duration=1:size=320x240:rate=10", "-pix_fmt", "yuv420p",
                    new File(VideoDirectoryManager.myVideoDir, name).getPath()).inheritIO().start();
            // A nonzero exit means the clip was not written, so the test stops here rather than
            // failing later on the row count.
            assertEquals(0, ffmpeg.waitFor());
        }
        VideoVideoAlbumScreen album = Robolectric.buildActivity(VideoVideoAlbumScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = album.findViewById(R.id.lvVideos);
        // getChildCount counts only rows that were laid out; two rows match the two clips written
        // above.
        assertEquals(2, list.getChildCount());
        String first = VideoAlbumAdapter.videoList.get(0).videoPath;

        list.getChildAt(0).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(VideoVideoPlayScreen.class.getName(), play.getComponent().getClassName());
        assertEquals(first, play.getStringExtra(Intent.EXTRA_TEXT));

        list.getChildAt(0).findViewById(R.id.btnFullScreen).performClick();
        SimpleMediaPlayerScreen player = Robolectric.buildActivity(SimpleMediaPlayerScreen.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        assertEquals(first, shadowOf(player.videoView).getVideoPath());
        player.videoController.a.performClick();
        assertEquals(VideoAlbumAdapter.videoList.get(1).videoPath, shadowOf(player.videoView).getVideoPath());
        player.videoController.b.performClick();
        assertEquals(first, shadowOf(player.videoView).getVideoPath());

        VideoVideoPlayScreen screen = Robolectric.buildActivity(VideoVideoPlayScreen.class, play).setup().get();
        screen.findViewById(R.id.iBtnWhatsapp).performClick();
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        // The shadow player knows no length for a path until addMediaInfo registers one: 1000 ms,
        // with no preparation delay. The completion callback is then fired by hand, with a player
        // pointed at the first clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer ended = new MediaPlayer();
        ended.setDataSource(first);
        shadowOf(screen.videoView).getOnCompletionListener().onCompletion(ended);
        // After completion, a seek to 50 and a play-pause tap should leave the seek bar at 50 once
        // 100 ms of looper time has run.
        screen.videoView.seekTo(50);
        screen.findViewById(R.id.ivPlayPause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(50, screen.seekBar.getProgress());
        screen.onBackPressed();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoVideoAlbumScreen.class.getName(), back.getComponent().getClassName());
        // Back starts the album anew and marks it, through EXTRA_FROM_VIDEO, as coming from the
        // player.
        assertTrue(back.getBooleanExtra("EXTRA_FROM_VIDEO", false));
    }
}
