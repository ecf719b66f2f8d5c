/*
 * Shows the system section of a device's remote settings. It toggles expandable rows and launches
 * date/time, general, user, information, upgrade, reboot, default-load and IPC disk screens. The
 * switch chooses the activity and any screen-specific flags. The device key is then added once for
 * every matched row, and the intent is started from a context chosen by row id. The view model
 * type is SystemSettingViewModel, and the base class's mSettingAdapter receives the expansion
 * calls.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.SystemSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.device.RemoteSettingIpcFormatActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.DateTimeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.GeneralActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.information.InformationActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.ipcmaintenance.IpcUpgradeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.DeviceUpgradeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.LoadDefaultActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.user.UserActivity;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

public class RemoteSystemSettingFragment extends BaseSettingSubContentsFragment<SystemSettingViewModel> {
    private static final String TAG = "RemoteSystemSettingFragment";
    @Override
    protected SystemSettingViewModel getViewModel() {
        return getFragmentViewModel(SystemSettingViewModel.class);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * A child-view click only toggles an ExpandableSettingItem. The adapter collapses it if
     * isExpanded() is true and expands it otherwise, then the expanded flag is flipped so the next
     * click reverses the action.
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
     * A row click repeats the expansion toggle, then maps a SettingItem's id to a system
     * sub-screen. Ids without a case return from the default branch and launch nothing.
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
                    item.expanded.set(false);
                } else {
                    mSettingAdapter.expand(position, true);
                    item.expanded.set(true);
                }
            }
        }
        if (data instanceof SettingItem){
            Intent intent;
            // The id is kept in a local because it is read twice: once to pick the activity and
            // again after the switch to pick the context.
            int id = ((SettingItem) data).getId();
            switch (id){
                // Three rows share DateTimeActivity and are told apart by two boolean extras. Date
                // and time gets ("Date and Time" true, "Dst" false), NTP gets (false, false), and
                // daylight saving gets (false, true).
                case R.id.setting_item_system_date_and_time:
                    intent = new Intent(getContext(), DateTimeActivity.class);
                    intent.putExtra("Date and Time",true);
                    intent.putExtra("Dst",false);
                    break;
                case R.id.setting_item_system_date_ntp:
                    intent = new Intent(getContext(), DateTimeActivity.class);
                    intent.putExtra("Date and Time",false);
                    intent.putExtra("Dst",false);
                    break;
                case R.id.setting_item_system_daylight_saving_time:
                    intent = new Intent(getContext(), DateTimeActivity.class);
                    intent.putExtra("Date and Time",false);
                    intent.putExtra("Dst",true);
                    break;
                // GeneralActivity also receives "Date and Time" set to true, but no "Dst" extra.
                case R.id.setting_item_system_general:
                    intent = new Intent(getContext(), GeneralActivity.class);
                    intent.putExtra("Date and Time",true);
                    break;
                // From here on, the cases set no extras of their own; they carry only the device
                // key added after the switch.
                case R.id.setting_item_maintain_reboot:
                    intent = new Intent(getContext(), RemoteSettingAutoRebootActivity.class);
                    break;
                case R.id.setting_item_system_upgrade:
                    intent = new Intent(getContext(), DeviceUpgradeActivity.class);
                    break;
                case R.id.setting_item_system_info:
                    intent = new Intent(getContext(), InformationActivity.class);
                    break;
                case R.id.setting_item_system_account:
                    intent = new Intent(getContext(), UserActivity.class);
                    break;
                case R.id.setting_item_system_maintenance:
                    // The row id named system maintenance opens IpcUpgradeActivity, while
                    // setting_item_system_upgrade above opens DeviceUpgradeActivity.
                    intent = new Intent(getContext(), IpcUpgradeActivity.class);
                    break;
                case R.id.setting_item_maintain_default:
                    intent = new Intent(getContext(), LoadDefaultActivity.class);
                    break;
                case R.id.setting_item_device_ipc_disk:
                    intent = new Intent(getContext(), RemoteSettingIpcFormatActivity.class);
                    break;
                default:
                    return;
            }
            // Added after the switch so every matched row gets the device key without repeating it
            // in each case.
            intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
            // Auto reboot and IPC disk format start from requireContext(), which throws
            // IllegalStateException when the fragment has no context. Every other row starts from
            // getContext().
            Context context = (id == R.id.setting_item_maintain_reboot || id == R.id.setting_item_device_ipc_disk)
                    ? requireContext() : getContext();
            context.startActivity(intent);
        }
    }
}
