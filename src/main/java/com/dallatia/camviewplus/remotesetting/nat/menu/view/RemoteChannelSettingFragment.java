/*
 * Channel-level settings list: a tap on an expandable header collapses or expands its rows in the
 * inherited mSettingAdapter and flips the header's expanded flag, while a tap on a plain
 * SettingItem maps its resource id to an Activity intent. Every intent that is started carries the
 * DevicePrimaryKey extra from getDevicePrimaryKey(). The ids handled in the inner switch also get
 * a title string and Range, Get and Set endpoint paths as extras, so one setup screen class can
 * serve several detection types. The view model is looked up by class through
 * getFragmentViewModel, and getLogTag reports the TAG constant.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingChannelPairActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.ChannelSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup1Activity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2Activity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.SoundDetectionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.VideoCoverActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.ImageControlSetActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.live.LiveSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.ChannelPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.intelligent.IntelligentScheduleActivity;
import com.dallatia.camviewplus.utils.StringUtils;

import settingitem.SettingItem;
import settingitem.ExpandableSettingItem;

/**
 * The type argument ties the generic base to ChannelSettingViewModel, which getViewModel must
 * return.
 */
public class RemoteChannelSettingFragment extends BaseSettingSubContentsFragment<ChannelSettingViewModel> {
    private static final String TAG = "RemoteChannelSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Calls getFragmentViewModel with ChannelSettingViewModel.class on every invocation and
     * returns its result unchanged.
     */
    @Override
    protected ChannelSettingViewModel getViewModel() {
        return getFragmentViewModel(ChannelSettingViewModel.class);
    }

