package com.soundfile.editor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * Small working stand-in for the audio decoder/cutter library (not served here): the machine's
 * ffmpeg decodes a song to mono samples, kept as the peak gain of each frame; cuts come from the
 * source file.
 */
public class AudioEditor {
    private static final int SAMPLE_RATE = 8000;
    private static final int SAMPLES_PER_FRAME = 256;
    private final String path;
    private final int[] gains;

    private AudioEditor(String path, int[] gains) {
        this.path = path;
        this.gains = gains;
    }

    /** Decodes the file; null when it has no extension or ffmpeg can't read it. */
    public static AudioEditor create(String path, ProgressListener listener) throws IOException {
        double frames;
        try {
            if (new File(path).getName().split("\\.").length < 2) {
                return null;
            }
            frames = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", path).trim()) * SAMPLE_RATE / SAMPLES_PER_FRAME;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
        Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "quiet", "-i", path, "-vn", "-f", "s16le",
                "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-").start();
        InputStream in = process.getInputStream();
        byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
        int[] gains = new int[(int) frames + 1];
        int count = 0;
        try {
            for (int read; (read = in.readNBytes(buffer, 0, buffer.length)) > 0; ) {
                int peak = 0;
                for (int i = 0; i + 1 < read; i += 2) {
                    peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | buffer[i + 1] << 8)));
                }
                if (count == gains.length) {
                    gains = Arrays.copyOf(gains, count * 2);
                }
                gains[count++] = peak;
                if (!listener.onProgress(Math.min(1, count / frames))) {
                    break;
                }
            }
        } finally {
            process.destroy();
        }
        return count == 0 ? null : new AudioEditor(path, Arrays.copyOf(gains, count));
    }

    public int getNumFrames() {
        return gains.length;
    }

    /** The peak of each frame, 0 to 32768. */
    public int[] getFrameGains() {
        return gains;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /** Writes numFrames frames from startFrame of the song to out (its type from its extension). */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        double seconds = (double) SAMPLES_PER_FRAME / SAMPLE_RATE;
        run("ffmpeg", "-nostdin", "-v", "error", "-y", "-ss", String.format(Locale.US, "%.3f", startFrame * seconds),
                "-t", String.format(Locale.US, "%.3f", numFrames * seconds), "-i", path, "-vn", out.getAbsolutePath());
    }

    /** Runs a command and gives its output; a failure throws it as the message. */
    private static String run(String... command) throws IOException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        try {
            if (process.waitFor() == 0) {
                return output;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        throw new IOException(output.contains("No space left on device") ? "No space left on device" : output.trim());
    }
}
