/*
 * Declares the device remote-setting layout's view references, an included toolbar's own binding
 * and a RecyclerView, along with the bindable device view model. A subclass supplies the views
 * through the protected constructor and decides in setViewModel how the model reaches them. The
 * static inflate and bind methods all resolve to remote_setting_layout, and the forms without a
 * component use the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel;

public abstract class RemoteSettingLayoutBinding extends ViewDataBinding {
  /**
   * The included toolbar is exposed as its own binding object rather than as a view, so its
   * variables are set through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected RemoteSettingDeviceViewModel viewModel;

  protected RemoteSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarLayoutBinding toolbarBinding, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.recycler = recycler;
  }

  @Nullable
  public RemoteSettingDeviceViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract; the subclass in this package also passes a field of the model on to the toolbar
   * binding.
   */
  public abstract void setViewModel(@Nullable RemoteSettingDeviceViewModel viewModel);

  @NonNull
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingLayoutBinding>inflateInternal(inflater, R.layout.remote_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingLayoutBinding>inflateInternal(inflater, R.layout.remote_setting_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from remote_setting_layout; the result is cast to this type.
   */
  public static RemoteSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoteSettingLayoutBinding)bind(component, view, R.layout.remote_setting_layout);
  }
}
