package io.openim.android.ouicore.logs;

import io.openim.android.ouicore.utils.L;

/**
 * The logs of one kind of chat message, each under its own tag.
 */
class MsgLog {
    /**
     * Debug and warning lines go through L, so they are dropped while L.isDebug is off.
     */
    static void d(String tag, String msg) {
        L.d(tag, msg);
    }

    static void w(String tag, String msg) {
        L.w(tag, msg);
    }

    /**
     * A null throwable logs the message alone, without a stack trace.
     */
    static void e(String tag, String msg, Throwable t) {
        if (t == null) L.e(tag, msg);
        else L.e(tag, msg, t);
    }
}
