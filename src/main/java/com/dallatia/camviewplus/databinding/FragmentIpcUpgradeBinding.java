/*
 * Declares the views of the fragment_ipc_upgrade layout that callers use and holds its view model.
 * Its static factories either inflate the layout or bind a view already inflated from it. Each
 * short overload fills in the default DataBindingComponent and forwards to a deprecated overload,
 * which hands R.layout.fragment_ipc_upgrade to ViewDataBinding so the library builds the concrete
 * binding.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeViewModel;

/**
 * Binding of the fragment_ipc_upgrade layout: the views its users read and its variables.
 */
public abstract class FragmentIpcUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRefresh;

  @NonNull
  public final ImageView toolbarSave;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; stays null until a
   * model is set.
   */
  @Bindable
  protected IpcUpgradeViewModel mViewModel;

  /**
   * The subclass passes views it has already found and cast; _localFieldCount is how many
   * observable fields it watches.
   */
  protected FragmentIpcUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ImageView toolbarBack, ImageView toolbarRefresh,
        ImageView toolbarSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarBack = toolbarBack;
    this.toolbarRefresh = toolbarRefresh;
    this.toolbarSave = toolbarSave;
  }

  public abstract void setViewModel(@Nullable IpcUpgradeViewModel viewModel);

  @Nullable
  public IpcUpgradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout; the result is typed
    // by the generic argument.
    return ViewDataBinding.<FragmentIpcUpgradeBinding>inflateInternal(inflater, R.layout.fragment_ipc_upgrade, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIpcUpgradeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentIpcUpgradeBinding>inflateInternal(inflater, R.layout.fragment_ipc_upgrade, null, false, component);
  }

  public static FragmentIpcUpgradeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIpcUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_ipc_upgrade.
    return (FragmentIpcUpgradeBinding)bind(component, view, R.layout.fragment_ipc_upgrade);
  }
}
