/*
 * A subclass made by the data binding runtime fills in this type, which carries the contact
 * recycler, its refresh layout and two bindable variables: a ContactListVM and a UserLogic. Every
 * inflate and bind overload funnels into ViewDataBinding, passing this layout's id and a binding
 * component. That component is the default one unless a caller supplies another. The concrete
 * object returned implements the two abstract setters.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.brv.PageRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouicore.vm.ContactListVM;
import io.openim.android.ouicore.vm.UserLogic;

/**
 * Data binding base for fragment_contact_list: the contact list in its refresh layout.
 */
public abstract class FragmentContactListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * getCLv returns this field as is, and it stays null until something assigns it.
   */
  @Bindable
  protected ContactListVM mCLv;

  /**
   * getUser returns this field as is, and it is null until assigned.
   */
  @Bindable
  protected UserLogic mUser;

  /**
   * The component and local field count go straight to ViewDataBinding. The two views arrive as
   * arguments rather than being looked up here.
   */
  protected FragmentContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerView, PageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setCLv(@Nullable ContactListVM cLv);

  @Nullable
  public ContactListVM getCLv() {
    return mCLv;
  }

  public abstract void setUser(@Nullable UserLogic user);

  @Nullable
  public UserLogic getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component kept by DataBindingUtil, which may be null if none was ever
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view bindings here, attachToRoot goes to the inflater itself, and
    // inflateInternal returns the binding for the new root.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root in a container itself.
    return ViewDataBinding.<FragmentContactListBinding>inflateInternal(inflater, R.layout.fragment_contact_list, null, false, component);
  }

  public static FragmentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is tied to fragment_contact_list's layout id, so it must be that layout's root for
    // the cast to hold.
    return (FragmentContactListBinding)bind(component, view, R.layout.fragment_contact_list);
  }
}
