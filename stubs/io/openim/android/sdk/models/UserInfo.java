package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's user model (the SDK is not served): the members the app calls.
 */
public class UserInfo {
    private Integer gender;

    public Integer getGender() {
        return gender;
    }
}
