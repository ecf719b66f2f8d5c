/*
 * Declares the typed binding for the record_play_videoviewer layout. It holds one
 * RecordPlayController in mViewModel, read through getViewModel and written through setViewModel,
 * which the generated subclass implements. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.record_play_videoviewer,
 * and uses the default component unless one is passed.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayController;

/**
 * Binding of the record_play_videoviewer layout: the views its users read and its variables.
 */
public abstract class RecordPlayVideoviewerBinding extends ViewDataBinding {
  @Bindable
  protected RecordPlayController mViewModel;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0.
   */
  protected RecordPlayVideoviewerBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RecordPlayController viewModel);

  @Nullable
  public RecordPlayController getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is passed so the result matches the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordPlayVideoviewerBinding>inflateInternal(inflater, R.layout.record_play_videoviewer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordPlayVideoviewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must add
    // it to a view tree.
    return ViewDataBinding.<RecordPlayVideoviewerBinding>inflateInternal(inflater, R.layout.record_play_videoviewer, null, false, component);
  }

  /**
   * The view must be the root of an inflated record_play_videoviewer, because the result is cast
   * to this type.
   */
  public static RecordPlayVideoviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordPlayVideoviewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordPlayVideoviewerBinding)bind(component, view, R.layout.record_play_videoviewer);
  }
}
