package io.openim.android.sdk.listener;

/**
 * Stand-in for the OpenIM Android SDK (not served): the connection state of the logged-in user.
 */
public interface OnConnListener {
    void onConnectSuccess();

    void onConnectFailed(long code, String error);
}
