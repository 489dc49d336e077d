/*
 * Wraps view_badge, whose only view is a TextView root, so bind checks for null and casts the
 * given view without any child lookup.
 */
package io.openim.android.ouicore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_badge, a layout of one text view.
 */
public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new ViewBadgeBinding((TextView) rootView);
  }
}
