package com.dravotor.util;

import android.content.Context;

import com.loopixo.lovephototovideomaker.R;

/**
 * App-wide names: the publisher for store searches and the maker's auto-start app.
 */
public class AppConfig {
    public static String publisherName = "Loopixo";
    public static String autoStartAppName = "";

    public static void init(Context context) {
        publisherName = context.getString(R.string.publisher_name);
    }
}
