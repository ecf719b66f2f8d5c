/*
 * Holds the view references and the bindable StreamTypeViewModel for the stream_type layout: a
 * RecyclerView, a title and four option TextViews. Static inflate and bind factories create the
 * binding for R.layout.stream_type, and the overloads without a component fill in
 * DataBindingUtil's default component. setViewmodel is left to a subclass, and getViewmodel
 * returns the field that subclass sets.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;

public abstract class StreamTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView optionOneText;

  @NonNull
  public final TextView optionTwoText;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final TextView optionFourText;

  @Bindable
  protected StreamTypeViewModel viewmodel;

  /**
   * The six views arrive already located; the constructor passes the local observable count to
   * ViewDataBinding and then only stores them.
   */
  protected StreamTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleText, TextView optionOneText,
      TextView optionTwoText, TextView optionThreeText, TextView optionFourText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.optionOneText = optionOneText;
    this.optionTwoText = optionTwoText;
    this.optionThreeText = optionThreeText;
    this.optionFourText = optionFourText;
  }

  public abstract void setViewmodel(@Nullable StreamTypeViewModel viewmodel);

  @Nullable
  public StreamTypeViewModel getViewmodel() {
    return viewmodel;
  }

  @NonNull
  public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root view that the caller must
    // add to a container itself.
    return ViewDataBinding.<StreamTypeBinding>inflateInternal(inflater, R.layout.stream_type, null, false, component);
  }

  @NonNull
  public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent as part of inflation.
    return ViewDataBinding.<StreamTypeBinding>inflateInternal(inflater, R.layout.stream_type, parent, attachToParent, component);
  }

  public static StreamTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding for the view before the result is
    // cast to this type.
    return (StreamTypeBinding)bind(component, view, R.layout.stream_type);
  }
}
