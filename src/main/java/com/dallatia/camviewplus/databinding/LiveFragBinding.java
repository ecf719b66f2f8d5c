/*
 * Declares the typed binding for the live_frag layout. It holds four views plus two included
 * layouts: the device list and a cast toolbar, the latter under the field name include. A toolbar
 * callback and the live view model are held as bindable variables, written by the subclass's
 * setters and read by the getters here. The static inflate and bind overloads all resolve to
 * R.layout.live_frag through ViewDataBinding, and the short ones use DataBindingUtil's default
 * component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveToolbarCallback;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Binding of the live_frag layout: the views its users read and its variables.
 */
public abstract class LiveFragBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A binding of an included layout rather than a View; its own views and variables are reached
   * through it.
   */
  @NonNull
  public final DevChannelLayoutBinding deviceList;

  @NonNull
  public final FrameLayout frameLive;

  /**
   * The binding of the included toolbar_layout_cast layout. The subclass wires its menu, more,
   * stream and force-preview buttons.
   */
  @NonNull
  public final ToolbarLayoutCastBinding include;

  @Bindable
  protected LiveToolbarCallback mClickListener;

  /**
   * The lowercase m in mViewmodel and the name setViewmodel match the layout's variable name
   * viewmodel.
   */
  @Bindable
  protected LiveViewModel mViewmodel;

  protected LiveFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bottomToolbar, ConstraintLayout constraintLayout,
        DevChannelLayoutBinding deviceList, FrameLayout frameLive,
        ToolbarLayoutCastBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.constraintLayout = constraintLayout;
    this.deviceList = deviceList;
    this.frameLive = frameLive;
    this.include = include;
  }

  public abstract void setClickListener(@Nullable LiveToolbarCallback clickListener);

  @Nullable
  public LiveToolbarCallback getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFragBinding>inflateInternal(inflater, R.layout.live_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // No parent and no attach, so the caller adds the root view itself.
    return ViewDataBinding.<LiveFragBinding>inflateInternal(inflater, R.layout.live_frag, null, false, component);
  }

  public static LiveFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from live_frag.
    return (LiveFragBinding)bind(component, view, R.layout.live_frag);
  }
}
