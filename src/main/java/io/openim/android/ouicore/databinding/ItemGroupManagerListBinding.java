/*
 * Holds typed references to the views of the item_group_manager_list layout: a ConstraintLayout
 * with an avatar, a card, a delete icon ivDel and a nickname text. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.widget.AvatarImage;

public final class ItemGroupManagerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final CardView cv;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final TextView nickName;

  private ItemGroupManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImage avatar, @NonNull CardView cv, @NonNull AppCompatImageView ivDel,
      @NonNull TextView nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cv = cv;
    this.ivDel = ivDel;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and attaching is done separately
    // below. So attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. When a break leaves the block, id still holds the id that was
    // not found, and it is turned into a resource name for the exception message.
    missingId: {
      id = R.id.avatar;
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivDel;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ItemGroupManagerListBinding((ConstraintLayout) rootView, avatar, cv, ivDel,
          nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
