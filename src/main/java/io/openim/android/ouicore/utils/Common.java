package io.openim.android.ouicore.utils;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * What the screens share.
 */
public class Common {
    /** Runs work on the main thread. */
    public static Handler UIHandler = new Handler(Looper.getMainLooper());

    /** dp to pixels on this screen. */
    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: 1.5 dp at density 3 is 4.5, plus 0.5, so 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
