package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's group application model (the SDK is not served): a
 * request to join a group, as the IM server keeps it.
 */
public class GroupApplicationInfo {
    private String groupID;
    private String userID;
    private String reqMsg;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getReqMsg() {
        return reqMsg;
    }

    public void setReqMsg(String reqMsg) {
        this.reqMsg = reqMsg;
    }
}
