/*
 * Abstract base for the fragment_email binding. It holds a RecyclerView and three plain Views
 * handed in by the implementation, plus a bindable RemoteSettingEmailViewModel. The static inflate
 * overloads build a new tree from the layout, and bind wraps an existing one. Each passes the
 * layout id to ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel;

/**
 * Binding of the fragment_email layout: the views its users read and its variables.
 */
public abstract class FragmentEmailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  /**
   * Assigned by the subclass's setViewModel, which also schedules a rebind; getViewModel returns
   * it, or null before the first set.
   */
  @Bindable
  protected RemoteSettingEmailViewModel mViewModel;

  protected FragmentEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView a, View b, View c, View d) {
    // Forwards the local field count chosen by the subclass, which registers one LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  public abstract void setViewModel(@Nullable RemoteSettingEmailViewModel viewModel);

  @Nullable
  public RemoteSettingEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentEmailBinding>inflateInternal(inflater, R.layout.fragment_email, null, false, component);
  }

  public static FragmentEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating this binding type for fragment_email.
    return (FragmentEmailBinding)bind(component, view, R.layout.fragment_email);
  }
}
