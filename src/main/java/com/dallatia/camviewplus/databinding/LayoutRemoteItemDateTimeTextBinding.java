/*
 * Declares the typed binding for the date-time text row. It holds three TextViews from
 * layout_remote_item_date_time_text (an edit view, a title and a value view) and a
 * DateTimeTextItem view model. It offers static inflate and bind factories for that layout, while
 * the implementation class supplies setViewmodel and the binding logic.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DateTimeTextItem;

public abstract class LayoutRemoteItemDateTimeTextBinding extends ViewDataBinding {
  /**
   * In the implementation, editView and valueView are both bound two-way, while titleView only
   * shows text.
   */
  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected DateTimeTextItem mViewmodel;

  protected LayoutRemoteItemDateTimeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editView, TextView titleView, TextView valueView) {
    // The implementation passes editView from bindings[2], titleView from bindings[1] and
    // valueView from bindings[3], so parameter order does not follow tag order.
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  public abstract void setViewmodel(@Nullable DateTimeTextItem viewmodel);

  @Nullable
  public DateTimeTextItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemDateTimeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent, unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemDateTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemDateTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_remote_item_date_time_text, optionally under root, typed to this binding.
    return ViewDataBinding.<LayoutRemoteItemDateTimeTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_date_time_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemDateTimeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemDateTimeTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_date_time_text, null, false, component);
  }

  public static LayoutRemoteItemDateTimeTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemDateTimeTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_remote_item_date_time_text.
    return (LayoutRemoteItemDateTimeTextBinding)bind(component, view, R.layout.layout_remote_item_date_time_text);
  }
}
