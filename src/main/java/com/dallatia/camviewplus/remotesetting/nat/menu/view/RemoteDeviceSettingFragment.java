/*
 * Device-level settings list for one remote device: header rows expand or collapse in the
 * inherited mSettingAdapter, and plain rows open one of five screens chosen by resource id. Each
 * opened screen receives only the DevicePrimaryKey extra.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.DeviceSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.DeviceAudioSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingCloudActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingHddActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingIpcFormatActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingEmailActivity;

import settingitem.SettingItem;
import settingitem.ExpandableSettingItem;

public class RemoteDeviceSettingFragment extends BaseSettingSubContentsFragment<DeviceSettingViewModel> {
    private static final String TAG = "RemoteDeviceSettingFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Calls getFragmentViewModel with DeviceSettingViewModel.class on every invocation and returns
     * the result.
     */
    @Override
    protected DeviceSettingViewModel getViewModel() {
        return getFragmentViewModel(DeviceSettingViewModel.class);
    }


    /**
     * Child-view taps only toggle expandable headers and never open a screen.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof ExpandableSettingItem) {
            ExpandableSettingItem bean = (ExpandableSettingItem) item;
            boolean isExpand = bean.isExpanded();
            // A position of -1 skips the toggle, leaving the adapter and the flag as they were.
            if (position != -1) {
                if (isExpand) {
                    mSettingAdapter.collapse(position,false);
                } else {
                    mSettingAdapter.expand(position, true);
                }
                // Sets the flag to the opposite of the value read before the adapter call, so
                // alternate taps collapse and expand the group.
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
            if (position != -1) {
                if (isExpand) {
                    mSettingAdapter.collapse(position,false);
                } else {
                    mSettingAdapter.expand(position, true);
                }
                bean.expanded.set(!isExpand);
            }
        }
        // A SettingItem opens a screen chosen by its id. Any other id returns before an intent is
        // sent.
        if (item instanceof SettingItem) {
            Intent intent;

            int id = ((SettingItem) item).getId();
            // Five ids are recognised, and each maps to exactly one Activity class with no extra
            // data of its own.
            if (id == R.id.setting_item_device_disk) {
                intent = new Intent(getContext(), RemoteSettingHddActivity.class);
            } else if (id == R.id.setting_item_device_cloud) {
                intent = new Intent(getContext(), RemoteSettingCloudActivity.class);
            } else if (id == R.id.setting_item_device_audio) {
                intent = new Intent(getContext(), DeviceAudioSettingActivity.class);
            } else if (id == R.id.setting_item_network_email_config) {
                intent = new Intent(getContext(), RemoteSettingEmailActivity.class);
            } else if (id == R.id.setting_item_device_ipc_disk) {
                intent = new Intent(getContext(), RemoteSettingIpcFormatActivity.class);
            } else {
                return;
            }
            // Every recognised id reaches this line, so each device screen gets the key.
            intent.putExtra("DevicePrimaryKey", getDevicePrimaryKey());
            // requireContext() throws when the fragment is detached instead of returning null.
            requireContext().startActivity(intent);
        }
    }
}
