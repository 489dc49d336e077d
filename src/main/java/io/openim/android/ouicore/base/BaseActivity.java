package io.openim.android.ouicore.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import io.openim.android.ouicore.widget.WaitDialog;

/**
 * A screen with a view model and a (data) binding. The screen is the view model's {@link IView}:
 * bind the view model before {@code super.onCreate}, then the binding.
 */
public class BaseActivity<T extends BaseViewModel, A extends ViewBinding> extends BasicActivity<A>
        implements IView {
    protected T vm;
    private WaitDialog waitDialog;

    /** Binds a view model owned by this screen. */
    protected void bindVM(Class<T> vmClass) {
        attach(new ViewModelProvider(this).get(vmClass));
    }

    /** Binds the view model the application caches for the screens that share it, made when missing. */
    protected void bindVMByCache(Class<T> vmClass) {
        attach(BaseApp.inst().getOrCreateCacheVM(vmClass));
    }

    @SuppressWarnings("unchecked")
    private void attach(T vm) {
        this.vm = vm;
        // The view model gets this screen as context and view as soon as it is bound.
        vm.setContext(this);
        vm.setIView(this);
    }

    /** Sets the binding as the content; a data binding follows this screen's lifecycle. */
    protected void bindViewDataBinding(A binding) {
        viewBinding(binding);
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        if (binding instanceof ViewDataBinding) ((ViewDataBinding) binding).setLifecycleOwner(this);
    }

    /** Dark status bar icons over a light screen. */
    protected void setLightStatus() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void showWaiting() {
        if (waitDialog == null) waitDialog = new WaitDialog(this);
        // A finishing screen shows no dialog, as its window is going away.
        if (!isFinishing()) waitDialog.show();
    }

    public void cancelWaiting() {
        if (waitDialog != null) waitDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        cancelWaiting();
    }

    @Override
    public void onError(String error) {
        cancelWaiting();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive its window.
        cancelWaiting();
        super.onDestroy();
    }
}
