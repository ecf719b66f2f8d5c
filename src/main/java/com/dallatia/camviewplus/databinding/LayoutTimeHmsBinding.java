/*
 * Holds the hour, minute and second TextViews of layout_time_hms and offers the static ways to get
 * a binding for it. Every inflate overload ends in inflateInternal with that layout id, and the
 * bind overloads wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take one.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of the layout_time_hms layout: the views its users read and its variables.
 */
public abstract class LayoutTimeHmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView hourView;

  @NonNull
  public final TextView minuteView;

  @NonNull
  public final TextView secondView;

  /**
   * Only stores the views found by the subclass; _localFieldCount tells the base how many
   * observables may be watched.
   */
  protected LayoutTimeHmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView hourView, TextView minuteView, TextView secondView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.secondView = secondView;
  }

  @NonNull
  public static LayoutTimeHmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, when attachToRoot is false root only supplies layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimeHmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimeHmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTimeHmsBinding>inflateInternal(inflater, R.layout.layout_time_hms, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTimeHmsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutTimeHmsBinding>inflateInternal(inflater, R.layout.layout_time_hms, null, false, component);
  }

  public static LayoutTimeHmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimeHmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_time_hms layout.
    return (LayoutTimeHmsBinding)bind(component, view, R.layout.layout_time_hms);
  }
}
