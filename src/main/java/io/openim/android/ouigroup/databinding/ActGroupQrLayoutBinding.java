/*
 * Exposes the views of the act_group_qr_layout screen as final fields and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * sibling. Every path therefore ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id. The concrete subclass then fills the fields from the resulting view tree.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouicore.databinding.TitleBarLayoutBinding;
import io.openim.android.ouigroup.R;

public abstract class ActGroupQrLayoutBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ConstraintLayout clqr;
    public final AppCompatImageView ivBtn;
    public final LinearLayout layRoot;
    public final TextView nameTv;
    public final TextView qrDescTv;
    public final AppCompatImageView qrIv;
    public final RelativeLayout scanLayout;
    public final LinearLayout shadowLayout;
    /**
     * Holds a nested binding for the included title bar rather than a plain view. The subclass
     * leaves it null when the include's view is not found in the tree.
     */
    public final TitleBarLayoutBinding titleBar;

    /**
     * Subclasses call this after resolving each view from the layout. The last parameter is stored
     * in the field named titleBar.
     */
    protected ActGroupQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, ConstraintLayout clqr, AppCompatImageView ivBtn, LinearLayout layRoot, TextView nameTv, TextView qrDescTv, AppCompatImageView qrIv, RelativeLayout scanLayout, LinearLayout shadowLayout, TitleBarLayoutBinding titleBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.clqr = clqr;
        this.ivBtn = ivBtn;
        this.layRoot = layRoot;
        this.nameTv = nameTv;
        this.qrDescTv = qrDescTv;
        this.qrIv = qrIv;
        this.scanLayout = scanLayout;
        this.shadowLayout = shadowLayout;
        this.titleBar = titleBarLayout;
    }

    public static ActGroupQrLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActGroupQrLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActGroupQrLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_group_qr_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so no container layout params are applied.
     * The caller must add the root view to a hierarchy itself.
     */
    public static ActGroupQrLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActGroupQrLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (ActGroupQrLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.act_group_qr_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated, and the cast assumes the view came from
     * act_group_qr_layout.
     */
    public static ActGroupQrLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActGroupQrLayoutBinding bind(View view, Object component) {
        return (ActGroupQrLayoutBinding) bind(component, view, R.layout.act_group_qr_layout);
    }
}
