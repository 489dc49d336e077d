package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in for the androidx.databinding runtime's {@code ViewDataBinding} (the runtime is not
 * served): the base of the committed {@code *Binding} / {@code *BindingImpl} classes, with the
 * members they call.
 *
 * <p>A binding keeps its dirty state itself ({@link #hasPendingBindings()}); this class schedules
 * {@link #executeBindings()} on the main looper after {@link #requestRebind()}, holds it back while
 * the lifecycle owner is not started, and turns LiveData changes into
 * {@link #onFieldChange(int, Object, int)} calls.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Key of the root view's tag that points back to its binding. The real runtime uses its own
     * {@code R.id.dataBinding}; this one is a package-0x7f id on type 0, which aapt never assigns,
     * so it cannot clash with a resource id.
     */
    private static final int BINDING_TAG_KEY = 0x7f000001;

    /** Runs a rebind that was held back because the root was detached, once it is attached. */
    private static final View.OnAttachStateChangeListener ROOT_REATTACHED_LISTENER =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    ViewDataBinding binding = getBinding(v);
                    if (binding != null) {
                        binding.mRebindRunnable.run();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            };

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = this::rebind;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** Set while a LiveData observer is added, whose first delivery is the value just bound. */
    private boolean mInLiveDataRegisterObserver;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    @Nullable
    private OnStartListener mOnStartListener;

    /**
     * @param bindingComponent a {@link DataBindingComponent} or null
     * @param localFieldCount how many observed local fields the generated subclass registers
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** The outermost view of the layout. */
    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the owner whose lifecycle scopes the LiveData observers: rebinds wait until it is
     * started. Without an owner, LiveData fields are bound once but not observed, as in the real
     * runtime.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs {@link #executeBindings()} now if the binding has pending changes. */
    public void executePendingBindings() {
        // This stub has no parent binding, unlike the real runtime, where a binding inside another
        // hands this call and requestRebind to its parent.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression changed since the last {@link #executeBindings()}. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable {@code variableId}; returns false if the layout has no such one. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Writes the dirty expressions to the views and clears the dirty state. */
    protected abstract void executeBindings();

    /**
     * Called when the value registered as local field {@code localFieldId} changes; returns true
     * when that makes the binding dirty, which requests a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Reports that the bindable property {@code fieldId} of this binding changed. In the real
     * runtime a binding is an Observable whose callbacks a parent binding may register; no binding
     * of this app is observed that way, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Posts {@link #executePendingBindings()} on the main looper, once however often it is called
     * before it runs. Nothing is posted while the lifecycle owner is not started; starting it runs
     * the pending bindings.
     */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always a Handler post in this stub, unlike the real runtime, which on API 16 and up
        // posts a Choreographer frame callback instead.
        mUIThreadHandler.post(mRebindRunnable);
    }

    private void rebind() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (!mRoot.isAttachedToWindow()) {
            // As in the real runtime, a detached layout is bound when it is attached again.
            mRoot.removeOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
            mRoot.addOnAttachStateChangeListener(ROOT_REATTACHED_LISTENER);
            return;
        }
        executePendingBindings();
    }

    /**
     * Observes {@code observable} as local field {@code localFieldId} with the lifecycle owner,
     * replacing what that field observed before; null stops observing. Returns whether the
     * registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, @Nullable LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = mLocalFieldObservers[localFieldId];
            if (observable == null) {
                if (listener == null) {
                    return false;
                }
                listener.unregister();
                mLocalFieldObservers[localFieldId] = null;
                return true;
            }
            if (listener != null) {
                if (listener.target == observable) {
                    return false;
                }
                listener.unregister();
            }
            listener = new LiveDataListener(this, localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Marks {@code view} as the root of this binding, so it can be found from the view. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding whose root is {@code view}, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /** Inflates {@code layoutId} and returns its binding from the app's mapper. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    /** The binding of layout {@code layoutId} for the already inflated {@code view}. */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Walks the tree under {@code root} and returns an array of {@code numBindings} views: the root
     * (tagged {@code layout/<name>_0}) at the index after its last underscore, views tagged
     * {@code binding_N} at N, and other views whose id is a key of {@code viewsWithIds} at its
     * value. A slot keeps the first view found; views that are the root of another binding are
     * skipped with their children. {@code includes} is always null (see {@link IncludedLayouts}),
     * and no binding adapter needs {@code bindingComponent}.
     */
    protected static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent,
            View root, int numBindings, @Nullable IncludedLayouts includes,
            @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings,
            @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                setIfEmpty(bindings, Integer.parseInt(tag.substring(underscore + 1)), view);
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            setIfEmpty(bindings, Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length())), view);
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    setIfEmpty(bindings, index, view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static void setIfEmpty(Object[] bindings, int index, View view) {
        if (bindings[index] == null) {
            bindings[index] = view;
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The value of a nullable {@code Boolean} expression; null reads as false. */
    public static boolean safeUnbox(@Nullable Boolean boxed) {
        // This stub has safeUnbox only for Boolean and Integer, unlike the real runtime, which
        // also has it for Long, Short, Byte, Character, Double and Float.
        return boxed != null && boxed;
    }

    /** The value of a nullable {@code Integer} expression; null reads as 0. */
    public static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    @Nullable
    private static DataBindingComponent checkAndCastToBindingComponent(@Nullable Object component) {
        if (component == null) {
            return null;
        }
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent. See https://issuetracker.google.com/issues/116541301"
                    + " for details of why this parameter is not defined as DataBindingComponent");
        }
        return (DataBindingComponent) component;
    }

    /**
     * The layouts a layout includes with their own binding. The committed bindings include their
     * sub-layouts by id and bind them as view bindings, so each passes null and none is made.
     */
    protected static final class IncludedLayouts {
        private IncludedLayouts() {
        }
    }

    /** Observes one LiveData for one local field, scoped to the binding's lifecycle owner. */
    private static final class LiveDataListener implements Observer<Object> {
        /**
         * Held strongly, unlike the real runtime, whose listeners reach the binding through a weak
         * reference; here a LiveData that keeps this observer also keeps the binding reachable.
         */
        final ViewDataBinding binding;
        final int localFieldId;
        final LiveData<?> target;
        @Nullable
        private LifecycleOwner observingWith;

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> target) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void setLifecycleOwner(@Nullable LifecycleOwner owner) {
            if (observingWith == owner) {
                return;
            }
            target.removeObserver(this);
            observingWith = owner;
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        void unregister() {
            target.removeObserver(this);
            observingWith = null;
        }

        @Override
        public void onChanged(Object value) {
            binding.handleFieldChange(localFieldId, target, 0);
        }
    }

    /** Runs the bindings held back by {@link #requestRebind()} when the owner starts. */
    private static final class OnStartListener implements DefaultLifecycleObserver {
        private final ViewDataBinding binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            binding.executePendingBindings();
        }
    }
}
