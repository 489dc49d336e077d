package io.openim.android.sdk.listener;

/**
 * Stand-in for the OpenIM Android SDK (not served): the result callback of an SDK call, called on
 * the main thread. Both methods do nothing unless overridden, as in the SDK.
 */
public interface OnBase<T> {
    default void onError(int code, String error) {
    }

    default void onSuccess(T data) {
    }
}
