/*
 * Wraps the layout_common_dialog view tree in an object whose fields point straight at those
 * views: a LinearLayout with a content area, a text, a tips line and cancel and confirm buttons.
 * Creating it goes through inflate and then bind. bind resolves cancel, confirm, content, text and
 * tips in that order and hands them to the private constructor only when all five are found. The
 * constructor is called only from bind, so every instance comes from there, and bind throws rather
 * than returning a binding with a null field.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.R;

public final class LayoutCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final ShapeTextView confirm;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tips;

  private LayoutCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView cancel,
      @NonNull ShapeTextView confirm, @NonNull RelativeLayout content, @NonNull TextView text,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.text = text;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the XML layout params be resolved against the
    // parent before any attaching.
    View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup searches the views below rootView, not rootView itself. A null result breaks out
    // of the block with id left at that view's id.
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

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, the type getRoot promises.
      return new LayoutCommonDialogBinding((LinearLayout) rootView, cancel, confirm, content, text,
          tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
