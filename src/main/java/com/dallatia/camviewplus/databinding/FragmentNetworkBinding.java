/*
 * Keeps the four id-bound views of fragment_network, three typed as View and one as RecyclerView,
 * together with a RemoteSettingNetWorkViewModel. Its factories either inflate the layout or bind
 * an already inflated view. Short overloads supply the default DataBindingComponent and forward to
 * deprecated ones that pass R.layout.fragment_network to ViewDataBinding.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingNetWorkViewModel;

/**
 * Binding of the fragment_network layout: the views its users read and its variables.
 */
public abstract class FragmentNetworkBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  /**
   * The only field typed as RecyclerView; the other three are plain View.
   */
  @NonNull
  public final RecyclerView e;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected RemoteSettingNetWorkViewModel mViewModel;

  /**
   * Parameter order a, b, c, e must match the order of casts in the subclass.
   */
  protected FragmentNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View a, View b, View c, RecyclerView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
  }

  public abstract void setViewModel(@Nullable RemoteSettingNetWorkViewModel viewModel);

  @Nullable
  public RemoteSettingNetWorkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library uses the layout id to find the binding class for fragment_network.
    return ViewDataBinding.<FragmentNetworkBinding>inflateInternal(inflater, R.layout.fragment_network, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    // Null parent and attachToRoot false.
    return ViewDataBinding.<FragmentNetworkBinding>inflateInternal(inflater, R.layout.fragment_network, null, false, component);
  }

  public static FragmentNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_network.
    return (FragmentNetworkBinding)bind(component, view, R.layout.fragment_network);
  }
}
