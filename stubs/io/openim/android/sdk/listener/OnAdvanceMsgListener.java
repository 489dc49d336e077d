package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.RevokedInfo;

/**
 * Stand-in for the OpenIM Android SDK (not served): told on the main thread of messages that
 * reach the logged-in user and of messages revoked by others.
 */
public interface OnAdvanceMsgListener {
    default void onRecvNewMessage(Message msg) {
    }

    default void onNewRecvMessageRevoked(RevokedInfo info) {
    }
}
