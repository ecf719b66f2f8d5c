/*
 * Declares the views and bindable variables of one device list row, plus the static factories that
 * build it from the device_list_item layout. The public view fields are fixed at construction. The
 * three variables (a device, its model and an action handler) live in protected fields that the
 * subclass setters fill and the getters here only read back. The inflate and bind overloads
 * without a component delegate to the default component from DataBindingUtil, so every path goes
 * through the same layout resource.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ServerListDeviceActions;

public abstract class DeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final ImageView editNameIcon;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final ImageView editDeviceIcon;

  @NonNull
  public final ImageView smartHomeIcon;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView stickyIcon;

  @NonNull
  public final TextView connectStateText;

  @NonNull
  public final TextView connectionText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  /**
   * Written only by the subclass's setDevice; getDevice returns whatever was last set, null
   * included.
   */
  @Bindable
  protected RSDevice mDevice;

  @Bindable
  protected DeviceModel mDeviceModel;

  @Bindable
  protected ServerListDeviceActions mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views are assigned
   * in argument order, so their positions must match the subclass's casts.
   */
  protected DeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView alarmIcon, ImageView editNameIcon, ImageView qrCodeIcon,
      ImageView editDeviceIcon, ImageView smartHomeIcon, ImageView passwordIcon, ImageView playIcon,
      ImageView stickyIcon, TextView connectStateText, TextView connectionText,
      TextView addressText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.alarmIcon = alarmIcon;
    this.editNameIcon = editNameIcon;
    this.qrCodeIcon = qrCodeIcon;
    this.editDeviceIcon = editDeviceIcon;
    this.smartHomeIcon = smartHomeIcon;
    this.passwordIcon = passwordIcon;
    this.playIcon = playIcon;
    this.stickyIcon = stickyIcon;
    this.connectStateText = connectStateText;
    this.connectionText = connectionText;
    this.addressText = addressText;
    this.nameText = nameText;
  }

  /**
   * The subclass stores the value, marks a dirty bit and requests a rebind; getDevice below only
   * reads the field and triggers nothing.
   */
  public abstract void setDevice(@Nullable RSDevice device);

  @Nullable
  public RSDevice getDevice() {
    return mDevice;
  }

  public abstract void setDeviceModel(@Nullable DeviceModel deviceModel);

  @Nullable
  public DeviceModel getDeviceModel() {
    return mDeviceModel;
  }

  public abstract void setViewModel(@Nullable ServerListDeviceActions viewModel);

  @Nullable
  public ServerListDeviceActions getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged; only the component is filled in with the default
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DeviceListItemBinding>inflateInternal(inflater, R.layout.device_list_item, null, false, component);
  }

  public static DeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from device_list_item for this cast to succeed.
    return (DeviceListItemBinding)bind(component, view, R.layout.device_list_item);
  }
}
