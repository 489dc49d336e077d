/*
 * Binds the fragment_mine layout: a ConstraintLayout root with two image views, two text views,
 * shape-styled list, panel and text views, and an included title bar. Both inflate overloads route
 * through bind, which looks up each required view under the root in a fixed order. bind also
 * builds the title bar's own binding from its included view. It either returns the filled holder
 * or throws a NullPointerException naming the first ID it could not find.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.telrotro.app.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    /**
     * This is the nested binding of the included title bar. Views inside that layout are reached
     * through it, not through fields of this class.
     */
    @NonNull
    public final ViewMainTabTitleBarBinding mainTabTitleBar;

    @NonNull
    public final AppCompatImageView more;

    /**
     * The shape-styled types of rvFunction, slInfo and tvLogout must match the classes used in the
     * layout. Otherwise the assignment from the generic findChildViewById fails with a
     * ClassCastException instead of the missing-ID exception.
     */
    @NonNull
    public final ShapeRecyclerView rvFunction;

    @NonNull
    public final ShapeConstraintLayout slInfo;

    @NonNull
    public final TextView tvActing;

    @NonNull
    public final ShapeTextView tvLogout;

    @NonNull
    public final TextView tvName;

    private FragmentMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAvatar, @NonNull ViewMainTabTitleBarBinding mainTabTitleBar,
            @NonNull AppCompatImageView more, @NonNull ShapeRecyclerView rvFunction,
            @NonNull ShapeConstraintLayout slInfo, @NonNull TextView tvActing,
            @NonNull ShapeTextView tvLogout, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.mainTabTitleBar = mainTabTitleBar;
        this.more = more;
        this.rvFunction = rvFunction;
        this.slInfo = slInfo;
        this.tvActing = tvActing;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs; with
        // true the parent would be returned instead. The parent, if any, only supplies layout
        // params here.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If ivAvatar is missing, the block breaks at once with id = R.id.ivAvatar. No other view
        // is searched and the title bar binding is never created.
        missingId: {
            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.mainTabTitleBar;
            View mainTabTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabTitleBar == null) {
                break missingId;
            }
            // This runs only after the included view is found. The nested bind validates that
            // layout's own views and can throw on its own, before this class is built.
            ViewMainTabTitleBarBinding binding_mainTabTitleBar = ViewMainTabTitleBarBinding.bind(mainTabTitleBar);

            id = R.id.more;
            AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.rvFunction;
            ShapeRecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
            if (rvFunction == null) {
                break missingId;
            }

            id = R.id.slInfo;
            ShapeConstraintLayout slInfo = ViewBindings.findChildViewById(rootView, id);
            if (slInfo == null) {
                break missingId;
            }

            id = R.id.tvActing;
            TextView tvActing = ViewBindings.findChildViewById(rootView, id);
            if (tvActing == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            ShapeTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws a
            // ClassCastException here rather than the missing-ID exception.
            return new FragmentMineBinding((ConstraintLayout) rootView, ivAvatar, binding_mainTabTitleBar,
                    more, rvFunction, slInfo, tvActing, tvLogout, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
