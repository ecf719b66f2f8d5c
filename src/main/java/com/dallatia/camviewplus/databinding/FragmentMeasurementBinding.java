/*
 * Gives typed access to four views of fragment_measurement (back, query, recycler list and save)
 * and to the MeasurementViewModel. Its factories either inflate the layout or bind an existing
 * view of it. Every factory ends in a call to ViewDataBinding with R.layout.fragment_measurement,
 * and the overloads without a component supply DataBindingUtil's default.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.MeasurementViewModel;

/**
 * Binding of the fragment_measurement layout: the views its users read and its variables.
 */
public abstract class FragmentMeasurementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * Typed as plain View rather than ImageView, so callers get only View methods on it.
   */
  @NonNull
  public final View queryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveButton;

  /**
   * Set by the subclass's setViewModel and read back through getViewModel; null before that.
   */
  @Bindable
  protected MeasurementViewModel mViewModel;

  /**
   * The argument order must match the casts in the subclass constructor: back, query, recycler,
   * save.
   */
  protected FragmentMeasurementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, View queryButton, RecyclerView recyclerView, ImageView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.queryButton = queryButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable MeasurementViewModel viewModel);

  @Nullable
  public MeasurementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library instantiates.
    return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Parent null and attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<FragmentMeasurementBinding>inflateInternal(inflater, R.layout.fragment_measurement, null, false, component);
  }

  public static FragmentMeasurementBinding bind(@NonNull View view) {
    // For a root view already inflated from fragment_measurement.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout makes this cast fail.
    return (FragmentMeasurementBinding)bind(component, view, R.layout.fragment_measurement);
  }
}
