/*
 * Declares the typed binding for the auto reboot fragment layout: public final fields for seven
 * views, the bindable view model slot, and static factories that inflate the layout or bind an
 * existing view. The concrete subclass fills the fields by position and implements setViewModel.
 * The short inflate and bind overloads forward to the deprecated ones with DataBindingUtil's
 * default component, and those pass remote_setting_fragment_auto_reboot to ViewDataBinding.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootViewModel;

public abstract class RemoteSettingFragmentAutoRebootBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Views are matched by position only. In the subclass, rootLayout receives the
   * auto_reboot_toolbar view and rebootTitle receives the auto_reboot view, so a field's name does
   * not settle which view it holds.
   */
  protected RemoteSettingFragmentAutoRebootBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
        android.widget.TextView rebootTitle,
        android.widget.ImageView backIcon,
        android.widget.ImageView refreshIcon,
        android.widget.ImageView saveIcon,
        androidx.recyclerview.widget.RecyclerView rebootList,
        android.widget.TextView tipsLabel,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rebootTitle = rebootTitle;
    this.backIcon = backIcon;
    this.refreshIcon = refreshIcon;
    this.saveIcon = saveIcon;
    this.rebootList = rebootList;
    this.tipsLabel = tipsLabel;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass observes this view model's saveEnable value to pick the save icon; the field is
   * null until setViewModel runs.
   */
  @androidx.databinding.Bindable
  protected RemoteSettingAutoRebootViewModel mViewModel;

  @NonNull
  public final android.widget.TextView rebootTitle;
  @NonNull
  public final android.widget.ImageView backIcon;
  @NonNull
  public final android.widget.ImageView refreshIcon;
  @NonNull
  public final android.widget.ImageView saveIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rebootList;
  @NonNull
  public final android.widget.TextView tipsLabel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public abstract void setViewModel(@Nullable RemoteSettingAutoRebootViewModel viewModel);

  @Nullable
  public RemoteSettingAutoRebootViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteSettingFragmentAutoRebootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemoteSettingFragmentAutoRebootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentAutoRebootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<RemoteSettingFragmentAutoRebootBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_auto_reboot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemoteSettingFragmentAutoRebootBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<RemoteSettingFragmentAutoRebootBinding>inflateInternal(inflater, R.layout.remote_setting_fragment_auto_reboot, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static RemoteSettingFragmentAutoRebootBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link RemoteSettingFragmentAutoRebootBinding#bind(android.view.View)}
   */
  @Deprecated
  public static RemoteSettingFragmentAutoRebootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this type.
    return (RemoteSettingFragmentAutoRebootBinding)bind(component, view, R.layout.remote_setting_fragment_auto_reboot);
  }
}
