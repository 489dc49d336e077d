package io.openim.android.sdk.listener;

/**
 * Stand-in for the OpenIM Android SDK (not served): the result callback of an SDK call, called on
 * the main thread.
 */
public interface OnBase<T> {
    void onError(int code, String error);

    void onSuccess(T data);
}
