/*
 * Declares the binding for the smart home settings screen. It exposes the introduction text view,
 * holds the SmartHomeSettings variable, and creates instances either by inflating
 * activity_smarthome_content or by binding a view already inflated from it. The other views are
 * held privately by the concrete subclass.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeSettings;

/**
 * Binding of the activity_smarthome_content layout: the views its users read and its variables.
 */
public abstract class ActivitySmarthomeContentBinding extends ViewDataBinding {
  /**
   * The only public view; the subclass passes in slot 7 of its mapped views.
   */
  @NonNull
  public final TextView tvIntroduce;

  @Bindable
  protected SmartHomeSettings mViewModel;

  /**
   * The subclass passes 3 as its observable slot count, along with the view found by tv_introduce.
   */
  protected ActivitySmarthomeContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvIntroduce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntroduce = tvIntroduce;
  }

  /**
   * The subclass stores the model, marks its view model flag and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SmartHomeSettings viewModel);

  @Nullable
  public SmartHomeSettings getViewModel() {
    // Null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmarthomeContentBinding>inflateInternal(inflater, R.layout.activity_smarthome_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySmarthomeContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent and no attach, the view tree comes back detached.
    return ViewDataBinding.<ActivitySmarthomeContentBinding>inflateInternal(inflater, R.layout.activity_smarthome_content, null, false, component);
  }

  public static ActivitySmarthomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmarthomeContentBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast is valid only for views inflated from activity_smarthome_content.
    return (ActivitySmarthomeContentBinding)bind(component, view, R.layout.activity_smarthome_content);
  }
}
