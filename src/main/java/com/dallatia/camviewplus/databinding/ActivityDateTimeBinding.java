/*
 * Provides the typed entry points for the activity_date_time layout and adds no views or variables
 * of its own. Each overload without a component fills in DataBindingUtil's default component. It
 * then forwards to the deprecated overload that takes one, which passes
 * R.layout.activity_date_time to inflateInternal. bind follows the same path for a view that is
 * already inflated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of the activity_date_time layout: the views its users read and its variables.
 */
public abstract class ActivityDateTimeBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observables the subclass will watch; the subclass shown
   * here passes 0.
   */
  protected ActivityDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDateTimeBinding>inflateInternal(inflater, R.layout.activity_date_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDateTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityDateTimeBinding>inflateInternal(inflater, R.layout.activity_date_time, null, false, component);
  }

  public static ActivityDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an activity_date_time layout.
    return (ActivityDateTimeBinding)bind(component, view, R.layout.activity_date_time);
  }
}
