/*
 * Typed binding for the rv_item_saveswitch layout. It exposes the switch view as a public field,
 * holds the bindable data view model, and offers static inflate and bind factories. The concrete
 * subclass applies data to the views through setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel;

public abstract class RvItemSaveswitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchCompat;

  @Bindable
  protected SaveSwitchItemViewModel data;

  protected RvItemSaveswitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchCompat) {
    // The super constructor receives the local observable slot count the subclass needs.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCompat = switchCompat;
  }

  public abstract void setData(@Nullable SaveSwitchItemViewModel data);

  @Nullable
  public SaveSwitchItemViewModel getData() {
    return data;
  }

  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms pass DataBindingUtil's default component. The view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemSaveswitchBinding>inflateInternal(inflater, R.layout.rv_item_saveswitch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvItemSaveswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root view itself.
    return ViewDataBinding.<RvItemSaveswitchBinding>inflateInternal(inflater, R.layout.rv_item_saveswitch, null, false, component);
  }

  public static RvItemSaveswitchBinding bind(@NonNull View view) {
    // bind wraps a view that is already inflated, which should be the root of an
    // rv_item_saveswitch layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemSaveswitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemSaveswitchBinding)bind(component, view, R.layout.rv_item_saveswitch);
  }
}
