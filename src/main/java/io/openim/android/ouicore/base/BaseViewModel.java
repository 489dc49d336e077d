package io.openim.android.ouicore.base;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * A view model bound to a screen: it holds the screen's context and its {@link IView} weakly, so a
 * cached view model never keeps a finished screen alive.
 */
public class BaseViewModel<V extends IView> extends ViewModel {
    public WeakReference<Context> context = new WeakReference<>(null);
    private WeakReference<V> iView = new WeakReference<>(null);

    public void setContext(Context context) {
        this.context = new WeakReference<>(context);
    }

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
