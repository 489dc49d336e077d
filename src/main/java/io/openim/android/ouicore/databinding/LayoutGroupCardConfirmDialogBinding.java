/*
 * Binds the layout_group_card_confirm_dialog tree: a FrameLayout whose children include cancel and
 * confirm buttons, the card cvAvatar, the edit field etContent, the image ivQrCode, and title and
 * username texts. inflate creates the tree, optionally adds it to a parent, and hands the root to
 * bind. bind resolves the seven views by id in a fixed order. Only a tree with every view present
 * yields a binding; otherwise bind throws with the missing view's resource name.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.R;

public final class LayoutGroupCardConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final ShapeTextView confirm;

  @NonNull
  public final CardView cvAvatar;

  /**
   * The one field typed as an edit text, so text typed into the dialog is reached through it.
   */
  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private LayoutGroupCardConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView cancel, @NonNull ShapeTextView confirm, @NonNull CardView cvAvatar,
      @NonNull ShapeEditText etContent, @NonNull AppCompatImageView ivQrCode,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.cvAvatar = cvAvatar;
    this.etContent = etContent;
    this.ivQrCode = ivQrCode;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupCardConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupCardConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_group_card_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupCardConfirmDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if ivQrCode is absent, cancel, confirm, cvAvatar and etContent are found and id
    // becomes R.id.ivQrCode. The check then breaks, and tvTitle and tvUsername are never looked
    // up.
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.etContent;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast, or a ClassCastException is thrown.
      return new LayoutGroupCardConfirmDialogBinding((FrameLayout) rootView, cancel, confirm,
          cvAvatar, etContent, ivQrCode, tvTitle, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
