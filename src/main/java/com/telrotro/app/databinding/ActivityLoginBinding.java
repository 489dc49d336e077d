/*
 * Gives typed access to the views of the activity_login layout, whose root is a FrameLayout. The
 * form fields come from an included layout, bound through LayoutLogin2Binding. inflate produces
 * the tree and hands it to bind, which checks four IDs in order. If one is missing, bind throws
 * with that ID's name instead of building the instance.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

/**
 * Binding for activity_login: the login/register form (layout_login2), its submit button and the
 * recover link, in a scroll view.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Unlike the other layouts here, the root is a FrameLayout, so bind casts to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView forgotPasswordTv;

    /**
     * This field is a nested binding rather than a view. Its own fields hold the inner form views.
     */
    @NonNull
    public final LayoutLogin2Binding loginContent;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView submit;

    private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView forgotPasswordTv,
            @NonNull LayoutLogin2Binding loginContent, @NonNull ScrollView scrollView,
            @NonNull TextView submit) {
        this.rootView = rootView;
        this.forgotPasswordTv = forgotPasswordTv;
        this.loginContent = loginContent;
        this.scrollView = scrollView;
        this.submit = submit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID under test before each lookup, so a break exits with the name of the
        // first missing view. forgotPasswordTv is checked first.
        missingId: {
            id = R.id.forgotPasswordTv;
            TextView forgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTv == null) {
                break missingId;
            }

            id = R.id.loginContent;
            View loginContent = ViewBindings.findChildViewById(rootView, id);
            if (loginContent == null) {
                break missingId;
            }
            // LayoutLogin2Binding.bind checks the included layout's own views and can throw on its
            // own.
            LayoutLogin2Binding binding_loginContent = LayoutLogin2Binding.bind(loginContent);

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root of activity_login is not a
            // FrameLayout.
            return new ActivityLoginBinding((FrameLayout) rootView, forgotPasswordTv,
                    binding_loginContent, scrollView, submit);
        }
        // Converts the ID that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
