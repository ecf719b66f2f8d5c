/*
 * Declares the binding for the password row with a tip. Besides the label and PasswordView it
 * exposes a tipText view, and it holds a PasswordWithTipViewModel rather than a PasswordItem. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants. Those variants inflate or bind
 * R.layout.layout_remote_item_password_with_tip. A concrete subclass supplies the three views
 * through the protected constructor and implements setViewmodel.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordWithTipViewModel;

public abstract class LayoutRemoteItemPasswordWithTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final TextView tipText;

  /**
   * Returned by getViewmodel and set only through the subclass's setViewmodel; it may be null.
   */
  @Bindable
  protected PasswordWithTipViewModel viewmodel;

  /**
   * _localFieldCount is the count of observable slots the subclass tracks; label, passwordView and
   * tipText are stored in the public final fields.
   */
  protected LayoutRemoteItemPasswordWithTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, PasswordView passwordView, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.passwordView = passwordView;
    this.tipText = tipText;
  }

  public abstract void setViewmodel(@Nullable PasswordWithTipViewModel viewmodel);

  @Nullable
  public PasswordWithTipViewModel getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemPasswordWithTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemPasswordWithTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRemoteItemPasswordWithTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemPasswordWithTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutRemoteItemPasswordWithTipBinding>inflateInternal(inflater, R.layout.layout_remote_item_password_with_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemPasswordWithTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root view.
    return ViewDataBinding.<LayoutRemoteItemPasswordWithTipBinding>inflateInternal(inflater, R.layout.layout_remote_item_password_with_tip, null, false, component);
  }

  @Deprecated
  public static LayoutRemoteItemPasswordWithTipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the with-tip layout.
    return (LayoutRemoteItemPasswordWithTipBinding)bind(component, view, R.layout.layout_remote_item_password_with_tip);
  }
}
