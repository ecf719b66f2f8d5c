/*
 * Declares the binding for the password row layout. It exposes the row's label and password views,
 * holds the PasswordItem being shown, and offers static inflate and bind entry points. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated variants. Those variants call inflateInternal or bind with
 * R.layout.layout_remote_item_password. A concrete subclass must fill the view fields through the
 * protected constructor and implement setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordItem;

public abstract class LayoutRemoteItemPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final PasswordView passwordView;

  /**
   * Read by getViewmodel and written only through the subclass's setViewmodel, which also
   * schedules a rebind; null is allowed.
   */
  @Bindable
  protected PasswordItem viewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; the two
   * view arguments come from the views mapped out of the inflated layout.
   */
  protected LayoutRemoteItemPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, PasswordView passwordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.passwordView = passwordView;
  }

  public abstract void setViewmodel(@Nullable PasswordItem viewmodel);

  @Nullable
  public PasswordItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRemoteItemPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutRemoteItemPasswordBinding>inflateInternal(inflater, R.layout.layout_remote_item_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<LayoutRemoteItemPasswordBinding>inflateInternal(inflater, R.layout.layout_remote_item_password, null, false, component);
  }

  @Deprecated
  public static LayoutRemoteItemPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from the password row layout.
    return (LayoutRemoteItemPasswordBinding)bind(component, view, R.layout.layout_remote_item_password);
  }
}
