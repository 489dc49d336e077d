package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's friend application model (the SDK is not served): a
 * friend request, as the IM server keeps it.
 */
public class FriendApplicationInfo {
    private String fromUserID;
    private String toUserID;
    private String reqMsg;
    /** 0 pending, 1 accepted. */
    private int handleResult;

    public String getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public String getToUserID() {
        return toUserID;
    }

    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    public String getReqMsg() {
        return reqMsg;
    }

    public void setReqMsg(String reqMsg) {
        this.reqMsg = reqMsg;
    }

    public int getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(int handleResult) {
        this.handleResult = handleResult;
    }
}
