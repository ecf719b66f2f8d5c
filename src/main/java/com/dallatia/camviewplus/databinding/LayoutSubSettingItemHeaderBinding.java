package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

import settingitem.ExpandableSettingItem;

/**
 * Binding for layout_sub_setting_item_header, an expandable row. arrowIcon reflects the expanded
 * state of the item in mViewmodel.
 */
public abstract class LayoutSubSettingItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView subTitleText;

  /**
   * The item is set only through setViewmodel. getViewmodel returns the last value set, which may
   * be null.
   */
  @Bindable
  protected ExpandableSettingItem mViewmodel;

  protected LayoutSubSettingItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, ImageView itemImage, View itemSpace,
      TextView subTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.itemImage = itemImage;
    this.itemSpace = itemSpace;
    this.subTitleText = subTitleText;
  }

  /**
   * The implementation also observes the item's expanded flag, so toggling it later redraws the
   * arrow without calling this again.
   */
  public abstract void setViewmodel(@Nullable ExpandableSettingItem viewmodel);

  @Nullable
  public ExpandableSettingItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutSubSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<LayoutSubSettingItemHeaderBinding>inflateInternal(inflater, R.layout.layout_sub_setting_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubSettingItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<LayoutSubSettingItemHeaderBinding>inflateInternal(inflater, R.layout.layout_sub_setting_item_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_sub_setting_item_header.
   */
  public static LayoutSubSettingItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubSettingItemHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSubSettingItemHeaderBinding)bind(component, view, R.layout.layout_sub_setting_item_header);
  }
}
