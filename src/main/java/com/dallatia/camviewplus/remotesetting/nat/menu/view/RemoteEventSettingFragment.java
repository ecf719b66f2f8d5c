/*
 * Event and alarm settings list: header taps expand or collapse groups in the inherited
 * mSettingAdapter, and on expand they copy the header's subtitle into each child's supTitle. Row
 * taps map a resource id to an Activity. Most rows get only DevicePrimaryKey. The two occlusion
 * rows also get a title and Range, Get and Set endpoint paths, and the sound-detection rows
 * forward the copied supTitle as the SubType extra. Because supTitle is filled only when a header
 * expands, the SubType of a sound-detection row reflects the subtitle its header had at that
 * moment.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingChannelPairActivity;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.EventSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm.AiAlarmSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.AiSetup2Activity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.SoundDetectionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol.ImageControlSetActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.io.AlarmIoActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.AlarmMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.AlarmPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.ChannelPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenActivity;
import com.dallatia.camviewplus.utils.StringUtils;

import settingitem.SettingItem;
import settingitem.ExpandableSettingItem;

public class RemoteEventSettingFragment extends BaseSettingSubContentsFragment<EventSettingViewModel> {
    private static final String TAG = "RemoteEventSettingFragment";


    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Calls getFragmentViewModel with EventSettingViewModel.class on every invocation and returns
     * the result.
     */
    @Override
    protected EventSettingViewModel getViewModel() {
        return getFragmentViewModel(EventSettingViewModel.class);
    }

    /**
     * Child-view taps toggle headers with a plain flip. Unlike onItemClick, they do not copy the
     * subtitle into the children.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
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
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);

        if (item instanceof ExpandableSettingItem) {
            ExpandableSettingItem bean = (ExpandableSettingItem) item;
            boolean isExpand = bean.isExpanded();
            // A position of -1 skips the toggle and the subtitle copy.
            if (position != -1) {
                if (isExpand) {
                    mSettingAdapter.collapse(position,false);
                    // Each branch sets the flag to a fixed value instead of flipping it, and the
                    // result matches a flip of the value read above.
                    bean.expanded.set(false);
                } else {
                    mSettingAdapter.expand(position, true);
                    bean.expanded.set(true);
                    // This loop runs on every expand, so a subtitle changed while the group was
                    // collapsed is picked up the next time it opens. Collapsing leaves the
                    // children's supTitle as it was.
                    for (SettingItem item2 : bean.getSubItems()) {
                        item2.setSupTitle(bean.getSubTitle());
                    }
                }
            }
        }
        // A SettingItem row opens the screen for its id. An unmatched id returns without starting
        // anything.
        if (item instanceof SettingItem) {
            SettingItem item2 = (SettingItem) item;
            Intent intent;
            // alarm io, motion and pir pages are started from getContext()
            boolean useFragmentContext = false;
            switch (item2.getId()) {
                // The alarm occlusion row and the channel occlusion row send identical title and
                // endpoint extras. They differ only in the target class: AiAlarmSettingActivity
                // here, AiSetup2Activity in the next case.
                case R.id.setting_item_alarm_occlusion_detection:
                    intent = new Intent(getContext(), AiAlarmSettingActivity.class);
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_VT));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Set");
                    break;
                case R.id.setting_item_chn_occlusion_detection:
                    intent = new Intent(getContext(), AiSetup2Activity.class);
                    intent.putExtra("AIRemoteSettingTitle", StringUtils.getStringByResId(R.string.IDS_AI_VT));
                    intent.putExtra("AIRemoteSettingRangeApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Range");
                    intent.putExtra("AIRemoteSettingGetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Get");
                    intent.putExtra("AIRemoteSettingSetApi", "/API/AlarmConfig/Intelligent/OcclusionDetection/Set");
                    break;
                case R.id.setting_item_channel_pir:
                    intent = new Intent(getContext(), ChannelPirActivity.class);
                    break;
                case R.id.setting_item_alarm_pir:
                    intent = new Intent(getContext(), AlarmPirActivity.class);
                    useFragmentContext = true;
                    break;
                case R.id.setting_item_channel_motion:
                    intent = new Intent(getContext(), RemoteSettingChannelMotionActivity.class);
                    break;
                case R.id.setting_item_alarm_motion:
                    intent = new Intent(getContext(), AlarmMotionActivity.class);
                    useFragmentContext = true;
                    break;
                case R.id.setting_item_channel_deterrence:
                    intent = new Intent(getContext(), RemoteSettingDeterrenceActivity.class);
                    break;
                case R.id.setting_item_alarm_voice:
                    intent = new Intent(getContext(), RemoteSettingSirenActivity.class);
                    break;
                case R.id.setting_item_channel_image_control:
                    intent = new Intent(getContext(), ImageControlSetActivity.class);
                    break;
                case R.id.setting_item_channel_pair:
                    intent = new Intent(getContext(), RemoteSettingChannelPairActivity.class);
                    break;
                case R.id.setting_item_alarm_io:
                    intent = new Intent(getContext(), AlarmIoActivity.class);
                    useFragmentContext = true;
                    break;
                // Both sound-detection ids share this case. It starts the Activity itself and
                // returns, so it skips the shared device-key step after the switch and always uses
                // requireContext().
                case R.id.setting_item_chn_sound_detection:
                case R.id.setting_item_alarm_sound_detection:
                    intent = new Intent(getContext(), SoundDetectionActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    // SubType is the supTitle copied in when this row's header was last expanded.
                    // If that never happened, it is whatever value the item already held.
                    intent.putExtra("SubType",item2.getSupTitle());
                    requireContext().startActivity(intent);
                    return;
                default:
                    // Ids not listed return with no intent started.
                    return;
            }
            intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());

            // getContext() returns null when the fragment is detached, whereas requireContext()
            // throws IllegalStateException.
            Context context = useFragmentContext ? getContext() : requireContext();
            context.startActivity(intent);
        }
    }
}
