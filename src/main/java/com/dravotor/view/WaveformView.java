package com.dravotor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.soundfile.editor.AudioEditor;

/**
 * Draws a song's frame gains (from AudioEditor) at a zoom level, the selected part in colour and the
 * playing position as a line. Positions are in pixels from the song's start.
 */
public class WaveformView extends View {
    private final Paint paint = new Paint();
    private AudioEditor audio;
    private int zoomLevel = 3;
    private int start;
    private int end;
    private int offset;
    private int playback = -1;
    private float scale = 1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the song at the highest zoom that still fits the view. */
    public void setAudio(AudioEditor audio) {
        this.audio = audio;
        for (zoomLevel = 6; zoomLevel > 0 && getWidth() > 0 && maxPos() > getWidth(); zoomLevel--) {
        }
        invalidate();
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /** Zoom level z shows 2^z / 8 pixels per frame. */
    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        invalidate();
    }

    /** The screen density: the waveform is at most 60 dp high each side. */
    public void applyScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    private double pixelsPerSecond() {
        return (double) audio.getSampleRate() / audio.getSamplesPerFrame() * (1 << zoomLevel) / 8;
    }

    /** The position of a time in seconds. */
    public int secondsToPixels(double seconds) {
        return (int) (seconds * pixelsPerSecond() + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels / pixelsPerSecond();
    }

    public int pixelsToFrames(int pixels) {
        return (pixels << 3) >> zoomLevel;
    }

    public int maxPos() {
        return (audio.getNumFrames() << zoomLevel) >> 3;
    }

    public void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        invalidate();
    }

    public void setPlayback(int playback) {
        this.playback = playback;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (audio == null) {
            return;
        }
        int[] gains = audio.getFrameGains();
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        float middle = getHeight() / 2f;
        float half = Math.min(middle, 60 * scale);
        for (int x = 0; x < getWidth(); x++) {
            int pos = offset + x;
            int frame = pixelsToFrames(pos);
            if (frame >= gains.length) {
                break;
            }
            paint.setColor(pos >= start && pos < end ? 0xFF4FC3F7 : 0xFF9E9E9E);
            float height = half * gains[frame] / max;
            canvas.drawLine(x, middle - height, x, middle + height + 1, paint);
        }
        if (playback >= offset) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawLine(playback - offset, 0, playback - offset, getHeight(), paint);
        }
    }
}
