package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's user model (the SDK is not served): the members the app calls.
 */
public class UserInfo {
    private String userID;
    private String nickname;
    private String faceURL;
    private String phoneNumber;
    private Integer gender;
    /** The logged-in user's remark for this user, when a friend. */
    private String remark;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceURL() {
        return faceURL;
    }

    public void setFaceURL(String faceURL) {
        this.faceURL = faceURL;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getGender() {
        return gender;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
