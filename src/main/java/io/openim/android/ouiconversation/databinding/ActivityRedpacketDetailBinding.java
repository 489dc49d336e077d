/*
 * Holds typed references to the views of the activity_redpacket_detail layout so callers reach
 * them without repeated lookups. Instances come only through inflate or bind. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up each required child by
 * resource ID and passes them all to the private constructor. If any child is absent, bind stops
 * at the first gap and throws, so a binding that is returned has every field set. getRoot gives
 * back the top-level ConstraintLayout that bind was handed.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouiconversation.R;

public final class ActivityRedpacketDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
   * defines for the top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final AppCompatImageView senderAvatar;

  @NonNull
  public final TextView senderInfoText;

  @NonNull
  public final ImageView senderTips;

  @NonNull
  public final ShapeTextView tvTip;

  /**
   * Private, so the only caller is bind, which has already checked every view argument for null.
   */
  private ActivityRedpacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull TextView detailsText,
      @NonNull TextView greetingText, @NonNull TextView infoText, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvMembers, @NonNull AppCompatImageView senderAvatar,
      @NonNull TextView senderInfoText, @NonNull ImageView senderTips,
      @NonNull ShapeTextView tvTip) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.detailsText = detailsText;
    this.greetingText = greetingText;
    this.infoText = infoText;
    this.page = page;
    this.rvMembers = rvMembers;
    this.senderAvatar = senderAvatar;
    this.senderInfoText = senderInfoText;
    this.senderTips = senderTips;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view, for example one passed to
    // Activity.setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedpacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root rather than the parent; the parent is joined by hand just below.
    View root = inflater.inflate(R.layout.activity_redpacket_detail, parent, false);
    // The parent is optional only when attachToParent is false; true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedpacketDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: each null lookup breaks out, skipping the constructor call and falling
    // through to the throw after the block.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the descendants of rootView by ID; the result is assigned to
      // the declared type, so a view of another class under this ID fails with ClassCastException
      // here instead of the missing-view error.
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.greetingText;
      TextView greetingText = ViewBindings.findChildViewById(rootView, id);
      if (greetingText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.senderAvatar;
      AppCompatImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (senderAvatar == null) {
        break missingId;
      }

      id = R.id.senderInfoText;
      TextView senderInfoText = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoText == null) {
        break missingId;
      }

      id = R.id.senderTips;
      ImageView senderTips = ViewBindings.findChildViewById(rootView, id);
      if (senderTips == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ShapeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRedpacketDetailBinding((ConstraintLayout) rootView, backIv, detailsText,
          greetingText, infoText, page, rvMembers, senderAvatar, senderInfoText, senderTips, tvTip);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing tvTip
    // gives a name ending in id/tvTip, because id was last set to R.id.tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
