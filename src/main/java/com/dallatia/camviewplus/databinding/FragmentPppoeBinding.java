/*
 * Base binding for the fragment_pppoe layout. It holds the back, refresh and save image views, the
 * pppoe item RecyclerView and a view model field. The static inflate and bind overloads all funnel
 * into ViewDataBinding.inflateInternal or bind with R.layout.fragment_pppoe, and they cast or
 * return the binding created for that layout. setViewModel is left to the subclass, and
 * getViewModel reads the protected field that it fills.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingPppoeViewModel;

/**
 * Binding of the fragment_pppoe layout: the views its users read and its variables.
 */
public abstract class FragmentPppoeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView pppoeItemList;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @Bindable
  protected RemoteSettingPppoeViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass, which keeps this class free of any id
   * lookups; _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentPppoeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, RecyclerView pppoeItemList, ImageView refreshButton,
        ImageView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.pppoeItemList = pppoeItemList;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable RemoteSettingPppoeViewModel viewModel);

  @Nullable
  public RemoteSettingPppoeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPppoeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has installed a default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPppoeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPppoeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPppoeBinding>inflateInternal(inflater, R.layout.fragment_pppoe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPppoeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached and without
    // parent layout params.
    return ViewDataBinding.<FragmentPppoeBinding>inflateInternal(inflater, R.layout.fragment_pppoe, null, false, component);
  }

  public static FragmentPppoeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPppoeBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from fragment_pppoe; the cast requires that the binding
    // found or created for it is of this type.
    return (FragmentPppoeBinding)bind(component, view, R.layout.fragment_pppoe);
  }
}
