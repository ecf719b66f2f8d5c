/*
 * Shows the motion alarm settings of one device channel as a list, with MotionAlarmRepository
 * behind AlarmMotionViewModel. onCreate sets the repository and starts the load, and addObserver
 * turns each finished load into list rows whose edits go back to the view model by item id. Skip
 * rows start a sub-page for a result with a request code. onActivityResult matches that code and
 * writes the returned extras into the repository's current channel info, or hands a parameter copy
 * to the view model. Saving is started from the title bar or the back-key dialog, and the save
 * observer shows its outcome.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.databinding.ActivityAlarmIoBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.AlarmSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting.RegionSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.select.SelectActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.CommonScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.voice.VoicePromptsActivity;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfig;

import dialog.PageViewModel;
import dialog.SaveAndQueryDialogs;
import dialog.StringResourceMapper;

import drawerutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import model.ApiResponse;
import model.ResponseData;

/**
 * Motion alarm setting page: it lists items, reports edits to the view model, and opens sub-pages
 * whose results are written into the current channel's info.
 */
public class AlarmMotionActivity extends BaseRemoteSettingActivity<ActivityAlarmIoBinding, AlarmMotionViewModel> {
    /**
     * Request codes must be distinct; onActivityResult uses them to pick which field to update.
     */
    private static final int REQ_CODE_COPY = 0x01;
    private static final int REQ_CODE_VOICE = 0x02;
    private static final int REQ_CODE_ALARM_OUT = 0x03;
    private static final int REQ_CODE_SCHEDULE = 0x04;
    /**
     * Each code is sent by one case of switchPage and read back by the case of the same name in
     * onActivityResult.
     */
    private static final int REQ_CODE_REGION = 0x05;

    private AlarmSettingMultiAdapter adapter;

