/*
 * Binds the views of a left-side text message row: an avatar, the text, an image with a play
 * control, and a quote block with its text. inflate builds the row and passes it to bind, which
 * looks up the six ids under the root in turn. bind returns a binding holding every view, or
 * throws an exception naming the first id that is absent.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * The views of {@code layout_msg_txt_left}, found by id at bind time.
 */
public final class LayoutMsgTxtLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView picture1;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View playBtn1;

  @NonNull
  public final TextView quoteContent1;

  @NonNull
  public final View quoteLy1;

  /**
   * Private, so instances only exist after bind has found all six views.
   */
  private LayoutMsgTxtLeftBinding(@NonNull LinearLayout rootView, @NonNull AvatarImage avatar, @NonNull TextView content, @NonNull ImageView picture1, @NonNull View playBtn1, @NonNull TextView quoteContent1, @NonNull View quoteLy1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.picture1 = picture1;
    this.playBtn1 = playBtn1;
    this.quoteContent1 = quoteContent1;
    this.quoteLy1 = quoteLy1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTxtLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTxtLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself and still takes layout params from
    // parent. addView is done separately and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_msg_txt_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTxtLeftBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the view that failed. The order
    // decides which id is reported: if picture1 and quoteLy1 are both missing, the message names
    // picture1.
    missingId: {
      id = R.id.avatar;
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.playBtn1;
      View playBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn1 == null) {
        break missingId;
      }

      id = R.id.quoteContent1;
      TextView quoteContent1 = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent1 == null) {
        break missingId;
      }

      id = R.id.quoteLy1;
      View quoteLy1 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLy1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new LayoutMsgTxtLeftBinding((LinearLayout) rootView, avatar, content, picture1, playBtn1, quoteContent1, quoteLy1);
    }
    // The resource name, not the raw id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
