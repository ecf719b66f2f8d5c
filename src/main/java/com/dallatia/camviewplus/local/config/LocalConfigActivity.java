/*
 * Hosts one local settings page, chosen by the "localConfigType" intent extra, and shows its
 * option rows in a LocalConfigFragment. getData builds those rows from stored preferences and
 * marks the stored choice as selected; some rows are parents that carry child rows. When a parent
 * row is tapped, the fragment calls back through ConfigChangeListener.changeFragment, which swaps
 * in a child fragment on the back stack. The title-bar icon calls onBackPressed, which pops that
 * stack or closes the activity. Every fragment created here gets the same view type and receives
 * its rows through initData before its transaction is committed.
 */
package com.dallatia.camviewplus.local.config;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.ArrayList;
import java.util.List;

import drawerutils.StatusBarUtils;

/**
 * Serves as the ConfigChangeListener for each fragment it creates, so child lists are always
 * pushed from the activity rather than from the fragment itself.
 */
public class LocalConfigActivity extends AppCompatActivity implements View.OnClickListener, ConfigChangeListener {

    private int mViewType; //0:预览视频质量 1:视频比例 2:启动设置
    private ImageView mTitleMenuImg;
    private TextView mTitleBarTv;

    @Override
    public void onClick(View v) {
        // Only the title-bar icon is registered with this listener, in setUpToolbar, so back first
        // pops a child list before it leaves the activity.
        if (v.getId() == R.id.iv_title_menu) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_config);
        mTitleMenuImg = findViewById(R.id.iv_title_menu);
        mTitleBarTv = findViewById(R.id.tv_title);

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        // Falls back to 0 when the extra is absent; it must be read before setUpToolbar and
        // getData, which both switch on it.
        mViewType = getIntent().getIntExtra("localConfigType", 0);
        setUpToolbar(R.drawable.ic_back);

