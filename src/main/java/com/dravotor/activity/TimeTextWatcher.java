/*
 * Watches the start and end fields, parses the focused field's text as seconds, converts it to
 * waveform pixels, stores it as startTime or endTime, and refreshes the display.
 */
package com.dravotor.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TimeTextWatcher implements TextWatcher {
    final VideoSongEditScreen screen;

    TimeTextWatcher(VideoSongEditScreen videoSongEditScreen) {
        this.screen = videoSongEditScreen;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Checking focus means only typing changes the times: text written by the update timer
        // lands in an unfocused field and is ignored here.
        if (this.screen.startField.hasFocus()) {
            try {
                // Partial input that does not parse, such as a lone minus sign, throws
                // NumberFormatException and leaves startTime unchanged.
                this.screen.startTime = this.screen.waveformView.secondsToPixels(Double.parseDouble(this.screen.startField.getText().toString()));
                this.screen.refreshDisplay();
            } catch (NumberFormatException e) {
            }
        }
        if (this.screen.endField.hasFocus()) {
            try {
                // Typed as a double, then converted to waveform pixels before being stored.
                this.screen.endTime = this.screen.waveformView.secondsToPixels(Double.parseDouble(this.screen.endField.getText().toString()));
                this.screen.refreshDisplay();
            } catch (NumberFormatException e) {
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(final CharSequence text, int start, int before, int count) {
    }
}
