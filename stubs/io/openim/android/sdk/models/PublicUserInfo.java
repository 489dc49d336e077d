package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's public profile of a user (the SDK is not served): the members the app calls.
 */
public class PublicUserInfo {
    private String userID;
    private String nickname;
    private String faceURL;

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
}
