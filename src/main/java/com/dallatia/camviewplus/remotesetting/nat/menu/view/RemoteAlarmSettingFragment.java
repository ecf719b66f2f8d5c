/*
 * Shows the alarm settings list for a remote device and routes taps on it. Tapping an expandable
 * row toggles its expansion, both in the adapter and in the item's expanded flag. Tapping a
 * setting item whose id matches a known alarm entry starts the matching sub-screen. The device
 * primary key goes along under the "DevicePrimaryKey" extra. The list comes from
 * AlarmSettingViewModel, which is created through the shared setting factory.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.AlarmSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.deterrence.RemoteSettingDeterrenceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.io.AlarmIoActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.AlarmMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel.RemoteSettingChannelMotionActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.pir.AlarmPirActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.siren.RemoteSettingSirenActivity;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

public class RemoteAlarmSettingFragment extends BaseSettingSubContentsFragment<AlarmSettingViewModel> {

    private static final String TAG = "RemoteAlarmSettingFragment";

    public RemoteAlarmSettingFragment() {
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    protected AlarmSettingViewModel getViewModel() {
        // Resolved through getFragmentViewModel, so the factory builds it with the device for the
        // current primary key.
        return getFragmentViewModel(AlarmSettingViewModel.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object item = adapter.getItem(position);
            // Child clicks on rows of any other type are ignored.
            if (item instanceof ExpandableSettingItem){
                ExpandableSettingItem expandableItem = (ExpandableSettingItem) item;
                boolean expanded = expandableItem.isExpanded();
                // A NO_POSITION index leaves both the adapter and the flag untouched.
                if (position != RecyclerView.NO_POSITION) {
                    // Collapsing runs without animation and expanding with animation. isExpanded
                    // was read before either call.
                    if (expanded) {
                        mSettingAdapter.collapse(position, false);
                    } else {
                        mSettingAdapter.expand(position, true);
                    }
                    // The flag is flipped only after the adapter call. For example, an expanded
                    // row is collapsed and its flag goes from true to false.
                    expandableItem.expanded.set(!expanded);
                }
            }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Same toggle as onItemChildClick, so tapping the row body also expands or collapses it.
        if (item instanceof ExpandableSettingItem){
            ExpandableSettingItem expandableItem = (ExpandableSettingItem) item;
            boolean expanded = expandableItem.isExpanded();
            if (position != RecyclerView.NO_POSITION) {
                if (expanded) {
                    mSettingAdapter.collapse(position, false);
                } else {
                    mSettingAdapter.expand(position, true);
                }
                expandableItem.expanded.set(!expanded);
            }
        }
        // This check is independent of the one above. An item that is both an
        // ExpandableSettingItem and a SettingItem toggles and then also navigates.
        if (item instanceof SettingItem) {
            int id = ((SettingItem) item).getId();
            Intent intent = null;
            Context context = null;
            // The id picks the target activity. The PIR, IO and motion entries use getContext,
            // while the others use requireContext, which throws if the fragment is not attached.
            switch (id) {
                case R.id.setting_item_alarm_pir:
                    intent = new Intent(getContext(), AlarmPirActivity.class);
                    context = getContext();
                    break;
                case R.id.setting_item_alarm_io:
                    intent = new Intent(getContext(), AlarmIoActivity.class);
                    context = getContext();
                    break;
                case R.id.setting_item_alarm_motion:
                    intent = new Intent(getContext(), AlarmMotionActivity.class);
                    context = getContext();
                    break;
                case R.id.setting_item_channel_motion:
                    intent = new Intent(getContext(), RemoteSettingChannelMotionActivity.class);
                    context = requireContext();
                    break;
                case R.id.setting_item_channel_deterrence:
                    intent = new Intent(getContext(), RemoteSettingDeterrenceActivity.class);
                    context = requireContext();
                    break;
                case R.id.setting_item_alarm_schedule:
                    intent = new Intent(getContext(), RemoteSettingAlarmScheduleActivity.class);
                    context = requireContext();
                    break;
                case R.id.setting_item_alarm_siren:
                    intent = new Intent(getContext(), RemoteSettingSirenActivity.class);
                    context = requireContext();
                    break;
                // Unknown ids return without starting anything, so past the switch both intent and
                // context are set.
                default:
                    return;
            }
            // The key comes from the host listener and is -1 if none is attached.
            intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
            context.startActivity(intent);
        }
    }
}
