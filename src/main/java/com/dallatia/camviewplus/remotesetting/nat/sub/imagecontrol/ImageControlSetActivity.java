/*
 * Shows one device channel's image control settings as a list built by ImageControlRepository
 * through ImageControlViewModel. onCreate reads the device key, sets up the repository and starts
 * a load. The settings observer then fills the adapter and links each item's LiveData back to
 * setItemData, so edits flow into the view model. Schedule entries open a CommonSchedulesFragment
 * in a full-page container over the list, and that fragment reads and writes schedules through the
 * ScheduleDataSource methods here, which forward to the repository. Back first closes an open
 * schedule editor, then offers to save changed data.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FragmentUtils;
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
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.CommonSchedulesFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.ScheduleDataSource;
import com.dallatia.camviewplus.utils.ErrorDisplayHelper;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import dialog.PageViewModel;
import dialog.SaveAndQueryDialogs;

import drawerutils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import model.ApiResponse;
import model.ResponseData;

/**
 * Image control page of a device, one channel at a time; the day/night, white light and IR-cut
 * schedules open the schedule editor laid over the list (this page is its ScheduleDataSource).
 */
public class ImageControlSetActivity extends BaseRemoteSettingActivity<ActivityAlarmIoBinding, ImageControlViewModel> implements ScheduleDataSource {
    /**
     * Created in initView with no data; each successful load replaces its whole item list.
     */
    private AlarmSettingMultiAdapter adapter;

