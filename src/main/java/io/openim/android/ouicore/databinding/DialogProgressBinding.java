/*
 * Binds the dialog_progress layout through the data binding library and exposes its outside area,
 * info text and circular progress bar as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_progress, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, the object returned is
 * whatever concrete subclass the library builds for this layout.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import io.openim.android.ouicore.R;

public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout areaOutside;

  @NonNull
  public final TextView dialogInfo;

  @NonNull
  public final CircularProgressBar progress;

  /**
   * The three views arrive already found, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout areaOutside, TextView dialogInfo, CircularProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaOutside = areaOutside;
    this.dialogInfo = dialogInfo;
    this.progress = progress;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and root may be null.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the XML layout params are not resolved against any container and nothing
    // is attached.
    return ViewDataBinding.<DialogProgressBinding>inflateInternal(inflater, R.layout.dialog_progress, null, false, component);
  }

  public static DialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (DialogProgressBinding)bind(component, view, R.layout.dialog_progress);
  }
}
