/*
 * Declares the typed binding for activity_common_schedule. It holds two view fields, b and c,
 * filled once at construction, and a bindable title holder that the subclass must set. Every
 * static inflate and bind method ends in inflateInternal or bind with this layout's id. They use
 * the default component when none is passed.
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
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.google.android.material.tabs.TabLayout;
import dialog.PageViewModel;

/**
 * Binding of the activity_common_schedule layout: the views its users read and its variables.
 */
public abstract class ActivityCommonScheduleBinding extends ViewDataBinding {
  /**
   * Final and non-null: set from the view found for its id when the binding is built, so it keeps
   * the same view for the binding's whole life.
   */
  @NonNull
  public final ScrollSchedulesView b;

  @NonNull
  public final TabLayout c;

  /**
   * Storage only; whether setting it updates any view depends on the implementation.
   */
  @Bindable
  protected PageViewModel mTitle;

  protected ActivityCommonScheduleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ScrollSchedulesView b, TabLayout c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
  }

  public abstract void setTitle(@Nullable PageViewModel title);

  @Nullable
  public PageViewModel getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityCommonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shorthand for the four-argument form, using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // applied until the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonScheduleBinding>inflateInternal(inflater, R.layout.activity_common_schedule, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommonScheduleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonScheduleBinding>inflateInternal(inflater, R.layout.activity_common_schedule, null, false, component);
  }

  public static ActivityCommonScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind; the view must have been inflated from
    // activity_common_schedule.
    return (ActivityCommonScheduleBinding)bind(component, view, R.layout.activity_common_schedule);
  }
}
