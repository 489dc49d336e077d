package io.openim.android.ouicore.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import io.openim.android.ouicore.ex.SafeExKt;

/**
 * A screen with a view model and a view binding. The screen is the view model's {@link IView}.
 */
public class BasicVMActivity<VM extends BaseViewModel, B extends ViewBinding> extends AppCompatActivity {
    protected VM vm;
    protected B view;

    /**
     * Binds the view model of the given class: with shareVM, the one in the application's cache
     * (put there when missing), so other screens can find it; else one owned by this screen.
     */
    @SuppressWarnings("unchecked")
    protected void bindVM(Class<VM> vmClass, boolean shareVM) {
        if (shareVM) {
            vm = BaseApp.inst().getVMByCache(vmClass);
            if (vm == null) {
                try {
                    vm = vmClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                BaseApp.inst().putCacheVM(vm);
            }
        } else {
            vm = new ViewModelProvider(this).get(vmClass);
        }
        vm.setContext(this);
        if (this instanceof IView) vm.setIView((IView) this);
    }

    protected void viewBinding(B binding) {
        view = binding;
        setContentView(binding.getRoot());
    }

    public void toast(String msg) {
        if (msg == null) return;
        SafeExKt.toast(this, msg, Toast.LENGTH_SHORT);
    }
}
