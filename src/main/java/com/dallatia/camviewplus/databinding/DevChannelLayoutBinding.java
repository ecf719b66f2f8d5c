/*
 * Base binding for dev_channel_layout. It exposes the list container and the recycler view as
 * final fields. It has no bindable variables, so whatever these views show is set by code that
 * reads the fields. The static inflate and bind methods pick the layout and leave the creation to
 * ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

/**
 * Binding of the dev_channel_layout layout: the views its users read and its variables.
 */
public abstract class DevChannelLayoutBinding extends ViewDataBinding {
  /**
   * Mapped from id list_container and assigned once, in the constructor.
   */
  @NonNull
  public final LinearLayout listContainer;

  /**
   * Mapped from id recycler_view; the binding itself sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two views arrive in slot order, 1 then 2, from the concrete binding's bindings array.
   */
  protected DevChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout listContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<DevChannelLayoutBinding>inflateInternal(inflater, R.layout.dev_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DevChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<DevChannelLayoutBinding>inflateInternal(inflater, R.layout.dev_channel_layout, null, false, component);
  }

  public static DevChannelLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dev_channel_layout, or the layout id will not match
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevChannelLayoutBinding)bind(component, view, R.layout.dev_channel_layout);
  }
}
