/*
 * Binds the views of a right-side text message row: an avatar, the text, an image with a play
 * control, a quote block with its text, and a send-state indicator. inflate creates the row and
 * hands it to bind. bind checks seven ids under the root one after another and returns a binding
 * with all of them, or throws an exception naming the first that is missing.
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
import io.openim.android.ouiconversation.widget.SendStateView;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * The views of {@code layout_msg_txt_right}, found by id at bind time.
 */
public final class LayoutMsgTxtRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImage avatar2;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView picture2;

  /**
   * Declared as View rather than a subclass, so the layout may use any view type here. Callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View playBtn2;

  @NonNull
  public final TextView quoteContent2;

  @NonNull
  public final View quoteLy2;

  @NonNull
  public final SendStateView sendState2;

  /**
   * Private, so each instance is built by bind only after all seven lookups succeed.
   */
  private LayoutMsgTxtRightBinding(@NonNull LinearLayout rootView, @NonNull AvatarImage avatar2, @NonNull TextView content2, @NonNull ImageView picture2, @NonNull View playBtn2, @NonNull TextView quoteContent2, @NonNull View quoteLy2, @NonNull SendStateView sendState2) {
    this.rootView = rootView;
    this.avatar2 = avatar2;
    this.content2 = content2;
    this.picture2 = picture2;
    this.playBtn2 = playBtn2;
    this.quoteContent2 = quoteContent2;
    this.quoteLy2 = quoteLy2;
    this.sendState2 = sendState2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTxtRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTxtRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not the parent, and parent still
    // provides its layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_msg_txt_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTxtRightBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break carry the missing view's id to the code after the
    // block. The first absent view in this order is reported; for example, if content2 and
    // sendState2 are both absent, content2 is named.
    missingId: {
      id = R.id.avatar2;
      AvatarImage avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.picture2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.playBtn2;
      View playBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (playBtn2 == null) {
        break missingId;
      }

      id = R.id.quoteContent2;
      TextView quoteContent2 = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent2 == null) {
        break missingId;
      }

      id = R.id.quoteLy2;
      View quoteLy2 = ViewBindings.findChildViewById(rootView, id);
      if (quoteLy2 == null) {
        break missingId;
      }

      // Looked up last, so it is only reported missing when the six views before it were all
      // found.
      id = R.id.sendState2;
      SendStateView sendState2 = ViewBindings.findChildViewById(rootView, id);
      if (sendState2 == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws ClassCastException.
      return new LayoutMsgTxtRightBinding((LinearLayout) rootView, avatar2, content2, picture2, playBtn2, quoteContent2, quoteLy2, sendState2);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
