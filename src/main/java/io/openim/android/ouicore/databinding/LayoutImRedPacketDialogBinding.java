/*
 * Holds direct references to the red packet dialog layout's views: a FrameLayout root and nine
 * child views, which are two CardViews, three image views and four text views. Both inflate
 * overloads end in bind, which looks up every child by id and then either builds the holder or
 * throws. The fields are final and set once in the private constructor, so callers never repeat id
 * lookups.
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

import io.openim.android.ouicore.R;

public final class LayoutImRedPacketDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvAvatarFrom;

  @NonNull
  public final CardView cvAvatarTo;

  @NonNull
  public final AppCompatImageView ivAvatarFrom;

  @NonNull
  public final AppCompatImageView ivAvatarTo;

  @NonNull
  public final AppCompatImageView ivGet;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvNameFrom;

  @NonNull
  public final TextView tvNameTo;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; that is what makes the
   * NonNull fields hold.
   */
  private LayoutImRedPacketDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvAvatarFrom, @NonNull CardView cvAvatarTo,
      @NonNull AppCompatImageView ivAvatarFrom, @NonNull AppCompatImageView ivAvatarTo,
      @NonNull AppCompatImageView ivGet, @NonNull TextView tvContent, @NonNull TextView tvDetails,
      @NonNull TextView tvNameFrom, @NonNull TextView tvNameTo) {
    this.rootView = rootView;
    this.cvAvatarFrom = cvAvatarFrom;
    this.cvAvatarTo = cvAvatarTo;
    this.ivAvatarFrom = ivAvatarFrom;
    this.ivAvatarTo = ivAvatarTo;
    this.ivGet = ivGet;
    this.tvContent = tvContent;
    this.tvDetails = tvDetails;
    this.tvNameFrom = tvNameFrom;
    this.tvNameTo = tvNameTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImRedPacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // false here, and attachment, if asked for, happens below. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_im_red_packet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImRedPacketDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: each check breaks out with id still set to the
    // view that was not found, so the throw below can name it. Lookups run in field order, so when
    // several views are missing only the first is reported, e.g. cvAvatarFrom rather than ivGet.
    missingId: {
      id = R.id.cvAvatarFrom;
      CardView cvAvatarFrom = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatarFrom == null) {
        break missingId;
      }

      id = R.id.cvAvatarTo;
      CardView cvAvatarTo = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatarTo == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrom;
      AppCompatImageView ivAvatarFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrom == null) {
        break missingId;
      }

      id = R.id.ivAvatarTo;
      AppCompatImageView ivAvatarTo = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTo == null) {
        break missingId;
      }

      id = R.id.ivGet;
      AppCompatImageView ivGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGet == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvNameFrom;
      TextView tvNameFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFrom == null) {
        break missingId;
      }

      id = R.id.tvNameTo;
      TextView tvNameTo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTo == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a FrameLayout; any other root type fails here
      // with ClassCastException instead of the missing-id error.
      return new LayoutImRedPacketDialogBinding((FrameLayout) rootView, cvAvatarFrom, cvAvatarTo,
          ivAvatarFrom, ivAvatarTo, ivGet, tvContent, tvDetails, tvNameFrom, tvNameTo);
    }
    // getResourceName turns the int id into its full resource name for the message, so the text
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
