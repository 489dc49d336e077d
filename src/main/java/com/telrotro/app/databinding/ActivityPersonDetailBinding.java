/*
 * Gives typed access to the views of the activity_person_detail layout: a ShapeTextView, an
 * AvatarImage, three text views and a nested title bar binding. inflate creates the tree and
 * passes it to bind, which checks six IDs in the order of the fields below. Unlike the other
 * layouts in this package, the title bar is checked fourth rather than first. Only a tree with all
 * six views yields an instance, and the first missing one is named in the thrown exception.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.telrotro.app.R;

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouicore.widget.AvatarImage;

/**
 * View binding for activity_person_detail: a user's avatar, nickname, ID and nickname in a group,
 * and the add-friend button.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * This is the layout root, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeTextView is a third-party view class. It is found by ID like any other child.
   */
  @NonNull
  public final ShapeTextView addFriend;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final TextView groupNickName;

  /**
   * This holds the included title bar's own binding rather than the raw view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView userId;

  private ActivityPersonDetailBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView addFriend, @NonNull AvatarImage avatar, @NonNull TextView groupNickName, @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle, @NonNull TextView nickName, @NonNull TextView userId) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.avatar = avatar;
    this.groupNickName = groupNickName;
    this.immersiveTitle = immersiveTitle;
    this.nickName = nickName;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being searched. Because addFriend is checked first, a layout missing both
    // addFriend and userId reports addFriend.
    missingId: {
      id = R.id.addFriend;
      ShapeTextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.groupNickName;
      TextView groupNickName = ViewBindings.findChildViewById(rootView, id);
      if (groupNickName == null) {
        break missingId;
      }

      id = R.id.immersiveTitle;
      View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (immersiveTitle == null) {
        break missingId;
      }
      // The title bar binding is built only after addFriend, avatar and groupNickName are found. A
      // title bar fault therefore surfaces only when those three are present.
      ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The argument order follows the constructor: the title bar binding sits between
      // groupNickName and nickName.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, addFriend, avatar, groupNickName, binding_immersiveTitle, nickName, userId);
    }
    // The message names the first ID in lookup order that was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
