/*
 * Abstract base that the implementation class extends for the fragment_date_time layout. It holds
 * the five views the implementation passes in, four typed as View and one as RecyclerView, plus
 * the bindable view model that the subclass's setViewModel writes. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which creates the concrete binding. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.DateTimeViewModel;

/**
 * Binding of the fragment_date_time layout: the views its users read and its variables.
 */
public abstract class FragmentDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final View f;

  /**
   * Written by the subclass's setViewModel and read by getViewModel, which returns null until a
   * model is set.
   */
  @Bindable
  protected DateTimeViewModel mViewModel;

  protected FragmentDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View a, View b, View c, RecyclerView e, View f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
    this.f = f;
  }

  public abstract void setViewModel(@Nullable DateTimeViewModel viewModel);

  @Nullable
  public DateTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_date_time and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentDateTimeBinding>inflateInternal(inflater, R.layout.fragment_date_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With a null root and attachToRoot false, the root view gets no layout params from a parent,
    // so the caller must add it to a container itself.
    return ViewDataBinding.<FragmentDateTimeBinding>inflateInternal(inflater, R.layout.fragment_date_time, null, false, component);
  }

  public static FragmentDateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one; the cast
    // expects the binding that the library makes for this layout id.
    return (FragmentDateTimeBinding)bind(component, view, R.layout.fragment_date_time);
  }
}
