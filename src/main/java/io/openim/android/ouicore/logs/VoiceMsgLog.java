/*
 * Sends voice-message logs through MsgLog under the tag "VoiceMsg"; debug and warning lines appear
 * only while L.isDebug is on.
 */
package io.openim.android.ouicore.logs;

/**
 * The log of voice messages.
 */
public class VoiceMsgLog {
    private static final String TAG = "VoiceMsg";

    public static void d(String msg) {
        MsgLog.d(TAG, msg);
    }

    public static void w(String msg) {
        MsgLog.w(TAG, msg);
    }

    public static void e(String msg, Throwable t) {
        MsgLog.e(TAG, msg, t);
    }
}
