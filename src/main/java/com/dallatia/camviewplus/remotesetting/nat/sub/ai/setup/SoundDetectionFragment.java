/*
 * Drives the sound detection setup screen, which lists spinner, switch, seek bar, record-channel
 * and link items emitted by the view model. It wires each item's live value back into a view model
 * update keyed by the item's label string resource. registerUIChangeLiveDataCallBack builds the
 * adapter first and then calls initUiObserver, so each new list emission replaces the adapter data
 * and attaches observers to the new items. Leaving the page asks the view model whether anything
 * changed, then either offers a save prompt or finishes the activity. The two link items open the
 * schedule and parameter copy screens for a result, and onActivityResult passes that result back
 * to the view model.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.FragmentSoundDetectionBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.SoundDetectionResponseBean;

import dialog.SaveAndQueryDialogs;

import java.util.ArrayList;
import java.util.List;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;

public class SoundDetectionFragment extends BaseRemoteSettingFragment<FragmentSoundDetectionBinding, SoundDetectionViewModel> implements BackListener {
    private static final String TAG = "SoundDetectionFragment";
    /**
     * Stays empty until getViewModel reads it from the "SubType" argument; switchPage later
     * forwards it to the schedule screen under the "isThermal" key.
     */
    String subType = "";
    /**
     * Both request codes are matched in onActivityResult to tell the schedule result apart from
     * the parameter copy result.
     */
    private final static int REQ_CODE_SCHEDULE = 1;
    private final static int REQUEST_CODE_COPY = 2;

    /**
     * Created in registerUIChangeLiveDataCallBack; the channel data observer skips the update
     * while this is still null.
     */
    private RemoteSettingMultiAdapter mSetupAdapter;

    private SoundDetectionActivity mSoundDetectionActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a SoundDetectionActivity, otherwise this cast throws
        // ClassCastException; the fragment then registers itself so the activity routes back
        // presses through onInterceptBack and onBackForward.
        mSoundDetectionActivity = (SoundDetectionActivity) context;
        mSoundDetectionActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters before dropping the reference, so the activity no longer calls back into a
        // detached fragment.
        mSoundDetectionActivity.setFragmentBackListener(null);
        mSoundDetectionActivity = null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sound_detection;
    }

    @Override
    public SoundDetectionViewModel getViewModel() {
        // Besides building the view model, this records the sub type on both the fragment and the
        // view model; getArguments() must carry a bundle, or getString fails on null.
        SoundDetectionViewModel mViewModel = getFragmentViewModel(SoundDetectionViewModel.class);
        Bundle bundle = getArguments();
        subType = bundle.getString("SubType");
        mViewModel.setSubType(subType);
        return mViewModel;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    @Override
    public boolean onInterceptBack() {
        // The decision is delegated entirely to BackInterceptUtils; when the back press is
        // intercepted, onBackForward runs the same changed-data check as the click handler on a.
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    private void checkDataChangedGoBack() {
        // If the view model reports unsaved edits, the user sees the save prompt instead of
        // leaving; otherwise the hosting activity closes immediately.
        boolean isChangedData = mViewModel.checkDataChanged();
        if (isChangedData) {
            // 保存小提示框
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void initUiObserver() {
        // Only a true emission shows the dialog, so a false value leaves the screen unchanged.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), queryError -> {
            if (queryError) {
                // 查询出错
                showQueryExceptionTipsDialog();
            }
        });
        // A true emission closes the hosting activity and shows a short toast; false is ignored.
        mViewModel.getNoChannelSupportAiSet().observe(getViewLifecycleOwner(), isNoChannelSupport -> {
            if (isNoChannelSupport) {
                // 无通道支持AI设置，toast提示并返回
                requireActivity().finish();
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            }
        });
        mViewModel.getChannelParamData().observe(getViewLifecycleOwner(), items -> {
            if (mSetupAdapter != null) {
                // Changing adapter data while d is computing a layout is not allowed, so in that
                // case the swap is posted to run once the current pass has finished.
                if (mDataBinding.d.isComputingLayout()) {
                    mDataBinding.d.post(() -> mSetupAdapter.setNewData(items));
                } else {
                    mSetupAdapter.setNewData(items);
                }
                // This loop walks the emitted items, so they get observers even when the swap is
                // posted to the next frame.
                for (MultiItemEntity item : items) {
                    // Each branch matches the item's label against localized strings and passes
                    // the matching string resource id to the view model. For example, a spinner
                    // labelled getString(R.string.IDS_POST_RECORD) leads to
                    // updateSpinnerItem(R.string.IDS_POST_RECORD, position). Spinners with any
                    // other label are ignored.
                    if (item instanceof SpinnerItem)
                        ((SpinnerItem) item).getCheckedPosition().observe(getViewLifecycleOwner(), value -> {
                            //通道  录像延时  锁定时间
                            String text = ((SpinnerItem) item).getLabelText();
                            // The label is compared with the localized text, so an item whose
                            // label differs from getString of one of these three ids never reaches
                            // the view model.
                            if (text.equals(getString(R.string.IDS_CHANNEL)) || text.equals(getString(R.string.IDS_POST_RECORD))
                                    || text.equals(getString(R.string.IDS_LATCH_TIME))) {
                                mViewModel.updateSpinnerItem(text.equals(getString(R.string.IDS_CHANNEL)) ? R.string.IDS_CHANNEL
                                        : (text.equals(getString(R.string.IDS_POST_RECORD)) ? R.string.IDS_POST_RECORD : R.string.IDS_LATCH_TIME), value);
                            }
                        });
                    else if (item instanceof SwitchItem)
                        ((SwitchItem) item).getLabelValue().observe(getViewLifecycleOwner(), (Observer<Boolean>) value -> {
                            //开启告警    邮件   ftp图片   ftp视频 告警输出 等开关项
                            String text = ((SwitchItem) item).getLabelText();
                            // Eleven switch labels are accepted. The nested conditional below
                            // picks the id of whichever label matched, so its trailing 0 is only
                            // reached when nothing matched, and the enclosing check already rules
                            // that out.
                            if (text.equals(getString(R.string.IDS_ENABLE)) //开启告警
                                    || text.equals(getString(R.string.IDS_RISE)) //声音上升
                                    || text.equals(getString(R.string.IDS_FTP_VIDEO_UPLOAD))//ftp视频
                                    || text.equals(getString(R.string.IDS_SEND_EMAIL)) //邮件
                                    || text.equals(getString(R.string.IDS_EVENT_PUSH_PLATFORM)) //事件推送平台
                                    || text.equals(getString(R.string.IDS_ALARM_OUT)) //告警输出
                                    || text.equals(getString(R.string.IDS_FTP_PICTURE_UPLOAD)) //ftp图片
                                    || text.equals(getString(R.string.IDS_ENABLE_RECORD)) //开启录像
                                    || text.equals(getString(R.string.IDS_DECLINE)) //声音下降
                                    || text.equals(getString(R.string.IDS_CLOUD_PICTURE)) //云图片
                                    || text.equals(getString(R.string.IDS_CLOUD_VIDEO)))  //云视频
                                mViewModel.updateSwitchItemValue(text.equals(getString(R.string.IDS_ENABLE)) ? R.string.IDS_ENABLE :
                                        (text.equals(getString(R.string.IDS_RISE)) ? R.string.IDS_RISE :
                                                (text.equals(getString(R.string.IDS_FTP_VIDEO_UPLOAD)) ? R.string.IDS_FTP_VIDEO_UPLOAD :
                                                        (text.equals(getString(R.string.IDS_SEND_EMAIL)) ? R.string.IDS_SEND_EMAIL :
                                                                (text.equals(getString(R.string.IDS_EVENT_PUSH_PLATFORM)) ? R.string.IDS_EVENT_PUSH_PLATFORM :
                                                                        (text.equals(getString(R.string.IDS_ALARM_OUT)) ? R.string.IDS_ALARM_OUT :
                                                                                (text.equals(getString(R.string.IDS_FTP_PICTURE_UPLOAD)) ? R.string.IDS_FTP_PICTURE_UPLOAD :
                                                                                        (text.equals(getString(R.string.IDS_ENABLE_RECORD)) ? R.string.IDS_ENABLE_RECORD :
                                                                                                (text.equals(getString(R.string.IDS_DECLINE)) ? R.string.IDS_DECLINE :
                                                                                                        (text.equals(getString(R.string.IDS_CLOUD_PICTURE)) ? R.string.IDS_CLOUD_PICTURE :
                                                                                                                (text.equals(getString(R.string.IDS_CLOUD_VIDEO)) ? R.string.IDS_CLOUD_VIDEO : 0)))))))))), value);
                        });
                    else if (item instanceof SeekBarItem)
                        ((SeekBarItem) item).getProgress().observe(getViewLifecycleOwner(), (Observer<Integer>) value -> {
                            //  上升灵敏度    声音强度   下降灵敏度
                            String text = ((SeekBarItem) item).getLabelText();
                            // A label equal to neither rise sensitivity nor sound intensity falls
                            // through to R.string.IDS_DECLINE_SENSITIVITY. This is correct only
                            // because the enclosing check has already limited the label to these
                            // three.
                            if (text.equals(getString(R.string.IDS_RISE_SENSITIVITY))
                                    || text.equals(getString(R.string.IDS_SOUND_INTENSITY))
                                    || text.equals(getString(R.string.IDS_DECLINE_SENSITIVITY)))
                                mViewModel.updateSeekBarItem(
                                        text.equals(getString(R.string.IDS_RISE_SENSITIVITY)) ? R.string.IDS_RISE_SENSITIVITY :
                                                (text.equals(getString(R.string.IDS_SOUND_INTENSITY)) ? R.string.IDS_SOUND_INTENSITY
                                                        : R.string.IDS_DECLINE_SENSITIVITY), value);
                        });
                    else if (item instanceof RecordChannelItem)
                        ((RecordChannelItem) item).getLabelValue().observe(getViewLifecycleOwner(), channels -> {
                            // Record channel items are keyed by their numeric id rather than their
                            // label, so several such items can report separately.
                            int id = ((RecordChannelItem) item).getId();
                            mViewModel.updateRecChannelItemItem(id, channels);
                        });
                    else if (item instanceof SkipItem)
                        ((SkipItem) item).getClickListener().observe(getViewLifecycleOwner(), new Observer<SkipItem>() {
                            @Override
                            public void onChanged(SkipItem skipItem) {
                                // The SkipItem passed to onChanged is used here, not the loop
                                // variable; only the schedule and parameter copy labels lead to a
                                // page switch.
                                String text = skipItem.getLabelText();
                                if (text.equals(getString(R.string.IDS_SCHEDULE))
                                        || text.equals(getString(R.string.IDS_SETTINGS_PARAMETER_COPY)))
                                    switchPage(text.equals(getString(R.string.IDS_SCHEDULE)) ? R.string.IDS_SCHEDULE : R.string.IDS_SETTINGS_PARAMETER_COPY);
                            }
                        });
                }
            }
        });

        // Every result the view model emits goes to ErrorDisplayHelper, which decides what the
        // user sees for it.
        mViewModel.getResult().observe(getViewLifecycleOwner(), r -> {
            ErrorDisplayHelper.showError(requireActivity(), r);
        });
    }

    private void switchPage(int route) {
        if (route == R.string.IDS_SCHEDULE) {
            // The whole current response bean goes along as a Serializable under "schedule_data",
            // and the edited bean comes back under "data" with REQ_CODE_SCHEDULE.
            Intent intent = new Intent(getActivity(), SoundDetectionScheduleActivity.class);
            Bundle b1 = new Bundle();
            b1.putSerializable("schedule_data", mViewModel.getResponseData());
            b1.putString("isThermal", subType);
            intent.putExtra("data", b1);
            intent.putExtra("TYPE", "Alarm");
            startActivityForResult(intent, REQ_CODE_SCHEDULE);
        } else if (route == R.string.IDS_SETTINGS_PARAMETER_COPY) {
            Intent intent = new Intent(getActivity(), ParameterCopyActivity.class);
            intent.putExtra("CurrentChannel", mViewModel.getCurrentChannel());
            // The cast requires getSupportCopyChannels to return an ArrayList instance, otherwise
            // it throws ClassCastException.
            intent.putExtra("Channels", (ArrayList<String>) mViewModel.getSupportCopyChannels());
            // The copy screen receives the current channel, the channels that copying can target,
            // and the "NotSchedule" flag set to true.
            intent.putExtra("NotSchedule", true);
            startActivityForResult(intent, REQUEST_CODE_COPY);
        }
    }

    private void setUpToolBarListener() {
        // The click on a runs the same changed-data check as a back press. The click on b asks for
        // a query with true, while the error dialog's refresh passes false. The click on c saves
        // with false, while the save prompt passes true.
        mDataBinding.a.setOnClickListener(v -> checkDataChangedGoBack());
        mDataBinding.b.setOnClickListener(v -> {
            mViewModel.queryDataRange(true);
        });
        mDataBinding.c.setOnClickListener(v -> {
            mViewModel.saveChannelData(false);
        });
    }

    private void showErrorDialog(String title, String message) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(mSoundDetectionActivity);
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .addAction(0, R.string.IDS_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void showTipsDialog() {
        // 显示保存的弹窗
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                // Saving from the prompt passes true, unlike the save triggered by the click on c;
                // this method does not finish the activity itself after the save.
                mViewModel.saveChannelData(true);
            }

            @Override
            public void onUnSave() {
                // Choosing not to save closes the activity and discards the edits held in the view
                // model.
                requireActivity().finish();
            }
        });
    }

    private void showQueryExceptionTipsDialog() {
        // 显示查询异常的弹窗
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                // Refreshing after a query error requests the data again with false, unlike the
                // click on b, which passes true.
                mViewModel.queryDataRange(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SCHEDULE://从布防时间列表页面带回数据
                // A cancelled result or a missing intent leaves the page unchanged; on success the
                // returned bean replaces the view model's page data.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    SoundDetectionResponseBean scheduleData = (SoundDetectionResponseBean) data.getSerializableExtra("data");
                    mViewModel.setPageData(scheduleData);
                }
                break;
            case REQUEST_CODE_COPY:
                // On success, the view model copies the current channel's parameters to the
                // channel list that the copy screen returned.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> channels = data.getStringArrayListExtra("Channels");
                    String mChannel = data.getStringExtra("CurrentChannel");
                    mViewModel.copyChannelAiParams(mChannel, channels);
                }
                break;
        }
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the null check below, so d is configured even when the
        // method returns early.
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.d(TAG, "SoundDetectionViewModel is null");
            return;
        }
        // The adapter starts from whatever list the view model currently holds. It must exist
        // before initUiObserver runs, because the channel data observer drops emissions while
        // mSetupAdapter is null.
        mSetupAdapter = new RemoteSettingAIMultiAdapter((List) mViewModel.getChannelParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.d.setAdapter(mSetupAdapter);
        // The observers are registered with the view lifecycle owner, so they are removed when the
        // view is destroyed and registered again the next time this method runs.
        initUiObserver();
    }
}
