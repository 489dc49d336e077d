package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's revoke notice (the SDK is not served): the members the app calls.
 */
public class RevokedInfo {
    private String clientMsgID;

    public String getClientMsgID() {
        return clientMsgID;
    }

    public void setClientMsgID(String clientMsgID) {
        this.clientMsgID = clientMsgID;
    }
}
