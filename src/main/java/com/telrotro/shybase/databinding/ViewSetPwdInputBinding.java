/*
 * Binds the five views of the view_set_pwd_input merge layout after they are inflated straight
 * into a caller's container: the password field, the eye icon, the row holding them, the tip and
 * the top label. A merge layout has no root of its own, so inflate attaches the children to
 * parent, and bind searches parent, which becomes the binding root. bind looks the ids up in a
 * fixed order and throws at the first one it cannot find.
 */
package com.telrotro.shybase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrotro.shybase.R;

/**
 * View binding for view_set_pwd_input, a merge layout: the password field, its eye, the label
 * above and the rule tip below.
 */
public final class ViewSetPwdInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTop;

  private ViewSetPwdInputBinding(@NonNull View rootView, @NonNull EditText etPwd,
      @NonNull ImageView ivEye, @NonNull LinearLayout pwdLayout, @NonNull TextView tvTip,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.pwdLayout = pwdLayout;
    this.tvTip = tvTip;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container, so a null parent fails here with the
    // name "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate adds the merged children directly to parent.
    inflater.inflate(R.layout.view_set_pwd_input, parent);
    // parent is passed because the merged views share no single root of their own.
    return bind(parent);
  }

  @NonNull
  public static ViewSetPwdInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the lookup in progress. If etPwd is found but ivEye is not, the break
      // leaves id at ivEye, so the exception names ivEye rather than a later view.
      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.pwdLayout;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is kept as given, which is the parent container when the binding comes from
      // inflate.
      return new ViewSetPwdInputBinding(rootView, etPwd, ivEye, pwdLayout, tvTip, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
