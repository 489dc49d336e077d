package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's sound element (the SDK is not served): the members the app calls.
 */
public class SoundElem {
    private String soundPath;
    private String sourceUrl;
    private long duration;

    public String getSoundPath() {
        return soundPath;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
