/*
 * Ties one selectable row layout to a SelectionItem view model. The constructor keeps the five
 * views found in the inflated layout. The static inflate and bind helpers build an instance for
 * that layout id. The model sits in mViewmodel: the subclass's setViewmodel stores it and
 * schedules the view updates, and getViewmodel only reads it back.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SelectionItem;

public abstract class LayoutRemoteItemSelectRoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout layoutSelectAll;

  @NonNull
  public final RecyclerView rvSelections;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSelection;

  @Bindable
  protected SelectionItem mViewmodel;

  /**
   * Views arrive already cast, in the order the subclass passes them. _localFieldCount tells the
   * base class how many observable fields will be tracked; the subclass passes 1.
   */
  protected LayoutRemoteItemSelectRoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, TextView tvLabel,
      LinearLayout layoutSelectAll, RecyclerView rvSelections, TextView tvSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvLabel = tvLabel;
    this.layoutSelectAll = layoutSelectAll;
    this.rvSelections = rvSelections;
    this.tvSelection = tvSelection;
  }

  /**
   * Implementations store the value in mViewmodel and request a rebind. Null is accepted: the
   * label then gets null text and the select icon is unselected.
   */
  public abstract void setViewmodel(@Nullable SelectionItem viewmodel);

  @Nullable
  public SelectionItem getViewmodel() {
    // Returns the last value given to setViewmodel, or null before the first call.
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemSelectRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and does not become the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemSelectRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSelectRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemSelectRoundBinding>inflateInternal(inflater, R.layout.layout_remote_item_select_round, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemSelectRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<LayoutRemoteItemSelectRoundBinding>inflateInternal(inflater, R.layout.layout_remote_item_select_round, null, false, component);
  }

  public static LayoutRemoteItemSelectRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemSelectRoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout; the result is cast to this binding type.
    return (LayoutRemoteItemSelectRoundBinding)bind(component, view, R.layout.layout_remote_item_select_round);
  }
}
