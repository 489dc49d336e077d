/*
 * Binds a payment account form laid out in a LinearLayout. inflate inflates the layout and hands
 * its root to bind, which resolves nine required children by id, turns the title bar into its own
 * binding, and passes everything to the private constructor. Lookups stop at the first missing id
 * and throw a NullPointerException that names it, and a root of another type makes the cast in
 * bind fail. Layout edits that rename, remove or retype these views therefore break binding at
 * runtime.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_add_ali_wechat: title bar, name, account, the payment QR image with its delete and upload controls, and the bind button.
 */
public final class ActivityAddAliWechatBinding implements ViewBinding {
    /**
     * Returned by getRoot; kept private while the children are public final.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNo;

    /**
     * Held as a binding, so code reaches the title bar's views through it rather than as one view.
     */
    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final ImageView ivCode;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvImageTip;

    @NonNull
    public final TextView tvTypeName;

    @NonNull
    public final TextView tvUploadTip;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is null.
     */
    private ActivityAddAliWechatBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etName,
            @NonNull EditText etNo,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull ImageView ivCode,
            @NonNull ImageView ivDel,
            @NonNull TextView tvBind,
            @NonNull TextView tvImageTip,
            @NonNull TextView tvTypeName,
            @NonNull TextView tvUploadTip) {
        this.rootView = rootView;
        this.etName = etName;
        this.etNo = etNo;
        this.immersiveTitle = immersiveTitle;
        this.ivCode = ivCode;
        this.ivDel = ivDel;
        this.tvBind = tvBind;
        this.tvImageTip = tvImageTip;
        this.tvTypeName = tvTypeName;
        this.tvUploadTip = tvUploadTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Short form: no parent and no attaching.
     */
    @NonNull
    public static ActivityAddAliWechatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAliWechatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, so the parent only lends layout params; the root is added
        // by hand below when attachToParent is set.
        View root = inflater.inflate(R.layout.activity_add_ali_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAliWechatBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the throw below can name the view that was not found.
        // The order runs etName, etNo, immersiveTitle, ivCode, ivDel and then the four text views,
        // and the first gap is the one reported.
        int id;
        missingId: {
            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etNo;
            EditText etNo = ViewBindings.findChildViewById(rootView, id);
            if (etNo == null) {
                break missingId;
            }

            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The wrapper is built only once the title bar view is found, and the wrapper's own
            // bind may throw for views inside the title bar.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.ivCode;
            ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
            if (ivCode == null) {
                break missingId;
            }

            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.tvBind;
            TextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tvImageTip;
            TextView tvImageTip = ViewBindings.findChildViewById(rootView, id);
            if (tvImageTip == null) {
                break missingId;
            }

            id = R.id.tvTypeName;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            id = R.id.tvUploadTip;
            TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTip == null) {
                break missingId;
            }

            return new ActivityAddAliWechatBinding((LinearLayout) rootView, etName, etNo, binding_immersiveTitle, ivCode, ivDel, tvBind, tvImageTip, tvTypeName, tvUploadTip);
        }
        // getResourceName returns the full package:id/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
