/*
 * Binds the layout_search_item row, whose root view is itself the only TextView, so getRoot and
 * userId return the same view. Both inflate overloads inflate without attaching, add the root to
 * the parent only when asked, and hand the root to bind, which checks it for null and casts it.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrotro.app.R;

/**
 * View binding for layout_search_item: one search result, a text row.
 */
public final class LayoutSearchItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView userId;

  private LayoutSearchItemBinding(@NonNull TextView rootView, @NonNull TextView userId) {
    this.rootView = rootView;
    this.userId = userId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the text view; a root of any other type fails
    // this cast with a ClassCastException.
    TextView userId = (TextView) rootView;

    return new LayoutSearchItemBinding((TextView) rootView, userId);
  }
}
