package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's offline push text (the SDK is not served): the members the app calls.
 */
public class OfflinePushInfo {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
