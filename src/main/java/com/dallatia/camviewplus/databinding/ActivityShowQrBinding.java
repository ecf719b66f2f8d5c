/*
 * Declares the binding for the QR code sharing screen. It exposes no view fields, holds the
 * ShareAppViewModel variable, and builds instances either by inflating activity_show_qr or by
 * binding a view already inflated from it. The concrete subclass implements setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.ShareAppViewModel;

/**
 * Binding of the activity_show_qr layout: the views its users read and its variables.
 */
public abstract class ActivityShowQrBinding extends ViewDataBinding {
  /**
   * getViewModel reads this field, and the Impl's setViewModel writes it.
   */
  @Bindable
  protected ShareAppViewModel mViewModel;

  /**
   * Passes through only the component, the root and the observable slot count; no views are kept
   * here.
   */
  protected ActivityShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ShareAppViewModel viewModel);

  @Nullable
  public ShareAppViewModel getViewModel() {
    // Null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivityShowQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShowQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowQrBinding>inflateInternal(inflater, R.layout.activity_show_qr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShowQrBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityShowQrBinding>inflateInternal(inflater, R.layout.activity_show_qr, null, false, component);
  }

  public static ActivityShowQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_show_qr.
    return (ActivityShowQrBinding)bind(component, view, R.layout.activity_show_qr);
  }
}
