package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's picture element (the SDK is not served): the members the app calls.
 */
public class PictureElem {
    private PictureInfo sourcePicture;
    private PictureInfo bigPicture;
    private PictureInfo snapshotPicture;

    public PictureInfo getSourcePicture() {
        return sourcePicture;
    }

    public void setSourcePicture(PictureInfo sourcePicture) {
        this.sourcePicture = sourcePicture;
    }

    public PictureInfo getBigPicture() {
        return bigPicture;
    }

    public PictureInfo getSnapshotPicture() {
        return snapshotPicture;
    }
}
