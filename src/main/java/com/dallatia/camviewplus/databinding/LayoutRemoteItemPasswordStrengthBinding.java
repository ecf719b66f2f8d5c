/*
 * Declares the binding for the password strength row. It exposes the label and the
 * PasswordStrengthView, holds the PasswordStrengthItem being shown, and provides static inflate
 * and bind entry points. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. Those variants
 * inflate or bind R.layout.layout_remote_item_password_strength. Subclasses supply the two views
 * through the protected constructor and implement setViewmodel.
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
import com.dallatia.camviewplus.customwidget.PasswordStrengthView;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.PasswordStrengthItem;

public abstract class LayoutRemoteItemPasswordStrengthBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final PasswordStrengthView strengthView;

  /**
   * Read through getViewmodel and assigned only by the subclass's setViewmodel, which also marks
   * the binding dirty; it may be null.
   */
  @Bindable
  protected PasswordStrengthItem viewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses; label and
   * strengthView are kept in the public final fields.
   */
  protected LayoutRemoteItemPasswordStrengthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, PasswordStrengthView strengthView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.strengthView = strengthView;
  }

  public abstract void setViewmodel(@Nullable PasswordStrengthItem viewmodel);

  @Nullable
  public PasswordStrengthItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRemoteItemPasswordStrengthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutRemoteItemPasswordStrengthBinding>inflateInternal(inflater, R.layout.layout_remote_item_password_strength, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRemoteItemPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the returned root
    // to a container.
    return ViewDataBinding.<LayoutRemoteItemPasswordStrengthBinding>inflateInternal(inflater, R.layout.layout_remote_item_password_strength, null, false, component);
  }

  @Deprecated
  public static LayoutRemoteItemPasswordStrengthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes view comes from the password strength layout.
    return (LayoutRemoteItemPasswordStrengthBinding)bind(component, view, R.layout.layout_remote_item_password_strength);
  }
}
