/*
 * Declares the binding for the toolbar_layout_playback layout, which holds one bindable
 * AlarmInfoRepostiory variable whose setter the concrete subclass supplies. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap a view
 * tree that was already inflated. Overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Binding of the toolbar_layout_playback layout: the views its users read and its variables.
 */
public abstract class ToolbarLayoutPlaybackBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; only the subclass's setViewModel writes it, and then it announces
   * the change under variable id 29.
   */
  @Bindable
  protected AlarmInfoRepostiory mViewModel;

  protected ToolbarLayoutPlaybackBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can store the value and raise the property change under its
   * own variable id.
   */
  public abstract void setViewModel(@Nullable AlarmInfoRepostiory viewModel);

  @Nullable
  public AlarmInfoRepostiory getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root with the default component, attaching to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, by way of the component overload below.
   */
  @NonNull
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.toolbar_layout_playback and returns the binding for it;
    // root still supplies layout parameters when attachToRoot is false.
    return ViewDataBinding.<ToolbarLayoutPlaybackBinding>inflateInternal(inflater, R.layout.toolbar_layout_playback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarLayoutPlaybackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutPlaybackBinding>inflateInternal(inflater, R.layout.toolbar_layout_playback, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ToolbarLayoutPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, so the cast holds only for views inflated
    // from toolbar_layout_playback.
    return (ToolbarLayoutPlaybackBinding)bind(component, view, R.layout.toolbar_layout_playback);
  }
}
