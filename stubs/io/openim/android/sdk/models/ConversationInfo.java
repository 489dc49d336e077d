package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's conversation model (the SDK is not served): the members
 * the app calls.
 */
public class ConversationInfo {
    private boolean isPinned;

    public boolean isPinned() {
        return isPinned;
    }
}
