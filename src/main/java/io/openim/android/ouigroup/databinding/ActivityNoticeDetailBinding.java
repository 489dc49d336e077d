/*
 * Declares the typed data-binding base for the notice detail layout: the poster's avatar and name,
 * the posting time, the notice text and the title bar, plus a bindable GroupVM. A concrete
 * subclass fills mGroupVM through setGroupVM. Callers get instances from the static inflate and
 * bind factories, which pass the activity_notice_detail layout id to ViewDataBinding.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.ouigroup.R;

/**
 * Data binding base for activity_notice_detail: who posted the notice, when, and its text.
 */
public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Model read by the layout's expressions; it stays null, and getGroupVM returns null, until
   * setGroupVM is called.
   */
  @Bindable
  protected GroupVM mGroupVM;

  protected ActivityNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarImage avatar, TextView content, ViewCommonImmersiveTitleBarBinding immersiveTitle, TextView name, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.immersiveTitle = immersiveTitle;
    this.name = name;
    this.time = time;
  }

  /**
   * The concrete binding implements this, storing the model so the avatar, name, time and content
   * can be driven from it.
   */
  public abstract void setGroupVM(@Nullable GroupVM GroupVM);

  @Nullable
  public GroupVM getGroupVM() {
    return mGroupVM;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload it calls is deprecated only
    // for direct use with a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the returned root is detached and the caller must add it,
    // for example through setContentView.
    return ViewDataBinding.<ActivityNoticeDetailBinding>inflateInternal(inflater, R.layout.activity_notice_detail, null, false, component);
  }

  public static ActivityNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_notice_detail; a view from another
    // layout yields a binding of a different type.
    return (ActivityNoticeDetailBinding)bind(component, view, R.layout.activity_notice_detail);
  }
}
