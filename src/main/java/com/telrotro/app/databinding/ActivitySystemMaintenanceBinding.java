/*
 * View binding for the maintenance screen. bind finds the title bar and the notice text view under
 * the given root and stores them. The inflate overloads inflate activity_system_maintenance and
 * hand the result to bind. Lookups stop at the first missing view and throw a NullPointerException
 * carrying that view's resource name.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_system_maintenance: title bar and the maintenance notice.
 */
public final class ActivitySystemMaintenanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final TextView tvMaintenanceText;

    private ActivitySystemMaintenanceBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull TextView tvMaintenanceText) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.tvMaintenanceText = tvMaintenanceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are ignored and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_system_maintenance, parent, false);
        // addView runs only after inflation with attachToRoot false; a true attachToParent
        // requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemMaintenanceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // Wrapping happens before the notice text is checked, so the title bar binding is
            // built even when bind then throws for tvMaintenanceText.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.tvMaintenanceText;
            TextView tvMaintenanceText = ViewBindings.findChildViewById(rootView, id);
            if (tvMaintenanceText == null) {
                break missingId;
            }

            return new ActivitySystemMaintenanceBinding((LinearLayout) rootView, binding_immersiveTitle, tvMaintenanceText);
        }
        // Reached only through a break, with id holding the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
