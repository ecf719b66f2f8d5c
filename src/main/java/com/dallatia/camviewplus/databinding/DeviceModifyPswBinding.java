/*
 * Typed view holder for the device_modify_psw password-change layout. It has one final field for
 * each view that code can reach, and a slot for the DeviceModifyPswViewModel the layout binds to.
 * Callers get an instance in one of two ways: an inflate overload, which inflates
 * R.layout.device_modify_psw, or bind, which wraps a view tree already inflated from that layout.
 * Both paths end in the androidx ViewDataBinding helpers, which return the binding object for that
 * layout. The concrete subclass fills every field through the protected constructor and implements
 * setViewModel, so the code here only reads the fields and the stored model.
 */
package com.dallatia.camviewplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel;

public abstract class DeviceModifyPswBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSyncActivationPwd;

  @NonNull
  public final CheckBox cbSameAsRecordPwd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PasswordView activationPwdView;

  @NonNull
  public final PasswordView newPwdView;

  @NonNull
  public final PasswordView originalPwdView;

  @NonNull
  public final PasswordView verifyPwdView;

  @NonNull
  public final LinearLayout layoutOriginalPwd;

  @NonNull
  public final LinearLayout layoutSynDeviceIpcPwd;

  @NonNull
  public final LinearLayout layoutSynActivationPwd;

  @NonNull
  public final RSSpinner spMaxLoginNum;

  /**
   * The included toolbar layout is held as its own binding object rather than a plain view, so its
   * views are reached through this field's members.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvActivationPwdText;

  @NonNull
  public final TextView tvMaxLoginNum;

  @NonNull
  public final TextView tvNewPwdText;

  @NonNull
  public final TextView tvOriginalPwdText;

  @NonNull
  public final TextView tvRuleLink;

  @NonNull
  public final TextView tvRuleLink2;

  @NonNull
  public final TextView tvSameAsIpcPwd;

  @NonNull
  public final TextView tvSameAsRecordPwd;

  @NonNull
  public final TextView btnModifyPwd;

  @NonNull
  public final TextView tvVerifyText;

  /**
   * Arguments are assigned by position, so a subclass must pass the views in exactly this order or
   * a field will point at the wrong view. _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  protected DeviceModifyPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSyncActivationPwd, CheckBox cbSameAsRecordPwd, ConstraintLayout constraintLayout,
      PasswordView activationPwdView, PasswordView newPwdView, PasswordView originalPwdView,
      PasswordView verifyPwdView, LinearLayout layoutOriginalPwd,
      LinearLayout layoutSynDeviceIpcPwd, LinearLayout layoutSynActivationPwd,
      RSSpinner spMaxLoginNum, ToolbarLayoutBinding toolbarLayout, TextView tvActivationPwdText,
      TextView tvMaxLoginNum, TextView tvNewPwdText, TextView tvOriginalPwdText,
      TextView tvRuleLink, TextView tvRuleLink2, TextView tvSameAsIpcPwd, TextView tvSameAsRecordPwd,
      TextView btnModifyPwd, TextView tvVerifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSyncActivationPwd = cbSyncActivationPwd;
    this.cbSameAsRecordPwd = cbSameAsRecordPwd;
    this.constraintLayout = constraintLayout;
    this.activationPwdView = activationPwdView;
    this.newPwdView = newPwdView;
    this.originalPwdView = originalPwdView;
    this.verifyPwdView = verifyPwdView;
    this.layoutOriginalPwd = layoutOriginalPwd;
    this.layoutSynDeviceIpcPwd = layoutSynDeviceIpcPwd;
    this.layoutSynActivationPwd = layoutSynActivationPwd;
    this.spMaxLoginNum = spMaxLoginNum;
    this.toolbarLayout = toolbarLayout;
    this.tvActivationPwdText = tvActivationPwdText;
    this.tvMaxLoginNum = tvMaxLoginNum;
    this.tvNewPwdText = tvNewPwdText;
    this.tvOriginalPwdText = tvOriginalPwdText;
    this.tvRuleLink = tvRuleLink;
    this.tvRuleLink2 = tvRuleLink2;
    this.tvSameAsIpcPwd = tvSameAsIpcPwd;
    this.tvSameAsRecordPwd = tvSameAsRecordPwd;
    this.btnModifyPwd = btnModifyPwd;
    this.tvVerifyText = tvVerifyText;
  }

  @Bindable
  protected DeviceModifyPswViewModel mViewModel;

  /**
   * Implementations store the model, mark the bindings dirty and schedule a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable DeviceModifyPswViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public DeviceModifyPswViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the app-wide default binding component, so any adapters registered on it apply
   * to this layout.
   */
  @NonNull
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is returned unattached and no parent layout params are
   * applied to the root.
   */
  @NonNull
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument variant below, and both pin the layout
   * to R.layout.device_modify_psw.
   */
  @NonNull
  @Deprecated
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceModifyPswBinding>inflateInternal(inflater, R.layout.device_modify_psw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceModifyPswBinding>inflateInternal(inflater, R.layout.device_modify_psw, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating. The view must come from device_modify_psw for the
   * layout-id lookup to match.
   */
  public static DeviceModifyPswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceModifyPswBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceModifyPswBinding)bind(component, view, R.layout.device_modify_psw);
  }
}
