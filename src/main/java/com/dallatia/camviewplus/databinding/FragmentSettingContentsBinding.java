/*
 * Base binding for fragment_setting_contents, whose single exposed view is a RecyclerView. It has
 * no view model or other variable. The inflate overloads resolve
 * R.layout.fragment_setting_contents through ViewDataBinding.inflateInternal, and the bind
 * overloads look the binding up for an inflated view. The two-argument and one-argument forms only
 * add the default component before delegating to the deprecated forms.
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
 * Binding of the fragment_setting_contents layout: the views its users read and its variables.
 */
public abstract class FragmentSettingContentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView found by id, so the field is set once and never changes.
   */
  protected FragmentSettingContentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSettingContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller adds its root to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<FragmentSettingContentsBinding>inflateInternal(inflater, R.layout.fragment_setting_contents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingContentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingContentsBinding>inflateInternal(inflater, R.layout.fragment_setting_contents, null, false, component);
  }

  public static FragmentSettingContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingContentsBinding bind(@NonNull View view,
        @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_setting_contents.
    return (FragmentSettingContentsBinding)bind(component, view, R.layout.fragment_setting_contents);
  }
}
