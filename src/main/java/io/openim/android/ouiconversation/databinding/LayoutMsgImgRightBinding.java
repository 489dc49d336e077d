/*
 * Binds an image row for the right side: avatar, image, a mask view, a send state and a video-play
 * view under a FrameLayout root. mask2 and videoPlay2 are plain Views, so callers can show, hide
 * or click them without knowing their class. bind resolves all five before building the object.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.widget.SendStateView;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * The views of {@code layout_msg_img_right}, found by id at bind time.
 */
public final class LayoutMsgImgRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImage avatar2;

  @NonNull
  public final ImageView content2;

  @NonNull
  public final View mask2;

  @NonNull
  public final SendStateView sendState2;

  @NonNull
  public final View videoPlay2;

  /**
   * The constructor is private and every argument is non-null by the time bind calls it.
   */
  private LayoutMsgImgRightBinding(@NonNull FrameLayout rootView, @NonNull AvatarImage avatar2, @NonNull ImageView content2, @NonNull View mask2, @NonNull SendStateView sendState2, @NonNull View videoPlay2) {
    this.rootView = rootView;
    this.avatar2 = avatar2;
    this.content2 = content2;
    this.mask2 = mask2;
    this.sendState2 = sendState2;
    this.videoPlay2 = videoPlay2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgImgRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgImgRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView after it means bind always gets the
    // row root. attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.layout_msg_img_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgImgRightBinding bind(@NonNull View rootView) {
    // The order is avatar2, content2, mask2, sendState2, videoPlay2. The first one not found is
    // left in id and named in the exception.
    int id;
    missingId: {
      id = R.id.avatar2;
      AvatarImage avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.content2;
      ImageView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.mask2;
      View mask2 = ViewBindings.findChildViewById(rootView, id);
      if (mask2 == null) {
        break missingId;
      }

      id = R.id.sendState2;
      SendStateView sendState2 = ViewBindings.findChildViewById(rootView, id);
      if (sendState2 == null) {
        break missingId;
      }

      id = R.id.videoPlay2;
      View videoPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutMsgImgRightBinding((FrameLayout) rootView, avatar2, content2, mask2, sendState2, videoPlay2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
