/*
 * Declares the landscape toolbar binding with one exposed view and the LiveViewModel variable,
 * leaving setViewmodel to the subclass. The inflate overloads end in inflateInternal with
 * live_tool_land_nav, and the bind overloads attach a binding to a view already inflated from it,
 * using DataBindingUtil's default component when none is passed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Binding of the live_tool_land_nav layout: the views its users read and its variables.
 */
public abstract class LiveToolLandNavBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Null until the subclass setter runs; LiveFragLandBindingImpl sets it during its own
   * executeBindings, passing on whatever model it holds, null included.
   */
  @Bindable
  protected LiveViewModel mViewmodel;

  protected LiveToolLandNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view exposed as a field; LiveToolLandNavBindingImpl reaches the rest through its
    // own array of mapped views.
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveToolLandNavBinding>inflateInternal(inflater, R.layout.live_tool_land_nav, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveToolLandNavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached for the caller to add.
    return ViewDataBinding.<LiveToolLandNavBinding>inflateInternal(inflater, R.layout.live_tool_land_nav, null, false, component);
  }

  public static LiveToolLandNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveToolLandNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout maps to this binding type.
    return (LiveToolLandNavBinding)bind(component, view, R.layout.live_tool_land_nav);
  }
}
