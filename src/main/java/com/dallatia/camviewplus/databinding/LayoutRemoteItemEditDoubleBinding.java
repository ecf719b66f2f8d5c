/*
 * Holds the two text fields, the label and the error text of a row that edits a pair of values,
 * plus its EditDoubleItem variable. Static factories inflate layout_remote_item_edit_double or
 * wrap a view already inflated from it. The concrete subclass built by the library does the
 * binding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;

/**
 * Binding of the layout_remote_item_edit_double layout: its views and variables;
 * LayoutRemoteItemEditDoubleBindingImpl sets them and runs the bindings.
 */
public abstract class LayoutRemoteItemEditDoubleBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final TextView errorView;

  @Bindable
  protected EditDoubleItem mViewmodel;

  /**
   * Views are taken by position: first field, label, second field, error text. Swapping two
   * arguments of the same type would still compile.
   */
  protected LayoutRemoteItemEditDoubleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText firstEdit, TextView labelView, EditText secondEdit,
        TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEdit = firstEdit;
    this.labelView = labelView;
    this.secondEdit = secondEdit;
    this.errorView = errorView;
  }

  /**
   * Storing the item and scheduling the rebind are left to the subclass; getViewmodel returns null
   * until an item is stored.
   */
  public abstract void setViewmodel(@Nullable EditDoubleItem viewmodel);

  @Nullable
  public EditDoubleItem getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params for the row's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component chooses which binding adapters run for this binding only.
    return ViewDataBinding.<LayoutRemoteItemEditDoubleBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_double, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemEditDoubleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemEditDoubleBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_double, null, false, component);
  }

  public static LayoutRemoteItemEditDoubleBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout, such as a recycled list row, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemEditDoubleBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_remote_item_edit_double.
    return (LayoutRemoteItemEditDoubleBinding)bind(component, view, R.layout.layout_remote_item_edit_double);
  }
}
