/*
 * Declares the abstract binding for a checkable list row. It exposes the check image, the label
 * and the rv_check list as public fields, and keeps the current CheckListItem in mViewmodel. The
 * static inflate and bind methods create a binding for layout_remote_item_rv_check, or attach one
 * to a view, through the data binding library and cast the result to this type. The overloads
 * without a component argument pass the default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckListItem;

/**
 * Base binding for layout_remote_item_rv_check. It holds the check image, the label, the
 * RecyclerView and the CheckListItem viewmodel. A subclass supplies setViewmodel and the binding
 * pass.
 */
public abstract class LayoutRemoteItemRvCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RecyclerView rvCheck;

  @Bindable
  protected CheckListItem mViewmodel;

  /**
   * The views come in already located; _localFieldCount is the number of observable values the
   * subclass registers.
   */
  protected LayoutRemoteItemRvCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImage, TextView labelView, RecyclerView rvCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.labelView = labelView;
    this.rvCheck = rvCheck;
  }

  public abstract void setViewmodel(@Nullable CheckListItem viewmodel);

  @Nullable
  public CheckListItem getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot decides whether the inflated row is added to root or only uses it for layout
   * parameters.
   */
  @NonNull
  public static LayoutRemoteItemRvCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static LayoutRemoteItemRvCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemRvCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemRvCheckBinding>inflateInternal(inflater, R.layout.layout_remote_item_rv_check, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemRvCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemRvCheckBinding>inflateInternal(inflater, R.layout.layout_remote_item_rv_check, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from layout_remote_item_rv_check, using the
   * default component.
   */
  public static LayoutRemoteItemRvCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemRvCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemRvCheckBinding)bind(component, view, R.layout.layout_remote_item_rv_check);
  }
}
