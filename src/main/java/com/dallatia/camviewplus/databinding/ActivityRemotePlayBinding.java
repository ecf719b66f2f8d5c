/*
 * Declares the binding type for the activity_remote_play layout, which holds one FrameLayout,
 * contentFrame, and offers static bind and inflate entry points. The short overloads fill in
 * DataBindingUtil's default component and hand off to the deprecated ones. Those ask
 * ViewDataBinding to find or build the binding for this layout id and cast it to this type.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public abstract class ActivityRemotePlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A subclass passes its observable slot count and the frame it found in the inflated tree.
   */
  protected ActivityRemotePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  public static ActivityRemotePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemotePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast assumes the view
    // is the root of activity_remote_play.
    return (ActivityRemotePlayBinding)ViewDataBinding.bind(component, view, R.layout.activity_remote_play);
  }

  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRemotePlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRemotePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ActivityRemotePlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remote_play, null, false, component);
  }
}
