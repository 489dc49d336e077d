package io.openim.android.ouicore.base.vm;

/**
 * A subscriber to a view model's events.
 */
public interface ISubscribe {
    /**
     * Called once per event. The subject's key tells which event it is; its value may be null.
     */
    void onSubject(Subject subject);
}
