/*
 * Gives typed access to the views of the transparent immersive title bar layout, so callers need
 * no repeated id lookups. A binding comes either from inflate, which inflates the layout and then
 * calls bind, or from bind on a view that is already inflated. bind looks up all eight child views
 * by id in a fixed order and builds the binding only when every one is found. Otherwise it throws
 * a NullPointerException that names the first missing id. After construction every reference is
 * final, and the root is exposed through getRoot.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.telrotro.app.R;

public final class ViewCommonImmersiveTitleBarTransparentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout endTitleActions;

    @NonNull
    public final AppCompatImageView ivTitleBarLeft; // 返回按钮

    @NonNull
    public final AppCompatImageView ivTitleBarRight;

    @NonNull
    public final ShapeTextView submit2; // 右侧文本按钮（如发送）

    @NonNull
    public final AppCompatImageView titleBarBg;

    @NonNull
    public final ConstraintLayout titleLayout; // 标题栏容器

    @NonNull
    public final TextView tvTitleBarSelectAll;

    @NonNull
    public final TextView tvTitleBarTitle; // 标题文本

    private ViewCommonImmersiveTitleBarTransparentBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout endTitleActions,
        @NonNull AppCompatImageView ivTitleBarLeft,
        @NonNull AppCompatImageView ivTitleBarRight,
        @NonNull ShapeTextView submit2,
        @NonNull AppCompatImageView titleBarBg,
        @NonNull ConstraintLayout titleLayout,
        @NonNull TextView tvTitleBarSelectAll,
        @NonNull TextView tvTitleBarTitle) {
        this.rootView = rootView;
        this.endTitleActions = endTitleActions;
        this.ivTitleBarLeft = ivTitleBarLeft;
        this.ivTitleBarRight = ivTitleBarRight;
        this.submit2 = submit2;
        this.titleBarBg = titleBarBg;
        this.titleLayout = titleLayout;
        this.tvTitleBarSelectAll = tvTitleBarSelectAll;
        this.tvTitleBarTitle = tvTitleBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_* attributes on the XML root are not applied to any
     * container, and the caller must add the returned root view itself.
     */
    @NonNull
    public static ViewCommonImmersiveTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws. The layout is
     * inflated with attach set to false and then added by hand, so bind receives the inflated root
     * rather than the parent that an attaching inflate would return.
     */
    @NonNull
    public static ViewCommonImmersiveTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_common_immersive_title_bar_transparent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonImmersiveTitleBarTransparentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was not found, which the exception message reports.
        int id;
        // Each lookup breaks out of this block on its first null result, so only the first missing
        // view is reported even when several are absent. For example, if both submit2 and
        // titleBarBg are missing, the message names submit2 because it is checked earlier.
        missingId: {
            id = R.id.endTitleActions;
            LinearLayout endTitleActions = ViewBindings.findChildViewById(rootView, id);
            if (endTitleActions == null) {
                break missingId;
            }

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

            id = R.id.submit2;
            ShapeTextView submit2 = ViewBindings.findChildViewById(rootView, id);
            if (submit2 == null) {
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

            id = R.id.tvTitleBarSelectAll;
            TextView tvTitleBarSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBarSelectAll == null) {
                break missingId;
            }

            id = R.id.tvTitleBarTitle;
            TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBarTitle == null) {
                break missingId;
            }

            // The cast assumes the bound view's root is a ConstraintLayout. Any other root type
            // throws ClassCastException here, but only after every child lookup has succeeded.
            return new ViewCommonImmersiveTitleBarTransparentBinding((ConstraintLayout) rootView,
                endTitleActions, ivTitleBarLeft, ivTitleBarRight, submit2, titleBarBg, titleLayout, tvTitleBarSelectAll,
                tvTitleBarTitle);
        }
        // The message uses the full resource name, such as "com.telrotro.app:id/submit2", rather than
        // the raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
