package io.openim.android.ouicore.base;

/**
 * The screen a {@link BaseViewModel} reports to.
 */
public interface IView {
}