    /**
     * Does the same toggle as the header branch of onItemClick, but for a tap on a child view
     * inside a row. Non-expandable items are ignored here, so child taps never open a screen.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof ExpandableSettingItem) {
            ExpandableSettingItem bean = (ExpandableSettingItem) item;
            boolean isExpand = bean.isExpanded();
            // A position of -1 skips the toggle, which leaves both the adapter rows and the
            // expanded flag unchanged.
            if (position != -1) {
                if (isExpand) {
                    mSettingAdapter.collapse(position,false);
                } else {
                    mSettingAdapter.expand(position, true);
                }
                // The flag is flipped after the adapter call, so the next tap reads the new state:
                // an expanded header collapses on the first tap and expands again on the second.
                bean.expanded.set(!isExpand);
            }
        }
    }

    /**
     * A tap on an expandable header toggles it. A tap on a SettingItem opens a screen chosen by
     * its id. An item of neither type does nothing.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);

        if (item instanceof ExpandableSettingItem) {
            ExpandableSettingItem bean = (ExpandableSettingItem) item;
            boolean isExpand = bean.isExpanded();
            if (position != -1) {
                if (isExpand) {
                    mSettingAdapter.collapse(position,false);
                } else {
                    mSettingAdapter.expand(position, true);
                }
                bean.expanded.set(!isExpand);
            }
        }
        // This is a separate if rather than else-if, so an object that passed both instanceof
        // checks would toggle and also open a screen.
        if (item instanceof SettingItem) {
            Intent intent;
            // Stays null unless one of the inner switch cases sets it, so only those screens
            // receive the AIRemoteSettingSetApi extra.
            String setApi = null;
            int id = ((SettingItem) item).getId();
            // Each id in this if-else chain maps straight to one Activity class, with no extras
            // beyond the device key added after the switch.
            if (id == R.id.setting_item_schedule_intelligent) {
                intent = new Intent(getContext(), IntelligentScheduleActivity.class);
            } else if (id == R.id.setting_item_channel_image_control) {
                intent = new Intent(getContext(), ImageControlSetActivity.class);
            } else if (id == R.id.setting_item_channel_live) {
                intent = new Intent(getContext(), LiveSettingActivity.class);
            } else if (id == R.id.setting_item_channel_pair) {
                intent = new Intent(getContext(), RemoteSettingChannelPairActivity.class);
            } else if (id == R.id.setting_item_channel_motion) {
                intent = new Intent(getContext(), RemoteSettingChannelMotionActivity.class);
            } else if (id == R.id.setting_item_channel_video_cover) {
                intent = new Intent(getContext(), VideoCoverActivity.class);
            } else if (id == R.id.setting_item_channel_deterrence) {
                intent = new Intent(getContext(), RemoteSettingDeterrenceActivity.class);
            } else if (id == R.id.setting_item_channel_pir) {
                intent = new Intent(getContext(), ChannelPirActivity.class);
            } else if (id == R.id.setting_item_chn_sound_detection) {
                intent = new Intent(getContext(), SoundDetectionActivity.class);
            } else {
                // This is the default target for the switch. The intrusion, region entrance and
                // region exiting cases keep it. The occlusion, SOD, CC, PID, LCD and PD cases
                // replace it with AiSetup2Activity, and the FD case builds a fresh
                // AiSetup1Activity intent.
                intent = new Intent(getContext(), AiSetup1Activity.class);
                switch (id) {
                    // Each case follows one pattern: a title string looked up by resource id and
                    // the Range and Get paths go straight into the intent, while the Set path is
                    // held in setApi and attached after the switch. For example, intrusion yields
                    // /API/AI/Setup/Intrusion/Range and /Intrusion/Get now, and /Intrusion/Set
                    // later.
                    case R.id.setting_item_chn_ai_intrusion:
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_INTRUSION));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/Intrusion/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/Intrusion/Get");
                        setApi = "/API/AI/Setup/Intrusion/Set";
                        break;
                    case R.id.setting_item_chn_region_entrance:
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_REGIONENTRANCE));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RegionEntrance/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RegionEntrance/Get");
                        setApi = "/API/AI/Setup/RegionEntrance/Set";
                        break;
                    case R.id.setting_item_chn_region_exiting:
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_REGIONEXITING));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AI/Setup/RegionExiting/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AI/Setup/RegionExiting/Get");
                        setApi = "/API/AI/Setup/RegionExiting/Set";

                        break;
                    case R.id.setting_item_chn_occlusion_detection:
                        // Replacing the intent discards the earlier AiSetup1Activity one, so every
                        // extra for this case has to be put after this line.
                        intent = new Intent(getContext(), AiSetup2Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_VT));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Get");
                        setApi = "/API/AlarmConfig/Intelligent/OcclusionDetection/Set";

                        break;
                    case R.id.setting_item_chn_sod:
                        intent = new Intent(getContext(), AiSetup2Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_SOD));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/SOD/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/SOD/Get");
                        setApi = "/API/AlarmConfig/Intelligent/SOD/Set";
                        break;
                    case R.id.setting_item_channel_fd:
                        intent = new Intent(getContext(), AiSetup1Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_FD));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/FD/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/FD/Get");
                        setApi = "/API/AlarmConfig/Intelligent/FD/Set";
                        break;
                    case R.id.setting_item_channel_cc:
                        intent = new Intent(getContext(), AiSetup2Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_CC));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/CC/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/CC/Get");
                        setApi = "/API/AlarmConfig/Intelligent/CC/Set";
                        break;
                    case R.id.setting_item_channel_pid:
                        intent = new Intent(getContext(), AiSetup2Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_PID));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/PID/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/PID/Get");
                        setApi = "/API/AlarmConfig/Intelligent/PID/Set";
                        break;
                    case R.id.setting_item_channel_lcd:
                        intent = new Intent(getContext(), AiSetup2Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_LCD));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/LCD/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/LCD/Get");
                        setApi = "/API/AlarmConfig/Intelligent/LCD/Set";
                        break;
                    case R.id.setting_item_channel_pd:
                        intent = new Intent(getContext(), AiSetup2Activity.class);
                        intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_PVD));
                        intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/PD/Range");
                        intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/PD/Get");
                        setApi = "/API/AlarmConfig/Intelligent/PD/Set";
                        break;
                    default:
                        // An id that matches no branch returns here, before the device key is
                        // added or anything is started.
                        return;
                }
            }
            // Every path that reaches this line gets the device key, whichever branch built the
            // intent.
            intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
            if (setApi != null) {
                intent.putExtra("AIRemoteSettingSetApi", setApi);
            }
            // requireContext() throws IllegalStateException when the fragment is not attached,
            // instead of returning null.
            requireContext().startActivity(intent);

        }

    }


    /**
     * Adds nothing to the base class behaviour.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
