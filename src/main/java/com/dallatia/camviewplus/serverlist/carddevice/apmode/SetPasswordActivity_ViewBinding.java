/*
 * Binds the set-password screen's views to the fields of SetPasswordActivity using ButterKnife.
 * The three password inputs are bound as PasswordView, and the rest as standard widgets. Clicks on
 * the title menu icon and the done button go through debouncing listeners to the activity's
 * onClick, which picks the action from the view id. unbind() clears every bound field and both
 * listeners, and it may be called only once.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewTitleMenu;

  private View viewDone;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the activity window's decor view as the search root, so ids anywhere in the content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_title_menu is missing. The string names the field and method for that error
    // message only.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // findRequiredViewAsType fails if the view is absent or is not a PasswordView, so a layout
    // change of widget type shows up here at bind time.
    target.originalPasswordEdiText = Utils.findRequiredViewAsType(source, R.id.card_dev_original_password, "field 'originalPasswordEdiText'", PasswordView.class);
    target.newPasswordEdiText = Utils.findRequiredViewAsType(source, R.id.card_dev_new_password, "field 'newPasswordEdiText'", PasswordView.class);
    target.verifyPasswordEdiText = Utils.findRequiredViewAsType(source, R.id.card_dev_verify_password, "field 'verifyPasswordEdiText'", PasswordView.class);
    // This view is kept in viewDone, apart from the field, so unbind can still remove its listener
    // after target.done is set to null.
    view = Utils.findRequiredView(source, R.id.done_login_device, "field 'done' and method 'onClick'");
    target.done = Utils.castView(view, R.id.done_login_device, "field 'done'", Button.class);
    viewDone = view;
    // Debounced, so quick repeated taps on done give one modifyDevicePassword call rather than
    // several overlapping requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.set_psw_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Nulling target first makes any later unbind fail here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.originalPasswordEdiText = null;
    target.newPasswordEdiText = null;
    target.verifyPasswordEdiText = null;
    target.done = null;
    target.tvTips = null;

    // Removing the click listeners stops the views from keeping the activity reachable through the
    // anonymous listeners after unbinding.
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
