/*
 * Gives typed access to the two text views of the dialog_daily_sign_success layout, whose root is
 * a FrameLayout. inflate creates the tree and hands its root to bind, which finds both views by
 * ID. If either view is absent, bind throws a NullPointerException naming the first one it could
 * not find.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

public final class DialogDailySignSuccessBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvSignReceive;

    @NonNull
    public final TextView tvSignRewardValue;

    private DialogDailySignSuccessBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvSignReceive, @NonNull TextView tvSignRewardValue) {
        this.rootView = rootView;
        this.tvSignReceive = tvSignReceive;
        this.tvSignRewardValue = tvSignRewardValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDailySignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDailySignSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, is returned and bound;
        // the parent only supplies layout params. attachToParent true requires a non-null parent
        // because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_daily_sign_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailySignSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves the missing ID in it. If tvSignReceive
        // is absent, tvSignRewardValue is never searched and the message names tvSignReceive.
        missingId: {
            id = R.id.tvSignReceive;
            TextView tvSignReceive = ViewBindings.findChildViewById(rootView, id);
            if (tvSignReceive == null) {
                break missingId;
            }

            id = R.id.tvSignRewardValue;
            TextView tvSignRewardValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSignRewardValue == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout; a root of any other type
            // throws a ClassCastException here.
            return new DialogDailySignSuccessBinding((FrameLayout) rootView, tvSignReceive,
                    tvSignRewardValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
