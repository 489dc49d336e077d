/*
 * View binding for one bank-account list item. bind looks up the eye image and five text views
 * under an item root and keeps them as final fields. inflate builds item_bank, optionally attaches
 * it, and delegates to bind. Any missing view stops bind with a NullPointerException that names
 * that view.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

/**
 * Binding for item_bank: one primary account: name, type, number, default mark, eye toggle and unbind.
 */
public final class ItemBankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvDefault;

    @NonNull
    public final TextView tvDel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvType;

    private ItemBankBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivEye,
            @NonNull TextView tvBank,
            @NonNull TextView tvDefault,
            @NonNull TextView tvDel,
            @NonNull TextView tvName,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivEye = ivEye;
        this.tvBank = tvBank;
        this.tvDefault = tvDefault;
        this.tvDel = tvDel;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item's XML layout params are not applied; the overload
        // that takes a parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false gives the item the parent's layout
        // params without adding it to the parent.
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the constructor's parameter order, and each stores its id before
        // searching. Example: with tvDel missing, the three earlier views were found, id is
        // R.id.tvDel at the break, and the exception names tvDel.
        missingId: {
            id = R.id.ivEye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.tvBank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tvDefault;
            TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvDefault == null) {
                break missingId;
            }

            id = R.id.tvDel;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all six views exist; the root must be a LinearLayout for the cast.
            return new ItemBankBinding((LinearLayout) rootView, ivEye, tvBank, tvDefault, tvDel, tvName, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name from getResourceName is appended to the message, so the failure names
        // the view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
