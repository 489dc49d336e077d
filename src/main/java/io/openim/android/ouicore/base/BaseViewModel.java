package io.openim.android.ouicore.base;

import android.content.Context;

import java.lang.ref.WeakReference;

import io.openim.android.ouicore.base.vm.injection.BaseVM;

/**
 * A view model bound to a screen: it holds the screen's context and its {@link IView} weakly, so a
 * cached view model never keeps a finished screen alive. It is a {@link BaseVM}, so screens can also
 * share it through {@code Easy}.
 */
public class BaseViewModel<V extends IView> extends BaseVM {
    /**
     * Starts empty, so context.get() is null until setContext runs; readers must check.
     */
    public WeakReference<Context> context = new WeakReference<>(null);
    private WeakReference<V> iView = new WeakReference<>(null);

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * A later call replaces the earlier screen. Being weak, it never keeps a finished screen from
     * being collected.
     */
    public void setIView(V iView) {
        this.iView = new WeakReference<>(iView);
    }

    /** The bound screen, or null once it is gone. */
    public V getIView() {
        return iView.get();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
