/*
 * Declares the typed binding for the notification_top_navigation layout. It exposes three views as
 * the final fields f, g and j, which the generated subclass's constructor sets once. The class
 * declares no bindable variables, so the binding only gives typed access to those views. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.notification_top_navigation, and uses the default component unless one is passed.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of the notification_top_navigation layout (the notification screen's top bar): the
 * left icon f, the right icon g and the title j, under the names its users read.
 */
public abstract class NotificationTopNavigationBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the subclass's mapped views; final, so it is fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView j;

  /**
   * The three views come from the subclass's mapBindings array. The subclass passes 0 for
   * _localFieldCount.
   */
  protected NotificationTopNavigationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView f, ImageView g, TextView j) {
    super(_bindingComponent, _root, _localFieldCount);
    this.f = f;
    this.g = g;
    this.j = j;
  }

  @NonNull
  public static NotificationTopNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed so the result matches the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationTopNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationTopNavigationBinding>inflateInternal(inflater, R.layout.notification_top_navigation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must add
    // it to a view tree.
    return ViewDataBinding.<NotificationTopNavigationBinding>inflateInternal(inflater, R.layout.notification_top_navigation, null, false, component);
  }

  /**
   * The view must be the root of an inflated notification_top_navigation, because the result is
   * cast to this type.
   */
  public static NotificationTopNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationTopNavigationBinding bind(@NonNull View view,
        @Nullable Object component) {
    return (NotificationTopNavigationBinding)bind(component, view, R.layout.notification_top_navigation);
  }
}
