/*
 * Declares the views of the notification_alarm_type_item layout, a LinearLayout root and one
 * TextView, plus its single bindable variable, a NotificationAlarmTypeItemViewModel. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding with
 * R.layout.notification_alarm_type_item. The subclass implements setViewModel and the binding
 * work.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel;

/**
 * Binding of the notification_alarm_type_item layout: its views and variables;
 * NotificationAlarmTypeItemBindingImpl sets them and runs the bindings.
 */
public abstract class NotificationAlarmTypeItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps; callers use it without
   * findViewById.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Also final and set once by the constructor.
   */
  @NonNull
  public final TextView alarmTypeText;

  /**
   * Unlike the other bindings here, this field has no m prefix; getViewModel returns it, and it is
   * null until the subclass assigns it.
   */
  @Bindable
  protected NotificationAlarmTypeItemViewModel viewModel;

  /**
   * The subclass passes the views it found in the inflated tree, in this parameter order.
   */
  protected NotificationAlarmTypeItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rootLayout, TextView alarmTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.alarmTypeText = alarmTypeText;
  }

  /**
   * Implemented by the subclass, which decides how a new item view model reaches the views.
   */
  public abstract void setViewModel(@Nullable NotificationAlarmTypeItemViewModel viewModel);

  @Nullable
  public NotificationAlarmTypeItemViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The short overloads add DataBindingUtil's default component and pass through to the deprecated
   * forms.
   */
  @NonNull
  public static NotificationAlarmTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationAlarmTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationAlarmTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it; attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<NotificationAlarmTypeItemBinding>inflateInternal(inflater, R.layout.notification_alarm_type_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationAlarmTypeItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller adds it to a list or
    // container.
    return ViewDataBinding.<NotificationAlarmTypeItemBinding>inflateInternal(inflater, R.layout.notification_alarm_type_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, such as a recycled list row.
   */
  public static NotificationAlarmTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationAlarmTypeItemBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast assumes the view's layout is notification_alarm_type_item.
    return (NotificationAlarmTypeItemBinding)bind(component, view, R.layout.notification_alarm_type_item);
  }
}
