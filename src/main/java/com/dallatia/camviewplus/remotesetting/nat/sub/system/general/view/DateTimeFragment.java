/*
 * Shows a device's date, time and DST settings as a list of mixed items held by DateTimeViewModel,
 * and lets the user edit, reload or save them. On attach it registers itself as the hosting
 * DateTimeActivity's back listener. initListener builds the adapter, subscribes to the view
 * model's item list, wires each item's LiveData back into setNewData, then hooks the toolbar
 * clicks. Taps on time rows open a DatePickerPopupWindow seeded from the view model's calendars,
 * and device time results arriving on the EventBus main thread are handed to processTimeBean.
 * Leaving checks for unsaved changes first.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.DatePickerPopupWindow;
import com.dallatia.camviewplus.databinding.FragmentDateTimeBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.DateTimeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.DateTimeViewModel;

import java.util.Calendar;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

import app.bean.DateTimeResult;

import dialog.SaveAndQueryDialogs;

import app.message.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DateTimeFragment extends BaseRemoteSettingFragment<FragmentDateTimeBinding, DateTimeViewModel> implements BaseQuickAdapter.OnItemChildClickListener, BackListener {

    private static final String TAG = "DateTimeFragment";
    /**
     * These keys are shared with DateTimeActivity, which writes the flags into the arguments under
     * exactly these strings.
     */
    public static final String KEY_SHOW_DATE_AND_TIME_VIEW = "Date and Time";
    public static final String KEY_ONLY_SHOW_DST_VIEW = "Dst";

    private DateTimeActivity mDateTimeActivity;

    private RemoteSettingMultiAdapter mDateTimeAdapter;

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void getIntentData() {
        // mViewModel must already be set when this runs, because the flags are written straight
        // into its LiveData.
        super.getIntentData();

        if (getArguments() != null) {
            // getBoolean returns false for a missing key; DateTimeActivity always puts both keys,
            // using its own defaults of true and false.
            boolean showDateAndTimeView = getArguments().getBoolean(KEY_SHOW_DATE_AND_TIME_VIEW);
            boolean onlyShowDstView = getArguments().getBoolean(KEY_ONLY_SHOW_DST_VIEW);

            mViewModel.isShowDateTimeView().setValue(showDateAndTimeView);
            mViewModel.isOnlyShowDstView().setValue(onlyShowDstView);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_date_time;
    }

    @Override
    public DateTimeViewModel getViewModel() {
        return getFragmentViewModel(DateTimeViewModel.class);
    }

    @Override
    public void initListener() {
        // Order matters: initView creates mDateTimeAdapter, which the item-list observer in
        // bindData writes into.
        initView();
        bindData();
        setUpToolBarListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast requires this fragment to be hosted by DateTimeActivity; any other host throws
        // ClassCastException here.
        mDateTimeActivity = (DateTimeActivity) context;
        mDateTimeActivity.setFragmentBackListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistered in onDestroy rather than when the view goes, pairing with the registration
        // made in initView.
        unRegisterEvent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps the activity from routing back presses to a detached
        // fragment.
        mDateTimeActivity.setFragmentBackListener(null);
        mDateTimeActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onBackForward() {
        // Back presses forwarded by DateTimeActivity end here, so back behaves the same as the
        // click listener set on a.
        checkDataChangedGoBack();
    }

    private void initView() {
        // The adapter starts with the list value at this moment; later emissions replace it
        // through the observer in bindData.
        mDateTimeAdapter = new RemoteSettingMultiAdapter(mViewModel.getDateTimeItemList().getValue());
        mDateTimeAdapter.setOnItemChildClickListener(this);
        mDataBinding.e.setAdapter(mDateTimeAdapter);

        registerEvent();
    }

    private void bindData() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getDateTimeItemList().observe(getViewLifecycleOwner(), items -> {
            // Adapter data must not change while layout is being computed, so the update is posted
            // to run after the current pass.
            if (mDataBinding.e.isComputingLayout()) {
                mDataBinding.e.post(() -> mDateTimeAdapter.setNewData(items));
            } else {
                mDateTimeAdapter.setNewData(items);
            }

            // Each emission attaches observers to the items so user edits flow back into the view
            // model as setNewData(id, value, slot); slot 0 is used for single-value items.
            for (MultiItemEntity item : items) {
                if (item instanceof SpinnerItem) {
                    SpinnerItem spinnerItem = (SpinnerItem) item;

                    // The spinner with id 2 reports its selected position; every other spinner
                    // reports its selected text.
                    if (spinnerItem.getId() == 2) {
                        spinnerItem.getCheckedPosition().observe(getViewLifecycleOwner(), integer -> mViewModel.setNewData(spinnerItem.getId(), integer, 0));
                    } else {
                        spinnerItem.getCheckedItem().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(spinnerItem.getId(), s, 0));
                    }
                } else if (item instanceof SwitchItem) {
                    SwitchItem switchItem = (SwitchItem) item;

                    switchItem.getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> {
                        mViewModel.setNewData(switchItem.getId(), aBoolean, 0);
                    });
                } else if (item instanceof TextThreeSpinnerItem) {
                    TextThreeSpinnerItem textThreeSpinnerItem = (TextThreeSpinnerItem) item;

                    // Slots 1, 2 and 3 tell setNewData which of this item's three spinners
                    // changed.
                    textThreeSpinnerItem.getCheckedFirstItem().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(textThreeSpinnerItem.getId(), s, 1));

                    textThreeSpinnerItem.getCheckedSecondItem().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(textThreeSpinnerItem.getId(), s, 2));

                    textThreeSpinnerItem.getCheckedThirdItem().observe(getViewLifecycleOwner(), s -> mViewModel.setNewData(textThreeSpinnerItem.getId(), s, 3));
                } else if (item instanceof EditItem) {
                    ((EditItem) item).getLabelValue().observe(getViewLifecycleOwner(), s -> {
                        mViewModel.setNewData(((EditItem) item).getId(), s, 0);
                    });
                }
            }
        });
    }

    private void setUpToolBarListener() {
        mDataBinding.a.setOnClickListener(v -> checkDataChangedGoBack());

        // The listener on b reloads with loadData(true); the query-error dialog's refresh uses
        // loadData(false) instead.
        mDataBinding.b.setOnClickListener(v -> mViewModel.loadData(true));

        mDataBinding.c.setOnClickListener(v -> mViewModel.saveDateTimeInfo());
    }

    private void checkDataChangedGoBack() {
        // With no change the activity closes at once; otherwise the save dialog decides, and only
        // its unsave choice finishes here.
        boolean isDataChange = mViewModel.checkDataChanged();
        if (isDataChange) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                mViewModel.loadData(false);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // This path calls only saveDateTimeInfo; unlike onUnSave it does not finish the
                // activity.
                mViewModel.saveDateTimeInfo();
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which the list observer keeps in step with
        // the view model.
        MultiItemEntity entity = mDateTimeAdapter.getData().get(position);
        PopupWindow v = null;
        switch (view.getId()) {
            case R.id.content_tv:
                if (entity instanceof TextThreeSpinnerItem) {
                    TextThreeSpinnerItem timeItem = (TextThreeSpinnerItem) entity;

                    // Disabled rows ignore taps; getValue is unboxed, so the LiveData must hold a
                    // value.
                    if (timeItem.getDisable().getValue()) {
                        return;
                    }

                    // Rows are told apart by label id: start seeds the picker from
                    // dstStartCalendar and passes 3 as the last argument, end uses dstEndCalendar
                    // and 4; both pass date format index 0.
                    if (timeItem.getLabelId() == R.id.remote_setting_start_time_text_three_spinner_item) {
                        // Calendar.MONTH is zero-based, so a March date is passed as 2; the hour
                        // comes from HOUR_OF_DAY, 0 to 23.
                        v = new DatePickerPopupWindow(getActivity(), mViewModel.dstStartCalendar.get(Calendar.YEAR), mViewModel.dstStartCalendar.get(Calendar.MONTH), mViewModel.dstStartCalendar.get(Calendar.DAY_OF_MONTH), mViewModel.dstStartCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstStartCalendar.get(Calendar.MINUTE), mViewModel.dstStartCalendar.get(Calendar.SECOND), 0, mViewModel.timeFormat, 3);
                    } else if (timeItem.getLabelId() == R.id.remote_setting_end_time_text_three_spinner_item) {
                        v = new DatePickerPopupWindow(getActivity(), mViewModel.dstEndCalendar.get(Calendar.YEAR), mViewModel.dstEndCalendar.get(Calendar.MONTH), mViewModel.dstEndCalendar.get(Calendar.DAY_OF_MONTH), mViewModel.dstEndCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstEndCalendar.get(Calendar.MINUTE), mViewModel.dstEndCalendar.get(Calendar.SECOND), 0, mViewModel.timeFormat, 4);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.tv_text:
                if (entity instanceof TimeTextItem) {
                    TimeTextItem timeItem = (TimeTextItem) entity;

                    // TimeTextItem rows are matched by comparing their label with localized
                    // strings, so the label must equal the resource text exactly; the last picker
                    // argument is 0 for system time, 1 for DST start and 2 for DST end.
                    if (timeItem.getLabelText().equals(StringUtils.getString(R.string.IDS_SYSTEM_TIME))) {
                        // Derive the 12/24 hour format from the AM/PM text when it is not known yet
                        if (mViewModel.timeFormat == 0) {
                            // Example: an empty AM/PM text gives 24 and any other text gives 12;
                            // once nonzero, the value is kept for later opens.
                            mViewModel.timeFormat = "".equals(mViewModel.amPmText.get()) ? 24 : 12;
                        }
                        // Only the system-time picker uses the view model's dateFormatIndex; the
                        // DST pickers pass 0.
                        v = new DatePickerPopupWindow(getActivity(), mViewModel.systemCalendar.get(Calendar.YEAR), mViewModel.systemCalendar.get(Calendar.MONTH), mViewModel.systemCalendar.get(Calendar.DAY_OF_MONTH), mViewModel.systemCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.systemCalendar.get(Calendar.MINUTE), mViewModel.systemCalendar.get(Calendar.SECOND), mViewModel.dateFormatIndex, mViewModel.timeFormat, 0);
                    } else if (timeItem.getLabelText().equals(StringUtils.getString(R.string.IDS_START_TIME))) {
                        if (timeItem.getDisable().getValue()) {
                            return;
                        }
                        v = new DatePickerPopupWindow(getActivity(), mViewModel.dstStartCalendar.get(Calendar.YEAR), mViewModel.dstStartCalendar.get(Calendar.MONTH), mViewModel.dstStartCalendar.get(Calendar.DAY_OF_MONTH), mViewModel.dstStartCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstStartCalendar.get(Calendar.MINUTE), mViewModel.dstStartCalendar.get(Calendar.SECOND), 0, mViewModel.timeFormat, 1);
                    } else if (timeItem.getLabelText().equals(StringUtils.getString(R.string.IDS_END_TIME))) {
                        if (timeItem.getDisable().getValue()) {
                            return;
                        }
                        v = new DatePickerPopupWindow(getActivity(), mViewModel.dstEndCalendar.get(Calendar.YEAR), mViewModel.dstEndCalendar.get(Calendar.MONTH), mViewModel.dstEndCalendar.get(Calendar.DAY_OF_MONTH), mViewModel.dstEndCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.dstEndCalendar.get(Calendar.MINUTE), mViewModel.dstEndCalendar.get(Calendar.SECOND), 0, mViewModel.timeFormat, 2);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            default:
                return;
        }

        // Every case that reaches here has assigned v, because each branch that does not build a
        // picker returns first.
        popOutShadow(v);
        // Anchored at the bottom of the window; view only supplies the window token for
        // showAtLocation.
        v.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void popOutShadow(PopupWindow popWindow) {

        // Needs an attached activity, since getActivity returns null once the fragment is
        // detached.
        Activity activity = getActivity();
        Window window = activity.getWindow();
        // 设置背景颜色变暗
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.7f;
        // f stays visible while the popup is open and is hidden again by the dismiss listener,
        // which replaces any dismiss listener set earlier on that popup.
        mDataBinding.f.setVisibility(View.VISIBLE);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                mDataBinding.f.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsgForEventBus(EventMessage even) {
        // Only event type 0 is handled; its data must be a DateTimeResult, otherwise the cast
        // throws.
        if (even.getEventType() == 0) {
            DateTimeResult item = (DateTimeResult) even.getData();
            mViewModel.processTimeBean(item);
        }
    }

    public void registerEvent() {
        // EventBus throws if the same subscriber is registered twice, so the check lets initView
        // run again after the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        // The guard keeps this a no-op when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
