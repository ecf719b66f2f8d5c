/*
 * Typed binding for the rv_item_check layout. It holds the bindable data view model and offers
 * static inflate and bind factories. The concrete subclass applies data to the views through
 * setData.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.list.CheckItemViewModel;

public abstract class RvItemCheckBinding extends ViewDataBinding {
  @Bindable
  protected CheckItemViewModel data;

  protected RvItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CheckItemViewModel data);

  @Nullable
  public CheckItemViewModel getData() {
    return data;
  }

  @NonNull
  public static RvItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short forms pass DataBindingUtil's default component. The view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCheckBinding>inflateInternal(inflater, R.layout.rv_item_check, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<RvItemCheckBinding>inflateInternal(inflater, R.layout.rv_item_check, null, false, component);
  }

  public static RvItemCheckBinding bind(@NonNull View view) {
    // bind wraps a view that is already inflated, which should be the root of an rv_item_check
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemCheckBinding)bind(component, view, R.layout.rv_item_check);
  }
}
