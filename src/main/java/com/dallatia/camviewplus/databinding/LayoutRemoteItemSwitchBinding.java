/*
 * Holds references to the label, row and switch views of the layout_remote_item_switch layout,
 * together with the SwitchItem they display. It also provides static factories that inflate that
 * layout or attach to an existing view of it. Each factory goes through the ViewDataBinding
 * helpers with this layout resource, and the library supplies the concrete subclass that
 * implements setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;

public abstract class LayoutRemoteItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final RelativeLayout switchRow;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * SwitchItem most recently passed to setViewmodel; it is null until one is set.
   */
  @Bindable
  protected SwitchItem mViewmodel;

  protected LayoutRemoteItemSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, RelativeLayout switchRow, SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.switchRow = switchRow;
    this.switchView = switchView;
  }

  public abstract void setViewmodel(@Nullable SwitchItem viewmodel);

  @Nullable
  public SwitchItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call matches the four-argument overload given that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSwitchBinding>inflateInternal(inflater, R.layout.layout_remote_item_switch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot returns the inflated root detached.
    return ViewDataBinding.<LayoutRemoteItemSwitchBinding>inflateInternal(inflater, R.layout.layout_remote_item_switch, null, false, component);
  }

  public static LayoutRemoteItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated layout_remote_item_switch, so the library
    // can return this binding type for the cast.
    return (LayoutRemoteItemSwitchBinding)bind(component, view, R.layout.layout_remote_item_switch);
  }
}
