/*
 * Declares the Fire TV row binding's view model holder and its inflate entry point; the subclass
 * supplies setViewModel.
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
import com.dallatia.camviewplus.live.fling.FlingDeviceItem;

/**
 * Binding of the fling_device_item layout: one Fire TV of the fling device list.
 */
public abstract class FlingDeviceItemBinding extends ViewDataBinding {
  /**
   * Holds the FlingDeviceItem set through setViewModel; it stays null until a caller sets one.
   */
  @Bindable
  protected FlingDeviceItem mViewModel;

  protected FlingDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FlingDeviceItem viewModel);

  @Nullable
  public FlingDeviceItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FlingDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the root only serves for layout parameters, and the caller adds the
    // row itself, as RecyclerView rows require.
    return ViewDataBinding.<FlingDeviceItemBinding>inflateInternal(inflater, R.layout.fling_device_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
