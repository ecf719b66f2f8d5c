/*
 * Loads the PIR settings of one device through a ChannelPirRepository and lists them with an
 * AlarmSettingMultiAdapter. After each successful load, it observes every row's LiveData and
 * passes each change to the view model by row id. The title bar and the back key share one rule:
 * unsaved changes bring up a save prompt before the page closes. The region and copy rows start
 * other pages for a result, and onActivityResult passes those results back to the view model.
 * onCreate must run initView before loading, so the adapter exists when the first result arrives.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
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

import dialog.PageViewModel;
import dialog.SaveAndQueryDialogs;

import drawerutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import model.EmptyData;


/**
 * PIR setting of the channels: it lists items, reports edits to the view model, and opens the
 * region editor and parameter copy, whose results go back to the current channel.
 */
public class ChannelPirActivity extends BaseRemoteSettingActivity<ActivityAlarmIoBinding, ChannelPirViewModel> {
    /**
     * The request codes tell the two results apart in onActivityResult.
     */
    private static final int REQ_CODE_COPY = 0x01;
    private static final int REQ_CODE_REGION = 0x02;

    /**
     * Created empty in initView; each successful load replaces its whole list.
     */
    private AlarmSettingMultiAdapter adapter;

    /**
     * Taken from the DevicePrimaryKey extra, or -1 when that is absent; it is passed on to the
     * region editor.
     */
    private long deviceKey;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_io;
    }

    @Override
    protected Class getModelClass() {
        return ChannelPirViewModel.class;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setTitle(new PageViewModel() {
            @Override
            public int getTitleName() {
                return R.string.REMOTESETTING_DEVICE_PIR;
            }

            @Override
            public void onBack() {
                // With unsaved changes, choosing save only saves and leaves the page open;
                // choosing not to save closes it without saving.
                if (mViewModel.checkDataChange()) {
                    SaveAndQueryDialogs.showSaveTipsDialog(ChannelPirActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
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

            // Reloads the settings; the list observer handles the progress dialog and the result.
            @Override
            public void onRefresh() {
                mViewModel.loadData();
            }

            @Override
            public void onSave() {
                mViewModel.saveData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same prompt as the title bar's back; with no changes, the default back handling runs.
        if (mViewModel.checkDataChange()) {
            SaveAndQueryDialogs.showSaveTipsDialog(ChannelPirActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must be attached before any load result is delivered.
        initView();
        deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);

        // Without a device or its login info, no repository is set and no observers are added, so
        // the page stays empty.
        if (device == null) {
            return;
        }
        if (device.getApiLoginInfo() == null) {
            return;
        }
        mViewModel.setRepository(new ChannelPirRepository(this, device.getApiLoginInfo()));
        mViewModel.loadData();
        // LiveData gives a new observer its latest value, so a result set during loadData still
        // reaches these observers.
        addObserver();
    }

    private void addObserver() {
        mViewModel.getSettingList().observe(this, new Observer<Resource<List<MultiItemBase>>>() {
            @Override
            public void onChanged(Resource<List<MultiItemBase>> resource) {
                // A result that is not finished means loading is still running, so the progress
                // dialog is shown.
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    if (resource.isSucceeded()) {
                        // replaceData is posted to the RecyclerView's queue, so it runs after this
                        // callback, even when the empty-list branch below finishes the page.
                        mDataBinding.recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.replaceData(resource.getData());
                            }
                        });
                        if (CollectionUtils.isEmpty(resource.getData())) {
                            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                            finish();
                            return;
                        }

                        // Each reload wires the new rows. If a row's LiveData already holds a
                        // value, the observer receives it at once, so setItemData also gets the
                        // loaded value.
                        for (MultiItemBase item : resource.getData()) {
                            if (item instanceof SpinnerItem) {
                                ((SpinnerItem) item).getCheckedPosition().observe(ChannelPirActivity.this, new Observer<Integer>() {
                                    @Override
                                    public void onChanged(Integer integer) {
                                        // The checked position is reported as the row's value.
                                        mViewModel.setItemData(item.getId(), integer);
                                    }
                                });
                            } else if (item instanceof SkipItem) {
                                ((SkipItem) item).getClickListener().observe(ChannelPirActivity.this, new Observer<SkipItem>() {
                                    @Override
                                    public void onChanged(SkipItem skipItem) {
                                        // Skip rows open another page rather than change a value.
                                        switchPage(skipItem.getId());
                                    }
                                });
                            } else {
                                item.getLabelValue().observe(ChannelPirActivity.this, new Observer() {
                                    @Override
                                    public void onChanged(Object o) {
                                        mViewModel.setItemData(item.getId(), o);
                                    }
                                });
                            }
                        }
                    } else {
                        // A failed load offers to leave or to try again.
                        SaveAndQueryDialogs.showQueryExceptionTipsDialog(ChannelPirActivity.this, new SaveAndQueryDialogs.QueryErrorListener() {
                            @Override
                            public void onExit() {
                                finish();
                            }

                            @Override
                            public void onRefresh() {
                                mViewModel.loadData();
                            }
                        });
                    }
                } else {
                    showProgressDialog();
                }
            }
        });

        // Save results only show a toast; the page stays open either way.
        mViewModel.getSaveLiveData().observe(this, new Observer<Resource<EmptyData>>() {
            @Override
            public void onChanged(Resource<EmptyData> resource) {
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    if (resource.isSucceeded()) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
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

        adapter = new AlarmSettingMultiAdapter(null);
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * The region editor (its result is the channel's new region) and parameter copy.
     */
    private void switchPage(int id) {
        // Each case fills intent and reqCode; any other id returns before anything is started.
        Intent intent;
        int reqCode;
        switch (id) {
            case ChannelPirRepository.SettingItemType.REGION_SETTING:
                Bundle args = new Bundle();
                List<Integer> region = mViewModel.getRegionSetting();
                // The region list is copied into a new ArrayList, or replaced by an empty one when
                // null, because the Bundle needs an ArrayList.
                args.putIntegerArrayList("BlockRegion", region != null ? new ArrayList<>(region) : new ArrayList<>());
                args.putInt("ChannelNo", mViewModel.getCurChannelNo());
                args.putLong("deviceKey", deviceKey);
                // MbCol and MbRow give the region editor its grid size; all arguments travel as a
                // single Bundle under "data".
                args.putInt("MbCol", mViewModel.getMbCol());
                args.putInt("MbRow", mViewModel.getMbRow());
                intent = new Intent(this, RegionSettingActivity.class);
                intent.putExtra("data", args);
                reqCode = REQ_CODE_REGION;
                break;
            case ChannelPirRepository.SettingItemType.COPY:
                intent = new Intent(this, ParameterCopyActivity.class);
                intent.putExtra("CurrentChannel", mViewModel.getCurChannel());
                // The copy page gets the current channel and every enabled channel to choose
                // targets from.
                intent.putExtra("Channels", mViewModel.getAllEnableChannel());
                reqCode = REQ_CODE_COPY;
                break;
            default:
                return;
        }
        startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled page or a missing result intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_CODE_COPY) {
            ArrayList<String> targetChannels = data.getStringArrayListExtra("Channels");
            // The copy page returns the source channel and the chosen targets; both go to the view
            // model's copy.
            String copyChannel = data.getStringExtra("CurrentChannel");
            mViewModel.copy(copyChannel, targetChannels);
        } else if (requestCode == REQ_CODE_REGION) {
            ArrayList<Integer> region = data.getIntegerArrayListExtra("BlockRegion");
            if (region != null) {
                // The returned region becomes the REGION_SETTING value, just as an edit on the row
                // would; a null list is ignored.
                mViewModel.setItemData(ChannelPirRepository.SettingItemType.REGION_SETTING, region);
            }
        }
    }
}
