/*
 * Declares the typed view holder for the record setting layout: five final view fields, including
 * the settings RecyclerView, and a bindable slot for the record setting view model. Every static
 * factory ends in inflateInternal or bind with the remote_setting_fragment_record_setting layout.
 * Each one passes the default binding component when none is given. A subclass supplies the views
 * and defines setViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.setting.RemoteSettingRecordSettingViewModel;

public abstract class RemoteSettingFragmentRecordSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final RecyclerView recordSettingList;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Null until set; the subclass's setViewModel assigns it.
   */
  @Bindable
  protected RemoteSettingRecordSettingViewModel viewModel;

  /**
   * Views arrive in this order rather than field order, so the subclass's casts must line up with
   * it exactly.
   */
  protected RemoteSettingFragmentRecordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView refreshButton, ImageView saveButton,
      ConstraintLayout toolbarLayout, RecyclerView recordSettingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.saveButton = saveButton;
    this.toolbarLayout = toolbarLayout;
    this.recordSettingList = recordSettingList;
  }

  @Nullable
  public RemoteSettingRecordSettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RemoteSettingRecordSettingViewModel viewModel);

  @NonNull
  public static RemoteSettingFragmentRecordSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent container and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentRecordSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the other overloads fill in DataBindingUtil's default
   * component.
   */
  @NonNull
  @Deprecated
  public static RemoteSettingFragmentRecordSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentRecordSettingBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_record_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentRecordSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RemoteSettingFragmentRecordSettingBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_record_setting, null, false, component);
  }

  /**
   * Binds to an existing view of this layout instead of inflating a new one.
   */
  public static RemoteSettingFragmentRecordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSettingFragmentRecordSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteSettingFragmentRecordSettingBinding)bind(component, view, R.layout.remote_setting_fragment_record_setting);
  }
}
