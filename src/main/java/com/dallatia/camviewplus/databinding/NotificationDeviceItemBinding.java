/*
 * Declares the bound views and the DeviceItem model slot of the notification_device_item layout,
 * with static inflate and bind methods that produce a binding for it. The inflate overloads funnel
 * into the four-argument one, which inflates the layout through ViewDataBinding.inflateInternal.
 * setViewModel is abstract and left to a subclass, which also stores the model in mViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public abstract class NotificationDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected com.dallatia.camviewplus.notification.DeviceItem mViewModel;

  /**
   * The views arrive already found in the inflated layout and are kept in final fields;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected NotificationDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, LinearLayout linearLayout, RelativeLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.notification.DeviceItem viewModel);

  @Nullable
  public com.dallatia.camviewplus.notification.DeviceItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated unattached and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationDeviceItemBinding>inflateInternal(inflater, R.layout.notification_device_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static NotificationDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationDeviceItemBinding>inflateInternal(inflater, R.layout.notification_device_item, root, attachToRoot, component);
  }

  public static NotificationDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which layout the view is expected to come from; the result is
    // cast to this type.
    return (NotificationDeviceItemBinding)bind(component, view, R.layout.notification_device_item);
  }
}
