/*
 * Holds typed references to the five child views of the item_psrson_select row, whose root is an
 * InterceptLinearLayout. inflate builds the row and hands it to bind, which looks each view up by
 * ID below the root. If any view is absent, bind fails with that ID's resource name, so a row
 * either has every view bound or no binding at all.
 */
package io.openim.android.ouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouicore.R;
import io.openim.android.ouicore.widget.AvatarImage;
import io.openim.android.ouicore.widget.InterceptLinearLayout;

/**
 * View binding for item_psrson_select, a person row with a check box.
 */
public final class ItemPsrsonSelectBinding implements ViewBinding {
  @NonNull
  private final InterceptLinearLayout rootView;

  @NonNull
  public final AvatarImage avatar;

  @NonNull
  public final TextView identity;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final CheckBox select;

  private ItemPsrsonSelectBinding(@NonNull InterceptLinearLayout rootView, @NonNull AvatarImage avatar, @NonNull TextView identity, @NonNull LinearLayout item, @NonNull TextView nickName, @NonNull CheckBox select) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.identity = identity;
    this.item = item;
    this.nickName = nickName;
    this.select = select;
  }

  @Override
  @NonNull
  public InterceptLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPsrsonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPsrsonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies layout params; the view is added by
    // hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_psrson_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPsrsonSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID looked up, so after any break it names the view that was
    // missing; the lookups search below the root only, not the root itself.
    missingId: {
      id = R.id.avatar;
      AvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an InterceptLinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemPsrsonSelectBinding((InterceptLinearLayout) rootView, avatar, identity, item, nickName, select);
    }
    // getResourceName turns the number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
