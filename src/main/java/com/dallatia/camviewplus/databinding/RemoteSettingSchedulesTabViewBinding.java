/*
 * Declares the binding for the schedule tab view layout, whose one exposed view is a
 * SchedulesTabView, together with a bindable ScheduleTabViewModel. The protected constructor
 * stores that view once. setViewModel is left abstract for a subclass, while getViewModel returns
 * the stored model, or null before one is set. All the inflate and bind factories target
 * remote_setting_schedules_tab_view, and the simpler forms use the default binding component.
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
import com.dallatia.camviewplus.customwidget.schedulesview.SchedulesTabView;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;

public abstract class RemoteSettingSchedulesTabViewBinding extends ViewDataBinding {
  @NonNull
  public final SchedulesTabView tabView;

  /**
   * Protected so a subclass setter can assign it; getViewModel returns it as is.
   */
  @Bindable
  protected ScheduleTabViewModel mViewModel;

  protected RemoteSettingSchedulesTabViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SchedulesTabView tabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabView = tabView;
  }

  @Nullable
  public ScheduleTabViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ScheduleTabViewModel viewModel);

  /**
   * Inflates detached, with no parent for layout parameters.
   */
  @NonNull
  public static RemoteSettingSchedulesTabViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, its layout parameters apply to the inflated view, and attachToRoot true
   * also adds the view to root.
   */
  @NonNull
  public static RemoteSettingSchedulesTabViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingSchedulesTabViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingSchedulesTabViewBinding>inflateInternal(inflater, R.layout.remote_setting_schedules_tab_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingSchedulesTabViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingSchedulesTabViewBinding>inflateInternal(inflater, R.layout.remote_setting_schedules_tab_view, null, false, component);
  }

  /**
   * The view must come from remote_setting_schedules_tab_view, since the result is cast to this
   * binding type.
   */
  public static RemoteSettingSchedulesTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingSchedulesTabViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteSettingSchedulesTabViewBinding)bind(component, view, R.layout.remote_setting_schedules_tab_view);
  }
}
