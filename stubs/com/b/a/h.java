// Small working stand-in for the colour-picker library's select listener (not served here).
package com.b.a;

/** Told each colour the user taps in the dialog. */
public interface h {
    void a(int color);
}
