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

    /** The official account's user ID and group ID from the server's configuration; blank for none. */
    public static String gf_user_id = "";
    public static String gf_group_id = "";

    /**
     * Null becomes blank, so isGfUser and isGfGroup can call isEmpty without a null check.
     */
    public static void applyGfIdsFromConfig(String gfUserId, String gfGroupId) {
        gf_user_id = gfUserId == null ? "" : gfUserId;
        gf_group_id = gfGroupId == null ? "" : gfGroupId;
    }

    /** Whether the user is the official account. */
    public static boolean isGfUser(String uid) {
        // A blank official ID matches no one, so an unset account never matches an empty uid.
        return !gf_user_id.isEmpty() && gf_user_id.equals(uid);
    }

    /** Whether the group is the official group. */
    public static boolean isGfGroup(String gid) {
        // The same rule as isGfUser, for groups.
        return !gf_group_id.isEmpty() && gf_group_id.equals(gid);
    }

    /** Content types of messages the app makes itself. */
    public static class MsgType {
        /** A call record: a custom message whose data has "customType" 901. */
        public static final int LOCAL_CALL_HISTORY = 901;
    }
}
