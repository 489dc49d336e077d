package io.openim.android.ouicore.base;

/**
 * The screen a {@link BaseViewModel} reports to.
 */
public interface IView {
    /** A request of the view model succeeded with this result. */
    default void onSuccess(Object data) {
    }

    /** A request of the view model failed with this message. */
    default void onError(String error) {
    }
}
