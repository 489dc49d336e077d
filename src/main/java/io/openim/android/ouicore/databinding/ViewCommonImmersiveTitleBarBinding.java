/*
 * Holds final references to the immersive title bar layout: a ConstraintLayout root and eight
 * children found by id. Among them are a background image, left and right icons, title and
 * select-all texts, a ShapeTextView named submit2, another ConstraintLayout and an action
 * container. inflate builds the tree and passes its root to bind. bind looks up every child and
 * constructs the holder only when all are present, otherwise it throws, so a caller never sees a
 * partly filled instance.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.R;

public final class ViewCommonImmersiveTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout endTitleActions;

  @NonNull
  public final AppCompatImageView ivTitleBarLeft;

  @NonNull
  public final AppCompatImageView ivTitleBarRight;

  /**
   * A view with id submit2 of another class fails the implicit cast at its lookup in bind with
   * ClassCastException.
   */
  @NonNull
  public final ShapeTextView submit2;

  @NonNull
  public final AppCompatImageView titleBarBg;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitleBarSelectAll;

  @NonNull
  public final TextView tvTitleBarTitle;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private ViewCommonImmersiveTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout endTitleActions, @NonNull AppCompatImageView ivTitleBarLeft,
      @NonNull AppCompatImageView ivTitleBarRight, @NonNull ShapeTextView submit2,
      @NonNull AppCompatImageView titleBarBg, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvTitleBarSelectAll, @NonNull TextView tvTitleBarTitle) {
    this.rootView = rootView;
    this.endTitleActions = endTitleActions;
    this.ivTitleBarLeft = ivTitleBarLeft;
    this.ivTitleBarRight = ivTitleBarRight;
    this.submit2 = submit2;
    this.titleBarBg = titleBarBg;
    this.titleLayout = titleLayout;
    this.tvTitleBarSelectAll = tvTitleBarSelectAll;
    this.tvTitleBarTitle = tvTitleBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonImmersiveTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonImmersiveTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind casts to
    // ConstraintLayout; with true it would return the parent.
    View root = inflater.inflate(R.layout.view_common_immersive_title_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonImmersiveTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id on the first missing view in
    // field order. For example, if endTitleActions exists but ivTitleBarLeft does not, the error
    // names ivTitleBarLeft and the remaining views are never searched.
    missingId: {
      id = R.id.endTitleActions;
      LinearLayout endTitleActions = ViewBindings.findChildViewById(rootView, id);
      if (endTitleActions == null) {
        break missingId;
      }

      id = R.id.ivTitleBarLeft;
      AppCompatImageView ivTitleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleBarRight;
      AppCompatImageView ivTitleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarRight == null) {
        break missingId;
      }

      id = R.id.submit2;
      ShapeTextView submit2 = ViewBindings.findChildViewById(rootView, id);
      if (submit2 == null) {
        break missingId;
      }

      id = R.id.titleBarBg;
      AppCompatImageView titleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleBarSelectAll;
      TextView tvTitleBarSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTitleBarTitle;
      TextView tvTitleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewCommonImmersiveTitleBarBinding((ConstraintLayout) rootView, endTitleActions,
          ivTitleBarLeft, ivTitleBarRight, submit2, titleBarBg, titleLayout, tvTitleBarSelectAll,
          tvTitleBarTitle);
    }
    // Only reached through a break; converts the numeric id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
