/*
 * Declares typed handles for the notification setting row's five views and its two bindable
 * variables, product and data. It also has static factories that either inflate
 * layout_notificationsetting or wrap a view already inflated from it. Every factory ends in the
 * data binding library's inflateInternal or bind with this layout's id, and that call builds the
 * concrete subclass. The getters return only what a subclass setter last stored.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushPresenter;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

/**
 * Binding of the layout_notificationsetting layout: its views and variables;
 * LayoutNotificationsettingBindingImpl sets them and runs the bindings.
 */
public abstract class LayoutNotificationsettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final ImageView alarmTypeIcon;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final TextView deviceNameText;

  @Bindable
  protected AppConfig mProduct;

  @Bindable
  protected DevicePushPresenter mData;

  /**
   * Only the subclass calls this. It passes the views it found in the layout and the number of
   * observable fields it tracks. The view fields are final, so they are set once here and never
   * reassigned.
   */
  protected LayoutNotificationsettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SwitchCompat pushSwitch, ImageView alarmTypeIcon,
        ImageView deviceIcon, ImageView scheduleIcon, TextView deviceNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushSwitch = pushSwitch;
    this.alarmTypeIcon = alarmTypeIcon;
    this.deviceIcon = deviceIcon;
    this.scheduleIcon = scheduleIcon;
    this.deviceNameText = deviceNameText;
  }

  /**
   * Until a subclass implementation stores a value in mProduct, getProduct returns null. The same
   * holds for setData and getData.
   */
  public abstract void setProduct(@Nullable AppConfig product);

  @Nullable
  public AppConfig getProduct() {
    return mProduct;
  }

  public abstract void setData(@Nullable DevicePushPresenter data);

  @Nullable
  public DevicePushPresenter getData() {
    return mData;
  }

  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies the
    // layout params for the row's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component chooses which binding adapters run for this one binding instead of the default
    // component's.
    return ViewDataBinding.<LayoutNotificationsettingBinding>inflateInternal(inflater, R.layout.layout_notificationsetting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationsettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<LayoutNotificationsettingBinding>inflateInternal(inflater, R.layout.layout_notificationsetting, null, false, component);
  }

  public static LayoutNotificationsettingBinding bind(@NonNull View view) {
    // For a view already inflated from layout_notificationsetting, such as a reused list row,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationsettingBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_notificationsetting, the layout
    // id passed to bind.
    return (LayoutNotificationsettingBinding)bind(component, view, R.layout.layout_notificationsetting);
  }
}
