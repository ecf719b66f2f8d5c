/*
 * Holds typed references to the views of the layout_sub_setting_item layout and the SettingItem
 * bound to them, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with the
 * same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. Subclasses supply setViewmodel, which decides how a stored model reaches
 * the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.MarqueeTextView;

import settingitem.SettingItem;

public abstract class LayoutSubSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemNext;

  @NonNull
  public final View recycleItemSpace;

  @NonNull
  public final MarqueeTextView subTitleText;

  /**
   * Written only through a subclass's setViewmodel; getViewmodel returns it as stored, so it is
   * null until a model is set.
   */
  @Bindable
  protected SettingItem mViewmodel;

  /**
   * The view arguments are stored as given in final fields, so a subclass has to resolve them from
   * the inflated hierarchy before calling this constructor.
   */
  protected LayoutSubSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemNext, View recycleItemSpace, MarqueeTextView subTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemNext = ivItemNext;
    this.recycleItemSpace = recycleItemSpace;
    this.subTitleText = subTitleText;
  }

  public abstract void setViewmodel(@Nullable SettingItem viewmodel);

  @Nullable
  public SettingItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutSubSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubSettingItemBinding>inflateInternal(inflater, R.layout.layout_sub_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSubSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated detached, and the caller has
    // to add the returned root view to a container itself.
    return ViewDataBinding.<LayoutSubSettingItemBinding>inflateInternal(inflater, R.layout.layout_sub_setting_item, null, false, component);
  }

  public static LayoutSubSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubSettingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_sub_setting_item, the same id
    // passed to the base bind.
    return (LayoutSubSettingItemBinding)bind(component, view, R.layout.layout_sub_setting_item);
  }
}
