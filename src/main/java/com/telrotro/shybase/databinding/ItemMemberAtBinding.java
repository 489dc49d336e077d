/*
 * Binds the item_member_at row: a LinearLayout root with the ivAvatar image and the text views
 * tvAdmin, tvName and tvOwer. The inflate overloads inflate without attaching, add the root to a
 * parent only on request, and pass it to bind. bind finds the four views by id under the root and
 * throws if any of them is missing.
 */
package com.telrotro.shybase.databinding;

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

import com.telrotro.shybase.R;

/**
 * The views of {@code item_member_at}, found by id at bind time.
 */
public final class ItemMemberAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwer;

  private ItemMemberAtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvAdmin, @NonNull TextView tvName, @NonNull TextView tvOwer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAdmin = tvAdmin;
    this.tvName = tvName;
    this.tvOwer = tvOwer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberAtBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so a break carries the failing id out of the labelled
    // block.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwer;
      TextView tvOwer = ViewBindings.findChildViewById(rootView, id);
      if (tvOwer == null) {
        break missingId;
      }

      // This is reached only when all four views exist; the root must be a LinearLayout or this
      // cast throws.
      return new ItemMemberAtBinding((LinearLayout) rootView, ivAvatar, tvAdmin, tvName, tvOwer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvAdmin stops right after ivAvatar, and the exception names
    // the tvAdmin resource, so only the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
