package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's notification element (its detail is JSON) (the SDK is not served): the members the app calls.
 */
public class NotificationElem {
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
