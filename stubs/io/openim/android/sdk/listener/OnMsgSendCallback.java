package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.Message;

/**
 * Stand-in for the OpenIM Android SDK (not served): the callback of sending a message, on the main
 * thread; progress is the upload's percent.
 */
public interface OnMsgSendCallback {
    default void onError(int code, String error) {
    }

    default void onProgress(long progress) {
    }

    default void onSuccess(Message message) {
    }
}
