/*
 * Shows and edits one device's AI alarm settings as a RecyclerView list whose items come from
 * AiAlarmSettingViewModel. getIntentData reads the title and request-interface strings from the
 * arguments and passes them to the view model; registerUIChangeLiveDataCallBack creates the
 * adapter and then subscribes to the view model's LiveData. Each time the item list is published,
 * observers are attached to the items, and every user change is mapped from the item's display
 * label back to a string resource id before the view model is updated. Entries that need a
 * separate page launch an activity for result, and onActivityResult writes the returned values
 * into the current channel's data. Back presses, whether from the activity or the toolbar, ask to
 * save first when the view model reports changes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FragmentAiAlarmSettingBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.select.SelectActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.CommonScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.voice.VoicePromptsActivity;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.alarm.AiAlarmSettingResponseBean;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;
import dialog.StringResourceMapper;

import java.util.ArrayList;

public class AiAlarmSettingFragment extends BaseRemoteSettingFragment<FragmentAiAlarmSettingBinding, AiAlarmSettingViewModel> implements BackListener {
    private static final String TAG = "AiAlarmSettingFragment";
    @SuppressWarnings("all")
    private AiAlarmSettingActivity mAiAlarmSettingActivity;

    private String mTitle;

    //   接口
    private String mRangeRequestInterface;
    private String mGetRequestInterface;
    private String mSetRequestInterface;
    private RemoteSettingMultiAdapter mAiAlarmSettingAdapter;

    /**
     * Request codes tell onActivityResult which launched page is returning; each is paired with
     * one case in switchPage.
     */
    private static final int REQ_CODE_COPY = 1;
    private static final int REQ_CODE_VOICE = 2;
    private static final int REQ_CODE_ALARM_OUT = 3;
    private static final int REQ_CODE_SCHEDULE = 4;

    /**
     * Stays -1 when the arguments hold no device key; it is forwarded to the voice prompts page.
     */
    private long deviceKey;

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void getIntentData() {
        // With no arguments, the fields stay null and the view model receives no request
        // interfaces.
        if (getArguments() != null) {
            mTitle = getArguments().getString("AIRemoteSettingTitle");
            mRangeRequestInterface = getArguments().getString("AIRemoteSettingRangeApi");
            mGetRequestInterface = getArguments().getString("AIRemoteSettingGetApi");
            mSetRequestInterface = getArguments().getString("AIRemoteSettingSetApi");
            deviceKey = getArguments().getLong("DevicePrimaryKey", -1);

            mViewModel.setAiAlarmRequestInterface(mRangeRequestInterface, mGetRequestInterface, mSetRequestInterface);

            // Titles are compared with localized strings, so for these three features the
            // alarm-out entry is shown as a switch rather than a selection page.
            if (getString(R.string.IDS_AI_VT).equals(mTitle)
                    || getString(R.string.IDS_MEASUREMENT).equals(mTitle)
                    || getString(R.string.IDS_FIRE_DETECTION).equals(mTitle)) {
                mViewModel.setAlarmOutAsSwitch(true);
            }
        }
        super.getIntentData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_alarm_setting;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public AiAlarmSettingViewModel getViewModel() {
        return getFragmentViewModel(AiAlarmSettingViewModel.class);
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    /**
     * Every case acts only on RESULT_OK with non-null data, so cancelling a page leaves the
     * settings unchanged; results other than copy are written into whichever channel is current
     * when the page returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_COPY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> selectList = data.getStringArrayListExtra("Channels");
                    String channel = data.getStringExtra("CurrentChannel");
                    mViewModel.copyChannelAiAlarmSettingParams(channel, selectList);
                }
                break;
            case REQ_CODE_VOICE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList voiceTime = data.getParcelableArrayListExtra("Voice Time");
                    long[] voiceChannel = data.getLongArrayExtra("Voice Channel");
                    ArrayList<Integer> voiceAudio = data.getIntegerArrayListExtra("Voice Audio");

                    mViewModel.getCurrentChannelData().setVoicePromptsTime(voiceTime);
                    mViewModel.getCurrentChannelData().setVoicePromptsIndex(voiceAudio);
                    // The chosen channels come back as a long array and are turned into a list
                    // before being stored.
                    mViewModel.getCurrentChannelData().setVoicePromptsSelect(StringResourceMapper.longArray2List(voiceChannel));
                }
                break;
            case REQ_CODE_ALARM_OUT:
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> selectList = data.getStringArrayListExtra("select");
                    mViewModel.getCurrentChannelData().setAlarmOut(selectList);
                }
                break;
            case REQ_CODE_SCHEDULE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList schedule = (ArrayList) data.getSerializableExtra("SCHEDULE_DATA");
                    mViewModel.getCurrentChannelData().setSchedule(schedule);
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to AiAlarmSettingActivity; any other
        // host throws ClassCastException.
        mAiAlarmSettingActivity = (AiAlarmSettingActivity) context;
        //关联自己
        mAiAlarmSettingActivity.setFragmentBackListener(this);
    }

    @Override
    public void onBackForward() {
        checkDataChangedGoBack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering stops the activity from forwarding back presses to a detached fragment.
        mAiAlarmSettingActivity.setFragmentBackListener(null);
        mAiAlarmSettingActivity = null;
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        //recyclerview setting
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.debug(TAG, "AiAlarmSettingViewModel is null");
            return;
        }
        // The adapter starts with the item list the LiveData holds at this moment; later emissions
        // replace it through the observer in initUiObserver.
        mAiAlarmSettingAdapter = new RemoteSettingAIMultiAdapter(mViewModel.getChannelParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.recyclerView.setAdapter(mAiAlarmSettingAdapter);
        initUiObserver();
    }

    /**
     * Unsaved changes open the save prompt; otherwise the activity finishes at once.
     */
    private void checkDataChangedGoBack() {
        if (mViewModel.checkDataChanged()) {
            showTipsDialog();
        } else {
            requireActivity().finish();
        }
    }

    private void initUiObserver() {
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), isError -> {
            if (isError) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getNoChannelSupportAiSet().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                // When no channel supports this AI setting, the screen closes and a short toast
                // explains why.
                requireActivity().finish();
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            }
        });

        mViewModel.getChannelParamData().observe(getViewLifecycleOwner(), multiItems -> {
            // The adapter is null when registerUIChangeLiveDataCallBack returned early, so
            // emissions are then ignored.
            if (mAiAlarmSettingAdapter == null) {
                return;
            }

            // A RecyclerView does not allow its adapter data to change during a layout pass, so in
            // that case the update is posted to run afterward.
            if (mDataBinding.recyclerView.isComputingLayout()) {
                mDataBinding.recyclerView.post(() -> {
                    mAiAlarmSettingAdapter.setNewData(multiItems);
                });
            } else {
                mAiAlarmSettingAdapter.setNewData(multiItems);
            }

            //注册各控件监听
            for (MultiItemEntity itemEntity : multiItems) {
                if (itemEntity instanceof SpinnerItem) {
                    ((SpinnerItem) itemEntity).getCheckedPosition().observe(getViewLifecycleOwner(), integer -> {
                        String labelText = ((SpinnerItem) itemEntity).getLabelText();
                        int stringResourceId;
                        if (labelText.equals(getString(R.string.IDS_CHANNEL))) {
                            stringResourceId = R.string.IDS_CHANNEL;
                        } else if (labelText.equals(getString(R.string.IDS_ALARM_TYPE))) {
                            stringResourceId = R.string.IDS_ALARM_TYPE;
                        } else if (labelText.equals(getString(R.string.IDS_BUZZER))) {
                            stringResourceId = R.string.IDS_BUZZER;
                        } else if (labelText.equals(getString(R.string.IDS_LATCH_TIME))) {
                            stringResourceId = R.string.IDS_LATCH_TIME;
                        } else if (labelText.equals(getString(R.string.IDS_POST_RECORD))) {
                            stringResourceId = R.string.IDS_POST_RECORD;
                        } else {
                            return;
                        }
                        mViewModel.updateSpinnerItem(stringResourceId, integer);
                    });
                } else if (itemEntity instanceof SwitchItem) {
                    ((SwitchItem) itemEntity).getLabelValue().observe(getViewLifecycleOwner(), isChecked -> {
                        String labelText = ((SwitchItem) itemEntity).getLabelText();
                        int stringResourceId;
                        if (labelText.equals(getString(R.string.IDS_SEND_EMAIL))) {
                            stringResourceId = R.string.IDS_SEND_EMAIL;
                        } else if (labelText.equals(getString(R.string.IDS_SHOW_MESSAGE))) {
                            stringResourceId = R.string.IDS_SHOW_MESSAGE;
                        } else if (labelText.equals(getString(R.string.IDS_FULL_SCREEN))) {
                            stringResourceId = R.string.IDS_FULL_SCREEN;
                        } else if (labelText.equals(getString(R.string.IDS_EVENT_PUSH_PLATFORM))) {
                            stringResourceId = R.string.IDS_EVENT_PUSH_PLATFORM;
                        } else if (labelText.equals(getString(R.string.IDS_ENABLE_RECORD))) {
                            stringResourceId = R.string.IDS_ENABLE_RECORD;
                        } else if (labelText.equals(getString(R.string.IDS_FTP_PICTURE_UPLOAD))) {
                            stringResourceId = R.string.IDS_FTP_PICTURE_UPLOAD;
                        } else if (labelText.equals(getString(R.string.IDS_CLOUD_PICTURE))) {
                            stringResourceId = R.string.IDS_CLOUD_PICTURE;
                        } else if (labelText.equals(getString(R.string.IDS_FTP_VIDEO_UPLOAD))) {
                            stringResourceId = R.string.IDS_FTP_VIDEO_UPLOAD;
                        } else if (labelText.equals(getString(R.string.IDS_CLOUD_VIDEO))) {
                            stringResourceId = R.string.IDS_CLOUD_VIDEO;
                        } else if (labelText.equals(getString(R.string.IDS_ALARM_OUT))) {
                            stringResourceId = R.string.IDS_ALARM_OUT;
                        } else if (labelText.equals(getString(R.string.IDS_SIREN))) {
                            stringResourceId = R.string.IDS_SIREN;
                        } else if (labelText.equals(getString(R.string.IDS_WARN_LIGHT))) {
                            stringResourceId = R.string.IDS_WARN_LIGHT;
                        } else if (labelText.equals(getString(R.string.IDS_FLOOD_LIGHT))) {
                            stringResourceId = R.string.IDS_FLOOD_LIGHT;
                        } else {
                            return;
                        }
                        mViewModel.updateSwitchItemValue(stringResourceId, isChecked);
                    });
                } else if (itemEntity instanceof RecordChannelItem) {
                    ((RecordChannelItem) itemEntity).getLabelValue().observe(getViewLifecycleOwner(), recordChannels -> {
                        // Record-channel items are identified by their id rather than their label
                        // text.
                        mViewModel.updateRecChannelItemValue(((RecordChannelItem) itemEntity).getId(), recordChannels);
                    });
                } else if (itemEntity instanceof SkipItem) {
                    ((SkipItem) itemEntity).getClickListener().observe(getActivity(), new Observer<SkipItem>() {
                        @Override
                        public void onChanged(SkipItem skipItem) {
                            String labelText = skipItem.getLabelText();
                            int stringResourceId;
                            if (labelText.equals(getString(R.string.IDS_COPY))) {
                                stringResourceId = R.string.IDS_COPY;
                            } else if (labelText.equals(getString(R.string.IDS_TRIGGER_ALARMOUT))) {
                                stringResourceId = R.string.IDS_TRIGGER_ALARMOUT;
                            } else if (labelText.equals(getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS))) {
                                stringResourceId = R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS;
                            } else if (labelText.equals(getString(R.string.IDS_SCHEDULE))) {
                                stringResourceId = R.string.IDS_SCHEDULE;
                            } else {
                                return;
                            }
                            // For example, tapping the entry labelled with IDS_SCHEDULE resolves
                            // to R.string.IDS_SCHEDULE, and switchPage opens
                            // CommonScheduleActivity with REQ_CODE_SCHEDULE.
                            switchPage(stringResourceId);
                        }
                    });
                }
            }
        });
    }

    private void setUpToolBarListener() {
        mDataBinding.titleText.setText(mTitle);

        //返回按钮
        mDataBinding.backButton.setOnClickListener(v -> checkDataChangedGoBack());

        // Refresh passes true to queryDataRange, while the retry in the query-error dialog passes
        // false.
        mDataBinding.refreshButton.setOnClickListener(v -> mViewModel.queryDataRange(true));
        // The toolbar save passes false, while saving from the leave-with-changes prompt passes
        // true.
        mDataBinding.saveButton.setOnClickListener(v -> mViewModel.saveChannelData(false));
    }

    private void showQueryExceptionTipsDialog() {
        // The error dialog lets the user either close the screen or query the data range again.
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onExit() {
                requireActivity().finish();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryDataRange(false);
            }
        });
    }

    private void showTipsDialog() {
        // Choosing not to save closes the screen and discards the edits.
        SaveAndQueryDialogs.showSaveTipsDialog(requireActivity(), new SaveAndQueryDialogs.SaveActionListener() {
            @Override
            public void onSave() {
                mViewModel.saveChannelData(true);
            }

            @Override
            public void onUnSave() {
                requireActivity().finish();
            }
        });
    }

    /**
     * Each case fills an intent with the current channel's values and a request code, and the
     * matching onActivityResult case reads the same extra keys back; an id with no case returns
     * without launching anything.
     */
    private void switchPage(int stringId) {
        Intent intent;
        int resultReqCode;
        switch (stringId) {
            case R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS: {
                intent = new Intent(getActivity(), VoicePromptsActivity.class);
                intent.putExtra("DevicePrimaryKey", deviceKey);
                AiAlarmSettingResponseBean.ChannelBean channel = mViewModel.getCurrentChannelData();
                // The list is cast to ArrayList so it can go into the intent as an integer list
                // extra.
                intent.putIntegerArrayListExtra("Voice Audio", (ArrayList<Integer>) channel.getVoicePromptsIndex());
                intent.putExtra("Voice Channel", StringResourceMapper.List2longArray(channel.getVoicePromptsSelect()));
                intent.putParcelableArrayListExtra("Voice Time", channel.getVoicePromptsTime());
                resultReqCode = REQ_CODE_VOICE;
            }
            break;
            case R.string.IDS_TRIGGER_ALARMOUT: {
                intent = new Intent(getActivity(), SelectActivity.class);
                // The available alarm outputs and the current selection are copied into new lists,
                // so the selection page receives its own lists rather than the view model's.
                ArrayList<String> range = new ArrayList<>(mViewModel.getCurrentChannelRangeData().getAlarmOut().getAlarmOutItem().getAlarmOutItems());
                ArrayList<String> select = new ArrayList<>(mViewModel.getCurrentChannelData().getAlarmOut());
                intent.putStringArrayListExtra("range", range);
                intent.putStringArrayListExtra("select", select);
                intent.putExtra("title", StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
                resultReqCode = REQ_CODE_ALARM_OUT;
            }
            break;
            case R.string.IDS_SCHEDULE:
                intent = new Intent(getActivity(), CommonScheduleActivity.class);
                intent.putExtra("SCHEDULE_DATA", mViewModel.getCurrentChannelData().getSchedule());
                intent.putExtra("TYPE", "Alarm");
                resultReqCode = REQ_CODE_SCHEDULE;
                break;
            case R.string.IDS_COPY:
                intent = new Intent(getActivity(), ParameterCopyActivity.class);
                // The copy page receives the current channel and the channels it may copy to, and
                // it returns the chosen channels under the "Channels" key.
                intent.putExtra("CurrentChannel", mViewModel.getCurChannel());
                intent.putExtra("Channels", mViewModel.getCopyEnableChannel());
                resultReqCode = REQ_CODE_COPY;
                break;
            default:
                return;
        }
        startActivityForResult(intent, resultReqCode);
    }
}
