package com.dravotor.activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Finds out once, then keeps in the preferences, whether MediaPlayer seeks accurately: it seeks to
 * 1 s before the end of a silent clip and checks that playback ends about 1 s later.
 */
class SeekTest {
    private static final String KEY = "seek_test_result";
    /** When the test clip ended (SeekTestCompletionListener sets it). */
    static volatile long lastCallbackTime;

    static boolean canSeekAccurately(SharedPreferences preferences) {
        if (preferences.contains(KEY)) {
            return preferences.getBoolean(KEY, false);
        }
        boolean result = false;
        File file = null;
        MediaPlayer player = new MediaPlayer();
        try {
            // 5 s of 8 kHz 8-bit mono silence as a WAV file.
            ByteBuffer wav = ByteBuffer.allocate(40044).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(40036).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes()).putInt(40000);
            Arrays.fill(wav.array(), 44, 40044, (byte) 128);
            file = File.createTempFile("seektest", ".wav");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(wav.array());
            }
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            lastCallbackTime = 0;
            player.setOnCompletionListener(new SeekTestCompletionListener());
            player.seekTo(4000);
            long start = System.currentTimeMillis();
            player.start();
            while (lastCallbackTime == 0 && System.currentTimeMillis() - start < 3000) {
                Thread.sleep(20);
            }
            long took = lastCallbackTime - start;
            result = took > 700 && took < 1500;
        } catch (Exception e) {
            // The player could not play the clip: seeks are not trusted.
        } finally {
            player.release();
            if (file != null) {
                file.delete();
            }
        }
        preferences.edit().putBoolean(KEY, result).apply();
        return result;
    }
}
