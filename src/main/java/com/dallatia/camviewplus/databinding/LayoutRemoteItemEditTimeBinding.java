/*
 * Declares the views and the bindable EditTimeItem model of the edit-time row layout, together
 * with the static ways to obtain a binding for it. The inflate overloads create
 * R.layout.layout_remote_item_edit_time through inflateInternal, and the bind overloads wrap a
 * view already inflated from that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Storing the model and updating the views are left to a
 * subclass through the abstract setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem;

public abstract class LayoutRemoteItemEditTimeBinding extends ViewDataBinding {
  /**
   * All five view references are final and set once, by the constructor, from views the subclass
   * maps out of the inflated tree.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EditText hourEdit;

  @NonNull
  public final EditText minuteEdit;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView colonView;

  /**
   * Protected so that a subclass can store the model in setViewmodel. getViewmodel returns it
   * unchanged, which is null until a model is set.
   */
  @Bindable
  protected EditTimeItem viewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected LayoutRemoteItemEditTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, EditText hourEdit, EditText minuteEdit, TextView labelView,
      TextView colonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.hourEdit = hourEdit;
    this.minuteEdit = minuteEdit;
    this.labelView = labelView;
    this.colonView = colonView;
  }

  public abstract void setViewmodel(@Nullable EditTimeItem viewmodel);

  @Nullable
  public EditTimeItem getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that performs the inflation; attachToRoot decides whether the new tree is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRemoteItemEditTimeBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRemoteItemEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the tree is created detached.
    return ViewDataBinding.<LayoutRemoteItemEditTimeBinding>inflateInternal(inflater, R.layout.layout_remote_item_edit_time, null, false, component);
  }

  /**
   * Uses the default component and expects view to have been inflated from
   * layout_remote_item_edit_time.
   */
  public static LayoutRemoteItemEditTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRemoteItemEditTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRemoteItemEditTimeBinding)bind(component, view, R.layout.layout_remote_item_edit_time);
  }
}
