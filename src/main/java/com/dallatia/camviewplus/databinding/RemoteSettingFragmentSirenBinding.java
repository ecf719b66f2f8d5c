/*
 * Declares the typed view holder for the siren settings layout: the siren RecyclerView, the back,
 * refresh and save images, the toolbar layout, and a bindable slot for the siren view model. All
 * static factories end in inflateInternal or bind with remote_setting_fragment_siren. They use the
 * default binding component unless one is passed. A subclass fills the views and defines
 * setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenViewModel;

public abstract class RemoteSettingFragmentSirenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final RecyclerView sirenList;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Protected so the subclass can assign it; null until a model is set.
   */
  @Bindable
  protected RemoteSettingSirenViewModel viewModel;

  /**
   * The list comes first here, unlike in field order, so a subclass must pass views in exactly
   * this sequence.
   */
  protected RemoteSettingFragmentSirenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView sirenList, ImageView backButton, ImageView refreshButton,
      ImageView saveButton, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sirenList = sirenList;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Nullable
  public RemoteSettingSirenViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass decides whether a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RemoteSettingSirenViewModel viewModel);

  @NonNull
  public static RemoteSettingFragmentSirenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent container, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; the other inflate overloads supply
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static RemoteSettingFragmentSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentSirenBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_siren, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentSirenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentSirenBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_siren, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RemoteSettingFragmentSirenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentSirenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteSettingFragmentSirenBinding)bind(component, view, R.layout.remote_setting_fragment_siren);
  }
}
