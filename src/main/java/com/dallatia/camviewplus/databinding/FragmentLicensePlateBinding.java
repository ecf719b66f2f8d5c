/*
 * Exposes the recycler view and the back, refresh and save image views of fragment_license_plate,
 * plus a LicensePlateViewModel slot. It also offers static ways to obtain the binding. The inflate
 * and bind overloads without a component add DataBindingUtil's default one and delegate to the
 * deprecated overloads. Those pass R.layout.fragment_license_plate to ViewDataBinding to create or
 * find the concrete binding.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.LicensePlateViewModel;

/**
 * Binding of the fragment_license_plate layout: the views its users read and its variables.
 */
public abstract class FragmentLicensePlateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRefresh;

  @NonNull
  public final ImageView toolbarSave;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected LicensePlateViewModel mViewModel;

  /**
   * Called by the generated subclass, which supplies views already located by id.
   */
  protected FragmentLicensePlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ImageView toolbarBack, ImageView toolbarRefresh,
        ImageView toolbarSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarBack = toolbarBack;
    this.toolbarRefresh = toolbarRefresh;
    this.toolbarSave = toolbarSave;
  }

  public abstract void setViewModel(@Nullable LicensePlateViewModel viewModel);

  @Nullable
  public LicensePlateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLicensePlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only to compute layout parameters and the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent at all; the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicensePlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library chooses the binding implementation registered for this layout id and inflates
    // through it.
    return ViewDataBinding.<FragmentLicensePlateBinding>inflateInternal(inflater, R.layout.fragment_license_plate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with attachToRoot false, matching the single-argument inflate.
    return ViewDataBinding.<FragmentLicensePlateBinding>inflateInternal(inflater, R.layout.fragment_license_plate, null, false, component);
  }

  public static FragmentLicensePlateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_license_plate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLicensePlateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if that view's layout is fragment_license_plate.
    return (FragmentLicensePlateBinding)bind(component, view, R.layout.fragment_license_plate);
  }
}
