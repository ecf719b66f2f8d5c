/*
 * Binds the activity_policyconfigsselected layout to code, exposing its RSToolbar, its
 * RecyclerView and a bindable PolicyConfigsSelectedViewModel. The static inflate overloads run
 * ViewDataBinding.inflateInternal with R.layout.activity_policyconfigsselected. The bind overloads
 * cast the result of ViewDataBinding.bind for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass maps the views and implements setViewModel.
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
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.PolicyConfigsSelectedViewModel;

public abstract class ActivityPolicyconfigsselectedBinding extends ViewDataBinding {
  @NonNull
  public final RSToolbar toolbar;

  @Bindable
  protected PolicyConfigsSelectedViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The toolbar here is an RSToolbar view held directly, not the binding of an included layout.
   * The subclass passes both views after mapping them.
   */
  protected ActivityPolicyconfigsselectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RSToolbar toolbar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerview = recyclerview;
  }

  @Nullable
  public PolicyConfigsSelectedViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass implements this by storing the model, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable PolicyConfigsSelectedViewModel viewModel);

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPolicyconfigsselectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPolicyconfigsselectedBinding>inflateInternal(inflater, R.layout.activity_policyconfigsselected, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyconfigsselectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPolicyconfigsselectedBinding>inflateInternal(inflater, R.layout.activity_policyconfigsselected, null, false, component);
  }

  @Deprecated
  public static ActivityPolicyconfigsselectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the given view.
    return (ActivityPolicyconfigsselectedBinding)bind(component, view, R.layout.activity_policyconfigsselected);
  }
}
