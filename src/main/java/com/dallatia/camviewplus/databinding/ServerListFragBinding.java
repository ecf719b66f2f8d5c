/*
 * Holds the server list screen's search box, RecyclerView and nested toolbar binding as public
 * final fields, plus a view model that the subclass fills through setViewmodel. Static inflate and
 * bind overloads resolve server_list_frag, supplying DataBindingUtil's default component when none
 * is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.ServerListViewModel;

/**
 * Binding of the server_list_frag layout: the views its users read and its variables.
 */
public abstract class ServerListFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerDeviceList;

  /**
   * Binding of the included toolbar layout rather than a view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Null until setViewmodel runs; the implementing class reads it when it attaches the search
   * box's text watcher.
   */
  @Bindable
  protected ServerListViewModel mViewmodel;

  /**
   * The three parameters have distinct types, so a misordered call fails to compile. The
   * implementing class passes them from its mapped slots 1 to 3.
   */
  protected ServerListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editSearch, RecyclerView recyclerDeviceList, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerDeviceList = recyclerDeviceList;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewmodel(@Nullable ServerListViewModel viewmodel);

  @Nullable
  public ServerListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates server_list_frag and returns its binding, typed as this class.
    return ViewDataBinding.<ServerListFragBinding>inflateInternal(inflater, R.layout.server_list_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServerListFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<ServerListFragBinding>inflateInternal(inflater, R.layout.server_list_frag, null, false, component);
  }

  public static ServerListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of a view already inflated from server_list_frag, cast to this class.
    return (ServerListFragBinding)bind(component, view, R.layout.server_list_frag);
  }
}
