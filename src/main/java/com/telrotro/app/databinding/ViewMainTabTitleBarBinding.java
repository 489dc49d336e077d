/*
 * Gives typed access to the five child views of the main tab title bar layout, with a
 * ConstraintLayout as root. It has the same lifecycle as the other title bar binding. inflate
 * builds the view tree and hands its root to bind, and bind resolves every child by id before
 * calling the private constructor. Unlike the transparent variant, it has no end actions
 * container, no text action button and no select-all text.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.app.R;

public final class ViewMainTabTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTitleBarLeft;

    @NonNull
    public final AppCompatImageView ivTitleBarRight;

    @NonNull
    public final AppCompatImageView titleBarBg;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView tvTitleBarTitle;

    private ViewMainTabTitleBarBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivTitleBarLeft,
        @NonNull AppCompatImageView ivTitleBarRight,
        @NonNull AppCompatImageView titleBarBg,
        @NonNull ConstraintLayout titleLayout,
        @NonNull TextView tvTitleBarTitle) {
        this.rootView = rootView;
        this.ivTitleBarLeft = ivTitleBarLeft;
        this.ivTitleBarRight = ivTitleBarRight;
        this.titleBarBg = titleBarBg;
        this.titleLayout = titleLayout;
        this.tvTitleBarTitle = tvTitleBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainTabTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes are ignored and the caller
        // must attach the returned view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and adding the view afterwards keeps the inflated root as
     * the view passed to bind. With attachToParent true, a null parent fails at addView.
     */
    @NonNull
    public static ViewMainTabTitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_main_tab_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainTabTitleBarBinding bind(@NonNull View rootView) {
        // Stays set to the last id tried, so a break leaves it pointing at the child that was
        // missing.
        int id;
        // Lookups run in declaration order and stop at the first absent view. For example, if
        // titleBarBg is missing, titleLayout and tvTitleBarTitle are never searched.
        missingId: {
            id = R.id.ivTitleBarLeft;
            AppCompatImageView ivTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBarLeft == null) {
                break missingId;
            }

            id = R.id.ivTitleBarRight;
            AppCompatImageView ivTitleBarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBarRight == null) {
                break missingId;
            }

            id = R.id.titleBarBg;
            AppCompatImageView titleBarBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBarBg == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvTitleBarTitle;
            TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBarTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ViewMainTabTitleBarBinding((ConstraintLayout) rootView, ivTitleBarLeft, ivTitleBarRight, titleBarBg,
                titleLayout, tvTitleBarTitle);
        }
        // Reached only through a break out of the labeled block, never after a successful return.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
