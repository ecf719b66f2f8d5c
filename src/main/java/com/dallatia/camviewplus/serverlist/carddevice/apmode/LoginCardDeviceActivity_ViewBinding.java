/*
 * Binds the login screen's views to the fields of LoginCardDeviceActivity using ButterKnife, and
 * routes clicks on the title menu icon and the login button to its onClick. Every view is looked
 * up by id under the given root view and cast to the field's type. unbind() reverses this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LoginCardDeviceActivity_ViewBinding implements Unbinder {
  private LoginCardDeviceActivity target;

  private View viewTitleMenu;

  private View viewDoneLogin;

  @UiThread
  public LoginCardDeviceActivity_ViewBinding(LoginCardDeviceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCardDeviceActivity_ViewBinding(final LoginCardDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewTitleMenu = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.carddevice_user_name, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.carddevice_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done_login, "field 'doLogin' and method 'onClick'");
    target.doLogin = Utils.castView(view, R.id.done_login, "field 'doLogin'", Button.class);
    viewDoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.login_card_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCardDeviceActivity target = this.target;
    // A second unbind call fails here, because target is cleared right after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.userName = null;
    target.password = null;
    target.doLogin = null;
    target.tvTips = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
    viewDoneLogin.setOnClickListener(null);
    viewDoneLogin = null;
  }
}
