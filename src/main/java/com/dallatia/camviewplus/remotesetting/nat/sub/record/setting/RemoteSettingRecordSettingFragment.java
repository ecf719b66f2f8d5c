/*
 * Shows the record settings view model's items in a multi-type list and passes edits back. Each
 * spinner and switch item is matched to a string resource by its label text, and changes to its
 * LiveData go to the view model under that resource. A skip item opens ParameterCopyActivity with
 * the current channel and the copyable channels, and the returned choice copies a channel's
 * settings to the others. Back, from the button or forwarded by the host activity, asks to save
 * when the view model reports changes. Query failures offer exit or retry, and a device with no
 * channel supporting record settings closes the page.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.RemoteSettingFragmentRecordSettingBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;

import java.util.ArrayList;
import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

/**
 * Record settings of the channels (record switch, pre-record, stream mode...): one channel at a
 * time, saved together; parameter copy copies the channel to others.
 */
public class RemoteSettingRecordSettingFragment extends BaseRemoteSettingFragment<RemoteSettingFragmentRecordSettingBinding, RemoteSettingRecordSettingViewModel> implements BackListener {
    /**
     * Matched in onActivityResult to recognise the copy page's answer.
     */
    private static final int REQ_CODE_COPY = 1;
    /**
     * The items carry their label text only; these are the labels whose changes the view model
     * takes, by their string resource.
     */
    private static final int[] SPINNER_LABELS = {R.string.IDS_CHANNEL, R.string.IDS_SETTINGS_REC_STREAM_MODE,
            R.string.IDS_SETTINGS_REC_PREVIEW_POLICY, R.string.LIVE_STREAM_RESOLUTION};
    /**
     * Matched the same way for switch items; a label in neither array resolves to 0 and its
     * changes are ignored.
     */
    private static final int[] SWITCH_LABELS = {R.string.IDS_SETTINGS_REC_RECORD, R.string.IDS_SETTINGS_REC_PRE_RECORD,
            R.string.IDS_SETTINGS_REC_MANUAL_RECORD, R.string.IDS_SETTINGS_REC_BREAK_RECORD, R.string.IDS_SETTINGS_REC_ANR};

    /**
     * Created once per view in registerUIChangeLiveDataCallBack and then given each new list
     * through showItems.
     */
    private RemoteSettingMultiAdapter mAdapter;
    /**
     * Held from onAttach to onDetach so the back listener can be unset on the same activity.
     */
    private RemoteSettingRecordSettingActivity mActivity;

    @Override
    public RemoteSettingRecordSettingViewModel getViewModel() {
        return getFragmentViewModel(RemoteSettingRecordSettingViewModel.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_record_setting;
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public String getLogTag() {
        return "RemoteSettingRecordSettingFragment";
    }

    @Override
    public void initListener() {
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryRecordSettingRangeData(true));
        // The save button passes false, while the save chosen in the back dialog passes true.
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveRecordSettingData(false));
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        mDataBinding.recordSettingList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter starts with whatever list the view model holds at this moment, which may be
        // null.
        mAdapter = new RemoteSettingMultiAdapter(mViewModel.getRecordSettingParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.recordSettingList.setAdapter(mAdapter);
        mViewModel.getRecordSettingParamData().observe(getViewLifecycleOwner(), items -> {
            // RecyclerView throws if its adapter data changes while it computes a layout, so the
            // update is posted until that pass ends.
            if (mDataBinding.recordSettingList.isComputingLayout()) {
                mDataBinding.recordSettingList.post(() -> showItems(items));
            } else {
                showItems(items);
            }
        });
        mViewModel.getNoChannelSupportRecordSetting().observe(getViewLifecycleOwner(), noSupport -> {
            // A null or false value is ignored; only true shows the toast and closes the page.
            if (noSupport != null && noSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                requireActivity().finish();
            }
        });
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), show -> {
            if (show != null && show) {
                SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
                    @Override
                    public void onExit() {
                        requireActivity().finish();
                    }

                    @Override
                    public void onRefresh() {
                        // The retry passes false, a first-load query, unlike the refresh button's
                        // true.
                        mViewModel.queryRecordSettingRangeData(false);
                    }
                });
            }
        });
    }

    /**
     * Compares the text with each resource's string in the current locale; for example a label
     * equal to getString(IDS_SETTINGS_REC_PRE_RECORD) yields that id, and any other text yields 0.
     */
    private int labelRes(String labelText, int[] labels) {
        for (int label : labels) {
            if (getString(label).equals(labelText)) {
                return label;
            }
        }
        return 0;
    }

    private void showItems(List<MultiItemEntity> items) {
        // The adapter takes the list even when it is null; only the observer wiring below is
        // skipped.
        mAdapter.setNewData(items);
        if (items == null) {
            return;
        }
        for (MultiItemEntity entity : items) {
            if (entity instanceof SpinnerItem) {
                SpinnerItem item = (SpinnerItem) entity;
                int label = labelRes(item.getLabelText(), SPINNER_LABELS);
                // Observers live as long as the view, and each new list adds observers to its own
                // items; a position already held by the LiveData is sent to the view model as soon
                // as the owner is started.
                item.getCheckedPosition().observe(getViewLifecycleOwner(), position -> {
                    if (label != 0 && position != null) {
                        mViewModel.updateSpinnerItem(label, position);
                    }
                });
            } else if (entity instanceof SwitchItem) {
                SwitchItem item = (SwitchItem) entity;
                int label = labelRes(item.getLabelText(), SWITCH_LABELS);
                item.getLabelValue().observe(getViewLifecycleOwner(), value -> {
                    if (label != 0 && value != null) {
                        mViewModel.updateSwitchItemValue(label, value);
                    }
                });
            } else if (entity instanceof SkipItem) {
                ((SkipItem) entity).getClickListener().observe(getViewLifecycleOwner(), skipItem -> openCopy());
            }
        }
    }

    private void openCopy() {
        Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
        // The copy page is expected to return CurrentChannel and Channels, which onActivityResult
        // reads back.
        intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
        intent.putExtra("Channels", new ArrayList<>(mViewModel.getSupportCopyChannels()));
        intent.putExtra("NotSchedule", true);
        startActivityForResult(intent, REQ_CODE_COPY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty answer leaves the settings unchanged.
        if (requestCode == REQ_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> targets = data.getStringArrayListExtra("Channels");
            if (targets != null) {
                // The source channel is taken from the answer, not from the view model's current
                // channel.
                mViewModel.copyChannelRecordSettingParams(data.getStringExtra("CurrentChannel"), targets);
            }
        }
    }

    private void checkDataChangedGoBack() {
        // With unsaved changes a dialog decides: save passes true to the view model, not saving
        // closes the page without saving.
        if (mViewModel.checkRecordSettingDataChanged()) {
            SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
                @Override
                public void onSave() {
                    mViewModel.saveRecordSettingData(true);
                }

                @Override
                public void onUnSave() {
                    requireActivity().finish();
                }
            });
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (RemoteSettingRecordSettingActivity) context;
        mActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the activity no longer routes back presses to a detached fragment.
        mActivity.setFragmentBackListener(null);
        mActivity = null;
    }

    @Override
    public void onBackForward() {
        // Called when the host activity forwards a back press, so hardware back and the back
        // button go through the same check.
        checkDataChangedGoBack();
    }

    @Override
    public boolean onInterceptBack() {
        // The decision is left to BackInterceptUtils with this fragment as the listener.
        return BackInterceptUtils.isBackIntercepted(this);
    }
}
