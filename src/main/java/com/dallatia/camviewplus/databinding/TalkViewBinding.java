/*
 * Declares the talk_view binding around a nullable TalkViewModel and exposes no views to callers.
 * The static inflate and bind methods supply the default binding component when none is given.
 * They ask ViewDataBinding to build the concrete binding for the talk_view layout id. setViewModel
 * is implemented there, and getViewModel reads the stored field.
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
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

/**
 * Binding of the talk_view layout: the views its users read and its variables.
 */
public abstract class TalkViewBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; the subclass reads it on each binding pass.
   */
  @Bindable
  protected TalkViewModel mViewModel;

  /**
   * Takes no views, because the subclass keeps its own private references to them.
   */
  protected TalkViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TalkViewModel viewModel);

  @Nullable
  public TalkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TalkViewBinding>inflateInternal(inflater, R.layout.talk_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<TalkViewBinding>inflateInternal(inflater, R.layout.talk_view, null, false, component);
  }

  /**
   * Attaches to a view already inflated from talk_view; the result is cast to this type.
   */
  public static TalkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalkViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (TalkViewBinding)bind(component, view, R.layout.talk_view);
  }
}
