package com.videolib.libffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Small working stand-in for the library's bundled ffmpeg binary runner (not served here):
 * it runs the machine's ffmpeg from PATH.
 */
public class FFmpeg {
    /** Gets each line ffmpeg writes (its output and its log, "time=" progress included). */
    public interface LineListener {
        void onLine(String line);
    }

    /** Runs ffmpeg with the given arguments and waits; returns its exit code (-1 if it can't run). */
    public static int run(List<String> args, LineListener listener) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = reader.readLine()) != null; ) {
                if (listener != null) {
                    listener.onLine(line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
