/*
 * Sends messages to android.util.Log: log at verbose, info at info and debug at debug level.
 */
package com.dravotor.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {
    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
