package io.openim.android.ouicore.utils;

/**
 * Values the app's configuration sets at run time.
 */
public class Constants {
    /** The Live tab's label from the server's configuration; blank for the built-in one. */
    public static String h5_url_button = "";

    /** The official account's user ID from the server's configuration; blank until it is known. */
    public static String gfUserId = "";

    /** Whether the user is the official account. */
    public static boolean isGfUser(String uid) {
        return !gfUserId.isEmpty() && gfUserId.equals(uid);
    }
}
