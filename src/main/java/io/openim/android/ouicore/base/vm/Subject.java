package io.openim.android.ouicore.base.vm;

/**
 * One event on a view model's channel: its name and an optional payload.
 */
public class Subject {
    public final String key;
    public final Object value;

    public Subject(String key) {
        // A key-only event carries a null value.
        this(key, null);
    }

    public Subject(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
