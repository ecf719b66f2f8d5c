/*
 * Holds the three text views of the set_all_stream layout and a nullable
 * SetAllStreamTypeViewModel. The static inflate and bind methods fill in the default binding
 * component when none is given. They then pass the layout id to ViewDataBinding, which builds the
 * concrete subclass. setViewmodel is left to that subclass, while getViewmodel only reads the
 * stored field.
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

import binding.BitmapBindingAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.SetAllStreamTypeViewModel;

/**
 * Binding of the set_all_stream layout: its views and variables; SetAllStreamBindingImpl sets them
 * and runs the bindings.
 */
public abstract class SetAllStreamBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the views the subclass found in the layout; final, so
   * they cannot be swapped later.
   */
  @NonNull
  public final TextView mainStreamText;

  @NonNull
  public final TextView mobileStreamText;

  @NonNull
  public final TextView subStreamText;

  @Bindable
  protected SetAllStreamTypeViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected SetAllStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView mainStreamText, TextView mobileStreamText, TextView subStreamText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainStreamText = mainStreamText;
    this.mobileStreamText = mobileStreamText;
    this.subStreamText = subStreamText;
  }

  public abstract void setViewmodel(@Nullable SetAllStreamTypeViewModel viewmodel);

  @Nullable
  public SetAllStreamTypeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SetAllStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetAllStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the two-argument overload passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetAllStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetAllStreamBinding>inflateInternal(inflater, R.layout.set_all_stream, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetAllStreamBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<SetAllStreamBinding>inflateInternal(inflater, R.layout.set_all_stream, null, false, component);
  }

  /**
   * Attaches to a view already inflated from set_all_stream; the deprecated overload casts what
   * ViewDataBinding returns for that layout id.
   */
  public static SetAllStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetAllStreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetAllStreamBinding)bind(component, view, R.layout.set_all_stream);
  }
}
