/*
 * Holds the group-management screen's views as fields that the constructor sets once, plus the
 * GroupVM variable that setGroupVM stores. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with activity_group_manage, which builds the concrete
 * binding. getGroupVM returns null until a view model is set.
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

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouigroup.R;

/**
 * Data binding base for activity_group_manage; the subclass shows the owner's rows from GroupVM.isOwner.
 */
public abstract class ActivityGroupManageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView dissolveGroup;

  @NonNull
  public final LinearLayout groupManager;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final LinearLayout transferPermissions;

  @Bindable
  protected GroupVM mGroupVM;

  /**
   * The binding component, the root and the count of watched observables go to ViewDataBinding,
   * and the views go to final fields.
   */
  protected ActivityGroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView dissolveGroup, LinearLayout groupManager, ViewCommonImmersiveTitleBarBinding immersiveTitle, LinearLayout layRoot, LinearLayout transferPermissions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dissolveGroup = dissolveGroup;
    this.groupManager = groupManager;
    this.immersiveTitle = immersiveTitle;
    this.layRoot = layRoot;
    this.transferPermissions = transferPermissions;
  }

  public abstract void setGroupVM(@Nullable GroupVM GroupVM);

  @Nullable
  public GroupVM getGroupVM() {
    return mGroupVM;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for activity_group_manage, typed as this
    // class.
    return ViewDataBinding.<ActivityGroupManageBinding>inflateInternal(inflater, R.layout.activity_group_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used by the one-argument inflate: there is no parent, so no layout params come from one.
    return ViewDataBinding.<ActivityGroupManageBinding>inflateInternal(inflater, R.layout.activity_group_manage, null, false, component);
  }

  public static ActivityGroupManageBinding bind(@NonNull View view) {
    // Binds an existing root inflated from activity_group_manage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, hence the cast.
    return (ActivityGroupManageBinding)bind(component, view, R.layout.activity_group_manage);
  }
}
