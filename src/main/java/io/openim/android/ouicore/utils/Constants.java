package io.openim.android.ouicore.utils;

/**
 * Values the app's configuration sets at run time.
 */
public class Constants {
    /** The Live tab's label from the server's configuration; blank for the built-in one. */
    public static String h5_url_button = "";
    /** Whether voice and video calls are offered (1 on, 0 off), from the server's configuration. */
    public static int voice_switch = 1;
    public static int video_switch = 1;
    /** The official account's user and group ids, from the server's configuration. */
    private static String gfUserId = "";
    private static String gfGroupId = "";

    public static void applyGfIdsFromConfig(String gfUserId, String gfGroupId) {
        Constants.gfUserId = gfUserId == null ? "" : gfUserId;
        Constants.gfGroupId = gfGroupId == null ? "" : gfGroupId;
    }
}
