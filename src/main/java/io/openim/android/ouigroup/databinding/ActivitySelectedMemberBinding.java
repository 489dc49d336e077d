/*
 * Binds the selected-member layout's title bar and list to typed fields. inflate builds the layout
 * and hands its root to bind, and bind may also be called on an existing root. bind checks both
 * required children and throws, naming the missing id, when either is absent.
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

import io.openim.android.ouicore.databinding.ViewCommonImmersiveTitleBarBinding;
import io.openim.android.ouigroup.R;

/**
 * View binding for activity_selected_member: the list of chosen members.
 */
public final class ActivitySelectedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCommonImmersiveTitleBarBinding immersiveTitle;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivitySelectedMemberBinding(@NonNull LinearLayout rootView, @NonNull ViewCommonImmersiveTitleBarBinding immersiveTitle, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.immersiveTitle = immersiveTitle;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation and the root is added by hand afterwards, so bind gets
    // the layout root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_selected_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still holding
    // the id that was not found, title bar first and then the list.
    missingId: {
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

      // The root is cast to LinearLayout, so the layout's top element must stay a LinearLayout.
      return new ActivitySelectedMemberBinding((LinearLayout) rootView, binding_immersiveTitle, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
