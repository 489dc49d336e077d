/*
 * Gives the member-picking screen typed access to its search box, side index bar and contact list
 * under a LinearLayout root, so callers need not call findViewById. Every inflate overload ends in
 * bind, which looks each view up once and either returns a complete binding or throws. The fields
 * are final, so a binding keeps the same views for its whole life.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.shybase.view.SideIndexBar;

import io.openim.android.ouiconversation.R;

public final class ActivitySelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SideIndexBar indexView;

  @NonNull
  public final RecyclerView rvContacts;

  private ActivitySelectMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull SideIndexBar indexView, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indexView = indexView;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and its layout_ attributes have no container to
    // become LayoutParams for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the layout's own root rather
    // than the parent that an attaching inflate returns. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemberBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the view that was absent. Only
    // the first missing view in the order etSearch, indexView, rvContacts is reported.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.indexView;
      SideIndexBar indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySelectMemberBinding((LinearLayout) rootView, etSearch, indexView, rvContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
