/*
 * Lets the user view and edit a remote device's per-channel motion-detection parameters, shown as
 * a RecyclerView of spinner, switch, skip and seek-bar items supplied by the view model.
 * registerUIChangeLiveDataCallBack creates the adapter and then initUiObserver subscribes to the
 * view model's LiveData. Each time the parameter list is published, the adapter is refreshed and
 * an observer is attached to each recognised item, so user edits reach the view model keyed by a
 * string resource id. Skip items open the region-setting and parameter-copy screens, whose results
 * return through onActivityResult by request code. Back presses from the toolbar or the host
 * activity check for unsaved changes before finishing.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentChannelMotionBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting.RegionSettingActivity;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.camviewplus.utils.LogUtils;

import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

public class RemoteSettingChannelMotionFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentChannelMotionBinding, RemoteSettingChannelMotionViewModel> implements BackListener {
    private static final String TAG = "RemoteSettingChannelMotionFragment";
    /**
     * Created in registerUIChangeLiveDataCallBack, so it is null before that and stays null if the
     * view model is missing; the parameter-list observer checks for this.
     */
    private RemoteSettingMultiAdapter mChannelMotionAdapter;
    /**
     * Host activity, set in onAttach and cleared in onDetach, used to register this fragment as
     * its back listener.
     */
    private RemoteSettingChannelMotionActivity mChannelMotionActivity;

    /**
     * Request codes that onActivityResult uses to tell the two launched screens apart, so they
     * must stay distinct.
     */
    private static final int REQ_CHANNEL_MOTION_REGION_SETTING = 0x01;        //区域设置
    private static final int REQ_CHANNEL_MOTION_COPY = 0x02;                 // 通道移动侦测参数拷贝

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_channel_motion;
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public RemoteSettingChannelMotionViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingChannelMotionViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored, leaving the view model's
        // data unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case REQ_CHANNEL_MOTION_REGION_SETTING:
                    // Reads the edited block list under the same "BlockRegion" key that
                    // getRegionSettingBundle sends; if the extra is absent, null is handed to
                    // setRegionSetting.
                    ArrayList<Integer> regionSetting = data.getIntegerArrayListExtra("BlockRegion");
                    mViewModel.getCurrentChannelData().setRegionSetting(regionSetting);
                    break;
                case REQ_CHANNEL_MOTION_COPY:
                    // The copy screen sends back the chosen target channels and the source
                    // channel, and the view model applies the copy.
                    ArrayList<String> channels = data.getStringArrayListExtra("Channels");
                    String channel = data.getStringExtra("CurrentChannel");
                    mViewModel.copyChannelMotionParams(channel, channels);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the null check, so the RecyclerView has one even when
        // no view model is available.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        if (mViewModel == null) {
            LogUtils.debug(TAG, "RemoteSettingChannelMotionViewModel is null");
            return;
        }

        // Seeds the adapter with whatever list the LiveData holds now, which may be null before
        // the first query; later lists arrive through setNewData in the observer.
        mChannelMotionAdapter = new RemoteSettingMultiAdapter(mViewModel.getChannelMotionParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.recyclerView.setAdapter(mChannelMotionAdapter);
        // Registered only after the adapter exists, so the parameter-list observer finds it
        // non-null.
        initUiObserver();

    }

    private void initUiObserver() {
        // A failed query opens a dialog that either closes the screen or retries the query.
        mViewModel.getAppearQueryException().observe(this.getViewLifecycleOwner(), result -> {
            if (result) {
                showQueryExceptionTipsDialog();
            }
        });

        // When no channel supports this setting, the user gets a toast and the whole host activity
        // is closed.
        mViewModel.getNoChannelSupportChannelMotionSet().observe(this.getViewLifecycleOwner(), result -> {
            if (result) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });

        // On every emission, observers are added for each recognised item in the new list, all
        // tied to the view lifecycle, so they are removed together when the view is destroyed.
        mViewModel.getChannelMotionParamData().observe(this.getViewLifecycleOwner(), data -> {
            if (mChannelMotionAdapter != null) {
                // 布局计算中不能直接刷新数据，延后到下一帧
                if (mDataBinding.recyclerView.isComputingLayout()) {
                    // Calling setNewData while the RecyclerView is computing a layout is not
                    // allowed, so the refresh is posted to run after the current pass.
                    mDataBinding.recyclerView.post(() -> {
                        mChannelMotionAdapter.setNewData(data);
                    });
                } else {
                    mChannelMotionAdapter.setNewData(data);
                }

                // This loop runs right away, even when the adapter refresh was deferred, because
                // the item observers do not depend on the adapter.
                for (MultiItemEntity itemEntity:data){
                    if (itemEntity instanceof SpinnerItem) {
                        SpinnerItem spinnerItem = (SpinnerItem)itemEntity;
                        spinnerItem.getCheckedPosition().observe(getViewLifecycleOwner(), position -> {
                            // Items are matched by comparing their displayed label with the
                            // localized string, and labels outside this chain are ignored. Because
                            // LiveData delivers its current value to a new observer, the view
                            // model may get the existing position as soon as the observer becomes
                            // active. For example, choosing position 2 on the sensitivity spinner
                            // calls updateSpinnerItem(IDS_SENSITIVITY, 2).
                            if (spinnerItem.getLabelText().equals(getString(R.string.IDS_CHANNEL))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_CHANNEL, position);
                            }else if (spinnerItem.getLabelText().equals(getString(R.string.IDS_SENSITIVITY))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_SENSITIVITY, position);
                            }else if (spinnerItem.getLabelText().equals(getString(R.string.IDS_SMD_CAMERA))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_SMD_CAMERA, position);
                            }else if (spinnerItem.getLabelText().equals(getString(R.string.IDS_SMD_RECORDER))) {
                                mViewModel.updateSpinnerItem(R.string.IDS_SMD_RECORDER, position);
                            }else if (spinnerItem.getLabelText().equals(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_SWITCH))) {
                                mViewModel.updateSpinnerItem(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_SWITCH, position);
                            }
                        });
                    }else if (itemEntity instanceof SwitchItem) {
                        SwitchItem switchItem = (SwitchItem) itemEntity;
                        switchItem.getLabelValue().observe(getViewLifecycleOwner(), value -> {
                            // Only the enable and light-linkage switches are forwarded; other
                            // switch labels are ignored.
                            if (switchItem.getLabelText().equals(getString(R.string.IDS_ENABLE))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_ENABLE, value);
                            }else if (switchItem.getLabelText().equals(getString(R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE))) {
                                mViewModel.updateSwitchItemValue(R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE, value);
                            }
                        });
                    }else if (itemEntity instanceof SkipItem) {
                        SkipItem skipItem = (SkipItem) itemEntity;
                        // The label is read once, when the observer is attached, and that value is
                        // used for every click.
                        String labelText = skipItem.getLabelText();
                        skipItem.getClickListener().observe(getViewLifecycleOwner(), value -> {
                            if (labelText.equals(getString(R.string.IDS_AREA_SETTING))) {
                                // The region editor needs the block list and both grid dimensions.
                                // If any of them is null, a parse-error dialog opens instead,
                                // which also keeps getRegionSettingBundle from putting a null into
                                // putInt.
                                if (mViewModel.getCurrentChannelData().getRegionSetting() == null || mViewModel.getCurrentChannelData().getMbcol() == null || mViewModel.getCurrentChannelData().getMbrow() == null) {
                                    showDataParseErrorDialog();
                                } else {
                                    Intent intent = new Intent(requireActivity(), RegionSettingActivity.class);
                                    intent.putExtra("data", getRegionSettingBundle());
                                    startActivityForResult(intent, REQ_CHANNEL_MOTION_REGION_SETTING);
                                }
                            }else if (labelText.equals(getString(R.string.IDS_COPY))) {
                                Intent intent = new Intent(requireActivity(), ParameterCopyActivity.class);
                                // The copy screen gets the current channel and the list of
                                // channels that can receive a copy. It returns the selection under
                                // the same keys, which onActivityResult reads.
                                intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
                                intent.putExtra("Channels", (ArrayList) mViewModel.getSupportCopyChannels());
                                startActivityForResult(intent, REQ_CHANNEL_MOTION_COPY);
                            }
                        });
                    }else if (itemEntity instanceof SeekBarItem) {
                        SeekBarItem seekBarItem = (SeekBarItem) itemEntity;
                        String labelText = seekBarItem.getLabelText();
                        seekBarItem.getProgress().observe(getViewLifecycleOwner(), value -> {
                            // Only the distance seek bar is forwarded to the view model.
                            if (labelText.equals(getString(R.string.IDS_DISTANCE))) {
                                mViewModel.updateSeekBarItem(R.string.IDS_DISTANCE, value);
                            }
                        });
                    }
                }
            }

        });

        // Outcomes reported by the view model are shown through ErrorDisplayHelper.
        mViewModel.getResult().observe(this.getViewLifecycleOwner(), result -> {
            ErrorDisplayHelper.showError(requireActivity(),result);
        });


    }

    /**
     * Packs the current channel's block list, channel index, device primary key and grid columns
     * and rows under the keys the region-setting screen reads. The caller checks first that none
     * of these values is null.
     */
    private Bundle getRegionSettingBundle() {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("BlockRegion", (ArrayList<Integer>) mViewModel.getCurrentChannelData().getRegionSetting());
        bundle.putInt("ChannelNo",mViewModel.getChannelIndex());
        bundle.putLong("deviceKey", mRsDevice.getModel().getPrimaryKey());
        bundle.putInt("MbCol", mViewModel.getCurrentChannelData().getMbcol());
        bundle.putInt("MbRow", mViewModel.getCurrentChannelData().getMbrow());
        return bundle;
    }

    private void setUpToolBarListener() {
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());
        // The refresh button passes true, while the retry in the query-exception dialog passes
        // false.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryChannelMotionRangeData(true));
        // The save button passes false, while the save from the exit prompt passes true.
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveChannelMotionData(false));
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {

            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryChannelMotionRangeData(false);
            }
        });
    }

    private void checkDataChangedGoBack() {
        // Finishes right away when nothing has changed; otherwise it asks whether to save first.
        if (mViewModel.checkChannelMotionDataChanged()) {
            showTipsDialog();
        }else {
            requireActivity().finish();
        }
    }

    private void showTipsDialog() {
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // This path passes true, unlike the toolbar save, which passes false.
                mViewModel.saveChannelMotionData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    private void showDataParseErrorDialog() {
        // A non-cancelable message dialog with one confirm action that only dismisses it.
        DialogBuilder builder = new CustomDialog.MessageDialogBuilder(getActivity(), 1);
        ((CustomDialog.MessageDialogBuilder) builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)).setCancelable(false).setMessage(R.string.IDS_DATA_PARSE_ERROR).addAction(0, R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    private void showErrorDialog(String title, String message) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(getActivity());
        builder.setTitle(title).setMessage(message).setCancelable(false).addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a RemoteSettingChannelMotionActivity, or this cast throws. Registering
        // here sends the host's back presses to onBackForward.
        mChannelMotionActivity = (RemoteSettingChannelMotionActivity) context;
        mChannelMotionActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        // A back press from the host follows the same unsaved-changes check as the toolbar back
        // button.
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before clearing the reference, so the host stops calling into a detached
        // fragment.
        mChannelMotionActivity.setFragmentBackListener(null);
        mChannelMotionActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        // Whether back is intercepted is decided by BackInterceptUtils for this fragment.
        return BackInterceptUtils.isBackIntercepted(this);
    }
}
