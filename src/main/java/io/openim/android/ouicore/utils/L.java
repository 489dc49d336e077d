/*
 * Wraps android.util.Log: debug, info and warning lines are written only while isDebug is on, and
 * error lines are always written; d without a tag uses "OpenIM".
 */
package io.openim.android.ouicore.utils;

import android.util.Log;

/**
 * The app's logger: android.util.Log while {@link #isDebug} is on, errors always.
 */
public class L {
    public static boolean isDebug = true;
    private static final String TAG = "OpenIM";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        // getMessage may be null; String.valueOf turns that into "null" for Log.e.
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
