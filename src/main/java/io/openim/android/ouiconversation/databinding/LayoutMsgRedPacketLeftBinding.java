/*
 * Binds a red-packet row for the left side: avatar, a ShapeConstraintLayout content area, an icon
 * and two text views. bind finds all five children by id in one pass. It either returns a binding
 * with no null field or throws, naming the first missing view.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * The views of {@code layout_msg_red_packet_left}, found by id at bind time.
 */
public final class LayoutMsgRedPacketLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImage avatar;

  /**
   * content is typed as the library's ShapeConstraintLayout, so callers get that class without
   * casting.
   */
  @NonNull
  public final ShapeConstraintLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so only bind builds instances, after each lookup has succeeded.
   */
  private LayoutMsgRedPacketLeftBinding(@NonNull FrameLayout rootView, @NonNull AvatarImage avatar, @NonNull ShapeConstraintLayout content, @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgRedPacketLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgRedPacketLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and then added on request. This keeps bind on the row root, and
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_msg_red_packet_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgRedPacketLeftBinding bind(@NonNull View rootView) {
    // Lookups run avatar, content, ivIcon, tvContent, tvType. id is updated before each one, so a
    // break leaves it on the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ShapeConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutMsgRedPacketLeftBinding((FrameLayout) rootView, avatar, content, ivIcon, tvContent, tvType);
    }
    // getResourceName converts the int id to its package:id/name form for the message. It throws
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
