/*
 * Runnable that asks the input method service to hide the soft keyboard for the window holding the
 * given view; because it is a Runnable, it can be posted to run later.
 */
package com.dravotor.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardRunnable implements Runnable {
    private final View view;

    HideKeyboardRunnable(View view) {
        this.view = view;
    }

    /**
     * HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays up.
     */
    public void run() {
        ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
