package io.openim.android.ouicore.base;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * A screen with a view model and a view binding. The screen is the view model's {@link IView}.
 */
public class BasicVMActivity<VM extends BaseViewModel, B extends ViewBinding> extends BasicActivity<B> {
    protected VM vm;

    /**
     * Binds the view model of the given class: with shareVM, the one in the application's cache
     * (put there when missing), so other screens can find it; else one owned by this screen.
     */
    @SuppressWarnings("unchecked")
    protected void bindVM(Class<VM> vmClass, boolean shareVM) {
        if (shareVM) {
            // A shared instance outlives this screen; only removeCacheVM clears it.
            vm = BaseApp.inst().getOrCreateCacheVM(vmClass);
        } else {
            // Owned by this screen's ViewModelStore, so it survives configuration changes and is
            // cleared when the screen finishes.
            vm = new ViewModelProvider(this).get(vmClass);
        }
        // Set on every bind, so a shared view model reports to the screen that bound it last.
        vm.setContext(this);
        if (this instanceof IView) vm.setIView((IView) this);
    }
}
