/*
 * Gives callers a typed handle on the activity_smarthome_option layout. The static inflate and
 * bind methods create the concrete binding or attach it to an inflated root, both through
 * ViewDataBinding. The one bindable view model goes in through setViewModel, which a subclass must
 * supply, and getViewModel only reads the stored field.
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
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionViewModel;

/**
 * Binding of the activity_smarthome_option layout: the views its users read and its variables.
 */
public abstract class ActivitySmarthomeOptionBinding extends ViewDataBinding {
  /**
   * Set by the concrete binding's setViewModel and null until then; getViewModel returns it as is.
   */
  @Bindable
  protected SmartHomeOptionViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the binding may register for change callbacks; the
   * concrete binding passes 0.
   */
  protected ActivitySmarthomeOptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SmartHomeOptionViewModel viewModel);

  @Nullable
  public SmartHomeOptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated unattached and gets no layout params from a parent, so
    // the caller must add it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type; attachToRoot decides whether the root is added to the given parent.
    return ViewDataBinding.<ActivitySmarthomeOptionBinding>inflateInternal(inflater, R.layout.activity_smarthome_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySmarthomeOptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivitySmarthomeOptionBinding>inflateInternal(inflater, R.layout.activity_smarthome_option, null, false, component);
  }

  public static ActivitySmarthomeOptionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_smarthome_option layout, since the layout
    // id is used to pick the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmarthomeOptionBinding bind(@NonNull View view,
        @Nullable Object component) {
    return (ActivitySmarthomeOptionBinding)bind(component, view, R.layout.activity_smarthome_option);
  }
}
