/*
 * Holds typed references to the five views of the layout_switchtype1 layout (a switch root, title,
 * item layout, icon and SwitchCompat toggle) together with the SwitchType1ItemViewModel they
 * present. Static factories either inflate that layout or attach to a view already inflated from
 * it. Each one reaches ViewDataBinding.inflateInternal or bind with the layout_switchtype1 id, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). How data reaches
 * the views is left to subclasses, which implement setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;

public abstract class LayoutSwitchtype1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout switchRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SwitchCompat switchToggle;

  /**
   * Only getData reads this field here; it is null until a subclass stores a value through
   * setData.
   */
  @Bindable
  protected SwitchType1ItemViewModel mData;

  /**
   * Each view is kept exactly as passed, so a subclass has to resolve all five from the inflated
   * hierarchy before calling this constructor.
   */
  protected LayoutSwitchtype1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout switchRoot, TextView titleText, RelativeLayout itemLayout, ImageView iconImage,
      SwitchCompat switchToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchRoot = switchRoot;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.iconImage = iconImage;
    this.switchToggle = switchToggle;
  }

  public abstract void setData(@Nullable SwitchType1ItemViewModel data);

  @Nullable
  public SwitchType1ItemViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so a non-null root with attachToRoot
    // false still lets the inflater build layout parameters without adding the view.
    return ViewDataBinding.<LayoutSwitchtype1Binding>inflateInternal(inflater, R.layout.layout_switchtype1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwitchtype1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached overload uses no parent and never attaches, so the caller has to place the
    // returned root.
    return ViewDataBinding.<LayoutSwitchtype1Binding>inflateInternal(inflater, R.layout.layout_switchtype1, null, false, component);
  }

  public static LayoutSwitchtype1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwitchtype1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_switchtype1, the same id passed to the
    // base bind.
    return (LayoutSwitchtype1Binding)bind(component, view, R.layout.layout_switchtype1);
  }
}
