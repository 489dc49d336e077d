/*
 * Gives typed access to the views of the activity_cancel_account layout, including a WebView and
 * four text views. inflate creates the tree from the layout resource and defers to bind, which is
 * the single place where views are located and checked. bind walks a fixed list of IDs and stops
 * at the first missing one. It builds an instance only when all seven references, including the
 * nested title bar binding, are present. Holding an instance therefore guarantees that each public
 * field points into the same root.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;

/**
 * Binding for activity_cancel_account: title bar, the account's phone and level, the notice page, and the keep and delete buttons.
 */
public final class ActivityCancelAccountBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

    @NonNull
    public final TextView tvActing;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvName;

    /**
     * A WebView is found like any other child. Loading its content is left to whoever holds this
     * binding.
     */
    @NonNull
    public final WebView webView;

    private ActivityCancelAccountBinding(@NonNull LinearLayout rootView,
            @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle,
            @NonNull TextView tvActing,
            @NonNull TextView tvCancel,
            @NonNull TextView tvFinish,
            @NonNull TextView tvName,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.immersiveTitle = immersiveTitle;
        this.tvActing = tvActing;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
        this.tvName = tvName;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives no parent, so the inflated root stays detached and its layout params
        // are not tied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the inflated layout itself.
        // Attaching is handled in the next step.
        View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
        if (attachToParent) {
            // This dereferences parent, so a null parent combined with attachToParent true ends in
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. For example, if tvFinish were absent, the
        // immersiveTitle, tvActing and tvCancel checks pass, id becomes R.id.tvFinish, the break
        // leaves the block, and the message names tvFinish.
        missingId: {
            id = R.id.immersiveTitle;
            View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (immersiveTitle == null) {
                break missingId;
            }
            // The title bar binding checks its own children. A fault inside the title bar surfaces
            // from that call, not from the missing-ID path below.
            ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

            id = R.id.tvActing;
            TextView tvActing = ViewBindings.findChildViewById(rootView, id);
            if (tvActing == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // This is reached only after all six lookups succeed. The cast fails if the root is
            // not a LinearLayout.
            return new ActivityCancelAccountBinding((LinearLayout) rootView, binding_immersiveTitle, tvActing, tvCancel, tvFinish, tvName, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resource name of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
