/*
 * Declares the typed data-binding base for the mute-duration layout: a cancel row, a field for a
 * custom number of days, the title bar, five tick images and a bindable GroupVM. A concrete
 * subclass implements setGroupVM and wires the ticks and row taps to that model. Instances come
 * from the inflate and bind factories, which all pass activity_set_mute to ViewDataBinding.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.GroupVM;
import io.openim.android.ouicore.widget.InterceptLinearLayout;
import io.openim.android.ouigroup.R;

/**
 * Data binding base for activity_set_mute; the subclass ticks the row of GroupVM.muteStatus and sends row taps to GroupVM.selectMute.
 */
public abstract class ActivitySetMuteBinding extends ViewDataBinding {
  /**
   * Row for cancelling a mute, held as the project's InterceptLinearLayout.
   */
  @NonNull
  public final InterceptLinearLayout cancelMute;

  /**
   * Free-text entry for a custom duration in days; the binding only exposes it, and reading and
   * checking its text is left to the caller.
   */
  @NonNull
  public final EditText customizeDay;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  /**
   * The five tick images are separate fields rather than an array, so code that picks one by index
   * must map the index to a field itself.
   */
  @NonNull
  public final ImageView tick;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  @NonNull
  public final ImageView tick5;

  /**
   * Model the layout's expressions read; it is null, and getGroupVM returns null, until setGroupVM
   * is called.
   */
  @Bindable
  protected GroupVM mGroupVM;

  protected ActivitySetMuteBinding(Object _bindingComponent, View _root, int _localFieldCount, InterceptLinearLayout cancelMute, EditText customizeDay, ViewCommonImmersiveTitleBarBinding immersiveTitle, ImageView tick, ImageView tick2, ImageView tick3, ImageView tick4, ImageView tick5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelMute = cancelMute;
    this.customizeDay = customizeDay;
    this.immersiveTitle = immersiveTitle;
    this.tick = tick;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
    this.tick5 = tick5;
  }

  /**
   * Implemented by the concrete binding; until it is called, the ticks and row taps have no model
   * to work with.
   */
  public abstract void setGroupVM(@Nullable GroupVM GroupVM);

  @Nullable
  public GroupVM getGroupVM() {
    return mGroupVM;
  }

  @NonNull
  public static ActivitySetMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory ends here or in the overload below, always with the activity_set_mute layout
    // id; the overloads that take no component pass DataBindingUtil's default one.
    return ViewDataBinding.<ActivitySetMuteBinding>inflateInternal(inflater, R.layout.activity_set_mute, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetMuteBinding>inflateInternal(inflater, R.layout.activity_set_mute, null, false, component);
  }

  public static ActivitySetMuteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetMuteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of activity_set_mute.
    return (ActivitySetMuteBinding)bind(component, view, R.layout.activity_set_mute);
  }
}
