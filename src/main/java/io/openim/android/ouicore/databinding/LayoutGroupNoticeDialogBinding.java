/*
 * Gives typed access to the layout_group_notice_dialog tree, a FrameLayout holding a notice text
 * and a close button. inflate builds the tree and passes its root to bind, which finds tvClose and
 * then tvNotice. If either is missing, bind throws a NullPointerException naming that id instead
 * of returning.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.R;

public final class LayoutGroupNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvClose;

  @NonNull
  public final TextView tvNotice;

  private LayoutGroupNoticeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvClose, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added to it only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_group_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupNoticeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only two lookups, id ends as R.id.tvClose or R.id.tvNotice when a break leaves the
    // block. Reaching the return means both views were found.
    missingId: {
      id = R.id.tvClose;
      ShapeTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new LayoutGroupNoticeDialogBinding((FrameLayout) rootView, tvClose, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
