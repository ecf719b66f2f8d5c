/*
 * Declares the typed binding for the notification_tab_item layout. It holds one NotificationState
 * in mData, read back through getData and written through setData, which the generated subclass
 * implements. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.notification_tab_item, and uses the default binding component
 * unless the caller passes one.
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
import com.dallatia.camviewplus.notification.NotificationState;

/**
 * Binding of the notification_tab_item layout: the views its users read and its variables.
 */
public abstract class NotificationTabItemBinding extends ViewDataBinding {
  @Bindable
  protected NotificationState mData;

  /**
   * _localFieldCount is the number of observable slots the subclass later fills through
   * updateRegistration.
   */
  protected NotificationTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable NotificationState data);

  @Nullable
  public NotificationState getData() {
    return mData;
  }

  @NonNull
  public static NotificationTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed so the result matches what the component-taking overload
    // would build.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationTabItemBinding>inflateInternal(inflater, R.layout.notification_tab_item, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the returned root is detached, so the caller must add
   * it to a view tree.
   */
  @NonNull
  @Deprecated
  public static NotificationTabItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<NotificationTabItemBinding>inflateInternal(inflater, R.layout.notification_tab_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated notification_tab_item, because the result is cast to
   * this type.
   */
  public static NotificationTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationTabItemBinding)bind(component, view, R.layout.notification_tab_item);
  }
}
