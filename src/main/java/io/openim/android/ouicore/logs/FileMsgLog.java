/*
 * Sends file-message logs through MsgLog, each line under the tag "FileMsg".
 */
package io.openim.android.ouicore.logs;

/**
 * The log of file messages.
 */
public class FileMsgLog {
    private static final String TAG = "FileMsg";

    public static void d(String msg) {
        MsgLog.d(TAG, msg);
    }

    public static void w(String msg) {
        MsgLog.w(TAG, msg);
    }

    /**
     * A null t logs the message without a stack trace.
     */
    public static void e(String msg, Throwable t) {
        MsgLog.e(TAG, msg, t);
    }
}
