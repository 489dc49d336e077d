package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's picture of a picture element (the SDK is not served): the members the app calls.
 */
public class PictureInfo {
    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
