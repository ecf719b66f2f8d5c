/*
 * Declares the typed binding for the live_frag_land layout, which holds a constraint layout, a
 * frame and two included layouts: a device list and a navigation toolbar. It carries only the live
 * view model as a bindable variable; the subclass implements its setter and the getter returns the
 * stored field. The static inflate and bind overloads all resolve to R.layout.live_frag_land
 * through ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Binding of the live_frag_land layout: the views its users read and its variables.
 */
public abstract class LiveFragLandBinding extends ViewDataBinding {
  /**
   * Unlike in live_frag, the bottom toolbar here is the binding of an included layout, so its
   * buttons are reached through it.
   */
  @NonNull
  public final LiveToolLandNavBinding bottomToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Binding of the included device list layout; it is reached through its own fields.
   */
  @NonNull
  public final DevChannelLayoutBinding deviceList;

  @NonNull
  public final FrameLayout frameLive;

  /**
   * The only variable of this layout; no click listener variable is declared.
   */
  @Bindable
  protected LiveViewModel mViewmodel;

  protected LiveFragLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LiveToolLandNavBinding bottomToolbar, ConstraintLayout constraintLayout,
        DevChannelLayoutBinding deviceList, FrameLayout frameLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.constraintLayout = constraintLayout;
    this.deviceList = deviceList;
    this.frameLive = frameLive;
  }

  /**
   * Abstract so the subclass can choose the dirty bit and rebind request for a new model.
   */
  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFragLandBinding>inflateInternal(inflater, R.layout.live_frag_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveFragLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LiveFragLandBinding>inflateInternal(inflater, R.layout.live_frag_land, null, false, component);
  }

  public static LiveFragLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFragLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from live_frag_land; a view from another layout does not
    // yield this type.
    return (LiveFragLandBinding)bind(component, view, R.layout.live_frag_land);
  }
}
