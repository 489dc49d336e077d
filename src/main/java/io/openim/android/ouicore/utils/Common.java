package io.openim.android.ouicore.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * What the screens share.
 */
public class Common {
    /** Runs work on the main thread. */
    public static Handler UIHandler = new Handler(Looper.getMainLooper());
}
