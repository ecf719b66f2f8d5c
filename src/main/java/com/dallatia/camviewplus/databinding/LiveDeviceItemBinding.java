/*
 * Holds the views of the live_device_item layout, a device row with push and alarm switches,
 * status, expand, disarming, manual-alarm and alarm-setting images, an arrow frame and the device
 * name. It also holds two bound variables: a DevicePushPresenter and a LiveDeviceItem. Every
 * inflate overload reaches inflateInternal with R.layout.live_device_item, and the bind overloads
 * wrap a view already inflated from it. The overloads without a component pass DataBindingUtil's
 * default component. The getters return mNfSettingVM and mViewModel, which the subclass's setters
 * must store.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;
import com.dallatia.camviewplus.live.LiveDeviceItem;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushPresenter;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

/**
 * Binding of the live_device_item layout: its views and variables; LiveDeviceItemBindingImpl sets
 * them and runs the bindings.
 */
public abstract class LiveDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final ImageView alarmSettingImage;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final ImageView deviceStatusImage;

  @NonNull
  public final ImageView disarmingImage;

  @NonNull
  public final ImageView manualAlarmImage;

  @NonNull
  public final FrameLayout rlDevArrow;

  @NonNull
  public final ConstraintLayout deviceItemLayout;

  @NonNull
  public final TextView deviceNameText;

  /**
   * The push presenter given through setNfSettingVM; null until one is set.
   */
  @Bindable
  protected DevicePushPresenter mNfSettingVM;

  /**
   * The device row's model given through setViewModel; null until one is set.
   */
  @Bindable
  protected LiveDeviceItem mViewModel;

  /**
   * Only stores the ten views, in the order the subclass found them; _localFieldCount tells the
   * base how many observables the subclass will watch.
   */
  protected LiveDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat pushSwitch, SwitchCompat alarmSwitch, ImageView alarmSettingImage,
        ImageView expandImage, ImageView deviceStatusImage, ImageView disarmingImage,
        ImageView manualAlarmImage, FrameLayout rlDevArrow, ConstraintLayout deviceItemLayout,
        TextView deviceNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pushSwitch = pushSwitch;
    this.alarmSwitch = alarmSwitch;
    this.alarmSettingImage = alarmSettingImage;
    this.expandImage = expandImage;
    this.deviceStatusImage = deviceStatusImage;
    this.disarmingImage = disarmingImage;
    this.manualAlarmImage = manualAlarmImage;
    this.rlDevArrow = rlDevArrow;
    this.deviceItemLayout = deviceItemLayout;
    this.deviceNameText = deviceNameText;
  }

  /**
   * getNfSettingVM reads mNfSettingVM, so an implementation must store the value there for the
   * getter to return it.
   */
  public abstract void setNfSettingVM(@Nullable DevicePushPresenter nfSettingVM);

  @Nullable
  public DevicePushPresenter getNfSettingVM() {
    return mNfSettingVM;
  }

  /**
   * getViewModel reads mViewModel, so an implementation must store the value there for the getter
   * to return it.
   */
  public abstract void setViewModel(@Nullable LiveDeviceItem viewModel);

  @Nullable
  public LiveDeviceItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; as with LayoutInflater, when attachToRoot is false root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root as asked and returns the binding created for
    // its root view.
    return ViewDataBinding.<LiveDeviceItemBinding>inflateInternal(inflater, R.layout.live_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent and unattached; the caller adds the returned root itself.
    return ViewDataBinding.<LiveDeviceItemBinding>inflateInternal(inflater, R.layout.live_device_item, null, false, component);
  }

  public static LiveDeviceItemBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from live_device_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a live_device_item layout.
    return (LiveDeviceItemBinding)bind(component, view, R.layout.live_device_item);
  }
}
