/*
 * Holds the avatar, check mark and user name views of an item_select_friend row, under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks the three views up by ID in
 * order and either builds the binding or throws, naming the first ID it could not find.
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

import io.openim.android.ouicore.R;

/**
 * View binding for item_select_friend: a friend's avatar, name and check mark.
 */
public final class ItemSelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvUsername;

  private ItemSelectFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: the parent only lends its layout params, and
    // the row is added afterwards when asked.
    View root = inflater.inflate(R.layout.item_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to that view's ID; the return
    // inside runs only when all three are found.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemSelectFriendBinding((LinearLayout) rootView, ivAvatar, ivCheck, tvUsername);
    }
    // Reached only through a break; the exception is a NullPointerException carrying the ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
