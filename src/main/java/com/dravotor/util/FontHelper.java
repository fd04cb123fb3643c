package com.dravotor.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's custom font, loaded once from assets.
 */
public class FontHelper {
    private static Typeface typeface;

    public static Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/app_font.ttf");
        }
        return typeface;
    }
}
