/*
 * Gives typed access to the five text views of the popup_chat_msg_menu_long_click menu, tvCopy,
 * tvQuote and three others, under a LinearLayout root. inflate creates the menu and passes it to
 * bind, which resolves the five views by ID in turn. The first view that is absent ends the lookup
 * with a NullPointerException naming its ID, so callers get either every view or none.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouicore.R;

/**
 * The views of {@code popup_chat_msg_menu_long_click}, found by id at bind time.
 */
public final class PopupChatMsgMenuLongClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvZ;

  private PopupChatMsgMenuLongClickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvC, @NonNull TextView tvCopy, @NonNull TextView tvD, @NonNull TextView tvQuote, @NonNull TextView tvZ) {
    this.rootView = rootView;
    this.tvC = tvC;
    this.tvCopy = tvCopy;
    this.tvD = tvD;
    this.tvQuote = tvQuote;
    this.tvZ = tvZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatMsgMenuLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatMsgMenuLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root get the parent's layout params; the
    // view joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.popup_chat_msg_menu_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatMsgMenuLongClickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvC, tvCopy, tvD, tvQuote, tvZ, each updating id first, so a break
    // leaves it on the view that was not found.
    missingId: {
      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvD;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tvZ;
      TextView tvZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZ == null) {
        break missingId;
      }

      return new PopupChatMsgMenuLongClickBinding((LinearLayout) rootView, tvC, tvCopy, tvD, tvQuote, tvZ);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
