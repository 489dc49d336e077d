/*
 * Binds the dialog_select_member layout: a LinearLayout root holding clAll, a search field, a
 * SideIndexBar, a back image and a RecyclerView. The inflate overloads inflate without attaching,
 * add the root to the parent only when asked, and pass it to bind. bind looks each view up by id
 * and throws if any of them is missing.
 */
package com.telrotro.shybase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.shybase.R;
import com.telrotro.shybase.view.SideIndexBar;

/**
 * The views of {@code dialog_select_member}, found by id at bind time.
 */
public final class DialogSelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SideIndexBar indexView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvGroup;

  private DialogSelectMemberBinding(@NonNull LinearLayout rootView, @NonNull View clAll, @NonNull EditText etSearch, @NonNull SideIndexBar indexView, @NonNull ImageView ivBack, @NonNull RecyclerView rvGroup) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.etSearch = etSearch;
    this.indexView = indexView;
    this.ivBack = ivBack;
    this.rvGroup = rvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMemberBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the first view id that was not
    // found.
    int id;
    missingId: {
      id = R.id.clAll;
      View clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      return new DialogSelectMemberBinding((LinearLayout) rootView, clAll, etSearch, indexView, ivBack, rvGroup);
    }
    // The lookups stop at the first gap. For example, if clAll is found but etSearch is not, the
    // message names the etSearch id resource in the package:type/entry form that getResourceName
    // returns, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
