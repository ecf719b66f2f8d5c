/*
 * Typed holder for the dialog_hdd_process layout: it exposes the layout's CompletedView as a final
 * field and declares no bound variables. Instances come from the inflate overloads, which inflate
 * R.layout.dialog_hdd_process through the androidx ViewDataBinding helper, or from bind, which
 * wraps a view already inflated from that layout. The overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.CompletedView;

public abstract class DialogHddProcessBinding extends ViewDataBinding {
  @NonNull
  public final CompletedView completedView;

  /**
   * _localFieldCount is passed on to the base class for its observable slots. Apart from that,
   * only the view given here is stored.
   */
  protected DialogHddProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompletedView completedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedView = completedView;
  }

  @NonNull
  public static DialogHddProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHddProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned unattached and no parent layout params
    // are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHddProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHddProcessBinding>inflateInternal(inflater, R.layout.dialog_hdd_process, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHddProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHddProcessBinding>inflateInternal(inflater, R.layout.dialog_hdd_process, null, false, component);
  }

  /**
   * The view must come from dialog_hdd_process for the layout-id lookup to match.
   */
  public static DialogHddProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHddProcessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHddProcessBinding)bind(component, view, R.layout.dialog_hdd_process);
  }
}
