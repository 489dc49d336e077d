package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime's {@code InverseBindingListener} (the runtime is
 * not served): a two-way binding's callback, told when a view attribute changed so the binding
 * writes the new value back to the model.
 */
public interface InverseBindingListener {
    void onChange();
}
