/*
 * A centered dialog sized to its content that inflates a view binding as its content and exposes
 * it so callers can fill in views. atShow shows the dialog and returns it for chaining.
 */
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.base.BaseDialog;
import io.openim.android.ouicore.databinding.LayoutGroupCardConfirmDialogBinding;

public class GroupCardConfirmDialog extends BaseDialog {
    private LayoutGroupCardConfirmDialogBinding mainView;
    /**
     * Static, so one value is shared by all instances and outlives any dialog; nothing in this
     * class reads or writes it.
     */
    public static Bitmap bitmap;

    public GroupCardConfirmDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mainView = LayoutGroupCardConfirmDialogBinding.inflate(getLayoutInflater());
        setContentView(mainView.getRoot());
        //改变Dialog位置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(R.color.color_00000000);
    }

    public LayoutGroupCardConfirmDialogBinding getMainView() {
        return mainView;
    }

    public GroupCardConfirmDialog atShow() {
        show();
        return this;
    }
}
