package io.openim.android.sdk.enums;

/**
 * Stand-in for the OpenIM Android SDK's join sources (the SDK is not served): how a user came to
 * a group.
 */
public enum JoinSource {
    Invitation(2), Search(3), QrCode(4);

    public final int value;

    JoinSource(int value) {
        this.value = value;
    }
}
