/*
 * Builds a deterrence settings screen as a vertical RecyclerView whose rows come from the view
 * model's item list. Each row's LiveData is observed, its label text is matched against localized
 * strings, and the matching resource id and new value are passed to a view model update method.
 * Toolbar buttons and the host activity's back handling both route through the view model's
 * changed-data check, save and query calls. Skip rows open region or schedule screens, and their
 * results are written back in onActivityResult. The adapter must exist before the observers are
 * registered, since the data observer feeds it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.deterrence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentDeterrenceBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting.RegionSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence.DeterrenceScheduleActivity;
import com.dallatia.camviewplus.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class RemoteSettingDeterrenceFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentDeterrenceBinding, RemoteSettingDeterrenceViewModel> implements BackListener {
    /**
     * Request codes let onActivityResult tell the region screen's result from the deterrence
     * schedule screen's result; the three alarm schedule screens are started without a result.
     */
    private static final String TAG = "RemoteSettingDeterrenceFragment";
    private static final int REQ_DETERRENCE_REGION_SETTING = 1;
    private static final int REQ_DETERRENCE_SCHEDULE_SETTING = 2;

    /**
     * Created in registerUIChangeLiveDataCallBack and null before that, so the data observer
     * checks it before pushing new lists.
     */
    private RemoteSettingMultiAdapter mDeterrenceAdapter;
    /**
     * Held from onAttach to onDetach so the back listener registered on the host can be cleared
     * again.
     */
    private RemoteSettingDeterrenceActivity mDeterrenceActivity;

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_deterrence;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Sets up the list and its observers. The layout manager is installed before the view model
     * null check, so the RecyclerView has a layout even when setup stops early.
     */
    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        mDataBinding.remoteSettingDeterrenceRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.d(TAG, "RemoteSettingDeterrenceViewModel is null");
            return;
        }
        // The adapter starts with whatever list the view model holds now; later lists arrive
        // through the data observer's setNewData.
        mDeterrenceAdapter = new RemoteSettingMultiAdapter(mViewModel.getDeterrenceParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.remoteSettingDeterrenceRv.setAdapter(mDeterrenceAdapter);
        // Must run after the adapter is assigned, otherwise the data observer would skip every
        // update.
        initUiObserver();
    }

    @SuppressWarnings("ConstantConditions")
    private void initUiObserver() {
        // Save stays enabled only while the view model's flag is true; the EditItem observer below
        // sets that flag from the range check.
        mViewModel.getSaveEnable().observe(getViewLifecycleOwner(), enable -> mDataBinding.deterrenceIvSave.setEnabled(enable));
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appear -> {
            if (appear) {
                showQueryExceptionTipsDialog();
            }
        });
        // If no channel supports deterrence, the user gets a short toast and the screen closes at
        // once.
        mViewModel.getNoChannelSupportDeterrence().observe(getViewLifecycleOwner(), noChannelSupport -> {
            if (noChannelSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });
        mViewModel.getDeterrenceParamData().observe(getViewLifecycleOwner(), paramList -> {
            if (mDeterrenceAdapter == null) return;

            // RecyclerView rejects adapter data changes while it is computing layout, so in that
            // case the swap is posted to run after the current pass.
            if (mDataBinding.remoteSettingDeterrenceRv.isComputingLayout()) {
                mDataBinding.remoteSettingDeterrenceRv.post(() -> mDeterrenceAdapter.setNewData(paramList));
            } else {
                mDeterrenceAdapter.setNewData(paramList);
            }

            // Each new item list gets fresh observers bound to its items. The observers attach to
            // paramList itself, so they bind to the new items even when the update was posted above.
            if (paramList == null) return;
            for (MultiItemEntity data : paramList) {
                // Labels are compared with localized strings and turned into resource ids, so the
                // view model identifies fields by id rather than by displayed text. For example, a
                // spinner showing the strobe frequency label sends IDS_STROBE_FREQUENCY with its
                // new position. Any unmatched label returns before an update is sent.
                if (data instanceof SpinnerItem) {
                    ((SpinnerItem) data).getCheckedPosition().observe(getViewLifecycleOwner(), newValue -> {
                        String labelText = ((SpinnerItem) data).getLabelText();
                        int labelId = R.string.IDS_CHANNEL;
                        if (labelText.equals(getString(R.string.IDS_CHANNEL))) {
                            labelId = R.string.IDS_CHANNEL;
                        } else if (labelText.equals(getString(R.string.IDS_STROBE_FREQUENCY))) {
                            labelId = R.string.IDS_STROBE_FREQUENCY;
                        } else if (labelText.equals(getString(R.string.IDS_WIRELESS_LIGHT_DETERRENCE_MODE))) {
                            labelId = R.string.IDS_WIRELESS_LIGHT_DETERRENCE_MODE;
                        } else if (labelText.equals(getString(R.string.IDS_SENSITIVITY))) {
                            labelId = R.string.IDS_SENSITIVITY;
                        } else {
                            return;//参数不支持
                        }
                        mViewModel.updateSpinnerItem(labelId, newValue);
                    });
                } else if (data instanceof EditItem) {
                    ((EditItem) data).getLabelValue().observe(getViewLifecycleOwner(), newValue -> {
                        String labelText = ((EditItem) data).getLabelText();
                        // Empty text disables save and sends nothing. Otherwise save is enabled
                        // only for 5 to 180 inclusive, yet the parsed value is still sent when the
                        // label matches. For example, "200" disables save but calls
                        // updateEditTextValue with 200, and " 30 " is trimmed, parsed as 30 and
                        // enables save.
                        if (TextUtils.isEmpty(newValue)) {
                            mViewModel.getSaveEnable().setValue(false);
                        } else {
                            int intValue = Integer.parseInt(newValue.trim());
                            if (intValue <= 180 && intValue >= 5) mViewModel.getSaveEnable().setValue(true);
                            else mViewModel.getSaveEnable().setValue(false);

                            int labelId = R.string.IDS_DURATION;
                            if (labelText.equals(getString(R.string.IDS_DURATION))) {
                                labelId = R.string.IDS_DURATION;
                            } else if (labelText.equals(getString(R.string.IDS_SIREN_DURATION))) {
                                labelId = R.string.IDS_SIREN_DURATION;
                            } else if (labelText.equals(getString(R.string.IDS_WARNING_LIGHT_DURATION))) {
                                labelId = R.string.IDS_WARNING_LIGHT_DURATION;
                            } else {
                                return;//参数不支持
                            }
                            mViewModel.updateEditTextValue(labelId, intValue);
                        }
                    });
                } else if (data instanceof SwitchItem) {
                    ((SwitchItem) data).getLabelValue().observe(getViewLifecycleOwner(), newValue -> {
                        // LiveData delivers its current value when observed, so the flood light,
                        // siren, warning light and smart illumination branches compare against the
                        // stored channel data and return when nothing changed.
                        String labelText = ((SwitchItem) data).getLabelText();
                        int labelId = R.string.IDS_FLOOD_LIGHT;
                        if (labelText.equals(getString(R.string.IDS_FLOOD_LIGHT))) {
                            if (newValue == mViewModel.getCurrentChannelData().getFloodLightSwitch()) return;
                            labelId = R.string.IDS_FLOOD_LIGHT;
                        } else if (labelText.equals(getString(R.string.IDS_SIREN))) {
                            // Turning the siren on is not applied here. It opens a confirmation
                            // dialog, and true is sent only from that dialog's confirm action.
                            // Turning it off is sent directly.
                            if (mViewModel.getCurrentChannelData().getSirenSwitch().equals(newValue)) return;
                            if (newValue) {
                                showSirenSwitchTipsDialog();
                                return;
                            } else {
                                newValue = false;
                            }
                            labelId = R.string.IDS_SIREN;
                        } else if (labelText.equals(getString(R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE))) {
                            // This switch has no equality guard, so every emission, including the
                            // initial one, reaches updateSwitchItemValue.
                            labelId = R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE;
                        } else if (labelText.equals(getString(R.string.IDS_WARNING_LIGHT))) {
                            if (newValue == mViewModel.getCurrentChannelData().getEnforcerLightSwitch()) return;
                            labelId = R.string.IDS_WARNING_LIGHT;
                        } else if (labelText.equals(getString(R.string.IDS_CHANNNEL_SMART_ILLUMINATION))) {
                            if (newValue == mViewModel.getCurrentChannelData().isSmartIlluminationSwitch()) return;
                            labelId = R.string.IDS_CHANNNEL_SMART_ILLUMINATION;
                        } else {
                            return;//参数不支持
                        }
                        mViewModel.updateSwitchItemValue(labelId, newValue);
                    });
                } else if (data instanceof SkipItem) {
                    // The label is read once when the observer is attached; each click event is
                    // dispatched by comparing that captured text.
                    SkipItem skipItem = ((SkipItem) data);
                    String labelText = skipItem.getLabelText();
                    skipItem.getClickListener().observe(getViewLifecycleOwner(), skipItem1 -> {
                        if (labelText.equals(getString(R.string.IDS_AREA_SETTING))) {
                            // The region screen needs the region list and both block dimensions.
                            // If any is null, an error dialog is shown instead, which also
                            // protects the unboxing in getRegionSettingBundle.
                            if (mViewModel.getCurrentChannelData().getRegionSetting() == null ||
                                    mViewModel.getCurrentChannelData().getMbcol() == null ||
                                    mViewModel.getCurrentChannelData().getMbrow() == null) {
                                showDataParseErrorDialog();
                                return;
                            }
                            Intent intent = new Intent(requireActivity(), RegionSettingActivity.class);
                            intent.putExtra("data", getRegionSettingBundle());
                            // The edited region returns under REQ_DETERRENCE_REGION_SETTING and is
                            // stored in onActivityResult.
                            startActivityForResult(intent, REQ_DETERRENCE_REGION_SETTING);
                        } else if (labelText.equals(getString(R.string.IDS_SCHEDULE))) {
                            Intent intent = new Intent(requireActivity(), DeterrenceScheduleActivity.class);
                            intent.putExtra("data", getDeterrenceScheduleBundle());
                            startActivityForResult(intent, REQ_DETERRENCE_SCHEDULE_SETTING);
                        } else if (labelText.equals(getString(R.string.IDS_SCHEDULE_WARNING_LIGHT))) {
                            // The three alarm schedule launches differ only in the FragmentKey
                            // extra: EnforcerLight, Siren or FloodLight. All pass the device key
                            // and channel name.
                            Intent intent = new Intent(requireActivity(), RemoteSettingAlarmScheduleActivity.class);
                            intent.putExtra("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
                            intent.putExtra("FragmentKey", "EnforcerLight");
                            intent.putExtra("select_channel", mViewModel.getChannelName());
                            startActivity(intent);
                        } else if (labelText.equals(getString(R.string.IDS_SCHEDULE_SIREN))) {
                            Intent intent = new Intent(requireActivity(), RemoteSettingAlarmScheduleActivity.class);
                            intent.putExtra("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
                            intent.putExtra("FragmentKey", "Siren");
                            intent.putExtra("select_channel", mViewModel.getChannelName());
                            startActivity(intent);
                        } else if (labelText.equals(getString(R.string.IDS_SCHEDULE_LIGHT))) {
                            Intent intent = new Intent(requireActivity(), RemoteSettingAlarmScheduleActivity.class);
                            intent.putExtra("DevicePrimaryKey", mRsDevice.getModel().getPrimaryKey());
                            intent.putExtra("FragmentKey", "FloodLight");
                            intent.putExtra("select_channel", mViewModel.getChannelName());
                            startActivity(intent);
                        }
                    });
                } else if (data instanceof SeekBarItem){
                    // Same label-to-id mapping as the other rows; the flood light level, siren
                    // level and talk volume bars forward their progress, and other labels are
                    // ignored.
                    SeekBarItem seekBarItem = (SeekBarItem) data;
                    String labelText = seekBarItem.getLabelText();
                    seekBarItem.getProgress().observe(getViewLifecycleOwner(), newValue->{
                        int labelId = R.string.IDS_FLOODLIGHT_LEVEL;
                        if (labelText.equals(getString(R.string.IDS_FLOODLIGHT_LEVEL))) {
                            labelId = R.string.IDS_FLOODLIGHT_LEVEL;
                        } else if (labelText.equals(getString(R.string.IDS_SIREN_LEVEL))) {
                            labelId = R.string.IDS_SIREN_LEVEL;
                        } else if (labelText.equals(getString(R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME))) {
                            labelId = R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME;
                        }else {
                            return;//参数不支持
                        }
                        mViewModel.updateSeekBarItemValue(labelId, newValue);
                    });
                }
            }
        });
    }

    @Override
    public RemoteSettingDeterrenceViewModel getViewModel() {
        // The view model comes from the base class helper, scoped as that helper defines for this
        // fragment.
        return getFragmentViewModel(RemoteSettingDeterrenceViewModel.class);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    private void setUpToolBarListener() {
        mDataBinding.deterrenceIvBack.setOnClickListener(v -> checkDataChangedGoBack());
        // The toolbar refresh queries with true, while the refresh from the query error dialog
        // passes false.
        mDataBinding.deterrenceIvRefresh.setOnClickListener(v -> mViewModel.queryDeterrenceDataRange(true));
        // The toolbar save passes false; saving from the leave prompt in showTipsDialog passes
        // true.
        mDataBinding.deterrenceIvSave.setOnClickListener(v -> mViewModel.saveDeterrenceData(false));
    }

    /**
     * Shared by the toolbar back button and the activity's back handling: unsaved changes open the
     * save prompt, otherwise the activity finishes.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDeterrenceDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick an action. Confirm
     * sends siren true. Cancel sends no update and calls notifySirenSwitchItemStatus instead.
     */
    private void showSirenSwitchTipsDialog() {
        DialogBuilder builder = new CustomDialog.MessageDialogBuilder(requireActivity())
                .setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.LIVE_ALERT_TURNON_SIREN_INFORM)
                .setCancelable(false)
                .addAction(0, R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
                    dialog.dismiss();
                    mViewModel.updateSwitchItemValue(R.string.IDS_SIREN, true);
                })
                .setLeftAction(R.string.LIVE_ALERT_TURNON_SIREN_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                    dialog.dismiss();
                    mViewModel.notifySirenSwitchItemStatus();
                });
        builder.show();
    }

    private Bundle getRegionSettingBundle() {
        Bundle bundle = new Bundle();
        // The cast requires the stored region list to be an ArrayList; any other List
        // implementation would throw ClassCastException here.
        bundle.putIntegerArrayList("BlockRegion", (ArrayList<Integer>) mViewModel.getCurrentChannelData().getRegionSetting());
        bundle.putInt("ChannelNo", mViewModel.getChannelIndex());
        bundle.putLong("deviceKey", mRsDevice.getModel().getPrimaryKey());
        // Mbcol and Mbrow are unboxed to int, which the null check before launching guarantees is
        // possible.
        bundle.putInt("MbCol", mViewModel.getCurrentChannelData().getMbcol());
        bundle.putInt("MbRow", mViewModel.getCurrentChannelData().getMbrow());
        return bundle;
    }

    private Bundle getDeterrenceScheduleBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("select channel", mViewModel.getChannelName());
        // The schedule list is cast to Serializable so it can travel in the bundle; the schedule
        // screen receives it under "schedule_data".
        bundle.putSerializable("schedule_data", (Serializable) mViewModel.getDeterrenceScheduleData());
        return bundle;
    }

    private void showDataParseErrorDialog() {
        // Reuses the siren dialog's title and confirm strings and offers a single action that only
        // dismisses.
        DialogBuilder builder = new CustomDialog.MessageDialogBuilder(getActivity(), 1)
                .setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setCancelable(false)
                .setMessage(R.string.IDS_DATA_PARSE_ERROR)
                .addAction(0, R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results and results without an Intent leave the view model untouched.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case REQ_DETERRENCE_REGION_SETTING:
                // getIntegerArrayListExtra returns null when the extra is missing; the value is
                // stored as returned, with no null check.
                ArrayList<Integer> blockRegion = data.getIntegerArrayListExtra("BlockRegion");
                mViewModel.getCurrentChannelData().setRegionSetting(blockRegion);
                break;
            case REQ_DETERRENCE_SCHEDULE_SETTING:
                // Unlike the region case, a null schedule list is ignored so the existing schedule
                // data is kept.
                List result = (List) data.getSerializableExtra("data");
                if (result != null) {
                    mViewModel.setDeterrenceScheduleData(result);
                }
                break;
        }
    }

    /**
     * Exit closes the screen; refresh queries again with false.
     */
    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryDeterrenceDataRange(false);
            }
        });
    }

    private void showTipsDialog() {
        // Saving goes through saveDeterrenceData(true); declining finishes the activity and
        // discards the changes.
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveDeterrenceData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a RemoteSettingDeterrenceActivity, or this cast throws
        // ClassCastException; the fragment then registers itself to receive back events.
        mDeterrenceActivity = (RemoteSettingDeterrenceActivity) context;
        mDeterrenceActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is cleared before the reference is dropped, so the host no longer calls
        // into a detached fragment.
        mDeterrenceActivity.setFragmentBackListener(null);
        mDeterrenceActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        // The intercept decision is left to BackInterceptUtils for this fragment.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onBackForward() {
        // Back events forwarded from the host take the same unsaved-change path as the toolbar
        // back button.
        checkDataChangedGoBack();
    }
}
