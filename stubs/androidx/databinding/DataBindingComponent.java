package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime's {@code DataBindingComponent} (the runtime is not
 * served). The data-binding compiler gives it one getter per binding-adapter class with instance
 * methods; the app has none, so it has no members.
 */
public interface DataBindingComponent {
}
