/*
 * Binds the group member layout to typed fields: a mention-all row, a bottom bar for the chosen
 * members, the title bar and the member list. inflate builds the layout and passes its root to
 * bind, or bind is called directly on a root. bind resolves each child by id in turn, wraps the
 * two included layouts in their own bindings and throws on the first id it cannot find.
 */
package io.openim.android.ouigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.openim.android.ouicore.databinding.LayoutSelectedFriendsBinding;
import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouigroup.R;

/**
 * View binding for activity_super_group_member: the member list, the mention-all row and the chosen-members bar.
 */
public final class ActivitySuperGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row for mentioning all members.
   */
  @NonNull
  public final LinearLayout atAll;

  /**
   * Binding of the included selected-friends bar, so its inner views are reached through this
   * field rather than by id.
   */
  @NonNull
  public final LayoutSelectedFriendsBinding bottomLayout;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivitySuperGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout atAll, @NonNull LayoutSelectedFriendsBinding bottomLayout, @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.atAll = atAll;
    this.bottomLayout = bottomLayout;
    this.immersiveTitle = immersiveTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always sees the layout root;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_super_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperGroupMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order atAll, bottomLayout, immersiveTitle, recyclerview; if several are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.atAll;
      LinearLayout atAll = ViewBindings.findChildViewById(rootView, id);
      if (atAll == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included layout's root is bound by its own binding class, which in turn needs all of
      // that layout's required children.
      LayoutSelectedFriendsBinding binding_bottomLayout = LayoutSelectedFriendsBinding.bind(bottomLayout);

      id = R.id.immersiveTitle;
      View immersiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (immersiveTitle == null) {
        break missingId;
      }
      ViewCommonImmersiveTitleBarBinding binding_immersiveTitle = ViewCommonImmersiveTitleBarBinding.bind(immersiveTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivitySuperGroupMemberBinding((LinearLayout) rootView, atAll, binding_bottomLayout, binding_immersiveTitle, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
