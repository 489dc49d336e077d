/*
 * Binds the views of a right-side message row: an avatar, a shape-drawn content block, an icon,
 * two text views and a send-state indicator. A caller either inflates the layout, which then hands
 * the new row to bind, or calls bind on a row it already has. bind looks up each required id under
 * the root in a fixed order. It either returns a binding that holds all six views or throws an
 * exception naming the first id it could not find.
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
import io.openim.android.ouiconversation.widget.SendStateView;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * The views of {@code layout_msg_red_packet_right}, found by id at bind time.
 */
public final class LayoutMsgRedPacketRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImage avatar2;

  @NonNull
  public final ShapeConstraintLayout content2;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SendStateView sendState2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes out of bind and holds views that were all found.
   */
  private LayoutMsgRedPacketRightBinding(@NonNull FrameLayout rootView, @NonNull AvatarImage avatar2, @NonNull ShapeConstraintLayout content2, @NonNull ImageView ivIcon, @NonNull SendStateView sendState2, @NonNull TextView tvContent, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.avatar2 = avatar2;
    this.content2 = content2;
    this.ivIcon = ivIcon;
    this.sendState2 = sendState2;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgRedPacketRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgRedPacketRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself instead of the parent, while a
    // non-null parent still supplies the row's layout params. When attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_msg_red_packet_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgRedPacketRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id.
    // Because the checks run in this order, a row missing both tvContent and tvType reports
    // tvContent.
    missingId: {
      id = R.id.avatar2;
      AvatarImage avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.content2;
      ShapeConstraintLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sendState2;
      SendStateView sendState2 = ViewBindings.findChildViewById(rootView, id);
      if (sendState2 == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutMsgRedPacketRightBinding((FrameLayout) rootView, avatar2, content2, ivIcon, sendState2, tvContent, tvType);
    }
    // Converts the numeric id into its resource name so the exception text shows the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
