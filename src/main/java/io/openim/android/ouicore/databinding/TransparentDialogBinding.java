/*
 * Declares the data-binding entry points for the transparent_dialog layout. Each inflate and bind
 * overload funnels into ViewDataBinding with that layout id. The forms without a component
 * argument fill in DataBindingUtil's default component.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouicore.R;

public abstract class TransparentDialogBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; _localFieldCount is the number of observable fields the subclass
   * tracks.
   */
  protected TransparentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static TransparentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TransparentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // params.
    return ViewDataBinding.<TransparentDialogBinding>inflateInternal(inflater, R.layout.transparent_dialog, null, false, component);
  }

  public static TransparentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TransparentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater here, yet the binding object is still what is
    // returned.
    return ViewDataBinding.<TransparentDialogBinding>inflateInternal(inflater, R.layout.transparent_dialog, root, attachToRoot, component);
  }

  public static TransparentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static TransparentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from transparent_dialog, since that layout id
    // selects which binding class is built.
    return (TransparentDialogBinding)bind(component, view, R.layout.transparent_dialog);
  }
}
