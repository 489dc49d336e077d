/*
 * Declares the typed data-binding base for the group notice layout: its notice edit field, its
 * title bar, its root layout and a bindable GroupVM slot. The concrete subclass supplies
 * setGroupVM, which is how mGroupVM gets its value. All inflate and bind factories end in
 * ViewDataBinding with the activity_group_notice layout id.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeEditText;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouigroup.R;

/**
 * Data binding base for activity_group_notice: the notice field under the title bar.
 */
public abstract class ActivityGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final LinearLayout layRoot;

  /**
   * Holds the model last passed to setGroupVM; getGroupVM returns null until one is set.
   */
  @Bindable
  protected GroupVM mGroupVM;

  protected ActivityGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeEditText etContent, ViewCommonImmersiveTitleBarBinding immersiveTitle, LinearLayout layRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.immersiveTitle = immersiveTitle;
    this.layRoot = layRoot;
  }

  /**
   * Supplied by the concrete binding; it is the only route by which mGroupVM is filled, so the
   * layout's expressions see no model until it is called.
   */
  public abstract void setGroupVM(@Nullable GroupVM GroupVM);

  @Nullable
  public GroupVM getGroupVM() {
    return mGroupVM;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil's default component and delegate
    // to the deprecated ones, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_group_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_group_notice, null, false, component);
  }

  public static ActivityGroupNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this layout id; the cast holds only when
    // the view really is the root of activity_group_notice.
    return (ActivityGroupNoticeBinding)bind(component, view, R.layout.activity_group_notice);
  }
}
