package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's custom element (the SDK is not served): the members the app calls.
 */
public class CustomElem {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
