/*
 * Shows the record section of a device's remote settings. Expandable rows toggle in place, and
 * leaf rows open the recording, record schedule, audio or stream-encoding screens. The switch only
 * builds the intent for the clicked row id, and a single launch after the switch starts it. Ids
 * with no case return early, so nothing is started. The view model type is RecordSettingViewModel,
 * obtained through the base class, and the base class's mSettingAdapter receives the expand and
 * collapse calls.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.RecordSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.DeviceAudioSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.setting.RemoteSettingRecordSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record.RemoteSettingRecordSchedulerActivity;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

public class RemoteRecordSettingFragment extends BaseSettingSubContentsFragment<RecordSettingViewModel> {
    private static final String TAG = "RemoteRecordSettingFragment";
    @Override
    protected RecordSettingViewModel getViewModel() {
        return getFragmentViewModel(RecordSettingViewModel.class);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * A child-view click only expands or collapses an ExpandableSettingItem. The item's
     * isExpanded() chooses the adapter call, and the expanded flag is then set to the opposite
     * value, so consecutive clicks alternate.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object data = adapter.getItem(position);
        if (data instanceof ExpandableSettingItem){
            ExpandableSettingItem item = (ExpandableSettingItem) data;
            boolean expand = item.isExpanded();
            if (position != -1) {
                if (expand) {
                    mSettingAdapter.collapse(position, false);
                    item.expanded.set(false);
                } else {
                    mSettingAdapter.expand(position, true);
                    item.expanded.set(true);
                }
            }
        }
    }

    /**
     * A row click first repeats the expansion toggle, then turns a SettingItem's id into an
     * intent. Any row whose id has a case gets "DevicePrimaryKey" set to the current device key
     * before the launch at the end.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object data = adapter.getItem(position);
        if (data instanceof ExpandableSettingItem){
            ExpandableSettingItem item = (ExpandableSettingItem) data;
            boolean expand = item.isExpanded();
            if (position != -1) {
                if (expand) {
                    mSettingAdapter.collapse(position, false);
                    // Without this update the item would still report expanded, and the next click
                    // would collapse again instead of expanding.
                    item.expanded.set(false);
                } else {
                    mSettingAdapter.expand(position, true);
                    item.expanded.set(true);
                }
            }
        }
        if (data instanceof SettingItem){
            Intent intent;
            // The intent is declared unassigned above. Every case assigns it and the default
            // returns, which is what lets the launch after the switch compile and never start a
            // missing intent.
            switch (((SettingItem) data).getId()){
                case R.id.setting_item_record_setting:
                    intent = new Intent(getContext(), RemoteSettingRecordSettingActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    break;
                case R.id.setting_item_record_schedule:
                    intent = new Intent(getContext(), RemoteSettingRecordSchedulerActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    break;
                case R.id.setting_item_device_audio:
                    intent = new Intent(getContext(), DeviceAudioSettingActivity.class);
                    intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
                    break;
                // The three encode rows all open RemoteSettingStreamActivity and differ only in
                // "ToFragment". That extra holds the clicked row's own id, for example
                // R.id.setting_item_encode_substream for the sub-stream row, so the activity can
                // tell which stream was picked.
                case R.id.setting_item_encode_mainstream:
                    intent = new Intent(getContext(), RemoteSettingStreamActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    intent.putExtra("ToFragment",R.id.setting_item_encode_mainstream);
                    break;
                case R.id.setting_item_encode_substream:
                    intent = new Intent(getContext(), RemoteSettingStreamActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    intent.putExtra("ToFragment",R.id.setting_item_encode_substream);
                    break;
                case R.id.setting_item_encode_mobilestream:
                    intent =new Intent(getContext(), RemoteSettingStreamActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    intent.putExtra("ToFragment",R.id.setting_item_encode_mobilestream);
                    break;
                // Rows with other ids, such as headers, end the click here without starting
                // anything.
                default:
                    return;
            }
            // requireContext() throws IllegalStateException when the fragment has no context,
            // instead of returning null.
            requireContext().startActivity(intent);
        }
    }
}
