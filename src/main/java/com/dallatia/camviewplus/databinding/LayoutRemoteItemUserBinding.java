/*
 * Declares the two action views and the UserItem variable of layout_remote_item_user, and gives
 * static factories that either inflate the layout or bind a view that already exists. All of them
 * end in ViewDataBinding's inflateInternal or bind with R.layout.layout_remote_item_user. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones. setViewmodel is left to the subclass; the Impl stores the value in mViewmodel and
 * schedules a rebind.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserItem;

/**
 * Binding of the layout_remote_item_user layout: the views its users read and its variables.
 */
public abstract class LayoutRemoteItemUserBinding extends ViewDataBinding {
  @NonNull
  public final View actionView;

  @NonNull
  public final View secondActionView;

  @Bindable
  protected UserItem mViewmodel;

  protected LayoutRemoteItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionView, View secondActionView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once from the views the subclass mapped by id, and never reassigned.
    this.actionView = actionView;
    this.secondActionView = secondActionView;
  }

  public abstract void setViewmodel(@Nullable UserItem viewmodel);

  @Nullable
  public UserItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used as the parent, and the view is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemUserBinding>inflateInternal(inflater, R.layout.layout_remote_item_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<LayoutRemoteItemUserBinding>inflateInternal(inflater, R.layout.layout_remote_item_user, null, false, component);
  }

  public static LayoutRemoteItemUserBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from layout_remote_item_user, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemUserBinding)bind(component, view, R.layout.layout_remote_item_user);
  }
}
