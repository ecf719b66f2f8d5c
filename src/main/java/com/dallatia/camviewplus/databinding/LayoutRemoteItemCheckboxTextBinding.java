/*
 * Declares the typed binding for the checkbox-with-text row. It holds the check icon and label
 * views from layout_remote_item_checkbox_text together with the CheckboxTextItem view model. Its
 * static inflate and bind methods create or attach a binding for that layout, and subclasses
 * implement setViewmodel to store the model and schedule a rebind.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckboxTextItem;

public abstract class LayoutRemoteItemCheckboxTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected CheckboxTextItem mViewmodel;

  protected LayoutRemoteItemCheckboxTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkIcon, TextView labelView) {
    // _localFieldCount tells the base class how many observable view-model fields this binding can
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.labelView = labelView;
  }

  public abstract void setViewmodel(@Nullable CheckboxTextItem viewmodel);

  @Nullable
  public CheckboxTextItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemCheckboxTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The short forms fill in DataBindingUtil's default component; this one also passes no parent
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemCheckboxTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemCheckboxTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_remote_item_checkbox_text, optionally under root, and returns its binding
    // typed to this class.
    return ViewDataBinding.<LayoutRemoteItemCheckboxTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_checkbox_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemCheckboxTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemCheckboxTextBinding>inflateInternal(inflater, R.layout.layout_remote_item_checkbox_text, null, false, component);
  }

  public static LayoutRemoteItemCheckboxTextBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemCheckboxTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_remote_item_checkbox_text.
    return (LayoutRemoteItemCheckboxTextBinding)bind(component, view, R.layout.layout_remote_item_checkbox_text);
  }
}
