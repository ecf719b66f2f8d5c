/*
 * Exposes typed views of the activity_card_modify_psw layout, namely three PasswordView fields for
 * the original, new and verify passwords, a confirm button and an included toolbar binding. It
 * also holds a bindable DevicePasswordModifier. The inflate overloads hand
 * R.layout.activity_card_modify_psw to ViewDataBinding.inflateInternal, and bind wraps a view that
 * already exists. ActivityCardModifyPswBindingImpl supplies setViewModel and keeps the three
 * fields and the modifier's strings in step in both directions.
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
import com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier;

public abstract class ActivityCardModifyPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final PasswordView newPasswordView;

  @NonNull
  public final PasswordView originalPasswordView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final PasswordView verifyPasswordView;

  /**
   * Modifier that the password fields read from and write back to; in the subclass a null modifier
   * sets the fields' text to null and causes typing and confirm taps to be dropped.
   */
  @Bindable
  protected DevicePasswordModifier mViewModel;

  /**
   * Views come in already located by the subclass, which passes 1 for _localFieldCount so that the
   * toolbar binding can be observed.
   */
  protected ActivityCardModifyPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordView newPasswordView, PasswordView originalPasswordView,
      PasswordView verifyPasswordView, ToolbarLayoutBinding toolbar, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPasswordView = newPasswordView;
    this.originalPasswordView = originalPasswordView;
    this.verifyPasswordView = verifyPasswordView;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable DevicePasswordModifier viewModel);

  @Nullable
  public DevicePasswordModifier getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCardModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardModifyPswBinding>inflateInternal(inflater, R.layout.activity_card_modify_psw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCardModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<ActivityCardModifyPswBinding>inflateInternal(inflater, R.layout.activity_card_modify_psw, null, false, component);
  }

  public static ActivityCardModifyPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardModifyPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_card_modify_psw.
    return (ActivityCardModifyPswBinding)bind(component, view, R.layout.activity_card_modify_psw);
  }
}
