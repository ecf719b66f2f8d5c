/*
 * Base binding for fragment_setting_sub_contents, exposing one RecyclerView and no variables.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_setting_sub_contents. The bind overloads cast the binding for an already
 * inflated view. The non-deprecated forms only supply DataBindingUtil's default component.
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

/**
 * Binding of the fragment_setting_sub_contents layout: the views its users read and its variables.
 */
public abstract class FragmentSettingSubContentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the RecyclerView already located and cast by the subclass.
   */
  protected FragmentSettingSubContentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSettingSubContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one, which is enough here because the
    // layout needs no binding adapters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingSubContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSubContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingSubContentsBinding>inflateInternal(inflater, R.layout.fragment_setting_sub_contents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingSubContentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // The root is returned unattached, so the caller must add it to a view group itself.
    return ViewDataBinding.<FragmentSettingSubContentsBinding>inflateInternal(inflater, R.layout.fragment_setting_sub_contents, null, false, component);
  }

  public static FragmentSettingSubContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingSubContentsBinding bind(@NonNull View view,
        @Nullable Object component) {
    // Expects a view whose layout is fragment_setting_sub_contents; the cast requires that its
    // binding is of this type.
    return (FragmentSettingSubContentsBinding)bind(component, view, R.layout.fragment_setting_sub_contents);
  }
}
