/*
 * View binding for the verification-status screen. bind resolves the title bar, a status image and
 * three text views below the given root and returns them as public final fields. The inflate
 * overloads first inflate activity_verification_status. The first view not found ends the lookups
 * and becomes the subject of a NullPointerException.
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
 * Binding for activity_verification_status: title bar, the status icon and texts, and the link to verify again.
 */
public final class ActivityVerificationStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvVer;

    private ActivityVerificationStatusBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull ImageView ivStatus,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTips,
            @NonNull TextView tvVer) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
        this.tvTips = tvTips;
        this.tvVer = tvVer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller adds the root itself and the root's XML layout
        // params are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false builds the root's layout params for it; the
        // root is attached only below, when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verification_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationStatusBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order, and each one sets id first. Example: with tvTips absent, the
        // break leaves id as R.id.tvTips, and the message ends with that id's resource name.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvVer;
            TextView tvVer = ViewBindings.findChildViewById(rootView, id);
            if (tvVer == null) {
                break missingId;
            }

            // All five lookups succeeded; the cast means bind only works on a root that is a
            // LinearLayout.
            return new ActivityVerificationStatusBinding((LinearLayout) rootView, binding_immersiveTitle, ivStatus, tvStatus, tvTips, tvVer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Any view absent from the layout ends up here, so a layout change that drops or renames
        // one of these ids fails at bind time rather than later, when the view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