    /**
     * Taken from the DevicePrimaryKey extra, -1 when the extra is absent.
     */
    private long deviceKey;
    /**
     * Full-page overlay that holds the schedule editor; it stays hidden until a schedule entry is
     * tapped.
     */
    private FrameLayout scheduleContainer;
    /**
     * Non-null exactly while the schedule editor is shown, so closeSchedule uses it as the open
     * flag.
     */
    private CommonSchedulesFragment scheduleFragment;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_io;
    }

    @Override
    protected Class getModelClass() {
        return ImageControlViewModel.class;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setTitle(new PageViewModel() {
            @Override
            public int getTitleName() {
                return R.string.IDS_CHANNNEL_IMAGE_CONTROL;
            }

            @Override
            public void onBack() {
                // The title bar's back acts like the system back: an open schedule editor is
                // closed first and the page stays.
                if (closeSchedule()) {
                    return;
                }
                // When the view model reports changes, the user picks save, which keeps the page
                // open until the save result arrives, or leaving without saving.
                if (mViewModel.checkDataChange()) {
                    SaveAndQueryDialogs.showSaveTipsDialog(ImageControlSetActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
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
                // A reload delivers a new item list, and the settings observer then attaches
                // observers to the new items.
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
        if (closeSchedule()) {
            return;
        }
        if (mViewModel.checkDataChange()) {
            SaveAndQueryDialogs.showSaveTipsDialog(ImageControlSetActivity.this, new SaveAndQueryDialogs.SaveActionListener() {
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
            // With nothing changed, the default back handling finishes the activity.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view model is used, so the adapter and the schedule container exist when
        // the first result arrives.
        initView();
        deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);

        // Without a device or its login info, no repository is set, nothing loads and no observer
        // is added, so the list stays empty.
        if (device == null) {
            return;
        }
        if (device.getApiLoginInfo() == null) {
            return;
        }
        // getRepository casts the view model's repository back to ImageControlRepository, which
        // holds because it is set here.
        mViewModel.setRepository(new ImageControlRepository(this, device));
        mViewModel.loadData();
        addObserver();
    }

    private void addObserver() {
        mViewModel.getSettingList().observe(this, new Observer<Resource<List<MultiItemBase<?>>>>() {
            @Override
            public void onChanged(Resource<List<MultiItemBase<?>>> resource) {
                // Each result that is not finished means a request is still running and shows the
                // progress dialog; a finished one hides it.
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    if (resource.isSucceeded()) {
                        // The posted runnable runs after this callback returns, on the recycler
                        // view's message queue.
                        mDataBinding.recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.replaceData(resource.getData());
                            }
                        });
                        // A null or empty list means the device offers none of these settings, so
                        // the page shows a toast and closes without watching any item.
                        if (CollectionUtils.isEmpty(resource.getData())) {
                            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                            finish();
                            return;
                        }

                        // Each item kind reports user input through a different LiveData: a
                        // spinner gives its checked position, a skip item gives its click, and any
                        // other item gives its label value. All except skip items are written back
                        // by item id through setItemData.
                        for (MultiItemBase item : resource.getData()) {
                            if (item instanceof SpinnerItem) {
                                ((SpinnerItem) item).getCheckedPosition().observe(ImageControlSetActivity.this, new Observer<Integer>() {
                                    @Override
                                    public void onChanged(Integer integer) {
                                        mViewModel.setItemData(item.getId(), integer);
                                    }
                                });
                            } else if (item instanceof SkipItem) {
                                ((SkipItem) item).getClickListener().observe(ImageControlSetActivity.this, new Observer<SkipItem>() {
                                    @Override
                                    public void onChanged(SkipItem skipItem) {
                                        // switchPage ignores every id except the three schedule
                                        // entries.
                                        switchPage(skipItem.getId());
                                    }
                                });
                            } else {
                                item.getLabelValue().observe(ImageControlSetActivity.this, new Observer() {
                                    @Override
                                    public void onChanged(Object o) {
                                        mViewModel.setItemData(item.getId(), o);
                                    }
                                });
                            }
                        }
                    } else {
                        // A failed load lets the user leave the page or try the load again.
                        SaveAndQueryDialogs.showQueryExceptionTipsDialog(ImageControlSetActivity.this, new SaveAndQueryDialogs.QueryErrorListener() {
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

        mViewModel.getSaveLiveData().observe(this, new Observer<Resource<ApiResponse<ResponseData>>>() {
            @Override
            public void onChanged(Resource<ApiResponse<ResponseData>> resource) {
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    if (resource.isSucceeded()) {
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                    } else {
                        // The error is shown from the response data that the failed save carries.
                        ErrorDisplayHelper.showError(ImageControlSetActivity.this, resource.getData());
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
        // The schedule editor is laid over the whole page while it shows.
        scheduleContainer = new FrameLayout(this);
        // switchPage adds the fragment to R.id.frame_layout, so this id is what puts the editor
        // into the container.
        scheduleContainer.setId(R.id.frame_layout);
        // Being clickable with a white background, the container hides the list beneath it and
        // takes its taps.
        scheduleContainer.setClickable(true);
        scheduleContainer.setBackgroundColor(Color.WHITE);
        scheduleContainer.setVisibility(View.GONE);
        // addContentView lays the container over the layout from getLayoutResId, filling the
        // window.
        addContentView(scheduleContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A schedule entry shows the schedule editor over the list; back closes it.
     */
    private void switchPage(int id) {
        // For example, the IR_CUT_SCHEDULE entry opens the editor, while any other skip item id
        // returns here without doing anything.
        if (id != ImageControlRepository.SettingItemId.IMAGE_SETTING_SCHEDULE
                && id != ImageControlRepository.SettingItemId.WHITE_LIGHT_SCHEDULE
                && id != ImageControlRepository.SettingItemId.IR_CUT_SCHEDULE) {
            return;
        }
        // With no schedule channel keys there is nothing to edit, so the editor is not shown.
        if (getRepository().getAllScheduleChannelKey().isEmpty()) {
            return;
        }
        scheduleContainer.setVisibility(View.VISIBLE);
        // A new fragment is made on each open because closeSchedule removes the old one and clears
        // the field.
        scheduleFragment = CommonSchedulesFragment.newInstance();
        FragmentUtils.add(getSupportFragmentManager(), scheduleFragment, R.id.frame_layout);
    }

    private ImageControlRepository getRepository() {
        return (ImageControlRepository) mViewModel.getRepository();
    }

    private boolean closeSchedule() {
        // true tells both back paths that the back press was used to close the editor.
        if (scheduleFragment == null) {
            return false;
        }
        // Only the editor is taken down; edits it made through setChannelScheduleData were already
        // written to the repository.
        FragmentUtils.remove(scheduleFragment);
        scheduleFragment = null;
        scheduleContainer.setVisibility(View.GONE);
        return true;
    }

    @Override
    public List<ScheduleBean> getChannelScheduleData(String channelKey) {
        return getRepository().getChannelScheduleData(channelKey);
    }

    @Override
    public void setChannelScheduleData(String channelKey, List<ScheduleBean> weekScheduleList) {
        getRepository().setChannelScheduleData(channelKey, weekScheduleList);
    }

    @Override
    public List<String> getAllScheduleChannelKey() {
        return getRepository().getAllScheduleChannelKey();
    }

    @Override
    public String getImageSetting() {
        return getRepository().getImageSetting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The schedule editor starts the copy page through this activity.
        if (requestCode == CommonSchedulesFragment.REQ_CODE_COPY && resultCode == RESULT_OK && data != null) {
            ArrayList<String> targetChannels = data.getStringArrayListExtra("Channels");
            String copyChannel = data.getStringExtra("CurrentChannel");
            for (String target : targetChannels) {
                // Each channel gets its own copy, so a later edit changes one channel only.
                getRepository().setChannelScheduleData(target, DeepCopyUtils.copy(new ArrayList<>(getRepository().getChannelScheduleData(copyChannel))));
            }
        }
    }
}
