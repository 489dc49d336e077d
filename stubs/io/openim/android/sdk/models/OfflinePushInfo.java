package io.openim.android.sdk.models;

/**
 * Stand-in for the OpenIM Android SDK's offline push text (the SDK is not served): the members the app calls.
 */
public class OfflinePushInfo {
}
