/*
 * Base binding for fragment_wireless. It keeps the back, refresh and save image views, the
 * wireless RecyclerView and a RemoteSettingWirelessViewModel field. All static inflate and bind
 * overloads resolve R.layout.fragment_wireless through ViewDataBinding, returning or casting the
 * binding for that layout. The subclass supplies the views in constructor order and implements
 * setViewModel, and getViewModel returns the last stored model, or null.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingWirelessViewModel;

/**
 * Binding of the fragment_wireless layout: the views its users read and its variables.
 */
public abstract class FragmentWirelessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final RecyclerView wirelessRecycler;

  @Bindable
  protected RemoteSettingWirelessViewModel mViewModel;

  /**
   * The four views are stored positionally, so the subclass must pass back, refresh, save and then
   * the RecyclerView.
   */
  protected FragmentWirelessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, ImageView refreshButton, ImageView saveButton,
        RecyclerView wirelessRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.wirelessRecycler = wirelessRecycler;
  }

  /**
   * The implementation stores the model in mViewModel and notifies property listeners.
   */
  public abstract void setViewModel(@Nullable RemoteSettingWirelessViewModel viewModel);

  @Nullable
  public RemoteSettingWirelessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_wireless and returns its binding, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentWirelessBinding>inflateInternal(inflater, R.layout.fragment_wireless, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null parent, the root view is returned unattached.
    return ViewDataBinding.<FragmentWirelessBinding>inflateInternal(inflater, R.layout.fragment_wireless, null, false, component);
  }

  public static FragmentWirelessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWirelessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view came from fragment_wireless, so that the binding found for
    // it is of this type.
    return (FragmentWirelessBinding)bind(component, view, R.layout.fragment_wireless);
  }
}
