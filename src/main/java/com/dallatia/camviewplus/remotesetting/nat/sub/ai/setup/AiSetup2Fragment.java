/*
 * Runs the AI detection setup screen for one channel of a remote device. Reads API names from its
 * arguments, hands them to the view model, and shows the view model's item list in a RecyclerView
 * through a multi-type adapter. For each item it observes that item's LiveData and maps the item's
 * label text back to a string resource id, which the view model takes as the parameter key.
 * Toolbar buttons refresh, save or leave; back presses forwarded by the host activity go through
 * the same unsaved-changes check. Rule polygon editing and parameter copying happen in activities
 * started for result, and date/time picks arrive over EventBus.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.popupwindow.DatePickerPopupWindow;
import com.dallatia.camviewplus.databinding.FragmentAiSetup2Binding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.polygons.PolygonsSetActivity;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfo;
import com.dallatia.network.dallatia.bean.remotesetting.ai.RuleInfoRange;

import app.bean.DateTimeResult;

import dialog.SaveAndQueryDialogs;

import app.message.EventMessage;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import polygon.RulePolygonConverter;

/**
 * Must be hosted by AiSetup2Activity: onAttach casts the context to that type and registers this
 * fragment as its back listener, so any other host throws ClassCastException.
 */
public class AiSetup2Fragment extends BaseRemoteSettingFragment<FragmentAiSetup2Binding
        , AiSetup2ViewModel> implements BaseQuickAdapter.OnItemChildClickListener, BackListener {
    /**
     * Set in onAttach and cleared in onDetach, so dialogs built from it only work while the
     * fragment is attached.
     */
    private AiSetup2Activity mAiSetup2Activity;
    /**
     * Request code for the parameter copy screen; the rule polygon screen uses the literal 1, and
     * onActivityResult tells the two replies apart only by these values.
     */
    private static final int REQUEST_CODE_COPY = 2;
    private static final String TAG = "AiSetup2Fragment";
    /**
     * API names taken from the arguments; the set API is also passed to RulePolygonConverter when
     * edited polygons come back.
     */
    private String mRangeRequestInterface;
    private String mGetRequestInterface;
    private String mSetRequestInterface;
    private String mTitle;
    private RemoteSettingMultiAdapter mSetupAdapter;
    /**
     * Position last reported by the rule number spinner, sent to the polygon screen as "ruleNum";
     * it stays 0 until that spinner emits.
     */
    private int mRuleNum = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_setup2;
    }

    @Override
    public AiSetup2ViewModel getViewModel() {
        return getFragmentViewModel(AiSetup2ViewModel.class);
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void getIntentData() {
        // The arguments reach the view model before super.getIntentData() runs; with no arguments
        // all four fields stay null and setAiSetUp is never called.
        if (getArguments() != null) {
            mTitle = getArguments().getString("AIRemoteSettingTitle");
            mRangeRequestInterface = getArguments().getString("AIRemoteSettingRangeApi");
            mGetRequestInterface = getArguments().getString("AIRemoteSettingGetApi");
            mSetRequestInterface = getArguments().getString("AIRemoteSettingSetApi");
            mViewModel.setAiSetUp(mRangeRequestInterface, mGetRequestInterface, mSetRequestInterface);
        }
        super.getIntentData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering here lets the activity hand back presses to onInterceptBack and
        // onBackForward.
        mAiSetup2Activity = (AiSetup2Activity) context;
        mAiSetup2Activity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared before the reference is dropped, so the activity stops
        // forwarding back presses to a detached fragment.
        mAiSetup2Activity.setFragmentBackListener(null);
        mAiSetup2Activity = null;
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the null check, so even the early return leaves the
        // list with a manager but with no adapter, observers or EventBus subscription.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.d(TAG, "AiSetup2ViewModel is null");
            return;
        }
        // The adapter starts with whatever value the LiveData holds now; later lists arrive
        // through the observer in initUiObserver.
        mSetupAdapter = new RemoteSettingAIMultiAdapter(mViewModel.getChannelParamData().getValue(), getViewLifecycleOwner());
        mSetupAdapter.setOnItemChildClickListener(this);
        mDataBinding.recyclerView.setAdapter(mSetupAdapter);
        initUiObserver();
        registerEvent();
        setUpAiChannelParamsCopyListener();
    }

    /**
     * 初始化 UI 监听
     */
    private void initUiObserver() {
        //显示查询异常提示框
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                // Only a true value opens the dialog; false is ignored and does not close an open
                // one.
                showQueryExceptionTipsDialog();
            }
        });
        //无支持智能侦测设置的通道
        mViewModel.getNoChannelSupportAiSet().observe(getViewLifecycleOwner(), hasSetup -> {
            if (hasSetup) {
                // When no channel supports AI setup, the screen shows a toast and closes the whole
                // activity.
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });
        //一些特殊的Ai通道不支持复制
        mViewModel.getCurrentChannelSupportCopy().observe(getViewLifecycleOwner(), aBoolean -> mDataBinding.copyButton.setVisibility(aBoolean ? View.VISIBLE : View.GONE));
        //设置通道参数 adapter
        mViewModel.getChannelParamData().observe(getViewLifecycleOwner(), itemBase -> {
            if (mSetupAdapter != null) {
                // Changing adapter data while the RecyclerView is computing a layout is rejected,
                // so the update is posted to run after the current layout pass.
                if (mDataBinding.recyclerView.isComputingLayout()) {
                    mDataBinding.recyclerView.post(() -> mSetupAdapter.setNewData(itemBase));
                } else {
                    mSetupAdapter.setNewData(itemBase);
                }
                // Each new list adds observers to every spinner, switch, seek bar and skip item,
                // all tied to the view lifecycle. The item's label is compared with localized
                // strings, so labels must be built from the same resources. Any unmatched label
                // returns without an update.
                for (MultiItemEntity entity : itemBase) {
                    if (entity instanceof SpinnerItem) {
                        ((SpinnerItem) entity).getCheckedPosition().observe(getViewLifecycleOwner(), checkedPosition -> {
                            String labelText = ((SpinnerItem) entity).getLabelText();
                            int paramId;
                            // The sensitivity string appears here and in the seek bar branch; both
                            // map to the same resource id, so the view model receives one key
                            // whichever widget shows it.
                            if (labelText.equals(getString(R.string.IDS_CHANNEL))) {
                                paramId = R.string.IDS_CHANNEL;
                            } else if (labelText.equals(getString(R.string.IDS_SENSITIVITY))) {
                                paramId = R.string.IDS_SENSITIVITY;
                            } else if (labelText.equals(getString(R.string.IDS_TARGET_VALIDITY))) {
                                paramId = R.string.IDS_TARGET_VALIDITY;
                            } else if (labelText.equals(getString(R.string.IDS_RULE_NUMBER))) {
                                // The rule number is also kept locally because switchPage needs
                                // the selected rule index when it opens the polygon editor.
                                mRuleNum = checkedPosition;
                                paramId = R.string.IDS_RULE_NUMBER;
                            } else if (labelText.equals(getString(R.string.IDS_RULE_TYPE))) {
                                paramId = R.string.IDS_RULE_TYPE;
                            } else if (labelText.equals(getString(R.string.IDS_TYPE))) {
                                paramId = R.string.IDS_TYPE;
                            } else if (labelText.equals(getString(R.string.IDS_DETECTION_RANGE))) {
                                paramId = R.string.IDS_DETECTION_RANGE;
                            } else if (labelText.equals(getString(R.string.IDS_DETECTION_TYPE))) {
                                paramId = R.string.IDS_DETECTION_TYPE;
                            } else if (labelText.equals(getString(R.string.IDS_SNAP_NUM))) {
                                paramId = R.string.IDS_SNAP_NUM;
                            } else if (labelText.equals(getString(R.string.IDS_SNAP_MODE))) {
                                paramId = R.string.IDS_SNAP_MODE;
                            } else if (labelText.equals(getString(R.string.IDS_DETECTION_MODE))) {
                                paramId = R.string.IDS_DETECTION_MODE;
                            } else if (labelText.equals(getString(R.string.IDS_LEVEL))) {
                                paramId = R.string.IDS_LEVEL;
                            } else {
                                return;
                            }
                            // Example: a spinner labelled with the sensitivity text that reports
                            // position 2 becomes updateSpinnerItem(R.string.IDS_SENSITIVITY, 2).
                            mViewModel.updateSpinnerItem(paramId, checkedPosition);
                        });
                    } else if (entity instanceof SwitchItem) {
                        ((SwitchItem) entity).getLabelValue().observe(getViewLifecycleOwner(), checked -> {
                            String labelText = ((SwitchItem) entity).getLabelText();
                            int paramId;
                            if (labelText.equals(getString(R.string.IDS_ENABLE))) {
                                paramId = R.string.IDS_ENABLE;
                            } else if (labelText.equals(getString(R.string.IDS_DYNAMIC_MARKING))) {
                                paramId = R.string.IDS_DYNAMIC_MARKING;
                            } else if (labelText.equals(getString(R.string.IDS_RULE_ENABLE))) {
                                paramId = R.string.IDS_RULE_ENABLE;
                            } else if (labelText.equals(getString(R.string.IDS_PTZ_TRACKING_LINK))) {
                                paramId = R.string.IDS_PTZ_TRACKING_LINK;
                            } else {
                                return;
                            }
                            // Switch labels map to the enable, dynamic marking, rule enable and
                            // PTZ tracking keys; the checked Boolean is passed through as it is.
                            mViewModel.updateSwitchItemValue(paramId, checked);
                        });
                    } else if (entity instanceof SeekBarItem) {
                        ((SeekBarItem) entity).getProgress().observe(getViewLifecycleOwner(), progress -> {
                            String labelText = ((SeekBarItem) entity).getLabelText();
                            int paramId;
                            if (labelText.equals(getString(R.string.IDS_ALARM_NUMBER))) {
                                paramId = R.string.IDS_ALARM_NUMBER;
                            } else if (labelText.equals(getString(R.string.IDS_MIN_PIXAL))) {
                                paramId = R.string.IDS_MIN_PIXAL;
                            } else if (labelText.equals(getString(R.string.IDS_MAX_PIXAL))) {
                                paramId = R.string.IDS_MAX_PIXAL;
                            } else if (labelText.equals(getString(R.string.IDS_MAX_DETECTION_NUMBER))) {
                                paramId = R.string.IDS_MAX_DETECTION_NUMBER;
                            } else if (labelText.equals(getString(R.string.IDS_MAX_PRO_TIME))) {
                                paramId = R.string.IDS_MAX_PRO_TIME;
                            } else if (labelText.equals(getString(R.string.IDS_SENSITIVITY))) {
                                paramId = R.string.IDS_SENSITIVITY;
                            } else if (labelText.equals(getString(R.string.IDS_SNAP_FREQUENCY))) {
                                paramId = R.string.IDS_SNAP_FREQUENCY;
                            } else {
                                return;
                            }
                            // Seek bar progress is forwarded raw. Any ordering between the min and
                            // max pixel values is checked only at save time, by
                            // checkMinPixelIsSmallerThanMaxPixel.
                            mViewModel.updateSeekBarItem(paramId, progress);
                        });
                    } else if (entity instanceof SkipItem) {
                        ((SkipItem) entity).getClickListener().observe(getViewLifecycleOwner(), item -> {
                            // The skip item's click LiveData emits the clicked item itself, and
                            // its label picks the page that switchPage opens.
                            String labelText = item.getLabelText();
                            int paramId;
                            if (labelText.equals(getString(R.string.IDS_RULE))) {
                                paramId = R.string.IDS_RULE;
                            } else if (labelText.equals(getString(R.string.IDS_SETTINGS_PARAMETER_COPY))) {
                                paramId = R.string.IDS_SETTINGS_PARAMETER_COPY;
                            } else {
                                return;
                            }
                            switchPage(paramId);
                        });
                    }
                }
            }
        });
        //多选 checkbox adapter
        mViewModel.getMultipleChoiceParamData().observe(getViewLifecycleOwner(), checkItems -> {
            // Object-type checkboxes (pedestrian, vehicle, motor and non-motorized vehicle) come
            // from their own LiveData, separate from the adapter list, and are keyed the same way
            // by label.
            for (CheckItem item : checkItems) {
                item.getLabelValue().observe(getViewLifecycleOwner(), checked -> {
                    String labelText = item.getLabelText();
                    int paramId;
                    if (labelText.equals(getString(R.string.IDS_PEDESTRIAN))) {
                        paramId = R.string.IDS_PEDESTRIAN;
                    } else if (labelText.equals(getString(R.string.IDS_VEHICLE))) {
                        paramId = R.string.IDS_VEHICLE;
                    } else if (labelText.equals(getString(R.string.IDS_MOTOR_VEHICLE))) {
                        paramId = R.string.IDS_MOTOR_VEHICLE;
                    } else if (labelText.equals(getString(R.string.IDS_NON_MOTORIZED_VEHICLE))) {
                        paramId = R.string.IDS_NON_MOTORIZED_VEHICLE;
                    } else {
                        return;
                    }
                    mViewModel.updateMultipleCheckItemValue(paramId, checked);
                });
            }
        });
        // Every result the view model posts goes to ErrorDisplayHelper with the hosting activity.
        mViewModel.getResult().observe(getViewLifecycleOwner(), baseResultResponse -> ErrorDisplayHelper.showError(requireActivity(), baseResultResponse));
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void initListener() {
        // Only the toolbar is wired here; the copy button is wired in
        // registerUIChangeLiveDataCallBack, after the view model check.
        setUpToolBarListener();
    }

    /**
     * 设置参数复制监听
     */
    private void setUpAiChannelParamsCopyListener() {
        mDataBinding.copyButton.setOnClickListener(v -> {
            // Builds the same intent as the copy skip item in switchPage; both use
            // REQUEST_CODE_COPY, so replies from either path are handled alike.
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            // The cast holds only if getSupportCopyChannels returns an ArrayList at runtime;
            // another List type throws ClassCastException here.
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            intent.putExtra("NotSchedule", true);
            startActivityForResult(intent, REQUEST_CODE_COPY);
        });
    }

    /**
     * 表头监听
     */
    private void setUpToolBarListener() {
        mDataBinding.titleText.setText(mTitle);
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());
        // The toolbar refresh passes true, while the retry in the query exception dialog passes
        // false.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.querySetupDataRange(true));
        mDataBinding.saveButton.setOnClickListener(v -> {
            // Saving goes ahead only when the minimum pixel value is smaller than the maximum;
            // otherwise a toast appears and nothing is sent.
            if (mViewModel.checkMinPixelIsSmallerThanMaxPixel()) {
                mViewModel.saveChannelData(false);
            } else {
                ToastUtils.showShort(R.string.IDS_PIXEL_ERROR_MESSAGE);
            }
        });
    }

    /**
     * 检测数据是否改变，改变则提示退出，否则直接退出
     */
    private void checkDataChangedGoBack() {
        // checkDataChanged decides whether leaving needs a prompt; with no changes the activity
        // closes at once.
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * 显示错误提示框
     */
    private void showErrorDialog(String tips, String message) {
        // Uses the host activity as context, so it must be called while attached. The dialog
        // cannot be cancelled and has only a confirm button, which dismisses it.
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mAiSetup2Activity);
        builder.setTitle(tips).setMessage(message).setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * 显示查询异常提示框
     */
    private void showQueryExceptionTipsDialog() {
        // Retry queries the data range again with false; exit closes the activity without saving.
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                mViewModel.querySetupDataRange(false);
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
                // Saving from the exit prompt runs the same pixel check as the save button. This
                // listener never finishes the activity itself, so a failed check leaves the user
                // on the screen with the toast.
                if (mViewModel.checkMinPixelIsSmallerThanMaxPixel()) {
                    mViewModel.saveChannelData(false);
                } else {
                    ToastUtils.showShort(R.string.IDS_PIXEL_ERROR_MESSAGE);
                }
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with registerEvent in registerUIChangeLiveDataCallBack; subscription therefore
        // lasts until the fragment is destroyed, not just until its view is.
        unRegisterEvent();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which the channel parameter observer
        // replaces on each update.
        MultiItemEntity entity = mSetupAdapter.getData().get(position);
        // Only taps on the tv_text child of a TimeTextItem open a picker; other child clicks are
        // ignored.
        if (view.getId() == R.id.tv_text && entity instanceof TimeTextItem) {
            TimeTextItem item = (TimeTextItem) entity;
            PopupWindow popupWindow;
            if (item.getLabelText().equals(StringUtils.getString(R.string.IDS_START_TIME))) {
                // The disable flag is unboxed, so its LiveData must hold a value before the item
                // is tapped; disabled items do nothing.
                if (item.getDisable().getValue()) return;
                // The picker starts from the view model's start calendar; the end picker below
                // differs only in its calendar and last argument.
                popupWindow = new DatePickerPopupWindow(getActivity(), mViewModel.startCalendar.get(Calendar.YEAR), mViewModel.startCalendar.get(Calendar.MONTH), mViewModel.startCalendar.get(Calendar.DAY_OF_MONTH),
                        mViewModel.startCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.startCalendar.get(Calendar.MINUTE), mViewModel.startCalendar.get(Calendar.SECOND), 0, 24, 3);
            } else if (item.getLabelText().equals(StringUtils.getString(R.string.IDS_END_TIME))) {
                if (item.getDisable().getValue()) return;
                popupWindow = new DatePickerPopupWindow(getActivity(), mViewModel.endCalendar.get(Calendar.YEAR), mViewModel.endCalendar.get(Calendar.MONTH), mViewModel.endCalendar.get(Calendar.DAY_OF_MONTH),
                        mViewModel.endCalendar.get(Calendar.HOUR_OF_DAY), mViewModel.endCalendar.get(Calendar.MINUTE), mViewModel.endCalendar.get(Calendar.SECOND), 0, 24, 4);
            } else {
                return;
            }
            // The shadow view must be shown before the popup so that its dismiss listener can hide
            // it again.
            popOutShadow(popupWindow);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    public void popOutShadow(PopupWindow popupWindow) {
        // 背景设为灰色
        getActivity().getWindow().getAttributes().alpha = 0.7f;
        mDataBinding.shadowView.setVisibility(View.VISIBLE);
        // Setting a dismiss listener here replaces any listener the popup already had.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDataBinding.shadowView.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsgForEventBus(EventMessage msg) {
        // Only event type 0 is handled, and its data must be a DateTimeResult or the cast throws;
        // the view model applies the picked time.
        if (msg.getEventType() == 0) {
            DateTimeResult result = (DateTimeResult) msg.getData();
            mViewModel.processTimeBean(result);
        }
    }

    public void registerEvent() {
        // The isRegistered guard is needed because EventBus throws when a subscriber registers
        // twice, which could happen if the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 comes from the rule polygon screen, REQUEST_CODE_COPY from either copy
        // path; cancelled results or null data change nothing.
        switch (requestCode) {
            case REQUEST_CODE_COPY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> channels = data.getStringArrayListExtra("Channels");
                    String currentChannelID = data.getStringExtra("CurrentChannel");
                    // The copy screen returns the source channel and the chosen target channels;
                    // the view model applies the copy.
                    mViewModel.copyChannelAiParams(currentChannelID, channels);
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The edited polygons come back under the same "polygons" key they were sent
                    // with.
                    ArrayList newPolygons = data.getParcelableArrayListExtra("polygons");
                    // The converter's API model is set right before getRuleInfoMap, which rebuilds
                    // the rule info map from the new polygons and the current rules.
                    RulePolygonConverter.setApiModel(mSetRequestInterface);
                    mViewModel.getCurrentChannelData().setRuleInfo(RulePolygonConverter.getRuleInfoMap(newPolygons, mViewModel.getCurrentChannelData().getRuleInfo()));
                }
                break;
        }
    }

    @Override
    public void onBackForward() {
        // A back press forwarded by the activity follows the same path as the toolbar back button,
        // including the unsaved-changes prompt.
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        // BackInterceptUtils decides whether this fragment takes the back press; when it returns
        // false, the activity handles it itself.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    private void switchPage(int paramId) {
        Intent intent;
        if (paramId == R.string.IDS_RULE) {
            intent = new Intent(getActivity(), PolygonsSetActivity.class);
            // The rule range and current rule map feed RulePolygonConverter, which supplies the
            // canvas width and height, side count and polygon list for the editor.
            Map<String, RuleInfoRange.RuleNumber> ruleRangeInfo = mViewModel.getCurrentChannelRangeData().getRuleInfo().getItems();
            Map<String, RuleInfo> ruleInfoMap = mViewModel.getCurrentChannelData().getRuleInfo();
            Bundle data = new Bundle();
            data.putString("Current Channel", mViewModel.getCurrentChannel());
            // mRsDevice comes from the base fragment; its primary key identifies the device for
            // the polygon screen.
            data.putLong("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
            RulePolygonConverter converter = new RulePolygonConverter(ruleInfoMap, ruleRangeInfo);
            data.putInt("maxWidth", converter.getMaxWidth());
            data.putInt("maxHeight", converter.getMaxHeight());
            data.putInt("side_count", converter.getSideCount());
            data.putInt("ruleNum", mRuleNum);
            data.putParcelableArrayList("polygons", converter.getPolygons());
            // Keys such as "Current Channel" and "data Info" contain spaces and must match what
            // PolygonsSetActivity reads; the reply comes back with request code 1.
            intent.putExtra("data Info", data);
            startActivityForResult(intent, 1);
        } else if (paramId == R.string.IDS_SETTINGS_PARAMETER_COPY) {
            // Opens the copy screen exactly as the copy button does, so both paths end in the
            // REQUEST_CODE_COPY branch of onActivityResult.
            intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            intent.putExtra("NotSchedule", true);
            startActivityForResult(intent, REQUEST_CODE_COPY);
        }
    }
}
