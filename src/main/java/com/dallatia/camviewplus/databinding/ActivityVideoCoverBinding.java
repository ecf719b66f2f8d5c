/*
 * Typed entry points for the activity_video_cover layout. The layout has no bindable variables and
 * exposes no views as fields. Callers get a binding only to inflate the layout or to wrap an
 * already inflated root, and they reach the views through getRoot.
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

/**
 * Binding of the activity_video_cover layout: the views its users read and its variables.
 */
public abstract class ActivityVideoCoverBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observables the binding may register; the concrete binding
   * passes 0.
   */
  protected ActivityVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<ActivityVideoCoverBinding>inflateInternal(inflater, R.layout.activity_video_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCoverBinding>inflateInternal(inflater, R.layout.activity_video_cover, null, false, component);
  }

  public static ActivityVideoCoverBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_video_cover layout, because
    // R.layout.activity_video_cover selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoCoverBinding)bind(component, view, R.layout.activity_video_cover);
  }
}
