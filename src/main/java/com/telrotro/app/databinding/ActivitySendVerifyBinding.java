/*
 * Abstract data binding base for the send-verify screen. It exposes the hail text field and the
 * wrapped title bar, holds the SearchVM variable, and offers static inflate and bind entry points
 * that all resolve to activity_send_verify. ActivitySendVerifyBindingImpl supplies setSearchVM and
 * the binding logic, and callers get it back typed as this class.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.vm.SearchVM;

/**
 * Data binding base for activity_send_verify: the title bar with its send button, and the request
 * message field.
 */
public abstract class ActivitySendVerifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText hail;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  /**
   * getSearchVM returns null until setSearchVM stores a view model.
   */
  @Bindable
  protected SearchVM mSearchVM;

  protected ActivitySendVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText hail, ViewCommonImmersiveTitleBarBinding immersiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hail = hail;
    this.immersiveTitle = immersiveTitle;
  }

  public abstract void setSearchVM(@Nullable SearchVM searchVM);

  @Nullable
  public SearchVM getSearchVM() {
    return mSearchVM;
  }

  @NonNull
  public static ActivitySendVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates the layout and returns the binding registered for it, cast
    // to this type.
    return ViewDataBinding.<ActivitySendVerifyBinding>inflateInternal(inflater, R.layout.activity_send_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
    // applied and the caller attaches the view.
    return ViewDataBinding.<ActivitySendVerifyBinding>inflateInternal(inflater, R.layout.activity_send_verify, null, false, component);
  }

  public static ActivitySendVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // activity_send_verify.
    return (ActivitySendVerifyBinding)bind(component, view, R.layout.activity_send_verify);
  }
}
