/*
 * Abstract base for the fragment_device_upgrade binding. It keeps the three ImageViews and the
 * RecyclerView that the implementation looks up, plus a bindable DeviceUpgradeViewModel. Callers
 * get an instance through the static inflate overloads, which create a new view tree, or through
 * bind, which wraps a tree already inflated from this layout. Both route to ViewDataBinding with
 * the layout id and, unless a component is given, DataBindingUtil's default component.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.DeviceUpgradeViewModel;

/**
 * Binding of the fragment_device_upgrade layout: the views its users read and its variables.
 */
public abstract class FragmentDeviceUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by the subclass's setViewModel and returned as is by getViewModel; it is null until then.
   */
  @Bindable
  protected DeviceUpgradeViewModel mViewModel;

  protected FragmentDeviceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView refreshButton, ImageView saveButton,
        RecyclerView recyclerView) {
    // The local field count comes from the subclass, which passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DeviceUpgradeViewModel viewModel);

  @Nullable
  public DeviceUpgradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root view takes layout params from root but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library with this layout's id and casts the result to this binding type.
    return ViewDataBinding.<FragmentDeviceUpgradeBinding>inflateInternal(inflater, R.layout.fragment_device_upgrade, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceUpgradeBinding>inflateInternal(inflater, R.layout.fragment_device_upgrade, null, false, component);
  }

  public static FragmentDeviceUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceUpgradeBinding)bind(component, view, R.layout.fragment_device_upgrade);
  }
}
