package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's group model (the SDK is not served): the members the app
 * calls. In {@code setGroupInfo} a null text field means "leave unchanged".
 */
public class GroupInfo {
    private String groupID;
    private String groupName;
    private String notification;
    private String faceURL;
    private String ownerUserID;
    private int memberCount;
    /** 0 normal, 2 dismissed. */
    private int status;
    /** 0 invitations join directly and applications need approval, 1 all need approval, 2 anyone joins directly. */
    private int needVerification;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getFaceURL() {
        return faceURL;
    }

    public void setFaceURL(String faceURL) {
        this.faceURL = faceURL;
    }

    public String getOwnerUserID() {
        return ownerUserID;
    }

    public void setOwnerUserID(String ownerUserID) {
        this.ownerUserID = ownerUserID;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNeedVerification() {
        return needVerification;
    }

    public void setNeedVerification(int needVerification) {
        this.needVerification = needVerification;
    }
}
