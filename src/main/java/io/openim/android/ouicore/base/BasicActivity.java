package io.openim.android.ouicore.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import io.openim.android.ouicore.ex.SafeExKt;

/**
 * A screen with a view binding: {@link #viewBinding} sets it as the content, and
 * {@link #recycle()} runs once when the screen goes away.
 */
public class BasicActivity<A extends ViewBinding> extends AppCompatActivity {
    protected A view;
    private Toast toast;
    /**
     * Both onPause and onDestroy can trigger recycle; this flag keeps it to one run.
     */
    private boolean recycled;

    protected void viewBinding(A binding) {
        view = binding;
        setContentView(binding.getRoot());
    }

    public void toast(String msg) {
        // A null message is dropped rather than passed to the toast helper.
        if (msg == null) return;
        SafeExKt.toast(this, msg, Toast.LENGTH_SHORT);
    }

    /** A toast that replaces the one this screen showed before. */
    public void singleInstanceToast(String msg) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Releases what the screen holds; runs once, when it finishes or is destroyed. */
    protected void recycle() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases early when the screen is finishing; a pause without finishing keeps everything.
        if (isFinishing()) runRecycle();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so recycle still sees the screen's state. It also covers
        // destruction without finishing, such as a configuration change.
        runRecycle();
        super.onDestroy();
    }

    private void runRecycle() {
        if (recycled) return;
        recycled = true;
        recycle();
    }
}
