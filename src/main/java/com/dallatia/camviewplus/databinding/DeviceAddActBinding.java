/*
 * Base binding for the device_add_act layout. Its final fields hold the text inputs for device
 * name, address, port, user name and password, the tip icons and the tip text, the action texts
 * and the toolbar, all given once to the constructor. The bindable DeviceAddViewModel is read
 * through getViewmodel and set through the abstract setViewmodel, which a subclass supplies. The
 * static inflate and bind methods select device_add_act and create the concrete binding through
 * ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.deviceedit.DeviceAddViewModel;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

/**
 * Binding of the device_add_act layout: its views and variables; DeviceAddActBindingImpl sets them
 * and runs the bindings.
 */
public abstract class DeviceAddActBinding extends ViewDataBinding {
  /**
   * Typed as the app's PasswordView rather than EditText, so callers use its own methods without a
   * cast.
   */
  @NonNull
  public final PasswordView etPassword;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivPortTip;

  @NonNull
  public final ImageView ivAlarmTip;

  /**
   * Typed as ToolbarLayoutBinding, not a View, so callers reach the toolbar's views through that
   * object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvIdText;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvPortTip;

  @NonNull
  public final TextView tvResetWifi;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected DeviceAddViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observables the concrete binding may register; the views
   * follow in the same order as the fields.
   */
  protected DeviceAddActBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PasswordView etPassword, EditText etDeviceName, EditText etAddress, EditText etPort,
        EditText etUserName, ImageView ivPortTip, ImageView ivAlarmTip,
        ToolbarLayoutBinding toolbarLayout, TextView tvIdText, TextView tvModifyPassword,
        TextView tvPortTip, TextView tvResetWifi, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etDeviceName = etDeviceName;
    this.etAddress = etAddress;
    this.etPort = etPort;
    this.etUserName = etUserName;
    this.ivPortTip = ivPortTip;
    this.ivAlarmTip = ivAlarmTip;
    this.toolbarLayout = toolbarLayout;
    this.tvIdText = tvIdText;
    this.tvModifyPassword = tvModifyPassword;
    this.tvPortTip = tvPortTip;
    this.tvResetWifi = tvResetWifi;
    this.tvSave = tvSave;
  }

  /**
   * Abstract: each concrete binding decides how a new view model is stored and bound to the views.
   */
  public abstract void setViewmodel(@Nullable DeviceAddViewModel viewmodel);

  @Nullable
  public DeviceAddViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates device_add_act through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<DeviceAddActBinding>inflateInternal(inflater, R.layout.device_add_act, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceAddActBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<DeviceAddActBinding>inflateInternal(inflater, R.layout.device_add_act, null, false, component);
  }

  public static DeviceAddActBinding bind(@NonNull View view) {
    // The view must be the root of an inflated device_add_act layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAddActBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceAddActBinding)bind(component, view, R.layout.device_add_act);
  }
}
