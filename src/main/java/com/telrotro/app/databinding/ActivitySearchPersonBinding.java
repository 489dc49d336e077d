/*
 * Acts as the abstract data-binding class for the activity_search_person layout. It holds six view
 * references and a bindable SearchVM. A concrete subclass implements setSearchVM, the step that
 * connects the layout's expressions to the view model. Every inflate overload routes through
 * ViewDataBinding.inflateInternal, and every bind overload through ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). Each result is cast or typed to
 * this class.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;

import io.openim.android.ouicore.vm.SearchVM;
import io.openim.android.ouicore.widget.SearchView;

/**
 * Data binding base for activity_search_person: the search bar (back, field, search button), the
 * "nothing found" line and the result list.
 */
public abstract class ActivitySearchPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView notFind;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout sink;

  @Bindable
  protected SearchVM mSearchVM;

  /**
   * The super constructor receives the binding component, the root and the number of observable
   * fields, which the framework needs to track changes.
   */
  protected ActivitySearchPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, ImageView ivBack, TextView notFind, RecyclerView recyclerView, SearchView searchView, LinearLayout sink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ivBack = ivBack;
    this.notFind = notFind;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.sink = sink;
  }

  /**
   * Subclasses store the model and schedule a rebind. Passing null is allowed.
   */
  public abstract void setSearchVM(@Nullable SearchVM searchVM);

  @Nullable
  public SearchVM getSearchVM() {
    // This returns null if no view model has been set yet.
    return mSearchVM;
  }

  @NonNull
  public static ActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in the default component, so the result matches calling the deprecated overload
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding. attachToRoot is honored here,
    // unlike the manual attach step in the view-binding classes.
    return ViewDataBinding.<ActivitySearchPersonBinding>inflateInternal(inflater, R.layout.activity_search_person, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload uses no parent and attachToRoot false, so the root is returned detached.
    return ViewDataBinding.<ActivitySearchPersonBinding>inflateInternal(inflater, R.layout.activity_search_person, null, false, component);
  }

  public static ActivitySearchPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast assumes that the view was inflated from activity_search_person. Otherwise the
    // framework's bind does not produce this class.
    return (ActivitySearchPersonBinding)bind(component, view, R.layout.activity_search_person);
  }
}
