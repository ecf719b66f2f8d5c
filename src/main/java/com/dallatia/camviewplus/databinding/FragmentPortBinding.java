/*
 * Holds the five id-bound views of fragment_port (back, refresh and save image views and two
 * recycler lists) plus a RemoteSettingPortViewModel. It provides static factories that inflate the
 * layout or bind an existing view of it. Overloads without a component fill in DataBindingUtil's
 * default and forward to deprecated ones, which pass R.layout.fragment_port to ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingPortViewModel;

/**
 * Binding of the fragment_port layout: the views its users read and its variables.
 */
public abstract class FragmentPortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * portDetailList and portSimpleList are separate RecyclerView fields, each assigned once in the
   * constructor.
   */
  @NonNull
  public final RecyclerView portDetailList;

  @NonNull
  public final RecyclerView portSimpleList;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  /**
   * Null until a subclass stores a model through setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected RemoteSettingPortViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the five views are stored exactly as
   * passed, in the order back, detail list, simple list, refresh, save.
   */
  protected FragmentPortBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, RecyclerView portDetailList, RecyclerView portSimpleList,
        ImageView refreshButton, ImageView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.portDetailList = portDetailList;
    this.portSimpleList = portSimpleList;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable RemoteSettingPortViewModel viewModel);

  @Nullable
  public RemoteSettingPortViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the unattached binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create.
    return ViewDataBinding.<FragmentPortBinding>inflateInternal(inflater, R.layout.fragment_port, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPortBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Null parent and attachToRoot false.
    return ViewDataBinding.<FragmentPortBinding>inflateInternal(inflater, R.layout.fragment_port, null, false, component);
  }

  public static FragmentPortBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_port.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view comes from another layout.
    return (FragmentPortBinding)bind(component, view, R.layout.fragment_port);
  }
}
