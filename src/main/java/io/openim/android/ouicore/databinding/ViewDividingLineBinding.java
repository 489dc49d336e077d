/*
 * Wraps view_dividing_line, a layout of a single view that is itself the root. inflate creates it,
 * and bind stores the view as given, with no ID lookup or cast.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.openim.android.ouicore.R;

/**
 * View binding for view_dividing_line, a layout of one view.
 */
public final class ViewDividingLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewDividingLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the parent only supplies layout params; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.view_dividing_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividingLineBinding bind(@NonNull View rootView) {
    // A null view fails here, with the message rootView, rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDividingLineBinding(rootView);
  }
}
