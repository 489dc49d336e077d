package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's text element (the SDK is not served): the members the app calls.
 */
public class TextElem {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
