/*
 * Declares the typed binding for the activity_alarm_io layout. It holds one recycler view field,
 * filled at construction, and a bindable title holder whose setter the subclass must provide.
 * Every static inflate and bind method ends in inflateInternal or bind with this layout's id.
 * Without a component argument, they use the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import dialog.PageViewModel;

/**
 * Binding of the activity_alarm_io layout: the views its users read and its variables.
 */
public abstract class ActivityAlarmIoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last value passed to setTitle; getTitle reads it back, and the implementation pushes
   * it to the included title layout.
   */
  @Bindable
  protected PageViewModel mTitle;

  protected ActivityAlarmIoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Each implementation decides how a new title reaches the views, so callers should use this
   * rather than writing mTitle directly.
   */
  public abstract void setTitle(@Nullable PageViewModel title);

  @Nullable
  public PageViewModel getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityAlarmIoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlarmIoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmIoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAlarmIoBinding>inflateInternal(inflater, R.layout.activity_alarm_io, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmIoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmIoBinding>inflateInternal(inflater, R.layout.activity_alarm_io, null, false, component);
  }

  /**
   * For a view already inflated from activity_alarm_io; this wraps it rather than inflating a new
   * one.
   */
  public static ActivityAlarmIoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmIoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmIoBinding)bind(component, view, R.layout.activity_alarm_io);
  }
}
