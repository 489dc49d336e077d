/*
 * Holds the create-group screen's views as fields that the constructor sets once, plus the GroupVM
 * layout variable. Every static inflate and bind goes through ViewDataBinding with the
 * activity_create_group layout, which returns the concrete binding for that layout. A caller then
 * passes the view model to setGroupVM.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.ouigroup.R;

/**
 * Data binding base for activity_create_group; the subclass binds the name field both ways to GroupVM.groupName.
 */
public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final AvatarImage avatarEdit;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final ShapeTextView submit;

  /**
   * Null until setGroupVM is called; getGroupVM reads it.
   */
  @Bindable
  protected GroupVM mGroupVM;

  /**
   * _localFieldCount is how many observable values the layout's expressions watch; the view
   * arguments come from the inflated layout.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarImage avatarEdit, EditText groupName, ViewCommonImmersiveTitleBarBinding immersiveTitle, RecyclerView recyclerview, TextView selectNum, ShapeTextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarEdit = avatarEdit;
    this.groupName = groupName;
    this.immersiveTitle = immersiveTitle;
    this.recyclerview = recyclerview;
    this.selectNum = selectNum;
    this.submit = submit;
  }

  public abstract void setGroupVM(@Nullable GroupVM GroupVM);

  @Nullable
  public GroupVM getGroupVM() {
    return mGroupVM;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class registered for activity_create_group and casts it to
    // this type.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the overload above, but the result is never attached to a parent.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  /**
   * For a view already inflated from activity_create_group; the result is cast to this type.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
