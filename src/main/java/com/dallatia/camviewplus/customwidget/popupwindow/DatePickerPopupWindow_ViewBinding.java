/*
 * Binds the date picker popup's views from a source hierarchy into fields of a
 * DatePickerPopupWindow and sends clicks on seven of them to the target's single onViewClicked
 * method. The constructor finds each view by ID through ButterKnife's Utils, which throws when an
 * ID is absent or the view has another type. Views that get a listener are also kept in private
 * fields, so unbind can later detach those listeners. unbind nulls every bound field on the target
 * and may run only once per binding.
 */
package com.dallatia.camviewplus.customwidget.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class DatePickerPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DatePickerPopupWindow target;

  /**
   * This and the six View fields below exist only so that unbind can remove the click listeners
   * set in the constructor.
   */
  private View cancelTvView;

  private View titleTvView;

  private View sureTvView;

  private View nowTvView;

  private View llView;

  private View dateBtnView;

  private View timeBtnView;

  /**
   * Each clickable view is first found as a plain View, then cast into the target's field, and the
   * uncast reference is saved here for unbind.
   */
  @UiThread
  public DatePickerPopupWindow_ViewBinding(DatePickerPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.popupwindow_date_picker_cancel_tv, "field 'popupWindowDatePickerCancelTv' and method 'onViewClicked'");
    target.popupWindowDatePickerCancelTv = Utils.castView(view, R.id.popupwindow_date_picker_cancel_tv, "field 'popupWindowDatePickerCancelTv'", TextView.class);
    cancelTvView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same onViewClicked with the clicked view, so the target has
        // to tell them apart by the view's ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_date_picker_title_tv, "field 'popupWindowDatePickerTitleTv' and method 'onViewClicked'");
    target.popupWindowDatePickerTitleTv = Utils.castView(view, R.id.popupwindow_date_picker_title_tv, "field 'popupWindowDatePickerTitleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_date_picker_sure_tv, "field 'popupWindowDatePickerSureTv' and method 'onViewClicked'");
    target.popupWindowDatePickerSureTv = Utils.castView(view, R.id.popupwindow_date_picker_sure_tv, "field 'popupWindowDatePickerSureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.popupwindow_date_picker_now_tv, "field 'popupWindowDatePickerNowTv' and method 'onViewClicked'");
    target.popupWindowDatePickerNowTv = Utils.castView(view, R.id.popupwindow_date_picker_now_tv, "field 'popupWindowDatePickerNowTv'", TextView.class);
    nowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four wheels and the three layouts at the end get no listener, so each is found and cast
    // in one step and is not remembered here.
    target.popupWindowDatePickerHourWv = Utils.findRequiredViewAsType(source, R.id.popupwindow_date_picker_hour_wv, "field 'popupWindowDatePickerHourWv'", WheelView.class);
    target.popupWindowDatePickerMinuteWv = Utils.findRequiredViewAsType(source, R.id.popupwindow_date_picker_minute_wv, "field 'popupWindowDatePickerMinuteWv'", WheelView.class);
    target.popupWindowDatePickerSecondWv = Utils.findRequiredViewAsType(source, R.id.popupwindow_date_picker_second_wv, "field 'popupWindowDatePickerSecondWv'", WheelView.class);
    target.popupWindowDatePickerTimeFormatWv = Utils.findRequiredViewAsType(source, R.id.popupwindow_date_picker_timeformat_wv, "field 'popupWindowDatePickerTimeFormatWv'", WheelView.class);
    // The container layout is clickable too and goes to the same handler as the text views and
    // buttons.
    view = Utils.findRequiredView(source, R.id.popupwindow_date_picker_ll, "field 'popupWindowDatePickerLl' and method 'onViewClicked'");
    target.popupWindowDatePickerLl = Utils.castView(view, R.id.popupwindow_date_picker_ll, "field 'popupWindowDatePickerLl'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date, "field 'switchTheDate' and method 'onViewClicked'");
    target.switchTheDate = Utils.castView(view, R.id.btn_date, "field 'switchTheDate'", Button.class);
    dateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'switchTheTime' and method 'onViewClicked'");
    target.switchTheTime = Utils.castView(view, R.id.btn_time, "field 'switchTheTime'", Button.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.switchDateOrTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_switch_date_or_time, "field 'switchDateOrTimeLayout'", LinearLayout.class);
    target.datePickerLayout = Utils.findRequiredViewAsType(source, R.id.date_picker_layout, "field 'datePickerLayout'", LinearLayout.class);
    target.timePickerLayout = Utils.findRequiredViewAsType(source, R.id.time_picker_layout, "field 'timePickerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before any other work, so a repeated call throws IllegalStateException
    // instead of clearing the views twice.
    DatePickerPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 14 fields set by the constructor are nulled, so the target stops holding views once
    // unbound.
    target.popupWindowDatePickerCancelTv = null;
    target.popupWindowDatePickerTitleTv = null;
    target.popupWindowDatePickerSureTv = null;
    target.popupWindowDatePickerNowTv = null;
    target.popupWindowDatePickerHourWv = null;
    target.popupWindowDatePickerMinuteWv = null;
    target.popupWindowDatePickerSecondWv = null;
    target.popupWindowDatePickerTimeFormatWv = null;
    target.popupWindowDatePickerLl = null;
    target.switchTheDate = null;
    target.switchTheTime = null;
    target.switchDateOrTimeLayout = null;
    target.datePickerLayout = null;
    target.timePickerLayout = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // target alive through the anonymous listeners.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    nowTvView.setOnClickListener(null);
    nowTvView = null;
    llView.setOnClickListener(null);
    llView = null;
    dateBtnView.setOnClickListener(null);
    dateBtnView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
  }
}
