package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's mentioned user of an @-text (the SDK is not served): the members the app calls.
 */
public class AtUserInfo {
    private String atUserID;
    private String groupNickname;

    public String getAtUserID() {
        return atUserID;
    }

    public void setAtUserID(String atUserID) {
        this.atUserID = atUserID;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }
}
