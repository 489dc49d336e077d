package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's file element (the SDK is not served): the members the app calls.
 */
public class FileElem {
    private String filePath;
    private String sourceUrl;
    private String fileName;
    private long fileSize;

    public String getFilePath() {
        return filePath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
