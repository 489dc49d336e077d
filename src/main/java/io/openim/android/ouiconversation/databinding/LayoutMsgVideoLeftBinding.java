/*
 * Binds the views of a left-side video message row: an image, a duration text, a play control and
 * a send-state indicator. There is no avatar in this row. inflate creates the row and passes it to
 * bind. bind checks the four ids under the root in order and returns a binding of all four, or
 * throws an exception naming the first missing id.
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

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.widget.SendStateView;

/**
 * The views of {@code layout_msg_video_left}, found by id at bind time.
 */
public final class LayoutMsgVideoLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView content;

  @NonNull
  public final TextView durationLeft;

  @NonNull
  public final View playBtn;

  @NonNull
  public final SendStateView sendState;

  /**
   * Private, so the four views always come from a bind that found each of them.
   */
  private LayoutMsgVideoLeftBinding(@NonNull FrameLayout rootView, @NonNull ImageView content, @NonNull TextView durationLeft, @NonNull View playBtn, @NonNull SendStateView sendState) {
    this.rootView = rootView;
    this.content = content;
    this.durationLeft = durationLeft;
    this.playBtn = playBtn;
    this.sendState = sendState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgVideoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgVideoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row while parent still shapes its layout params.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_msg_video_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgVideoLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports exactly the view that was missing.
    // The first gap in this order wins.
    missingId: {
      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.durationLeft;
      TextView durationLeft = ViewBindings.findChildViewById(rootView, id);
      if (durationLeft == null) {
        break missingId;
      }

      id = R.id.playBtn;
      View playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.sendState;
      SendStateView sendState = ViewBindings.findChildViewById(rootView, id);
      if (sendState == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new LayoutMsgVideoLeftBinding((FrameLayout) rootView, content, durationLeft, playBtn, sendState);
    }
    // The exception names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