        // isChild false marks the top-level list; adding it without addToBackStack means a back
        // press on this list finishes the activity.
        LocalConfigFragment localConfigFragment = LocalConfigFragment.newInstance(mViewType, false);
        localConfigFragment.setChangeFragInterface(this);
        localConfigFragment.initData(getData());
        getSupportFragmentManager().beginTransaction().
                add(R.id.fragment_container, localConfigFragment).commit();
    }

    /**
     * Called by a fragment when a parent row with children is tapped. The child list replaces the
     * current one on the back stack, so back restores the parent list, whose onResume then
     * re-reads preferences.
     */
    @Override
    public void changeFragment(List<LocalConfigItemModel> dataList, boolean isChild) {
        LocalConfigFragment localConfigFragment = LocalConfigFragment.newInstance(mViewType, isChild);
        localConfigFragment.setChangeFragInterface(this);
        localConfigFragment.initData(dataList);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.fragment_container, localConfigFragment).addToBackStack(null).commit();
    }

    private void setUpToolbar(int backId) {
        String title = "";
        // Any view type other than 0 to 2 leaves the title empty, and getData then returns an
        // empty list.
        switch (mViewType) {
            case 0:
                title = getString(R.string.LOCALSETTING_LIVE_VIDEO_QUALITY_TITLE);
                break;
            case 1:
                title = getString(R.string.LOCALSETTING_VIDEO_ASPECT_RATIO);
                break;
            case 2:
                title = getString(R.string.LOCALSETTING_LAUNCH_SETTING);
                break;
            default:
                break;
        }
        mTitleBarTv.setText(title);

        // Only a positive resource id shows the icon; the click listener is attached in both
        // cases.
        if (backId > 0) {
            mTitleMenuImg.setImageDrawable(getResources().getDrawable(backId, getTheme()));
            mTitleMenuImg.setVisibility(View.VISIBLE);
        } else {
            mTitleMenuImg.setVisibility(View.GONE);
        }
        mTitleMenuImg.setOnClickListener(this);
    }

    /**
     * Builds the rows for the current view type and selects the one matching the stored
     * preference. Parent rows hold child rows, which the fragment opens as a second list.
     */
    private List<LocalConfigItemModel> getData() {
        List<LocalConfigItemModel> dataList = new ArrayList<>();
        boolean isSelect;
        switch (mViewType) {
            case 0:
                // In the stored stream type, 0 and 1 are the children of the first (auto) row, and
                // 2 and 3 are top-level rows.
                int i = PreferenceUtils.getInt(this,
                        "configMaxSizeStreamType",
                        AppConfig.product.getDefaultStreamTypeInFullWindow());
                String[] streamTypeNames = getResources().getStringArray(R.array.live_video_quality_values);
                String[] parentStreamTypeNames = getResources().getStringArray(R.array.live_video_quality_default_values);

                isSelect = (i == 0 || i == 1);
                // Index -1 matches none of the values the fragment stores, so in updateData this
                // row's selection comes only from its children.
                LocalConfigItemModel autoParentModel = new LocalConfigItemModel(-1,
                        0, streamTypeNames[0], isSelect);

                LocalConfigItemModel mainStreamModel =
                        new LocalConfigItemModel(0, 0,
                                parentStreamTypeNames[0], i == 0, true, 0);

                LocalConfigItemModel subStreamModel =
                        new LocalConfigItemModel(1, 1,
                                parentStreamTypeNames[1], i == 1, true, 0);

                LocalConfigItemModel mainAndSubStreamModel =
                        new LocalConfigItemModel(4, 4,
                                parentStreamTypeNames[2], i == 4, true, 0);


                // Only these two children are attached, so only stream types 0 and 1 appear under
                // the auto row.
                autoParentModel.addChildItemModel(mainStreamModel);
                autoParentModel.addChildItemModel(subStreamModel);

                String titleValue = "";
                // Example: a stored 1 selects the auto row and its second child, sets the row's
                // title value to parentStreamTypeNames[1], and leaves rows 2 and 3 unselected.
                if (isSelect) {
                    titleValue = i == 0 ? parentStreamTypeNames[0] : parentStreamTypeNames[1];
                }
                autoParentModel.setTitleValue(titleValue);
                autoParentModel.setIsParent(true);

                LocalConfigItemModel fluentModel =
                        new LocalConfigItemModel(2, 2,
                                streamTypeNames[1], i == 2);

                LocalConfigItemModel fiveModel =
                        new LocalConfigItemModel(3, 3,
                                streamTypeNames[2], i == 3);

                dataList.add(autoParentModel);
                dataList.add(fluentModel);
                dataList.add(fiveModel);
                break;
            case 1:
                // Defaults to 1 when nothing is stored, which selects the second row.
                int videoAspectRatioIndex = PreferenceUtils.getInt(this,
                        "configVideoAspectRatio", 1);
                String[] videoSizeNames = getResources().getStringArray(R.array.live_video_size_values);

                LocalConfigItemModel scaleModel =
                        new LocalConfigItemModel(0, 0,
                                videoSizeNames[0], videoAspectRatioIndex == 0);
                LocalConfigItemModel stretchModel =
                        new LocalConfigItemModel(1, 1,
                                videoSizeNames[1], videoAspectRatioIndex == 1);
                LocalConfigItemModel originModel =
                        new LocalConfigItemModel(2, 2,
                                videoSizeNames[2], videoAspectRatioIndex == 2);

                dataList.add(scaleModel);
                dataList.add(stretchModel);
                dataList.add(originModel);
                break;
            case 2:
                int launchType = PreferenceUtils.getInt(this,
                        "configLaunch", AppConfig.product.getDefaultLaunchType());
                String[] launchs = getResources().getStringArray(R.array.launch_setting);

                LocalConfigItemModel defaultConfig =
                        new LocalConfigItemModel(0, 0,
                                launchs[0], launchType == 0);

                // Group and device rows are parents. Each child receives its list position first
                // and the record's primary key second. Its last argument, 1 or 2, equals its
                // parent's own index, and the fragment uses that value to pick the preference key.
                LocalConfigItemModel groupConfig =
                        new LocalConfigItemModel(1, 1,
                                launchs[1], launchType == 1);
                // -1 means not set. If no group's primary key equals the stored id, groupIndex
                // stays -1 and no title value is shown.
                long groupId = PreferenceUtils.getLong(this, "configLaunchGroupId", -1);
                int groupIndex = -1;
                List<RSGroup> groupList = GroupRepository.INSTANCE.getList();
                for (int i1 = 0; i1 < groupList.size(); i1++) {
                    long id = groupList.get(i1).getModel().getPrimaryKey();
                    if (groupId == id) {
                        groupIndex = i1;
                    }
                    LocalConfigItemModel child =
                            new LocalConfigItemModel(i1, id,
                                    groupList.get(i1).getModel().getGroupName(), groupId == id,
                                    true, 1);
                    groupConfig.addChildItemModel(child);
                }
                groupConfig.setIsParent(true);
                // The title value names the chosen group only while the launch type is the group
                // option and the stored id still exists in the repository.
                if (launchType == 1 && groupIndex != -1) {
                    groupConfig.setTitleValue(groupConfig.getmChildItemModel().get(groupIndex).getTitle().get());
                }

                LocalConfigItemModel deviceConfig =
                        new LocalConfigItemModel(2, 2,
                                launchs[2], launchType == 2);
                long deviceId = PreferenceUtils.getLong(this, "configLaunchDeviceId", -1);
                int deviceIndex = -1;
                List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
                for (int i1 = 0; i1 < deviceList.size(); i1++) {
                    long id = deviceList.get(i1).getModel().getPrimaryKey();
                    // Uses the same search as for groups, written as a conditional; if several
                    // devices match, the last one wins.
                    deviceIndex = deviceId == id ? i1 : deviceIndex;
                    LocalConfigItemModel child =
                            new LocalConfigItemModel(i1, id,
                                    deviceList.get(i1).getModel().getDevName(), deviceId == id,
                                    true, 2);
                    deviceConfig.addChildItemModel(child);
                }
                deviceConfig.setIsParent(true);
                if (launchType == 2 && deviceIndex != -1) {
                    deviceConfig.setTitleValue(deviceConfig.getmChildItemModel().get(deviceIndex).getTitle().get());
                }

                LocalConfigItemModel lastConfig =
                        new LocalConfigItemModel(3, 3,
                                launchs[3], launchType == 3);

                // Rows are added in the order of launch values 0 to 3, but the fragment selects a
                // row by its index, not by its position.
                dataList.add(defaultConfig);
                dataList.add(groupConfig);
                dataList.add(deviceConfig);
                dataList.add(lastConfig);
                break;
            default:
                break;
        }
        return dataList;
    }

}
