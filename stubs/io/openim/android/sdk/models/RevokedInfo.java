package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's revoke notice (the SDK is not served): the members the app calls.
 */
public class RevokedInfo {
    private String revokerID;
    private int revokerRole;
    private String clientMsgID;
    private String revokerNickname;
    private long revokeTime;
    private long sourceMessageSendTime;
    private String sourceMessageSendID;
    private String sourceMessageSenderNickname;
    private int sessionType;

    public String getRevokerID() {
        return revokerID;
    }

    public void setRevokerID(String revokerID) {
        this.revokerID = revokerID;
    }

    public int getRevokerRole() {
        return revokerRole;
    }

    public void setRevokerRole(int revokerRole) {
        this.revokerRole = revokerRole;
    }

    public String getClientMsgID() {
        return clientMsgID;
    }

    public void setClientMsgID(String clientMsgID) {
        this.clientMsgID = clientMsgID;
    }

    public String getRevokerNickname() {
        return revokerNickname;
    }

    public void setRevokerNickname(String revokerNickname) {
        this.revokerNickname = revokerNickname;
    }

    public long getRevokeTime() {
        return revokeTime;
    }

    public void setRevokeTime(long revokeTime) {
        this.revokeTime = revokeTime;
    }

    public long getSourceMessageSendTime() {
        return sourceMessageSendTime;
    }

    public void setSourceMessageSendTime(long sourceMessageSendTime) {
        this.sourceMessageSendTime = sourceMessageSendTime;
    }

    public String getSourceMessageSendID() {
        return sourceMessageSendID;
    }

    public void setSourceMessageSendID(String sourceMessageSendID) {
        this.sourceMessageSendID = sourceMessageSendID;
    }

    public String getSourceMessageSenderNickname() {
        return sourceMessageSenderNickname;
    }

    public void setSourceMessageSenderNickname(String sourceMessageSenderNickname) {
        this.sourceMessageSenderNickname = sourceMessageSenderNickname;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }
}
