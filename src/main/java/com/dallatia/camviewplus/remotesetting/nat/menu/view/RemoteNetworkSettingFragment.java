/*
 * Shows the network section of a device's remote settings as a list of rows. Expandable rows open
 * and close when clicked, and plain setting rows launch a network sub-screen.
 * NetworkSettingViewModel is obtained through the base class's getFragmentViewModel, and the base
 * class also owns mSettingAdapter, which every toggle acts on. Each launched activity receives the
 * base class's getDevicePrimaryKey() under the "DevicePrimaryKey" extra, so the sub-screen works
 * on the same device this menu was opened for.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.viewmodel.NetworkSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingEmailActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingNetworkActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingPppoeActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.RemoteSettingWirelessActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email.RemoteSettingEmailSchedulerActivity;

import settingitem.ExpandableSettingItem;
import settingitem.SettingItem;

public class RemoteNetworkSettingFragment extends  BaseSettingSubContentsFragment<NetworkSettingViewModel>  {
    private static final String TAG = "RemoteNetworkSettingFragment";
    @Override
    protected NetworkSettingViewModel getViewModel() {
        return getFragmentViewModel(NetworkSettingViewModel.class);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Handles clicks on a child view inside a row and only toggles expansion. The row's own
     * isExpanded() picks the branch: an expanded row is collapsed, a closed one is expanded. The
     * expanded flag is then flipped to match, so the next click takes the opposite branch. Rows
     * that are not ExpandableSettingItem are ignored.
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
                    // The flag is written after the adapter call so item state and adapter state
                    // stay in step. If it were left unchanged, every click would repeat the same
                    // collapse.
                    item.expanded.set(false);
                } else {
                    mSettingAdapter.expand(position, true);
                    item.expanded.set(true);
                }
            }
        }
    }

    /**
     * Does the same expand or collapse toggle as onItemChildClick, then maps a SettingItem's id to
     * a sub-screen. An item that passes both instanceof checks goes through both steps. An id that
     * matches no case falls out of the switch and nothing is launched.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // getItem returns the row object at this position; the position check below comes after
        // this call.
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
        // Each case below builds, fills and starts its own intent, so there is no shared launch
        // step after the switch.
        if (data instanceof SettingItem){
            Intent intent;
            switch (((SettingItem) data).getId()){
                // Port configuration and general network settings open the same
                // RemoteSettingNetworkActivity. The only thing that tells them apart is "showport"
                // set to true here and left unset for the general row.
                case R.id.setting_item_network_port_config:
                    intent = new Intent(getContext(), RemoteSettingNetworkActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    intent.putExtra("showport",true);
                    getContext().startActivity(intent);
                    break;
                case R.id.setting_item_network_general:
                    intent =new Intent(getContext(), RemoteSettingNetworkActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    getContext().startActivity(intent);
                    break;
                // The email row and the email-schedule row further down open different activities,
                // RemoteSettingEmailActivity and RemoteSettingEmailSchedulerActivity.
                case R.id.setting_item_network_email_config:
                    intent =new Intent(getContext(), RemoteSettingEmailActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    getContext().startActivity(intent);
                    break;
                case R.id.setting_item_network_pppoe:
                    intent = new Intent(getContext(),RemoteSettingPppoeActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    getContext().startActivity(intent);
                    break;
                case R.id.setting_item_network_email_schedule:
                    intent = new Intent(getContext() ,RemoteSettingEmailSchedulerActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    getContext().startActivity(intent);
                    break;
                // The wireless row is the last mapped id; like the others, it passes only the
                // device key.
                case R.id.setting_item_network_wireless:
                    intent = new Intent(getContext(),RemoteSettingWirelessActivity.class);
                    intent.putExtra("DevicePrimaryKey",getDevicePrimaryKey());
                    getContext().startActivity(intent);
                    break;
            }
        }
    }
}
