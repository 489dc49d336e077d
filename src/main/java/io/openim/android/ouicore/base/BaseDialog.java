package io.openim.android.ouicore.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The base of the app's own dialogs: an AppCompat dialog in the context's dialog theme.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Passes no theme id, so AppCompat resolves the dialog theme from the context.
     */
    public BaseDialog(Context context) {
        super(context);
    }
}
