/*
 * Gives typed access to the views of the activity_bank layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required view by ID, wraps the included title bar in
 * its own binding, and only then calls the private constructor, so every field is non-null once an
 * instance exists. If a view is missing, construction stops with an exception that names that
 * view's resource ID.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drake.brv.PageRefreshLayout;

import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_bank: title bar, the refreshable list of primary accounts and the add button.
 */
public final class ActivityBankBinding implements ViewBinding {
    /**
     * This is the layout root, typed as LinearLayout, which is why bind casts the view it is given
     * to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView rvBank;

    @NonNull
    public final TextView tvAdd;

    private ActivityBankBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull PageRefreshLayout page,
            @NonNull RecyclerView rvBank,
            @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.page = page;
        this.rvBank = rvBank;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container, and
        // the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params can be built. Attaching it here would
        // make inflate return the parent instead of the inflated root, which bind needs.
        View root = inflater.inflate(R.layout.activity_bank, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBankBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup. On a break, id therefore holds the
        // first view that was not found, in the order below.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The included title bar gets its own binding class, which checks its own inner views
            // and can fail separately.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.page;
            PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.rvBank;
            RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
            if (rvBank == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityBankBinding((LinearLayout) rootView, binding_immersiveTitle, page, rvBank, tvAdd);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
