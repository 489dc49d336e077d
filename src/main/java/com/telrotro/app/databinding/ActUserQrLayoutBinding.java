/*
 * Holds the views of the user QR screen. inflate builds the layout and passes its root to bind,
 * which looks up five required children by id, wraps the title bar in its own binding, and stores
 * them all in final fields. The root must be a LinearLayout or the cast in bind throws
 * ClassCastException, and the first child not found stops bind with a NullPointerException naming
 * that id.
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

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for act_user_qr_layout: title bar, the user's QR code, and the scan, save and share buttons.
 */
public final class ActUserQrLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a binding rather than a view; the title bar's views are reached through it.
     */
    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final ImageView qrIv;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvShare;

    private ActUserQrLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull ImageView qrIv,
            @NonNull TextView tvSave,
            @NonNull TextView tvScan,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.qrIv = qrIv;
        this.tvSave = tvSave;
        this.tvScan = tvScan;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent nothing is attached, and the root's layout_ attributes have no parent to
     * produce layout params for.
     */
    @NonNull
    public static ActUserQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the parent can still supply layout params. This method adds
     * the root itself when attachToParent is true, and does so before bind, so a failed lookup
     * throws after the root is already in the parent.
     */
    @NonNull
    public static ActUserQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_user_qr_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUserQrLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break it names the view that was missing.
        // Lookups run in field order and the first absent view is reported; for example, with
        // tvScan and tvShare both absent, the message names tvScan.
        int id;
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.qrIv;
            ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
            if (qrIv == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvScan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            return new ActUserQrLayoutBinding((LinearLayout) rootView, binding_immersiveTitle, qrIv, tvSave, tvScan, tvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
