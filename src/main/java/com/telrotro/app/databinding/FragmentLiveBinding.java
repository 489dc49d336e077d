/*
 * View binding for the live page fragment. bind finds the content container and the tab title bar
 * under the root, wrapping the bar in its own binding, and inflate creates fragment_live before
 * calling bind. If either view is absent, bind throws a NullPointerException that names it.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

/**
 * Binding for fragment_live: the tab title bar and the container the live page's web view is put
 * in.
 */
public final class FragmentLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ViewMainTabTitleBarBinding mainTabTitleBar;

    private FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
            @NonNull ViewMainTabTitleBarBinding mainTabTitleBar) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.mainTabTitleBar = mainTabTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped and the caller attaches the
        // view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // llContent is checked before the title bar, so when both are missing the message
            // names llContent.
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.mainTabTitleBar;
            View mainTabTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTitleBar == null) {
                break missingId;
            }
            // The title bar is found as a plain View and only then wrapped by
            // ViewMainTabTitleBarBinding.bind.
            ViewMainTabTitleBarBinding binding_mainTabTitleBar = ViewMainTabTitleBarBinding.bind(mainTabTitleBar);
            // The cast requires the inflated root to be a LinearLayout.
            return new FragmentLiveBinding((LinearLayout) rootView, llContent, binding_mainTabTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
