/*
 * Binds the remote_setting_fragment_user_password layout: it exposes the recycler view and the
 * included title bar binding, holds the title and view model variables, and offers static
 * factories that inflate or bind that layout. Setting the variables is left to the concrete
 * subclass.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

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
import com.dallatia.camviewplus.databinding.LayoutRemoteTitleBinding;

import dialog.PageViewModel;

public abstract class UserPasswordFragmentBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setTitle and returned by getTitle.
   */
  @Bindable
  protected PageViewModel mTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected UserPasswordViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerPassword;

  @NonNull
  public final LayoutRemoteTitleBinding titleLayout;


  /**
   * The caller has already looked up both views; they are stored once and never reassigned.
   */
  protected UserPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerPassword, LayoutRemoteTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPassword = recyclerPassword;
    this.titleLayout = titleLayout;
  }

  public abstract void setTitle(@Nullable PageViewModel title);

  @Nullable
  public PageViewModel getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable UserPasswordViewModel viewModel);

  @Nullable
  public UserPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id, optionally attaching to root.
    return ViewDataBinding.<UserPasswordFragmentBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_user_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<UserPasswordFragmentBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_user_password, null, false, component);
  }

  public static UserPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id.
    return (UserPasswordFragmentBinding)bind(component, view, R.layout.remote_setting_fragment_user_password);
  }
}
