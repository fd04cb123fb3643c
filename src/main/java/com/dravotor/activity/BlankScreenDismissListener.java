/*
 * On dismissal, clears the screen's root background to fully transparent and finishes the
 * activity, so closing the dialog in any way ends BlankScreenScreen.
 */
package com.dravotor.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class BlankScreenDismissListener implements DialogInterface.OnDismissListener {
    final BlankScreenScreen screen;

    BlankScreenDismissListener(BlankScreenScreen blankScreenScreen) {
        this.screen = blankScreenScreen;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.screen.rootView.setBackgroundColor(Color.parseColor("#00000000"));
        this.screen.finish();
    }
}