    /**
     * Kept so the voice prompts page is opened for the same device; it is -1 when the intent has
     * no key.
     */
    private long deviceKey;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_io;
    }

    @Override
    protected Class getModelClass() {
        return AlarmMotionViewModel.class;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setTitle(new PageViewModel() {
            @Override
            public int getTitleName() {
                return R.string.IDS_MOTION;
            }

            // Back from the title bar asks to save first when data changed. onSave only saves and
            // does not close the page.
            @Override
            public void onBack() {
                // Unlike onBackPressed, an unchanged page closes with finish() here instead of the
                // default back handling.
                if (mViewModel.checkDataChange()) {
                    SaveAndQueryDialogs.showSaveTipsDialog(AlarmMotionActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
                        @Override
                        public void onSave() {
                            mViewModel.saveData();
                        }

                        @Override
                        public void onUnSave() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }

            @Override
            public void onRefresh() {
                // Reloads through the view model; the list observer shows progress and rebuilds
                // the rows when the load finishes.
                mViewModel.loadData();
            }

            @Override
            public void onSave() {
                mViewModel.saveData();
            }
        });
    }

    /**
     * Same check as the title bar back button; without changes the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (mViewModel.checkDataChange()) {
            SaveAndQueryDialogs.showSaveTipsDialog(AlarmMotionActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
                @Override
                public void onSave() {
                    mViewModel.saveData();
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * initView runs before any early return, so the adapter exists even when the device or its
     * login info is missing. In that case no repository is set and nothing loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The value is -1 when the intent carries no key, and the lookup below then decides
        // whether anything loads.
        deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);

        if (device == null) {
            return;
        }
        if (device.getApiLoginInfo() == null) {
            return;
        }
        mViewModel.setRepository(new MotionAlarmRepository(this, device));
        mViewModel.loadData();
        // Observers are added after loadData starts. LiveData hands an observer its latest value
        // once the activity is started, so a result posted before that is not lost.
        addObserver();
    }

    /**
     * The list observer attaches per-item observers each time a successful result arrives. A
     * reload therefore adds new observers for the new items.
     */
    private void addObserver() {
        mViewModel.getSettingList().observe(this, new Observer<Resource<List<MultiItemBase<?>>>>() {
            @Override
            public void onChanged(Resource<List<MultiItemBase<?>>> resource) {
                // An unfinished resource means a request is running, so the progress dialog shows
                // until the finished value arrives.
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    if (resource.isSucceeded()) {
                        // Posted so the adapter is replaced on the recycler view's queue, after
                        // the current layout pass.
                        mDataBinding.recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs even for the empty list that closes the page just below.
                                adapter.replaceData(resource.getData());
                            }
                        });
                        // Empty data means the device does not support this page, so the user is
                        // told and the page closes.
                        if (CollectionUtils.isEmpty(resource.getData())) {
                            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                            finish();
                            return;
                        }

                        for (MultiItemBase item : resource.getData()) {
                            // Spinners report the checked position, skip items open a sub-page,
                            // and other items report their label value. Each goes to setItemData
                            // with the item id.
                            if (item instanceof SpinnerItem) {
                                ((SpinnerItem) item).getCheckedPosition().observe(AlarmMotionActivity.this, new Observer<Integer>() {
                                    @Override
                                    public void onChanged(Integer integer) {
                                        // The spinner's checked index is passed on together with
                                        // the item id.
                                        mViewModel.setItemData(item.getId(), integer);
                                    }
                                });
                            } else if (item instanceof SkipItem) {
                                ((SkipItem) item).getClickListener().observe(AlarmMotionActivity.this, new Observer<SkipItem>() {
                                    @Override
                                    public void onChanged(SkipItem skipItem) {
                                        // The click LiveData emits the SkipItem itself, and only
                                        // its id picks the sub-page.
                                        switchPage(skipItem.getId());
                                    }
                                });
                            } else {
                                item.getLabelValue().observe(AlarmMotionActivity.this, new Observer() {
                                    @Override
                                    public void onChanged(Object o) {
                                        // A raw observer, so the value has whatever type the
                                        // item's label holds.
                                        mViewModel.setItemData(item.getId(), o);
                                    }
                                });
                            }
                        }
                    } else {
                        // A failed query lets the user retry the load or leave the page.
                        SaveAndQueryDialogs.showQueryExceptionTipsDialog(AlarmMotionActivity.this, new SaveAndQueryDialogs.QueryErrorListener() {
                            @Override
                            public void onExit() {
                                finish();
                            }

                            @Override
                            public void onRefresh() {
                                // Retry loads again into the same settingList, so this observer
                                // handles the new result.
                                mViewModel.loadData();
                            }
                        });
                    }
                } else {
                    showProgressDialog();
                }
            }
        });

        mViewModel.getSaveLiveData().observe(this, new Observer<Resource<ApiResponse<ResponseData>>>() {
            @Override
            public void onChanged(Resource<ApiResponse<ResponseData>> resource) {
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    if (resource.isSucceeded()) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                    } else {
                        // The failed response is passed on for the helper to show.
                        ErrorDisplayHelper.showError(AlarmMotionActivity.this, resource.getData());
                    }
                } else {
                    showProgressDialog();
                }
            }
        });
    }

    private void initView() {
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme())
        );

        // Starts with no data; replaceData fills it after each successful load.
        adapter = new AlarmSettingMultiAdapter(null);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Maps skip item ids to sub-pages: the schedule, parameter copy, alarm-out selection, voice
     * prompts and the motion area. Unknown ids start nothing. Extra keys must match the ones
     * read back in onActivityResult.
     */
    private void switchPage(int id) {
        // switchPage runs only from item observers, which exist only after a load through the
        // repository set in onCreate, so this cast finds a MotionAlarmRepository.
        MotionAlarmRepository repository = (MotionAlarmRepository) mViewModel.getRepository();
        Intent intent = null;
        // Stays 0 only on the default path, which returns before anything starts.
        int reqCode = 0;
        switch (id) {
            case MotionAlarmRepository.MotionItemIds.ITEM_SCHEDULE:
                intent = new Intent(this, CommonScheduleActivity.class);
                // Cast to ArrayList so the Serializable overload of putExtra is used; the edited
                // list comes back under the same key.
                intent.putExtra("SCHEDULE_DATA", (ArrayList)repository.getCurChannelInfo().getScheduleList());
                intent.putExtra("TYPE", "Alarm");
                reqCode = REQ_CODE_SCHEDULE;
                break;
            case MotionAlarmRepository.MotionItemIds.ITEM_COPY:
                intent = new Intent(this, ParameterCopyActivity.class);
                // The copy page answers with the source channel and the chosen targets under these
                // two keys, which onActivityResult reads.
                intent.putExtra("CurrentChannel", repository.getCurChannel());
                intent.putExtra("Channels", repository.getCopyEnableChannel());
                reqCode = REQ_CODE_COPY;
                break;
            case MotionAlarmRepository.MotionItemIds.ITEM_ALARM_OUT:
                intent = new Intent(this, SelectActivity.class);

                // Both lists are copied into new ArrayLists because putStringArrayListExtra needs
                // an ArrayList.
                ArrayList<String> range = new ArrayList<>(repository.getCurChannelRange().getItems().getAlarmOut().getItems().getItems());
                ArrayList<String> select = new ArrayList<>(repository.getCurChannelInfo().getAlarmOut());

                intent.putStringArrayListExtra("range", range);
                // onActivityResult reads back only the select list.
                intent.putStringArrayListExtra("select", select);

                intent.putExtra("title", StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
                reqCode = REQ_CODE_ALARM_OUT;
                break;
            case MotionAlarmRepository.MotionItemIds.ITEM_VOICE_PROMPTS:
                intent = new Intent(this, VoicePromptsActivity.class);
                // The same device key this page was opened with.
                intent.putExtra("DevicePrimaryKey", deviceKey);
                AlarmMotionConfig.ChannelInfo curChannelInfo = repository.getCurChannelInfo();
                // These casts assume the bean returns ArrayList instances; any other List type
                // throws ClassCastException here.
                intent.putIntegerArrayListExtra("Voice Audio", (ArrayList<Integer>) (curChannelInfo.getVoicePromptsIndex()));
                // Voice channels travel as a long array built by List2longArray, and
                // onActivityResult turns them back with longArray2List.
                intent.putExtra("Voice Channel", StringResourceMapper.List2longArray((curChannelInfo.getVoicePromptsSelect())));
                intent.putParcelableArrayListExtra("Voice Time", (ArrayList<? extends Parcelable>) (curChannelInfo.getVoicePromptsTime()));
                reqCode = REQ_CODE_VOICE;
                break;
            case MotionAlarmRepository.MotionItemIds.ITEM_AREA_SETTING:
                intent = new Intent(this, RegionSettingActivity.class);
                // The repository builds the region bundle; the page answers with a BlockRegion
                // integer list.
                intent.putExtra("data", repository.getRegionSettingBundle());
                reqCode = REQ_CODE_REGION;
                break;
            default:
                return;
        }
        // Every case that reaches here has set both the intent and its request code.
        startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are written into whichever channel is current when the sub-page returns.
        MotionAlarmRepository repository = (MotionAlarmRepository) mViewModel.getRepository();
        // Without current channel info there is nothing to write into, so every result is dropped.
        if (repository.getCurChannelInfo() == null) {
            return;
        }
        // Codes without a case change nothing, and each case ignores cancelled results and results
        // without data.
        switch (requestCode) {
            case REQ_CODE_COPY:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> targetChannels = data.getStringArrayListExtra("Channels");
                    String copyChannel = data.getStringExtra("CurrentChannel");
                    // Copy goes to the view model with the source and target channels; the other
                    // cases write only into the current channel's info.
                    mViewModel.copy(copyChannel, targetChannels);
                }
                break;
            case REQ_CODE_VOICE:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList voicePromptList = data.getParcelableArrayListExtra("Voice Time");
                    long[] voiceChannel = data.getLongArrayExtra("Voice Channel");
                    ArrayList<Integer> voiceAudio = data.getIntegerArrayListExtra("Voice Audio");

                    // The three voice extras use the keys switchPage sent, and the channel array
                    // is turned back into a list before it is stored.
                    repository.getCurChannelInfo().setVoicePromptsTime(voicePromptList);
                    repository.getCurChannelInfo().setVoicePromptsIndex(voiceAudio);
                    repository.getCurChannelInfo().setVoicePromptsSelect(StringResourceMapper.longArray2List(voiceChannel));
                }
                break;
            case REQ_CODE_ALARM_OUT:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> selectAlarm = data.getStringArrayListExtra("select");
                    // The new selection replaces the current channel's whole alarm-out list.
                    repository.getCurChannelInfo().setAlarmOut(selectAlarm);
                }
                break;
            case REQ_CODE_SCHEDULE:
                if (resultCode == RESULT_OK && data != null) {
                    // The schedule comes back as a Serializable and replaces the channel's whole
                    // schedule list.
                    ArrayList schedule = (ArrayList) data.getSerializableExtra("SCHEDULE_DATA");
                    repository.getCurChannelInfo().setScheduleList(schedule);
                }
                break;
            case REQ_CODE_REGION:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<Integer> block = data.getIntegerArrayListExtra("BlockRegion");
                    // A result without a BlockRegion list keeps the current region setting.
                    if (block != null) {
                        repository.setRegionSetting(block);
                    }
                }
                break;
        }
    }
}
