package io.openim.android.ouicore.base.vm;

import androidx.lifecycle.MutableLiveData;

/**
 * A view-model value that screens observe and data binding registers as LiveData.
 */
public class State<T> extends MutableLiveData<T> {

    public State() {
    }

    public State(T value) {
        super(value);
    }

    /** The current value. */
    public T val() {
        return getValue();
    }

    /** Emits the current value again, so observers see a change made inside it. */
    public void update() {
        // Setting the same object still notifies observers. Like setValue, this must run on the
        // main thread.
        setValue(getValue());
    }
}
