/*
 * Declares the fling device panel binding: the list it exposes, its FlingViewModel holder, and
 * static inflate and bind entry points. The three-argument inflate and the inflater-only overload
 * fall through to the overloads that take a component, using the default component. The two bind
 * overloads wrap a view that is already inflated.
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
import com.dallatia.camviewplus.live.fling.FlingViewModel;

/**
 * Binding of the fling_device_view layout: the views its users read and its variables.
 */
public abstract class FlingDeviceViewBinding extends ViewDataBinding {
  /**
   * The device list, which callers set up with an adapter; set once in the constructor and never
   * null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the FlingViewModel set through setViewModel; it stays null until a caller sets one.
   */
  @Bindable
  protected FlingViewModel mViewModel;

  protected FlingDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable FlingViewModel viewModel);

  @Nullable
  public FlingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component for the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the panel to root; false only uses root for layout parameters.
    return ViewDataBinding.<FlingDeviceViewBinding>inflateInternal(inflater, R.layout.fling_device_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FlingDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root, LayoutInflater has no parent to resolve the top view's layout parameters
    // against.
    return ViewDataBinding.<FlingDeviceViewBinding>inflateInternal(inflater, R.layout.fling_device_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FlingDeviceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlingDeviceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fling_device_view.
    return (FlingDeviceViewBinding)bind(component, view, R.layout.fling_device_view);
  }
}
