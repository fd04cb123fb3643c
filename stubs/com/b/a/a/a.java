// Small working stand-in for the colour-picker library's ok listener (not served here).
package com.b.a.a;

import android.content.DialogInterface;

/** Told the chosen colour when the dialog's positive button is pressed. */
public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
