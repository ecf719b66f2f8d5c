/*
 * Holds the device list item's icon, root row and name text as public final fields, plus two
 * bindable variables: an AppConfig named product and the item's view model. Only a subclass sets
 * them, through setProduct and setViewModel. The getters return whatever was last stored, or null
 * before that. Static inflate and bind overloads resolve remotesetting_device_item, using
 * DataBindingUtil's default component when none is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

/**
 * Binding of the remotesetting_device_item layout: its views and variables;
 * RemotesettingDeviceItemBindingImpl sets them and runs the bindings.
 */
public abstract class RemotesettingDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Unlike most fields in these bindings this one has no m prefix. It stays null until setProduct
   * stores a value.
   */
  @Bindable
  protected AppConfig product;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected RemoteSettingDeviceItemViewModel viewModel;

  /**
   * The ImageView, LinearLayout and TextView parameters all have different types, so a misordered
   * call fails to compile rather than mixing up the fields.
   */
  protected RemotesettingDeviceItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, LinearLayout rootLayout, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  /**
   * The two variables have separate setters, each declared here and implemented by the subclass.
   */
  public abstract void setProduct(@Nullable AppConfig product);

  @Nullable
  public AppConfig getProduct() {
    return product;
  }

  public abstract void setViewModel(@Nullable RemoteSettingDeviceItemViewModel viewModel);

  @Nullable
  public RemoteSettingDeviceItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item its parent's layout parameters
    // without adding it; true also adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates remotesetting_device_item and returns its binding, typed as this
    // class.
    return ViewDataBinding.<RemotesettingDeviceItemBinding>inflateInternal(inflater, R.layout.remotesetting_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemotesettingDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<RemotesettingDeviceItemBinding>inflateInternal(inflater, R.layout.remotesetting_device_item, null, false, component);
  }

  public static RemotesettingDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemotesettingDeviceItemBinding bind(@NonNull View view,
        @Nullable Object component) {
    // Returns the binding of a view already inflated from remotesetting_device_item, cast to this
    // class.
    return (RemotesettingDeviceItemBinding)bind(component, view, R.layout.remotesetting_device_item);
  }
}
