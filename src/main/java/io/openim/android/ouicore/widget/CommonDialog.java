package io.openim.android.ouicore.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import io.openim.android.ouicore.databinding.LayoutCommonDialogBinding;

/**
 * A centred dialog with a message and cancel and confirm buttons; the caller sets the texts and
 * what the buttons do through {@link #getMainView()}.
 */
public class CommonDialog extends Dialog {
    private final LayoutCommonDialogBinding mainView;

    public CommonDialog(Context context) {
        super(context);
        mainView = LayoutCommonDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mainView.getRoot());
        // A transparent window lets the layout's own background and corners show instead of the
        // default dialog frame. The window can be null, so it is checked.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public LayoutCommonDialogBinding getMainView() {
        return mainView;
    }
}
