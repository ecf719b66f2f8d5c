/*
 * Base binding for activity_parameter_copy that hands callers six views as public final fields:
 * four plain Views, a RecyclerView and an RSSpinner. All six are set once in the constructor from
 * the subclass's slots, and the class has no bindable variables. The static inflate and bind
 * overloads fill in the default binding component when none is given. They then end in
 * inflateInternal or bind with R.layout.activity_parameter_copy.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;

/**
 * Binding of the activity_parameter_copy layout: the views its users read and its variables.
 */
public abstract class ActivityParameterCopyBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any widget-specific call needs a cast; the same holds for b, c and f.
   */
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View f;

  /**
   * Declared with its concrete type, so RecyclerView methods need no cast.
   */
  @NonNull
  public final RecyclerView g;

  @NonNull
  public final RSSpinner h;

  /**
   * The six views arrive in the order the subclass reads them from slots 1 to 6.
   */
  protected ActivityParameterCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View a, View b, View c, View f, RecyclerView g, RSSpinner h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  @NonNull
  public static ActivityParameterCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParameterCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParameterCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParameterCopyBinding>inflateInternal(inflater, R.layout.activity_parameter_copy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParameterCopyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityParameterCopyBinding>inflateInternal(inflater, R.layout.activity_parameter_copy, null, false, component);
  }

  public static ActivityParameterCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParameterCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_parameter_copy layout.
    return (ActivityParameterCopyBinding)bind(component, view, R.layout.activity_parameter_copy);
  }
}
