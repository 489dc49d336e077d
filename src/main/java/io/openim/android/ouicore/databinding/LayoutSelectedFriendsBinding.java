/*
 * Holds the four views of layout_selected_friends under its LinearLayout root: an image, an inner
 * LinearLayout, the text view selectNum and the ShapeTextView submit. inflate builds the layout
 * and hands it to bind. bind resolves each view by ID in declaration order and stops at the first
 * missing one, throwing with its resource name.
 */
package io.openim.android.ouicore.databinding;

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

import com.hjq.shape.view.ShapeTextView;

import io.openim.android.ouicore.R;

/**
 * View binding for layout_selected_friends, a picker's bar with the count of chosen members and its confirm button.
 */
public final class LayoutSelectedFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView more2;

  @NonNull
  public final LinearLayout selectLy;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final ShapeTextView submit;

  private LayoutSelectedFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView more2, @NonNull LinearLayout selectLy, @NonNull TextView selectNum, @NonNull ShapeTextView submit) {
    this.rootView = rootView;
    this.more2 = more2;
    this.selectLy = selectLy;
    this.selectNum = selectNum;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent lets it size the view's layout params, and
    // addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_selected_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the ID of the view that failed: for example R.id.selectNum when the
    // first two were found and the third was not.
    missingId: {
      id = R.id.more2;
      ImageView more2 = ViewBindings.findChildViewById(rootView, id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.selectLy;
      LinearLayout selectLy = ViewBindings.findChildViewById(rootView, id);
      if (selectLy == null) {
        break missingId;
      }

      id = R.id.selectNum;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit must be a ShapeTextView in the layout; the lookup is typed by the variable, so a
      // view of another type fails at this assignment with ClassCastException.
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new LayoutSelectedFriendsBinding((LinearLayout) rootView, more2, selectLy, selectNum, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
